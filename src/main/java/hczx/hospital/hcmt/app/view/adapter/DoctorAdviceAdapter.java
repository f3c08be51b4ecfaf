/*
 * Shows doctor's advice entries by reusing the diagnosis row layout. The holder finds the same
 * item_diagnosis view ids, then fills them with advice data and swaps the captions for
 * advice-specific strings. onBindViewHolder takes the DoctorAdviceModel at the position from
 * mDatas and builds a click handler. That handler passes the position and the model to the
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
import hczx.hospital.hcmt.app.data.models.DoctorAdviceModel;

/**
 * 医嘱列表适配器
 *
 */

@SuppressWarnings("ALL")
public class DoctorAdviceAdapter extends BaseRecyclerViewAdapter<DoctorAdviceAdapter.EntryRecordHolder, DoctorAdviceModel> {
    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is unset.
     */
    private OnItemClickListener mOnItemClickListener;
    public DoctorAdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The diagnosis layout is reused; only the text placed in it differs from the diagnosis
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis, parent, false);
        EntryRecordHolder holder = new EntryRecordHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final DoctorAdviceModel doctorAdviceModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, doctorAdviceModel, v -> {
            if (mOnItemClickListener != null) {
                // The view argument is passed as null; the listener receives the position and the
                // advice record captured at bind time.
                mOnItemClickListener.onItemClick(null, position, doctorAdviceModel);
            }
        });
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;

        /**
         * These names follow the reused layout's ids, not the advice data they now show; bindData
         * does the mapping.
         */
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

        public void bindData(final Context con, final int position, final DoctorAdviceModel doctorAdviceModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // The record goes into the reused slots this way: relDoc in the name slot, docAdvName
            // in clinicNo, docAdvType in diaDate and useMedDays in resDocName.
            name.setText(doctorAdviceModel.getRelDoc());
            clinicNo.setText(doctorAdviceModel.getDocAdvName());
            diaDate.setText(doctorAdviceModel.getDocAdvType());
            resDocName.setText(doctorAdviceModel.getUseMedDays());

            // Captions are set on each bind, overwriting whatever text the layout defines, so each
            // slot's label matches the advice field placed in it.
            tvName.setText(con.getString(R.string.relDoc));
            tvNo.setText(con.getString(R.string.docAdvName));
            tvDate.setText(con.getString(R.string.docAdvType));
            tvDoctor.setText(con.getString(R.string.useMedDays));
        }
    }

}
