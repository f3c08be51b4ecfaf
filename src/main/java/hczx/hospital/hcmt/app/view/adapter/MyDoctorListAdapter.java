/*
 * Lists DoctorModel items in item_my_doctor rows that show a photo, name, level, department name,
 * an expandable introduction and an evaluation score. onBindViewHolder fetches the model at the
 * position from mDatas and passes it, with a click callback, to MyDoctorListHolder.bindData.
 * Recycled holders carry over per-row state: the rating listener, which of the rating and
 * no-rating views is visible, and whether the introduction is expanded. Binding resets this state
 * before applying the new doctor's values.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.DoctorModel;

public class MyDoctorListAdapter extends BaseRecyclerViewAdapter<MyDoctorListAdapter.MyDoctorListHolder, DoctorModel> {
    private OnItemClickListener mOnItemClickListener;

    public MyDoctorListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_doctor, parent, false);
        return new MyDoctorListHolder(view);
    }

    /*
    * 设置item点击事件
    * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorListHolder holder, final int position) {
        final DoctorModel doctorModel = mDatas.get(position);
        // Forwards a null view, the position captured at this bind and the doctor. If no listener
        // is set, the tap is ignored.
        holder.bindData(mContext.get(), doctorModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, doctorModel);
            }
        });
    }


    public static class MyDoctorListHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView headIv;
        private TextView doctorName;
        private TextView level;
        private TextView introduce;
        private TextView officeNameTv;
        private RatingBar myDoctorRatingBar;
        private View arrowView;
        private TextView tv_eval;
        private LinearLayout layout_intro;

        public MyDoctorListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            headIv = (ImageView) itemView.findViewById(R.id.doctor_head_iv);
            doctorName = (TextView) itemView.findViewById(R.id.doctor_name);
            level = (TextView) itemView.findViewById(R.id.doctor_level);
            introduce = (TextView) itemView.findViewById(R.id.doctor_detail_introduce_tv);
            officeNameTv = (TextView) itemView.findViewById(R.id.doctor_office_name_tv);
            myDoctorRatingBar = (RatingBar) itemView.findViewById(R.id.my_doctor_ratingbar);
            arrowView = itemView.findViewById(R.id.doctor_introduce_arrow);
            tv_eval = (TextView) itemView.findViewById(R.id.tv_eval);
            layout_intro = (LinearLayout) itemView.findViewById(R.id.layout_intro);
        }

        public void bindData(Context con, DoctorModel doctorModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            if (doctorName != null) {
                doctorName.setText(doctorModel.getName());
            }
            if (level != null) {
                level.setText(doctorModel.getLevel());
            }
            if (introduce != null) {
                // An empty intro hides the whole layout_intro block. The old text stays in
                // introduce but is no longer visible.
                if (!TextUtils.isEmpty(doctorModel.getIntro())) {
                    introduce.setText(doctorModel.getIntro());
                    layout_intro.setVisibility(View.VISIBLE);
                } else layout_intro.setVisibility(View.GONE);
            }
            if (officeNameTv != null) {
                officeNameTv.setText(doctorModel.getOfficeName());
            }
            if (myDoctorRatingBar != null) {
                // Clearing the listener first means the setRating call below does not report a
                // change to a listener left on the bar.
                myDoctorRatingBar.setOnRatingBarChangeListener(null);
            }
            // The score string sets both the star count and which view is visible. "4.50" gives
            // 4.5 stars with the bar visible. Exactly "0.00" hides the bar and shows tv_eval with
            // R.string.eval_false. Because the check is a string match, "0" gives 0 stars and
            // keeps the bar. When the score is empty, neither view's visibility changes.
            if (!TextUtils.isEmpty(doctorModel.getEvalScore())) {
                myDoctorRatingBar.setRating(Float.valueOf(doctorModel.getEvalScore()));
                if (doctorModel.getEvalScore().equals("0.00")) {
                    myDoctorRatingBar.setVisibility(View.GONE);
                    tv_eval.setVisibility(View.VISIBLE);
                    tv_eval.setText(R.string.eval_false);
                } else {
                    myDoctorRatingBar.setVisibility(View.VISIBLE);
                    tv_eval.setVisibility(View.GONE);
                }
            }
            if (arrowView != null) {
                // Every bind starts collapsed, with the arrow unselected and the intro on a single
                // line.
                arrowView.setSelected(false);
                introduce.setSingleLine(true);
                arrowView.setOnClickListener(v -> {
                    // Toggling the selection flips the line mode. A selected arrow lets the intro
                    // wrap over several lines, and a second tap collapses it again.
                    arrowView.setSelected(!arrowView.isSelected());
                    introduce.setSingleLine(!arrowView.isSelected());
                });
            }
            if (officeNameTv != null) {
                officeNameTv.setText(doctorModel.getOfficeName());
            }
            if (headIv != null) {
                // The photo is loaded with Picasso's memory cache neither read nor written.
                Picasso.with(con).load(doctorModel.getPhoto())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(headIv);
            }

            itemView.setOnClickListener(onClickListener);
        }
    }
}
