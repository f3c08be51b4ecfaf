/*
 * Shows diagnosis records, one row per HosDiagnosiModel, inflated from item_diagnosis.
 * onCreateViewHolder builds an EntryRecordHolder that looks up its text views once.
 * onBindViewHolder takes the model at the position from the base class's mDatas and passes it to
 * bindData together with a click callback. A tap reaches the listener from setOnItemClickListener
 * only if one is set when the tap happens, because the callback reads the field at click time
 * rather than at bind time.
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
import hczx.hospital.hcmt.app.data.models.HosDiagnosiModel;

public class HosDiagnosisListAdapter extends BaseRecyclerViewAdapter<HosDiagnosisListAdapter.EntryRecordHolder, HosDiagnosiModel> {

    /**
     * Null until setOnItemClickListener is called; it can be set or replaced after rows are bound,
     * since each click reads it again.
     */
    private OnItemClickListener mOnItemClickListener;

    public HosDiagnosisListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diagnosis, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final HosDiagnosiModel hosDiagnosiModel = mDatas.get(position);
        // The lambda captures the position given to this bind call and reports it with null as the
        // first argument, so listeners must not rely on that argument.
        holder.bindData(mContext.get(), position, hosDiagnosiModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, hosDiagnosiModel);
            }
        });
    }


    /**
     * Caches the views of one row so that binding does not repeat findViewById.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView diaType;//疾病类型
        private TextView diaName;//疾病名称
        private TextView treatRes;
        private TextView resDoc;//主访医生
        private TextView tvName;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvDoctor;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            diaType = (TextView) itemView.findViewById(R.id.diagnosis_name);
            diaName = (TextView) itemView.findViewById(R.id.diagnosis_clinicNo);
            treatRes = (TextView) itemView.findViewById(R.id.diagnosis_diaDate);
            resDoc = (TextView) itemView.findViewById(R.id.diagnosis_resDocName);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDoctor = (TextView) itemView.findViewById(R.id.tv_doctor);
        }

        /**
         * In this row the model values go to the diagnosis_* views, and the fixed captions from
         * string resources go to the tv_* views; the position argument is not used.
         */
        public void bindData(Context con, int position, HosDiagnosiModel hosDiagnosiModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            diaType.setText(hosDiagnosiModel.getDiaType());
            diaName.setText(hosDiagnosiModel.getDiaName());
            treatRes.setText(hosDiagnosiModel.getTreatRes());
            resDoc.setText(hosDiagnosiModel.getResDoc());
            tvName.setText(con.getString(R.string.diaType));
            tvNo.setText(con.getString(R.string.diaName));
            tvDate.setText(con.getString(R.string.treatRes));
            tvDoctor.setText(con.getString(R.string.zr_doc));
        }
    }

}
