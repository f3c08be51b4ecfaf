/*
 * Hosts ReportListFragment in content_frame and wires it to a new ReportListPresenterImpl. A
 * fragment already in the frame, such as one restored after recreation, is reused; only otherwise
 * is one created and loaded. The presenter constructor then calls the fragment's setPresenter.
 */
package hczx.hospital.hcmt.app.view.report;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_list_report)
public class ReportListActivity extends BaseAppCompatActivity {
    ReportListContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.report_title));

        ReportListFragment fragment = (ReportListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // frag实例化
        if (fragment == null) {
            fragment = ReportListFragment.newInstance();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // presenter 初始化
        mPresenter = new ReportListPresenterImpl(fragment);
    }

}
