/*
 * RecyclerView adapter for registration records: each RegisteRecordModel in mDatas becomes an
 * item_diagnosis row with four label/value pairs. onBindViewHolder passes the model and a click
 * lambda to the holder. The holder's bindData sets the values from the model and the labels from
 * string resources through the given Context. Clicks go to the listener set with
 * setOnItemClickListener.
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
import hczx.hospital.hcmt.app.data.models.RegisteRecordModel;

/**
 * <p>
 * 挂号记录列表adapter
 */

public class RegisteRecordListAdapter extends BaseRecyclerViewAdapter<RegisteRecordListAdapter.EntryRecordHolder, RegisteRecordModel> {
    private OnItemClickListener mOnItemClickListener;

    public RegisteRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diagnosis, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Clicks report null, the bind-time position and the row's model; while no listener is set
     * they do nothing.
     */
    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final RegisteRecordModel registeRecordModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, registeRecordModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, registeRecordModel);
            }

        });
    }

    /**
     * Holds two sets of text views from the same row: name, clinicNo, diaDate and resDocName take
     * model values, while tvName, tvNo, tvDate and tvDoctor take their labels.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView name;
        private TextView clinicNo;
        private TextView diaDate;
        private TextView resDocName;

        private TextView tvName;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvDoctor;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = (TextView) itemView.findViewById(R.id.diagnosis_name);
            clinicNo = (TextView) itemView.findViewById(R.id.diagnosis_clinicNo);
            diaDate = (TextView) itemView.findViewById(R.id.diagnosis_diaDate);
            resDocName = (TextView) itemView.findViewById(R.id.diagnosis_resDocName);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDoctor = (TextView) itemView.findViewById(R.id.tv_doctor);
        }

        /**
         * The Context is used only to resolve the label strings; it comes from mContext.get() in
         * onBindViewHolder.
         */
        public void bindData(
                Context con, int position, RegisteRecordModel registeRecordModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Values pair with labels by order: name with R.string.name, hang date with
            // R.string.hangDate, treat name with R.string.treatName and department doctor name
            // with R.string.docDepName. Changing one side means changing the matching label line
            // below.
            name.setText(registeRecordModel.getName());
            clinicNo.setText(registeRecordModel.getHangDate());
            diaDate.setText(registeRecordModel.getTreatName());
            resDocName.setText(registeRecordModel.getDocDepName());

            // Labels are set again on every bind, though they are the same for every row.
            tvName.setText(con.getString(R.string.name));
            tvNo.setText(con.getString(R.string.hangDate));
            tvDate.setText(con.getString(R.string.treatName));
            tvDoctor.setText(con.getString(R.string.docDepName));
        }
    }
}
