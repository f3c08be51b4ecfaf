/*
 * RecyclerView adapter that inflates item_video rows into VideoViewHolder and binds the
 * ColumnModel at each position, which gives the row its title and the player its URL.
 */
package hczx.hospital.hcmt.app.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.ColumnModel;

import java.util.List;

/**
 * Lists video column items, each with its own player.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private final Context mContext;
    private final List<ColumnModel> mVideos;

    public VideoAdapter(Context context, List<ColumnModel> videos) {
        mContext = context;
        mVideos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params.
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bindData(mVideos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return mVideos == null ? 0 : mVideos.size();
    }
}
