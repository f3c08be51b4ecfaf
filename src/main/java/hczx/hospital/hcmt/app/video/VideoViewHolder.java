/*
 * Holds the title text and player of one item_video row; bindData copies a ColumnModel's subject
 * and detail URL into them.
 */
package hczx.hospital.hcmt.app.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.ColumnModel;

/**
 * One video row: its subject and a player set up with the item's URL.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    public NiceVideoPlayer mVideoPlayer;
    private TextView mTitle;

    public VideoViewHolder(View itemView) {
        super(itemView);
        mVideoPlayer = (NiceVideoPlayer) itemView.findViewById(R.id.item_video_player);
        mTitle = (TextView) itemView.findViewById(R.id.item_video_title);
    }

    void bindData(ColumnModel columnModel) {
        mTitle.setText(columnModel.getSubject());
        // Only stores the URL; nothing plays until the row's play button is tapped.
        mVideoPlayer.setUp(columnModel.getDtlUrl());
    }
}
