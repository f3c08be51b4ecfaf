/*
 * Shows RecModel inpatient records in a RecyclerView, one item_inpatient row per record, laid out
 * as a sequence in which only the first row hides its top line. onBindViewHolder takes the record
 * at the position from the base class's mDatas and passes it, with the base class's context and a
 * click lambda, to EntryRecordHolder.bindData, which fills the text views. Taps reach whatever
 * listener setOnItemClickListener last stored.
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
import hczx.hospital.hcmt.app.data.models.RecModel;

public class InPatientAdapter extends BaseRecyclerViewAdapter<InPatientAdapter.EntryRecordHolder, RecModel> {
    /**
     * Row kinds worked out by the holder from the bound position: TYPE_TOP for position 0 and
     * TYPE_NORMAL for every other position.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    public InPatientAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inpatient ,parent, false);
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
        final RecModel recModel = mDatas.get(position);
        // The lambda reads mOnItemClickListener when the tap happens, so a listener set after
        // binding still receives it; it reports this bind's position and record, with null in
        // place of the clicked view.
        holder.bindData(mContext.get(), position, recModel, (v)->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, recModel);
            }
        });

    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvInDate;
        private TextView tvInPatientHos;
        private TextView tvInPatientNo;
        private TextView inHosDate;
        private TextView outHosDate;
        private TextView tvTopLine;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tvInDate = (TextView) itemView.findViewById(R.id.tv_inDate);
            tvInPatientHos = (TextView) itemView.findViewById(R.id.inpatient_hos);
            tvInPatientNo = (TextView) itemView.findViewById(R.id.inpatient_no);
            inHosDate = (TextView) itemView.findViewById(R.id.inHos_date);
            outHosDate = (TextView) itemView.findViewById(R.id.outHos_date);
        }

        /**
         * Works from the position passed to bindData, not from the holder's own adapter position;
         * for example, 0 gives TYPE_TOP and 3 gives TYPE_NORMAL.
         */
        public int getItemViewType(int position) {
            return position == 0 ? InPatientAdapter.TYPE_TOP : InPatientAdapter.TYPE_NORMAL;
        }

        public void bindData(Context con, int position, RecModel recModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Both branches set visibility because holders are recycled: a holder first bound at
            // position 0 and reused further down would otherwise keep its line hidden. INVISIBLE
            // keeps the line's space, so the first row lines up with the others.
            if (getItemViewType(position) == InPatientAdapter.TYPE_TOP){
                tvTopLine.setVisibility(View.INVISIBLE);
            }else if (getItemViewType(position) == InPatientAdapter.TYPE_NORMAL){
                tvTopLine.setVisibility(View.VISIBLE);
            }

            // Each view is null-checked because findViewById returns null when the layout lacks
            // that id; that field is then skipped instead of throwing.
            if (tvInDate != null) {
                tvInDate.setText(recModel.getYear());
            }
            if (tvInPatientHos != null) {
                tvInPatientHos.setText(recModel.getHospName());
            }
            if (tvInPatientNo != null) {
                tvInPatientNo.setText(recModel.getExamNo());
            }
            if (inHosDate != null) {
                inHosDate.setText(recModel.getInHospDate());
            }
            if (outHosDate != null) {
                outHosDate.setText(recModel.getOutHospDate());
            }
        }
    }
}
