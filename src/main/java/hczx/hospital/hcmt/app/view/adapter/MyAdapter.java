/*
 * Shows ColumnModel items as image rows from item_image, each with a subject, abstract, publish
 * date and remotely loaded picture. The adapter builds one LayoutInflater from the constructor
 * context and reuses it for every row. Binding pulls the model from mDatas at the given position
 * and passes it, with a click callback, to MyListHolder.bindData. bindData fills each view only if
 * the layout contains it.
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
import hczx.hospital.hcmt.app.data.models.ColumnModel;

public class MyAdapter extends BaseRecyclerViewAdapter<MyAdapter.MyListHolder, ColumnModel> {
    /**
     * Created once from the constructor's context and reused for every row, instead of being
     * obtained from parent.getContext() on each call.
     */
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public MyAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new MyListHolder(view);
    }

    /*
        * 设置item点击事件
        * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyListHolder holder, final int position) {
        final ColumnModel columnModel = mDatas.get(position);
        // The callback passes a null view, the bind-time position and the model. Nothing happens
        // if no listener is set when the row is tapped.
        holder.bindData(mContext.get(), columnModel, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(null, position, columnModel);
        });
    }


    public static class MyListHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView mImage;
        private TextView mTitle;
        private TextView mContent;
        private TextView mDate;


        MyListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImage = (ImageView) itemView.findViewById(R.id.item_image);
            mTitle = (TextView) itemView.findViewById(R.id.item_image_title);
            mContent = (TextView) itemView.findViewById(R.id.item_image_context);
            mDate = (TextView) itemView.findViewById(R.id.item_image_date);
        }

        void bindData(Context con, ColumnModel columnModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            if (mImage != null) {
                // Loads with the holder view's own context and ignores con. Memory caching is off
                // for both reads and writes, and R.drawable.moren is shown if the load fails.
                Picasso.with(itemView.getContext()).load(columnModel.getImgUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .error(R.drawable.moren)
                        .into(mImage);
            }
            if (mTitle != null) {
                mTitle.setText(columnModel.getSubject());
            }
            if (mContent != null) {
                mContent.setText(columnModel.getAbs());
            }
            if (mDate != null) {
                mDate.setText(columnModel.getPubDate());
            }
            // Replaced on each bind so that a recycled holder never reports the model of the row
            // it showed before.
            itemView.setOnClickListener(onClickListener);
        }
    }
}
