/*
 * Shows a patient's diagnosis list in a RecyclerView and opens the detail screen for a tapped
 * item. The codes argument picks outpatient ("1") or hospital ("2") records, both for the adapter
 * and for the fetch. The presenter owns the adapters and reloads data on every resume. The success
 * callbacks keep the returned model, so a later click can pass it along with the item position.
 * They also switch between the list and a placeholder image.
 */
package hczx.hospital.hcmt.app.view.diagnosislist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.view.diagnosis.DiagnosisActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_diagnosislist)
public class DiagnosisListFragment extends BaseFragment implements DiagnosisListContract.View {
    DiagnosisListContract.Presenter mPresenter;
    @ViewById(R.id.rv_diagnosisList)
    RecyclerView diagnosisList;

    @FragmentArg
    String outpatientNo;

    @FragmentArg
    String codes;

    @ViewById(R.id.diagnosis_iv)
    ImageView mDiagonsisIv;

    /**
     * Hold the last model the presenter delivered. They stay null until a fetch of that kind
     * succeeds, and the click handlers pass them on to the detail screen.
     */
    private DiagnosisModel diagnosisModel;
    private HosDiagnosisModel hosDiagnosisModel;

    @AfterViews
    void initViews() {
        // Each branch takes its adapter from the presenter, which creates it on first request. The
        // presenter's success handlers use that adapter directly, so this step has to run before a
        // fetch returns.
        if (codes.equals("1")){
            diagnosisList.setLayoutManager(new LinearLayoutManager(getContext()));
            diagnosisList.setAdapter(mPresenter.getAdapter());
        }else if (codes.equals("2")){
            diagnosisList.setLayoutManager(new LinearLayoutManager(getContext()));
            diagnosisList.setAdapter(mPresenter.getHosAdapter());
        }
    }

    @Override
    public void setPresenter(DiagnosisListContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The fetch repeats on every resume. It comes after start, which obtains the repository
        // that getDiagnosis and getHosDiagnosis call into.
        if (codes.equals("1")){
            mPresenter.getDiagnosis(outpatientNo);
        }else if (codes.equals("2")){
            mPresenter.getHosDiagnosis(outpatientNo);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void getDiaFinish(DiagnosisModel diagnosisModel) {
        this.diagnosisModel = diagnosisModel;
        // A null model hides the list and shows the placeholder image. Any non-null model shows
        // the list, even one with no records.
        if (diagnosisModel!=null){
            mDiagonsisIv.setVisibility(View.GONE);
            diagnosisList.setVisibility(View.VISIBLE);
        }else{
            diagnosisList.setVisibility(View.GONE);
            mDiagonsisIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHosDiaFinish(HosDiagnosisModel hosDiagnosisModel) {
        this.hosDiagnosisModel=hosDiagnosisModel;
        if (hosDiagnosisModel!=null){
            mDiagonsisIv.setVisibility(View.GONE);
            diagnosisList.setVisibility(View.VISIBLE);
        }else{
            diagnosisList.setVisibility(View.GONE);
            mDiagonsisIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHosDiaFailed() {

    }

    @Override
    public void getDiaFailed() {

    }

    @Override
    public void clickItem(int position) {
        // The stored model and the tapped position go to DiagnosisActivity, which reads the record
        // at that index again. The position indexes the adapter's data, which was copied from this
        // same model's record list.
        DiagnosisActivity_.intent(this).diagnosisModel(diagnosisModel).position(position).codes(codes).start();
    }

    @Override
    public void clickHosItem(int position) {
        DiagnosisActivity_.intent(this).hosDiagnosisModel(hosDiagnosisModel).position(position).codes(codes).start();
    }
}
