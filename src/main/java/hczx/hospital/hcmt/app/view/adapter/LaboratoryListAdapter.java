/*
 * Lists LabListModel entries in a RecyclerView with the item_detail layout, each row showing two
 * resource labels beside the entry's check number and check project name. The record at the
 * position comes from the base class's mDatas, and a tap calls the listener set through
 * setOnItemClickListener, if any, with a null view and the bound position.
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
import hczx.hospital.hcmt.app.data.models.LabListModel;

public class LaboratoryListAdapter extends BaseRecyclerViewAdapter<LaboratoryListAdapter.EntryRecordHolder, LabListModel> {

    public LaboratoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail ,parent, false);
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
        final LabListModel laboratoryModel = mDatas.get(position);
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

        private TextView tvNo;
        private TextView tvDate;

        /**
         * The four views are used in bindData without null checks, so item_detail must define no,
         * date, tv_no and tv_date.
         */
        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            no = (TextView) itemView.findViewById(R.id.no);
            date = (TextView) itemView.findViewById(R.id.date);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void bindData(Context con, int position, LabListModel laboratoryModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // no and tvNo make one pair (getCheckNo) and date and tvDate the other
            // (getCheckproName); the labels are read through con, which must not be null.
            no.setText(con.getString(R.string.jydjh));
            date.setText(con.getString(R.string.jydjmc));
            tvNo.setText(laboratoryModel.getCheckNo());
            tvDate.setText(laboratoryModel.getCheckproName());
        }
    }
}
