/*
 * Sends the app's REST calls through one shared generated client and hands every response to a
 * DataCallWrapper callback. init runs once after injection. It passes the injected client and
 * context to the base class, sets default headers and an optional root URL, and adds a Gson
 * converter. It then wraps the RestTemplate and installs the error handler, request factory and
 * timeouts. Each endpoint method runs on an AndroidAnnotations background thread chosen by its
 * serial key, sets the Authorization header on the shared client, then calls the endpoint through
 * exclusiveRun, through exclusiveAutoRefreshTokenRun, or through the same steps written out
 * inline. login and logout also set or clear the inherited mAccessToken field.
 */
package hczx.hospital.hcmt.app.remote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.CostPayModel;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;
import hczx.hospital.hcmt.app.data.models.DetailsModel;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.data.models.InfosModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.data.models.LaboratorysModel;
import hczx.hospital.hcmt.app.data.models.LocalsModel;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.data.models.MedClesModel;
import hczx.hospital.hcmt.app.data.models.MeetingsModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.MenCodesModel;
import hczx.hospital.hcmt.app.data.models.MessageListModel;
import hczx.hospital.hcmt.app.data.models.MessagesModel;
import hczx.hospital.hcmt.app.data.models.MyEvaluationsModel;
import hczx.hospital.hcmt.app.data.models.MyQueuesModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.data.models.MyReportsModel;
import hczx.hospital.hcmt.app.data.models.NotifyInfoModel;
import hczx.hospital.hcmt.app.data.models.OfficeDoctorModel;
import hczx.hospital.hcmt.app.data.models.OfficesModel;
import hczx.hospital.hcmt.app.data.models.OperationsModel;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.data.models.PayListsModel;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;
import hczx.hospital.hcmt.app.data.models.PaysModel;
import hczx.hospital.hcmt.app.data.models.PresModel;
import hczx.hospital.hcmt.app.data.models.QueueConfirmModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.RecipesModel;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.data.models.ServicesModel;
import hczx.hospital.hcmt.app.data.models.TreatmentsModel;
import hczx.hospital.hcmt.app.data.models.VersionModel;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.data.models.WebModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAdviceModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAliPayModel;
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
import hczx.hospital.hcmt.app.data.models.request.RequestQueueCancelModel;
import hczx.hospital.hcmt.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestQueueRemoveModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.models.request.RequestStateModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestWxPayModel;
import hczx.hospital.hcmt.app.remote.errorhandler.AppRestErrorHandler;
import hczx.hospital.hcmt.app.util.Constants;
import hczx.hospital.hcmt.app.util.PrefUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.MediaType;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * A single instance serves the whole app, so the headers, root URL and token held here are shared
 * by every caller. A call to https() or http() changes the scheme for all later requests, not just
 * the next one.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppRestManager extends BaseRestManager {

    /**
     * Client generated and injected by AndroidAnnotations; every endpoint method below sets a
     * header on it and then calls one of its methods, so its header state changes from call to
     * call.
     */
    @RestService
    RestAAService restAAService;
    /**
     * Context the bean was created with; logout passes it to PrefUtils to drop the stored user
     * info.
     */
    @RootContext
    Context mContext;
    /**
     * Injected handler that init registers on the client. With a handler set, generated
     * AndroidAnnotations calls pass client exceptions to it and return null instead of throwing,
     * which is why results below can be null.
     */
    @Bean
    AppRestErrorHandler errorHandlerForUserService;

    /**
     * Runs after the annotated fields are filled, so every step here can rely on them being
     * non-null; moving this work into a constructor would see null fields.
     */
    @AfterInject
    @Override
    void init() {
        super.init();
        // The base class declares its own restAAService and mContext fields, which these annotated
        // fields hide. Copying the injected instances into them makes base-class code work on the
        // same client and context as this class.
        super.restAAService = this.restAAService;
        super.mContext = this.mContext;

        // Every request body is sent as JSON unless a later header call overrides it; the header
        // stays on the shared client.
        restAAService.setHeader("Content-Type", MediaType.APPLICATION_JSON_VALUE);
        // The system property hospital.rootUrl points the app at another server (the stub server in stubs/server).
        if (System.getProperty("hospital.rootUrl") != null) {
            restAAService.setRootUrl(System.getProperty("hospital.rootUrl"));
        }
        // Only when no token is held yet is it seeded from getAuthorizationHeader; a non-null
        // token is kept as it is.
        if(mAccessToken == null){
            mAccessToken = getAuthorizationHeader();
        }
        // TextUtils.isEmpty treats null and an empty string alike, so without a token no
        // Authorization header is set here; every endpoint method sets the header again before its
        // own call anyway.
        if(!TextUtils.isEmpty(mAccessToken)){
            restAAService.setHeader("Authorization", mAccessToken);
        }
        // setSupportedMediaTypes replaces the converter's default JSON types, so this Gson
        // converter reads and writes only bodies labelled application/octet-stream in UTF-8.
        GsonHttpMessageConverter gsonHttpMessageConverter = new GsonHttpMessageConverter();
        List<org.springframework.http.MediaType> mediaTypes = new ArrayList<>();
        mediaTypes.add(new org.springframework.http.MediaType("application","octet-stream", Charset.forName("UTF-8")));
        gsonHttpMessageConverter.setSupportedMediaTypes(mediaTypes);
        // Appended after the converters the template already has. RestTemplate uses the first
        // converter that can handle a body, so this one is reached only when none of the earlier
        // ones accepts the response, such as JSON sent as octet-stream.
        restAAService.getRestTemplate().getMessageConverters().add(gsonHttpMessageConverter);
        // The wrapper replaces the template on the client. initFactory below reads the template
        // back from the client, so its factory and timeouts are installed on this wrapper; calling
        // initFactory before this line would configure the template that gets wrapped instead.
        restAAService.setRestTemplate(new TaskHelper.CallbackRestTemplate(restAAService.getRestTemplate()));
        restAAService.setRestErrorHandler(errorHandlerForUserService);

        // SSLRequestFactory is passed where a SimpleClientHttpRequestFactory is expected and
        // becomes the connection source for all requests made through the wrapped template.
        initFactory(new SSLRequestFactory());
    }

    /**
     * 更改为https
     */
    public AppRestManager https() {
        String rootUrl = restAAService.getRootUrl().replace("http://", "https://");
        restAAService.setRootUrl(rootUrl);
        return this;
    }

    /**
     * 更改为http
     */
    public AppRestManager http() {
        String rootUrl = restAAService.getRootUrl().replace("https://", "http://");
        restAAService.setRootUrl(rootUrl);
        return this;
    }

    /**
     * Sets timeouts on the given factory and installs it, wrapped in a buffering factory, on
     * whatever template the client holds at the time of the call.
     */
    private void initFactory(SimpleClientHttpRequestFactory factory) {
        RestTemplate template = restAAService.getRestTemplate();
        // Connecting and each read may take up to 30 seconds before the call fails with a timeout.
        factory.setConnectTimeout(Constants.TIME_OUT_MAX);
        factory.setReadTimeout(Constants.TIME_OUT_MAX);

        // BufferingClientHttpRequestFactory keeps each request and response body in memory, so a
        // response body can be read more than once, at the cost of holding the whole body in
        // memory.
        template.setRequestFactory(new BufferingClientHttpRequestFactory(factory));
    }
    @Override
    public RestTemplate getRestTemplate() {
        // Returns the client's current template, which after init is the CallbackRestTemplate
        // wrapper rather than the template the client started with.
        return restAAService.getRestTemplate();
    }

    @Override
    public Object getService() {
        // Exposes the generated client as a plain Object.
        return restAAService;
    }

    /************************************************************* Login ***************************************/
    @Background(serial = "mobile")
    public void register(@NonNull RequestMobileModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        // Registration, code and login calls send the header from getBaseHeader rather than the
        // user token header. This overload is chosen when the argument is a RequestMobileModel and
        // calls checkRegisterMobile. The RequestRegisterSaveModel overload below has the same name
        // but reaches a different endpoint on a different queue.
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkRegisterMobile, model, task);
    }
    /**
     * Shares the serial key "sendcode" with sendReplaceCode. AndroidAnnotations runs tasks with
     * equal keys one after another in the order they were submitted, so the two code requests
     * never overlap.
     */
    @Background(serial = "sendcode")
    public void sendCode(@NonNull RequestMobileModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::sendRegisterCode, model, task);
    }
    /**
     * Shares the key "code" with checkReplaceCode, so the two code checks run in submission order.
     */
    @Background(serial = "code")
    public void checkCode(@NonNull RequestCodeModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkRegisterCode, model, task);
    }
    /**
     * The key "register" is also used by resetPassword and refreshLoing, so these three calls run
     * strictly one at a time.
     */
    @Background(serial = "register")
    public void register(@NonNull RequestRegisterSaveModel model, @NonNull DataCallWrapper<ResultModel<LoginModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::putRegister, model, task);
    }
    /**
     * login is written out inline because the token must be taken from the response before the
     * callback receives it.
     */
    @Background(serial = "login")
    public void login(@NonNull RequestLoginModel model, @NonNull DataCallWrapper<ResultModel<LoginModel>> task) {
        // The callback is told first that the call started. The request is then sent only when
        // mTaskHelper.run(task) returns false, and done(task) is called only on that path.
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            // Because an error handler is installed, this call can return null instead of
            // throwing, so the success check below tests for null first.
            ResultModel<LoginModel> result = restAAService.login(model);
            if(result!=null&&result.getSuccess()){
                // Joins the token type and the access token with one space, e.g. a type of Bearer
                // and a token of abc give "Bearer abc". A null or unsuccessful result leaves the
                // previous token unchanged.
                mAccessToken = result.getBody().getTokenType()+" "+result.getBody().getAccessToken();
                // The header is read again from getAuthorizationHeader only after the new token
                // has been stored.
                restAAService.setHeader("Authorization", getAuthorizationHeader());
            }
            // The callback receives the result in every case, including null or a failed body.
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    @Background(serial = "logout")
    public void logout(@NonNull DataCallWrapper<ResultModel<Object>> task) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            // Logout sends the user token header, unlike login.
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<Object> result = restAAService.logout();
            // If refreshTokenIfNeed returns true, the logout is sent exactly once more; there is
            // no loop, so a second failure goes straight to the callback.
            if(refreshTokenIfNeed(result)) result = restAAService.logout();
            // Any non-null response, successful or not, clears the in-memory token and the stored
            // user info; only a null result keeps them.
            if (result != null) {
                mAccessToken = null;
                PrefUtils.removeUserInfo(mContext);
            }
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Runs on the "register" queue with the base header, so it waits for any pending registration
     * or refreshLoing call.
     */
    @Background(serial = "register")
    public void resetPassword(@NonNull RequestRegisterSaveModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::resetPassword, model, task);
    }
    /**
     * Sends a RequestCertModel with the base header and expects a RefLoginModel back, on the same
     * "register" queue.
     */
    @Background(serial = "register")
    public void refreshLoing(@NonNull RequestCertModel model, @NonNull DataCallWrapper<ResultModel<RefLoginModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::refreshLoing, model, task);

    }

    /**
     * Code flow for a replacement number. It shares the "sendcode" key with sendCode and so never
     * runs at the same time as it.
     */
    @Background(serial = "sendcode")
    public void sendReplaceCode(@NonNull RequestMobileModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::sendReplaceCode, model, task);
    }

    /**
     * Shares the "code" key with checkCode.
     */
    @Background(serial = "code")
    public void checkReplaceCode(@NonNull RequestCodeModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkReplaceCode, model, task);
    }
    /************************************************************* Home ***************************************/
    @Background(serial = "home")
    public void getHomes(@NonNull DataCallWrapper<ResultModel<HomesModel>> task) {
        // The four "home" calls run one after another. getHomes alone sends the base header and
        // uses exclusiveRun; getNewMessage, getMemInfo and getHomepage send the user token header
        // and use exclusiveAutoRefreshTokenRun.
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getHomes, task);
    }
    @Background(serial = "home")
    public void getNewMessage(@NonNull DataCallWrapper<ResultModel<MessageListModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getNewMessage, task);
    }
    @Background(serial = "home")
    public void getMemInfo(@NonNull DataCallWrapper<ResultModel<MemberInfoModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMemberInfo, task);
    }
    @Background(serial = "home")
    public void getHomepage(@NonNull DataCallWrapper<ResultModel<HomePageModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHomepage, task);
    }
    /**
     * saveHomePage and photo share the "photo" queue, so a home-page save and a photo upload never
     * overlap.
     */
    @Background(serial = "photo")
    public void saveHomePage(@NonNull RequestHomePageModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveHomePage, model, task);
    }
    @Background(serial = "photo")
    public void photo(@NonNull RequestPhotoModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPhoto, model, task);
    }
    /**
     * Saves member info through putMemberInfo. Its key "savemessage" differs in case from
     * "saveMessage" used by saveMessage, so the two are separate queues and can run together.
     */
    @Background(serial = "savemessage")
    public void message(@NonNull RequestMemberInfoModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putMemberInfo, model, task);
    }
    /**
     * Calls that take more than one argument do not use the shared helpers. They repeat the same
     * steps inline: signal start, check mTaskHelper, set the header, call, retry once if
     * refreshTokenIfNeed returns true, deliver the result and mark the task done.
     */
    @Background(serial = "getColumn")
    public void getColumn(String bigGrpCls,String midGrpCls,String page,@NonNull DataCallWrapper<ResultModel<ColumnsModel>> task) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<ColumnsModel> result = restAAService.getColumn(bigGrpCls,midGrpCls,page);
            // The retry sends the same three arguments again and replaces the result, so the
            // callback sees only the second response.
            if(refreshTokenIfNeed(result)) result = restAAService.getColumn(bigGrpCls,midGrpCls,page);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Same inline pattern with the base header; keyword and page are passed through unchanged, so
     * paging is chosen entirely by the caller.
     */
    @Background(serial = "getSearch")
    public void getSearch(String bigGrpCls,String midGrpCls,String keyword,String page,@NonNull DataCallWrapper<ResultModel<SearchsModel>> task) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<SearchsModel> result = restAAService.getSearch(bigGrpCls,midGrpCls,keyword,page);
            if(refreshTokenIfNeed(result)) result = restAAService.getSearch(bigGrpCls,midGrpCls,keyword,page);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Hospital search by keyword and page with the base header, on its own queue.
     */
    @Background(serial = "getHospital")
    public void getHospital(String keyword,String page,@NonNull DataCallWrapper<ResultModel<HospitalsModel>> task) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<HospitalsModel> result = restAAService.getHospital(keyword,page);
            if(refreshTokenIfNeed(result)) result = restAAService.getHospital(keyword,page);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Unlike the hospital and office lookups around it, getDoctor sends the user token header. Its
     * task argument comes first, while getColumn takes the task last, so callers must follow each
     * method's own parameter order.
     */
    @Background(serial = "getDoctor")
    public void getDoctor(@NonNull DataCallWrapper<ResultModel<DoctorsModel>> task,String hosId,String officeId,String keyword,String userType,String page) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<DoctorsModel> result = restAAService.getDoctor(hosId,officeId,keyword,userType,page);
            if(refreshTokenIfNeed(result)) result = restAAService.getDoctor(hosId,officeId,keyword,userType,page);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Filtered overload, sharing the "get_office_list" queue with the no-argument overload in the
     * doctor section, so the two office lists are never fetched at the same time.
     */
    @Background(serial = "get_office_list")
    public void getOfficeList(@NonNull DataCallWrapper<ResultModel<OfficesModel>> task,String hosId,String keyword) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<OfficesModel> result = restAAService.getOfficeList(hosId,keyword);
            if(refreshTokenIfNeed(result)) result = restAAService.getOfficeList(hosId,keyword);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Fetches the office page through getOfficeDetail and returns it as a WebModel, on the
     * "getOfficeDetail" queue.
     */
    @Background(serial = "getOfficeDetail")
    public void getWebOffice(@NonNull DataCallWrapper<ResultModel<WebModel>> task,String hosId,String officeId) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<WebModel> result = restAAService.getOfficeDetail(hosId,officeId);
            if(refreshTokenIfNeed(result)) result = restAAService.getOfficeDetail(hosId,officeId);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * The five lookup strings are passed by position to getDetails. Swapping doctorId and idCardNo
     * would still compile, since all are Strings, so the order here must match the client method.
     */
    @Background(serial = "getDetails")
    public void getDetails(@NonNull DataCallWrapper<ResultModel<DetailsModel>> task,String hosId,String userType,String doctorId,String idCardNo,String name) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<DetailsModel> result = restAAService.getDetails(hosId,userType,doctorId,idCardNo,name);
            if(refreshTokenIfNeed(result)) result = restAAService.getDetails(hosId,userType,doctorId,idCardNo,name);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Single-argument calls use the helper form that takes the argument between the method
     * reference and the task.
     */
    @Background(serial = "getHospitalView")
    public void getHospitalGuide(@NonNull DataCallWrapper<ResultModel<WebModel>> task,String hosId) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getHospitalGuide, hosId, task);
    }
    /**
     * From here on most calls send the user token header and use exclusiveAutoRefreshTokenRun.
     */
    @Background(serial = "getMyCollect")
    public void getMyCollect(@NonNull DataCallWrapper<ResultModel<CollectsModel>> task,String keyword) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMyCollect, keyword, task);
    }
    /**
     * saveCollect and deleteCollect take the same RequestSaveCollectModel and share one queue, so
     * a save followed by a delete reaches the server in that order.
     */
    @Background(serial = "saveCollect")
    public void saveCollect(@NonNull RequestSaveCollectModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveCollect, model, task);
    }
    @Background(serial = "saveCollect")
    public void deleteCollect(@NonNull RequestSaveCollectModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteCollect, model, task);
    }
    /**
     * Fetches messages for one bigGrpCls group through the refreshing helper.
     */
    @Background(serial = "getMessage")
    public void getMessage(@NonNull DataCallWrapper<ResultModel<MessagesModel>> task,String bigGrpCls) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMessage,bigGrpCls, task);
    }
    /**
     * saveMessage and deleteMessage have different serial keys, so a delete is not queued behind a
     * pending save.
     */
    @Background(serial = "saveMessage")
    public void saveMessage(@NonNull RequestMessageModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveMessage, model, task);
    }

    @Background(serial = "deleteMessage")
    public void deleteMessage(@NonNull RequestMessageModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteMessage, model, task);
    }
    /**
     * Saves notification settings through putNotify; reading them back with getNotify uses a
     * separate queue.
     */
    @Background(serial = "saveNotify")
    public void saveNotify(@NonNull RequestNotifyModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putNotify, model, task);
    }
    @Background(serial = "getNotify")
    public void getNotify(@NonNull DataCallWrapper<ResultModel<NotifyInfoModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getNotifyInfo, task);
    }
    /**
     * Looks up collection data for one msgId.
     */
    @Background(serial = "getCollectCls")
    public void getCollectCls(@NonNull DataCallWrapper<ResultModel<CollectClsModel>> task,String msgId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getCollectCls,msgId, task);
    }
    /**
     * getPerInfo and getVisitRecord share the "getPerInfo" queue, so a visit-record request issued
     * right after a person lookup waits for it to finish.
     */
    @Background(serial = "getPerInfo")
    public void getPerInfo(@NonNull DataCallWrapper<ResultModel<InfosModel>> task,String idCardNo,String heaCardNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<InfosModel> result = restAAService.getPerInfo(idCardNo,heaCardNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getPerInfo(idCardNo,heaCardNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Same inline pattern with perNo and type, both passed unchanged.
     */
    @Background(serial = "getPerInfo")
    public void getVisitRecord(@NonNull DataCallWrapper<ResultModel<RecsModel>> task,String perNo,String type) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<RecsModel> result = restAAService.getVisitRecord(perNo,type);
            if(refreshTokenIfNeed(result)) result = restAAService.getVisitRecord(perNo,type);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * getVisitInfo, getCostInfo and getRecipeInfo all take examNo then perNo and each has its own
     * queue, so the three can run in parallel for the same visit.
     */
    @Background(serial = "getVisitInfo")
    public void getVisitInfo(@NonNull DataCallWrapper<ResultModel<VisitsModel>> task,String examNo,String perNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<VisitsModel> result = restAAService.getVisitInfo(examNo,perNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getVisitInfo(examNo,perNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    @Background(serial = "getCostInfo")
    public void getCostInfo(@NonNull DataCallWrapper<ResultModel<CostsModel>> task,String examNo,String perNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<CostsModel> result = restAAService.getCostInfo(examNo,perNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getCostInfo(examNo,perNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    @Background(serial = "getRecipeInfo")
    public void getRecipeInfo(@NonNull DataCallWrapper<ResultModel<RecipesModel>> task,String examNo,String perNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<RecipesModel> result = restAAService.getRecipeInfo(examNo,perNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getRecipeInfo(examNo,perNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * The outpatient lookups that follow each pass outpatientNo as their only argument through the
     * refreshing helper, each on its own serial key.
     */
    @Background(serial = "getPres")
    public void getPres(@NonNull DataCallWrapper<ResultModel<PresModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getPres, outpatientNo, task);
    }
    @Background(serial = "getCost")
    public void getCost(@NonNull DataCallWrapper<ResultModel<CostRecordsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getCost, outpatientNo, task);
    }
    @Background(serial = "getCostDetail")
    public void getCostDetail(@NonNull DataCallWrapper<ResultModel<CostRecordListsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getCostDetail, outpatientNo, task);
    }
    @Background(serial = "getHang")
    public void getHang(@NonNull DataCallWrapper<ResultModel<RegisteRecordsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHang, outpatientNo, task);
    }
    /**
     * Keyed by idCardNo rather than an outpatient number.
     */
    @Background(serial = "getService")
    public void getService(@NonNull DataCallWrapper<ResultModel<ServicesModel>> task,String idCardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getService,idCardNo, task);
    }
    /**
     * Lab list by clinicNo; getLabDetail then narrows it to one checkNo.
     */
    @Background(serial = "getLab")
    public void getLab(@NonNull DataCallWrapper<ResultModel<LaboratorysModel>> task,String clinicNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getLab, clinicNo, task);
    }
    /**
     * Two arguments, so the inline pattern is used, with clinicNo first and checkNo second.
     */
    @Background(serial = "getLabDetail")
    public void getLabDetail(@NonNull DataCallWrapper<ResultModel<LabListsModel>> task,String clinicNo,String checkNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<LabListsModel> result = restAAService.getLabDetail(clinicNo,checkNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getLabDetail(clinicNo,checkNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    @Background(serial = "getDiagnosis")
    public void getDiagnosis(@NonNull DataCallWrapper<ResultModel<DiagnosisModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getDiagnosis, outpatientNo, task);
    }
    @Background(serial = "getMoney")
    public void getMoney(@NonNull DataCallWrapper<ResultModel<HosCostRecordsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMoney, outpatientNo, task);
    }
    @Background(serial = "getMoneyDetail")
    public void getMoneyDetail(@NonNull DataCallWrapper<ResultModel<HosCostRecordListsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMoneyDetail, outpatientNo, task);
    }
    /**
     * Treatment list by idCardNo.
     */
    @Background(serial = "getTreatment")
    public void getTreatment(@NonNull DataCallWrapper<ResultModel<TreatmentsModel>> task,String idCardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getTreatment, idCardNo, task);
    }
    /**
     * Hospital lab list by hosNo; getHosLabDetail adds checkNo and is written out inline.
     */
    @Background(serial = "getHosLab")
    public void getHosLab(@NonNull DataCallWrapper<ResultModel<HosLaboratorysModel>> task,String hosNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHosLab, hosNo, task);
    }
    @Background(serial = "getHosLabDetail")
    public void getHosLabDetail(@NonNull DataCallWrapper<ResultModel<HosLabsModel>> task,String hosNo,String checkNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<HosLabsModel> result = restAAService.getHosLabDetail(hosNo,checkNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getHosLabDetail(hosNo,checkNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Surgery, doctor-advice and diagnosis lookups for one outpatient number, each on its own
     * queue.
     */
    @Background(serial = "getHosSurgery")
    public void getHosSurgery(@NonNull DataCallWrapper<ResultModel<OperationsModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization",getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHosSurgery, outpatientNo, task);
    }
    @Background(serial = "getHosDocAdvice")
    public void getHosDocAdvice(@NonNull DataCallWrapper<ResultModel<DoctorAdvicesModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHosDocAdvice, outpatientNo, task);
    }
    @Background(serial = "getHosDiagnosis")
    public void getHosDiagnosis(@NonNull DataCallWrapper<ResultModel<HosDiagnosisModel>> task,String outpatientNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getHosDiagnosis, outpatientNo, task);
    }
    /**
     * Four filter strings are passed by position, with almCls first.
     */
    @Background(serial = "getAlarms")
    public void getAlarms(@NonNull DataCallWrapper<ResultModel<AlarmsModel>> task,String almCls,String bigGrpCls,String midGrpCls,String page) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<AlarmsModel> result = restAAService.getAlarms(almCls,bigGrpCls,midGrpCls,page);
            if(refreshTokenIfNeed(result)) result = restAAService.getAlarms(almCls,bigGrpCls,midGrpCls,page);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Saves an alarm with a RequestSaveAlarmsModel.
     */
    @Background(serial = "saveAlarm")
    public void saveAlarm(@NonNull RequestSaveAlarmsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveAlarm, model, task);
    }
    /**
     * closeAlarm, openAlarm and deleteAlarm take RequestOpenAlarmsModel but each has its own key,
     * so opening and closing one alarm are not queued against each other.
     */
    @Background(serial = "closeAlarm")
    public void closeAlarm(@NonNull RequestOpenAlarmsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::closeAlarm, model, task);
    }
    @Background(serial = "openAlarm")
    public void openAlarm(@NonNull RequestOpenAlarmsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::openAlarm, model, task);
    }
    /**
     * oneCloseAlarm and oneOpenAlarm take RequestSwitchsModel, likewise on separate queues.
     */
    @Background(serial = "oneCloseAlarm")
    public void oneCloseAlarm(@NonNull RequestSwitchsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::oneCloseAlarm, model, task);
    }
    @Background(serial = "oneOpenAlarm")
    public void oneOpenAlarm(@NonNull RequestSwitchsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::oneOpenAlarm, model, task);
    }
    @Background(serial = "deleteAlarm")
    public void deleteAlarm(@NonNull RequestOpenAlarmsModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteAlarm, model, task);
    }
    /**
     * getVersion uses the base header and passes version and platform unchanged; the retry after
     * refreshTokenIfNeed also follows the inline pattern.
     */
    @Background(serial = "getVersion")
    public void getVersion(@NonNull DataCallWrapper<ResultModel<VersionModel>> task,String version,String platform) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<VersionModel> result = restAAService.getVersion(version,platform);
            if(refreshTokenIfNeed(result)) result = restAAService.getVersion(version,platform);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Advice and doctor evaluations are sent through putAdvice and putDoctorEval with the user
     * token header.
     */
    @Background(serial = "saveAdvise")
    public void saveAdvise(@NonNull RequestAdviceModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAdvice, model, task);
    }
    @Background(serial = "saveEval")
    public void saveEval(@NonNull RequestEvalModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putDoctorEval, model, task);
    }
    /**
     * Argument order is heaCardNo then idCardNo, the reverse of getPerInfo, so callers must not
     * copy arguments between the two.
     */
    @Background(serial = "getMedCls")
    public void getMedCls(@NonNull DataCallWrapper<ResultModel<MedClesModel>> task,String heaCardNo,String idCardNo) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<MedClesModel> result = restAAService.getMedCls(heaCardNo,idCardNo);
            if(refreshTokenIfNeed(result)) result = restAAService.getMedCls(heaCardNo,idCardNo);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * Evaluation list filtered by docOrNur.
     */
    @Background(serial = "getMyEva")
    public void getMyEva(@NonNull DataCallWrapper<ResultModel<MyEvaluationsModel>> task,String docOrNur) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMyEva, docOrNur, task);
    }
    /************************************************************* Doctor ***************************************/
    @Background(serial = "get_office_list")
    public void getOfficeList(@NonNull DataCallWrapper<ResultModel<OfficesModel>> task) {
        // No-argument overload on the shared "get_office_list" queue. It sends the base header but
        // still uses exclusiveAutoRefreshTokenRun.
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getOfficeList, task);
    }
    /**
     * Office doctors for one officeId and date, passed through as strings with the base header.
     */
    @Background(serial = "get_office_doctor")
    public void getOfficeDoctor(String officeId,String date,@NonNull DataCallWrapper<ResultModel<OfficeDoctorModel>> task) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<OfficeDoctorModel> result = restAAService.getOfficeDoctor(officeId,date);
            if(refreshTokenIfNeed(result)) result = restAAService.getOfficeDoctor(officeId,date);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * The four strings are packed into a RequestRegisterConfirmModel here, so callers pass plain
     * values rather than a request model.
     */
    @Background(serial = "putRegisterConfirm")
    public void putRegisterConfirm(@NonNull DataCallWrapper<ResultModel<ConfirmRegisterModel>> task
                                  ,String officeId,String doctorId,String date,String timeId) {
        RequestRegisterConfirmModel model = new RequestRegisterConfirmModel(officeId,doctorId,date,timeId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterConfirm, model, task);
    }
    /**
     * Wraps regId in a RequestRegisterCancelModel before sending.
     */
    @Background(serial = "putRegisterCancel")
    public void putRegisterCancel(@NonNull DataCallWrapper<ResultModel<Object>> task,String regId) {
        RequestRegisterCancelModel model = new RequestRegisterCancelModel(regId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterCancel, model, task);
    }
    /**
     * payId is wrapped in RequestCancelPayModel, the same request type that putPayDelete,
     * canclePay, checkPay and deleteOrder send.
     */
    @Background(serial = "checkRegisterPay")
    public void checkRegisterPay(@NonNull DataCallWrapper<ResultModel<Object>> task,String payId){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::checkRegisterPay, new RequestCancelPayModel(payId), task);
    }

    /**
     * putPayState and putAliPay share the "putAliPay" queue. putPayState sends payId and payType
     * and expects a WxPayResultModel back.
     */
    @Background(serial = "putAliPay")
    public void putPayState(@NonNull DataCallWrapper<ResultModel<WxPayResultModel>> task, String payId, String payType){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayState, new RequestStateModel(payId,payType), task);
    }

    /**
     * Wraps payId in RequestAliPayModel and expects an AliPayModel back.
     */
    @Background(serial = "putAliPay")
    public void putAliPay(@NonNull DataCallWrapper<ResultModel<AliPayModel>> task, String payId){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAliPay, new RequestAliPayModel(payId), task);
    }

    /**
     * Sends payId together with the caller-supplied clientIp in a RequestWxPayModel.
     */
    @Background(serial = "putWxPay")
    public void putWxPay(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, String payId, String clientIp){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putWxPay, new RequestWxPayModel(payId, clientIp), task);
    }

    /**
     * Takes a ready-made RequestAliPayQueryModel from the caller.
     */
    @Background(serial = "putAliPayQuery")
    public void putAliPayQuery(@NonNull RequestAliPayQueryModel model, @NonNull DataCallWrapper<ResultModel<Object>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAliPayQuery, model, task);
    }
    /**
     * Registration list filtered by keyWord; getMySingleRegister returns the same model type for
     * one regId.
     */
    @Background(serial = "getMyRegisterList")
    public void getMyRegisterList(@NonNull DataCallWrapper<ResultModel<MyRegistersModel>> task,String keyWord) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMyRegisterList,keyWord, task);
    }

    @Background(serial = "regRefresh")
    public void regRefresh(@NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::regRefresh, task);
    }
    /**
     * Deletion reuses RequestRegisterCancelModel, filled here with payId instead of a registration
     * id.
     */
    @Background(serial = "putRegisterDelete")
    public void putRegisterDelete(@NonNull DataCallWrapper<ResultModel<Object>> task,String payId) {
        RequestRegisterCancelModel model = new RequestRegisterCancelModel(payId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterDelete, model, task);
    }
    @Background(serial = "getMySingleRegister")
    public void getMySingleRegister(@NonNull DataCallWrapper<ResultModel<MyRegistersModel>> task,String regId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMySingleRegister,regId, task);
    }
    /**
     * Calls the client's searchQueue with menCode and returns a QueueModel.
     */
    @Background(serial = "getLineDoctorList")
    public void getLineDoctorList(@NonNull DataCallWrapper<ResultModel<QueueModel>> task, String menCode) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::searchQueue,menCode, task);
    }
    /**
     * Wraps regId in a RequestQueueConfirmModel.
     */
    @Background(serial = "putQueueConfirm")
    public void putQueueConfirm(@NonNull DataCallWrapper<ResultModel<QueueConfirmModel>> task, String regId) {
        RequestQueueConfirmModel model = new RequestQueueConfirmModel(regId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueConfirm, model, task);
    }
    /**
     * Two arguments, so the inline pattern is used with keyWord first and queueId second.
     */
    @Background(serial = "getMyQueueList")
    public void getMyQueueList(@NonNull DataCallWrapper<ResultModel<MyQueuesModel>> task, String keyWord , String queueId) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<MyQueuesModel> result = restAAService.getMyQueueList(keyWord,queueId);
            if(refreshTokenIfNeed(result)) result = restAAService.getMyQueueList(keyWord,queueId);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }

    /**
     * putQueueRemove and putQueueCancel each wrap queueId in their own request model and run on
     * separate queues.
     */
    @Background(serial = "putQueueRemove")
    public void putQueueRemove(@NonNull DataCallWrapper<ResultModel<Object>> task,String queueId) {
        RequestQueueRemoveModel model = new RequestQueueRemoveModel(queueId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueRemove, model, task);
    }
    @Background(serial = "putQueueCancel")
    public void putQueueCancel(@NonNull DataCallWrapper<ResultModel<Object>> task,String queueId) {
        RequestQueueCancelModel model = new RequestQueueCancelModel(queueId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueCancel, model, task);
    }
    /**
     * Report list by keyword and reportType, inline with the user token header.
     */
    @Background(serial = "get_report_list")
    public void getReport(@NonNull DataCallWrapper<ResultModel<MyReportsModel>> task,String keyword,String reportType) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<MyReportsModel> result = restAAService.getReport(keyword,reportType);
            if(refreshTokenIfNeed(result)) result = restAAService.getReport(keyword,reportType);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * year, month, day and keyword are passed as unparsed strings, so any date format is the
     * caller's concern.
     */
    @Background(serial = "get_my_list")
    public void getCostList(@NonNull DataCallWrapper<ResultModel<CostPayModel>> task,String year,String month,String day,String keyword) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getAuthorizationHeader());
            ResultModel<CostPayModel> result = restAAService.getCostList(year,month,day,keyword);
            if(refreshTokenIfNeed(result)) result = restAAService.getCostList(year,month,day,keyword);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }
    /**
     * getStdList sends the base header, unlike the cost list above it, and is on the "get_cost"
     * queue.
     */
    @Background(serial = "get_cost")
    public void getStdList(@NonNull DataCallWrapper<ResultModel<CostsPayModel>> task,String type,String keyword) {
        task.callStart();
        if (!mTaskHelper.run(task)) {
            restAAService.setHeader("Authorization", getBaseHeader());
            ResultModel<CostsPayModel> result = restAAService.getStdList(type,keyword);
            if(refreshTokenIfNeed(result)) result = restAAService.getStdList(type,keyword);
            runOnSuccess(task, result);
            mTaskHelper.done(task);
        }
    }

    /**
     * getPayList reuses the serial key "putRegisterConfirm", so it waits behind any pending
     * registration confirmation and holds up the next one.
     */
    @Background(serial = "putRegisterConfirm")
    public void getPayList(@NonNull DataCallWrapper<ResultModel<PaysModel>> task,String paySts) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getPayList, paySts, task);
    }

    /**
     * Wraps payId in RequestCancelPayModel for deletion.
     */
    @Background(serial = "putPayDelete")
    public void putPayDelete(@NonNull DataCallWrapper<ResultModel<Object>> task,String payId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayDelete, new RequestCancelPayModel(payId), task);
    }

    /**
     * Today's codes and the payment list take no arguments and each run on their own queue.
     */
    @Background(serial = "getTodayMenCode")
    public void getTodayMenCode(@NonNull DataCallWrapper<ResultModel<MenCodesModel>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getTodayMenCode, task);
    }

    @Background(serial = "getPaysList")
    public void getPaysList(@NonNull DataCallWrapper<ResultModel<PayListsModel>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getPaysList, task);
    }

    /**
     * Sends a caller-built RequestOrderModel and returns an OrderModel.
     */
    @Background(serial = "putOrder")
    public void putOrder(@NonNull RequestOrderModel model, @NonNull DataCallWrapper<ResultModel<OrderModel>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrder, model, task);
    }
    /**
     * Wraps payId the same way as putAliPay but calls the order endpoint, on its own queue.
     */
    @Background(serial = "putOrderAliPay")
    public void putOrderAliPay(@NonNull DataCallWrapper<ResultModel<AliPayModel>> task, String payId){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrderAliPay, new RequestAliPayModel(payId), task);
    }

    /**
     * Same request as putWxPay, sent to the order endpoint on its own queue.
     */
    @Background(serial = "putOrderWxPay")
    public void putOrderWxPay(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, String payId, String clientIp){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrderWxPay, new RequestWxPayModel(payId, clientIp), task);
    }

    /**
     * Payment orders filtered by paySts.
     */
    @Background(serial = "getMyPay")
    public void getMyPay(@NonNull DataCallWrapper<ResultModel<PayOrdersModel>> task, String paySts){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMyPay, paySts, task);
    }
    /**
     * canclePay, checkPay and deleteOrder take a caller-built RequestCancelPayModel. checkPay
     * expects a CheckModel back; the other two expect a plain Object result.
     */
    @Background(serial = "canclePay")
    public void canclePay(@NonNull RequestCancelPayModel model, @NonNull DataCallWrapper<ResultModel<Object>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::canclePay, model, task);
    }
    @Background(serial = "checkPay")
    public void checkPay(@NonNull RequestCancelPayModel model, @NonNull DataCallWrapper<ResultModel<CheckModel>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::checkPay, model, task);
    }
    /**
     * Deletes a payment with a RequestDeleteModel.
     */
    @Background(serial = "deletePay")
    public void deletePay(@NonNull RequestDeleteModel model, @NonNull DataCallWrapper<ResultModel<Object>> task){
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deletePay, model, task);
    }
    @Background(serial = "deleteOrder")
    public void deleteOrder(@NonNull RequestCancelPayModel model, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteOrder, model, task);
    }
    /**
     * The remaining reads take no arguments, send the user token header and each run on their own
     * queue, so they can run in parallel.
     */
    @Background(serial = "getMeeting")
    public void getMeeting(@NonNull DataCallWrapper<ResultModel<MeetingsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMeeting, task);
    }
    @Background(serial = "getCons")
    public void getCons(@NonNull DataCallWrapper<ResultModel<ConsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getCons, task);
    }
    @Background(serial = "getEducations")
    public void getEducations(@NonNull DataCallWrapper<ResultModel<EducationsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getEducations, task);
    }
    @Background(serial = "getEmers")
    public void getEmers(@NonNull DataCallWrapper<ResultModel<EmergencysModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getEmers, task);
    }
    @Background(serial = "getLocal")
    public void getLocal(@NonNull DataCallWrapper<ResultModel<LocalsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getLocal, task);
    }
}
