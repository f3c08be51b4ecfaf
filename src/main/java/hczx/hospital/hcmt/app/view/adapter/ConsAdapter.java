/*
 * Lists consultations in a RecyclerView. Each row shows the consultation name and its start and
 * end times, and carries two actions. The detail text opens ConsDetailActivity with the ConModel.
 * The go-to-meeting text starts StartTheMiddleTierActivity with the consultation's user name,
 * password, server address, port and room id in a bundle. A tap on the whole row goes to the
 * listener set through setOnItemClickListener, if there is one.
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
import hczx.hospital.hcmt.app.data.models.ConModel;
import hczx.hospital.hcmt.app.view.consdetail.ConsDetailActivity_;

public class ConsAdapter extends BaseRecyclerViewAdapter<ConsAdapter.MyDoctorHolder, ConModel> {
    private OnItemClickListener mOnItemClickListener;

    public ConsAdapter(Context context) {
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
    public void onBindViewHolder(MyDoctorHolder holder, int position) {
        ConModel conModel = mDatas.get(position);

        // The click lambda reads mOnItemClickListener only when clicked, so a listener set after
        // binding still gets the click; the view argument passed on is always null.
        holder.bindData(mContext.get(), conModel,  v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position,conModel);
            }
        });
    }


    public static class MyDoctorHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView meetTitleTv;
        private TextView meetTimeTv;
        private TextView meetDetailTv;
        private TextView goMeetTv;

        /**
         * Connection details are copied from the most recently bound ConModel; the go-meeting
         * click reads these fields at click time, so they follow whatever item the holder shows
         * then.
         */
        private String userName;
        private String userPwd;
        private String ip;
        private String port;
        private String roomId;

        public MyDoctorHolder(View itemView)

        {
            super(itemView);
            this.itemView = itemView;
            meetTitleTv = (TextView) itemView.findViewById(R.id.meetTitle_tv);
            meetTimeTv = (TextView) itemView.findViewById(R.id.meetTime_tv);
            meetDetailTv  = (TextView) itemView.findViewById(R.id.meetDetail_tv);
            goMeetTv = (TextView) itemView.findViewById(R.id.goMeet_tv);
        }

        public void bindData(final Context con, final ConModel conModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            userName = conModel.getUsername();
            userPwd = conModel.getPassword();
            ip = conModel.getIp();
            port = conModel.getPort();
            roomId = conModel.getConId();

            if(meetTitleTv != null){
                meetTitleTv.setText(conModel.getConsultationname());
            }
            if(meetTimeTv != null){
                // The time reads as start, " -- ", then end, for example "09:00 -- 10:00" for
                // those two values.
                meetTimeTv.setText(String.format("%s -- %s" , conModel.getStarttime() , conModel.getEndtime()));
            }
            meetDetailTv.setOnClickListener(v -> {
                ConsDetailActivity_.intent(con).conModel(conModel).start();
            });
            goMeetTv.setOnClickListener(v -> {
                Intent intent = new Intent(con, StartTheMiddleTierActivity.class);
                Bundle bundle = new Bundle();

               // The started activity gets the connection details only through this action string
               // and these bundle keys, so changing any of them changes what that activity is
               // handed.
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
}
