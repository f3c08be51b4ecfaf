/*
 * Feeds a ListView with the visit summary, one row per LineInfo entry, each row showing that
 * entry's icon, its title string and the text stored in a map under its key. The constructor
 * copies the fixed six-row order into a mutable list, and noDoctor can drop the doctor row. load
 * hands over the map and asks the list to redraw. dataSource stays null until load runs, and
 * getView reads from it, so load has to come before any row is drawn.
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

/**
 * 上部的就诊概要 listView adapter
 */
public class StartLineInfoAdapter extends BaseAdapter {
    // value 的key
    public static final String OFFICE_KEY = "office";
    public static final String DOCTOR_KEY = "doctor";
    public static final String DATE_KEY = "date";
    public static final String TIME_KEY = "time";
    public static final String NUMBER_KEY = "number";
    public static final String WAIT_KEY = "wait";


    /**
     * Fixed display order; it is copied into mLineInfos so that rows can be removed without
     * changing this array.
     */
    private LineInfo[] mLineInfoArray = {
            LineInfo.CLINIC
            , LineInfo.DOCTOR
            , LineInfo.DATE
            , LineInfo.TIME
            , LineInfo.WAIT_CNT
            , LineInfo.WAIT_TIME
    };
    private ArrayList<LineInfo> mLineInfos;

    private HashMap<String,String> dataSource;


    public StartLineInfoAdapter() {
        mLineInfos = new ArrayList<>();
        Collections.addAll(mLineInfos, mLineInfoArray);
    }
    public void noDoctor(){
        // List.remove drops the single DOCTOR entry and the later rows move up one position, e.g.
        // DATE goes from 2 to 1; a second call finds nothing and changes nothing. This method does
        // not notify the list.
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    @Override
    public int getCount()
    {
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
        // A recycled row is reused as it is; all three of its views are reset below, so nothing
        // from its old position stays.
        if(convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }

        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);//图片
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);//文字
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);
        LineInfo info = getItem(position);
        // The value is looked up by the enum's key, e.g. WAIT_CNT reads the entry stored under
        // "number".
        content.setText(dataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());

        return convertView;
    }

    public void load(HashMap<String,String> val){
        // Keeps the caller's map itself, not a copy, and replaces any earlier map entirely.
        dataSource=val;
        notifyDataSetChanged();
    }




    /**
     * Each entry ties a row's drawable and title string resource to the map key its value is read
     * from; mLineInfoArray, not the order here, sets the display order.
     */
    public enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, OFFICE_KEY), //科室
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, DOCTOR_KEY),  //医生
        DATE(R.drawable.icon_date, R.string.line_info_date_title, DATE_KEY),          //就诊日期
        TIME(R.drawable.icon_time, R.string.line_info_time_title, TIME_KEY),          //就诊时间段
        WAIT_CNT(R.drawable.icon_number, R.string.line_info_wait_cnt_title, NUMBER_KEY),     //本号同有多少人排队
        WAIT_TIME(R.drawable.icon_wait, R.string.line_info_wait_time_title, WAIT_KEY);        //等待预计时间 (分钟)

        private LineInfo(int iconRes, int title, String key) {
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

        private int iconRes;
        private int title;
        private String key;

    }
}
