/*
 * Fragment that lists a person's inpatient visit records in a RecyclerView and opens the search
 * info screen for a tapped record. The presenter is injected through setPresenter, and initViews
 * asks it for the adapter. Each resume starts the presenter, subscribes to data events and reloads
 * the records, and pause undoes the first two. The last model delivered to getFinish is kept so
 * that clickItem can map a row position to an exam number.
 */
package hczx.hospital.hcmt.app.view.inpatient;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.view.searchinfo.SearchInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_inpatient)
public class InPatientFragment extends BaseFragment implements InPatientContract.View{

    InPatientContract.Presenter mPresenter;
    @ViewById(R.id.rv_inPatient)
    RecyclerView inPatient;
    @FragmentArg
    String perNo;
    @FragmentArg
    String code;
    private RecsModel recsModel;
    private String examNo;
    @AfterViews
    void initViews() {
        inPatient.setLayoutManager(new LinearLayoutManager(getContext()));
        // mPresenter must already be set here, since the adapter comes from it.
        inPatient.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The two fragment arguments are passed unchanged as the query for the records, and they
        // are fetched again on every resume.
        mPresenter.getVisitRecord(perNo , code);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(InPatientContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(RecsModel model) {
        recsModel = model;
    }

    @Override
    public void clickItem(int position) {
        // This relies on getFinish having stored a model. The position indexes the same recs list
        // the presenter copied into the adapter, so tapping row 2 reads recs.get(2).
        examNo = recsModel.getRecs().get(position).getExamNo();
        SearchInfoActivity_.intent(this)
                .perNo(perNo)
                .examNo(examNo)
                .code(code)
                .start();
    }
}
