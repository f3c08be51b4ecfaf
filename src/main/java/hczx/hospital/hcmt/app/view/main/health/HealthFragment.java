/*
 * Health-warning tab with three entries. Two of them (water warning and custom warning) need a
 * logged-in user, and the third opens the health tools directly. A tap on a protected entry
 * records the choice in type and asks the presenter to renew the login. When the answer returns
 * through refreshHealthSuccess, a judge value shows a dialog that leads to login; otherwise the
 * chosen warning screen opens. Because onResume clears type, only a reply that follows a tap in
 * the current resume leads anywhere.
 */
package hczx.hospital.hcmt.app.view.main.health;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.customwarn.CustomWarnActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.tool.HealthToolActivity_;
import hczx.hospital.hcmt.app.view.waterwarn.WaterWarnActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/** 健康预警
 *
 */
@EFragment(R.layout.fragment_health_warn)
public class HealthFragment extends BaseFragment implements HealthContract.View{
    HealthContract.Presenter mPresenter;
    @ViewById(R.id.toolbar_title_health)
    TextView mTitle;
    /**
     * Pending target: "8" for water warning, "9" for custom warning, and null when nothing has
     * been tapped.
     */
    private String type;

    @AfterViews
    void initViews(){

    }

    @Click(R.id.mWaterLay)
    void mWaterClick(){
        // The user is sent to login only when both stored tokens are empty; if either one is
        // present, the request goes ahead.
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(HealthFragment.this).start();
        } else {
            // Set before the request so that the reply knows which screen to open.
            type = "8";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }
    @Click(R.id.mClockLay)
    void mClockClick(){
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(HealthFragment.this).start();
        } else {
            type ="9";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }
    @Click(R.id.mHealthTool)
    void mHealthClick(){
        HealthToolActivity_.intent(HealthFragment.this).start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The presenter's start creates its repository, so it must run before any tap can call
        // refreshLoing.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mTitle.setText(R.string.main_health_title);
        // Clearing here discards a choice made before the user left the screen.
        type=null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so that start/stop and event registration stay paired.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(HealthContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void refreshHealthSuccess(RefLoginModel refLoginModel) {
        // A reply with no pending tap is ignored.
        if(!TextUtils.isEmpty(type)){
            // A non-empty judge means the session needs a new login; the values "1" and "2" pick
            // one of two messages.
            if(!TextUtils.isEmpty(refLoginModel.getJudge())){
                String cont=null;
                if(refLoginModel.getJudge().equals("1"))
                    cont = getString(R.string.login_cont);
                else if(refLoginModel.getJudge().equals("2"))
                    cont= getString(R.string.login_cont1);

                AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(cont);
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity_.intent(HealthFragment.this).start();
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                // The dialog is not cancelable, so the confirm button, which opens login, is the
                // only way out.
                builder.setCancelable(false);
                builder.show();
            }else{
                // An empty judge means the renewal went through, so the entry that was tapped
                // opens.
                if(type.equals("8"))
                    WaterWarnActivity_.intent(this).start();
                if(type.equals("9"))
                    CustomWarnActivity_.intent(this).start();
            }
        }
    }
}
