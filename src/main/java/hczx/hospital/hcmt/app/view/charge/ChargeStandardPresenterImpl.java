/*
 * Presenter for the charge screen. It asks the doctor repository for standard cost lists, then
 * sends the returned model to the check display or the medicine display on the view.
 */
package hczx.hospital.hcmt.app.view.charge;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;
import hczx.hospital.hcmt.app.data.models.StdModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class ChargeStandardPresenterImpl extends BasePresenterClass
        implements ChargeStandardContract.Presenter{
    private ChargeStandardContract.View mView;

    /**
     * Created lazily in start, so start must have run before getCheckCost uses it.
     */
    private DoctorRepository mDoctorRepository;

    ChargeStandardPresenterImpl(@NonNull ChargeStandardContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        if (mDoctorRepository == null) {
            // The repository is built once from the view's context and kept across later starts.
            mDoctorRepository = DoctorRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public void getCheckCost(String type,String keyWord) {
        mDoctorRepository.getStdList(this,type,keyWord);
    }

    /**
     * Handles the standard-list result for both tabs and tells them apart by the first item; for
     * example, a first StdModel with type "1" goes to getCheckMedicineSuccess. An empty list has
     * no type to read, so both lists are cleared.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STD_LIST)
    public void getCheckCostSuccess(CostsPayModel costModel){

        // Type "0" marks check costs, anything else medicine costs
        if(costModel.getList().size()>0) {
            if (((StdModel) costModel.getList().get(0)).getType().equals("0"))
                mView.getCheckCostSuccess(costModel);
            else
                mView.getCheckMedicineSuccess(costModel);
        }else{
            mView.getCheckCost();
            mView.getCheckMedicine();
        }
    }
}
