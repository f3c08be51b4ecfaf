/*
 * Feeds a ListView with the booking summary: clinic, doctor, date and time rows, each showing a
 * LineInfo entry's icon and title with the text kept in mDataSource under that entry's key.
 * mDataSource starts as an empty map, so getView can run before setResource without a null map.
 * setResource merges entries into it rather than replacing it. Neither setResource nor noDoctor
 * notifies the list, so their changes show when it next draws or after notifyDataSetChanged.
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
public class StartRegistrationInfoAdapter extends BaseAdapter {
    // value 的key
    public static final String BOOKING_FROM_OFFICE ="officeName";// 科室名字
    public static final String BOOKING_FROM_DOCTOR_NAME ="name"; //医生名字
    public static final String BOOKING_FROM_DATE ="date";// 就诊日期
    public static final String BOOKING_FROM_TIME ="time";// 就诊时间


    private LineInfo[] lineInfoArray = {
            LineInfo.CLINIC              //科室名字
            , LineInfo.DOCTOR            //医生名字
            , LineInfo.DATE              //就诊日期
            , LineInfo.TIME              //就诊时间
    };
    private ArrayList<LineInfo> mLineInfos;
    HashMap<String,String> mDataSource;

    public StartRegistrationInfoAdapter(){
        mLineInfos =new ArrayList<>();
        Collections.addAll(mLineInfos,lineInfoArray);
        mDataSource=new HashMap<>();
    }

    public void setResource(HashMap<String,String> dataSource){
        // putAll keeps keys the new map lacks, so a value from an earlier call stays unless the
        // same key overwrites it, e.g. an old "name" remains if the new map has no "name".
        mDataSource.putAll(dataSource);
    }

    public void noDoctor(){
        // Drops the doctor row; the date and time rows move up to positions 1 and 2, and a second
        // call changes nothing.
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    @Override
    public int getCount() {
        return mLineInfos ==null? 0: mLineInfos.size();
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
        if(convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }

        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);
        LineInfo info = getItem(position);
        // The lookup uses the booking keys, e.g. DOCTOR reads "name" and CLINIC reads
        // "officeName", not the keys StartLineInfoAdapter uses.
        content.setText(mDataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());

        return convertView;
    }


    /**
     * Same drawables and titles as StartLineInfoAdapter's LineInfo for these four rows, but paired
     * with the booking keys.
     */
    public enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, BOOKING_FROM_OFFICE), //科室
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, BOOKING_FROM_DOCTOR_NAME),  //医生
        DATE(R.drawable.icon_date, R.string.line_info_date_title, BOOKING_FROM_DATE),          //就诊日期
        TIME(R.drawable.icon_time, R.string.line_info_time_title, BOOKING_FROM_TIME);          //就诊时间段


        private String key;
        private int iconRes;//图片id
        private int title; //标题文字id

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

    }
}
