/*
 * Lists laboratory examination entries from HosLaboratoryModel items in rows inflated from
 * item_laboratory, each row having four caption and value pairs. onBindViewHolder takes the model
 * at the position from the base class's mDatas and passes it to the holder's bindData with a click
 * callback. The callback calls the listener from setOnItemClickListener only if that listener is
 * non-null when the row is tapped.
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
import hczx.hospital.hcmt.app.data.models.HosLaboratoryModel;

public class HosLaboratoryAdapter extends BaseRecyclerViewAdapter<HosLaboratoryAdapter.EntryRecordHolder, HosLaboratoryModel> {

    /**
     * Read at click time, so setting it after the list is shown still takes effect for rows that
     * are already bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public HosLaboratoryAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_laboratory, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        final HosLaboratoryModel hosLaboratoryModel = mDatas.get(position);
        // The position captured here belongs to this bind; it is sent to onItemClick with null as
        // the first argument.
        holder.bindData(mContext.get(), position, hosLaboratoryModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, hosLaboratoryModel);
            }
        });
    }


    /**
     * Looks up all eight text views once in the constructor: the four views without the tv_ prefix
     * hold captions, and the tv_ views hold model values.
     */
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
            super(itemView);
            this.itemView = itemView;
            no = (TextView) itemView.findViewById(R.id.no);
            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView) itemView.findViewById(R.id.name);
            office = (TextView) itemView.findViewById(R.id.office);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvOffice = (TextView) itemView.findViewById(R.id.tv_office);
        }

        /**
         * Captions from string resources are set on every bind along with the values, which are
         * the hospital number, examine date, diagnosis name and getHosDep; position is unused.
         */
        public void bindData(Context con, int position, HosLaboratoryModel hosLaboratoryModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            no.setText(con.getString(R.string.zyh));
            date.setText(con.getString(R.string.jyrq));
            name.setText(con.getString(R.string.zdmc));
            office.setText(con.getString(R.string.zyks));
            tvNo.setText(hosLaboratoryModel.getHosNo());
            tvDate.setText(hosLaboratoryModel.getExamineDate());
            tvName.setText(hosLaboratoryModel.getDiaName());
            tvOffice.setText(hosLaboratoryModel.getHosDep());
        }
    }

}
