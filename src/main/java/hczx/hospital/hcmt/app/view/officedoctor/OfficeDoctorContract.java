/*
 * Declares the two roles for an office's doctor schedule. The view lists DoctorTimesModel rows and
 * accepts a selected date and a date range. The presenter owns the adapter and loads doctors for a
 * given date.
 */
package hczx.hospital.hcmt.app.view.officedoctor;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.base.listview.BaseListView;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;

import java.util.Calendar;

public interface OfficeDoctorContract {
    interface View extends BaseListView<Presenter, DoctorTimesModel> {
        void setSelectedDate(Calendar calendar);
        /**
         * Sets the earliest and latest dates the weekly calendar will allow.
         */
        void setData(Calendar min, Calendar max);
    }

    interface Presenter extends BasePresenter {
        BaseListAdapter<DoctorTimesModel> getAdapter();
        /**
         * The fragment passes the date as a yyyyMMdd string.
         */
        void getOfficeDoctor(String date);
    }

}
