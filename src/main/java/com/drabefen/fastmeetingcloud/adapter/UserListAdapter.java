/*
 * Supplies meeting users to a list view, with each row built and filled by a UserItemViewHolder
 * stored in the view's tag.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.view.UserItemViewHolder;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.model.user.BaseUser;

import java.util.List;

/**
 * Rows of meeting users, each a UserItemViewHolder.
 */
public class UserListAdapter extends CustomAdapter<BaseUser> {
    private final Context context;

    public UserListAdapter(Context context, List<BaseUser> users) {
        super(users);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserItemViewHolder holder;
        // A new row gets its user through the holder's constructor, while a recycled row keeps its
        // holder and is refilled with setUserAndView. Both paths show the user at this position.
        if (convertView == null) {
            holder = new UserItemViewHolder(context, getItem(position), parent);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (UserItemViewHolder) convertView.getTag();
            holder.setUserAndView(getItem(position));
        }
        return convertView;
    }
}
