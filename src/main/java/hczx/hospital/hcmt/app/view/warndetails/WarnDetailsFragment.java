/*
 * Lists alarms in a RecyclerView and hands them to WarnService when an alarm is opened. onResume
 * starts the presenter and requests alarms, and getAlarms fills the shared list and rebuilds the
 * adapter with the presenter. A successful open sets type to "1" and binds WarnService, whose
 * binder then receives the list through waterWarn. A successful save fetches the list again. The
 * service connection is kept so it can be unbound before rebinding and on destroy.
 */
package hczx.hospital.hcmt.app.view.warndetails;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.view.adapter.WaterDetailsAdapter;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_water_details)
public class WarnDetailsFragment extends BaseFragment implements WarnDetailsContract.View{

    @ViewById(R.id.water_details_recycle)
    RecyclerView mDetailsRecycle;
    WarnDetailsContract.Presenter mPresenter;

    WaterDetailsAdapter waterDetailsAdapter;
    /**
     * The same list instance is given to each new adapter and to the service binder, so it is
     * cleared and refilled rather than replaced.
     */
    private List<AlarmModel> alarms = new ArrayList<>();
    private WarnService.MyBinder binder;
    private ServiceConnection connection = null;
    /**
     * Read in onServiceConnected to choose the binder call: only "1" triggers waterWarn, and any
     * other value does nothing.
     */
    private String type;
    @AfterViews
    void initViews(){

    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // returnSuccess uses the same four arguments again, so a reload after saving shows the
        // same page.
        mPresenter.getAlarms("1", "60","60","1");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            mActivity.unbindService(connection);
        }
    }

    @Override
    public void setPresenter(WarnDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getAlarms(AlarmsModel alarmsModel) {
        alarms.clear();
        alarms.addAll(alarmsModel.getAlarms());

         waterDetailsAdapter  = new WaterDetailsAdapter(mActivity, alarms,mPresenter);
        mDetailsRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true));

        mDetailsRecycle.setLayoutManager(new GridLayoutManager(mActivity, 1));

        mDetailsRecycle.setAdapter(waterDetailsAdapter);




    }

    @Override
    public void openAlmSuccess(Object o) {
         type = "1";
        saveAlarm();
    }

    @Override
    public void closeAlmSuccess(Object o) {

    }

    @Override
    public void returnSuccess(Object o) {
        mPresenter.getAlarms("1", "60","60","1");
    }

    public void saveAlarm() {
        // Dropping the previous connection before binding again means only one binding is held at
        // a time, and onDestroy releases the last one.
        if (connection != null) {
            getActivity().unbindService(connection);
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (WarnService.MyBinder) service;
                switch (type) {
                    case "1":
                        binder.waterWarn(getContext(), alarms);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent service = new Intent(getActivity(), WarnService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and the alarms are passed only
        // once onServiceConnected runs.
        getActivity().bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

}
