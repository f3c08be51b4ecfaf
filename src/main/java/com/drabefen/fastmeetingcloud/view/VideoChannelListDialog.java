/*
 * A list of one user's video channels, titled with that user's nickname. Tapping a row switches
 * that user's video state to the chosen channel's id and closes the dialog. This happens only
 * while the user is in the meeting; otherwise the tap is ignored and the dialog stays open.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.VideoChannelListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.VideoChannel;

/**
 * 选择视频通道
 */
public class VideoChannelListDialog extends BaseDialog {

    ListView videoChannelListView;
    VideoChannelListAdapter adapter;
    TextView titleTextView;
    private Context mContext;
    private BaseUser mUser;

    public VideoChannelListDialog(Context context, BaseUser user) {
        super(context);
        this.mContext = context;
        // The user is stored before setContentView and initViews, because initViews reads its
        // nickname and channel list.
        this.mUser = user;

        setContentView(R.layout.dialog_video_channel_list);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.tv_title);
        videoChannelListView = (ListView) findViewById(R.id.listview_videoChannle);

        titleTextView.setText(mUser.getNickName());
        // The same user is passed to the adapter along with the channel list, so each row is drawn
        // in the context of that user.
        adapter = new VideoChannelListAdapter(mContext, mUser.getVideoChannelList(), mUser);
        videoChannelListView.setAdapter(adapter);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        videoChannelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The meeting membership is checked at tap time, not when the dialog opens, so a
                // user who has left gets no switch.
                if (UserModel.getInstance().isUserInMeeting(mUser)) {
                    // Each row holds a VideoChannel, and its bID is used as the channel index.
                    byte channelIndex = ((VideoChannel) adapter.getItem(position)).bID;
                    VideoModel.getInstance().switchVideoState(mUser, channelIndex);
                    dismiss();
                }
            }
        });
    }

}
