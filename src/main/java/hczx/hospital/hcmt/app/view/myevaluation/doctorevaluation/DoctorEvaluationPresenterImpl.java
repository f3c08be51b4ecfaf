/*
 * Loads evaluations through DoctorRepository and feeds them to a single adapter. The constructor
 * hands itself to the view. start fetches the repository that getMyEva needs. The success handler
 * refills the list that both the adapter and its click listener read. Tapping a row opens
 * WebActivity with that row's fields.
 */
package hczx.hospital.hcmt.app.view.myevaluation.doctorevaluation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyEvaluationModel;
import hczx.hospital.hcmt.app.data.models.MyEvaluationsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.MyEvalationAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价Presenter
 */

public class DoctorEvaluationPresenterImpl extends BasePresenterClass implements DoctorEvaluationContract.Presenter {

    DoctorEvaluationContract.View mView;
    /**
     * Null until start runs, and getMyEva uses it without a check.
     */
    DoctorRepository mRepository;
    /**
     * The adapter receives this same list and the click listener indexes it by position, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<MyEvaluationModel> mDataSource = new ArrayList<>();
    private MyEvalationAdapter mMyEvalationAdapter;

    public DoctorEvaluationPresenterImpl(@NonNull DoctorEvaluationContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public MyEvalationAdapter getAdapter() {
        // Created once and then reused, so repeated calls return the same adapter, but the click
        // listener is set again on every call.
        if(mMyEvalationAdapter==null){
            mMyEvalationAdapter = new MyEvalationAdapter(mView.getContext());
        }
        mMyEvalationAdapter.setOnItemClickListener((v, position,data) -> {
            mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(),mDataSource.get(position).getData(),mView.getContext().getString(R.string.doctor_details),"11",mDataSource.get(position).getSysUserId(),"",mDataSource.get(position).getAdvAntage(),mDataSource.get(position).getPhoto(),"",null));
        });
        return mMyEvalationAdapter;
    }

    @Override
    public void getMyEva(String userKind) {
        mRepository.getMyEva(this,userKind);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MYEVA)
    public void getSuccess(MyEvaluationsModel model){
        // A null evas list leaves the display empty. The adapter must already exist, which the
        // fragment's initViews ensures by calling getAdapter first.
        mDataSource.clear();
        if(model.getEvas()!=null) {
            mDataSource.addAll(model.getEvas());
        }
        mMyEvalationAdapter.setDataSource(mDataSource);
        mMyEvalationAdapter.notifyDataSetChanged();
        mView.getFinish(model);
    }

}
