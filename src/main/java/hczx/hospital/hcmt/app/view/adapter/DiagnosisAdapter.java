/*
 * Shows a list of diagnosis records, one row per DiagnosiModel taken from the base adapter's
 * mDatas list. onCreateViewHolder inflates item_diagnosis, and EntryRecordHolder looks up its
 * views once. onBindViewHolder then hands the holder the model at that position together with a
 * click handler. The handler forwards the position and that model to whatever listener was last
 * set through setOnItemClickListener, so the listener can be set or replaced at any time before a
 * tap.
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
import hczx.hospital.hcmt.app.data.models.DiagnosiModel;

/**
 * 诊断信息列表适配器
 *
 */

@SuppressWarnings("ALL")
public class DiagnosisAdapter extends BaseRecyclerViewAdapter<DiagnosisAdapter.EntryRecordHolder, DiagnosiModel> {
    /**
     * Stays null until setOnItemClickListener is called; row taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    public DiagnosisAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the layout's own layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis, parent, false);
        EntryRecordHolder holder = new EntryRecordHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        // The lambda below captures this position and model as finals, so a tap reports the values
        // from this bind.
        final DiagnosiModel diagnosiModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, diagnosiModel, v -> {
            if (mOnItemClickListener != null) {
                // The first argument is always null here; the listener gets only the position and
                // the bound record.
                mOnItemClickListener.onItemClick(null, position, diagnosiModel);
            }
        });
    }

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
            // Kept so that bindData can attach the row-wide click listener.
            this.itemView = itemView;
            name = (TextView) itemView.findViewById(R.id.diagnosis_name);
            clinicNo = (TextView) itemView.findViewById(R.id.diagnosis_clinicNo);
            diaDate = (TextView) itemView.findViewById(R.id.diagnosis_diaDate);
            resDocName = (TextView) itemView.findViewById(R.id.diagnosis_resDocName);

            // These four views hold the field captions, filled from string resources in bindData
            // rather than from the record.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDoctor = (TextView) itemView.findViewById(R.id.tv_doctor);
        }

        public void bindData(final Context con, final int position, final DiagnosiModel diagnosiModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Each bind overwrites all four value views, so a recycled holder keeps none of the
            // previous record's text.
            name.setText(diagnosiModel.getName());
            clinicNo.setText(diagnosiModel.getClinicNo());
            diaDate.setText(diagnosiModel.getDiaDate());
            resDocName.setText(diagnosiModel.getResDocName());

            // Captions are read through the passed Context, so they follow the current locale's
            // string resources.
            tvName.setText(con.getString(R.string.name));
            tvNo.setText(con.getString(R.string.mzh));
            tvDate.setText(con.getString(R.string.zd_date));
            tvDoctor.setText(con.getString(R.string.zr_doc));
        }
    }

}
