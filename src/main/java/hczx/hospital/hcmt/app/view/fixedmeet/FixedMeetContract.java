/*
 * Pairs a plain list view with a presenter that supplies the meeting adapter and loads local
 * meetings.
 */
package hczx.hospital.hcmt.app.view.fixedmeet;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.view.adapter.MeetingAdapter;

public interface FixedMeetContract {
    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{
        MeetingAdapter getAdapter();
        void  getLocal();
    }
}
