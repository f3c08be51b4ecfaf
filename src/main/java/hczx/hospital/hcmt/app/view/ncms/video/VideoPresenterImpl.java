/*
 * Presenter for the video list. It forwards column and search requests to the shared repository,
 * passing itself as the receiver. The repository's results come back through methods tagged with
 * the API event type they handle. A success hands the model to the view unchanged, and a failure
 * only tells the view that loading finished with more still possible.
 */
package hczx.hospital.hcmt.app.view.ncms.video;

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

public class VideoPresenterImpl extends BasePresenterClass implements VideoContract.Presenter {

    private VideoContract.View mView;
    private CalendarDataRepository mRepository;

    public VideoPresenterImpl(@NonNull VideoContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Attaches itself to the view at once, so the view can call it as soon as construction
        // returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched lazily on the first start(), so getColumn and getSearch throw
        // NullPointerException if called before start().
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel) {
        mView.getColumnSuccess(columnsModel);

    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed() {
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        // Worked example with integer division: page "1" gives 1/10 + 1 = 1 and "25" gives 2 + 1 =
        // 3; non-numeric text throws NumberFormatException.
        int pageSize = 10;
        // turn the item offset into a 1-based page number
        int index = Integer.valueOf(page)/pageSize + 1;
        mRepository.getSearch(bigGrpCls, midGrpCls, keyword, String.valueOf(index), this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel) {
        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed() {
        mView.updateViewComplete(true);
    }

    /**
     * Returns true only when a context is given and the system's Wi-Fi network info reports a
     * connection; a null context gives false.
     */
    public boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
