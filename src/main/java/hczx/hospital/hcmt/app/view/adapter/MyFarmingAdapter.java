/*
 * Shows ColumnModel entries as RecyclerView rows built from the item_farming layout, with the
 * subject as the title and the abstract as the body text. onCreateViewHolder inflates a row and
 * looks up its two text views once. onBindViewHolder takes the model at the bound position from
 * mDatas and passes it to the holder along with a click callback. The callback reads
 * mOnItemClickListener only when a tap happens, so a listener set after rows are bound still gets
 * the clicks.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.ColumnModel;

public class MyFarmingAdapter extends BaseRecyclerViewAdapter<MyFarmingAdapter.MyFramingListHolder, ColumnModel> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public MyFramingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farming, parent, false);
        return new MyFramingListHolder(view);
    }

    public MyFarmingAdapter(Context context) {
        super(context);
    }

    /**
     * Set item click listener
     *
     * @param onItemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyFramingListHolder holder, final int position) {
        // mDatas comes from the base adapter, and the position given by RecyclerView indexes
        // straight into it.
        final ColumnModel columnModel = mDatas.get(position);
        holder.bindData(
                columnModel,
                v -> {
                    if (mOnItemClickListener != null) {
                        // The first argument is always null; the listener gets the position and
                        // model that were captured when this row was last bound.
                        mOnItemClickListener.onItemClick(null, position, columnModel);
                    }
                });
    }


    public static class MyFramingListHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView mTitle;
        private TextView mContent;

        MyFramingListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTitle = (TextView) itemView.findViewById(R.id.item_farming_title);
            mContent = (TextView) itemView.findViewById(R.id.item_farming_context);
        }

        void bindData(
                final ColumnModel columnModel,
                View.OnClickListener onClickListener) {
            // The null checks below let the row still bind when the layout lacks one of the two
            // ids, because that field is then simply skipped.
            itemView.invalidate();
            if (mTitle != null) {
                mTitle.setText(columnModel.getSubject());
            }
            if (mContent != null) {
                mContent.setText(columnModel.getAbs());
            }
            // The listener is replaced on every bind, so a recycled row reports its current model
            // rather than the one it showed before.
            itemView.setOnClickListener(onClickListener);
        }
    }

}
