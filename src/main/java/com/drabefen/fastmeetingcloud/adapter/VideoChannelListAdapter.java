/*
 * Adapter listing a user's video channels, one row per channel with a camera icon and title. The
 * icon and title color depend on whether user.isVideoChannelDone returns true for the channel's
 * bID. It registers itself through setLayoutView as the CustomAdapter.LayoutView that supplies the
 * rows, and reads channels from the inherited mObjects list.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ResUtils;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.VideoChannel;

import java.util.List;

public class VideoChannelListAdapter extends CustomAdapter<VideoChannel>
        implements CustomAdapter.LayoutView {
    private Context mContext;

    private BaseUser user;

    public VideoChannelListAdapter(Context context, List<VideoChannel> objects,
                                   BaseUser user) {
        super(objects);
        this.mContext = context;

        this.user = user;
        // Registering from the constructor means the adapter builds its own rows as soon as it
        // exists.
        setLayoutView(this);
    }

    @Override
    public <T> View setView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_video_channel, parent, false);
            // The holder's constructor ignores the view it is given; its fields are filled below
            // instead.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The lookups run on every bind, recycled rows included, so the holder only carries the
        // views for the current call.
        viewHolder.cameraImageView = (ImageView) convertView
                .findViewById(R.id.iv_camera);
        viewHolder.titleTextView = (TextView) convertView
                .findViewById(R.id.tv_title);
        initUI(viewHolder, position);

        return convertView;
    }

    private void initUI(ViewHolder viewHolder, int position) {
        VideoChannel videoChannel = mObjects.get(position);

        // The check is made on each bind, so a redrawn list reflects the user's current channel
        // state: the "applie" icon with the open color when true, the plain icon with the close
        // color when false.
        if (user.isVideoChannelDone(videoChannel.bID)) {
            viewHolder.cameraImageView
                    .setImageResource(R.drawable.ul_camera_applie);
            viewHolder.titleTextView.setTextColor(ResUtils
                    .getColor(R.color.item_open_color));
        } else {
            viewHolder.cameraImageView.setImageResource(R.drawable.ul_camera);
            viewHolder.titleTextView.setTextColor(ResUtils
                    .getColor(R.color.item_close_color));
        }

        viewHolder.titleTextView.setText(videoChannel.strName);
    }

    static class ViewHolder {
        public ImageView cameraImageView;
        public TextView titleTextView;

        public ViewHolder(View cellConvertView) {
        }
    }

}
