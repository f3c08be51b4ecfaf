/*
 * Shows outpatient exam records (RecModel) as a vertical timeline in a RecyclerView. Every row
 * uses the item_outpatient layout in an EntryRecordHolder. bindData hides the top connector line
 * on the first row and shows it on later rows. It also hides the record block when the year is
 * empty, then fills in the year, hospital, exam date and exam number. A row tap goes to the
 * optional listener with the position and the model.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.RecModel;

public class OutPatientAdapter extends BaseRecyclerViewAdapter<OutPatientAdapter.EntryRecordHolder, RecModel> {

    /**
     * These view types are used only inside the holder to choose whether the connector is visible.
     * onCreateViewHolder ignores viewType and inflates the same layout for every row.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    private OnItemClickListener mOnItemClickListener;

    public OutPatientAdapter(Context context) {
        super(context);
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTopLine;
        private TextView tvOutDate;
        private TextView tvOutPatientHos;
        private TextView tvOutPatientNo;
        private TextView tvOutPatientDate;
        private LinearLayout outPatient;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTopLine = itemView.findViewById(R.id.tvTopLine);
            tvOutDate = itemView.findViewById(R.id.tv_outDate);
            tvOutPatientHos = itemView.findViewById(R.id.outPatient_hos);
            tvOutPatientNo = itemView.findViewById(R.id.outPatient_no);
            tvOutPatientDate = itemView.findViewById(R.id.outPatient_date);
            outPatient = itemView.findViewById(R.id.layout_outpatient);
        }

        /**
         * This belongs to the holder and does not override the adapter's getItemViewType, so
         * RecyclerView never sees these types. For example, position 3 gives TYPE_NORMAL.
         */
        public int getItemViewType(int position) {
            //下标为0的是顶部类型，其余为普通类型
            return position == 0 ? TYPE_TOP : TYPE_NORMAL;
        }

        public void bindData(Context con, int position, RecModel recModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            // Both branches set visibility explicitly because holders are recycled. Without the
            // VISIBLE branch, a holder that once showed row 0 would keep its line hidden when
            // reused further down.
            if (getItemViewType(position) == TYPE_TOP) {
                //如果是第0个item,因第0个不显示竖线
                tvTopLine.setVisibility(View.INVISIBLE);
            } else if (getItemViewType(position) == TYPE_NORMAL) {
                //显示竖线
                tvTopLine.setVisibility(View.VISIBLE);
            }

            // TextUtils.isEmpty is true for both null and "", so either one hides the whole
            // layout_outpatient block. The connector line still follows the rule above.
            if (TextUtils.isEmpty(recModel.getYear())) {
                outPatient.setVisibility(View.GONE);
            } else {
                outPatient.setVisibility(View.VISIBLE);
            }

            // The four text views are null-checked, unlike tvTopLine and outPatient, which the
            // layout must provide.
            if (tvOutDate != null) {
                tvOutDate.setText(recModel.getYear());
            }

            if (tvOutPatientHos != null) {
                tvOutPatientHos.setText(recModel.getHospName());
            }

            if (tvOutPatientDate != null) {
                tvOutPatientDate.setText(recModel.getExamDate());
            }

            if (tvOutPatientNo != null) {
                tvOutPatientNo.setText(recModel.getExamNo());
            }
        }
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outpatient, parent, false);
        return new EntryRecordHolder(view);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        RecModel recModel = mDatas.get(position);
        // The position is passed so the holder can choose the connector. The click lambda captures
        // the position and model as they were at bind time.
        holder.bindData(mContext.get(), position, recModel, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, recModel);
            }
        });
    }
}
