/*
 * Switches the evaluation screen between a doctor tab and a nurse tab that share one content
 * frame. On creation it tries to treat the fragment in the frame as the doctor fragment. When that
 * cast fails, it treats the fragment as the nurse fragment, and either way a presenter is bound to
 * it. Each tab click updates the selected state, the indicator lines and the label colors. The
 * click also builds that tab's fragment and presenter on first use and swaps the fragment into the
 * frame.
 */
package hczx.hospital.hcmt.app.view.myevaluation;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.myevaluation.doctorevaluation.DoctorEvaluationContract;
import hczx.hospital.hcmt.app.view.myevaluation.doctorevaluation.DoctorEvaluationFragment;
import hczx.hospital.hcmt.app.view.myevaluation.doctorevaluation.DoctorEvaluationFragment_;
import hczx.hospital.hcmt.app.view.myevaluation.doctorevaluation.DoctorEvaluationPresenterImpl;
import hczx.hospital.hcmt.app.view.myevaluation.nursevaluation.NursEvaluationFragment;
import hczx.hospital.hcmt.app.view.myevaluation.nursevaluation.NursEvaluationFragment_;
import hczx.hospital.hcmt.app.view.myevaluation.nursevaluation.NursEvaluationPresenterImpl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_myevaluation)
public class MyEvaluationActivity extends BaseAppCompatActivity {
    DoctorEvaluationContract.Presenter mPresenter;
    @ViewById(R.id.view_ess)
    View ess;
    @ViewById(R.id.view_order)
    View order;
    @ViewById(R.id.tv_essInfor)
    TextView essInfor;
    @ViewById(R.id.tv_orderInfor)
    TextView orderInfor;

    /**
     * Tab indices used by changeTab and changeTabStatus. clickEss and clickOrder pass the matching
     * literals 0 and 1.
     */
    private final int DOCTOR_TAB = 0;
    private final int NURSE_TAB = 1;


    /**
     * Kept after the first creation, so switching back to a tab reuses the same fragment instance.
     */
    private DoctorEvaluationFragment mDoctorEvaluationFragment;
    private NursEvaluationFragment mNursEvaluationFragment;
    private FragmentManager mFragmentManager;

    @Click(R.id.cl_ess)
    void clickEss() {
        // Doctor tab: shows its indicator line and hides the nurse one. Its label gets the
        // highlight color while the other label turns black.
        changeTab(0);
        ess.setVisibility(View.VISIBLE);
        order.setVisibility(View.GONE);
        essInfor.setTextColor(Color.parseColor("#3283D4"));
        orderInfor.setTextColor(Color.parseColor("#000000"));
    }

    @Click(R.id.cl_order)
    void clickOrder() {
        // Mirrors clickEss for the nurse tab.
        changeTab(1);
        ess.setVisibility(View.GONE);
        order.setVisibility(View.VISIBLE);
        essInfor.setTextColor(Color.parseColor("#000000"));
        orderInfor.setTextColor(Color.parseColor("#3283D4"));
    }

    @AfterViews
    void initViews() {

        mFragmentManager = getSupportFragmentManager();
        try {
            // On a fresh start the frame is empty and this returns null. After recreation it
            // returns the restored fragment, and the cast throws when that fragment is the nurse
            // tab.
            mDoctorEvaluationFragment = (DoctorEvaluationFragment) mFragmentManager.findFragmentById(R.id.content_frame);
            if (mDoctorEvaluationFragment == null) {
                mDoctorEvaluationFragment = DoctorEvaluationFragment_.builder().build();
                loadRootFragment(R.id.content_frame, mDoctorEvaluationFragment);
            }
            new DoctorEvaluationPresenterImpl(mDoctorEvaluationFragment);
            mPresenter = new DoctorEvaluationPresenterImpl(mDoctorEvaluationFragment);
            // Only the selected state is set on this path. The nurse path goes through clickOrder,
            // which also sets the indicators and colors.
            changeTabStatus(DOCTOR_TAB);
        } catch (ClassCastException e) {
            // The restored fragment is the nurse tab
            mNursEvaluationFragment = (NursEvaluationFragment) mFragmentManager.findFragmentById(R.id.content_frame);
            if (mNursEvaluationFragment == null) {
                mNursEvaluationFragment = NursEvaluationFragment_.builder().build();
                loadRootFragment(R.id.content_frame, mNursEvaluationFragment);
            }
            new NursEvaluationPresenterImpl(mNursEvaluationFragment);
            // clickOrder updates the tab selection state, indicator and label colors, and commits
            // the nurse fragment into the container again.
            clickOrder();
        }
        setupToolbarReturn(getString(R.string.evalutae));

    }

    /**
     * Sets the selection first. When the chosen tab's fragment is absent, the fragment and its
     * presenter are created together. An index other than 0 or 1 deselects both labels and leaves
     * the frame unchanged.
     */
    private void changeTab(int setTab) {
        changeTabStatus(setTab);
        switch (setTab) {
            case DOCTOR_TAB:
                if (mDoctorEvaluationFragment == null) {
                    mDoctorEvaluationFragment = DoctorEvaluationFragment_.builder().build();
                    new DoctorEvaluationPresenterImpl(mDoctorEvaluationFragment);
                }
                replaceFragment(mDoctorEvaluationFragment);
                break;
            case NURSE_TAB:
                if (mNursEvaluationFragment == null) {
                    mNursEvaluationFragment = NursEvaluationFragment_.builder().build();
                    new NursEvaluationPresenterImpl(mNursEvaluationFragment);
                }
                replaceFragment(mNursEvaluationFragment);
                break;
        }
    }



    /**
     * For index 0 or 1 exactly one label ends up selected, and any other index deselects both.
     */
    private void changeTabStatus(int setTab) {
        essInfor.setSelected(setTab == DOCTOR_TAB);
        orderInfor.setSelected(setTab == NURSE_TAB);
    }


    /**
     * replace removes whatever the frame holds, so only one tab's fragment is attached at a time.
     * commit schedules the swap rather than running it immediately.
     */
    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.content_frame, fragment);
        mFragmentTransaction.commit();
    }

}
