/*
 * Declares the account, messaging, favourites, alarm, medical-record, registration, queue,
 * payment, order and guide operations of the data layer. Nearly every method returns void and
 * takes a BasePresenter, usually first, so no result comes back as a return value. The exception
 * is the office-doctor group: its two FromStaging getters return a model and a time list directly,
 * and its setter and clear method take no presenter. Request models are marked @NonNull; as an
 * Android support annotation this informs lint and does not check at run time.
 */
package hczx.hospital.hcmt.app.data.datasource;

import android.support.annotation.NonNull;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.data.models.OfficeDoctorModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAdviceModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAliPayQueryModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCodeModel;
import hczx.hospital.hcmt.app.data.models.request.RequestDeleteModel;
import hczx.hospital.hcmt.app.data.models.request.RequestEvalModel;
import hczx.hospital.hcmt.app.data.models.request.RequestHomePageModel;
import hczx.hospital.hcmt.app.data.models.request.RequestLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMessageModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMobileModel;
import hczx.hospital.hcmt.app.data.models.request.RequestNotifyModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOrderModel;
import hczx.hospital.hcmt.app.data.models.request.RequestPhotoModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchsModel;

import java.util.List;

public interface DoctorDataSource extends DataSource {

    /**
     * Takes the same RequestRegisterSaveModel as putRegister, so a change to that model's fields
     * affects both password reset and registration.
     */
    void resetPassword(BasePresenter presenter, @NonNull RequestRegisterSaveModel requestRegisterSaveModel);

    /**
     * The replace code pair takes a RequestMobileModel to send and a RequestCodeModel to check,
     * mirroring the sendRegisterCode and checkRegisterCode pair below.
     */
    void sendReplaceCode(BasePresenter presenter, @NonNull RequestMobileModel requestMobileModel);

    void checkReplaceCode(BasePresenter presenter, @NonNull RequestCodeModel requestCodeModel);

    void putRegister(BasePresenter presenter, @NonNull RequestRegisterSaveModel requestRegisterSaveModel);

    void sendRegisterCode(BasePresenter presenter, @NonNull RequestMobileModel requestMobileModel);

    /**
     * In the registration flow, the mobile check and code sending share RequestMobileModel, while
     * the code check uses RequestCodeModel.
     */
    void checkRegisterMobile(BasePresenter presenter, @NonNull RequestMobileModel requestMobileModel);

    void checkRegisterCode(BasePresenter presenter, @NonNull RequestCodeModel requestCodeModel);

    /**
     * Takes only the presenter; no session argument is passed.
     */
    void logout(BasePresenter presenter);

    void getMemInfo(BasePresenter presenter);

    void putMemberInfo(BasePresenter presenter, @NonNull RequestMemberInfoModel requestMemberInfoModel);

    void login(BasePresenter presenter, @NonNull RequestLoginModel requestLoginModel);

    /**
     * Takes a RequestCertModel rather than the RequestLoginModel used by login.
     */
    void refreshLoing(BasePresenter presenter, @NonNull RequestCertModel requestCertMode);

    void getHomepage(BasePresenter presenter);

    void putPhoto(BasePresenter presenter, @NonNull RequestPhotoModel requestPhotoModel);

    void saveHomePage(BasePresenter presenter, @NonNull RequestHomePageModel requestHomePageModel);

    /**
     * getMessage and getMyCollect take the member id as a raw String; getNewMessage takes none.
     */
    void getMessage(BasePresenter presenter, String meId);

    void getMyCollect(BasePresenter presenter, String meId);

    /**
     * Saving and deleting a collect item use the same RequestSaveCollectModel.
     */
    void saveCollect(BasePresenter presenter, @NonNull RequestSaveCollectModel requestSaveCollectModel);

    void deleteCollect(BasePresenter presenter, @NonNull RequestSaveCollectModel requestSaveCollectModel);

    /**
     * saveMessage and deleteMessage likewise share RequestMessageModel.
     */
    void saveMessage(BasePresenter presenter, @NonNull RequestMessageModel requestMessageModel);

