/*
 * Lists a patient's visit records, identified by perNo and code, in a RecyclerView fed by the
 * presenter's adapter. Records are requested again on each resume after the presenter is started,
 * and the result that arrives through getFinish is kept. A tapped row looks up that record's exam
 * number and opens SearchInfoActivity with perNo, the exam number and code.
 */
package hczx.hospital.hcmt.app.view.outpatient;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RecModel;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.view.searchinfo.SearchInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_outpatient)
public class OutPatientFragment extends BaseFragment implements OutPatientContract.View {
    @FragmentArg
    String perNo, code;

    @ViewById(R.id.rv_outPatient)
    RecyclerView outPatient;

    private String examNo;
    /**
     * Last result from getFinish; clickItem indexes its getRecs() list with the adapter position,
     * which lines up because the presenter fills the adapter from that same list in the same
     * order.
     */
    private RecsModel recsModel;

    OutPatientContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        outPatient.setLayoutManager(new LinearLayoutManager(getContext()));
        outPatient.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getVisitRecord(perNo, code);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(OutPatientContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(RecsModel data) {
        recsModel = data;
    }

    @Override
    public void clickItem(int position) {
        // Each record is cast to RecModel to read its exam number.
        examNo = ((RecModel) recsModel.getRecs().get(position)).getExamNo();
        SearchInfoActivity_.intent(this)
                .perNo(perNo)
                .examNo(examNo)
                .code(code)
                .start();
    }


}
