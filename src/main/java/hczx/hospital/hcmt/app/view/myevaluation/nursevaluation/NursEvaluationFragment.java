/*
 * Shows nurse evaluations in a vertical RecyclerView whose adapter comes from the presenter. On
 * every resume it starts the presenter, turns on data events and requests kind "2"; pausing stops
 * both. A presenter must be set before views are bound, because initViews asks it for the adapter.
 */
package hczx.hospital.hcmt.app.view.myevaluation.nursevaluation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyEvaluationsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * ViewController-护士评价
 */
@EFragment(R.layout.fragment_nursevaluation)
public class NursEvaluationFragment extends BaseFragment implements NursEvaluationContract.View{

    NursEvaluationContract.Presenter mPresenter;

    @ViewById(R.id.rv_evaluation)
    RecyclerView evaluation;

    /**
     * Builds through the generated AndroidAnnotations subclass, which inflates the layout and
     * injects the views.
     */
    public static NursEvaluationFragment newInstance() {
        return NursEvaluationFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
        evaluation.setLayoutManager(new LinearLayoutManager(getContext()));
        evaluation.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must come before getMyEva because start creates the repository that the request
        // uses.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        //1进入该页面必执行
        mPresenter.getMyEva("2");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NursEvaluationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(MyEvaluationsModel model) {

    }
}
