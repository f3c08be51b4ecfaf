/*
 * Shows local meetings in a vertical list whose adapter comes from the presenter. On each resume
 * it starts the presenter, begins receiving events and requests the list again. On pause it stops
 * both.
 */
package hczx.hospital.hcmt.app.view.fixedmeet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_fixedmeet)
public class FixedMeetFragment extends BaseFragment implements FixedMeetContract.View{

    @ViewById(R.id.rv_localMeet)
    RecyclerView localMeetRv;
    FixedMeetContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        localMeetRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter must already be set, because it creates the adapter on its first call.
        localMeetRv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs before getLocal so the repository exists before the request is made.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getLocal();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(FixedMeetContract.Presenter presenter) {
        mPresenter=presenter;
    }
}