    void deleteMessage(BasePresenter presenter, @NonNull RequestMessageModel requestMessageModel);

    void getNewMessage(BasePresenter presenter);

    /**
     * Overloaded: the presenter-only form and the form with cityCode and longitude differ only in
     * parameter count.
     */
    void getOfficeList(BasePresenter presenter);

    void getOfficeList(BasePresenter presenter, String cityCode, String longitude);

    void getHospitalGuide(BasePresenter presenter, String hospitalId);
    void getGuideOfficeDetail(BasePresenter presenter, String hospitalId,String officeId );

    /**
     * Unlike most methods here, the presenter comes last, after the hospital and office ids.
     */
    void getOfficeDoctor(String hospitalId, String officeId, BasePresenter presenter);

    /**
     * The staging members take no presenter; setOfficeDoctorTargetDate and clearOfficeDoctorData
     * return nothing, while the two getters below return values directly.
     */
    void setOfficeDoctorTargetDate(String targetDate);

    void clearOfficeDoctorData();

    /**
     * Returns an OfficeDoctorModel for a doctor id directly instead of through a presenter.
     */
    OfficeDoctorModel getOfficeDoctorFromStaging(String doctorId);

    /**
     * Returns a List of TimeModel for a doctor id and a date given as a String.
     */
    List<TimeModel> getOfficeDoctorTimeListFromStaging(String doctorId, String targetDate);

    void putNotify(BasePresenter presenter, @NonNull RequestNotifyModel notifyModel);

    void getNotifyInfo(BasePresenter presenter);

    void getCollectCls(BasePresenter presenter, String type);

    void getPerInfo(BasePresenter presenter, String stockId, String type);

    void getVisitRecord(BasePresenter presenter, String drugId, String acntTpCd);

    void getVisitInfo(BasePresenter presenter, String patId, String orderId);

    void getCostInfo(BasePresenter presenter, String patId, String coeId);

    void getRecipeInfo(BasePresenter presenter, String patId, String rcvId);

    /**
     * Dates and patient identifiers are plain Strings, so this interface checks neither their
     * format nor their range.
     */
    void getAlarms(BasePresenter presenter, String startDate, String endDate, String patId, String famNo);

    void saveAlarm(BasePresenter presenter, @NonNull RequestSaveAlarmsModel requestSaveAlarmsModel);

    /**
     * closeAlarm, openAlarm and deleteAlarm share RequestOpenAlarmsModel, while oneCloseAlarm and
     * oneOpenAlarm use RequestSwitchsModel instead.
     */
    void closeAlarm(BasePresenter presenter, @NonNull RequestOpenAlarmsModel requestOpenAlarmsModel);

    void openAlarm(BasePresenter presenter, @NonNull RequestOpenAlarmsModel requestOpenAlarmsModel);

    void oneCloseAlarm(BasePresenter presenter, @NonNull RequestSwitchsModel requestSwitchsModel);

    void oneOpenAlarm(BasePresenter presenter, @NonNull RequestSwitchsModel requestSwitchsModel);

    void deleteAlarm(BasePresenter presenter, @NonNull RequestOpenAlarmsModel requestOpenAlarmsModel);

    void getVersion(BasePresenter presenter, String vers, String type);

    void putAdvice(BasePresenter presenter, @NonNull RequestAdviceModel requestAdviceModel);

    void saveEval(BasePresenter presenter, @NonNull RequestEvalModel requestEvalModel);

    void getMedCls(BasePresenter presenter, String id, String code);

    void getService(BasePresenter presenter, String cuId);

    void getTreatment(BasePresenter presenter, String drugId);

    /**
     * Where a Hos-prefixed record getter has a plain counterpart (diagnosis, lab, lab detail),
     * both take the same parameters.
     */
    void getDiagnosis(BasePresenter presenter, String outId);

    void getHosDiagnosis(BasePresenter presenter, String outId);

    void getHang(BasePresenter presenter, String hangId);

    void getHosDocAdvice(BasePresenter presenter, String adviseId);

    void getPres(BasePresenter presenter, String presId);

    void getHosSurgery(BasePresenter presenter, String cuId);

