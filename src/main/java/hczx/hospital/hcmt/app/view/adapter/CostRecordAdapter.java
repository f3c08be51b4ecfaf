/*
 * Shows CostRecordModel entries as rows of the item_laboratory layout, each row holding four label
 * and value pairs. onBindViewHolder takes the record at a position from the base adapter's list
 * and hands it to the holder with a click callback. The holder fills the labels from string
 * resources and the values from the record. A tap reaches the listener registered through
 * setOnItemClickListener, read when the tap happens, with a null view argument.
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
import hczx.hospital.hcmt.app.data.models.CostRecordModel;

/**
 * 缴费
 */
public class CostRecordAdapter extends BaseRecyclerViewAdapter<CostRecordAdapter.EntryRecordHolder, CostRecordModel> {

    private OnItemClickListener mOnItemClickListener;

    public CostRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laboratory, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        CostRecordModel costRecordModel = mDatas.get(position);
        // The lambda captures this position and record, so a click reports the values from the
        // row's latest bind.
        holder.bindData(mContext.get(), position, costRecordModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, costRecordModel);
            }
        });
    }

    /**
     * Holds four label views and the four value views paired with them, all looked up once when
     * the row is created.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView no;
        private TextView name;
        private TextView date;
        private TextView office;
        private TextView tvNo;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvOffice;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            no = (TextView) itemView.findViewById(R.id.no);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            office = (TextView) itemView.findViewById(R.id.office);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOffice = (TextView) itemView.findViewById(R.id.tv_office);

        }

        public void bindData(Context con, int position, CostRecordModel costRecordModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Labels are set again on every bind. No view is null-checked, so the layout must
            // contain all eight ids.
            no.setText(con.getString(R.string.zfrq));
            date.setText(con.getString(R.string.mzlsh));
            name.setText(con.getString(R.string.zje));
            office.setText(con.getString(R.string.grje));

            // Values pair with labels by order, not by name: tvNo shows the pay date, tvDate the
            // outpatient number, tvName the total and tvOffice the personal cost.
            tvNo.setText(costRecordModel.getPayDate());
            tvDate.setText(costRecordModel.getOutpatientNo());
            tvName.setText(costRecordModel.getTotalAmount());
            tvOffice.setText(costRecordModel.getPerCost());

        }
    }
}
