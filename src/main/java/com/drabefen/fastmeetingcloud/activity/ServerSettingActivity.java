/*
 * Screen where the user switches a custom server on or off, types an address and port, or picks
 * one from a history popup. It holds no settings logic: clicks, the back key and switch changes go
 * to the presenter, and the presenter pushes state back through the view methods (switch state,
 * field text, enable or disable, toasts, quit). onCreate keeps a fixed order: views are looked up,
 * listeners attached, then presenter.start(). The presenter field and one lazily built popup are
 * the only state shared across methods.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.contract.IServerSettingContract;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.presenter.ServerSettingPresenterImpl;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.view.ServerListPopWindow;

import java.util.List;

public class ServerSettingActivity extends BaseActivity implements IServerSettingContract.IServerSettingView,
        View.OnClickListener{

    ImageView backImageView;

    TextView titleTextView;

    SwitchCompat serverSettingSwitch;

    TextInputEditText serverAddressEditText;

    TextInputEditText serverPortEditText;

    RelativeLayout serverInputContainer;

    ImageView spinnerImageView;

    TextInputLayout serverAddressLayout;

    TextInputLayout serverPortLayout;

    private IServerSettingContract.IServerSettingPresenter presenter;

    private ServerListPopWindow serverListPopWindow;

    /**
     * Shared by both text fields, so the cast holds for every view it is attached to; it puts the
     * cursor at the end whenever focus is gained or lost.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            UiHelper.setEditTextSelectionToEnd((EditText)v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setScreenOrientation(this, R.layout.activity_server_setting);

        // The returned object is not kept. presenter.start() below needs the presenter field, and
        // only setPresenter assigns it; it also needs the views and the switch's listener.
        new ServerSettingPresenterImpl(this);

        initViews();
        initValues();
        initListeners();
        presenter.start();
    }



    @Override
    protected void initViews() {
        backImageView = (ImageView) findViewById(R.id.back_imageview);
        titleTextView = (TextView) findViewById(R.id.tv_title_textview);
        serverSettingSwitch = (SwitchCompat) findViewById(R.id.server_setting_switch);
        serverAddressEditText = (TextInputEditText) findViewById(R.id.server_address_edittext);
        serverPortEditText = (TextInputEditText) findViewById(R.id.server_port_edittext);
        serverInputContainer = (RelativeLayout) findViewById(R.id.server_input_container);
        spinnerImageView = (ImageView) findViewById(R.id.spinner_imageview);
        serverAddressLayout = (TextInputLayout) findViewById(R.id.server_address_layout);
        serverPortLayout = (TextInputLayout) findViewById(R.id.server_port_layout);
        titleTextView.setText(R.string.setting);
        // No listener is attached yet at this point, so this initial disabling never reaches the
        // presenter.
        if (!serverSettingSwitch.isChecked()) {
            setServerPortDisable();
            setServerAddressDisable();
            spinnerImageView.setEnabled(false);
        }
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListeners() {
        // Attached only after initViews, so the initial state set there is not reported; later
        // changes, including ones from setServerSwitchButtonState, are.
        setSwitchCheckedChangeListener();
        spinnerImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        serverAddressEditText.setOnFocusChangeListener(mFocusChangeListener);
        serverPortEditText.setOnFocusChangeListener(mFocusChangeListener);
    }

    @Override
    public void setPresenter(IServerSettingContract.IServerSettingPresenter iServerSettingPresenter) {
        this.presenter = iServerSettingPresenter;
    }

    @Override
    public void setServerSwitchButtonState(boolean on) {
        // setChecked is called only on a real change, which then fires the checked-change listener
        // and so presenter.onSwitchClick with the new value.
        if (serverSettingSwitch.isChecked() != on) {
            serverSettingSwitch.setChecked(on);
        }
    }

    @Override
    public void setServerAddress(String serverAddress) {
        serverAddressEditText.setText(serverAddress);

        // 输入框有焦点时，将光标移到末尾
        if (serverAddressEditText.isFocused()) {
            serverAddressEditText.setSelection(serverAddress.length());
        }
    }

    @Override
    public void setServerPort(String serverPort) {
        serverPortEditText.setText(serverPort);
    }

    @Override
    public void quitServerSetting() {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        SystemUtils.hideSoftInput(this, serverAddressEditText);
        finish();
    }

    @Override
    public void showServerList(List<ServerParam> serverList) {
        SystemUtils.hideSoftInput(this, serverAddressEditText);


        // The popup is built on first use and anchored to the address layout.
        getServerListPopWindow().showAtTopLeftWithTargetView(serverList);
    }

    @Override
    public void hideServerList() {
        // Safe to call before the popup was ever built; onDestroy relies on this to dismiss it
        // before the activity goes away.
        if (serverListPopWindow != null && serverListPopWindow.isShowing()) {
            serverListPopWindow.dismiss();
        }
    }

    @Override
    public void showServerSettingIllegal() {
        ToastUtils.shortToast(R.string.server_setting_illegal);
    }

    @Override
    public void setServerInputAndSoftInputDisable() {
        setServerAddressDisable();
        setServerPortDisable();
        spinnerImageView.setEnabled(false);
        SystemUtils.hideSoftInput(this, serverAddressEditText);
    }

    @Override
    public void setServerInputAndSoftInputEnable() {
        serverAddressEditText.setEnabled(true);
        serverPortEditText.setEnabled(true);
        spinnerImageView.setEnabled(true);
        // setEnabled alone does not undo the setFocusableInTouchMode(false) applied by the disable
        // helpers, so both are restored here.
        serverAddressEditText.setFocusableInTouchMode(true);
        serverPortEditText.setFocusableInTouchMode(true);
        // Focus is moved first so the soft keyboard opens for the address field.
        serverAddressEditText.requestFocus();
        SystemUtils.showSoftInput(this, serverAddressEditText);
    }

    @Override
    public String getCurAddress() {
        // Raw field text, not trimmed and possibly empty; checking it is left to the caller.
        return serverAddressEditText.getText().toString();
    }

    @Override
    public String getCurPort() {
        return serverPortEditText.getText().toString();
    }

    @Override
    public void showServerHistoryListEmpty() {
        ToastUtils.shortToast(R.string.no_server_history_list_empty);
    }

    @Override
    public void onClick(View v) {
        // Only the spinner and back arrow register this listener, so other ids are ignored.
        switch (v.getId()) {
            case R.id.spinner_imageview:
                presenter.onSpinnerClick();
                break;

            case R.id.back_imageview:
                onBack();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back arrow; the activity does not finish
        // here but only when quitServerSetting is called.
        onBack();
    }

    @Override
    protected void onDestroy() {
        hideServerList();
        super.onDestroy();
    }

    private void setServerAddressDisable() {
        serverAddressEditText.setEnabled(false);
        serverAddressEditText.setFocusableInTouchMode(false);
        // Clearing focus on the layout also drops focus from the field inside it.
        serverAddressLayout.clearFocus();
    }

    private void setServerPortDisable() {
        serverPortEditText.setEnabled(false);
        serverPortEditText.setFocusableInTouchMode(false);
        serverPortLayout.clearFocus();
    }

    private void onBack() {
        // The presenter receives the current switch state, so it can decide on leaving with or
        // without the custom server.
        presenter.onBack(serverSettingSwitch.isChecked());
    }

    private void setSwitchCheckedChangeListener() {
        serverSettingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for user taps and for programmatic changes alike.
                presenter.onSwitchClick(isChecked);
            }
        });
    }

    private ServerListPopWindow getServerListPopWindow() {
        if (serverListPopWindow == null) {
            serverListPopWindow = new ServerListPopWindow(this, serverAddressLayout);

            // The listener is set once, when the popup is created, and reused for every later
            // show.
            serverListPopWindow.setServerListItemClickListener(new ServerListListener());

        }
        return serverListPopWindow;
    }

    private class ServerListListener implements ServerListPopWindow.ServerListClickListener {

        @Override
        public void onServerListItemClick(String address, String port) {
            // A picked entry fills both fields directly, without going through the presenter.
            serverAddressEditText.setText(address);
            serverPortEditText.setText(port);
            UiHelper.setEditTextSelectionToEnd(serverAddressEditText);
        }

        @Override
        public void onDeleteButtonClick(ServerParam server) {
            // Removing a history entry is left to the presenter.
            presenter.onServerListDeleteClick(server);
        }
    }
}
