/*
 * Lists prescription entries (PreModel) in a RecyclerView using the item_diagnosis layout. The
 * four diagnosis_* views receive prescription values, and the four tv_* caption views are
 * relabelled from string resources on every bind. onCreateViewHolder inflates the layout into an
 * EntryRecordHolder. onBindViewHolder binds the model at that position and forwards row taps to
 * the optional listener set through setOnItemClickListener.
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
import hczx.hospital.hcmt.app.data.models.PreModel;

public class PrescriptionAdapter extends BaseRecyclerViewAdapter<PrescriptionAdapter.EntryRecordHolder, PreModel> {

    private OnItemClickListener mOnItemClickListener;

    public PrescriptionAdapter(Context context) {
        super(context);
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView name;
        private TextView clinicNo;
        private TextView diaDate;
        private TextView resDocName;

        /**
         * These caption views pair with the value views above: tvName with name, tvNo with
         * clinicNo, tvDate with diaDate, and tvDoctor with resDocName.
         */
        private TextView tvName;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvDoctor;


        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.diagnosis_name);
            clinicNo = itemView.findViewById(R.id.diagnosis_clinicNo);
            diaDate = itemView.findViewById(R.id.diagnosis_diaDate);
            resDocName = itemView.findViewById(R.id.diagnosis_resDocName);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDoctor = itemView.findViewById(R.id.tv_doctor);
        }

        public void bindData(Context con, int position, PreModel preModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            // The values go into views named for diagnosis fields: clinicNo shows getPreProName,
            // diaDate shows getDrugName and resDocName shows getPreName.
            name.setText(preModel.getName());
            clinicNo.setText(preModel.getPreProName());
            diaDate.setText(preModel.getDrugName());
            resDocName.setText(preModel.getPreName());

            // The captions come from resources here, so the layout's own label text is always
            // replaced. All eight views are used without null checks, so item_diagnosis must
            // contain every one of these ids.
            tvName.setText(con.getString(R.string.name));
            tvNo.setText(con.getString(R.string.preProName));
            tvDate.setText(con.getString(R.string.drugName));
            tvDoctor.setText(con.getString(R.string.preName));

        }
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis, parent, false);
        return new EntryRecordHolder(view);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        PreModel preModel = mDatas.get(position);
        // The lambda captures position and preModel at bind time and always passes null as the
        // first argument to onItemClick. A tap does nothing while no listener is set.
        holder.bindData(mContext.get(), position, preModel, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, preModel);
            }
        });
    }


}
