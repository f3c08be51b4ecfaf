/*
 * Shows two toggles for notification flags and keeps them in step with local preferences, the
 * server and the push alias. Each toggle change writes both flags as "1" or "0" to the "JPsh"
 * preferences. onResume asks the presenter for the stored values, which come back through setView,
 * and saveNotify sends the current states. When the presenter reports that the save succeeded,
 * finishView picks a push alias from the flags and closes the activity.
 */
package hczx.hospital.hcmt.app.view.warn;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.NotifyInfoModel;

import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_warn)
public class WarnFragment extends BaseFragment  implements WarnContract.View{

    private WarnContract.Presenter mPresenter;
    @ViewById(R.id.tb_warn_notify)
    ToggleButton tb_notify;
    @ViewById(R.id.tb_warn_news)
    ToggleButton  tb_news;

    /**
     * Set by the toggle listener and on save; both stay null until a toggle changes state or the
     * user saves.
     */
    private String notify,news;
    /**
     * Both toggles share this listener, so any change rereads both states rather than using
     * isChecked, which refers only to the button that changed.
     */
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (tb_notify.isChecked()){
                notify = "1";
            }else {
                notify = "0";
            }
            if (tb_news.isChecked()){
                news = "1";
            }else {
                news = "0";
            }
            // commit writes synchronously, so the stored flags are current before the listener
            // returns.
            SharedPreferences preferences = mActivity.getSharedPreferences("JPsh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("notify",notify);
            editor.putString("news",news);
            editor.commit();
        }
    };
    @AfterViews
    void initViews() {
        tb_notify.setOnCheckedChangeListener(checkChangeListener);
        tb_news.setOnCheckedChangeListener(checkChangeListener);

    }

    @Override
    public void saveNotify() {
        // Flags are read from the toggles here rather than taken from the listener, since they
        // stay null if no toggle was changed.
        notify = tb_notify.isChecked() ? "1" : "0";
        news = tb_news.isChecked() ? "1" : "0";
        mPresenter.putNotify(notify,news);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the stored flags again, and onPause stops the presenter's event
        // reception.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getNotifyInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(WarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView() {
        // One alias per flag combination; the activity then finishes.
        if("0".equals(notify)&&"0".equals(news)){
            JPushInterface.setAlias(mActivity, "tuisong0", tagAliasCallback);
    }
    else if("1".equals(notify)&&"0".equals(news)){
            JPushInterface.setAlias(mActivity, "tuisong1", tagAliasCallback);
    }
    else if("1".equals(news)&&"0".equals(notify)) {
            JPushInterface.setAlias(mActivity, "tuisong2", tagAliasCallback);
    }
            else if("1".equals(news)&&"1".equals(notify)){
            JPushInterface.setAlias(mActivity, "tuisong3", tagAliasCallback);
    }
        mActivity.finish();
    }
    TagAliasCallback tagAliasCallback=new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
    }
    };
    NotifyInfoModel notifyInfoModel;
    @Override
    public void setView(NotifyInfoModel data) {
        notifyInfoModel = data;
        // A null getNotify or getNews throws here.
        if(data.getNotify().equals("1")){
            tb_notify.setChecked(true);
        }
        if(data.getNews().equals("1")){
            tb_news.setChecked(true);
        }
    }
}
