/*
 * Presenter for the alarm screen: it loads alarm pages through DoctorRepository, keeps the content
 * items collected so far, feeds them to the list adapter and forwards each server result to the
 * view. Requests go out through the repository with this presenter as the receiver. Results come
 * back in the @OnApiSuccess methods, each tied to one API event type. start() must run before any
 * request, because it creates the repository. mFlage must be called before the first alarm
 * response, because getAlarmsSuccess reads flage.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.ContentModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.Exclusive;
import hczx.hospital.hcmt.app.view.adapter.WaterWarnAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class WaterWarnPresenterImpl extends BasePresenterClass
        implements WaterWarnContract.Presenter {

    WaterWarnContract.View mView;
    private List<ContentModel> mDataSource = new ArrayList<>();
    private WaterWarnAdapter myAdapter;
    private DoctorRepository mRepository;
    private String flage;


    WaterWarnPresenterImpl(@NonNull WaterWarnContract.View view) {
        // A null view fails here; the presenter then registers itself, so the view's presenter is
        // set as soon as this one is built.
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public WaterWarnAdapter getAdapter() {
        // The adapter is created once, but each call sets its click listener again, replacing the
        // previous one.
        if (myAdapter == null) {
            myAdapter = new WaterWarnAdapter(mView.getContext());
        }
        // A click opens WebActivity with the fields of the content item at the clicked position in
        // mDataSource, run through Exclusive.Normal().tap.
        myAdapter.setOnItemClickListener((view, position, obj) -> Exclusive.Normal().tap(() ->
                mView.getContext().startActivity(WebActivity.createIntent(mView.getContext()
                        , mDataSource.get(position).getDtlUrl(), mDataSource.get(position).getSubject()
                        , "60", mDataSource.get(position).getId(), mDataSource.get(position).getSubject()
                        , mDataSource.get(position).getAbs(), mDataSource.get(position).getImgUrl()
                        , mDataSource.get(position).getViewCnt(), null)))

        );
        return myAdapter;
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void mFlage(String flage) {
        this.flage = flage;
    }

    @Override
    public void getAlarms(String almCls, String bigGrpCls, String midGrpCls, String page) {
        mRepository.getAlarms(this, almCls, bigGrpCls, midGrpCls, page);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARMS)
    public void getAlarmsSuccess(AlarmsModel alarmsModel) {
        // Page "1" replaces the collected items and any other page appends. Example: with 10 items
        // held, page "2" with 10 more gives 20, and a later page "1" with 10 leaves 10.
        if (alarmsModel.getPage().equals("1")) {
            mDataSource.clear();
        }

        if (alarmsModel.getConts() != null){
            mDataSource.addAll(alarmsModel.getConts());}

        // Only with flag "0" is the adapter given the list and refreshed; with "1", mDataSource
        // still changes but the adapter is not notified.
        if (flage.equals("0")) {
            myAdapter.setDataSource(mDataSource);
            myAdapter.notifyDataSetChanged();
        }
        // More loading stays enabled only when this page had at least one content item.
        mView.updateViewComplete(alarmsModel.getConts() != null && alarmsModel.getConts().size() != 0);
        mView.getAlarms(alarmsModel);
    }

    @Override
    public void openAlm(String almId) {
        // The single-alarm calls wrap one id in RequestOpenAlarmsModel, while oneOpenAlm and
        // oneCloseAlm send a list of ids in RequestSwitchsModel.
        mRepository.openAlarm(this, new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_ALARM)
    public void openAlmSuccess(Object object) {
        mView.openAlmSuccess(object);
    }



    @Override
    public void closeAlm(String almId) {
        mRepository.closeAlarm(this, new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_ALARM)
    public void closeAlmSuccess(Object object) {
        mView.closeAlmSuccess(object);
    }



    @Override
    public void oneOpenAlm(List<RequestSwitchModel> list) {
        mRepository.oneOpenAlarm(this, new RequestSwitchsModel(list));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ONE_OPEN_ALARM)
    public void oneOpenAlmSuccess(Object object) {
        // Success handlers only pass the result on; the view decides to reload.
        mView.oneOpenAlmSuccess(object);
    }



    @Override
    public void oneCloseAlm(List<RequestSwitchModel> list) {
        mRepository.oneCloseAlarm(this, new RequestSwitchsModel(list));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ONE_CLOSE_ALARM)
    public void oneCloseAlmSuccess(Object object) {
        mView.oneCloseAlmSuccess(object);

    }



}
