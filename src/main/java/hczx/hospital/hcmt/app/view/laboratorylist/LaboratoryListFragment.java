/*
 * Lists the lab records for a visit and opens the detail screen for a tapped row. codes picks one
 * of two flows: "1" uses the plain adapter and getLabDetail with clinicNo, and "2" uses the
 * hospital adapter and getHosLabDetail with hosNo; both pass checkNo. initViews fetches the
 * adapter before onResume requests data, so the presenter's success handler finds its adapter.
 * Results come back through getFinish or getHosFinish, which store the model for later clicks and
 * switch between the list and a placeholder image.
 */
package hczx.hospital.hcmt.app.view.laboratorylist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.view.laboratorydetail.LaboratoryDetailActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_laboratorylist)
public class LaboratoryListFragment extends BaseFragment implements LaboratoryListContract.View {
    @ViewById(R.id.rv_laboratoryList)
    RecyclerView laboratoryList;
    @FragmentArg
    String checkNo;
    @FragmentArg
    String clinicNo;
    @FragmentArg
    String hosNo;
    @FragmentArg
    String codes;
    /**
     * Set only by the finish callbacks; a click passes this whole model, with the row index, to
     * the detail screen.
     */
    LabListsModel labListsModel;
    HosLabsModel hosLabsModel;
    LaboratoryListContract.Presenter mPresenter;
    @ViewById(R.id.laboratorylist_iv)
    ImageView mLaboratoryIv;

    @AfterViews
    void initViews() {
        if (codes.equals("1")) {
            laboratoryList.setLayoutManager(new LinearLayoutManager(getContext()));
            laboratoryList.setAdapter(mPresenter.getAdapter());
        } else if (codes.equals("2")) {
            laboratoryList.setLayoutManager(new LinearLayoutManager(getContext()));
            laboratoryList.setAdapter(mPresenter.getHosAdapter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must come first because it creates the repository that the fetch below calls.
        mPresenter.start();
        // Paired with stopReceiveDataEvent in onPause; each resume fetches the data again.
        mPresenter.startReceiveDataEvent();
        if (codes.equals("1")) {
            mPresenter.getLabDetail(clinicNo, checkNo);
        } else if (codes.equals("2")) {
            mPresenter.getHosLabDetail(hosNo, checkNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(LaboratoryListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void clickItem(int position) {
        // Tapping row 2 opens the detail for getLabDetailRecord().get(2), since the adapter shows
        // those records in the same order.
        LaboratoryDetailActivity_.intent(this).labListsModel(labListsModel).position(position).codes(codes).start();
    }

    @Override
    public void getFinish(LabListsModel labListsModels) {
        this.labListsModel = labListsModels;
        // A null model shows the placeholder image; a model with no records still shows the list,
        // now empty.
        if (labListsModels != null) {
            laboratoryList.setVisibility(android.view.View.VISIBLE);
            mLaboratoryIv.setVisibility(android.view.View.GONE);
        } else {
            laboratoryList.setVisibility(android.view.View.GONE);
            mLaboratoryIv.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void clickHosItem(int position) {
        LaboratoryDetailActivity_.intent(this).hosLabsModel(hosLabsModel).position(position).codes(codes).start();
    }

    @Override
    public void getHosFinish(HosLabsModel hosLabsModel) {
        this.hosLabsModel = hosLabsModel;
        if (hosLabsModel != null) {
            laboratoryList.setVisibility(android.view.View.VISIBLE);
            mLaboratoryIv.setVisibility(android.view.View.GONE);
        } else {
            laboratoryList.setVisibility(android.view.View.GONE);
            mLaboratoryIv.setVisibility(android.view.View.VISIBLE);
        }
    }
}
