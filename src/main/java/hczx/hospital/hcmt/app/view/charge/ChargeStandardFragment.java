/*
 * Two-tab charge screen that swaps a check-cost list and a medicine-cost list in one child frame.
 * Tab clicks call changeTab, which marks the tab as selected and replaces the fragment in the
 * frame. The presenter set by the owner is passed down to each child list. Results from the
 * presenter come back here and are forwarded to the matching child. The presenter is started and
 * subscribed to data events while this fragment is resumed, and both are undone in onPause.
 */
package hczx.hospital.hcmt.app.view.charge;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_charge_standard)
public class ChargeStandardFragment extends BaseFragment implements ChargeStandardContract.View {

    @ViewById(R.id.not_pay_layout)
    LinearLayout notPayLayout;
    @ViewById(R.id.pay_all_layout)
    LinearLayout payAllLayout;

    /**
     * Tab flags shared by changeTab and changeTabStatus: CHECK is 0 and MEDICINE is 1.
     */
    private final int CHECK = 0;
    private final int MEDICINE = 1;

    ChargeStandardContract.Presenter mPresenter;

    private CheckFragment checkFragment;

    private MedicineFragment medicineFragment;

    /**
     * A child manager, so the lists live inside this fragment's frame rather than the activity's.
     */
    private FragmentManager mFragmentManager;

    @Click(R.id.not_pay_layout)
    void onNotPayClick() {
        changeTab(CHECK);
    }

    @Click(R.id.pay_all_layout)
    void onAllPayClick() {
        changeTab(MEDICINE);
    }

    @AfterViews
    void initViews() {

        // Must be set before changeTab or replaceFragment runs, because both use it.
        mFragmentManager = getChildFragmentManager();

        try {

            // If the frame holds a medicine list, this cast throws and control moves to the catch
            // branch.
            checkFragment = (CheckFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);

            if (checkFragment == null) {

                checkFragment = CheckFragment_.builder().build();

                loadRootFragment(R.id.pay_list_frame_layout, checkFragment);
            }

            checkFragment.setPresenter(mPresenter);
            // Only the tab highlight changes here, because the check list is already in the frame.
            changeTabStatus(CHECK);
        } catch (ClassCastException e) {
            // The frame already holds the medicine list

            medicineFragment = (MedicineFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);

            if (medicineFragment == null) {

                medicineFragment = MedicineFragment_.builder().build();

                loadRootFragment(R.id.pay_list_frame_layout, medicineFragment);
            }

            medicineFragment.setPresenter(mPresenter);
            // Unlike the check path, this also runs a replace transaction with the medicine list.
            changeTab(MEDICINE);
        }
    }

    /**
     * Builds the requested list lazily and hands it the presenter, so each list is created at most
     * once per fragment instance and reused on later switches. An unknown flag only clears both
     * highlights.
     */
    private void changeTab(int flag) {
        changeTabStatus(flag);
        switch (flag) {
            case CHECK:
                if (checkFragment == null) {
                    checkFragment = CheckFragment_.builder().build();
                    checkFragment.setPresenter(mPresenter);
                }
                replaceFragment(checkFragment);
                break;
            case MEDICINE:
                if (medicineFragment == null) {
                    medicineFragment = MedicineFragment_.builder().build();
                    medicineFragment.setPresenter(mPresenter);
                }
                replaceFragment(medicineFragment);
                break;
        }
    }

    /**
     * Exactly one tab is selected for a known flag; for example, CHECK selects notPayLayout and
     * deselects payAllLayout.
     */
    private void changeTabStatus(int flag) {

        notPayLayout.setSelected(flag == CHECK);

        payAllLayout.setSelected(flag == MEDICINE);
    }

    /**
     * Replacing removes whichever list was in the frame, so only one list is shown at a time.
     */
    private void replaceFragment(BaseFragment mFragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.pay_list_frame_layout, mFragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and event subscription follow this fragment's resumed period and are reversed in
        // onPause.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(ChargeStandardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getCheckCostSuccess(CostsPayModel costModel) {
        // Forwards check results. The presenter calls this when the first item's type is "0".
        checkFragment.update(costModel);
    }

    @Override
    public void getCheckMedicineSuccess(CostsPayModel costsPayModel) {
        medicineFragment.update(costsPayModel);
    }

    /**
     * Called when the presenter gets an empty list. Each list that exists is emptied, and a list
     * not yet built is skipped.
     */
    @Override
    public void getCheckCost() {
        if (checkFragment != null) {
            checkFragment.updateList();
        }
    }

    @Override
    public void getCheckMedicine() {
        if (medicineFragment != null) {
            medicineFragment.updateList();
        }
    }


}
