/*
 * Connects the video list view to the data repository. View calls are forwarded to the repository
 * with this object as the receiver. Results come back through methods tagged with the API event
 * type, which pass the model to the view or signal completion on failure. The repository is
 * obtained on the first start, so start must run before any request.
 */
package hczx.hospital.hcmt.app.view.dynamic.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;

public class ImageDynamicPresenterImpl extends BasePresenterClass implements ImageDynamicContract.Presenter {

    private ImageDynamicContract.View mView;
    private CalendarDataRepository mRepository;

    public ImageDynamicPresenterImpl(@NonNull ImageDynamicContract.View view) {
        // A null view throws at once; the view then receives this presenter through setPresenter,
        // which is how the fragment gets it.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Repeated starts across resumes reuse the first repository instance.
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
    }


    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        // Passing this lets the repository deliver the result to the method tagged with
        // API_GET_COLUMN.
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel) {
        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed(ColumnsModel columnsModel) {
        // Failure only tells the view to finish; no model is forwarded.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String content, String page) {
        // Passing this routes the result to the methods tagged with API_GET_SEARCH.
        mRepository.getSearch(bigGrpCls, midGrpCls, content, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel) {
        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed(ColumnsModel columnsModel) {
        mView.updateViewComplete(true);
    }

    /**
     * 检查 WiFi 网络
     */
    public boolean isWifiConnected(Context context) {
        // A null context returns false; otherwise the result is true only when the Wi-Fi network
        // info exists and reports connected.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
