/*
 * Declares a REST client contract from which AndroidAnnotations generates an implementing class at
 * build time. Each annotated method becomes one HTTP call: its path is appended to the root URL,
 * {placeholders} are filled from the @Path parameters of the same name, and any @Body object is
 * written by the listed converters. Every response is parsed into ResultModel with a per-endpoint
 * model type. Headers, cookies, root URL and RestTemplate given to the setters are held on the
 * generated instance and used by every later call. Each endpoint declares Authorization and
 * Content-Type as required headers, so their values must be stored with setHeader before endpoint
 * methods are used.
 */
package hczx.hospital.hcmt.app.remote;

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
import hczx.hospital.hcmt.app.remote.errorhandler.AppResponseErrorHandler;
import hczx.hospital.hcmt.app.remote.interceptor.AppRestInterceptor;

import org.androidannotations.rest.spring.annotations.Accept;
import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresHeader;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.MediaType;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Converters are tried in the order listed when a body is written or a response is read, so
 * MultiValueMap bodies go to the form converter, String bodies to the string converter and model
 * objects to Gson. The interceptor is attached to every request, and the error handler is
 * consulted for every response before it is parsed. Extending RestClientErrorHandling adds
 * setRestErrorHandler; once a handler is set, a failing call passes its RestClientException to
 * that handler and returns null instead of throwing, so callers must then check results for null.
 */
@Rest(rootUrl = "https://api.hospital.example/api", converters = {FormHttpMessageConverter.class, StringHttpMessageConverter.class, GsonHttpMessageConverter.class}, interceptors = {AppRestInterceptor.class}, responseErrorHandler = AppResponseErrorHandler.class)
public interface RestAAService extends RestClientErrorHandling {
    // Reads from the generated client's cookie store, which holds the values last passed to
    // setCookie under each name.
    String getCookie(String name);

    // Returns the value last passed to setHeader for this name; the endpoint methods read
    // Authorization and Content-Type from the same store when they build a request.
    String getHeader(String name);

    // Prefix for every relative path below; it starts as the annotation's rootUrl and changes only
    // through setRootUrl.
    String getRootUrl();

    // The RestTemplate that performs every call and carries the converters, interceptor and error
    // handler set on the annotation; changing its settings affects all endpoint methods at once.
    RestTemplate getRestTemplate();

