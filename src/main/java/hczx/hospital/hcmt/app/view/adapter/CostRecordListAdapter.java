/*
 * Lists CostRecordListModel entries in rows of the item_detail layout, each row with two label and
 * value pairs. onBindViewHolder fetches the entry at the position from the base adapter's list and
 * passes it to the holder with a click callback. Taps are forwarded with a null view to the
 * listener set through setOnItemClickListener.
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
import hczx.hospital.hcmt.app.data.models.CostRecordListModel;

public class CostRecordListAdapter extends BaseRecyclerViewAdapter<CostRecordListAdapter.EntryRecordHolder, CostRecordListModel> {
    /**
     * Read on each tap, so it can be set or replaced after rows are bound; null means taps do
     * nothing.
     */
    private CostRecordListAdapter.OnItemClickListener mOnItemClickListener;

    public CostRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(CostRecordListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        CostRecordListModel costRecordListModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, costRecordListModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, costRecordListModel);
            }
        });
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView no;
        private TextView date;
        private TextView tvNo;
        private TextView tvDate;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            no = (TextView) itemView.findViewById(R.id.no);
            date = (TextView) itemView.findViewById(R.id.date);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);

        }

        /**
         * Both labels come from string resources on every bind. No view is null-checked, so
         * item_detail needs all four ids. tvNo receives the pay date and tvDate the cost detail
         * amount.
         */
        public void bindData(Context con, int position, CostRecordListModel costRecordListModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            no.setText(con.getString(R.string.zfrq));
            date.setText(con.getString(R.string.fymxje));
            tvNo.setText(costRecordListModel.getPayDate());
            tvDate.setText(costRecordListModel.getCostDetailMoney());

        }
    }
}
