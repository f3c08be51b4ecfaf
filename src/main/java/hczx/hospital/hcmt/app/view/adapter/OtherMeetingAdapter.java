/*
 * Shows a list of OtherModel meetings in a RecyclerView, where each row shows the meeting name and
 * its start–end time and has two tappable labels. onCreateViewHolder inflates item_meeting into a
 * MyDoctorHolder. onBindViewHolder takes the model at that position from mDatas and passes it to
 * bindData with a row-click listener. A row tap goes to the listener given to
 * setOnItemClickListener, if there is one, while the detail and join labels start activities
 * straight from the holder using the context passed in.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.OtherModel;
import hczx.hospital.hcmt.app.view.meetingdetail.MeetingDetailActivity_;

public class OtherMeetingAdapter extends BaseRecyclerViewAdapter<OtherMeetingAdapter.MyDoctorHolder, OtherModel> {

    /**
     * Stays null until setOnItemClickListener is called; until then row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public OtherMeetingAdapter(Context context) {
        super(context);
    }

    public static class MyDoctorHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView meetTitleTv;
        private TextView meetTimeTv;
        private TextView meetDetailTv;
        private TextView goMeetTv;

        /**
         * Connection values are copied from the model on each bind. The join click reads these
         * fields when it is tapped, so a recycled holder sends the values of the model it shows
         * now.
         */
        private String userName;
        private String userPwd;
        private String ip;
        private String port;
        private String roomId;


        public MyDoctorHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            meetTitleTv = itemView.findViewById(R.id.meetTitle_tv);
            meetTimeTv = itemView.findViewById(R.id.meetTime_tv);
            meetDetailTv = itemView.findViewById(R.id.meetDetail_tv);
            goMeetTv = itemView.findViewById(R.id.goMeet_tv);
        }

        public void bindData(Context con, OtherModel otherModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            this.userName = otherModel.getUsername();
            this.userPwd = otherModel.getPassword();
            this.ip = otherModel.getIp();
            this.port = otherModel.getPort();
            this.roomId = otherModel.getMeetId();

            // Title and time views are null-checked, but meetDetailTv and goMeetTv are used
            // directly, so item_meeting must contain meetDetail_tv and goMeet_tv.
            if (meetTitleTv != null) {
                meetTitleTv.setText(otherModel.getMeetingName());
            }

            if (meetTimeTv != null) {
                // For example, start "09:00" and end "10:00" give "09:00 -- 10:00"; a null getter
                // prints as "null".
                meetTimeTv.setText(String.format("%s -- %s", otherModel.getStarttime(), otherModel.getEndtime()));
            }

            // Opens the detail screen with the whole model, separately from the row click
            // listener.
            meetDetailTv.setOnClickListener(view -> MeetingDetailActivity_.intent(con)
                    .otherModel(otherModel)
                    .start());

            goMeetTv.setOnClickListener(view -> {
                Intent intent = new Intent(con, StartTheMiddleTierActivity.class);
                Bundle bundle = new Bundle();
                // The action and bundle keys are fixed strings: ip goes out as "svrAddress", port
                // as "svrPort" and the meeting id as "roomId". Renaming any of them changes what
                // the started activity receives.
                intent.setAction("intent_app_action");
                bundle.putString("userName", userName);
                bundle.putString("userPwd", userPwd);
                bundle.putString("svrAddress", ip);
                bundle.putString("svrPort", port);
                bundle.putString("roomId", roomId);
                intent.putExtras(bundle);
                con.startActivity(intent);
            });
        }
    }


    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        return new MyDoctorHolder(view);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorHolder holder, int position) {
        OtherModel otherModel = mDatas.get(position);
        // The lambda captures position and otherModel at bind time, and it always passes null as
        // the first argument to onItemClick.
        holder.bindData(mContext.get(), otherModel, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, otherModel);
            }
        });
    }


}
