/*
 * Lists laboratory records, using codes to choose between records by clinic number and records by
 * hospital number. The presenter arrives through setPresenter before the views are set up.
 * initViews attaches the matching adapter, and onResume starts the presenter and requests data.
 * The presenter returns the loaded model through getFinish or getHosFinish, and the fragment keeps
 * it. A row click uses that model to find the row's checkNo and opens the list screen with the
 * same codes.
 */
package hczx.hospital.hcmt.app.view.laboratory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HosLaboratoryModel;
import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.LaboratoryModel;
import hczx.hospital.hcmt.app.data.models.LaboratorysModel;
import hczx.hospital.hcmt.app.view.laboratorylist.LaboratoryListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_laboratory)
public class LaboratoryFragment extends BaseFragment implements LaboratoryContract.View {

    LaboratoryContract.Presenter mPresenter;

    @FragmentArg
    String clinicNo;
    @FragmentArg
    String hosNo;
    @FragmentArg
    String codes;

    @ViewById(R.id.rv_laboratory)
    RecyclerView laboratory;
    @ViewById(R.id.laboratory_iv)
    ImageView mLaboratoryIv;

    /**
     * Set only by getFinish and getHosFinish. The click handlers index into these models, so they
     * rely on a load having finished.
     */
    LaboratorysModel laboratorysModel;
    HosLaboratorysModel hosLaboratorysModel;

    private String checkNo;

    // codes "1" lists records by clinicNo, "2" lists records by hosNo
    @AfterViews
    void initViews() {
        // codes must not be null, because equals is called on it. Any value other than "1" or "2"
        // leaves the RecyclerView without an adapter.
        if (codes.equals("1")) {
            laboratory.setLayoutManager(new LinearLayoutManager(getContext()));
            laboratory.setAdapter(mPresenter.getAdapter());
        } else if (codes.equals("2")) {
            laboratory.setLayoutManager(new LinearLayoutManager(getContext()));
            laboratory.setAdapter(mPresenter.getHosAdapter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // start must run before getLab or getHosLab, because start is where the presenter gets the
        // repository those calls use.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        if (codes.equals("1")) {
            mPresenter.getLab(clinicNo);
        } else if (codes.equals("2")) {
            mPresenter.getHosLab(hosNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping here means the data is requested again on every onResume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(LaboratoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(LaboratorysModel mLaboratoryModel) {
        this.laboratorysModel = mLaboratoryModel;
    }

    @Override
    public void getHosFinish(HosLaboratorysModel mHospitalLaboratorysModel) {
        hosLaboratorysModel = mHospitalLaboratorysModel;

        // Only the hospital path switches between the list and the empty-state image. getFinish
        // only stores the model.
        if (mHospitalLaboratorysModel != null) {
            laboratory.setVisibility(android.view.View.VISIBLE);
            mLaboratoryIv.setVisibility(android.view.View.GONE);
        } else {
            laboratory.setVisibility(android.view.View.GONE);
            mLaboratoryIv.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void clickItem(int position) {
        // position indexes the model's record list, which lines up with the adapter rows because
        // the presenter filled the adapter from that same list.
        checkNo = laboratorysModel.getLabRecord().get(position).getCheckNo();

        LaboratoryListActivity_.intent(this)
                .clinicNo(clinicNo)
                .checkNo(checkNo)
                .codes(codes)
                .start();
    }

    @Override
    public void clickHosItem(int position) {
        checkNo = hosLaboratorysModel.getLabRecords().get(position).getCheckNo();

        LaboratoryListActivity_.intent(this)
                .hosNo(hosNo)
                .checkNo(checkNo)
                .codes(codes)
                .start();
    }
}
