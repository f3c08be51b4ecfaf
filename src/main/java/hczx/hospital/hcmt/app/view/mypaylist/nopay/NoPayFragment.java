/*
 * Shows in a ListView the orders the presenter returns for status "0", reloading them on every
 * resume and after each successful cancel. The presenter registers itself through setPresenter
 * when it is built, so it must exist before onResume runs. Pause stops the presenter and its event
 * reception.
 */
package hczx.hospital.hcmt.app.view.mypaylist.nopay;

import android.widget.ListView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.view.adapter.NoPayAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_nopay)
public class NoPayFragment extends BaseFragment implements NoPayContract.View {

    @ViewById(R.id.rv_noPay)
    ListView rvNoPay;
    NoPayContract.Presenter mPresenter;
    private NoPayAdapter noPayAdapter;

    @AfterViews
    void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start must come before this call because getMuPay uses the repository that start obtains
        // on its first run.
        mPresenter.getMuPay("0");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoPayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(PayOrdersModel payOrdersModel) {
        // A fresh adapter replaces the previous one on every result and also receives the
        // presenter.
        noPayAdapter = new NoPayAdapter(mActivity, payOrdersModel.getOrds(), mPresenter);
        rvNoPay.setAdapter(noPayAdapter);
    }

    @Override
    public void cancleFinish() {
        Toast.makeText(mActivity, getString(R.string.cancle_success), Toast.LENGTH_SHORT).show();
        mPresenter.getMuPay("0");
    }
}
