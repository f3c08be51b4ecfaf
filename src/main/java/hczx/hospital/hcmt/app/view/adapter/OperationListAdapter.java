/*
 * Shows OperationModel surgery records as RecyclerView rows using the item_diagnosis layout, which
 * has four value views and four label views. The holder writes the operation's date, name, level
 * and type into the diagnosis_* value views. It then overwrites the four labels with surgery label
 * strings read from the Context passed in. Row clicks go to an optional item listener, which is
 * checked at tap time.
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
import hczx.hospital.hcmt.app.data.models.OperationModel;

public class OperationListAdapter extends BaseRecyclerViewAdapter<OperationListAdapter.EntryRecordHolder, OperationModel> {
    /**
     * Stays null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public OperationListAdapter(Context context) {
        super(context);
    }

    @Override public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis, parent, false);
        return new EntryRecordHolder(view);
    }

    /**
     * Set item click listener
     *
     * @param onItemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final OperationModel operationModel = mDatas.get(position);
        // The base adapter's context is passed through so the holder can resolve the label
        // strings.
        holder.bindData(
                mContext.get(),
                position,
                operationModel,
                v -> {
                    if (mOnItemClickListener != null) {
                        // The position and model were captured when this row was bound; the first
                        // argument is always null.
                        mOnItemClickListener.onItemClick(null, position, operationModel);
                    }
                });
    }


    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView surDate;
        private TextView surName;
        private TextView surLevel;
        private TextView surType;

        private TextView tvName;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvDoctor;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The value views are paired by order with the labels below: diagnosis_name shows
            // surDate, diagnosis_clinicNo surName, diagnosis_diaDate surLevel and
            // diagnosis_resDocName surType.
            surDate = (TextView) itemView.findViewById(R.id.diagnosis_name);
            surName = (TextView) itemView.findViewById(R.id.diagnosis_clinicNo);
            surLevel = (TextView) itemView.findViewById(R.id.diagnosis_diaDate);
            surType = (TextView) itemView.findViewById(R.id.diagnosis_resDocName);

            // Each label view sits next to the value view with the same place in the list above.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDoctor = (TextView) itemView.findViewById(R.id.tv_doctor);
        }

        public void bindData(
                Context con,
                int position,
                final OperationModel operationModel,
                View.OnClickListener onClickListener) {
            // Unlike the other holders here, none of the eight views is null-checked, so every id
            // must be present in the inflated layout or binding throws.
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            surDate.setText(operationModel.getSurDate());
            surName.setText(operationModel.getSurName());
            surLevel.setText(operationModel.getSurLevel());
            surType.setText(operationModel.getSurType());

            // The labels are reset on every bind, so the shared layout shows surgery field names:
            // tvName labels the date, tvNo the name, tvDate the level and tvDoctor the type.
            tvName.setText(con.getString(R.string.surDate));
            tvNo.setText(con.getString(R.string.surName));
            tvDate.setText(con.getString(R.string.surLevel));
            tvDoctor.setText(con.getString(R.string.surType));
        }
    }
}
