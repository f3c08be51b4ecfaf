/*
 * Feeds chat messages to a list view through CustomAdapter and can append one message or many.
 */
package com.drabefen.fastmeetingcloud.adapter;

import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.manager.adapter.CustomAdapter;

import java.util.List;

/**
 * Chat messages: received ones (type 0) and sent ones (type 1) use different rows.
 */
public class ChatMsgAdapter extends CustomAdapter<DetailMsg> {

    public ChatMsgAdapter(List<DetailMsg> msgs) {
        super(msgs);
    }

    public void addData(DetailMsg msg) {
        getAdapterData().add(msg);
    }

    public void addDatas(List<DetailMsg> msgs) {
        getAdapterData().addAll(msgs);
    }

    /**
     * The list view requires the type to lie in 0..getViewTypeCount()-1, so msgType must be 0 or
     * 1.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).msgType;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
