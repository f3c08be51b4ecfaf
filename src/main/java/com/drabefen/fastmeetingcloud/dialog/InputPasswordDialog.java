/*
 * Asks for a room password in a dialog that caps input at 16 characters when ServerManager reports
 * the current FM server and 64 otherwise. Both buttons dismiss first and then call the single
 * ButtonCallback, with okOnClick receiving the typed text; the back key also reports a cancel.
 * Each edit re-evaluates the OK button and clears any error that setError placed on the layout.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.LogUtil;

public class InputPasswordDialog extends Dialog implements TextWatcher {
    private final String TAG = "InputPasswordDialog";
    private Activity activity;
    private ButtonCallback buttonCallback;
    private TextInputLayout tilPassword;
    private TextInputEditText edtTxtPassword;
    private Button btnCancle;
    private Button btnOK;

    public InputPasswordDialog(Activity context) {
        super(context);
        activity = context;
    }

    public InputPasswordDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_room_password);

        initView();
        initData();
    }

    private void initView() {
        tilPassword = (TextInputLayout) findViewById(R.id.til_room_password);
        edtTxtPassword = (TextInputEditText) findViewById(R.id.edtTxt_room_password);
        btnCancle = (Button) findViewById(R.id.btn_cancle);
        btnOK = (Button) findViewById(R.id.btn_ok);

        // The limit is chosen once, when the view is created. For example, pasting 20 characters
        // on an FM server keeps only the first 16.
        if (ServerManager.getInstance().isCurFMServer()) {
            edtTxtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        } else {
            edtTxtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        }
    }

    private void initData() {
        // Blocks closing by an outside tap, which would skip the callback; the buttons and the
        // back key remain as close paths that report to it.
        setCanceledOnTouchOutside(false);
        btnCancle.setOnClickListener(buttonClickListener);
        btnOK.setOnClickListener(buttonClickListener);
        edtTxtPassword.addTextChangedListener(this);
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_cancle) {
                dismiss();
                if (buttonCallback != null) {
                    buttonCallback.cancelOnClick();
                }
            } else if (id == R.id.btn_ok) {
                // The text is still readable after dismiss() because dismissing hides the window
                // but leaves the EditText content in place.
                dismiss();
                if (buttonCallback != null) {
                    String password = edtTxtPassword.getText().toString();
                    buttonCallback.okOnClick(password);
                }
            }
        }
    };

    public void addButtonCallback(ButtonCallback callback) {
        buttonCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.i(TAG, "beforeTextChanged()");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i(TAG, "onTextChanged()");
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.i(TAG, "afterTextChanged()");
        // Enables OK once at least one character is present; until the first edit, the button
        // keeps the state the layout gives it.
        btnOK.setEnabled(edtTxtPassword.length() >= 1);
        // Any error shown by setError disappears as soon as the user edits, so the caller must set
        // it again after the next failed attempt.
        tilPassword.setError(null);
    }

    public void setError(String errorText) {
        tilPassword.setError(errorText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() cancels the dialog, and then cancelOnClick is reported just as the
        // cancel button does.
        if (buttonCallback != null) {
            buttonCallback.cancelOnClick();
        }
    }

    public interface ButtonCallback {
        void cancelOnClick();

        void okOnClick(String password);
    }

}
