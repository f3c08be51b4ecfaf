package hczx.hospital.hcmt.app.view.heart;

import android.content.Intent;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * Heart test start page: the start button opens the question pages of AnalogyExaminationActivity.
 * The result page opens a new heart screen, so this one closes when the test opens.
 */
@EFragment(R.layout.fragment_heart)
public class HeartFragment extends BaseFragment implements HeartContract.View {

    HeartContract.Presenter mPresenter;

    @Click(R.id.heart_start)
    void startClick() {
        startActivity(new Intent(mActivity, AnalogyExaminationActivity.class));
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
    public void setPresenter(HeartContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
