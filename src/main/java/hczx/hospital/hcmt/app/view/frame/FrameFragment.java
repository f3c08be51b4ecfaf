package hczx.hospital.hcmt.app.view.frame;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Physical examination detail. Nothing is handed to it and its contract loads nothing, so it
 * shows the no-record state.
 */
@EFragment(R.layout.fragment_no_record)
public class FrameFragment extends BaseFragment implements FrameContract.View {

    FrameContract.Presenter mPresenter;

    public static FrameFragment newInstance() {
        return FrameFragment_.builder().build();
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
    public void setPresenter(FrameContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
