/*
 * Full-screen dialog showing the meeting name and id, the local user's role and the live online
 * user count, read from the MeetingModel and UserModel singletons. Name, id and role are filled
 * once at construction. The count is refreshed on each show and kept current by a UserModel
 * listener that is added in show and removed in dismiss.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;

public class MeetingInfoDialog extends FullScreenWithStateBarDialog implements View.OnClickListener {
    private static final String TAG = "MeetingInfoDialog";

    ImageView backImageView;
    TextView titleTextView;
    TextView meetingNameTextView;
    TextView meetingIdTextView;
    TextView onlineUserNumTextView;
    TextView myRoleTextView;
    private UserNumberListener listener;

    /**
     * initViews, initValues and initListener run in that order, so the listener object exists
     * before any show can register it.
     */
    public MeetingInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_meeting_info);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        backImageView = (ImageView) findViewById(R.id.back_imageview);
        meetingNameTextView = (TextView) findViewById(R.id.meeting_name_textview);
        meetingIdTextView = (TextView) findViewById(R.id.meeting_id_textview);
        onlineUserNumTextView = (TextView) findViewById(R.id.online_user_num_textview);
        myRoleTextView = (TextView) findViewById(R.id.my_role_textview);
        titleTextView = (TextView) findViewById(R.id.tv_title_textview);

        // Name and id are read only here; show does not refresh them.
        meetingNameTextView.setText(MeetingModel.getInstance().getMeetingName());
        meetingIdTextView.setText(String.valueOf(MeetingModel.getInstance().getMeetingId()));
        titleTextView.setText(R.string.meeting_info);

        setOnlineUserNumber(UserModel.getInstance().getOnlineUserNumber());
        initRoleTextView();
    }

    @Override
    protected void initValues() {
        listener = new UserNumberListener();
    }

    @Override
    protected void initListener() {
        backImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_imageview) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The count is reloaded before registering, which covers changes made while the dialog was
        // hidden and the listener was detached.
        setOnlineUserNumber(UserModel.getInstance().getOnlineUserNumber());
        UserModel.getInstance().addUserStateChangedListener(listener);
        super.show();
    }

    @Override
    public void dismiss() {
        LogUtil.i(TAG , "meeting info dialog dismiss");
        // Unregistering here means no count updates arrive after the dialog closes.
        UserModel.getInstance().removeUserStateChangedListener(listener);
        super.dismiss();
    }

    private void initRoleTextView() {
        int roleResId;
        final BaseUser userInfo = UserModel.getInstance().getLocalUser();
        // Listener is checked first, then attender; any other user falls through to roletype3.
        if (userInfo.isListener()) {
            roleResId = R.string.metting_roletype1;
        } else if (userInfo.isAttender()) {
            roleResId = R.string.metting_roletype2;
        } else {
            roleResId = R.string.metting_roletype3;
        }
        myRoleTextView.setText(getContext().getString(roleResId));
    }

    private void setOnlineUserNumber(int number) {
        onlineUserNumTextView.setText(String.valueOf(number));
    }

    private class UserNumberListener extends UserModel.SimpleUserStateChangedListener {

        /**
         * UserModel calls this with the new total while the listener is registered.
         */
        @Override
        public void onMeetingUserNumberChanged(int userNumber) {
            setOnlineUserNumber(userNumber);
        }
    }
}
