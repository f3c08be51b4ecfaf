/*
 * Defines the contract between the list screen and its presenter for four list kinds: meetings,
 * consultations, educations and emergencies. For each kind the presenter hands out a list adapter
 * and starts a fetch. In the shown implementation the view then gets the loaded model through the
 * matching finish callback, called after the adapter has been refreshed with the new items.
 */
package hczx.hospital.hcmt.app.view.meeting;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.MeetingsModel;
import hczx.hospital.hcmt.app.view.adapter.ConsAdapter;
import hczx.hospital.hcmt.app.view.adapter.EduAdapter;
import hczx.hospital.hcmt.app.view.adapter.EmerAdapter;
import hczx.hospital.hcmt.app.view.adapter.OtherMeetingAdapter;

public interface MeetingContract {
    interface View extends BaseView<Presenter> {

        /**
         * Called with the full response once the meeting list adapter holds its items.
         */
        void getFinish(MeetingsModel meetingsModel);

        void getConsFinish(ConsModel consModel);

        void getEduFinish(EducationsModel educationsModel);

        void getEmerFinish(EmergencysModel emergencysModel);

    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the same adapter on every call, so the view and the fetch result share one
         * instance.
         */
        OtherMeetingAdapter getAdapter();

        void getMeeting();

        ConsAdapter getConsAdapter();

        void getCons();

        EduAdapter getEduAdapter();

        void getEducations();

        EmerAdapter getEmerAdapter();

        void getEmers();

    }
}
