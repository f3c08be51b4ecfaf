/*
 * Fetches orders for a status and cancels orders through the repository, passing each success to
 * the view. The constructor throws NullPointerException for a null view, then registers itself
 * with the view. start must be called before getMuPay or canclePay, since only there, and only on
 * the first call, is the repository taken from the view's context. The methods tagged OnApiSuccess
 * handle the list-fetch and cancel result events; cancleSuccess discards its payload.
 */
package hczx.hospital.hcmt.app.view.mypaylist.pay;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class PayPresenterImpl extends BasePresenterClass implements PayContract.Presenter {


    private DoctorRepository mExamDataRepository;
    PayContract.View mView;

    public PayPresenterImpl(@NonNull PayContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null)
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public void getMuPay(String payStatus) {

        mExamDataRepository.getMyPay(this, payStatus);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MYPAY)
    public void getSuccess(PayOrdersModel payOrdersModel) {
        mView.getFinish(payOrdersModel);
    }

    @Override
    public void canclePay(String payId) {
        mExamDataRepository.canclePay(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCLE_PAY)
    public void cancleSuccess(Object ob) {
        mView.cancleFinish();
    }

}
