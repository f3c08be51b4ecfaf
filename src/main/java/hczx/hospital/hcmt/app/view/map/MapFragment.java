package hczx.hospital.hcmt.app.view.map;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * Hospital map. Callers hand it nothing and no map SDK is used, so it shows its static layout.
 */
@EFragment(R.layout.fragment_map)
public class MapFragment extends BaseFragment implements MapContract.View {

    MapContract.Presenter mPresenter;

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
    public void setPresenter(MapContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
