/*
 * Lists education courses as meeting rows, one per EducationModel, using the item_meeting layout.
 * Each bind copies the course's login name, password, server ip, port and eduId into holder
 * fields, then fills in the title and time range. Three click targets are wired. The whole row
 * reports the position and model to the listener from setOnItemClickListener. The detail view
 * opens EduDetailActivity_ with the model. The go-meeting view starts StartTheMiddleTierActivity
 * with the stored login and server values in a Bundle.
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
import hczx.hospital.hcmt.app.data.models.EducationModel;
import hczx.hospital.hcmt.app.view.edudetail.EduDetailActivity_;

@SuppressWarnings("ALL")
public class EduAdapter extends BaseRecyclerViewAdapter<EduAdapter.MyDoctorHolder, EducationModel> {
    /**
     * Null until setOnItemClickListener is called; row taps are ignored while it is unset.
     */
    private OnItemClickListener mOnItemClickListener;

    public EduAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        return new MyDoctorHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorHolder holder, final int position) {
        // The row click lambda captures this model and position, so the listener gets the values
        // from this bind.
        final EducationModel educationModel = mDatas.get(position);
        holder.bindData(mContext.get(), educationModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, educationModel);
            }
        });
    }

    public static class MyDoctorHolder extends RecyclerView.ViewHolder {
        /**
         * These five values are written on each bind and read only when the go-meeting view is
         * tapped, so a tap uses whichever course this holder was last bound to.
         */
        private String userName;
        private String userPwd;
        private String ip;
        private String port;
        private String roomId;
        private View itemView;

        private TextView meetTitleTv;
        private TextView meetTimeTv;
        private TextView meetDetailTv;
        private TextView goMeetTv;

        public MyDoctorHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            meetTitleTv = (TextView) itemView.findViewById(R.id.meetTitle_tv);
            meetTimeTv = (TextView) itemView.findViewById(R.id.meetTime_tv);
            meetDetailTv = (TextView) itemView.findViewById(R.id.meetDetail_tv);
            goMeetTv = (TextView) itemView.findViewById(R.id.goMeet_tv);
        }

        public void bindData(Context con, EducationModel educationModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // Stored before the listeners below are set; the go-meeting lambda reads these fields
            // rather than the model.
            userName = educationModel.getUsername();
            userPwd = educationModel.getPassword();
            ip = educationModel.getIp();
            port = educationModel.getPort();
            roomId = educationModel.getEduId();
            if (meetTitleTv != null) {
                meetTitleTv.setText(educationModel.getCoursename());//课程名称
            }
            if (meetTimeTv != null) {
                // Start and end are joined as given; for example "09:00" and "10:00" give "09:00
                // -- 10:00", with no parsing of either value.
                meetTimeTv.setText(String.format("%s -- %s", educationModel.getStarttime(), educationModel.getEndtime()));
            }
            // Set again on every bind, so the detail screen always receives the course currently
            // shown in this row.
            meetDetailTv.setOnClickListener(v -> EduDetailActivity_.intent(con)
                    .educationModel(educationModel)
                    .start());
            // Enter the meeting room with this course's server and login data
            goMeetTv.setOnClickListener(v -> {
                Intent intent = new Intent(con, StartTheMiddleTierActivity.class);
                Bundle bundle = new Bundle();
                // The action string and the bundle keys below are what the started activity
                // receives; renaming any of them changes what it is handed.
                intent.setAction("intent_app_action");
                bundle.putString("userName", userName);
                bundle.putString("userPwd", userPwd);
                // The course ip is sent under svrAddress and its eduId under roomId, so the course
                // id doubles as the meeting room id.
                bundle.putString("svrAddress", ip);
                bundle.putString("svrPort", port);
                bundle.putString("roomId", roomId);
                intent.putExtras(bundle);
                con.startActivity(intent);

            });
        }
    }



}
