/*
 * Hosts the custom reminder screen: a CustomWarnFragment in custom_frame, driven by a
 * CustomWarnPresenterImpl built on that fragment. A hint dialog appears when the screen opens
 * unless the menu preference equals "1". It can also be opened from the menu_custom_warn options
 * item. The dialog's checkbox writes that preference, so it decides whether the dialog shows on
 * later visits.
 */
package hczx.hospital.hcmt.app.view.customwarn;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.PrefUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * 自定义提醒
 */

@EActivity(R.layout.activity_custom_warn)
@OptionsMenu(R.menu.menu_alarm)
public class CustomWarnActivity extends BaseAppCompatActivity {

    CustomWarnContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // An existing fragment in custom_frame, for example after the activity is recreated, is
        // reused instead of adding a second one.
        CustomWarnFragment fragment = (CustomWarnFragment) getSupportFragmentManager().findFragmentById(R.id.custom_frame);
        if (fragment == null) {
            fragment = CustomWarnFragment_.builder().build();
            loadRootFragment(R.id.custom_frame, fragment);
        }
         // The dialog is skipped only when the stored value is exactly "1". An empty value or any
         // other value such as "0" shows it.
         if (!TextUtils.isEmpty(PrefUtils.loadMenu(this))) {
            if (!TextUtils.equals(PrefUtils.loadMenu(this), "1")) {
                menuDialog();
            }
        } else {
            menuDialog();
        }
        // The presenter is built on whichever fragment instance is actually in the frame, new or
        // reused.
        mPresenter = new CustomWarnPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.custom_title));
    }

    @OptionsItem(R.id.menu_custom_warn)
    void mWarn(){
        menuDialog();
    }

    /**
     * 自定义提醒对话框
     */
    private Dialog dialog;

    /**
     * Shows the hint dialog and keeps it in the dialog field, so onPause dismisses the most
     * recently shown one. The window is sized from the default display: on a 1080 by 1920 screen
     * it becomes 972 wide and 1152 high.
     */
    private void menuDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_menu_warn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        builder.setView(view);
        dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9);//宽度设置为屏幕的0.9
        p.height = (int) (d.getHeight() * 0.6);//高度设置为屏幕的0.6
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);

        CheckBox noWarn = (CheckBox) view.findViewById(R.id.item_menu_checkbox);
        TextView dialogCommint = (TextView) view.findViewById(R.id.item_menu_true);
        TextView hint = (TextView) view.findViewById(R.id.dialog_hint);
        hint.setText(getString(R.string.warn_custom_dialog));
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.dialog_hint_notice);
        ll.setVisibility(View.GONE);
        // The listener is cleared before the initial setChecked so restoring the state does not
        // write the preference back.
        noWarn.setOnCheckedChangeListener(null);
        // The checkbox starts unchecked for an empty value or "0" and checked for any other stored
        // value.
        if (!TextUtils.isEmpty(PrefUtils.loadMenu(this))) {
            if (TextUtils.equals(PrefUtils.loadMenu(this), "0")) {
                noWarn.setChecked(false);
            } else {
                noWarn.setChecked(true);
            }
        } else {
            noWarn.setChecked(false);
        }
        noWarn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking saves "1", which suppresses the automatic dialog on the next initViews.
                // Unchecking saves "0", which re-enables it.
                if (isChecked) {
                    PrefUtils.saveMenu(getApplication(), "1");
                } else {
                    PrefUtils.saveMenu(getApplication(), "0");
                }
            }
        });
        dialogCommint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onUserCanceledLogin() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed when the activity pauses. It is null until menuDialog has run at
        // least once.
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
