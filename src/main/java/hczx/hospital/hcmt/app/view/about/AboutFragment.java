/*
 * AndroidAnnotations fragment that fills the version field from the package manager once its views
 * are bound. It starts its presenter on resume and stops it on pause.
 */
package hczx.hospital.hcmt.app.view.about;

import android.content.pm.PackageManager;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.util.LogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * About screen: shows the installed app's version name.
 */
@EFragment(R.layout.fragment_about)
public class AboutFragment extends BaseFragment implements AboutContract.View {

    /**
     * Set through setPresenter, and it must be set before onResume because start() is called on it
     * there.
     */
    AboutContract.Presenter mPresenter;

    @ViewById(R.id.about_version)
    TextView mVersion;

    @AfterViews
    void initViews() {
        try {
            mVersion.setText(mActivity.getPackageManager()
                    .getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the error is only logged and the field
            // keeps its layout text.
            LogUtils.e("AboutFragment : no package info.", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