    void getLab(BasePresenter presenter, String cuId);

    void getHosLab(BasePresenter presenter, String cuId);

    void getLabDetail(BasePresenter presenter, String cuId, String labId);

    void getHosLabDetail(BasePresenter presenter, String cuId, String labId);

    void getCost(BasePresenter presenter, String cuId);

    void getCostDetail(BasePresenter presenter, String cuId);

    void getMoney(BasePresenter presenter, String userId);

    /**
     * getMoney takes a user id while getMoneyDetail takes a token string.
     */
    void getMoneyDetail(BasePresenter presenter, String token);

    void getMyEva(BasePresenter presenter, String no);

    /**
     * A reservation is given as an office code plus date, time and noon strings, matching the
     * reserveDate and reserveNoon arguments of CalendarDataSource.getDetails.
     */
    void putRegisterConfirm(BasePresenter presenter, String officeCode, String reserveDate, String reserveTime, String reserveNoon);

    void putRegistrationCancel(BasePresenter presenter, String id);

    void putRegisterDelete(BasePresenter presenter, String id);

    void putPayState(BasePresenter presenter, String id, String payId);

    void putPayDelete(BasePresenter presenter, String payId);

    /**
     * Register payment steps are keyed by one requestId String; putWxPay also takes a param String
     * that putAliPay does not.
     */
    void checkRegisterPay(BasePresenter presenter, String requestId);

    void putAliPay(BasePresenter presenter, String requestId);

    void putWxPay(BasePresenter presenter, String requestId, String param);

    void putAliPayQuery(BasePresenter presenter, RequestAliPayQueryModel requestAliPayQueryModel);

    void regRefresh(BasePresenter presenter);

    void putQueueRemove(BasePresenter presenter, String id);

    void putQueueCancel(BasePresenter presenter, String id);

    void getReport(BasePresenter presenter, String hosId, String visitId);

    void getSingleRegister(BasePresenter presenter, String requestId);

    void getLineDoctorList(BasePresenter presenter, String officeCode);

    /**
     * The page number is a String here, unlike the int overload of CalendarDataSource.getDoctor.
     */
    void getCostList(BasePresenter presenter, String hosId, String vId, String day, String pageNum);

    void getStdList(BasePresenter presenter, String hosId, String day);

    void getPaysList(BasePresenter presenter);

    void getNotPayList(BasePresenter presenter, String hosId);

    void getAllPayList(BasePresenter presenter, String hosId);

    void deletePay(BasePresenter presenter, @NonNull RequestDeleteModel deleteModel);

    void getTodayMenCode(BasePresenter presenter);

    void getMyRegisterList(BasePresenter presenter, String pageNum);

    /**
     * Overloaded by count: one String selects the visitName form and two select pageNum then
     * hosId, so argument order in the two-String form matters.
     */
    void getMyQueueList(BasePresenter presenter, String visitName);

    void getMyQueueList(BasePresenter presenter, String pageNum, String hosId);

    void putOrder(BasePresenter presenter, @NonNull RequestOrderModel orderModel);

    void getMyPay(BasePresenter presenter, String accNo);

    void startQueue(BasePresenter presenter, String id);

    void getMeeting(BasePresenter presenter);

    void getCons(BasePresenter presenter);

    void getEducations(BasePresenter presenter);

    void getEmers(BasePresenter presenter);

    /**
     * Cancelling, deleting and checking an order payment all take the same RequestCancelPayModel.
     */
    void canclePay(BasePresenter presenter, @NonNull RequestCancelPayModel cancelPayModel);

    void deleteOrder(BasePresenter presenter, @NonNull RequestCancelPayModel cancelPayModel);

    void checkPay(BasePresenter presenter, @NonNull RequestCancelPayModel cancelPayModel);

    void getLocal(BasePresenter presenter);

    /**
     * Order payment mirrors register payment: the Ali variant takes only the order id, while the
     * Wx variant adds a param String.
     */
    void putOrderAliPay(BasePresenter presenter, String orderId);

    void putOrderWxPay(BasePresenter presenter, String orderId, String param);
}
