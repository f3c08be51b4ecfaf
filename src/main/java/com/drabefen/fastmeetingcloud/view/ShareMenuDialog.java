/*
 * Bottom-anchored dialog offering four share actions: a new whiteboard, a document, a picture from
 * the album, or a camera photo. Any tap first closes the dialog, then checks whether the
 * whiteboard manager reports it is full; if so, no action runs. Otherwise the whiteboard is opened
 * directly, and each of the other three buttons posts an EventBus event with its own code. Picture
 * and photo are refused when memory is low, and photo also needs an SD card. Showing the dialog
 * and each accepted choice are recorded as analytics events.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.fastmeetingcloud.util.MemoryUtils;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 文档 相片 拍照 三个按钮选择
 *
 */
public class ShareMenuDialog extends BaseDialog implements View.OnClickListener {
	private Button btnNewWhiteBoard;

    private Button btnDoc;

    private Button btnPicture;

    private Button btnPhoto;

	public ShareMenuDialog(Activity context) {
		super(context);
		// The content view is set in the constructor, so it is in place when onCreate runs
		// initViews and looks the buttons up.
		setContentView(R.layout.popup_share_menu);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initValues();
		initListener();
	}

    @Override
	protected void initViews() {
        btnNewWhiteBoard = (Button) findViewById(R.id.btn_null_white_board);
        btnDoc = (Button) findViewById(R.id.btn_doc);
        btnPicture = (Button) findViewById(R.id.btn_picture);
        btnPhoto = (Button) findViewById(R.id.btn_photo);
		// Pins the window to the bottom edge at full screen width, with height fitted to the
		// buttons.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void initValues() {
	}

	@Override
	protected void initListener() {
        btnNewWhiteBoard.setOnClickListener(this);
        btnDoc.setOnClickListener(this);
        btnPicture.setOnClickListener(this);
        btnPhoto.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		// The load event is recorded after super.show() returns.
		UmsAgent.onEvent(getContext(), "share_menu_load");
	}
    @Override
    public void onClick(View v) {
        // Dismisses before any check, so the dialog closes even when the action is then refused.
        dismiss();

        // 超过最大数量，不能共享
        if (WhiteBoardManager.isFull()) {
            // When full, posts an event with code 210 and shows a toast, whichever button was
            // pressed.
            EventBus.getDefault().post(new BaseDto(210));
            ToastUtils.shortToast(R.string.white_board_number_tips);
            // 阻止的情况下直接返回
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_null_white_board) {
            UmsAgent.onEvent(getContext(), "share_menu_whiteboard");
            // The whiteboard is opened directly through the model singleton; the other choices
            // only post an event code for another component to act on.
            WhiteBoardModel.getInstance().openWb();
        } else if (id == R.id.btn_doc) {
            UmsAgent.onEvent(getContext(), "share_menu_doc");
            EventBus.getDefault().post(new BaseDto(203));
        } else if (id == R.id.btn_picture) {
            // Low memory blocks the album choice with a toast, and no event is posted.
            if (MemoryUtils.isLowMemory(getContext())) {
                ToastUtils.shortToast(getContext(),getContext().getString(R.string.is_low_memory_can_not_start_album));
            } else {
                UmsAgent.onEvent(getContext(), "share_menu_pic");
                EventBus.getDefault().post(new BaseDto(204));
            }
        } else if (id == R.id.btn_photo) {
            // The photo choice needs an SD card first, then enough memory; either failure shows a
            // toast and posts nothing.
            if (!SDUtils.isExistSD()) {
                ToastUtils.shortToast(getContext(), R.string.no_sd_card);
                return;
            }
            if (MemoryUtils.isLowMemory(getContext())) {
                ToastUtils.shortToast(getContext(),getContext().getString(R.string.is_low_memory_can_not_start_camera));
            } else {
                UmsAgent.onEvent(getContext(), "share_menu_takephoto");
                EventBus.getDefault().post(new BaseDto(212));
            }
        }
    }
}
