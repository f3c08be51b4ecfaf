/*
 * Shows LaboratoryModel records in a RecyclerView using item_laboratory, with four label-and-value
 * pairs per row. onBindViewHolder takes the record at the position from the base class's mDatas
 * and passes it, with the base class's context and a click lambda, to EntryRecordHolder.bindData.
 * A tap calls the listener from setOnItemClickListener only when one is set.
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
import hczx.hospital.hcmt.app.data.models.LaboratoryModel;

public class LaboratoryAdapter extends BaseRecyclerViewAdapter<LaboratoryAdapter.EntryRecordHolder, LaboratoryModel> {

    public LaboratoryAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laboratory ,parent, false);
        return new EntryRecordHolder(view);
    }


    /**
     * item点击事件回调接口
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mOnItemClickListener = mListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final LaboratoryModel laboratoryModel = mDatas.get(position);
        // The listener field is read at tap time, so setting it after binding still works; the
        // call passes null for the view and the position captured at this bind.
        holder.bindData(mContext.get(), position, laboratoryModel, (v)->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, laboratoryModel);
            }
        });

    }


    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView no;
        private TextView date;
        private TextView name;
        private TextView office;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvName;
        private TextView tvOffice;

        /**
         * All eight lookups are used in bindData without null checks, so item_laboratory must
         * define every one of these ids or binding throws a NullPointerException.
         */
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

        /**
         * con must not be null, because all four labels are resolved from it on every bind.
         */
        public void bindData(Context con, int position, LaboratoryModel laboratoryModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Each label sits beside a value set below: no with tvNo (getExamineDate), date with
            // tvDate (getTreatName), name with tvName (getDocDepName), office with tvOffice
            // (getCheckName). The labels are rewritten on every bind even though they are the same
            // on every row.
            no.setText(con.getString(R.string.jyrq));
            date.setText(con.getString(R.string.treatName));
            name.setText(con.getString(R.string.docDepName));
            office.setText(con.getString(R.string.jydjmc));
            tvNo.setText(laboratoryModel.getExamineDate());
            tvDate.setText(laboratoryModel.getTreatName());
            tvName.setText(laboratoryModel.getDocDepName());
            tvOffice.setText(laboratoryModel.getCheckName());
        }
    }
}
