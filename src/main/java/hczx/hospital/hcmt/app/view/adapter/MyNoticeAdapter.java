/*
 * Lists ColumnModel entries as RecyclerView rows that show each entry's subject and publication
 * date. Rows are inflated from item_farming, and the holder looks up the item_notice_title and
 * item_notice_date ids in them. Binding follows the same path as the other column adapters:
 * onBindViewHolder reads the model for the position and passes it, together with a click callback,
 * to the holder. Clicks reach the listener only if one has been set, and the listener is checked
 * at tap time.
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

public class MyNoticeAdapter extends BaseRecyclerViewAdapter<MyNoticeAdapter.MyNoticeListHolder, ColumnModel> {
    /**
     * Checked on each tap; while it is null, rows ignore clicks.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public MyNoticeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farming, parent, false);
        return new MyNoticeListHolder(view);
    }

    public MyNoticeAdapter(Context context) {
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
    public void onBindViewHolder(MyNoticeListHolder holder, final int position) {
        final ColumnModel columnModel = mDatas.get(position);
        // mContext belongs to the base adapter, and get() is called on it at every bind.
        holder.bindData(
                mContext.get(),
                columnModel,
                v -> {
                    if (mOnItemClickListener != null) {
                        // Reports a null view, the position captured at bind time and the bound
                        // model.
                        mOnItemClickListener.onItemClick(null, position, columnModel);
                    }
                });
    }

    public static class MyNoticeListHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView mTitle;
        private TextView mDate;

        public MyNoticeListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTitle = (TextView) itemView.findViewById(R.id.item_notice_title);
            mDate = (TextView) itemView.findViewById(R.id.item_notice_date);
        }

        public void bindData(
                Context con,
                final ColumnModel columnModel,
                View.OnClickListener onClickListener) {
            // If a lookup returned null, the matching field is skipped instead of throwing.
            itemView.invalidate();
            if (mTitle != null) {
                mTitle.setText(columnModel.getSubject());
            }
            if (mDate != null) {
                mDate.setText(columnModel.getPubDate());
            }
            // Set on every bind so a recycled row does not keep the callback for a different
            // entry.
            itemView.setOnClickListener(onClickListener);
        }
    }

}
