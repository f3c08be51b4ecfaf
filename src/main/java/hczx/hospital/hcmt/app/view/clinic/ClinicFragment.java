package hczx.hospital.hcmt.app.view.clinic;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Clinic record detail. Nothing is handed to it and its contract loads nothing, so it shows
 * the no-record state.
 */
@EFragment(R.layout.fragment_no_record)
public class ClinicFragment extends BaseFragment implements ClinicContract.View {

    ClinicContract.Presenter mPresenter;

    public static ClinicFragment newInstance() {
        return ClinicFragment_.builder().build();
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
    public void setPresenter(ClinicContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
