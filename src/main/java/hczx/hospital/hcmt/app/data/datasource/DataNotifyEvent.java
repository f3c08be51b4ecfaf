/*
 * Carries the outcome of one API call as an event: a type from ApiEventType, then either success
 * data or a ResultModel error. The varargs constructor builds success events and the caller-aware
 * constructor builds failures. Only failures record a caller, so isSameCaller can match them and
 * never matches a success event. Request arguments can be attached afterwards with setApiParams
 * and read back with getApiParams.
 */
package hczx.hospital.hcmt.app.data.datasource;

import hczx.hospital.hcmt.app.data.models.ResultModel;

public class DataNotifyEvent {
    /**
     * One constant per API operation; the group comments inside only arrange the list, and
     * inserting a constant shifts the ordinal of every constant after it.
     */
    public enum ApiEventType {
        API_LOGIN,
        API_GET_COLUMN,
        API_GET_SEARCH,
        API_GET_HOSPITAL,
        API_GET_DOCTOR,
        API_GET_HOME,
        API_NONE,
        API_MOBILE_SAME,
        API_SEND_CODE,
        API_CODE_RIGHT,
        API_REGISTER,
        API_LOGOUT,
        API_GET_MEM_INFO,
        API_GET_HOME_PAGE,
        API_PUT_PHOTO,
        API_PUT_HOME_PAGE,
        API_MESSAGE,
        API_GET_OFFICE_LIST,
        API_WEB_OFFICE,
        API_GET_DETAILS,
        API_HOSPITAL,
        API_GET_COLLECT,
        API_REPLACE,
        API_R_LOGIN,
        API_SEND_RECODE,
        API_RECODE_RIGHT,
        API_SAVE_COLLECT,
        API_DEL_COLLECT,
        API_GET_MESSAGE,
        API_GET_NEW_MESSAGE,
        API_SAVE_MESSAGE,
        API_DELETE_MESSAGE,
        API_PUT_NOTIFY,
        API_GET_NOTIFY_INFO,
        //self info
        API_GET_COLLECT_CLS,
        API_GET_PER_INFO,
        API_GET_VISIT_RECORD,
        API_GET_VISIT_INFO,
        API_GET_COST_INFO,
        API_GET_RECIPE_INFO,
        //alarm
        API_GET_ALARMS,
        API_SAVE_ALARM,
        API_CLOSE_ALARM,
        API_OPEN_ALARM,
        API_ONE_CLOSE_ALARM,
        API_ONE_OPEN_ALARM,
        API_DELETE_ALARM,
        //setting
        API_GET_VERSION,
        API_SAVE_ADVISE,
        API_SAVE_EVAL,
        //info
        API_GET_MEDCLS,
        API_GET_SEVICE,
        API_GET_TREATMENT,
        API_GET_DIAGNOSIS,
        API_GET_HOSDIAGNOSIS,
        API_GET_HANG,
        API_GET_DOCTORADVICE,
        API_GET_PRES,
        API_GET_SURGERY,
        API_GET_LAB,
        API_GET_HOSLAB,
        API_GET_LABDETL,
        API_GET_HOSLABDETL,
        API_GET_COST,
        API_GET_HOSCOST,
        API_GET_COSTDETA,
        API_GET_MONEY,
        API_GET_MYEVA,
        API_GET_OFFICE_DOCTOR,
        //register
        API_REGISTRATION_CONFIRM,
        API_REGISTRATION_CANCEL,
        API_STATE_PAY,
        API_CHECK_REGISTER_PAY,
        API_ALI_PAY,
        API_WX_PAY,
        API_ALI_PAY_QUERY,
        API_REG_REFRESH,
        API_SEARCH_REGISTER_LIST,
        API_DELETE_REGISTER,
        API_GET_SINGLE_REGISTER_INFO,
        API_GET_LINE_DOCTOR_LIST,
        API_QUEUE_CONFIRM,
        API_SEARCH_LINE_LIST,
        API_QUEUE_REMOVE,
        API_CANCEL_QUEUE,
        //pay
        API_GET_REPORT,
        API_COST_LIST,
        API_STD_LIST,
        API_GET_NOT_PAY_LIST,
        API_GET_ALL_PAY_LIST,
        API_DELETE_PAY,
        //menCode
        API_GET_TODAY_MEN_CODE,
        //order
        API_PUT_ORDER,
        API_GET_PAYLIST,
        API_DELETE_ORDER,
        API_GET_MYPAY,
        API_CANCLE_PAY,
        API_ORDER_ALI_PAY,
        API_ORDER_WXPAY,
        API_CHECK_PAY,
        API_DELETE_PAYORDER,
        //guide
        API_GET_MEETING,
        API_GET_CONS,
        API_GET_EDUCATION,
        API_GET_EMERS,
        API_GET_LOCAL,

    }

    /**
     * True only when built through the varargs success constructor.
     */
    private boolean mResult = false;
    /**
     * Null for failure events; for success events it is the varargs array, empty rather than null
     * when only a type is passed.
     */
    private Object[] mData;
    private ApiEventType mType;
    /**
     * Null until setApiParams is called, whichever constructor was used.
     */
    private Object[] mApiParams;
    private ResultModel mErrorData;
    /**
     * Set only by the failure constructor; stays null on success events.
     */
    private Object mCaller;

    /**
     * Stores the given array itself, so later changes to an explicitly passed array show through
     * getData.
     */
    public DataNotifyEvent(ApiEventType type, Object... data) {
        mType = type;
        mResult = true;
        mData = data;
        mErrorData = null;
    }

    /**
     * Stores the caller for isSameCaller; a null errorData is kept as is and returned by
     * getErrorData.
     */
    public DataNotifyEvent(Object caller, ApiEventType type, ResultModel errorData) {
        mCaller = caller;
        mType = type;
        mResult = false;
        mData = null;
        mErrorData = errorData;
    }


    public boolean isSucceed() {
        return mResult;
    }

    public Object[] getData() {
        return mData;
    }

    public ApiEventType getType() {
        return mType;
    }

    public ResultModel getErrorData() {
        return mErrorData;
    }

    public void setApiParams(Object... params) {
        mApiParams = params;
    }

    public Object[] getApiParams() {
        return mApiParams;
    }

    /**
     * Compares by identity, not equals; a null argument never matches, and neither does any
     * success event, since it has no stored caller.
     */
    public boolean isSameCaller(Object caller) {
        return mCaller != null && caller == mCaller;
    }
}
