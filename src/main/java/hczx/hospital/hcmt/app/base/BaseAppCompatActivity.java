package hczx.hospital.hcmt.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.common.eventbus.Subscribe;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.hcmt.app.remote.errorhandler.AppRestErrorEvent;
import hczx.hospital.hcmt.app.remote.errorhandler.ErrorHandlerEventBus;
import hczx.hospital.hcmt.app.util.AppEventBus;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. While resumed it shows the progress of running requests, and when
 * a request fails after the stored login was dropped (BaseRestManager could not refresh it), it
 * opens the login screen; backing out of it calls onUserCanceledLogin.
 */
public class BaseAppCompatActivity extends SupportActivity {
    private static final int REQUEST_LOGIN = 0xB10;
    private ProgressDialog mProgressDialog;
    private boolean mHadLogin;

    /**
     * Makes the layout's R.id.toolbar the action bar, with the title and a back arrow.
     */
    protected void setupToolbarReturn(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHadLogin = !TextUtils.isEmpty(PrefUtils.loadRefreshToken(this));
        AppEventBus.getInstance().register(this);
        DataNotifyEventBus.getInstance().register(this);
        ErrorHandlerEventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        AppEventBus.getInstance().unregister(this);
        DataNotifyEventBus.getInstance().unregister(this);
        ErrorHandlerEventBus.getInstance().unregister(this);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    @Subscribe
    public void onProgressEvent(AppEventBus.ProgressEvent event) {
        if (event.show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe
    public void onDataNotifyEvent(DataNotifyEvent event) {
        if (!event.isSucceed() && mHadLogin && TextUtils.isEmpty(PrefUtils.loadRefreshToken(this))) {
            mHadLogin = false;
            LoginActivity_.intent(this).startForResult(REQUEST_LOGIN);
        }
    }

    /**
     * A call the server refused: its message is shown.
     */
    @Subscribe
    public void onRestErrorEvent(AppRestErrorEvent event) {
        new AlertDialog.Builder(this).setMessage(event.errorMessage.getMessage())
                .setPositiveButton(android.R.string.ok, event.callback).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_CANCELED) {
            onUserCanceledLogin();
        }
    }

    /**
     * Called when the user backs out of the login screen this activity opened.
     */
    protected void onUserCanceledLogin() {
    }
}
