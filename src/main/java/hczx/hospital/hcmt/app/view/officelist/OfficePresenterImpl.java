/*
 * Loads the office list from the repository and turns it into adapter rows. Whenever the pinyin
 * changes in the incoming order, a header row holding only that pinyin is inserted, and its
 * position is stored in an index map that the letter bar uses. The data source list and the index
 * map stay the same objects and are refilled in place, because the adapter keeps the list. After
 * each load the adapter is notified and the view's showData is called.
 */
package hczx.hospital.hcmt.app.view.officelist;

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
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;
import java.util.Map;

/**
 * 可以把数据获取/处理与业务逻辑统一放到Presenter里
 * 提供View所需要使用的数据
 * 提供View所需要调用的方法
 *
 * 接收Repository所发出的数据变化事件，并进行对应的处理
 * 控制并协调View所需的各种元素，响应View里的事件（这种方式可以降低View的复杂度，降低偶合）
 */
public class OfficePresenterImpl
        extends BasePresenterClass
        implements OfficeContract.Presenter {
    protected OfficeContract.View mView;
    protected BaseListAdapter<OfficeModel> mAdapter;
    private DoctorRepository mDataRepository;
    protected List<OfficeModel> mDataSource;
    /**
     * Maps each pinyin to the position of its header row in mDataSource.
     */
    protected Map<String, Integer> mIndexMap;

    public OfficePresenterImpl(@NonNull OfficeContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        init();
    }

    private void init() {
        mDataSource = Lists.newArrayList();
        mIndexMap = Maps.newConcurrentMap();
        mAdapter = new BaseListAdapter<>(mView, mDataSource);
    }

    @Override
    public void start() {
        super.start();
        getData();
    }

    @Override
    public BaseListAdapter<OfficeModel> getAdapter() {
        if (mAdapter == null) {
            init();
        }
        return mAdapter;
    }

    @Override
    public int getIndexOf(String letter) {
        // Returns -1 for an empty letter or one with no header in the map.
        return mDataSource != null
                && !TextUtils.isEmpty(letter)
                && mIndexMap.containsKey(letter) ? mIndexMap.get(letter) : -1;
    }

    @Override
    public OfficeModel getOfficeData(int index) {
        // The index counts header rows too; an index outside the list throws
        // IndexOutOfBoundsException.
        return mDataSource.get(index);
    }

    @Override
    public void getData(String keyword) {
    }

    @Override
    public void getOfficeDetail(String officeId) {

    }

    private void updateDataSourceAndIndex(List<OfficeModel> officeModelList) {
        // Starting from an empty string, the first model opens a group unless its pinyin is itself
        // empty. For input A1, A2 (pinyin A) and B1 (pinyin B), the result is: header A, A1, A2,
        // header B, B1, with A mapped to 0 and B to 3.
        String oldPy = "";
        List<OfficeModel> list = Lists.newArrayList();
        // A concurrent map accepts no null keys, so every model that starts a group needs a
        // non-null pinyin.
        Map<String, Integer> pyMap = Maps.newConcurrentMap();
        if (officeModelList != null) {
            for (OfficeModel model : officeModelList) {
                // Each model is compared only with the previous one, so the input must be ordered
                // by pinyin. A pinyin that reappears later gets another header, and the map keeps
                // the later position.
                if (!oldPy.equals(model.getPy())) {
                    oldPy = model.getPy();
                    pyMap.put(model.getPy(), list.size());
                    list.add(new OfficeModel(model.getPy()));
                }
                list.add(model);
            }
        }
        // The rows are built in local collections first and then copied into the existing ones, so
        // the adapter's list reference stays valid.
        mDataSource.clear();
        mDataSource.addAll(list);
        mIndexMap.clear();
        mIndexMap.putAll(pyMap);
    }

    /**
     * 通过Repository获取科室列表
     */
    protected void getData() {
        if (mDataRepository == null) {
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
        // Passing this lets the repository deliver the result to onGetOfficeList.
        mDataRepository.getOfficeList(this);
    }

    /**
     * NOTE 接收科室列表，更新数据源及拼音索引后，通知View显示
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST)
    public void onGetOfficeList(OfficesModel officesModel) {
        // A null office list produces an empty data source and an empty index.
        updateDataSourceAndIndex(officesModel.getOffices());
        mAdapter.notifyDataSetChanged();
        mView.showData();
    }
}
