package hczx.hospital.hcmt.app.view.movement;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.movementquestion.MovementQuestionActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * Movement test start page: the start button opens the movement questions. The result screen opens
 * a new movement screen, so this one closes when the questions open.
 */
@EFragment(R.layout.fragment_movement)
public class MovementFragment extends BaseFragment implements MovementContract.View {

    MovementContract.Presenter mPresenter;

    @Click(R.id.movement_start)
    void startClick() {
        MovementQuestionActivity_.intent(this).start();
        mActivity.finish();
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
    public void setPresenter(MovementContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
