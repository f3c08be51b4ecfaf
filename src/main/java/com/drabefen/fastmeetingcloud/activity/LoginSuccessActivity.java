/*
 * Shows a screen after login that offers to bind an account or register a new one. Binding opens
 * BindingActivity and closes this screen. Registering shows a tip dialog that is created once in
 * initData and reused on later clicks. The back button and the back key both close the screen
 * through finishSelf, and each choice is reported as an analytics event.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.RegisterTipDialog;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.wbtech.ums.UmsAgent;

public class LoginSuccessActivity extends AppCompatActivity implements View.OnClickListener {
	private Button btnBack, btnBinding, btnRegister;

	/**
	 * Created once in initData and reused by each register click.
	 */
	private RegisterTipDialog registerTipDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceUtil.setSceernOrient(this, R.layout.activity_login_success);
		
		HstActivityManager.getInstance().addActivity(this);
        
        initView();
        initData();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		HstActivityManager.getInstance().finishActivity(this);
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isDown = false;
		// Only the first back-key event closes the screen; repeats from a held key and all other
		// keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			isDown = true;
			finishSelf();
		} else {
			isDown = super.onKeyDown(keyCode, event);
		}
		return isDown;
	}
	
	private void initView() {
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBinding = (Button) findViewById(R.id.btn_binding);
		btnRegister = (Button) findViewById(R.id.btn_register);
	}

	private void initData() {
		btnBack.setOnClickListener(this);
		btnBinding.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		registerTipDialog = new RegisterTipDialog(this, R.style.inputRoomPasswordDialog);
		// 统计
		UmsAgent.onEvent(this, "bind_choose_load");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finishSelf();
			break;
			
		case R.id.btn_binding:
			// 统计
			UmsAgent.onEvent(this, "bind_choose_bind");
			// Records the event before leaving, since startBindingActivity finishes this screen.
			startBindingActivity();
			break;
		case R.id.btn_register:
			// 统计
			UmsAgent.onEvent(this, "bind_choose_register");
			registerTipDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shared by the back button and the back key so both use the same exit animation.
	 */
	private void finishSelf(){
		finish();
		overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
	}
	
	private void startBindingActivity() {
		Intent intent = new Intent(this, BindingActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
		// Finishes after starting BindingActivity, so going back from binding does not return to
		// this screen.
		finish();
	}
}
