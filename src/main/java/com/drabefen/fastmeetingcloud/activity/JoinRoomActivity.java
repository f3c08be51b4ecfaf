/*
 * Shows a form for joining a meeting by room number and nickname. The form starts with the saved
 * values and validates input as the user types, in the same way as the start screen. On join it
 * launches LoadingActivity with its own action and finishes itself. The entered values are then
 * saved through LoginHelper. The back button and the back key both close the screen with the same
 * exit animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.InputUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.wbtech.ums.UmsAgent;

/**
 * Extends LinkEnterFinishActivity and handles its own clicks through the View.OnClickListener it
 * implements.
 */
public class JoinRoomActivity extends LinkEnterFinishActivity implements View.OnClickListener {
	private final String TAG = JoinRoomActivity.class.getSimpleName();
    
    private Button btnBack, btnJoinMeeting;
    private TextInputEditText edtTxtRoomId, edtTxtNickname;
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_join_room);

		HstActivityManager.getInstance().addActivity(this);
        
        initView();
        initData();
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();		
		HstActivityManager.getInstance().finishActivity(this);


	}

    private void initView() {
    	btnBack = (Button) findViewById(R.id.btn_back);
    	btnJoinMeeting = (Button) findViewById(R.id.btn_join_meeting);
        edtTxtRoomId = (TextInputEditText) findViewById(R.id.edtTxt_room_id);
        edtTxtNickname = (TextInputEditText) findViewById(R.id.nick_name_edittext);
        // The nickname limit is 20 characters in FM server mode and 63 otherwise, and is set once
        // when the view is created.
        if (ServerManager.getInstance().isCurFMServer()) {
            edtTxtNickname.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        } else {
            edtTxtNickname.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(63)
            });
        }

    }

    private void initData() {
    	btnBack.setOnClickListener(this);
    	btnJoinMeeting.setOnClickListener(this);
        edtTxtRoomId.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(editTextWatcher);
        // Listeners are attached before setRoomIdAndNickNameText, so the restored text runs the
        // watcher and sets the join button state.
        edtTxtNickname.addTextChangedListener(new DropTextWatcher(edtTxtNickname));
        edtTxtRoomId.setOnFocusChangeListener(mFocusChangeListener);
        edtTxtNickname.setOnFocusChangeListener(mFocusChangeListener);
        // edtTxtRoomId、edtTxtNickname要在监听之后的
        setRoomIdAndNickNameText();
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
			break;
			
		case R.id.btn_join_meeting:
            UmsAgent.onEvent(this, "meeting_join_ok");

            // Hides the soft keyboard through the clicked button before leaving the screen.
            SystemUtils.hideSoftInput(this, v);

			startJoinMeeting();
            // Runs after startJoinMeeting, and runs even when the join was refused for lack of a
            // network or an empty field. finish() only schedules the close, so this line still
            // executes.
            saveJoinInfo(edtTxtNickname.getText().toString(), edtTxtRoomId.getText().toString());
			break;
			
		default:
			break;
		}
	}
    private void setRoomIdAndNickNameText() {
        // Index 0 is the room number and index 1 the nickname; only the room field's cursor is
        // moved to the end here, and the focus listener does the same for the nickname when it
        // gains focus.
        String[] roomIdAndNickName = LoginHelper.getRoomNumAndNickname();
        edtTxtNickname.setText(roomIdAndNickName[1]);
        edtTxtRoomId.setText(roomIdAndNickName[0]);
        UiHelper.setEditTextSelectionToEnd(edtTxtRoomId);
    }
	/**
	 * 开启加入会议界面
	 */
	private void startJoinMeeting() {

        // Unlike the start screen, this checks the network before reading the fields, and it saves
        // nothing itself.
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(getString(R.string.netError));
        } else {
            String roomId = edtTxtRoomId.getText().toString();
            String nickname = edtTxtNickname.getText().toString();
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            if (TextUtils.isEmpty(nickname)) {
                return;
            }
            Intent intent = new Intent(JoinRoomActivity.this, LoadingActivity.class);
            intent.putExtra("roomId", roomId);
            intent.putExtra("nickname", nickname);
            intent.setAction("INTENT_ACTION_ROOM_LIST_JOIN_MEETING");
            // Started without a result and followed by finish(), so this screen does not come back
            // after the loading screen.
            startActivity(intent);
            finish();
        }
    }

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isOK = true;
            // Same rule as the start screen: at least 5 room characters and a nickname that is
            // neither empty nor reported as all spaces. For example, "12345" with "Ann" enables
            // the button.
            if (edtTxtRoomId.length() < 5) {
                isOK = false;
            }
            if (edtTxtNickname.length() < 1
                    || InputUtil.isAllSpace(edtTxtNickname.getText().toString())) {
                isOK = false;
            }

            if (isOK) {
                btnJoinMeeting.setEnabled(true);
            } else {
                btnJoinMeeting.setEnabled(false);
            }
        }
    };

    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            UiHelper.setEditTextSelectionToEnd((EditText) v);

        }
    };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isDown = false;
        // Only the first back-key event is handled, with the same animation as the back button;
        // repeats from a held key and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		isDown = true;
    		finish();
    		overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
        } else {
        	isDown = super.onKeyDown(keyCode, event);
        }
        return isDown;
    }

    private void saveJoinInfo(String nickname, String roomID) {
        // Null values become empty strings before saving. The parameters arrive as (nickname,
        // roomID) and are passed on in LoginHelper's (room, nickname) order.
        nickname = (null == nickname ? "" : nickname);
        roomID = (null == roomID ? "" : roomID);
        LoginHelper.saveRoomNumAndNickname(roomID, nickname);
    }
}
