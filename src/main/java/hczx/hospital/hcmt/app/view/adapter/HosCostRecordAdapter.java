/*
 * Lists inpatient cost records, one RecyclerView row per HosCostRecordModel from the base
 * adapter's mDatas. onBindViewHolder gives the row's model and a tap callback to
 * EntryRecordHolder.bindData. bindData sets four caption views from string resources and the four
 * value views beside them from the model. Row taps go to the optional listener set through
 * setOnItemClickListener.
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
import hczx.hospital.hcmt.app.data.models.HosCostRecordModel;

public class HosCostRecordAdapter extends BaseRecyclerViewAdapter<HosCostRecordAdapter.EntryRecordHolder, HosCostRecordModel> {

    /**
     * Optional row-tap callback; while it is null, taps are ignored.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public HosCostRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laboratory, parent,false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final HosCostRecordModel hosCostRecordModel = mDatas.get(position);
        // The lambda is rebuilt on every bind, so it reports this bind's position and model; the
        // view argument is always passed to the listener as null.
        holder.bindData(mContext.get(),position,hosCostRecordModel,v->{
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(null, position, hosCostRecordModel);
            }
        });

    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;

        private TextView no;
        private TextView date;
        private TextView name;
        private TextView office;
        private TextView tvNo;
        private TextView tvDate;
        private TextView tvName;
        private TextView tvOffice;

        public EntryRecordHolder(View itemView) {
            // Each lookup below returns null if item_laboratory lacks that id, and bindData would
            // then throw, since it checks none of them.
            super(itemView);

            this.itemView = itemView;


            no= (TextView)itemView.findViewById(R.id.no);
            date=(TextView)itemView.findViewById(R.id.date);
            name=(TextView)itemView.findViewById(R.id.name);
            office=(TextView)itemView.findViewById(R.id.office);
            tvNo=(TextView)itemView.findViewById(R.id.tv_no);
            tvDate=(TextView)itemView.findViewById(R.id.tv_date);
            tvName=(TextView)itemView.findViewById(R.id.tv_name);
            tvOffice=(TextView)itemView.findViewById(R.id.tv_office);
        }

        public void bindData(Context con,int position, HosCostRecordModel hosCostRecordModel, View.OnClickListener onClickListener) {

            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Captions are set again on every bind, not once in the constructor, so each caption
            // depends on con being a valid Context at bind time.
            no.setText(con.getString(R.string.jsrq));
            date.setText(con.getString(R.string.zylsh));
            name.setText(con.getString(R.string.fyzffs));
            office.setText(con.getString(R.string.zyzfy));
            // Values go to the views in this order: accounting date to tvNo, outpatient number to
            // tvDate, payment method to tvName and inpatient cost to tvOffice.
            tvNo.setText(hosCostRecordModel.getAccDate());
            tvDate.setText(hosCostRecordModel.getOutpatientNo());
            tvName.setText(hosCostRecordModel.getMedPayMethod());
            tvOffice.setText(hosCostRecordModel.getInHosCost());

        }
    }
}
