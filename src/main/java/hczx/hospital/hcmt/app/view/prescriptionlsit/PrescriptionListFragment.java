/*
 * Shows an outpatient's prescriptions in a vertical list, or an image when no result came back. On
 * each resume it starts the presenter and requests the list again; the presenter fills the adapter
 * and calls getFinish, which stores the result and switches which view is shown. Tapping a row
 * opens the detail screen with the whole result and the row position.
 */
package hczx.hospital.hcmt.app.view.prescriptionlsit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.PresModel;
import hczx.hospital.hcmt.app.view.prescription.PrescriptionActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_prescriptionlist)
public class PrescriptionListFragment
        extends BaseFragment
        implements PrescriptionListContract.View {

    @FragmentArg
    String outpatientNo;
    @ViewById(R.id.rv_prescriptionList)
    RecyclerView prescriptionList;
    @ViewById(R.id.prescriptionList_iv)
    ImageView mPrescriIv;

    /**
     * Last result passed to getFinish and forwarded by clickItem; it stays null until the first
     * load returns.
     */
    PresModel presModel;

    PrescriptionListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        prescriptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter must be set before the views are injected, because the adapter comes from
        // it; the activity sets it when it builds the presenter.
        prescriptionList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Runs on every resume, so coming back from the detail screen reloads the list.
        mPresenter.getPres(outpatientNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PrescriptionListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(PresModel presModel) {
        this.presModel = presModel;
        if (presModel!=null) {
            mPrescriIv.setVisibility(android.view.View.GONE);
            prescriptionList.setVisibility(android.view.View.VISIBLE);
        } else {
            mPrescriIv.setVisibility(android.view.View.VISIBLE);
            prescriptionList.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void clickItem(int position) {
        PrescriptionActivity_.intent(this).presModel(presModel).position(position).start();
    }
}
