/*
 * Mediates between the pay-list view and DoctorRepository. Each request method hands the
 * repository this presenter plus a request model, and the @OnApiSuccess method tagged with the
 * matching event type forwards the result to the view. The constructor registers the presenter
 * with the view through setPresenter. start must run before any request, because it fetches the
 * repository lazily; the fragment does this by calling start first in onResume.
 */
package hczx.hospital.hcmt.app.view.paylist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.data.models.PayListsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestDeleteModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOrderModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;

public class PayListPresenterImpl extends BasePresenterClass implements PayListContract.Presenter {

    private DoctorRepository mExamDataRepository;
    PayListContract.View mView;

    /**
     * checkNotNull throws NullPointerException for a null view, so mView is never null afterwards.
     */
    PayListPresenterImpl(@NonNull PayListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once and reused on later start calls.
        if (mExamDataRepository == null) {
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getPaysList() {
        mExamDataRepository.getPaysList(this);
    }

    /**
     * Receives list results tagged API_GET_PAYLIST and passes them to the view's getFinish.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_PAYLIST)
    public void getSuccess(PayListsModel payListsModel){
        mView.getFinish(payListsModel);
    }

    @Override
    public void putOrder(List<String> detail, String total) {
        RequestOrderModel model = new RequestOrderModel(detail,total);
        mExamDataRepository.putOrder(this,model);
    }

    /**
     * Receives the created order tagged API_PUT_ORDER; the view then opens the order screen with
     * it.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_ORDER)
    public void putSuccess(OrderModel orderModel){
        mView.putFinish(orderModel);
    }

    @Override
    public void deletePay(String recipeNo) {
        RequestDeleteModel model = new RequestDeleteModel(recipeNo);
        mExamDataRepository.deletePay(this,model);
    }

    /**
     * The success payload is ignored; the view only shows a toast and reloads the list.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_ORDER)
    public void deleteSuccess(Object object){
        mView.deleteFinish();
    }

}
