/*
 * Shows in a ListView the orders the presenter returns for status "1", reloading them on each
 * resume and after every successful cancel. The presenter sets itself here through setPresenter
 * when constructed and must exist before onResume. Pause stops it and its event reception.
 */
package hczx.hospital.hcmt.app.view.mypaylist.pay;

import android.widget.ListView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.view.adapter.PayAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_pay)
public class PayFragment extends BaseFragment implements PayContract.View {



    @ViewById(R.id.rv_pay)
    ListView payLv;
    PayContract.Presenter mPresenter;
    private PayAdapter payAdapter;

    @AfterViews
    void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start runs first because getMuPay needs the repository that start obtains.
        mPresenter.getMuPay("1");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(PayOrdersModel payOrdersModel) {
        // Each result builds a new adapter in place of the old one and hands it the presenter.
        payAdapter = new PayAdapter(mActivity, payOrdersModel.getOrds(), mPresenter);
        payLv.setAdapter(payAdapter);

    }

    @Override
    public void cancleFinish() {
        Toast.makeText(mActivity, getString(R.string.cancle_success), Toast.LENGTH_SHORT).show();
        mPresenter.getMuPay("1");
    }
}
