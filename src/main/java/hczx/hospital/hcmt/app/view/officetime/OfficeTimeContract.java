/*
 * Contract between the time-slot list screen and its presenter. The presenter supplies the list
 * adapter and reloads slots for a chosen day, and the view shows the selected date, the allowed
 * date range and the optional doctor card.
 */
package hczx.hospital.hcmt.app.view.officetime;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.base.listview.BaseListView;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;

import java.util.Calendar;

public interface OfficeTimeContract {
    interface Presenter extends BasePresenter {
        BaseListAdapter<TimeModel> getAdapter();

        void getOfficeDoctor(Calendar date);
    }

    interface View extends BaseListView<Presenter, TimeModel> {
        void setSelectedDate(Calendar selectedDate);

        void setData(Calendar mMinData, Calendar mMaxData);

        void setDoctorInfo(DoctorTimesModel doctorTimesModel);
    }
}
