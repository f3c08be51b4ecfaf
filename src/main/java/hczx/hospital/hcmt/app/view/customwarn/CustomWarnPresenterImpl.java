/*
 * Connects the custom alarm list screen to DoctorRepository. Each request is forwarded to the
 * repository with this presenter as the callback target, and the @OnApiSuccess methods receive the
 * results and pass them to the view. The constructor registers the presenter with its view. start
 * must run before any request, because it creates the repository lazily.
 */
package hczx.hospital.hcmt.app.view.customwarn;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.CustomWarnAdapter;
import hczx.hospital.hcmt.app.view.customdetails.CustomDetailsActivity_;

import java.util.ArrayList;
import java.util.List;

public class CustomWarnPresenterImpl extends BasePresenterClass implements CustomWarnContract.Presenter {
    CustomWarnContract.View mView;
    /**
     * Created lazily by getAdapter and shared with the fragment.
     */
    private CustomWarnAdapter myAdapter;
    /**
     * Holds only the latest response's alarms; item clicks index into it by position.
     */
    private List<AlarmModel> mDataSource = new ArrayList<>();
    private DoctorRepository mRepository;

    CustomWarnPresenterImpl(@NonNull CustomWarnContract.View view) {
        // A null view throws NullPointerException here, and the presenter hands itself to the view
        // before construction finishes.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if(mRepository == null){
            // Created only once with the view's context; later calls to start reuse it.
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }


    @Override
    public CustomWarnAdapter getAdapter() {
        if(myAdapter == null){
            myAdapter = new CustomWarnAdapter(mView.getContext());
        }
        // The click listener is set again on every call, replacing the previous one; a click opens
        // the details screen for the alarm at that position.
        myAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                AlarmModel alarmModel = mDataSource.get(position);
                CustomDetailsActivity_.intent(mView.getContext()).alarmModel(alarmModel).start();
            }
        });
        return myAdapter;
    }

    @Override
    public void getAlarms(String almCls,String bigGrpCls,String midGrpCls,String page) {
        // Requires start to have run, otherwise mRepository is still null.
        mRepository.getAlarms(this,almCls,bigGrpCls,midGrpCls,page);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARMS)
    @SuppressWarnings("unused")
    public void getAlarmsSuccess(AlarmsModel alarmsModel){
        // Clear then addAll, so the list shows only the page just received rather than appending
        // to earlier pages.
        mDataSource.clear();
        mDataSource.addAll(alarmsModel.getAlarms());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();

        // More can load only when getConts is non-null and non-empty; a null or empty list makes
        // the view call setNoMore(true).
        mView.updateViewComplete(alarmsModel.getConts() == null || alarmsModel.getConts().size() == 0 ? false : true);
        // The fragment is given the model after the adapter is updated, so its alarms and page
        // match the rows shown.
        mView.getAlarms(alarmsModel);
    }

    @Override
    public void deleteAlarm(RequestOpenAlarmsModel model) {
        mRepository.deleteAlarm(this,model);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_ALARM)
    @SuppressWarnings("unused")
    public void deleteAlarmSuccess(Object object){
        // The fragment reacts by reloading the current page.
        mView.deleteSuccess(object);
    }

    @Override
    public void closeAlarm(String almId) {
        // The id is wrapped in the same request model that deleteAlarm uses.
        mRepository.closeAlarm(this,new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_ALARM)
    @SuppressWarnings("unused")
    public void closeAlarmSuccess(Object object){
        mView.closeSuccess(object);
    }

    @Override
    public void openAlarm(String almId) {
        mRepository.openAlarm(this,new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_ALARM)
    @SuppressWarnings("unused")
    public void openAlarmSuccess(Object object){
        mView.openSuccess(object);
    }
}
