package hczx.hospital.hcmt.app.view.assess;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Assessment report detail. Nothing is handed to it and its contract loads nothing, so it
 * shows the no-record state.
 */
@EFragment(R.layout.fragment_no_record)
public class AssessFragment extends BaseFragment implements AssessContract.View {

    AssessContract.Presenter mPresenter;

    public static AssessFragment newInstance() {
        return AssessFragment_.builder().build();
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
    public void setPresenter(AssessContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
