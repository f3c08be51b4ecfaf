/*
 * Gathers the app-wide codes that the rest of the program compares against: string codes for
 * message, notification, payment and registration types, date patterns, time and paging limits,
 * and enums that turn a code string into a constant carrying its Android resource ids. The enum
 * lookups walk values() in declaration order and return the first match. ScheduleTripType,
 * ScheduleAlarmType and SexType fall back to a default on a miss, while CanRegisterStatus,
 * RegistrationStatus and PayStatus return null. Many codes repeat across groups, such as "9" or
 * "10", so a value only has meaning together with the field it came from.
 */
package hczx.hospital.hcmt.app.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.common.collect.Lists;

import hczx.hospital.hcmt.app.R;

import java.util.List;
import java.util.Locale;

public class Constants {

    public static final String ISFIRSTRUN_KEY = "flage";

    public static final String VERSION = "1.901";//版本号

    public static final String DB_NAME = "basepedo";//数据库名称
    public static final String NOTIFY_FALSE = "0";
    public static final String NULL = "";
    public static final String NEWS_FALSE = "0";

    public static final String NOTIFICATION_REMINDERS = "reminders";
    public static final String NOTIFICATION_CONTENT = "content";

    public static final int DOCTOR_COUNT_PER_PAGE = 10;

    //消息类型
    public static final String REPORT = "19";//报告
    public static final String USER_LOGIN_REGISTER = "9";//挂号
    public static final String USER_LOGIN_LINE = "10";//排队
    public static final String USER_LOGIN_PAY = "11";//缴费
    /**
     * Holds "9", the same string as USER_LOGIN_REGISTER, so the two can only be told apart by the
     * field that carries them.
     */
    public static final String LINE_TYPE_CANCEL = "9";//取消排队

    //通知类型
    public static final String HOS = "10";//医院
    public static final String DOC = "11";//医生
    public static final String NUR = "12";//护士
    public static final String OFF = "13";//职能部门
    /**
     * Shares "10" with HOS and with USER_LOGIN_LINE, so an equality check against POLICIES also
     * matches those codes.
     */
    public static final String POLICIES = "10";//政策
    /**
     * The REAL pair encodes true as "0" and false as "1", the reverse of the TB pair below, so
     * each flag must be compared against its own pair.
     */
    public static final String REAL_TRUE = "0";
    public static final String REAL_FALSE = "1";
    public static final String TB_TRUE = "1";
    public static final String TB_FALSE = "0";
    public static final String FW = "20";//服务
    public static final String GG = "50";//公告
    public static final String GUIDE = "50";//指南

    public static final String TEXT = "20";//文本
    public static final String IMAGE = "30";//图片
    /**
     * Shares "30" with IMAGE, so a type check against either one also matches the other.
     */
    public static final String VIEDO = "30";//语音
    public static final String VIDEO = "31";//视频

    public static final String ALM_ZERO="0";
    public static final String ALM_ONE="1";

    public static final String PAY_TYPE_OVER_TIME = "8";//超时  <超过三十分钟取消>
    public static final String PAY_TYPE_CANCLE_TIME = "9";//<取消排队<自己取消>

    //缴费状态
    public static final String PAY_STATUS_NOT_PAY = "0";//待缴费
    public static final String PAY_STATUS_SUCCESS = "1";//成功
    public static final String PAY_STATUS_CANCEL = "2";//取消
    /**
     * The PAY_STATUS strings use the same codes, "0" to "3", as the PayStatus enum further down,
     * so either form can be used to compare a status.
     */
    public static final String PAY_STATUS_OVERDUE = "3";

    //支付逾期时间
    public static final long PAY_OVERDUE_MINUTES = 30;
    /**
     * Each FLAGE constant is the decimal string of the number in its name, from one through
     * fifteen, and FLAGE_ZER below gives zero.
     */
    public static final String FLAGE_ONE = "1";
    public static final String FLAGE_TWO = "2";
    public static final String FLAGE_THREE = "3";
    public static final String FLAGE_FOUR = "4";
    public static final String FLAGE_FIVE = "5";
    public static final String FLAGE_SIX = "6";
    public static final String FLAGE_SEVEN = "7";
    public static final String FLAGE_EIGHT = "8";
    public static final String FLAGE_NINE = "9";
    public static final String FLAGE_TEN = "10";
    public static final String FLAGE_ELEVEN = "11";
    public static final String FLAGE_TWELVE = "12";
    public static final String FLAGE_THIRTEEN = "13";
    public static final String FLAGE_FOURTEEN = "14";
    public static final String FLAGE_FIVTEEN = "15";

