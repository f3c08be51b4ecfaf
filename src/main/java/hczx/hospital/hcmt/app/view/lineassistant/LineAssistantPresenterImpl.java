/*
 * Fetches today's codes through the doctor repository and caches them for the fragment to read on
 * demand. start gets the repository for the view's context on first call, so getTodayMenCode only
 * works after start. The response arrives through the handler annotated for the today-code API
 * event, which replaces the cache. getMenCodeList returns null before any response.
 */
package hczx.hospital.hcmt.app.view.lineassistant;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MenCodesModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;

public class LineAssistantPresenterImpl extends BasePresenterClass implements LineAssistantContract.Presenter {
    private LineAssistantContract.View mView;
    private DoctorRepository mExamDataRepository;

    private List<TodayMenCodeModel> mCodeList;

    LineAssistantPresenterImpl(@NonNull LineAssistantContract.View view) {
        // Rejects a null view, then registers this presenter with it so the view can call back.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            // The repository is looked up once; later start calls keep the same instance.
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public void getTodayMenCode() {
        // This presenter is passed as the receiver, so the result is delivered later to
        // onTodayMenCodeResponse, not returned here.
        mExamDataRepository.getTodayMenCode(this);
    }

    @Override
    public List<TodayMenCodeModel> getMenCodeList() {
        return mCodeList;
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_TODAY_MEN_CODE)
    public void onTodayMenCodeResponse(MenCodesModel todayMenCodeModel) {

        // The cached list is replaced wholesale, with no merge; whatever getList returns, null
        // included, becomes the cache.
        mCodeList = todayMenCodeModel.getList();

    }


}
