/*
 * Hosts two child report lists in one frame, switched by two tabs: CHECK shows
 * CheckReportFragment, which requests type "2", and MEDICINE shows TestReportFragment, which
 * requests type "1". This fragment is the View the presenter talks to; it passes its presenter
 * down to each child, and results come back through setViewData, which routes them by report type
 * to the matching child. The selected state of the two tab layouts is kept in step with the child
 * shown.
 */
package hczx.hospital.hcmt.app.view.report;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyReportsModel;
import hczx.hospital.hcmt.app.data.models.ReportModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_list_report)
public class ReportListFragment extends BaseFragment implements ReportListContract.View {
    @ViewById(R.id.not_pay_layout)
    LinearLayout notPayLayout;
    @ViewById(R.id.pay_all_layout)
    LinearLayout payAllLayout;

    ReportListContract.Presenter mPresenter;
    private FragmentManager mFragmentManager;
    private CheckReportFragment mCheckReportFragment;
    private TestReportFragment mTestReportFragment;
    private final int CHECK = 0;
    private final int MEDICINE = 1;

    @Click({R.id.not_pay_layout})
    void onNotPayClick() {
        changeTab(CHECK);
    }

    @Click({R.id.pay_all_layout})
    void onAllPayClick() {
        changeTab(MEDICINE);
    }

    public static ReportListFragment newInstance() {
        return ReportListFragment_.builder()
                .build();
    }

    @AfterViews
    void initViews() {
        mFragmentManager = getChildFragmentManager();

        // Reuses a child already in the frame, as after recreation; the cast throws if that child
        // is a TestReportFragment, and the catch takes that case. Children receive whatever
        // mPresenter holds at this point, so the presenter has to be set before the views are
        // built.
        try{
            //如果先加载检查化验报告
            mCheckReportFragment = (CheckReportFragment) mFragmentManager.
                    findFragmentById(R.id.pay_list_frame_layout);
            if (mCheckReportFragment == null) {
                mCheckReportFragment = CheckReportFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, mCheckReportFragment);
            }
            mCheckReportFragment.setPresenter(mPresenter);
            changeTabStatus(CHECK);
        } catch (ClassCastException e) {
            // The frame holds the test list: recover it, give it the presenter and switch to the
            // MEDICINE tab, which also re-commits it into the frame.
            mTestReportFragment = (TestReportFragment) mFragmentManager.
                    findFragmentById(R.id.pay_list_frame_layout);
            if (mTestReportFragment == null) {
                mTestReportFragment = TestReportFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, mTestReportFragment);
            }
            mTestReportFragment.setPresenter(mPresenter);
            changeTab(MEDICINE);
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

    /**
     * A child is created lazily on first use and handed the presenter only then; a child found in
     * initViews has already received it. Each call replaces the frame's content, even when that
     * child is already shown.
     */
    private void changeTab(int tab) {
        changeTabStatus(tab);
        switch (tab) {
            case CHECK:
                if (mCheckReportFragment == null) {
                    mCheckReportFragment = CheckReportFragment_.builder().build();
                    mCheckReportFragment.setPresenter(mPresenter);
                }
                replaceFragment(mCheckReportFragment);
                break;
            case MEDICINE:
                if (mTestReportFragment == null) {
                    mTestReportFragment = TestReportFragment_.builder().build();
                    mTestReportFragment.setPresenter(mPresenter);
                }
                replaceFragment(mTestReportFragment);
                break;
            default:
                break;
        }
    }

    private void changeTabStatus(int tab) {
        // Exactly one tab layout is marked selected for CHECK or MEDICINE; any other value clears
        // both.
        notPayLayout.setSelected(tab == CHECK);
        payAllLayout.setSelected(tab == MEDICINE);
    }

    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.pay_list_frame_layout, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void setPresenter(ReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setViewData(MyReportsModel myReportsModel) {
        // Type "1" results go to the test list and type "2" results to the check list; any other
        // type is dropped.
        if(myReportsModel.getReportType().equals("1")){
            mTestReportFragment.setList(myReportsModel);
        }else if(myReportsModel.getReportType().equals("2")) {
            mCheckReportFragment.setList(myReportsModel);
        }
    }

    @Override
    public android.view.View generateListItem(ReportModel itemData, int position, android.view.View convertView, ViewGroup parent) {
        return null;
    }
}
