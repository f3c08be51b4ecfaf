/*
 * Runs the registration list's requests through DoctorRepository and relays the answers to the
 * view. The repository is fetched in start, so start must run before any search, refresh or
 * delete. Results come back into the @OnApiSuccess methods for the matching event type. dataSource
 * keeps the last search's entries, which both fill the adapter and map a list position to the
 * payId that delete sends.
 */
package hczx.hospital.hcmt.app.view.registrationlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.SearchRegistrationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegistrationListPresenterImpl extends BasePresenterClass implements RegistrationListContract.Presenter {
    private SearchRegistrationListAdapter mSearchRegistrationListAdapter;
    private RegistrationListContract.View mView;
    private DoctorRepository mExamDataRepository;
    private List<MyRegisterModel> dataSource;

    RegistrationListPresenterImpl(@NonNull RegistrationListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        dataSource = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            // Obtained once with the view's context and kept across later start calls.
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public SearchRegistrationListAdapter getAdapter() {
        if (mSearchRegistrationListAdapter == null) {
            mSearchRegistrationListAdapter = new SearchRegistrationListAdapter(mView.getContext());
        }
        return mSearchRegistrationListAdapter;
    }

    @Override
    public void startSearch(String keyWord) {
        mExamDataRepository.getMyRegisterList(this, keyWord);
    }

    @Override
    public void regRefresh() {
        mExamDataRepository.regRefresh(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_REFRESH)
    public void refSuccess(Object data) {
        mView.refreshSuccess();
    }

    @Override public void deleteRegistration(int position) {
        // Indexes the last search results; a long press on the third row, position 2, sends the
        // payId of dataSource.get(2).
        mExamDataRepository.putRegisterDelete(this,
                dataSource.get(position).getPayId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_REGISTER_LIST)
    public void onSearchResponse(MyRegistersModel myRegistersModel) {
        dataSource.clear();
        dataSource.addAll(myRegistersModel.getRegs());
        // Uses the field directly, so getAdapter must already have created it; the fragment does
        // that in initViews.
        mSearchRegistrationListAdapter.setDataSource(dataSource);
        mSearchRegistrationListAdapter.notifyDataSetChanged();

        // The view gets the whole model as well, to pick the empty or filled background.
        mView.getList(myRegistersModel);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_REGISTER) public void deleteSuccess(Object data) {
        mView.deleteRegister();
    }
}
