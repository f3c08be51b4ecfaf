/*
 * Pairs the meeting detail view and presenter types; neither adds methods beyond its base
 * interface.
 */
package hczx.hospital.hcmt.app.view.meetingdetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface MeetingDetailContract {

    interface View extends BaseView<Presenter> {}

    interface Presenter extends BasePresenter {}
}
