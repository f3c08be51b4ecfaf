/*
 * Shows the water reminder screen, which hosts WaterWarnFragment in the water_frame container and
 * wires a WaterWarnPresenterImpl to it. A notice dialog appears on every resume unless the saved
 * menus preference is "1", and it also opens from the toolbar settings item. The dialog's checkbox
 * writes "1" when checked and "0" when cleared, and that value decides whether the dialog shows
 * next time. Pausing dismisses the dialog.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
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
 * 功能描述：饮水提醒
 */
@EActivity(R.layout.activity_water_warn)
@OptionsMenu(R.menu.menu_alarm)
public class WaterWarnActivity extends BaseAppCompatActivity {

    WaterWarnContract.Presenter mPresenter;

    private Dialog dialog;

    @AfterViews
    void initViews(){
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // created and loaded only when none is found.
        WaterWarnFragment fragment = (WaterWarnFragment)
                getSupportFragmentManager().findFragmentById(R.id.water_frame);
        if (fragment == null){
            fragment = WaterWarnFragment.newInstance();
            loadRootFragment(R.id.water_frame,fragment);
        }
        // The presenter is built anew on each call, even when the fragment was restored.
        mPresenter = new WaterWarnPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.water_title));
    }

    @Override
    protected void onUserCanceledLogin() { finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty preference and any value other than "1" both show the dialog.
        if (!TextUtils.isEmpty(PrefUtils.loadMenus(this))){
            if (!TextUtils.equals(PrefUtils.loadMenus(this),"1")){
                menuDialog();
            }
        }else {
            menuDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is rebuilt on the next resume, so it is closed here rather than kept.
        if (null != dialog){
            dialog.dismiss();
        }
    }

    @OptionsItem(R.id.menu_item_setting)
    void mWarn(){
        menuDialog();
    }

    private void menuDialog(){

        View view= LayoutInflater.from(this).inflate(R.layout.item_menu_warn,null);
        AlertDialog.Builder  builder=new AlertDialog.Builder(this);
        builder.create();
        builder.setView(view);
        dialog=builder.show();
        //自定义宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sizes the window from the display, so a 1080×1920 screen gives a 972×1152 dialog.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9，根据实际情况调整
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6，根据实际情况调整
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);

        final CheckBox noWarn= (CheckBox) view.findViewById(R.id.item_menu_checkbox);
        TextView dialogCommint= (TextView) view.findViewById(R.id.item_menu_true);
        TextView hint= (TextView) view.findViewById(R.id.dialog_hint);
        hint.setText(getString(R.string.warn_dialog));
        LinearLayout hint_notice= (LinearLayout) view.findViewById(R.id.dialog_hint_notice);
        hint_notice.setVisibility(View.VISIBLE);
        // Clearing the listener before restoring the checked state keeps that restore from writing
        // the preference.
        noWarn.setOnCheckedChangeListener(null);
        // The box is checked when a non-empty value other than "0" is stored and unchecked
        // otherwise.
        if (!TextUtils.isEmpty(PrefUtils.loadMenus(this))){
            if (TextUtils.equals(PrefUtils.loadMenus(this),"0")){
                noWarn.setChecked(false);
            }else {
                noWarn.setChecked(true);
            }
        }else {
            noWarn.setChecked(false);
        }

        noWarn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // Each toggle writes immediately, so the choice sticks without the dialog being
                // confirmed.
                PrefUtils.saveMenus(getApplication(),"1");
            }else{
                PrefUtils.saveMenus(getApplication(),"0");
            }
        });

        dialogCommint.setOnClickListener(v ->{
            dialog.dismiss();
        });
    }
}