    public static final String FLAGE_ZER = "0";

    // Date formats
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd";
    /**
     * The pattern separates with a dot rather than a slash and has a single M, so month seven
     * prints as 7 and not 07.
     */
    public static final String DATE_TIME_FORMAT_SLASH = "yyyy.M";
    public static final String DATE_TIME_FORMAT_TIME = "HH:mm";
    public static final String DATE_TIME_FORMAT_TIME_HHMM = "HHmm";
    /**
     * In SimpleDateFormat pattern syntax the trailing Z is the zone offset, such as +0800,
     * appended after the fourteen date and time digits.
     */
    public static final String DATE_TIME_FORMAT_MAIN = "yyyyMMddHHmmssZ";
    public static final String DATE_TIME_FORMAT_YYYYMMDDHHMM = "yyyyMMddHHmm";
    /**
     * EEE gives the short weekday name, so its text depends on the locale the formatter is built
     * with, such as LOACLE below.
     */
    public static final String DATE_FORMAT_WEEK_DAY = "EEE";
    public static final String DATE_FORMAT_YYYYMMDD_POINT = "yyyy.MM.dd";
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String DATE_TIME_FORMAT_YYYYMM = "yyyyMM";

    /**
     * Sender and receiver of this intent action must use this exact text for the broadcast to
     * match.
     */
    public static final String ACTION_NOTIFY = "hczx.hospital.doctor.ACTION_NOTIFY";


    public static final int GET_ACCESS_TOKEN_REQUEST_CODE = 401;//get accesstoken
    public static final int REQUEST_SERVER = 2;

    public static final int PAGE_COUNT = 3;//翻页在最后面 距离底部的头数

    /**
     * The L suffixes keep the multiplication in long arithmetic; the result is 86,400,000.
     */
    public static final long MILLIS_IN_DAY = 1000L * 60L * 60L * 24L;

    /**
     * Not final, so any code may reassign it. LOCAL at the end of the class holds Locale.CHINA
     * separately, and changing one leaves the other as it was.
     */
    public static Locale LOACLE = Locale.CHINA;
    /**
     * A custom GMT offset ID eight hours ahead of GMT; like LOACLE it is not final.
     */
    public static String TIMEZONE = "GMT+8:00";


    public static final String FILE_NAME = "filename";
    public static final int TIME_OUT_MAX = 30000;

    public static final String XT = "98";//系统通知


    //公告

    public static final String OTHER = "99";
    public static final String QT = OTHER;
    public static final String ANNOUN = "40";
    public static final String FG = ANNOUN;

    public static final String FILE = "/sdcard/music/alarms";

    //    挂号类型
    public static final String REG_EXPERT = "1";
    public static final String REG_ORDINARY = "0";
    /**
     * REG_WINDOW repeats REG_EXPERT's "1", and REG_APP and REGISTER_KIND_COMMON repeat
     * REG_ORDINARY's "0", so each code must be read against the field it came from.
     */
    public static final String REG_WINDOW = "1";
    public static final String REG_EMERGENCY = "2";//急诊
    public static final String REG_APP="0";

    public static final String REGISTER_KIND_COMMON = "0";//普通号


    /**
     * Each trip type pairs a server id with a checked flag and three string resources: the list
     * title, the text for an empty notification and the reminder text.
     */
    public enum ScheduleTripType {
        OUTPATIENT("0", false, R.string.item_schedule_type_outpatient_text, R.string.notification_no_context_outpatient, R.string.notification_reminders_outpatient),
        OPERATION("1", true, R.string.item_schedule_type_operation_text, R.string.notification_no_context_operation, R.string.notification_reminders_operation);

        private String typeId;
        private boolean checked;
        @StringRes
        private int titleRes;

        private int emptyTitleRes;
        private int remindersTitleRes;

        private ScheduleTripType(String id, boolean isChecked, int titleRes, int emptyRes, int remindersRes) {
            this.typeId = id;
            this.checked = isChecked;
            this.titleRes = titleRes;

            this.emptyTitleRes = emptyRes;
            this.remindersTitleRes = remindersRes;

        }

