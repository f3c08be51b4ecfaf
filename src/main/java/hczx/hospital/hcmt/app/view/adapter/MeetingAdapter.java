/*
 * Lists LocalModel meeting rooms in a RecyclerView and opens StartTheMiddleTierActivity when a
 * room's layout_meet area is tapped. onBindViewHolder passes each record, the base class's context
 * and a click lambda to MyDoctorHolder.bindData. bindData shows the room name, copies the record's
 * user name, password, IP, port and room id into holder fields, and sets two click paths: the
 * whole item forwards to the adapter's OnItemClickListener, and layout_meet starts the session
 * with those values.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.LocalModel;

public class MeetingAdapter extends BaseRecyclerViewAdapter<MeetingAdapter.MyDoctorHolder,LocalModel> {

    public MeetingAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_meet, parent, false);
        return new MyDoctorHolder(view);
    }


    /**
     * item点击事件回调接口
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mOnItemClickListener = mListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorHolder holder, int position) {
        final LocalModel localModel = mDatas.get(position);
        holder.bindData(mContext.get(), localModel, (v)->{
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, localModel);
            }
        });
    }

    public static class MyDoctorHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView meetNameTv;
        /**
         * Connection values from the bound record, overwritten on every bind, so a recycled holder
         * launches with the record it currently shows.
         */
        private String userName;
        private String userPwd;
        private String ip;
        private String port;
        private String roomId;
        private LinearLayout layoutMeet;

        public MyDoctorHolder(View itemView) { //拿到item的所有控件对象
            super(itemView);
            this.itemView = itemView;
            meetNameTv = itemView.findViewById(R.id.meet_name_tv);
            // layoutMeet is used in bindData without a null check, so item_local_meet must define
            // layout_meet.
            layoutMeet = (LinearLayout) itemView.findViewById(R.id.layout_meet);
        }

        public void bindData(Context con, LocalModel localModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            userName = localModel.getUsername();
            userPwd = localModel.getPassword();
            ip = localModel.getIp();
            port = localModel.getPort();
            roomId = localModel.getRoomId();

            if (meetNameTv != null) {
                meetNameTv.setText(localModel.getRoomname());
            }

            // The lambda reads the holder fields when tapped instead of capturing localModel. The
            // intent carries the action "intent_app_action" and the extras userName, userPwd,
            // svrAddress, svrPort and roomId; renaming any key changes what the started activity
            // receives.
            layoutMeet.setOnClickListener(v->{
                Intent intent = new Intent(con, StartTheMiddleTierActivity.class);
                Bundle bundle = new Bundle();
                intent.setAction("intent_app_action");
                bundle.putString("userName", userName);
                bundle.putString("userPwd", userPwd);
                bundle.putString("svrAddress", ip);
                bundle.putString("svrPort", port);
                bundle.putString("roomId", roomId);
                intent.putExtras(bundle);
                // No FLAG_ACTIVITY_NEW_TASK is set, so con must be an Activity context for this
                // start to work.
                con.startActivity(intent);
            });
        }
    }

}
