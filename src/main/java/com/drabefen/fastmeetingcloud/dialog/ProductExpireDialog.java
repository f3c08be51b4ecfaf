/*
 * Builds an expiry notice whose content view is inflated in the constructor but attached to the
 * window only after super.show(), replacing the layout the AlertDialog installs while it is shown.
 * Back presses and outside taps cannot cancel it. The call button opens the phone route with the
 * purchase-number string resource and then dismisses; the acknowledge button only dismisses.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.UiHelper;

public class ProductExpireDialog extends AlertDialog implements View.OnClickListener {
    private static final String TAG = "ProductExpireDialog";
    private Context context;
    private View dialogView;
    private TextView tvContent;
    private Button btnCall;
    private Button btnKnow;

    public ProductExpireDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_product_expires, null);
        tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        btnCall = (Button) dialogView.findViewById(R.id.btn_call);
        btnKnow = (Button) dialogView.findViewById(R.id.btn_know);
    }

    private void initData() {
        btnCall.setOnClickListener(this);
        btnKnow.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_call) {
            String phoneNumber = context.getString(R.string.buyPhoneNumber);
            UiHelper.turnToPhone(context, phoneNumber);
            dismiss();
        } else if (id == R.id.btn_know) {
            dismiss();
        }
    }

    public void setContent(String content) {
        // Null or empty content keeps the layout's default text; unlike DoubleBtnDialog, this
        // works before show() because the view already exists from the constructor.
        if(!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @Override
    public void show() {
        super.show();
        if (dialogView != null) {
            Window window = getWindow();
            window.setContentView(dialogView);
        }
    }

}
