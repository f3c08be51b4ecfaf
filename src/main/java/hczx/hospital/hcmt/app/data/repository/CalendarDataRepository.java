/*
 * Fetches column, search, home, hospital, doctor and detail data by handing each call's arguments
 * to AppRestManager together with a DataCallWrapper. The wrapper is tied to the calling presenter
 * and a DataNotifyEvent type, and its handleData unwraps the response body into a ResultData.
 * AppRestManager is looked up in init, which runs after the context is injected, so none of the
 * fetch methods work before that. getDoctor also keeps the last doctor body in a field shared
 * across calls, and its int overload only converts the page number and delegates.
 */
package hczx.hospital.hcmt.app.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.data.datasource.CalendarDataSource;
import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.DetailsModel;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.data.models.ResultData;
import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.remote.AppRestManager;
import hczx.hospital.hcmt.app.remote.AppRestManager_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope: the generated CalendarDataRepository_ keeps one instance, built from the
 * application context, for all callers.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CalendarDataRepository implements CalendarDataSource{

    @RootContext
    Context context;

    /**
     * Null until init runs; any fetch method called earlier would throw a NullPointerException.
     */
    private AppRestManager mAppRestManager;

    /**
     * Overwritten each time a getDoctor response reaches handleData, so it holds only the most
     * recent body.
     */
    private DoctorsModel mDoctorModel;

    @AfterInject
    void init(){
        mAppRestManager = AppRestManager_.getInstance_(context);
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page, BasePresenter caller) {
        // Passes the filters and page as given; the wrapper is tagged API_GET_COLUMN so the result
        // reaches the caller under that event type.
        mAppRestManager.getColumn(bigGrpCls, midGrpCls, page,
                new DataCallWrapper<ResultModel<ColumnsModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_COLUMN,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<ColumnsModel> resultModel) {
                        // handleData wraps only the body; the rest of the ResultModel is dropped
                        // at this point.
                        return ResultData.createNew(resultModel.getBody());
                    }
                });
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page, BasePresenter caller) {
        // Same pattern as getColumn, with keyword placed between midGrpCls and page, tagged
        // API_GET_SEARCH.
        mAppRestManager.getSearch(bigGrpCls, midGrpCls, keyword, page,
                new DataCallWrapper<ResultModel<SearchsModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_SEARCH,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<SearchsModel> resultModel) {
                        return ResultData.createNew(resultModel.getBody());
                    }
                });
    }

    @Override
    public void getHomes(BasePresenter caller) {
        // Takes no filters; only the callback is passed, tagged API_GET_HOME.
        mAppRestManager.getHomes(
                new DataCallWrapper<ResultModel<HomesModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_HOME,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<HomesModel> resultModel) {
                        return ResultData.createNew(resultModel.getBody());
                    }
                });
    }

    @Override
    public void getHospital(String keyword, String page, BasePresenter caller) {
        // Keyword and page go first and the callback last, tagged API_GET_HOSPITAL.
        mAppRestManager.getHospital(
                keyword, page,
                new DataCallWrapper<ResultModel<HospitalsModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_HOSPITAL,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<HospitalsModel> resultModel) {
                        return ResultData.createNew(resultModel.getBody());
                    }
                });
    }

    @Override
    public void getDoctor(String hosId, String officeId, String keyword, String userType, String page, BasePresenter caller) {
        // Here the callback comes first and the filters after it, the reverse of getColumn,
        // because that is the order getDoctor on AppRestManager takes.
        mAppRestManager.getDoctor(
                new DataCallWrapper<ResultModel<DoctorsModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_DOCTOR,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<DoctorsModel> resultModel) {
                        // The body is stored before being wrapped, so the repository keeps the
                        // latest doctor list even after the ResultData is handed on.
                        mDoctorModel = resultModel.getBody();
                        return ResultData.createNew(resultModel.getBody());
                    }
                },
                hosId, officeId, keyword, userType, page);
    }

    @Override
    public void getDoctor(String hosId, String officeId, String keyword, String userType, int page, BasePresenter caller) {
        // Converts the int page with String.valueOf, e.g. 3 becomes "3", then runs the String
        // version, so both overloads share one request path.
        getDoctor(hosId, officeId, keyword, userType, String.valueOf(page), caller);
    }

    @Override
    public void getDetails(BasePresenter caller, String hosId, String userType, String doctorId, String idCardNo, String name) {
        // Callback first, then hosId, userType, doctorId, idCardNo and name forwarded unchanged;
        // tagged API_GET_DETAILS.
        mAppRestManager.getDetails(
                new DataCallWrapper<ResultModel<DetailsModel>>(caller, DataNotifyEvent.ApiEventType.API_GET_DETAILS,
                        true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<DetailsModel> resultModel) {
                        return ResultData.createNew(resultModel.getBody());
                    }
                },
                hosId, userType, doctorId, idCardNo, name);
    }
}
