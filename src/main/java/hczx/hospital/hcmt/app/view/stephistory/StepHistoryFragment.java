/*
 * Shows every StepData row in the local pedometer database as a vertical list, or a no-data image
 * when there are none. The rows are read once, in initViews. The presenter is supplied by
 * StepHistoryPresenterImpl through setPresenter, started on resume and stopped on pause.
 */
package hczx.hospital.hcmt.app.view.stephistory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.adapter.StepHistoryAdapter;
import hczx.hospital.hcmt.app.view.pedometer.DbUtils;
import hczx.hospital.hcmt.app.view.pedometer.StepData;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_step)
public class StepHistoryFragment extends BaseFragment implements StepHistoryContract.View {
    StepHistoryContract.Presenter mPresenter;
    @ViewById(R.id.step_recycle)
    RecyclerView mStepRv;
    @ViewById(R.id.step_no_iv)
    ImageView mNoIv;
    List<StepData> stepDatas;

    @AfterViews
    void initViews() {
        // createDb runs before getQueryAll so that the query has a database to read from.
        DbUtils.createDb(mActivity, "basepedo");
        stepDatas = DbUtils.getQueryAll(StepData.class);
        StepHistoryAdapter stepAdapter = new StepHistoryAdapter(mActivity, stepDatas);
        mStepRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mStepRv.setAdapter(stepAdapter);
        // An empty list shows the no-data image; one or more rows hide it, though the adapter is
        // attached either way.
        if (stepDatas.size() == 0) {
            mNoIv.setVisibility(View.VISIBLE);
        } else {
            mNoIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is set by the time of the first resume, because the activity creates it in
        // its own view setup.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(StepHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
