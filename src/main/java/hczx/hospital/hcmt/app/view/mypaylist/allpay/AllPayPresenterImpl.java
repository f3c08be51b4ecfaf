/*
 * Drives the all-payments view through DoctorRepository. getMuPay and canclePay send requests with
 * this presenter as the target, and the methods tagged API_GET_MYPAY and API_CANCLE_PAY forward
 * the results to the view. The repository is fetched lazily in start() using the view's context,
 * so start() must run before either request method is called.
 */
package hczx.hospital.hcmt.app.view.mypaylist.allpay;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class AllPayPresenterImpl extends BasePresenterClass implements AllPayContract.Presenter {

  private DoctorRepository mExamDataRepository;
  AllPayContract.View mView;

  public AllPayPresenterImpl(@NonNull AllPayContract.View view) {
    mView = Preconditions.checkNotNull(view);
    mView.setPresenter(this);
  }

  @Override
  public void start() {
    super.start();
    // The null check keeps one repository across the repeated start() calls that each resume
    // makes.
    if (null == mExamDataRepository) {
      mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
    }
  }

  @Override
  public void getMuPay(String paySts) {
    mExamDataRepository.getMyPay(this,paySts);
  }


  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MYPAY)
  public void getSuccess(PayOrdersModel payOrdersModel){
    mView.getFinish(payOrdersModel);
  }

  @Override
  public void canclePay(String payId) {
    mExamDataRepository.canclePay(this,new RequestCancelPayModel(payId));
  }

  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCLE_PAY)
  public void cancleSuccess(Object object){
    mView.cancleFinish();
  }

}
