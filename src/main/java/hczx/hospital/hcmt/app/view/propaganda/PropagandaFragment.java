package hczx.hospital.hcmt.app.view.propaganda;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Propaganda page. Nothing is handed to it and its contract loads nothing, so it shows its
 * static layout.
 */
@EFragment(R.layout.fragment_propaganda)
public class PropagandaFragment extends BaseFragment implements PropagandaContract.View {

    PropagandaContract.Presenter mPresenter;

    public static PropagandaFragment newInstance() {
        return PropagandaFragment_.builder().build();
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
    public void setPresenter(PropagandaContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
