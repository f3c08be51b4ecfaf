/*
 * Lists payment orders for the all tab in a ListView. Each resume starts the presenter and
 * requests orders with an empty status string. getFinish builds a new adapter over the returned
 * orders, and a successful cancel shows a toast and then reloads the list the same way.
 */
package hczx.hospital.hcmt.app.view.mypaylist.allpay;

import android.widget.ListView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.view.adapter.AllPayAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_allpay)
public class AllPayFragment extends BaseFragment implements AllPayContract.View {
  AllPayAdapter allPayAdapter;
  AllPayContract.Presenter mPresenter;

  @ViewById(R.id.rv_allPay)
  ListView allPayRv;

  @AfterViews
  void initViews() {
  }

  @Override
  public void onResume() {
    super.onResume();
    // start() must come before getMuPay, because the presenter only creates its repository in
    // start(). Without it, the first request would dereference a null repository.
    mPresenter.start();
    mPresenter.startReceiveDataEvent();
    mPresenter.getMuPay("");
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.stop();
    mPresenter.stopReceiveDataEvent();
  }

  @Override
  public void setPresenter(AllPayContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void getFinish(PayOrdersModel payOrdersModel) {
    // A fresh adapter replaces the previous one on every load, and the presenter is passed in
    // alongside the orders.
    allPayAdapter = new AllPayAdapter(mActivity,payOrdersModel.getOrds(), mPresenter);
    allPayRv.setAdapter(allPayAdapter);
  }

  @Override
  public void cancleFinish() {
    Toast.makeText(mActivity, getString(R.string.cancle_success),Toast.LENGTH_SHORT).show();
    // Re-queries with the same empty status, so the list reflects the cancelled order.
    mPresenter.getMuPay("");
  }
}
