/*
 * Shows a fixed summary of a booking as icon, title and value lines for clinic, doctor, date, time
 * and path, in that order. Each LineInfo carries an icon, a title string and the key under which
 * its value is looked up in mDataSource. Callers fill mDataSource through setResource using the
 * BOOKING_FROM_* keys. noDoctor removes the doctor line for bookings without one.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RegistrationInfoAdapter extends BaseAdapter {


    /**
     * Map keys that callers use in setResource; each LineInfo reads its value under one of them.
     */
    public static final String BOOKING_FROM_OFFICE = "officeName";
    public static final String BOOKING_FROM_DOCTOR_NAME = "name";
    public static final String BOOKING_FROM_DATE = "date";
    public static final String BOOKING_FROM_TIME = "time";

    public static final String BOOKING_FROM_PATH = "path";


    /**
     * Display order of the lines; the constructor copies it into the mutable mLineInfos so that
     * lines can later be removed.
     */
    private LineInfo[] mLineInfoArray = {
            LineInfo.CLINIC,
            LineInfo.DOCTOR,
            LineInfo.DATE,
            LineInfo.TIME,
            LineInfo.PATH
    };

    private HashMap<String, String> mDataSource = new HashMap<>();

    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();

    public RegistrationInfoAdapter() {

        Collections.addAll(mLineInfos, mLineInfoArray);

    }

    /**
     * Merges into the existing values: a key given again is overwritten, and earlier keys not
     * given again stay. No refresh is triggered, so the caller must notify the list if it is
     * already shown.
     */
    public void setResource(HashMap<String, String> dataSource) {
        mDataSource.putAll(dataSource);
    }

    @Override
    public int getCount() {
        return mLineInfos == null ? 0 : mLineInfos.size();
    }

    @Override
    public LineInfo getItem(int position) {
        return mLineInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }
        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);

        LineInfo info = getItem(position);
        // A key never supplied yields null, which shows as blank content.
        content.setText(mDataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());
        return convertView;
    }

    /**
     * Also does not refresh the list; with the doctor line gone, getCount drops from 5 to 4, and
     * calling it again changes nothing.
     */
    public void noDoctor() {
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    public enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, BOOKING_FROM_OFFICE),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, BOOKING_FROM_DOCTOR_NAME),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, BOOKING_FROM_DATE),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, BOOKING_FROM_TIME),
        PATH(R.drawable.ic_path, R.string.line_info_path_title, BOOKING_FROM_PATH);

        private int iconRes;
        private int title;
        private String key;

        LineInfo(int iconRes, int title, String key) {
            this.iconRes = iconRes;
            this.title = title;
            this.key = key;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }
    }
}
