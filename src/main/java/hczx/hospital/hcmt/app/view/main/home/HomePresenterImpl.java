/*
 * Presenter for the home tab, backed by two repositories. Home content comes from the calendar
 * data repository, while member info, version checks and login renewal go through the doctor
 * repository. Each request passes this presenter to a repository, and the annotated methods
 * forward the matching result to the view. start() must run before any request, since both
 * repositories are obtained there.
 */
package hczx.hospital.hcmt.app.view.main.home;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.VersionModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class HomePresenterImpl extends BasePresenterClass implements HomeContract.Presenter {
    HomeContract.View mView;
    private CalendarDataRepository mRepository;
    private DoctorRepository doctorRepository;

    /**
     * Links this presenter into the view at construction; MainActivity keeps no reference to it.
     */
    public HomePresenterImpl(@NonNull HomeContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Each repository is fetched once and reused across later starts.
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
        if (doctorRepository == null) {
            doctorRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getHomes() {
        mRepository.getHomes(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOME)
    public void getHomesSuccess(HomesModel homesModel) {
        mView.getHomesSuccess(homesModel);
    }

    /**
     * Only home loading has a failure path to the view; the other requests have no failure handler
     * here.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_HOME)
    public void getHomesFailde() {
        mView.getHomesFailde();
    }

    @Override
    public void getMemInfo() {
        doctorRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getInfoSuccess(MemberInfoModel data) {
        mView.setValueToView(data);
    }

    @Override
    public void getVersion(String version, String platform) {
        doctorRepository.getVersion(this, version, platform);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VERSION)
    public void getVerSuccess(VersionModel versionModel) {
        mView.getFinish(versionModel);
    }

    @Override
    public void refreshLoing(String name, String access_Token) {
        // The same renewal request as on the health tab; its API_R_LOGIN result comes back to
        // refreshLoingSuccess below.
        doctorRepository.refreshLoing(this, new RequestCertModel(name, access_Token));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        mView.refreshLoingSuccess(refLoginModel);
    }
}
