/*
 * Shows a list of ContentModel items as rows with an image loaded by Picasso, the subject as title
 * and the abstract as body, and reports taps to an optional listener. onCreateViewHolder inflates
 * item_water_news into a WaterListHolder. onBindViewHolder takes the model at the position from
 * mDatas and passes it, with a click lambda, to the holder's bindData.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.ContentModel;

public class WaterWarnAdapter extends BaseRecyclerViewAdapter<WaterWarnAdapter.WaterListHolder,ContentModel> {
    private LayoutInflater inflater;

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public WaterWarnAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public WaterListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_water_news,parent,false);
        return new WaterListHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(WaterListHolder holder, int position) {
        ContentModel contentModel = mDatas.get(position);
        holder.bindData(mContext.get(), contentModel, v -> {
            if (mOnItemClickListener != null) {
                // The view argument is always null here, so listeners get only the position and
                // model captured when this row was bound.
                mOnItemClickListener.onItemClick(null,position,contentModel);
            }
        });
    }

    public static class WaterListHolder extends RecyclerView.ViewHolder{
        private ImageView mImage;
        private TextView mTitle;
        private TextView mContent;
        private View itemView;
        /**
         * A view missing from the layout comes back null from findViewById, which is why bindData
         * checks each one before use.
         */
        WaterListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImage = itemView.findViewById(R.id.item_water_iv);
            mTitle = itemView.findViewById(R.id.item_water_title);
            mContent = itemView.findViewById(R.id.item_water_cont);
        }

        void bindData(Context con, ContentModel contentModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            if (mImage != null) {
                // With both memory policies, Picasso neither reads nor writes its memory cache, so
                // every bind loads the image again instead of reusing a cached bitmap.
                Picasso.with(con).load(contentModel.getImgUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(mImage);
            }
            if (mTitle != null) {
                mTitle.setText(contentModel.getSubject());
            }
            if (mContent != null) {
                mContent.setText(contentModel.getAbs());
            }
            // Set on every bind so a recycled row reports its current position and model, not
            // those of the item it showed before.
            itemView.setOnClickListener(onClickListener);
        }
    }
}
