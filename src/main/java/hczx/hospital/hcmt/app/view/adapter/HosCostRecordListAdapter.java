/*
 * Lists the cost detail lines of one inpatient bill, one RecyclerView row per
 * HosCostRecordListModel from the base adapter's mDatas. onBindViewHolder passes the model and a
 * tap callback to EntryRecordHolder.bindData. bindData puts two fixed captions from string
 * resources beside the payment date and the detail amount. Row taps reach the listener only after
 * setOnItemClickListener has been called.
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
import hczx.hospital.hcmt.app.data.models.HosCostRecordListModel;

public class HosCostRecordListAdapter extends BaseRecyclerViewAdapter<HosCostRecordListAdapter.EntryRecordHolder, HosCostRecordListModel> {

    /**
     * While this is null, tapping a row does nothing.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public HosCostRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent,false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final HosCostRecordListModel hosCostRecordListModel = mDatas.get(position);
        // A new lambda on every bind ties the tap to this position and model; the listener always
        // gets null as its view.
        holder.bindData(mContext.get(),position, hosCostRecordListModel,v->{
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(null, position, hosCostRecordListModel);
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
         * The item_detail layout must contain all four ids, because bindData calls setText on each
         * view without a null check.
         */
        public EntryRecordHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;


            no= (TextView)itemView.findViewById(R.id.no);
            date=(TextView)itemView.findViewById(R.id.date);
            tvNo=(TextView)itemView.findViewById(R.id.tv_no);
            tvDate=(TextView)itemView.findViewById(R.id.tv_date);
        }

        public void bindData(Context con,int position, HosCostRecordListModel hosCostRecordListModel, View.OnClickListener onClickListener) {

            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Captions are re-applied on each bind from resources of the supplied Context.
            no.setText(con.getString(R.string.zfrq));
            date.setText(con.getString(R.string.fymxje));
            // The payment date goes to tvNo and the detail amount to tvDate, each shown exactly as
            // the model returns it.
            tvNo.setText(hosCostRecordListModel.getPayDate());
            tvDate.setText(hosCostRecordListModel.getCostDetailMoney());
        }
    }
}
