/*
 * Shows the account's rooms and the settings as two fragments in one container, switched by a
 * radio group, plus a button to the join screen. The back key asks for confirmation through a
 * SureDialog; confirming calls exitRoomList(true), which hands the logout to the room list
 * fragment. The activity registers with HstActivityManager in onCreate and calls its
 * finishActivity in onDestroy, so the two calls pair.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.fragment.PrivateRoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.SettingFragment;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;

/**
 * After an account login: the account's rooms and the settings, as two tabs, and joining a room by
 * its id. Leaving it logs the account out.
 */
public class RoomListActivity extends AppCompatActivity {
    private PrivateRoomListFragment roomListFragment;
    private SettingFragment settingFragment;
    private SureDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_room_list);
        HstActivityManager.getInstance().addActivity(this);

        roomListFragment = new PrivateRoomListFragment();
        settingFragment = new SettingFragment();
        // Both fragments are added at once and the settings one is hidden. Switching tabs then
        // only shows and hides them, so neither is rebuilt or loses its state.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_room_list_content, roomListFragment)
                .add(R.id.fl_room_list_content, settingFragment)
                .hide(settingFragment)
                .commit();

        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rg_room_list_tab);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the room list button shows the settings tab.
                if (checkedId == R.id.rb_room_list) {
                    showTab(roomListFragment, settingFragment);
                } else {
                    showTab(settingFragment, roomListFragment);
                }
            }
        });

        findViewById(R.id.btn_join_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RoomListActivity.this, JoinRoomActivity.class));
            }
        });

        // Built once here and reused by every back press; confirming it always means logout.
        exitDialog = new SureDialog(this, R.style.inputRoomPasswordDialog);
        exitDialog.setMessage(getString(R.string.make_sure_logout));
        exitDialog.setClickListener(new SureDialog.ClickListener() {
            @Override
            public void sure(SureDialog dialog) {
                exitRoomList(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press opens the dialog. Repeats from a held key, and every
        // other key, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitRoomListDialog();
            // Consuming the key keeps the activity open until the user confirms.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showExitRoomListDialog() {
        exitDialog.show();
    }

    /**
     * Leaves the list; with logout the account is logged out first and the list closes when that
     * is done.
     */
    public void exitRoomList(boolean logout) {
        if (logout) {
            roomListFragment.exit();
        } else {
            finishWithAnimation();
        }
    }

    /**
     * Closes with the same slide animation pair that the feedback screen uses.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * Shows one fragment and hides the other in a single transaction, so the container never
     * displays both.
     */
    private void showTab(Fragment shown, Fragment hidden) {
        getFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    /**
     * A room list that logs its account out when the list is left.
     */
    public interface ExitRoomListListener {
        void exit();
    }
}