    // msgId is written into the query string as given. Like every method here, this call also
    // sends an Accept header for JSON plus the two required headers.
    @Get("/publicity/home/getCollect?msgId={msgId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CollectClsModel> getCollectCls(@Path String msgId);

    // All three values are Strings, so a numeric page must be converted by the caller, for example
    // page 2 is passed as "2".
    @Get("/publicity/column/list?bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ColumnsModel> getColumn(@Path String bigGrpCls, @Path String midGrpCls, @Path String page);

    // Takes the same grouping values as getColumn plus keyword, but parses SearchsModel instead of
    // ColumnsModel; all four values go into the query string.
    @Get("/publicity/column/search?bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&keyword={keyword}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<SearchsModel> getSearch(@Path String bigGrpCls, @Path String midGrpCls, @Path String keyword, @Path String page);

    // Fixed path with no parameters, so repeated calls differ only by the headers stored on the
    // client at the time.
    @Get("/publicity/home/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HomesModel> getHomes();

    @Get("/mem/home/getHomepage")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HomePageModel> getHomepage();

    @Get("/mem/consultation/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ConsModel> getCons();

    @Get("/mem/emergency/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<EmergencysModel> getEmers();

    @Get("/mem/local/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LocalsModel> getLocal();

    @Get("/mem/education/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<EducationsModel> getEducations();

    @Get("/mem/meeting/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MeetingsModel> getMeeting();

    @Post("/mem/advice/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putAdvice(@Body RequestAdviceModel requestAdviceModel);

    // Sends the credentials object as a JSON body through Gson. The Authorization header is read
    // from the store on this call too, so whatever value is stored at that moment is sent.
    @Post("/mem/login")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> login(@Body RequestLoginModel requestLoginModel);

    // Posts RequestCertModel and parses RefLoginModel, a different result type from login although
    // both paths sit under /mem.
    @Post("/mem/loginJudge")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RefLoginModel> refreshLoing(@Body RequestCertModel requestCertModel);

    // Parses the same LoginModel as login and putRegister, so one handler can process the result
    // of any of these three calls.
    @Post("/mem/token/refresh")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> refreshToken(@Body RequestRefreshTokenModel requestRefreshTokenModel);

    // A POST without an @Body parameter, so no request payload is serialized; the result is
    // ResultModel<Object> because no payload type is declared.
    @Post("/mem/logout")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> logout();

    @Get("/mem/info")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MemberInfoModel> getMemberInfo();

    @Post("/mem/info/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putMemberInfo(@Body RequestMemberInfoModel requestMemberInfoModel);

    // RequestPhotoModel is not a MultiValueMap, so Gson writes it as a JSON object rather than the
    // form converter writing a multipart form.
    @Post("/mem/info/photo/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putPhoto(@Body RequestPhotoModel requestPhotoModel);

    @Post("/mem/home/pagesave")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveHomePage(@Body RequestHomePageModel requestHomePageModel);

    @Get("/mem/notify/set/get")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NotifyInfoModel> getNotifyInfo();

    @Post("/mem/notify/set/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putNotify(@Body RequestNotifyModel requestNotifyModel);

    @Get("/mem/home/eva?docOrNur={docOrNur}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyEvaluationsModel> getMyEva(@Path String docOrNur);

    // The query order is heaCardNo then idCardNo, matching the parameter order here; getPerInfo
    // takes the same two values in reverse order, so arguments must be matched by name, not by
    // position.
    @Get("/mem/getMedCls?heaCardNo={heaCardNo}&idCardNo={idCardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedClesModel> getMedCls(@Path String heaCardNo, @Path String idCardNo);

    // version and platform are both sent as query values, and the whole VersionModel is returned
    // to the caller.
    @Get("/mem/version/info?version={version}&platform={platform}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<VersionModel> getVersion(@Path String version, @Path String platform);

    // saveMessage and deleteMessage post the same RequestMessageModel type to different paths, so
    // one built request object can go to either; only the method chosen decides the action.
    @Post("/message/read/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveMessage(@Body RequestMessageModel requestMessageModel);

    @Post("/message/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteMessage(@Body RequestMessageModel requestMessageModel);

    @Get("/message/list?bigGrpCls={bigGrpCls}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MessagesModel> getMessage(@Path String bigGrpCls);

    @Get("/message/new/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MessageListModel> getNewMessage();

    // keyword is the only placeholder. The save and delete calls below share
    // RequestSaveCollectModel in the same way the message calls share their request type.
    @Get("/collect/list?keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CollectsModel> getMyCollect(@Path String keyword);

    @Post("/collect/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveCollect(@Body RequestSaveCollectModel requestSaveCollectModel);

    @Post("/collect/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteCollect(@Body RequestSaveCollectModel requestSaveCollectModel);

    @Get("/clinic/service?idCardNo={idCardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ServicesModel> getService(@Path String idCardNo);

    // getDiagnosis, getCost, getCostDetail, getPres and getHang all take outpatientNo and differ
    // only in path and parsed model, so calling the wrong one still succeeds with a different
    // result type.
    @Get("/clinic/diagnosis?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DiagnosisModel> getDiagnosis(@Path String outpatientNo);

    @Get("/clinic/cost?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostRecordsModel> getCost(@Path String outpatientNo);

    @Get("/clinic/costDetail?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostRecordListsModel> getCostDetail(@Path String outpatientNo);

    @Get("/clinic/prescription?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PresModel> getPres(@Path String outpatientNo);

    @Get("/clinic/hang?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RegisteRecordsModel> getHang(@Path String outpatientNo);

    // The clinic laboratory calls take clinicNo rather than outpatientNo; getLabDetail sends the
    // same clinicNo together with a checkNo.
    @Get("/clinic/laboratory?clinicNo={clinicNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LaboratorysModel> getLab(@Path String clinicNo);

    @Get("/clinic/laboratorydetail?clinicNo={clinicNo}&checkNo={checkNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LabListsModel> getLabDetail(@Path String clinicNo, @Path String checkNo);

    // The hospital money, diagnosis, docadvice and surgery calls take outpatientNo, while the two
    // hospital laboratory calls take hosNo and getTreatment takes idCardNo.
    @Get("/hospital/money?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HosCostRecordsModel> getMoney(@Path String outpatientNo);

    @Get("/hospital/moneydetail?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HosCostRecordListsModel> getMoneyDetail(@Path String outpatientNo);

    @Get("/hospital/laboratory?hosNo={hosNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HosLaboratorysModel> getHosLab(@Path String hosNo);

    @Get("/hospital/laboratorydetail?hosNo={hosNo}&checkNo={checkNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HosLabsModel> getHosLabDetail(@Path String hosNo, @Path String checkNo);

    @Get("/hospital/diagnosis?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HosDiagnosisModel> getHosDiagnosis(@Path String outpatientNo);

    @Get("/hospital/docadvice?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorAdvicesModel> getHosDocAdvice(@Path String outpatientNo);

    @Get("/hospital/surgery?outpatientNo={outpatientNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OperationsModel> getHosSurgery(@Path String outpatientNo);

    @Get("/hospital/treatment?idCardNo={idCardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<TreatmentsModel> getTreatment(@Path String idCardNo);

    // Overloaded: this two-argument form calls /guide/office/list, while the no-argument
    // getOfficeList further down calls /exam/reg/office/list. Both return OfficesModel, so the
    // argument count alone decides which endpoint is used.
    @Get("/guide/office/list?hosId={hosId}&keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficesModel> getOfficeList(@Path String hosId, @Path String keyword);

    // The five placeholders are filled by name from the five parameters; page is again a String.
    @Get("/guide/doctor/list?hosId={hosId}&officeId={officeId}&keyword={keyword}&userType={userType}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorsModel> getDoctor(@Path String hosId, @Path String officeId, @Path String keyword, @Path String userType, @Path String page);

    @Get("/guide/doctor/home?hosId={hosId}&userType={userType}&doctorId={doctorId}&idCardNo={idCardNo}&name={name}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DetailsModel> getDetails(@Path String hosId, @Path String userType, @Path String doctorId, @Path String idCardNo, @Path String name);

    @Post("/guide/doctor/eval")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putDoctorEval(@Body RequestEvalModel requestEvalModel);

    @Get("/guide/hos/list?keyword={keyword}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<HospitalsModel> getHospital(@Path String keyword, @Path String page);

    // getHospitalGuide and getOfficeDetail both parse WebModel, while the other guide calls use
    // list or detail models of their own.
    @Get("/guide/hos/view?hosId={hosId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getHospitalGuide(@Path String hosId);

    @Get("/guide/office/detail?hosId={hosId}&officeId={officeId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getOfficeDetail(@Path String hosId, @Path String officeId);

    @Get("/exam/queue/mencode/today")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MenCodesModel> getTodayMenCode();

    // year, month and day are three separate String values rather than one date, so the caller
    // must format each part before the call.
    @Get("/exam/cost/list?year={year}&month={month}&day={day}&keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostPayModel> getCostList(@Path String year, @Path String month, @Path String day, @Path String keyword);

    @Get("/exam/cost/std/list?type={type}&keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostsPayModel> getStdList(@Path String type, @Path String keyword);

    // getPayList and getMyPay take the same paySts filter, but they call different paths and parse
    // PaysModel and PayOrdersModel respectively.
    @Get("/exam/pay/list?paySts={paySts}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PaysModel> getPayList(@Path String paySts);

    @Get("/exam/recipe/order/list?paySts={paySts}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayOrdersModel> getMyPay(@Path String paySts);

    @Get("/exam/recipe/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayListsModel> getPaysList();

    @Get("/exam/queue/search?menCode={menCode}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<QueueModel> searchQueue(@Path String menCode);

    // Both keyword and queueId are always written into the query string, because each has its own
    // placeholder.
    @Get("/exam/queue/my/list?keyword={keyword}&queueId={queueId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyQueuesModel> getMyQueueList(@Path String keyword, @Path String queueId);

    // getMyRegisterList and getMySingleRegister call the same path, one with keyword and one with
    // regId, and both parse MyRegistersModel, so a single registration comes back in the list
    // shape.
    @Get("/exam/reg/my/list?keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyRegistersModel> getMyRegisterList(@Path String keyword);

    @Get("/exam/reg/my/list?regId={regId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyRegistersModel> getMySingleRegister(@Path String regId);

    @Get("/exam/report/my/list?keyword={keyword}&reportType={reportType}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyReportsModel> getReport(@Path String keyword, @Path String reportType);

    // The register and queue confirmations parse typed models, while the cancel and delete calls
    // below return ResultModel<Object>.
    @Post("/exam/reg/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ConfirmRegisterModel> putRegisterConfirm(@Body RequestRegisterConfirmModel requestRegisterConfirmModel);

    @Post("/exam/queue/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<QueueConfirmModel> putQueueConfirm(@Body RequestQueueConfirmModel requestQueueConfirmModel);

    // The queue cancel and delete calls take different request types, whereas the register cancel
    // and delete calls below share RequestRegisterCancelModel.
    @Post("/exam/queue/my/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putQueueCancel(@Body RequestQueueCancelModel requestQueueCancelModel);

    @Post("/exam/queue/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putQueueRemove(@Body RequestQueueRemoveModel requestQueueRemoveModel);

    @Post("/exam/reg/my/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putRegisterCancel(@Body RequestRegisterCancelModel requestRegisterCancelModel);

    @Post("/exam/reg/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putRegisterDelete(@Body RequestRegisterCancelModel requestRegisterCancelModel);

    // A POST with no body, like logout; only the path and the stored headers make up the request.
    @Post("/exam/reg/my/refresh")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> regRefresh();

    @Get("/exam/reg/office/doctor?officeId={officeId}&date={date}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficeDoctorModel> getOfficeDoctor(@Path String officeId, @Path String date);

    @Get("/exam/reg/office/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficesModel> getOfficeList();

    // checkRegisterPay, putPayDelete, deleteOrder, canclePay and checkPay all post
    // RequestCancelPayModel, so one object shape serves five paths; of these five, only checkPay
    // parses a typed CheckModel.
    @Post("/exam/pay/reg/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterPay(@Body RequestCancelPayModel requestCancelPayModel);

    // Parses WxPayResultModel, the same type whether the status request concerns either payment
    // route.
    @Post("/exam/pay/status")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayResultModel> putPayState(@Body RequestStateModel requestStateModel);

    @Post("/exam/pay/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putPayDelete(@Body RequestCancelPayModel requestCancelPayModel);

    @Post("/exam/recipe/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OrderModel> putOrder(@Body RequestOrderModel requestOrderModel);

    @Post("/exam/recipe/order/del")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteOrder(@Body RequestCancelPayModel requestCancelPayModel);

    // deletePay posts RequestDeleteModel, unlike deleteOrder, which uses RequestCancelPayModel.
    @Post("/exam/recipe/del")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deletePay(@Body RequestDeleteModel requestDeleteModel);

    @Post("/exam/recipe/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> canclePay(@Body RequestCancelPayModel requestCancelPayModel);

    @Post("/exam/recipe/pay/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CheckModel> checkPay(@Body RequestCancelPayModel requestCancelPayModel);

    // putWxPay and putOrderWxPay share RequestWxPayModel and WxPayModel and differ only by path;
    // the two alipay pay calls below mirror this with RequestAliPayModel and AliPayModel.
    @Post("/wxpay/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> putWxPay(@Body RequestWxPayModel requestWxPayModel);

    // The alipay query returns ResultModel<Object>, so its payload is not parsed into a dedicated
    // model.
    @Post("/alipay/pay/query")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putAliPayQuery(@Body RequestAliPayQueryModel requestAliPayQueryModel);

    @Post("/wxpay/recipe/order/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> putOrderWxPay(@Body RequestWxPayModel requestWxPayModel);

    @Post("/alipay/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> putAliPay(@Body RequestAliPayModel requestAliPayModel);

    @Post("/alipay/recipe/order/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> putOrderAliPay(@Body RequestAliPayModel requestAliPayModel);

    // The registration code calls take RequestCodeModel for checking and RequestMobileModel for
    // sending and mobile checks; the password reset calls below reuse the same two request types.
    @Post("/mem/regist/code/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterCode(@Body RequestCodeModel requestCodeModel);

    @Post("/mem/regist/code/send")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> sendRegisterCode(@Body RequestMobileModel requestMobileModel);

    @Post("/mem/regist/mobile/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterMobile(@Body RequestMobileModel requestMobileModel);

    // putRegister parses LoginModel, while resetPassword posts the same RequestRegisterSaveModel
    // type but returns ResultModel<Object>.
    @Post("/mem/regist/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> putRegister(@Body RequestRegisterSaveModel requestRegisterSaveModel);

    @Post("/mem/pw/code/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkReplaceCode(@Body RequestCodeModel requestCodeModel);

    @Post("/mem/pw/code/send")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> sendReplaceCode(@Body RequestMobileModel requestMobileModel);

    @Post("/mem/pw/reset")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> resetPassword(@Body RequestRegisterSaveModel requestRegisterSaveModel);

    // closeAlarm, deleteAlarm and openAlarm share RequestOpenAlarmsModel, while the two one-key
    // calls share RequestSwitchsModel.
    @Post("/alarm/my/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> closeAlarm(@Body RequestOpenAlarmsModel requestOpenAlarmsModel);

    @Post("/alarm/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteAlarm(@Body RequestOpenAlarmsModel requestOpenAlarmsModel);

    @Post("/alarm/my/onekeyclose")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> oneCloseAlarm(@Body RequestSwitchsModel requestSwitchsModel);

    @Post("/alarm/my/onekeyopen")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> oneOpenAlarm(@Body RequestSwitchsModel requestSwitchsModel);

    @Post("/alarm/my/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> openAlarm(@Body RequestOpenAlarmsModel requestOpenAlarmsModel);

    @Post("/alarm/my/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveAlarm(@Body RequestSaveAlarmsModel requestSaveAlarmsModel);

    // Four placeholders, all Strings, filled by name; page needs the same string conversion as in
    // getColumn.
    @Get("/alarm/my/list?almCls={almCls}&bigGrpCls={bigGrpCls}&midGrpCls={midGrpCls}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AlarmsModel> getAlarms(@Path String almCls, @Path String bigGrpCls, @Path String midGrpCls, @Path String page);

    // Takes idCardNo first and heaCardNo second, the reverse of getMedCls.
    @Get("/record/personal/info?idCardNo={idCardNo}&heaCardNo={heaCardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<InfosModel> getPerInfo(@Path String idCardNo, @Path String heaCardNo);

    // getRecipeInfo, getCostInfo and getVisitInfo take the same examNo and perNo pair and differ
    // only by path and parsed model.
    @Get("/record/select/prescription?examNo={examNo}&perNo={perNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RecipesModel> getRecipeInfo(@Path String examNo, @Path String perNo);

    @Get("/record/select/cost?examNo={examNo}&perNo={perNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostsModel> getCostInfo(@Path String examNo, @Path String perNo);

    @Get("/record/select/exam?examNo={examNo}&perNo={perNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<VisitsModel> getVisitInfo(@Path String examNo, @Path String perNo);

    @Get("/record/select/list?perNo={perNo}&type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RecsModel> getVisitRecord(@Path String perNo, @Path String type);

    // Stores a cookie by name in the generated client. No endpoint method here declares a required
    // cookie, so the generated calls do not attach stored cookies themselves.
    void setCookie(String name, String value);

    // A value stored here is used by every later call that requires this header until it is
    // replaced by another setHeader call.
    void setHeader(String name, String value);

    // Replaces the template used by every call. The converters, interceptor and error handler from
    // the annotation live on the generated default template, so a replacement that lacks them
    // changes how bodies and errors are handled.
    void setRestTemplate(RestTemplate restTemplate);

    // Each endpoint path starts with a slash and is concatenated to this value as is, so the new
    // root must not end with a slash or the resulting URLs will contain a double slash.
    void setRootUrl(String rootUrl);
}
