/*
 * Lists lab records from HosLabModel items in rows inflated from item_detail, each showing a
 * hospital number and a test result. The adapter takes the model at each position from the base
 * class's mDatas and passes it to the holder's bindData. It also passes a click callback that
 * forwards to the listener from setOnItemClickListener, but only when one is present at click
 * time.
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
import hczx.hospital.hcmt.app.data.models.HosLabModel;

public class HosLabListAdapter extends BaseRecyclerViewAdapter<HosLabListAdapter.EntryRecordHolder, HosLabModel> {

    private OnItemClickListener mOnItemClickListener;

    public HosLabListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final HosLabModel hosLabModel = mDatas.get(position);
        // The position is captured at bind time and passed to onItemClick with null as the first
        // argument.
        holder.bindData(mContext.get(), position, hosLabModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, hosLabModel);
            }
        });
    }

    /**
     * Holds two caption views (no, date) and two value views (tvNo, tvDate), found once per
     * inflated row.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView no;
        private TextView date;
        private TextView tvNo;
        private TextView tvDate;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            no = (TextView) itemView.findViewById(R.id.no);
            date = (TextView) itemView.findViewById(R.id.date);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }

        /**
         * Here no and date receive fixed captions from string resources, while tvNo and tvDate
         * receive the hospital number and the getTestResQua value; position is unused.
         */
        public void bindData(Context con, int position, HosLabModel hosLabModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            no.setText(con.getString(R.string.zyh));
            date.setText(con.getString(R.string.jyxm));
            tvNo.setText(hosLabModel.getHosNo());
            tvDate.setText(hosLabModel.getTestResQua());
        }
    }
}
