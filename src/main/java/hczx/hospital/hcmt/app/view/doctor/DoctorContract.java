/*
 * Pairs the doctor list view with its presenter: the presenter owns the list adapter and runs
 * paged doctor queries, and it reports back through the view whether more pages exist and which
 * page arrived.
 */
package hczx.hospital.hcmt.app.view.doctor;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdapter;

public interface DoctorContract {
    interface View extends BaseView<Presenter> {
        void updateViewComplete(boolean canLoadMore);
        void getDoctorSuccess(DoctorsModel doctorsModel);
    }

    interface Presenter extends BasePresenter {
        DoctorAdapter getAdapter();
        void getDoctor(String hosId, String teaId, String expName, String sortType, int page);
    }

}
