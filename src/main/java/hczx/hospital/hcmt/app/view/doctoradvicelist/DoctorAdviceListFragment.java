/*
 * Displays an outpatient's advice records in a vertical list, using the adapter owned by the
 * presenter. Each resume starts the presenter and requests the records again. When loading
 * finishes, the presenter calls getFinish with the model, which toggles between the list and a
 * placeholder image. When a row is tapped, the presenter calls clickItem, which opens the detail
 * screen.
 */
package hczx.hospital.hcmt.app.view.doctoradvicelist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.view.doctoradvice.DoctorAdviceActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_doctoradvicelist)
public class DoctorAdviceListFragment extends BaseFragment implements DoctorAdviceListContract.View{

    DoctorAdviceListContract.Presenter mPresenter;

    /**
     * Holds the last model passed to getFinish. clickItem hands it to the detail screen, so it
     * stays null until a load has completed.
     */
    DoctorAdvicesModel doctorAdvicesModel;

    @FragmentArg
    String outpatientNo;
    @ViewById(R.id.doctor_iv)
    ImageView mDoctorIv;
    @ViewById(R.id.rv_doctorAdviceList)
    RecyclerView doctorAdviceList;

    @AfterViews
    void initViews(){
        doctorAdviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        doctorAdviceList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start must come first because it creates the repository that this request uses.
        mPresenter.getHosDocAdvice(outpatientNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
    @Override
    public void setPresenter(DoctorAdviceListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(DoctorAdvicesModel doctorAdvicesModel) {
        this.doctorAdvicesModel = doctorAdvicesModel;
        // A non-null model with no records still shows the list rather than the image.
        if (doctorAdvicesModel != null){
            mDoctorIv.setVisibility(View.GONE);
            doctorAdviceList.setVisibility(View.VISIBLE);
        }else {
            mDoctorIv.setVisibility(View.VISIBLE);
            doctorAdviceList.setVisibility(View.GONE);
        }
    }

    @Override
    public void clickItem(int position) {
        DoctorAdviceActivity_.intent(this).doctorAdvicesModel(doctorAdvicesModel).position(position).start();
    }
}
