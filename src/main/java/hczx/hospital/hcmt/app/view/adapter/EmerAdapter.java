/*
 * Shows a list of emergency meetings in a RecyclerView, one row per EmergencyModel taken from the
 * base adapter's mDatas. onCreateViewHolder inflates each row and onBindViewHolder hands the row's
 * model and a click callback to MyDoctorHolder.bindData. That method fills the title and time text
 * and wires two buttons: one opens the detail screen and one starts the meeting activity. The
 * meeting values are copied from the model into holder fields on every bind and read back only
 * when the button is tapped.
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
import hczx.hospital.hcmt.app.data.models.EmergencyModel;
import hczx.hospital.hcmt.app.view.emerdetail.EmerDetailActivity_;

public class EmerAdapter extends BaseRecyclerViewAdapter<EmerAdapter.MyDoctorHolder, EmergencyModel> {

    /**
     * Optional callback for taps on a whole row; while it is null, a row tap does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public EmerAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        MyDoctorHolder holder = new MyDoctorHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorHolder holder, int position) {
        final EmergencyModel emergencyModel = mDatas.get(position);

        // A new click lambda is built on every bind, so it always reports the position and model
        // of the current bind, not those of an older item the recycled holder once showed.
        holder.bindData(mContext.get(), emergencyModel, v -> {
            if (null != mOnItemClickListener) {
                // The view argument is always passed as null, so a listener must not depend on it.
                mOnItemClickListener.onItemClick(null, position, emergencyModel);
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
         * These fields are overwritten on each bindData call; because the goMeet lambda reads them
         * at tap time, a recycled holder always joins the meeting of the item it last bound.
         */
        private String userName ;
        private String userPwd ;
        private String ip ;
        private String port ;
        private String roomId ;

        public MyDoctorHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            meetTitleTv = (TextView) itemView.findViewById(R.id.meetTitle_tv);
            meetTimeTv = (TextView) itemView.findViewById(R.id.meetTime_tv);
            meetDetailTv = (TextView) itemView.findViewById(R.id.meetDetail_tv);
            goMeetTv = (TextView) itemView.findViewById(R.id.goMeet_tv);
        }

        public void bindData(Context con, EmergencyModel emergencyModel, View.OnClickListener onClickListener) {

            // The row's click handler is replaced on every bind, so taps never reach a handler set
            // for an earlier position.
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            userName = emergencyModel.getUsername();
            userPwd = emergencyModel.getPassword();
            ip = emergencyModel.getIp();
            port = emergencyModel.getPort();
            roomId = emergencyModel.getEmerId();

            // Title and time views are null-checked, so a layout without those ids only skips the
            // text; meetDetailTv and goMeetTv are used without a check.
            if(null != meetTitleTv){
                meetTitleTv.setText(emergencyModel.getEmergencyname());
            }
            if (null != meetTimeTv) {
                // Start and end are joined by a literal " -- ", for example a start of 09:00 and
                // an end of 10:00 shows "09:00 -- 10:00".
                meetTimeTv.setText(String.format("%s -- %s", emergencyModel.getStarttime(), emergencyModel.getEndtime()));
            }

            // Opens EmerDetailActivity_ with the whole model attached to the intent.
            meetDetailTv.setOnClickListener((View v) ->{
                EmerDetailActivity_.intent(con).emergencyModel(emergencyModel).start();
            });

            // Join the meeting through the meeting SDK using this item's server and credentials
            goMeetTv.setOnClickListener(v -> {
                Intent intent = new Intent(con, StartTheMiddleTierActivity.class);
                Bundle bundle = new Bundle();
                // The custom action string and the bundle keys below are what
                // StartTheMiddleTierActivity receives; renaming any of them changes what that
                // activity is sent.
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
