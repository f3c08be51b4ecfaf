/*
 * Binds meeting rooms to list rows, reusing row views through a ViewHolder kept in each view's
 * tag. Each row's info button starts MeetingInfoActivity with the room id and the current user
 * count as extras, and the button can be hidden for the whole list.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.MeetingInfoActivity;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;

import java.util.List;

/**
 * Rows of the room list: name, number, people in it, and a button opening the room's details.
 */
public class RoomListListViewAdapter extends BaseAdapter {
    private final Context context;
    private List<MeetingRoomInfo> rooms;
    private boolean roomInfoButtonVisible = true;

    public RoomListListViewAdapter(Context context, List<MeetingRoomInfo> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    /**
     * Takes effect on rows bound after the call; rows already on screen change only when the list
     * redraws.
     */
    public void setRoomInfoButtonVisible(boolean visible) {
        roomInfoButtonVisible = visible;
    }

    /**
     * Only swaps the list reference; the list view shows the new rooms after notifyDataSetChanged
     * is called.
     */
    public void updateData(List<MeetingRoomInfo> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public MeetingRoomInfo getItem(int position) {
        return rooms.get(position);
    }

    /**
     * The room id doubles as the row id, so the id that a list view click reports is the room id.
     */
    @Override
    public long getItemId(int position) {
        return rooms.get(position).getRoomId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view is inflated and its children are looked up once; a recycled view reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_list, parent, false);
            holder = new ViewHolder();
            holder.nameTextView = (TextView) convertView.findViewById(R.id.tv_room_name);
            holder.idTextView = (TextView) convertView.findViewById(R.id.tv_room_id);
            holder.countTextView = (TextView) convertView.findViewById(R.id.tv_user_count);
            holder.infoButton = (Button) convertView.findViewById(R.id.btn_room_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MeetingRoomInfo room = getItem(position);
        holder.nameTextView.setText(room.getRoomName());
        holder.idTextView.setText(String.valueOf(room.getRoomId()));
        // Shown as current over maximum; for example, 3 users in a room for 10 gives 3/10.
        holder.countTextView.setText(room.getCurUserCount() + "/" + room.getMaxUserCount());
        holder.infoButton.setVisibility(roomInfoButtonVisible ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, because a recycled row would otherwise open the room
        // it showed before.
        holder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeetingInfoActivity.class);
                intent.putExtra("roomId", room.getRoomId());
                intent.putExtra("curUserCount", room.getCurUserCount());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView nameTextView;
        TextView idTextView;
        TextView countTextView;
        Button infoButton;
    }
}
