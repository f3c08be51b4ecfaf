/*
 * Lists doctors in a queue, one row per DoctorQueueModel, with name, level, introduction, waiting
 * count, waiting time and a head photo. The adapter passes each holder a callback. The holder
 * attaches that callback to the row's queue button, not to the whole row, so only that button
 * reports the position and model. An arrow toggles the introduction between one line and full
 * text.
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
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;

public class SignLineListAdapter extends BaseRecyclerViewAdapter<SignLineListAdapter.SignLineListHolder, DoctorQueueModel> {

    /**
     * Optional. It is read only when the queue button is tapped, so a null value simply makes the
     * button do nothing beyond its own press feedback.
     */
    private OnItemClickListener mOnItemClickListener;

    public SignLineListAdapter(Context context) {
        super(context);
    }

    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_line_doctor, parent, false);
        return new SignLineListHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SignLineListHolder holder, final int position) {
        final DoctorQueueModel doctorQueueModel = mDatas.get(position);
        // The callback captures this bind's position and model and is attached to the queue button
        // inside bindData.
        holder.bindData(doctorQueueModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, doctorQueueModel);
            }
        });
    }

    /**
     * Caches the doctor row's views; bindData fills them and also wires up the arrow and
     * queue-button handlers.
     */
    public class SignLineListHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView doctorName, level, introduce,
                waitNumberTv, waitTimeTv, lineBtn;
        public View arrowView;
        public ImageView headIv;
        public View doctorInfoView;

        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            doctorName = (TextView) itemView.findViewById(R.id.doctor_name);
            level = (TextView) itemView.findViewById(R.id.doctor_level);
            introduce = (TextView) itemView.findViewById(R.id.doctor_detail_introduce_tv);
            waitNumberTv = (TextView) itemView.findViewById(R.id.doctor_wait_number);
            waitTimeTv = (TextView) itemView.findViewById(R.id.doctor_wait_time);
            lineBtn = (TextView) itemView.findViewById(R.id.doctor_line_btn);
            arrowView = itemView.findViewById(R.id.doctor_introduce_arrow);
            headIv = (ImageView) itemView.findViewById(R.id.doctor_head_iv);
            doctorInfoView = itemView.findViewById(R.id.doctor_info_layout);
        }

        public void bindData(DoctorQueueModel model, View.OnClickListener onClickListener) {
            // A row whose doctor name is null or empty has its whole doctor-info block hidden, but
            // the waiting fields below are still filled.
            if (TextUtils.isEmpty(model.getName())) {
                doctorInfoView.setVisibility(View.GONE);
            } else {
                doctorInfoView.setVisibility(View.VISIBLE);
            }
            doctorName.setText(model.getName());
            level.setText(model.getLevel());
            introduce.setText(model.getIntro());

            String waitNumber = mContext.get().getString(R.string.sign_line_doctor_wait_number);
            // A null count is shown by formatting the default_count resource with the label as its
            // argument. Otherwise the count is appended straight after the label: a count of 5
            // gives the label followed by "5".
            if (model.getWaitCnt() == null) {
                waitNumberTv.setText(mContext.get().getString(R.string.default_count, waitNumber));
            } else {
                waitNumber += model.getWaitCnt();
                waitNumberTv.setText(waitNumber);
            }
            String waitTime = mContext.get().getString(R.string.sign_line_doctor_wait_time);
            // Same rule as the waiting count: the default_count resource is used when the time is
            // null, and the label plus the value otherwise.
            if (model.getWaitTime() == null) {
                waitTimeTv.setText(mContext.get().getString(R.string.default_count, waitTime));
            } else {
                waitTime += model.getWaitTime();
                waitTimeTv.setText(waitTime);
            }
            // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so
            // each bind loads the photo again instead of reusing an in-memory copy.
            Picasso.with(itemView.getContext())
                    .load(model.getPhoto())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(headIv);
            // The arrow's selected flag is the expand state. The first tap sets it to true, which
            // turns single-line off and shows the full introduction; the next tap collapses it
            // again.
            arrowView.setOnClickListener(v -> {
                arrowView.setSelected(!arrowView.isSelected());
                introduce.setSingleLine(!arrowView.isSelected());
            });
            // Only this button triggers the item callback, so a tap elsewhere on the row reports
            // nothing.
            lineBtn.setOnClickListener(onClickListener);
        }
    }
}
