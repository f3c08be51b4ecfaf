/*
 * Loads a hospital's offices through DoctorRepository and turns the reply into a flat list in
 * which a header entry comes before each run of offices sharing a pinyin value. It also builds a
 * map from each letter to its header's position. The adapter wraps mDataSource itself, so each
 * reply clears and refills that same list and then notifies the adapter. Repository replies arrive
 * through the @OnApiSuccess methods, and the office detail reply goes straight to the view's
 * showWebView. The repository is created lazily from the view's context.
 */
package hczx.hospital.hcmt.app.view.office;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.OfficesModel;
import hczx.hospital.hcmt.app.data.models.WebModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;
import java.util.Map;

public class OfficeListPresenterImpl extends BasePresenterClass implements OfficeListContract.Presenter {

    private DoctorRepository mDataRepository;

    protected BaseListAdapter<OfficeModel> mAdapter;
    protected OfficeListContract.View mView;
    protected Map<String, Integer> mIndexMap;
    protected List<OfficeModel> mDataSource;

    private String keyword;
    private String hosId;

    public OfficeListPresenterImpl(
            @NonNull OfficeListContract.View view) {
        // Registers this presenter with the view, so constructing it is what connects the view to
        // it.
        mView = Preconditions.checkNotNull(view);
        // Set view presenter
        mView.setPresenter(this);

        init();
    }

    private void init() {
        mDataSource = Lists.newArrayList();
        mIndexMap = Maps.newConcurrentMap();
        // The adapter keeps this exact list, so mDataSource must only be mutated, never
        // reassigned.
        mAdapter = new BaseListAdapter<>(mView, mDataSource);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public BaseListAdapter<OfficeModel> getAdapter() {
        if (mAdapter == null) {
            init();
        }
        return mAdapter;
    }

    @Override
    public int getIndexOf(String py) {
        // Returns -1 for an empty letter or a letter with no group.
        if(mDataSource != null && !TextUtils.isEmpty(py) && mIndexMap.containsKey(py)){
            return mIndexMap.get(py);
        }
        return -1;
    }

    @Override
    public OfficeModel getOfficeData(int index) {
        return  mDataSource.get(index);
    }

    @Override
    public void getData(String hosId, String searchName) {

       if (mDataRepository == null) {
            // The repository is created on first use because it needs the view's context.
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
        mDataRepository.getOfficeList(this,hosId,searchName);
    }

    // Inserts a header entry before each new pinyin group and records its position
    private void updateDataSourceAndIndex(List<OfficeModel> offices) {
        // Groups follow consecutive runs of pinyin values. For the py values A, A, B the result is
        // [header A, A1, A2, header B, B1] with the map A→0 and B→3. A letter that appears again
        // after another letter gets a second header, and its map entry moves to that later
        // position.
        String tempPy = "";
        List<OfficeModel> datas = Lists.newArrayList();
        Map<String, Integer> indexMap =Maps.newConcurrentMap();
       // A null office list yields an empty list and an empty map.
       if(offices != null){
            for (OfficeModel oMode: offices){
                if(!tempPy.equals(oMode.getPy())){
                    tempPy=oMode.getPy();
                    indexMap.put(oMode.getPy(),datas.size());
                    datas.add(new OfficeModel(oMode.getPy()));
                }
                datas.add(oMode);
            }
        }
        // The new rows and map are built in temporaries first, then copied into the shared list
        // and map in one step.
        mDataSource.clear();
        mDataSource.addAll(datas);
        mIndexMap.clear();
        mIndexMap.putAll(indexMap);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST)
    public void onGetOfficeList(OfficesModel data) {
        // The adapter is notified only after the list and the index map are both replaced.
        updateDataSourceAndIndex(data.getOffices());
        mAdapter.notifyDataSetChanged();
        mView.showData();
    }

    @Override
    public void getOfficeDetail(String hosId, String officeId) {
        if (mDataRepository == null) {
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
         }
         mDataRepository.getGuideOfficeDetail(this, hosId, officeId);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WEB_OFFICE)
    public void onGetOfficeDetail(WebModel data) {
        mView.showWebView(data);
    }
}
