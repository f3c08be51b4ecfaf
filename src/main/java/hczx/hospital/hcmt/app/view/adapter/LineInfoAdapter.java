/*
 * Feeds an AdapterView with a fixed set of rows, each showing an icon, a title and a value looked
 * up by key in a string map. The enum LineInfo ties each row to its icon, its title string and its
 * map key. The constructor copies the rows into mLineInfos in display order, noDoctor can drop the
 * doctor row, and load supplies the map and asks the view to redraw. getView reads the current map
 * on each call, so values stay empty until load runs.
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

public class LineInfoAdapter extends BaseAdapter {

    private HashMap<String, String> dataSource;

    /**
     * Display order of the rows: with all six present, position 0 is CLINIC and position 5 is
     * WAIT_TIME.
     */
    private LineInfo[] mLineInfoArray = {
            LineInfo.CLINIC,
            LineInfo.DOCTOR,
            LineInfo.DATE,
            LineInfo.TIME,
            LineInfo.WAIT_CNT,
            LineInfo.WAIT_TIME
    };

    /**
     * Keys expected in the map passed to load; each LineInfo reads one of them, for example
     * WAIT_CNT reads "number" and CLINIC reads "office".
     */
    public final static String NUMBER_KEY = "number";
    public final static String DOCTOR_KEY = "doctor";
    public final static String DATE_KEY = "date";
    public final static String TIME_KEY = "time";
    public final static String OFFICE_KEY = "office";
    public final static String WAIT_KEY = "wait";

    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();

    public LineInfoAdapter() {
        Collections.addAll(mLineInfos, mLineInfoArray);

    }

    /**
     * Removing the row moves the later rows up by one, so DATE goes from position 2 to 1; a second
     * call finds nothing to remove. No notify is sent here, so the change appears at the next
     * redraw, such as the one load triggers.
     */
    public void noDoctor(){
        mLineInfos.remove(LineInfo.DOCTOR);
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
        // All rows return id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; all three views are set again below, so nothing from
        // its previous row stays on screen.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }
        ImageView ic = convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = convertView.findViewById(R.id.sign_line_info_title);
        TextView content = convertView.findViewById(R.id.sign_line_info_content);

        LineInfo info = getItem(position);
        // A null map gives empty text; a map without this row's key passes null to setText.
        content.setText(dataSource == null ? "" : dataSource.get(info.getKey()));

        ic.setImageResource(info.getIconRes());

        title.setText(info.getTitle());


        return convertView;
    }

    public void load(HashMap<String, String> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }


    public enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, OFFICE_KEY),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, DOCTOR_KEY),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, DATE_KEY),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, TIME_KEY),
        WAIT_CNT(R.drawable.icon_number, R.string.line_info_wait_cnt_title, NUMBER_KEY),
        WAIT_TIME(R.drawable.icon_wait, R.string.line_info_wait_time_title, WAIT_KEY);

        private int iconRes;
        private int title;
        private String key;

        LineInfo(int iconRes, int titleRes, String key) {
            this.iconRes = iconRes;
            this.title = titleRes;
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
