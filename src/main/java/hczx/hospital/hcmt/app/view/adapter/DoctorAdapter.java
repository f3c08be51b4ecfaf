/*
 * Lists doctors in a RecyclerView using the item_my_doctor layout, with one inflater built from
 * the constructor's context. For each row, onBindViewHolder passes the holder the whole mDatas
 * list and the position. The holder reads the DoctorModel at that index to load the photo with
 * Picasso and to fill the name, level, hospital, office and introduction. A row tap hands the
 * listener set through setOnItemClickListener the position and the full list rather than a single
 * model, so the listener must index the list itself.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.DoctorModel;

import java.util.List;

@SuppressWarnings("ALL")
public class DoctorAdapter extends BaseRecyclerViewAdapter<DoctorAdapter.DoctorListHolder, DoctorModel> {
    /**
     * Built once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public DoctorAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DoctorListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_doctor, parent, false);
        return new DoctorListHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(DoctorListHolder holder, final int position) {
        // The list reference is captured at bind time; if mDatas is later reassigned to a new
        // list, a tap still reports the list this row was bound with.
        final List<DoctorModel> doctors = mDatas;
        holder.bindData(mContext.get(), mDatas, position, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, doctors);
            }
        });
    }

    public static class DoctorListHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mImage;
        private TextView mOffice;
        private TextView mHospital;
        private TextView mLevel;
        private TextView mIntor;
        private View itemView;
        /**
         * Looks up every view once, so binding does no findViewById work.
         */
        DoctorListHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.doctor_head_iv);
            mName = (TextView) itemView.findViewById(R.id.doctor_name);
            mLevel = (TextView) itemView.findViewById(R.id.doctor_level);
            mHospital = (TextView) itemView.findViewById(R.id.doctor_hos_name);
            mOffice = (TextView) itemView.findViewById(R.id.doctor_office_name_tv);
            mIntor = (TextView) itemView.findViewById(R.id.doctor_detail_introduce_tv);
            this.itemView = itemView;
        }

        /**
         * position indexes doctors directly, so it must lie within 0 to size-1, or get throws.
         */
        void bindData(Context con, List<DoctorModel> doctors,  int position, View.OnClickListener onClickListener) {
            itemView.invalidate();
            // The null checks let this holder work with layouts that leave out some of these
            // views; mLevel is used without a check, so the layout must contain doctor_level.
            if (mImage != null){
                // The "RecyclerView" tag groups these requests so Picasso can pause or cancel them
                // together by that tag; if a load fails, the moren drawable is shown instead.
                Picasso.with(con).load(doctors.get(position).getPhoto()).tag("RecyclerView").error(R.drawable.moren).into(mImage);
            }
            if (mName != null) {
                mName.setText(doctors.get(position).getName());
            }

            // Reset the recycled level badge before showing it only when a level exists
            mLevel.setText("");
            mLevel.setBackground(null);
            if(!TextUtils.isEmpty(doctors.get(position).getLevel())) {
                mLevel.setText(doctors.get(position).getLevel());
                mLevel.setBackgroundResource(R.drawable.box);
            }
            if (mHospital != null) {
                mHospital.setText(doctors.get(position).getHosName());
            }
            if (mOffice != null) {
                mOffice.setText(doctors.get(position).getOfficeName());
            }
            if (mIntor != null) {
                mIntor.setText(doctors.get(position).getIntro());
            }
            // Set on every bind, replacing the handler from the holder's previous position.
            itemView.setOnClickListener(onClickListener);
        }
    }
}
