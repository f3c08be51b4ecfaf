/*
 * Lists hospitals from HospitalModel items in rows inflated from item_hospital. Each row shows
 * name, level, type and insurance texts, a logo loaded by Picasso, and icons for level, type,
 * insurance and four service flags. onBindViewHolder passes the model at each position from the
 * base class's mDatas to HospitalListHolder.bindData together with a click callback. That callback
 * forwards the captured position and the model to the listener from setOnItemClickListener, with
 * null as the first argument, and does nothing if no listener is set. Every view is null-checked
 * before use, so the holder tolerates layouts that lack some of these ids.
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

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.HospitalModel;

public class HospitalAdapter extends BaseRecyclerViewAdapter<HospitalAdapter.HospitalListHolder, HospitalModel> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Built once from the constructor's context, so rows inflate against that context rather than
     * each parent's own context.
     */
    private LayoutInflater inflater;

    public HospitalAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public HospitalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hospital, parent, false);
        return new HospitalListHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(HospitalListHolder holder, int position) {

        final HospitalModel hospitalModel = mDatas.get(position);

        // The lambda captures this bind's position; bindData itself does not receive the position.
        holder.bindData(mContext.get(), hospitalModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, hospitalModel);
            }
        });

    }


    /**
     * Holds eight image views and four text views, looked up once per inflated row; findViewById
     * returns null for any id the layout lacks, and bindData checks for that before each use.
     */
    public static class HospitalListHolder extends RecyclerView.ViewHolder {

        private View itemView;
        //医院logo
        private ImageView mHosImage;
        //医院等级logo
        private ImageView mLevelImage;
        //医院类型logo
        private ImageView mTypeImage;
        //医院保险类型logo
        private ImageView mInsuImage;
        //是否挂号类型logo
        private ImageView mRegisterImage;
        //是否缴费logo
        private ImageView mPayImage;
        //是否住院logo
        private ImageView mHospitalImage;
        //是否报告logo
        private ImageView mReportImage;
        //医院标题
        private TextView mTitle;
        //医院等级
        private TextView mLvelTv;
        //医院类型
        private TextView mTypeTv;
        //医院保险类型
        private TextView mInsuTv;

        HospitalListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            //logo
            mHosImage = (ImageView) itemView.findViewById(R.id.item_hos_iv);
            mLevelImage = (ImageView) itemView.findViewById(R.id.item_hos_level_iv);
            mTypeImage = (ImageView) itemView.findViewById(R.id.item_hos_type_iv);
            mInsuImage = (ImageView) itemView.findViewById(R.id.item_hos_insu_iv);
            mRegisterImage = (ImageView) itemView.findViewById(R.id.item_hos_regidter_iv);
            mPayImage = (ImageView) itemView.findViewById(R.id.item_hos_pay_iv);
            mHospitalImage = (ImageView) itemView.findViewById(R.id.item_hos_hos_iv);
            mReportImage = (ImageView) itemView.findViewById(R.id.item_hos_report_iv);
            //logo指示文字
            mTitle = (TextView) itemView.findViewById(R.id.item_hos_title_tv);
            mLvelTv = (TextView) itemView.findViewById(R.id.item_hos_level_tv);
            mTypeTv = (TextView) itemView.findViewById(R.id.item_hos_type_tv);
            mInsuTv = (TextView) itemView.findViewById(R.id.item_hos_insu_tv);
        }

        /**
         * The con parameter is not used; Picasso takes its context from itemView instead.
         */
        void bindData(Context con, HospitalModel hospitalModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            //文字
            if (mTitle != null) {
                mTitle.setText(hospitalModel.getHosName());
            }
            if (mLvelTv != null) {
                mLvelTv.setText(hospitalModel.getHosLevelName());
            }
            if (mTypeTv != null) {
                mTypeTv.setText(hospitalModel.getHosTypeName());
            }
            if (mInsuTv != null) {
                mInsuTv.setText(hospitalModel.getInsuTypeName());
            }


            //logo
            if (mHosImage != null) {
                // NO_CACHE skips reading from Picasso's memory cache and NO_STORE skips writing to
                // it, so each bind requests the logo again instead of reusing a decoded bitmap;
                // hospital_mor shows until the image arrives.
                Picasso.with(itemView.getContext()).load(hospitalModel.getHeadUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .placeholder(R.drawable.hospital_mor)
                        .into(mHosImage);
            }
            // These three icons are set only when the matching name is non-empty. When the name is
            // empty the image is left as it is, so a recycled row keeps the icon from the layout
            // or from an earlier bind.
            if (mLevelImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getHosLevelName())) {
                    mLevelImage.setImageResource(R.drawable.three);
                }
            }
            if (mTypeImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getHosTypeName())) {
                    mTypeImage.setImageResource(R.drawable.compre);
                }
            }
            if (mInsuImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getInsuTypeName())) {
                    mInsuImage.setImageResource(R.drawable.care);
                }
            }
            // For each service flag, the string "0" selects the *_true icon, and null, empty or
            // any other value such as "1" selects the *_fals icon; because both branches set an
            // image, a recycled row never keeps an earlier flag icon.
            if (mRegisterImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getRegFlg()) && hospitalModel.getRegFlg().equals("0")) {
                    mRegisterImage.setImageResource(R.drawable.registered_true);
                } else {
                    mRegisterImage.setImageResource(R.drawable.registered_fals);
                }
            }
            if (mPayImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getFeeFlg()) && hospitalModel.getFeeFlg().equals("0")) {
                    mPayImage.setImageResource(R.drawable.pay_true);
                } else {
                    mPayImage.setImageResource(R.drawable.pay_fals);
                }
            }
            if (mHospitalImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getInFlg()) && hospitalModel.getInFlg().equals("0")) {
                    mHospitalImage.setImageResource(R.drawable.hospital_true);
                } else {
                    mHospitalImage.setImageResource(R.drawable.hospital_fals);
                }
            }
            if (mReportImage != null) {
                if (!TextUtils.isEmpty(hospitalModel.getRptFlg()) && hospitalModel.getRptFlg().equals("0")) {
                    mReportImage.setImageResource(R.drawable.report_true);
                } else {
                    mReportImage.setImageResource(R.drawable.report_fals);
                }
            }


            // Each bind replaces the listener left by the previous bind of this recycled row.
            itemView.setOnClickListener(onClickListener);
        }

    }

}
