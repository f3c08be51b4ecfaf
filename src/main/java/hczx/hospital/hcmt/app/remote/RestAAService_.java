/*
 * Implements RestAAService as a Spring RestTemplate client. Each request method builds fresh
 * headers that accept JSON, appends a fixed path to rootUrl and sends either a GET, whose query
 * placeholders are filled from its String arguments, or a POST carrying a request model or an
 * empty form map. It returns the decoded ResultModel. The constructor installs the converters, the
 * AppRestInterceptor and the AppResponseErrorHandler_ before any call is possible. Every request
 * copies Authorization and Content-Type out of availableHeaders, whose per-thread layer lets
 * concurrent callers send the values they stored themselves. A NestedRuntimeException from any
 * exchange is passed to the RestErrorHandler if one is set, in which case the method returns null;
 * otherwise it is rethrown.
 */
package hczx.hospital.hcmt.app.remote;

import android.content.Context;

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
import hczx.hospital.hcmt.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.models.request.RequestStateModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestWxPayModel;
import hczx.hospital.hcmt.app.remote.errorhandler.AppResponseErrorHandler_;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_AlarmsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_AliPayModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CheckModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CollectClsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CollectsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_ColumnsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_ConfirmRegisterModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_ConsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CostPayModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CostRecordListsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CostRecordsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CostsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_CostsPayModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_DetailsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_DiagnosisModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_DoctorAdvicesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_DoctorsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_EducationsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_EmergencysModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HomePageModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HomesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HosCostRecordListsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HosCostRecordsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HosDiagnosisModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HosLaboratorysModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HosLabsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_HospitalsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_InfosModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_LabListsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_LaboratorysModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_LocalsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_LoginModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MedClesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MeetingsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MemberInfoModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MenCodesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MessageListModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MessagesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MyEvaluationsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MyQueuesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MyRegistersModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_MyReportsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_NotifyInfoModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_Object;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_OfficeDoctorModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_OfficesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_OperationsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_OrderModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_PayListsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_PayOrdersModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_PaysModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_PresModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_QueueConfirmModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_QueueModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_RecipesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_RecsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_RefLoginModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_RegisteRecordsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_SearchsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_ServicesModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_TreatmentsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_VersionModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_VisitsModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_WebModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_WxPayModel;
import hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models.ResultModel_WxPayResultModel;
import hczx.hospital.hcmt.app.remote.interceptor.AppRestInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class RestAAService_
        implements RestAAService {
    /**
     * Stays null until setRestErrorHandler is called. While it is null, every request method
     * rethrows the NestedRuntimeException it caught. Once set, the handler receives the exception
     * and the method returns null instead, so callers that install a handler must treat a null
     * result as a failed call.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * The one template that every request method calls exchange on. The constructor replaces its
     * converters, interceptors and error handler, so those settings hold only as long as
     * setRestTemplate does not swap in a different instance.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Plain shared map written by setCookie and read by getCookie. Unlike availableHeaders, it has
     * no per-thread layer, so a value stored from any thread is visible to all threads.
     */
    private HashMap<String, String> availableCookies = new HashMap<String, String>();
    /**
     * The request methods run on several background queues at once, each setting Authorization
     * right before its own call, so a thread reads the headers that it set itself; the others,
     * such as Content-Type set once at start, are shared.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>() {
        // Each thread gets its own map, created empty by initialValue the first time that thread
        // calls threadHeaders.get(). A value a thread stores stays in its map for later calls on
        // the same thread until that thread overwrites it.
        private final ThreadLocal<HashMap<String, String>> threadHeaders = new ThreadLocal<HashMap<String, String>>() {
            // Supplies the empty per-thread map on first access, so put and get never see a null
            // map from threadHeaders.get().
            @Override
            protected HashMap<String, String> initialValue() {
                return new HashMap<String, String>();
            }
        };

        // Only put and get are overridden. containsKey, remove, size and the other HashMap methods
        // see only the shared layer, and a removal there leaves any per-thread copy in place for
        // get to keep returning.
        @Override
        public String put(String name, String value) {
            // Writing to the calling thread's map first means this thread keeps reading its own
            // value even if another thread later stores a different value under the same name.
            threadHeaders.get().put(name, value);
            // Also stores the value in the shared layer, so a thread that never set this name
            // falls back to the most recent value stored from any thread. The returned previous
            // value comes from the shared layer, not from the thread's own map.
            return super.put(name, value);
        }

        // Lookup order is the calling thread's map, then the shared map. Example: thread A puts
        // Authorization "a" and thread B then puts "b". A still reads "a", B reads "b", and a
        // thread C that never stored Authorization reads "b". A name never stored anywhere yields
        // null.
        @Override
        public String get(Object name) {
            // containsKey, not a null check, decides which layer to use, so a thread that
            // explicitly stored null reads null rather than the shared value.
            return threadHeaders.get().containsKey(name) ? threadHeaders.get().get(name) : super.get(name);
        }
    };
    /**
     * Base for every request URL; each method appends a path that starts with "/". A root ending
     * in "/" would therefore produce a doubled slash. setRootUrl changes it for all later calls.
     */
    private String rootUrl = "http://hospital-api.example/api";

    /**
     * Configures the template before any request method can run. The Context is used only to
     * obtain the response error handler.
     */
    public RestAAService_(Context context) {
        // Removing RestTemplate's default converters leaves only the three added below, so no
        // other body format can be written or read.
        restTemplate.getMessageConverters().clear();
        // RestTemplate tries converters in list order. This one comes first and is the one that
        // can write the LinkedMultiValueMap bodies sent by logout and regRefresh.
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // Handles plain String bodies. It is placed ahead of Gson so that String payloads are not
        // run through JSON serialization.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Writes the request models and reads every JSON response into the ResultModel_ classes
        // handed to exchange.
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // A new empty list discards any interceptors the template started with, so
        // AppRestInterceptor is the only one applied.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        // Runs on every exchange made through this template, including the token refresh and login
        // calls.
        restTemplate.getInterceptors().add(new AppRestInterceptor());
        // Installed as the template's ResponseErrorHandler, it decides which HTTP responses count
        // as errors. Whatever it throws reaches the NestedRuntimeException catch blocks in the
        // request methods.
        restTemplate.setErrorHandler(AppResponseErrorHandler_.getInstance_(context));
    }



    /**
     * Returns the underlying RestTemplate used by this client.
     */
    @Override
    public RestTemplate getRestTemplate() {
        // Returns the live instance, not a copy, so changes made to its converters or interceptors
        // affect every later request.
        return restTemplate;
    }

    /**
     * Set the {@link RestTemplate} to use in this client.
     */
    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        // The replacement is used as given. The converters, AppRestInterceptor and error handler
        // set up in the constructor do not carry over unless the new template was configured the
        // same way.
        this.restTemplate = restTemplate;
    }

    /**
     * Returns the root url used by this client.
     */
    @Override
    public String getRootUrl() {
        // Returns the base that request paths are appended to, not a full endpoint URL.
        return rootUrl;
    }

    /**
     * Set the root url to use in this client.
     */
    @Override
    public void setRootUrl(String rootUrl) {
        // Takes effect on the next request, since every method reads rootUrl when it builds its
        // URL. It is not validated, so a null root yields URLs beginning with "null".
        this.rootUrl = rootUrl;
    }

    /**
     * Returns null for a name that was never stored.
     */
    @Override
    public String getCookie(String name) {
        // Reads only the shared cookie map; there is no per-thread value to prefer.
        return availableCookies.get(name);

    }

    /**
     * Goes through the overridden get, so it returns the calling thread's own value when that
     * thread stored one, otherwise the shared value, otherwise null.
     */
    @Override
    public String getHeader(String name) {
        return availableHeaders.get(name);

    }

    /**
     * Overwrites any earlier value for the same name, for all threads.
     */
    @Override
    public void setCookie(String name, String value) {
        availableCookies.put(name, value);
    }

    /**
     * Stores the value both for the calling thread and in the shared layer. Every request method
     * later reads Authorization and Content-Type through this map, so this is how a token or body
     * type reaches the HTTP calls.
     */
    @Override
    public void setHeader(String name, String value) {
        availableHeaders.put(name, value);
    }

    /**
     * Passing null restores the rethrowing behaviour. The field is read inside each catch block,
     * so the change applies to requests already in flight when they fail.
     */
    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Fetches the signed-in member's profile with a GET to /mem/info and no query parameters. The
     * request body is empty, so the Content-Type copied onto the request has nothing to describe.
     * The result is decoded into ResultModel_MemberInfoModel.
     */
    @Override
    public ResultModel<MemberInfoModel> getMemberInfo() {
        // Remains null if the error handler absorbs a failure, and that null is what the method
        // returns.
        ResultModel<MemberInfoModel> _result = null;
        try {
            // Built fresh on every call, so concurrent requests never share or mutate one
            // another's header objects.
            HttpHeaders httpHeaders = new HttpHeaders();
            // Asks for JSON so that the response matches what the Gson converter reads. A reply in
            // another format would leave no converter able to read it, and RestTemplate raises a
            // RestClientException, which is caught below.
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // The overridden get supplies the token this thread stored via setHeader, or else the
            // last one stored from any thread.
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            // Copies whatever Content-Type was stored, or null if none was stored.
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            // Headers only, no body, as fits a GET.
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            // Plain concatenation. With the default root this gives the root followed by
            // "/mem/info".
            String url = rootUrl
                    + "/mem/info";
            // Passing the concrete ResultModel_MemberInfoModel class gives the Gson converter a
            // non-generic target, which ResultModel<MemberInfoModel>.class cannot express because
            // of type erasure.
            ResponseEntity<ResultModel_MemberInfoModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MemberInfoModel.class);
            // The raw cast adapts the concrete response class to the declared generic return type.
            // getBody() is null when the response had no body, and the method then returns null
            // without any exception.
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            // With a handler installed, the failure is reported to it and execution falls through
            // to return the still-null result.
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // Without a handler, the caller sees the original exception. This includes
                // failures raised by the interceptor or by the template's error handler.
                throw e;
            }
        }
        // Null here means either an empty response body or a failure that the handler absorbed.
        // The caller cannot tell these two cases apart from the return value.
        return _result;
    }

    /**
     * GET to /mem/home/getHomepage with no query variables; the result is decoded as
     * ResultModel_HomePageModel. saveHomePage posts to the sibling path /mem/home/pagesave.
     */
    @Override
    public ResultModel<HomePageModel> getHomepage() {
        ResultModel<HomePageModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/home/getHomepage";
            ResponseEntity<ResultModel_HomePageModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HomePageModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /publicity/column/list with three placeholders filled from the arguments. Example:
     * getColumn("1", "2", "3") requests the root plus
     * "/publicity/column/list?bigGrpCls=1&midGrpCls=2&page=3". The result is decoded as
     * ResultModel_ColumnsModel.
     */
    @Override
    public ResultModel<ColumnsModel> getColumn(String bigGrpCls, String midGrpCls, String page) {
        ResultModel<ColumnsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            // The {name} placeholders stay literal in the string. RestTemplate substitutes them
            // from urlVariables during exchange.
            String url = rootUrl
                    + "/publicity/column/list?bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&page={page}";
            // Keyed by placeholder name, so the order of the puts below does not matter. Every
            // placeholder in the URL needs an entry here, or expansion fails before any request is
            // sent.
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("bigGrpCls", bigGrpCls);
            urlVariables.put("page", page);
            urlVariables.put("midGrpCls", midGrpCls);
            // This exchange overload takes the variables map, which is the difference from the
            // parameterless GETs such as getHomes.
            ResponseEntity<ResultModel_ColumnsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_ColumnsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /publicity/column/search. It adds keyword to the bigGrpCls, midGrpCls and page
     * filters used by getColumn, and its results come back as ResultModel_SearchsModel.
     */
    @Override
    public ResultModel<SearchsModel> getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        ResultModel<SearchsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/publicity/column/search?bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&keyword={keyword}&page={page}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("bigGrpCls", bigGrpCls);
            urlVariables.put("page", page);
            urlVariables.put("keyword", keyword);
            urlVariables.put("midGrpCls", midGrpCls);
            ResponseEntity<ResultModel_SearchsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_SearchsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /publicity/home/list with no query variables, decoded as ResultModel_HomesModel. A
     * failure follows the same handler-or-rethrow path as every other method here.
     */
    @Override
    public ResultModel<HomesModel> getHomes() {
        ResultModel<HomesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/publicity/home/list";
            ResponseEntity<ResultModel_HomesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HomesModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /guide/hos/list with keyword and page. Example: getHospital("north", "2") requests
     * the root plus "/guide/hos/list?keyword=north&page=2", and the result is decoded as
     * ResultModel_HospitalsModel.
     */
    @Override
    public ResultModel<HospitalsModel> getHospital(String keyword, String page) {
        ResultModel<HospitalsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/hos/list?keyword={keyword}&page={page}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("page", page);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_HospitalsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HospitalsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /guide/doctor/list with five placeholders: hosId, officeId, keyword, userType and
     * page. Each argument fills the placeholder of the same name, whatever order the map entries
     * are added in.
     */
    @Override
    public ResultModel<DoctorsModel> getDoctor(String hosId, String officeId, String keyword, String userType, String page) {
        ResultModel<DoctorsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/doctor/list?hosId={hosId}&officeId={officeId}&keyword={keyword}&userType={userType}&page={page}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("officeId", officeId);
            urlVariables.put("hosId", hosId);
            urlVariables.put("userType", userType);
            urlVariables.put("page", page);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_DoctorsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_DoctorsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * This overload sends a GET to /guide/office/list with hosId and keyword. The no-argument
     * getOfficeList further down calls a different path, /exam/reg/office/list, so the two are not
     * interchangeable.
     */
    @Override
    public ResultModel<OfficesModel> getOfficeList(String hosId, String keyword) {
        ResultModel<OfficesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/office/list?hosId={hosId}&keyword={keyword}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hosId", hosId);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_OfficesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_OfficesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /guide/office/detail for one office, identified by hosId and officeId. The response
     * type is ResultModel_WebModel, the same one getHospitalGuide decodes.
     */
    @Override
    public ResultModel<WebModel> getOfficeDetail(String hosId, String officeId) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/office/detail?hosId={hosId}&officeId={officeId}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("officeId", officeId);
            urlVariables.put("hosId", hosId);
            ResponseEntity<ResultModel_WebModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_WebModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /guide/doctor/home. It fills doctorId, idCardNo, name, hosId and userType, each into
     * the placeholder of the same name, and decodes ResultModel_DetailsModel.
     */
    @Override
    public ResultModel<DetailsModel> getDetails(String hosId, String userType, String doctorId, String idCardNo, String name) {
        ResultModel<DetailsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/doctor/home?hosId={hosId}&userType={userType}&doctorId={doctorId}&idCardNo={idCardNo}&name={name}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("doctorId", doctorId);
            urlVariables.put("idCardNo", idCardNo);
            urlVariables.put("name", name);
            urlVariables.put("hosId", hosId);
            urlVariables.put("userType", userType);
            ResponseEntity<ResultModel_DetailsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_DetailsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /guide/hos/view with a single hosId placeholder. It shares the ResultModel_WebModel
     * response type with getOfficeDetail.
     */
    @Override
    public ResultModel<WebModel> getHospitalGuide(String hosId) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/guide/hos/view?hosId={hosId}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hosId", hosId);
            ResponseEntity<ResultModel_WebModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_WebModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /collect/list filtered by keyword. saveCollect and deleteCollect post to sibling
     * paths under /collect.
     */
    @Override
    public ResultModel<CollectsModel> getMyCollect(String keyword) {
        ResultModel<CollectsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/collect/list?keyword={keyword}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_CollectsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CollectsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /message/new/list with no query variables, decoded as ResultModel_MessageListModel.
     * getMessage reads a different path and returns a different type.
     */
    @Override
    public ResultModel<MessageListModel> getNewMessage() {
        ResultModel<MessageListModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/message/new/list";
            ResponseEntity<ResultModel_MessageListModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MessageListModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /message/list filtered by bigGrpCls, decoded as ResultModel_MessagesModel.
     * saveMessage and deleteMessage post to paths under /message.
     */
    @Override
    public ResultModel<MessagesModel> getMessage(String bigGrpCls) {
        ResultModel<MessagesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/message/list?bigGrpCls={bigGrpCls}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("bigGrpCls", bigGrpCls);
            ResponseEntity<ResultModel_MessagesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MessagesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/notify/set/get with no query variables. putNotify posts to /mem/notify/set/save
     * in the same path family.
     */
    @Override
    public ResultModel<NotifyInfoModel> getNotifyInfo() {
        ResultModel<NotifyInfoModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/notify/set/get";
            ResponseEntity<ResultModel_NotifyInfoModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_NotifyInfoModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /publicity/home/getCollect for one msgId, decoded as ResultModel_CollectClsModel.
     */
    @Override
    public ResultModel<CollectClsModel> getCollectCls(String msgId) {
        ResultModel<CollectClsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/publicity/home/getCollect?msgId={msgId}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("msgId", msgId);
            ResponseEntity<ResultModel_CollectClsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CollectClsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /record/personal/info with idCardNo and heaCardNo. Example: getPerInfo("A1", "B2")
     * requests "/record/personal/info?idCardNo=A1&heaCardNo=B2" under the root.
     */
    @Override
    public ResultModel<InfosModel> getPerInfo(String idCardNo, String heaCardNo) {
        ResultModel<InfosModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/record/personal/info?idCardNo={idCardNo}&heaCardNo={heaCardNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("heaCardNo", heaCardNo);
            urlVariables.put("idCardNo", idCardNo);
            ResponseEntity<ResultModel_InfosModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_InfosModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /record/select/list with perNo and type, decoded as ResultModel_RecsModel. The three
     * /record/select methods that follow take an examNo together with the same perNo.
     */
    @Override
    public ResultModel<RecsModel> getVisitRecord(String perNo, String type) {
        ResultModel<RecsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/record/select/list?perNo={perNo}&type={type}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("perNo", perNo);
            urlVariables.put("type", type);
            ResponseEntity<ResultModel_RecsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_RecsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /record/select/exam with examNo and perNo, decoded as ResultModel_VisitsModel.
     */
    @Override
    public ResultModel<VisitsModel> getVisitInfo(String examNo, String perNo) {
        ResultModel<VisitsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/record/select/exam?examNo={examNo}&perNo={perNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("examNo", examNo);
            urlVariables.put("perNo", perNo);
            ResponseEntity<ResultModel_VisitsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_VisitsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /record/select/cost with the same examNo and perNo pair as getVisitInfo, decoded as
     * ResultModel_CostsModel.
     */
    @Override
    public ResultModel<CostsModel> getCostInfo(String examNo, String perNo) {
        ResultModel<CostsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/record/select/cost?examNo={examNo}&perNo={perNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("examNo", examNo);
            urlVariables.put("perNo", perNo);
            ResponseEntity<ResultModel_CostsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CostsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /record/select/prescription with examNo and perNo, decoded as
     * ResultModel_RecipesModel.
     */
    @Override
    public ResultModel<RecipesModel> getRecipeInfo(String examNo, String perNo) {
        ResultModel<RecipesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/record/select/prescription?examNo={examNo}&perNo={perNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("examNo", examNo);
            urlVariables.put("perNo", perNo);
            ResponseEntity<ResultModel_RecipesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_RecipesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/prescription with one outpatientNo placeholder, decoded as
     * ResultModel_PresModel. Several /clinic and /hospital methods below take the same single
     * outpatientNo argument.
     */
    @Override
    public ResultModel<PresModel> getPres(String outpatientNo) {
        ResultModel<PresModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/prescription?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_PresModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_PresModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/cost for one outpatientNo. getCostDetail reads /clinic/costDetail for the
     * same number and returns a list model instead.
     */
    @Override
    public ResultModel<CostRecordsModel> getCost(String outpatientNo) {
        ResultModel<CostRecordsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/cost?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_CostRecordsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CostRecordsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/costDetail. Note the camel-case path segment, unlike the all-lowercase
     * "laboratorydetail" paths below. The result is decoded as ResultModel_CostRecordListsModel.
     */
    @Override
    public ResultModel<CostRecordListsModel> getCostDetail(String outpatientNo) {
        ResultModel<CostRecordListsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/costDetail?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_CostRecordListsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CostRecordListsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/hang for one outpatientNo, decoded as ResultModel_RegisteRecordsModel.
     */
    @Override
    public ResultModel<RegisteRecordsModel> getHang(String outpatientNo) {
        ResultModel<RegisteRecordsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/hang?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_RegisteRecordsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_RegisteRecordsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/service keyed by idCardNo rather than an outpatient number; decoded as
     * ResultModel_ServicesModel.
     */
    @Override
    public ResultModel<ServicesModel> getService(String idCardNo) {
        ResultModel<ServicesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/service?idCardNo={idCardNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("idCardNo", idCardNo);
            ResponseEntity<ResultModel_ServicesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_ServicesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/laboratory keyed by clinicNo. Pair it with getLabDetail, which also needs a
     * checkNo.
     */
    @Override
    public ResultModel<LaboratorysModel> getLab(String clinicNo) {
        ResultModel<LaboratorysModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/laboratory?clinicNo={clinicNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("clinicNo", clinicNo);
            ResponseEntity<ResultModel_LaboratorysModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_LaboratorysModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/laboratorydetail with clinicNo and checkNo. Example: getLabDetail("C7", "K9")
     * requests "/clinic/laboratorydetail?clinicNo=C7&checkNo=K9".
     */
    @Override
    public ResultModel<LabListsModel> getLabDetail(String clinicNo, String checkNo) {
        ResultModel<LabListsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/laboratorydetail?clinicNo={clinicNo}&checkNo={checkNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("checkNo", checkNo);
            urlVariables.put("clinicNo", clinicNo);
            ResponseEntity<ResultModel_LabListsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_LabListsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /clinic/diagnosis for one outpatientNo. getHosDiagnosis uses the same argument
     * against the /hospital path.
     */
    @Override
    public ResultModel<DiagnosisModel> getDiagnosis(String outpatientNo) {
        ResultModel<DiagnosisModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/clinic/diagnosis?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_DiagnosisModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_DiagnosisModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/money for one outpatientNo, decoded as ResultModel_HosCostRecordsModel. It
     * is the /hospital counterpart of getCost.
     */
    @Override
    public ResultModel<HosCostRecordsModel> getMoney(String outpatientNo) {
        ResultModel<HosCostRecordsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/money?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_HosCostRecordsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HosCostRecordsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/moneydetail, decoded as ResultModel_HosCostRecordListsModel. It pairs with
     * getMoney as getCostDetail pairs with getCost.
     */
    @Override
    public ResultModel<HosCostRecordListsModel> getMoneyDetail(String outpatientNo) {
        ResultModel<HosCostRecordListsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/moneydetail?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_HosCostRecordListsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HosCostRecordListsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/treatment keyed by idCardNo, decoded as ResultModel_TreatmentsModel.
     */
    @Override
    public ResultModel<TreatmentsModel> getTreatment(String idCardNo) {
        ResultModel<TreatmentsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/treatment?idCardNo={idCardNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("idCardNo", idCardNo);
            ResponseEntity<ResultModel_TreatmentsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_TreatmentsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/laboratory keyed by hosNo rather than clinicNo; decoded as
     * ResultModel_HosLaboratorysModel.
     */
    @Override
    public ResultModel<HosLaboratorysModel> getHosLab(String hosNo) {
        ResultModel<HosLaboratorysModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/laboratory?hosNo={hosNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hosNo", hosNo);
            ResponseEntity<ResultModel_HosLaboratorysModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HosLaboratorysModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/laboratorydetail with hosNo and checkNo, mirroring getLabDetail's two-key
     * lookup on the /hospital path.
     */
    @Override
    public ResultModel<HosLabsModel> getHosLabDetail(String hosNo, String checkNo) {
        ResultModel<HosLabsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/laboratorydetail?hosNo={hosNo}&checkNo={checkNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("hosNo", hosNo);
            urlVariables.put("checkNo", checkNo);
            ResponseEntity<ResultModel_HosLabsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HosLabsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/surgery for one outpatientNo, decoded as ResultModel_OperationsModel.
     */
    @Override
    public ResultModel<OperationsModel> getHosSurgery(String outpatientNo) {
        ResultModel<OperationsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/surgery?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_OperationsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_OperationsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/docadvice for one outpatientNo, decoded as ResultModel_DoctorAdvicesModel.
     */
    @Override
    public ResultModel<DoctorAdvicesModel> getHosDocAdvice(String outpatientNo) {
        ResultModel<DoctorAdvicesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/docadvice?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_DoctorAdvicesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_DoctorAdvicesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /hospital/diagnosis for one outpatientNo, decoded as ResultModel_HosDiagnosisModel
     * rather than the DiagnosisModel used by getDiagnosis.
     */
    @Override
    public ResultModel<HosDiagnosisModel> getHosDiagnosis(String outpatientNo) {
        ResultModel<HosDiagnosisModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/hospital/diagnosis?outpatientNo={outpatientNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("outpatientNo", outpatientNo);
            ResponseEntity<ResultModel_HosDiagnosisModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_HosDiagnosisModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /alarm/my/list with almCls, bigGrpCls, midGrpCls and page. The /alarm/my POST methods
     * below create, switch and delete entries on the same path family.
     */
    @Override
    public ResultModel<AlarmsModel> getAlarms(String almCls, String bigGrpCls, String midGrpCls, String page) {
        ResultModel<AlarmsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/alarm/my/list?almCls={almCls}&bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&page={page}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("almCls", almCls);
            urlVariables.put("bigGrpCls", bigGrpCls);
            urlVariables.put("page", page);
            urlVariables.put("midGrpCls", midGrpCls);
            ResponseEntity<ResultModel_AlarmsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_AlarmsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/version/info with version and platform as query values. Example:
     * getVersion("2.1", "android") requests "/mem/version/info?version=2.1&platform=android".
     */
    @Override
    public ResultModel<VersionModel> getVersion(String version, String platform) {
        ResultModel<VersionModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/version/info?version={version}&platform={platform}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("version", version);
            urlVariables.put("platform", platform);
            ResponseEntity<ResultModel_VersionModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_VersionModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/getMedCls with heaCardNo and idCardNo. The argument order is the reverse of
     * getPerInfo's, so check the positions when calling.
     */
    @Override
    public ResultModel<MedClesModel> getMedCls(String heaCardNo, String idCardNo) {
        ResultModel<MedClesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/getMedCls?heaCardNo={heaCardNo}&idCardNo={idCardNo}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("heaCardNo", heaCardNo);
            urlVariables.put("idCardNo", idCardNo);
            ResponseEntity<ResultModel_MedClesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MedClesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/home/eva with one docOrNur value, decoded as ResultModel_MyEvaluationsModel.
     */
    @Override
    public ResultModel<MyEvaluationsModel> getMyEva(String docOrNur) {
        ResultModel<MyEvaluationsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/home/eva?docOrNur={docOrNur}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("docOrNur", docOrNur);
            ResponseEntity<ResultModel_MyEvaluationsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MyEvaluationsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * This no-argument overload sends a GET to /exam/reg/office/list. It shares only its name and
     * response type with the two-argument getOfficeList that queries /guide/office/list.
     */
    @Override
    public ResultModel<OfficesModel> getOfficeList() {
        ResultModel<OfficesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/reg/office/list";
            ResponseEntity<ResultModel_OfficesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_OfficesModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/reg/office/doctor with officeId and date, both passed through as strings with
     * no formatting here, decoded as ResultModel_OfficeDoctorModel.
     */
    @Override
    public ResultModel<OfficeDoctorModel> getOfficeDoctor(String officeId, String date) {
        ResultModel<OfficeDoctorModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/reg/office/doctor?officeId={officeId}&date={date}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("date", date);
            urlVariables.put("officeId", officeId);
            ResponseEntity<ResultModel_OfficeDoctorModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_OfficeDoctorModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/reg/my/list filtered by keyword. getMySingleRegister calls the same path with
     * regId instead.
     */
    @Override
    public ResultModel<MyRegistersModel> getMyRegisterList(String keyword) {
        ResultModel<MyRegistersModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/reg/my/list?keyword={keyword}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_MyRegistersModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MyRegistersModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Same /exam/reg/my/list path and response type as getMyRegisterList, but the query carries
     * only regId and no keyword.
     */
    @Override
    public ResultModel<MyRegistersModel> getMySingleRegister(String regId) {
        ResultModel<MyRegistersModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/reg/my/list?regId={regId}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("regId", regId);
            ResponseEntity<ResultModel_MyRegistersModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MyRegistersModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/queue/search with a menCode, decoded as ResultModel_QueueModel. getTodayMenCode
     * supplies menCode values from /exam/queue/mencode/today.
     */
    @Override
    public ResultModel<QueueModel> searchQueue(String menCode) {
        ResultModel<QueueModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/queue/search?menCode={menCode}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("menCode", menCode);
            ResponseEntity<ResultModel_QueueModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_QueueModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/queue/my/list with keyword and queueId. Both placeholders are always present in
     * the URL, even when a caller needs only one of them.
     */
    @Override
    public ResultModel<MyQueuesModel> getMyQueueList(String keyword, String queueId) {
        ResultModel<MyQueuesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/queue/my/list?keyword={keyword}&queueId={queueId}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("queueId", queueId);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_MyQueuesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MyQueuesModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/report/my/list with keyword and reportType, decoded as
     * ResultModel_MyReportsModel.
     */
    @Override
    public ResultModel<MyReportsModel> getReport(String keyword, String reportType) {
        ResultModel<MyReportsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/report/my/list?keyword={keyword}&reportType={reportType}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("reportType", reportType);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_MyReportsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MyReportsModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/cost/list with year, month, day and keyword, each a separate string. Example:
     * ("2020", "5", "1", "x") yields "?year=2020&month=5&day=1&keyword=x".
     */
    @Override
    public ResultModel<CostPayModel> getCostList(String year, String month, String day, String keyword) {
        ResultModel<CostPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/cost/list?year={year}&month={month}&day={day}&keyword={keyword}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("month", month);
            urlVariables.put("year", year);
            urlVariables.put("keyword", keyword);
            urlVariables.put("day", day);
            ResponseEntity<ResultModel_CostPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CostPayModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/cost/std/list with type and keyword, decoded as ResultModel_CostsPayModel, a
     * different type from getCostList's CostPayModel.
     */
    @Override
    public ResultModel<CostsPayModel> getStdList(String type, String keyword) {
        ResultModel<CostsPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/cost/std/list?type={type}&keyword={keyword}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("type", type);
            urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_CostsPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_CostsPayModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/pay/list filtered by paySts, decoded as ResultModel_PaysModel.
     */
    @Override
    public ResultModel<PaysModel> getPayList(String paySts) {
        ResultModel<PaysModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/pay/list?paySts={paySts}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("paySts", paySts);
            ResponseEntity<ResultModel_PaysModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_PaysModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/queue/mencode/today with no query variables, decoded as
     * ResultModel_MenCodesModel.
     */
    @Override
    public ResultModel<MenCodesModel> getTodayMenCode() {
        ResultModel<MenCodesModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/queue/mencode/today";
            ResponseEntity<ResultModel_MenCodesModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MenCodesModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/recipe/list with no variables, decoded as ResultModel_PayListsModel. Despite
     * the name, the path is under /exam/recipe, not /exam/pay.
     */
    @Override
    public ResultModel<PayListsModel> getPaysList() {
        ResultModel<PayListsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/list";
            ResponseEntity<ResultModel_PayListsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_PayListsModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /exam/recipe/order/list filtered by paySts, decoded as ResultModel_PayOrdersModel.
     * putOrder creates entries on the sibling /exam/recipe/order path.
     */
    @Override
    public ResultModel<PayOrdersModel> getMyPay(String paySts) {
        ResultModel<PayOrdersModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/order/list?paySts={paySts}";
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("paySts", paySts);
            ResponseEntity<ResultModel_PayOrdersModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_PayOrdersModel.class, urlVariables);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/meeting/list with no variables, decoded as ResultModel_MeetingsModel.
     */
    @Override
    public ResultModel<MeetingsModel> getMeeting() {
        ResultModel<MeetingsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/meeting/list";
            ResponseEntity<ResultModel_MeetingsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_MeetingsModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/consultation/list with no variables, decoded as ResultModel_ConsModel.
     */
    @Override
    public ResultModel<ConsModel> getCons() {
        ResultModel<ConsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/consultation/list";
            ResponseEntity<ResultModel_ConsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_ConsModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/education/list with no variables, decoded as ResultModel_EducationsModel.
     */
    @Override
    public ResultModel<EducationsModel> getEducations() {
        ResultModel<EducationsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/education/list";
            ResponseEntity<ResultModel_EducationsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_EducationsModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/emergency/list with no variables, decoded as ResultModel_EmergencysModel.
     */
    @Override
    public ResultModel<EmergencysModel> getEmers() {
        ResultModel<EmergencysModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/emergency/list";
            ResponseEntity<ResultModel_EmergencysModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_EmergencysModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * GET to /mem/local/list with no variables, decoded as ResultModel_LocalsModel. It is the last
     * GET in this class; every method after it sends a POST.
     */
    @Override
    public ResultModel<LocalsModel> getLocal() {
        ResultModel<LocalsModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            String url = rootUrl
                    + "/mem/local/list";
            ResponseEntity<ResultModel_LocalsModel> reponseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, ResultModel_LocalsModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMobileModel to /mem/regist/code/send. The reply payload is untyped, so the
     * result is decoded as ResultModel_Object and returned as ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> sendRegisterCode(RequestMobileModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            // The body travels with the same Accept, Authorization and Content-Type headers as the
            // GETs. RestTemplate picks the first converter able to write RequestMobileModel under
            // the stored Content-Type, so that header decides how the body is serialized.
            HttpEntity<RequestMobileModel> requestEntity = new HttpEntity<RequestMobileModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/regist/code/send";
            // POST with no URL variables; everything the server needs is in the body.
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCodeModel to /mem/regist/code/check, returning ResultModel<Object>. It
     * follows sendRegisterCode in the /mem/regist path family.
     */
    @Override
    public ResultModel<Object> checkRegisterCode(RequestCodeModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCodeModel> requestEntity = new HttpEntity<RequestCodeModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/regist/code/check";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMobileModel to /mem/regist/mobile/check. It takes the same body type as
     * sendRegisterCode but calls a different path.
     */
    @Override
    public ResultModel<Object> checkRegisterMobile(RequestMobileModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestMobileModel> requestEntity = new HttpEntity<RequestMobileModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/regist/mobile/check";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestRegisterSaveModel to /mem/regist/save and decodes ResultModel_LoginModel, the
     * same response type as login and refreshToken.
     */
    @Override
    public ResultModel<LoginModel> putRegister(RequestRegisterSaveModel body) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRegisterSaveModel> requestEntity = new HttpEntity<RequestRegisterSaveModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/regist/save";
            ResponseEntity<ResultModel_LoginModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestLoginModel to /mem/login, decoded as ResultModel_LoginModel. It still copies
     * whatever Authorization value the thread or shared map holds, which may be null before any
     * login.
     */
    @Override
    public ResultModel<LoginModel> login(RequestLoginModel body) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestLoginModel> requestEntity = new HttpEntity<RequestLoginModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/login";
            ResponseEntity<ResultModel_LoginModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestRefreshTokenModel to /mem/token/refresh, sending the current Authorization
     * header alongside the body. The LoginModel result is returned as is; this method stores
     * nothing in availableHeaders.
     */
    @Override
    public ResultModel<LoginModel> refreshToken(RequestRefreshTokenModel body) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRefreshTokenModel> requestEntity = new HttpEntity<RequestRefreshTokenModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/token/refresh";
            ResponseEntity<ResultModel_LoginModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs to /mem/logout with an empty form map as body, returning ResultModel<Object>. Any
     * token in availableHeaders is left in place, both in the shared layer and in the calling
     * thread's map.
     */
    @Override
    public ResultModel<Object> logout() {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            // An empty map still gives the POST an entity body. FormHttpMessageConverter, first in
            // the list, is the one built to write LinkedMultiValueMap.
            LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap<String, Object>();
            // The entity's type parameter is the map, unlike the request-model POSTs, so converter
            // choice here does not involve Gson.
            HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity<LinkedMultiValueMap<String, Object>>(parameters, httpHeaders);
            String url = rootUrl
                    + "/mem/logout";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs to /mem/pw/reset, reusing RequestRegisterSaveModel as the body type that putRegister
     * sends. The result is ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> resetPassword(RequestRegisterSaveModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRegisterSaveModel> requestEntity = new HttpEntity<RequestRegisterSaveModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/pw/reset";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCertModel to /mem/loginJudge and decodes ResultModel_RefLoginModel. The path
     * name differs from the method name refreshLoing.
     */
    @Override
    public ResultModel<RefLoginModel> refreshLoing(RequestCertModel body) {
        ResultModel<RefLoginModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCertModel> requestEntity = new HttpEntity<RequestCertModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/loginJudge";
            ResponseEntity<ResultModel_RefLoginModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_RefLoginModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMobileModel to /mem/pw/code/send, the /mem/pw counterpart of
     * sendRegisterCode.
     */
    @Override
    public ResultModel<Object> sendReplaceCode(RequestMobileModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestMobileModel> requestEntity = new HttpEntity<RequestMobileModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/pw/code/send";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCodeModel to /mem/pw/code/check, the /mem/pw counterpart of
     * checkRegisterCode.
     */
    @Override
    public ResultModel<Object> checkReplaceCode(RequestCodeModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCodeModel> requestEntity = new HttpEntity<RequestCodeModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/pw/code/check";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestHomePageModel to /mem/home/pagesave, the write side of getHomepage's
     * /mem/home/getHomepage.
     */
    @Override
    public ResultModel<Object> saveHomePage(RequestHomePageModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestHomePageModel> requestEntity = new HttpEntity<RequestHomePageModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/home/pagesave";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestPhotoModel to /mem/info/photo/save. The photo goes inside that model through
     * the same converter chain, not as a multipart part.
     */
    @Override
    public ResultModel<Object> putPhoto(RequestPhotoModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestPhotoModel> requestEntity = new HttpEntity<RequestPhotoModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/info/photo/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMemberInfoModel to /mem/info/save, the write side of getMemberInfo's
     * /mem/info.
     */
    @Override
    public ResultModel<Object> putMemberInfo(RequestMemberInfoModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestMemberInfoModel> requestEntity = new HttpEntity<RequestMemberInfoModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/info/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestSaveCollectModel to /collect/save. deleteCollect sends the same body type to
     * /collect/delete.
     */
    @Override
    public ResultModel<Object> saveCollect(RequestSaveCollectModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestSaveCollectModel> requestEntity = new HttpEntity<RequestSaveCollectModel>(body, httpHeaders);
            String url = rootUrl
                    + "/collect/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestSaveCollectModel to /collect/delete, sharing saveCollect's body type.
     */
    @Override
    public ResultModel<Object> deleteCollect(RequestSaveCollectModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestSaveCollectModel> requestEntity = new HttpEntity<RequestSaveCollectModel>(body, httpHeaders);
            String url = rootUrl
                    + "/collect/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMessageModel to /message/read/save. deleteMessage takes the same body type.
     */
    @Override
    public ResultModel<Object> saveMessage(RequestMessageModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestMessageModel> requestEntity = new HttpEntity<RequestMessageModel>(body, httpHeaders);
            String url = rootUrl
                    + "/message/read/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestMessageModel to /message/delete.
     */
    @Override
    public ResultModel<Object> deleteMessage(RequestMessageModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestMessageModel> requestEntity = new HttpEntity<RequestMessageModel>(body, httpHeaders);
            String url = rootUrl
                    + "/message/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestNotifyModel to /mem/notify/set/save, the write side of getNotifyInfo.
     */
    @Override
    public ResultModel<Object> putNotify(RequestNotifyModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestNotifyModel> requestEntity = new HttpEntity<RequestNotifyModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/notify/set/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestSaveAlarmsModel to /alarm/my/save. It is the only /alarm/my write that uses
     * this body type.
     */
    @Override
    public ResultModel<Object> saveAlarm(RequestSaveAlarmsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestSaveAlarmsModel> requestEntity = new HttpEntity<RequestSaveAlarmsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestOpenAlarmsModel to /alarm/my/close. openAlarm and deleteAlarm send the same
     * body type to other paths, so the path alone selects the action.
     */
    @Override
    public ResultModel<Object> closeAlarm(RequestOpenAlarmsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestOpenAlarmsModel> requestEntity = new HttpEntity<RequestOpenAlarmsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/close";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestOpenAlarmsModel to /alarm/my/open.
     */
    @Override
    public ResultModel<Object> openAlarm(RequestOpenAlarmsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestOpenAlarmsModel> requestEntity = new HttpEntity<RequestOpenAlarmsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/open";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestSwitchsModel to /alarm/my/onekeyclose. oneOpenAlarm sends the same body type
     * to the matching open path.
     */
    @Override
    public ResultModel<Object> oneCloseAlarm(RequestSwitchsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestSwitchsModel> requestEntity = new HttpEntity<RequestSwitchsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/onekeyclose";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestSwitchsModel to /alarm/my/onekeyopen.
     */
    @Override
    public ResultModel<Object> oneOpenAlarm(RequestSwitchsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestSwitchsModel> requestEntity = new HttpEntity<RequestSwitchsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/onekeyopen";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestOpenAlarmsModel to /alarm/my/delete, sharing its body type with closeAlarm
     * and openAlarm.
     */
    @Override
    public ResultModel<Object> deleteAlarm(RequestOpenAlarmsModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestOpenAlarmsModel> requestEntity = new HttpEntity<RequestOpenAlarmsModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alarm/my/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestAdviceModel to /mem/advice/save, returning ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> putAdvice(RequestAdviceModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestAdviceModel> requestEntity = new HttpEntity<RequestAdviceModel>(body, httpHeaders);
            String url = rootUrl
                    + "/mem/advice/save";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestEvalModel to /guide/doctor/eval, returning ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> putDoctorEval(RequestEvalModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestEvalModel> requestEntity = new HttpEntity<RequestEvalModel>(body, httpHeaders);
            String url = rootUrl
                    + "/guide/doctor/eval";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestRegisterConfirmModel to /exam/reg/confirm and decodes
     * ResultModel_ConfirmRegisterModel, one of the few POSTs here with a typed payload.
     */
    @Override
    public ResultModel<ConfirmRegisterModel> putRegisterConfirm(RequestRegisterConfirmModel body) {
        ResultModel<ConfirmRegisterModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRegisterConfirmModel> requestEntity = new HttpEntity<RequestRegisterConfirmModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/reg/confirm";
            ResponseEntity<ResultModel_ConfirmRegisterModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_ConfirmRegisterModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestRegisterCancelModel to /exam/reg/my/cancel. putRegisterDelete sends the same
     * body type to /exam/reg/my/delete.
     */
    @Override
    public ResultModel<Object> putRegisterCancel(RequestRegisterCancelModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRegisterCancelModel> requestEntity = new HttpEntity<RequestRegisterCancelModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/reg/my/cancel";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCancelPayModel to /exam/pay/reg/check. Several payment methods below reuse
     * this same body type on different paths.
     */
    @Override
    public ResultModel<Object> checkRegisterPay(RequestCancelPayModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCancelPayModel> requestEntity = new HttpEntity<RequestCancelPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/pay/reg/check";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestStateModel to /exam/pay/status and decodes ResultModel_WxPayResultModel.
     */
    @Override
    public ResultModel<WxPayResultModel> putPayState(RequestStateModel body) {
        ResultModel<WxPayResultModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestStateModel> requestEntity = new HttpEntity<RequestStateModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/pay/status";
            ResponseEntity<ResultModel_WxPayResultModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_WxPayResultModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestAliPayModel to /alipay/pay and decodes ResultModel_AliPayModel.
     * putOrderAliPay uses the same types against /alipay/recipe/order/pay.
     */
    @Override
    public ResultModel<AliPayModel> putAliPay(RequestAliPayModel body) {
        ResultModel<AliPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestAliPayModel> requestEntity = new HttpEntity<RequestAliPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alipay/pay";
            ResponseEntity<ResultModel_AliPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestWxPayModel to /wxpay/pay and decodes ResultModel_WxPayModel. putOrderWxPay
     * uses the same types on the recipe-order path.
     */
    @Override
    public ResultModel<WxPayModel> putWxPay(RequestWxPayModel body) {
        ResultModel<WxPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestWxPayModel> requestEntity = new HttpEntity<RequestWxPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/wxpay/pay";
            ResponseEntity<ResultModel_WxPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_WxPayModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestAliPayQueryModel to /alipay/pay/query. The reply is left untyped as
     * ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> putAliPayQuery(RequestAliPayQueryModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestAliPayQueryModel> requestEntity = new HttpEntity<RequestAliPayQueryModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alipay/pay/query";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs an empty form map to /exam/reg/my/refresh, the same bodiless pattern as logout,
     * returning ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> regRefresh() {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            // FormHttpMessageConverter can write this empty LinkedMultiValueMap.
            LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap<String, Object>();
            HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity<LinkedMultiValueMap<String, Object>>(parameters, httpHeaders);
            String url = rootUrl
                    + "/exam/reg/my/refresh";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestRegisterCancelModel to /exam/reg/my/delete, sharing putRegisterCancel's body
     * type.
     */
    @Override
    public ResultModel<Object> putRegisterDelete(RequestRegisterCancelModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestRegisterCancelModel> requestEntity = new HttpEntity<RequestRegisterCancelModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/reg/my/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestQueueConfirmModel to /exam/queue/confirm and decodes
     * ResultModel_QueueConfirmModel.
     */
    @Override
    public ResultModel<QueueConfirmModel> putQueueConfirm(RequestQueueConfirmModel body) {
        ResultModel<QueueConfirmModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestQueueConfirmModel> requestEntity = new HttpEntity<RequestQueueConfirmModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/queue/confirm";
            ResponseEntity<ResultModel_QueueConfirmModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_QueueConfirmModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestQueueRemoveModel to /exam/queue/my/delete, returning ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> putQueueRemove(RequestQueueRemoveModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestQueueRemoveModel> requestEntity = new HttpEntity<RequestQueueRemoveModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/queue/my/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestQueueCancelModel to /exam/queue/my/cancel, returning ResultModel<Object>.
     */
    @Override
    public ResultModel<Object> putQueueCancel(RequestQueueCancelModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestQueueCancelModel> requestEntity = new HttpEntity<RequestQueueCancelModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/queue/my/cancel";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCancelPayModel to /exam/pay/delete, one of several paths that accept this
     * body type.
     */
    @Override
    public ResultModel<Object> putPayDelete(RequestCancelPayModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCancelPayModel> requestEntity = new HttpEntity<RequestCancelPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/pay/delete";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestOrderModel to /exam/recipe/order and decodes ResultModel_OrderModel. getMyPay
     * lists entries from /exam/recipe/order/list.
     */
    @Override
    public ResultModel<OrderModel> putOrder(RequestOrderModel body) {
        ResultModel<OrderModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestOrderModel> requestEntity = new HttpEntity<RequestOrderModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/order";
            ResponseEntity<ResultModel_OrderModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_OrderModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestAliPayModel to /alipay/recipe/order/pay. Types match putAliPay; only the path
     * differs.
     */
    @Override
    public ResultModel<AliPayModel> putOrderAliPay(RequestAliPayModel body) {
        ResultModel<AliPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestAliPayModel> requestEntity = new HttpEntity<RequestAliPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/alipay/recipe/order/pay";
            ResponseEntity<ResultModel_AliPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestWxPayModel to /wxpay/recipe/order/pay. Types match putWxPay; only the path
     * differs.
     */
    @Override
    public ResultModel<WxPayModel> putOrderWxPay(RequestWxPayModel body) {
        ResultModel<WxPayModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestWxPayModel> requestEntity = new HttpEntity<RequestWxPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/wxpay/recipe/order/pay";
            ResponseEntity<ResultModel_WxPayModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_WxPayModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCancelPayModel to /exam/recipe/cancel. The method name canclePay is spelled
     * as shown.
     */
    @Override
    public ResultModel<Object> canclePay(RequestCancelPayModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCancelPayModel> requestEntity = new HttpEntity<RequestCancelPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/cancel";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCancelPayModel to /exam/recipe/pay/check and decodes ResultModel_CheckModel
     * rather than an untyped result.
     */
    @Override
    public ResultModel<CheckModel> checkPay(RequestCancelPayModel body) {
        ResultModel<CheckModel> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCancelPayModel> requestEntity = new HttpEntity<RequestCancelPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/pay/check";
            ResponseEntity<ResultModel_CheckModel> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_CheckModel.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestDeleteModel to /exam/recipe/del. It is the only method here taking that body
     * type.
     */
    @Override
    public ResultModel<Object> deletePay(RequestDeleteModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestDeleteModel> requestEntity = new HttpEntity<RequestDeleteModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/del";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs a RequestCancelPayModel to /exam/recipe/order/del. It fails the same way as the rest
     * of this class: null after the handler reports, or a rethrown exception when no handler is
     * set.
     */
    @Override
    public ResultModel<Object> deleteOrder(RequestCancelPayModel body) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<RequestCancelPayModel> requestEntity = new HttpEntity<RequestCancelPayModel>(body, httpHeaders);
            String url = rootUrl
                    + "/exam/recipe/order/del";
            ResponseEntity<ResultModel_Object> reponseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, ResultModel_Object.class);
            _result = (ResultModel) reponseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

}