        public String getTypeId() {
            return typeId;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getEmptyTitleRes() {
            return emptyTitleRes;
        }

        public int getRemindersTitleRes() {
            return remindersTitleRes;
        }

        public static ScheduleTripType defaultType() {
            return OUTPATIENT;
        }

        /**
         * Returns the first constant whose checked flag matches. OUTPATIENT is false and OPERATION
         * is true, so both inputs find a match and the fallback is not reached with these two
         * constants.
         */
        public static ScheduleTripType getTypeByChecked(boolean isChecked) {
            for (ScheduleTripType type : values()) {
                if (type.isChecked() == isChecked) {
                    return type;
                }
            }
            return defaultType();
        }

        /**
         * Null or empty ids, and ids with no match such as "2", fall back to OUTPATIENT rather
         * than null, unlike the lookups in CanRegisterStatus and the status enums below.
         */
        public static ScheduleTripType getTypeById(String id) {
            if (!TextUtils.isEmpty(id)) {
                for (ScheduleTripType type : values()) {
                    if (TextUtils.equals(type.getTypeId(), id)) {
                        return type;
                    }
                }
            }

            return defaultType();
        }
    }

    /**
     * Pairs a register-availability code with an enabled flag, a colour and a label, so one lookup
     * supplies everything needed to display the status.
     */
    public enum CanRegisterStatus {
        YES("0", true, R.color.blue01, R.string.office_time_can_register),
        NO("1", false, R.color.black03, R.string.office_time_can_not_register);


        private String statusId;
        private boolean enabled;

        @ColorRes
        private int colorRes;

        @StringRes
        private int titleRes;

        private CanRegisterStatus(String id, boolean enable, int colorRes, int titleRes) {
            this.statusId = id;
            this.enabled = enable;
            this.colorRes = colorRes;
            this.titleRes = titleRes;
        }

        public String getStatusId() {
            return statusId;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @ColorRes
        public int getColorRes() {
            return colorRes;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }

        /**
         * Returns null for a null, empty or unknown id, so callers must check the result before
         * calling its getters. equals is called on the constant's own id, which these constants
         * all set.
         */
        public static CanRegisterStatus getStatusById(String id) {

            if (!TextUtils.isEmpty(id)) {
                for (CanRegisterStatus status : values()) {
                    if (status.getStatusId()
                            .equals(id)) {
                        return status;
                    }
                }
            }
            return null;
        }
    }

    /**
     * index follows declaration order from 0 to 5, and minute is the number in the constant's name
     * as a string; NOT uses "-1" as its marker.
     */
    public enum ScheduleAlarmType {
        NOT(0, "-1"), ACCURATE(1, "0"), BEFORE5(2, "5"), BEFORE10(3, "10"), BEFORE30(4, "30"), BEFORE60(5, "60");

        int index;
        String minute;

        ScheduleAlarmType(int index, String minute) {
            this.index = index;
            this.minute = minute;
        }

        public int getIndex() {
            return index;
        }

        public String getMinute() {
            return minute;
        }

        public static ScheduleAlarmType defaultType() {
            return NOT;
        }

        /**
         * An index outside 0 to 5 returns NOT, so getTypeByIndex(6) gives NOT.
         */
        public static ScheduleAlarmType getTypeByIndex(int index) {
            for (ScheduleAlarmType type : values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return defaultType();
        }

        /**
         * Needs an exact string match: "5" gives BEFORE5, while "05", "15" or null give NOT,
         * because TextUtils.equals treats null as unequal to every non-null minute.
         */
        public static ScheduleAlarmType getTypeByMinute(String minute) {
            for (ScheduleAlarmType type : values()) {
                if (TextUtils.equals(type.getMinute(), minute)) {
                    return type;
                }
            }
            return defaultType();
        }
    }

    /**
     * ALL and OUTPATIENT both carry ScheduleTripType.OUTPATIENT, so getTripType cannot tell the
     * ALL tab from the outpatient tab; compare the tab constant itself when that matters.
     */
    public enum ScheduleTabType {

        ALL(ScheduleTripType.OUTPATIENT), OUTPATIENT(ScheduleTripType.OUTPATIENT), OPERATION(ScheduleTripType.OPERATION);

        ScheduleTripType mTripType;

        ScheduleTabType(ScheduleTripType tripType) {
            mTripType = tripType;
        }

        public ScheduleTripType getTripType() {
            return mTripType;
        }
    }

    /**
     * Each mode holds the button label and the success message resource for its action.
     */
    public enum ScheduleViewMode {
        ADD(R.string.add_schedule_content_add_btn, R.string.add_schedule_add_success), EDIT(R.string.add_schedule_content_edit_btn, R.string.add_schedule_edit_success), DELETE(R.string.add_schedule_content_delete_btn, R.string.add_schedule_delete_success);

        private int buttonTitleRes;
        private int successMessageRes;

        ScheduleViewMode(int buttonTitleRes, int successMessageRes) {
            this.buttonTitleRes = buttonTitleRes;
            this.successMessageRes = successMessageRes;
        }

