/*
 * Fragment for the registration rules page that starts its presenter when it resumes and stops it
 * when it pauses; the presenter arrives through setPresenter.
 */
package hczx.hospital.hcmt.app.view.rule;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * The registration rules shown from the register screen.
 */
@EFragment(R.layout.fragment_rule)
public class RuleFragment extends BaseFragment implements RuleContract.View {

    /**
     * Must be set through setPresenter before the first onResume, or start() is called on null.
     */
    RuleContract.Presenter mPresenter;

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
    public void setPresenter(RuleContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