        public int getButtonTitleRes() {
            return buttonTitleRes;
        }

        public int getSuccessMessageRes() {
            return successMessageRes;
        }

    }

    public static final String API_WEB_TYPE_URL = "1";//API  数据类型为 URL


    public enum DataRefreshEvent {
        KEY_PROFILE_DATA_UPDATED,
        KEY_NOTICE_COUNT_UPDATED,
        KEY_NOTICE_DATA_UPDATED,
        KEY_CHANNEL_SLOTS_UPDATED,
        KEY_CHANNEL_DATA_UPDATED,
        KEY_TAGS_DATA_UPDATED,
        KEY_ARCHIVE_DATA_UPDATED,
        KEY_TIMELINE_DATA_UPDATED

    }

    public static final int MSG_FROM_CLIENT = 0;
    public static final int MSG_FROM_SERVER = 1;

    /**
     * The codes skip "3" to "7". "8" and "9" equal PAY_TYPE_OVER_TIME and PAY_TYPE_CANCLE_TIME
     * above.
     */
    public enum RegistrationStatus {
        NOT_DIAGNOSE("0"), QUEUE("1"), DIAGNOSED("2"), OVERDUE("8"), CANCEL("9");

        private String value;

        RegistrationStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for null, empty or unmatched values such as "3", so callers must handle a
         * missing status.
         */
        public static RegistrationStatus getStatusByValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (RegistrationStatus status : values()) {
                    if (TextUtils.equals(status.getValue(), value)) {
                        return status;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The codes match the PAY_STATUS strings above, and each one carries a label resource.
     */
    public enum PayStatus {
        NOT_PAY("0", R.string.pay_not_pay_text), SUCCESS("1", R.string.pay_pay_over_text), CANCEL("2", R.string.pay_cancel_text), OVERDUE("3", R.string.pay_overdue_text);

        private String value;
        @StringRes
        private int titleRes;

        PayStatus(String value, int titleRes) {
            this.value = value;
            this.titleRes = titleRes;
        }

        public String getValue() {
            return value;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }

        /**
         * Follows the same rule as RegistrationStatus: null for an empty or unknown value, such as
         * "4".
         */
        public static PayStatus getStatusByValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (PayStatus status : values()) {
                    if (TextUtils.equals(status.getValue(), value)) {
                        return status;
                    }
                }
            }
            return null;
        }
    }

    /**
     * index is the position in getTitleList and sexId is the code string. Both are 0 for MAN and 1
     * for WOMAN.
     */
    public enum SexType {

        MAN(0, "0", R.string.man), WOMAN(1, "1", R.string.woman);;

        private int index;
        private String sexId;

        @StringRes
        private int nameRes;

        private SexType(int index, String sexId, int nameRes) {
            this.index = index;
            this.sexId = sexId;
            this.nameRes = nameRes;
        }

        public int getIndex() {
            return index;
        }

        public String getSexId() {
            return sexId;
        }

        @StringRes
        public int getNameRes() {
            return nameRes;
        }

        /**
         * No match, such as index 2 or -1, returns SEX_TYPE_DEFAULT. That field is read at call
         * time, so reassigning it changes the fallback.
         */
        public static SexType getTypeByIndex(int index) {
            for (SexType type : values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return SEX_TYPE_DEFAULT;
        }

        /**
         * Compares against the label resolved through con, so the name must be in the app's
         * current language; a label in another language falls back to the default.
         */
        public static SexType getTypeByName(Context con, String name) {
            for (SexType type : values()) {
                if (TextUtils.equals(con.getString(type.getNameRes()), name)) {
                    return type;
                }
            }
            return SEX_TYPE_DEFAULT;
        }

        public static SexType getTypeById(String id) {
            for (SexType type : values()) {
                if (TextUtils.equals(type.getSexId(), id)) {
                    return type;
                }
            }
            return SEX_TYPE_DEFAULT;
        }

        /**
         * Labels come out in declaration order, so a picker position equals getIndex and can be
         * passed back to getTypeByIndex.
         */
        public static List<String> getTitleList(Context con) {
            List<String> list = Lists.newArrayList();
            for (SexType type : values()) {
                list.add(con.getString(type.getNameRes()));
            }
            return list;
        }

    }

    /**
     * Not final: reassigning it changes what every SexType lookup returns on a miss.
     */
    public static SexType SEX_TYPE_DEFAULT = SexType.MAN;


    public static Locale LOCAL   = Locale.CHINA       ;
}
