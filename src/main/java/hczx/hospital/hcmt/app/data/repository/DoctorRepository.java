/*
 * Singleton data source that turns each DoctorDataSource call into one request on AppRestManager
 * and reports the outcome to the calling presenter through a DataCallWrapper tagged with an
 * ApiEventType constant. Each handleData override takes the ResultModel body and hands it to
 * ResultData.createNew. This class has no error handling of its own; it only shapes a body that
 * has already arrived. A few replies are also kept in fields: the login and member info, the
 * notify settings, and a staged office-doctor schedule keyed by a target date string. The rest
 * client is fetched in init, which AndroidAnnotations runs after the context is injected, so no
 * request method can work before injection finishes.
 */
package hczx.hospital.hcmt.app.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.collect.Lists;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;
import hczx.hospital.hcmt.app.data.datasource.DoctorDataSource;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.CostPayModel;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.data.models.DoctorInfoModel;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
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
import hczx.hospital.hcmt.app.data.models.ResultData;
import hczx.hospital.hcmt.app.data.models.ResultModel;
import hczx.hospital.hcmt.app.data.models.ServicesModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.data.models.TreatmentsModel;
import hczx.hospital.hcmt.app.data.models.VersionModel;
import hczx.hospital.hcmt.app.data.models.VisitsModel;
import hczx.hospital.hcmt.app.data.models.WebModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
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
import hczx.hospital.hcmt.app.remote.AppRestManager;
import hczx.hospital.hcmt.app.remote.AppRestManager_;
import hczx.hospital.hcmt.app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import static hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent.ApiEventType.*;

/**
 * AndroidAnnotations singleton scope means one generated instance is shared by the whole
 * application. The cached fields below therefore outlive any single screen, and every presenter
 * that uses this repository sees them.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DoctorRepository implements DoctorDataSource {
    /**
     * Set in init and null until then. Every request method dereferences it without a check.
     */
    private AppRestManager mAppRestManager;
    /**
     * Body of the last login or putRegister reply. It is replaced on each reply, even with null,
     * and its token fields are the source of what gets saved to preferences.
     */
    private LoginModel mLoginModel;
    /**
     * Member info from the login reply or from getMemInfo, whichever was handled last.
     */
    private MemberInfoModel mMemberInfoModel;
    private DoctorInfoModel mDoctorInfoModel;
    /**
     * The request passed to the most recent login call, kept as given. It is assigned before the
     * request goes out, so it is set even when the login fails.
     */
    private RequestLoginModel mRequestLoginModel = null;
    private ResultModel mResultModel = null;
    /**
     * Notify settings from the latest getNotifyInfo reply. putNotify does not update this field.
     */
    private NotifyInfoModel mNotifyInfoModel;
    /**
     * Staged office-doctor schedule. It is only meaningful together with mOfficeDoctorTargetDate,
     * and setOfficeDoctorTargetDate clears it whenever that date really changes.
     */
    private OfficeDoctorModel mOfficeDoctorModel;
    /**
     * Key for the staged schedule. Lookups compare it with String.equals, so callers must pass the
     * date in exactly the same string form that was stored.
     */
    private String mOfficeDoctorTargetDate;

    /**
     * Injected by AndroidAnnotations before init runs. It is used to fetch the rest client and for
     * every preference write in this class.
     */
    @RootContext
    Context context;

    /**
     * Runs once after injection, so context is already set when the rest manager singleton is
     * fetched.
     */
    @AfterInject
    void init() {
        // AppRestManager_ is the generated accessor for the rest manager bean. All request methods
        // below depend on this field.
        mAppRestManager = AppRestManager_.getInstance_(context);
    }

    /**
     * Uses the register overload that takes a RequestMobileModel. putRegister calls a method of
     * the same name with a RequestRegisterSaveModel, so the argument type picks the overload, and
     * the API_MOBILE_SAME tag is what separates the two replies for a presenter.
     */
    @Override
    public void checkRegisterMobile(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.register(model, new DataCallWrapper<ResultModel<Object>>(caller, API_MOBILE_SAME) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                // Body is passed through as is. No cache is touched, unlike putRegister, which
                // goes through the same-named rest method.
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Forwards the mobile model to sendCode and tags the reply API_SEND_CODE. No state is kept
     * between this call and checkRegisterCode, so the presenter carries the mobile number forward.
     */
    @Override
    public void sendRegisterCode(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.sendCode(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SEND_CODE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Partner of sendRegisterCode: the code in the model goes to checkCode, and the reply is
     * tagged API_CODE_RIGHT.
     */
    @Override
    public void checkRegisterCode(BasePresenter caller, @NonNull RequestCodeModel model) {
        mAppRestManager.checkCode(model, new DataCallWrapper<ResultModel<Object>>(caller, API_CODE_RIGHT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Completes registration and, like login, stores the returned tokens. Unlike login, it does
     * not copy member info into mMemberInfoModel, so the member cache keeps whatever it held
     * before.
     */
    @Override
    public void putRegister(BasePresenter caller, @NonNull RequestRegisterSaveModel model) {
        mAppRestManager.register(model, new DataCallWrapper<ResultModel<LoginModel>>(caller, API_REGISTER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LoginModel> modelResultModel) {
                // Overwritten even when the body is null, which drops the previous login body.
                mLoginModel = modelResultModel.getBody();
                if (mLoginModel != null) {
                    // The access token is saved with its type in front, joined by one space:
                    // tokenType "Bearer" and accessToken "abc" are stored as "Bearer abc". A null
                    // part becomes the text "null" through string concatenation.
                    PrefUtils.saveAccessToken(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    // The refresh token is saved bare, without the type prefix.
                    PrefUtils.saveRefreshToken(context, mLoginModel.getRefreshToken());
                }
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Uses the four-argument wrapper constructor with true, false. On a non-null body, it caches
     * the login and member info and saves both tokens before the result reaches the presenter.
     */
    @Override
    public void login(BasePresenter caller, @NonNull RequestLoginModel model) {
        // Stored before the call, so it records the attempted request whatever the outcome.
        mRequestLoginModel = model;
        mAppRestManager.login(model, new DataCallWrapper<ResultModel<LoginModel>>(caller, API_LOGIN, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LoginModel> modelResultModel) {
                mLoginModel = modelResultModel.getBody();
                // A null body still clears mLoginModel above, but leaves mMemberInfoModel and the
                // saved tokens as they were.
                if (null != mLoginModel) {
                    mMemberInfoModel = mLoginModel.getMemberInfo();
                    PrefUtils.saveAccessToken(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    PrefUtils.saveRefreshToken(context, mLoginModel.getRefreshToken());
                }

                // mLoginModel is the body at this point, so this returns the same value as the
                // other handlers.
                return ResultData.createNew(mLoginModel);
            }
        });
    }

    @Override
    public void logout(BasePresenter caller) {
        // Only the server call is made here. AppRestManager.logout then drops the token and the
        // stored user info; the cached login and member models are left as they are.
        mAppRestManager.logout(new DataCallWrapper<ResultModel<Object>>(caller, API_LOGOUT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Refreshes the cached member info from the server.
     */
    @Override
    public void getMemInfo(BasePresenter caller) {
        mAppRestManager.getMemInfo(new DataCallWrapper<ResultModel<MemberInfoModel>>(caller, API_GET_MEM_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MemberInfoModel> modelResultModel) {
                // Replaced on every reply, including with null.
                mMemberInfoModel = modelResultModel.getBody();
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Fetches the HomePageModel under API_GET_HOME_PAGE. Nothing is cached, so each call is a new
     * request.
     */
    @Override
    public void getHomepage(BasePresenter caller) {
        mAppRestManager.getHomepage(new DataCallWrapper<ResultModel<HomePageModel>>(caller, API_GET_HOME_PAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HomePageModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Write counterpart of getHomepage. The server reply is passed on as a plain Object body.
     */
    @Override
    public void saveHomePage(BasePresenter caller, @NonNull RequestHomePageModel model) {
        mAppRestManager.saveHomePage(model, new DataCallWrapper<ResultModel<Object>>(caller, API_PUT_HOME_PAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * docOrNur is passed after the callback, as in most parameterised queries in this class.
     * getOfficeDoctor is the exception and puts its strings first.
     */
    @Override
    public void getMyEva(BasePresenter caller, String docOrNur) {
        mAppRestManager.getMyEva(new DataCallWrapper<ResultModel<MyEvaluationsModel>>(caller, API_GET_MYEVA) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyEvaluationsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, docOrNur);
    }

    /**
     * Uploads through AppRestManager.photo. mMemberInfoModel is not refreshed by this call, so the
     * cache may lag until getMemInfo runs again.
     */
    @Override
    public void putPhoto(BasePresenter caller, @NonNull RequestPhotoModel model) {
        mAppRestManager.photo(model, new DataCallWrapper<ResultModel<Object>>(caller, API_PUT_PHOTO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Member info edits go through AppRestManager.message and are reported as API_MESSAGE.
     * mMemberInfoModel is not updated here either.
     */
    @Override
    public void putMemberInfo(BasePresenter caller, @NonNull RequestMemberInfoModel model) {
        mAppRestManager.message(model, new DataCallWrapper<ResultModel<Object>>(caller, API_MESSAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Shares API_GET_OFFICE_LIST and the true, false wrapper flags with the no-argument overload
     * further down. A presenter cannot tell the two replies apart by event type alone.
     */
    @Override
    public void getOfficeList(BasePresenter caller, String hosId, String keyword) {
        mAppRestManager.getOfficeList(new DataCallWrapper<ResultModel<OfficesModel>>(caller, API_GET_OFFICE_LIST,
                true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OfficesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, hosId, keyword);
    }

    /**
     * Loads a WebModel for the given hosId and officeId under API_WEB_OFFICE. The two Strings are
     * forwarded in that order after the callback.
     */
    @Override
    public void getGuideOfficeDetail(BasePresenter caller, String hosId, String officeId) {
        mAppRestManager.getWebOffice(new DataCallWrapper<ResultModel<WebModel>>(caller, API_WEB_OFFICE,
                true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, hosId, officeId);
    }

    /**
     * Hospital-level counterpart of getGuideOfficeDetail. It uses the plain two-argument wrapper
     * rather than the true, false variant.
     */
    @Override
    public void getHospitalGuide(BasePresenter caller, String hosId) {
        mAppRestManager.getHospitalGuide(new DataCallWrapper<ResultModel<WebModel>>(caller, API_HOSPITAL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, hosId);
    }

    /**
     * keyword is forwarded unchanged. Any filtering happens beyond this class.
     */
    @Override
    public void getMyCollect(BasePresenter caller, String keyword) {
        mAppRestManager.getMyCollect(new DataCallWrapper<ResultModel<CollectsModel>>(caller, API_GET_COLLECT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CollectsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, keyword);
    }

    /**
     * Reuses RequestRegisterSaveModel, the same request type as putRegister, but sends it to
     * resetPassword and writes no tokens.
     */
    @Override
    public void resetPassword(BasePresenter caller, @NonNull RequestRegisterSaveModel model) {
        mAppRestManager.resetPassword(model, new DataCallWrapper<ResultModel<Object>>(caller, API_REPLACE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * The RefLoginModel body is only passed on. Unlike login and putRegister, nothing is written
     * to preferences here, so any stored token stays as it was unless the caller saves the new
     * one.
     */
    @Override
    public void refreshLoing(BasePresenter caller, @NonNull RequestCertModel model) {
        mAppRestManager.refreshLoing(model, new DataCallWrapper<ResultModel<RefLoginModel>>(caller, API_R_LOGIN) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RefLoginModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Code sending for the replace flow. It differs from sendRegisterCode in both endpoint and tag
     * (API_SEND_RECODE).
     */
    @Override
    public void sendReplaceCode(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.sendReplaceCode(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SEND_RECODE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Checks the replace-flow code and reports API_RECODE_RIGHT.
     */
    @Override
    public void checkReplaceCode(BasePresenter caller, @NonNull RequestCodeModel model) {
        mAppRestManager.checkReplaceCode(model, new DataCallWrapper<ResultModel<Object>>(caller, API_RECODE_RIGHT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * saveCollect and deleteCollect take the same RequestSaveCollectModel. Only the endpoint and
     * the tag (API_SAVE_COLLECT or API_DEL_COLLECT) differ.
     */
    @Override
    public void saveCollect(BasePresenter caller, @NonNull RequestSaveCollectModel model) {
        mAppRestManager.saveCollect(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SAVE_COLLECT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void deleteCollect(BasePresenter caller, @NonNull RequestSaveCollectModel model) {
        mAppRestManager.deleteCollect(model, new DataCallWrapper<ResultModel<Object>>(caller, API_DEL_COLLECT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * bigGrpCls is forwarded after the callback unchanged.
     */
    @Override
    public void getMessage(BasePresenter caller, String bigGrpCls) {
        mAppRestManager.getMessage(new DataCallWrapper<ResultModel<MessagesModel>>(caller, API_GET_MESSAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MessagesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, bigGrpCls);
    }

    /**
     * No parameters. The reply is tagged API_GET_NEW_MESSAGE, separate from getMessage, and typed
     * MessageListModel rather than MessagesModel.
     */
    @Override
    public void getNewMessage(BasePresenter caller) {
        mAppRestManager.getNewMessage(new DataCallWrapper<ResultModel<MessageListModel>>(caller, API_GET_NEW_MESSAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MessageListModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * saveMessage and deleteMessage share RequestMessageModel and differ only in endpoint and tag.
     */
    @Override
    public void saveMessage(BasePresenter caller, @NonNull RequestMessageModel model) {
        mAppRestManager.saveMessage(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SAVE_MESSAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void deleteMessage(BasePresenter caller, @NonNull RequestMessageModel model) {
        mAppRestManager.deleteMessage(model, new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_MESSAGE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Saves settings through saveNotify but leaves mNotifyInfoModel as it was. Call getNotifyInfo
     * again to bring the cache in line.
     */
    @Override
    public void putNotify(BasePresenter caller, @NonNull RequestNotifyModel model) {
        mAppRestManager.saveNotify(model, new DataCallWrapper<ResultModel<Object>>(caller, API_PUT_NOTIFY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void getNotifyInfo(BasePresenter caller) {
        mAppRestManager.getNotify(new DataCallWrapper<ResultModel<NotifyInfoModel>>(caller, API_GET_NOTIFY_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NotifyInfoModel> modelResultModel) {
                // Replaced on every reply, including with null.
                mNotifyInfoModel = modelResultModel.getBody();
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * msgId is passed through to getCollectCls.
     */
    @Override
    public void getCollectCls(BasePresenter caller, String msgId) {
        mAppRestManager.getCollectCls(new DataCallWrapper<ResultModel<CollectClsModel>>(caller, API_GET_COLLECT_CLS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CollectClsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, msgId);
    }

    /**
     * Parameter order here is idCardNo then heaCardNo, the reverse of getMedCls. Both methods
     * forward their Strings in the order received, and a swap would still compile.
     */
    @Override
    public void getPerInfo(BasePresenter caller, String idCardNo, String heaCardNo) {
        mAppRestManager.getPerInfo(new DataCallWrapper<ResultModel<InfosModel>>(caller, API_GET_PER_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<InfosModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, idCardNo, heaCardNo);
    }

    /**
     * perNo comes first here, whereas the three detail queries below take examNo before perNo.
     */
    @Override
    public void getVisitRecord(BasePresenter caller, String perNo, String type) {
        mAppRestManager.getVisitRecord(new DataCallWrapper<ResultModel<RecsModel>>(caller, API_GET_VISIT_RECORD) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RecsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, perNo, type);
    }

    /**
     * getVisitInfo, getCostInfo and getRecipeInfo take the same examNo, perNo pair in the same
     * order. They differ only in endpoint, body type and tag.
     */
    @Override
    public void getVisitInfo(BasePresenter caller, String examNo, String perNo) {
        mAppRestManager.getVisitInfo(new DataCallWrapper<ResultModel<VisitsModel>>(caller, API_GET_VISIT_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<VisitsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, examNo, perNo);
    }

    @Override
    public void getCostInfo(BasePresenter caller, String examNo, String perNo) {
        mAppRestManager.getCostInfo(new DataCallWrapper<ResultModel<CostsModel>>(caller, API_GET_COST_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CostsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, examNo, perNo);
    }

    @Override
    public void getRecipeInfo(BasePresenter caller, String examNo, String perNo) {
        mAppRestManager.getRecipeInfo(new DataCallWrapper<ResultModel<RecipesModel>>(caller, API_GET_RECIPE_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RecipesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, examNo, perNo);
    }

    /**
     * All four filters, page included as a String, are forwarded in position. No paging state is
     * kept here, so the presenter tracks which page it asked for.
     */
    @Override
    public void getAlarms(BasePresenter caller, String almCls, String bigGrpCls, String midGrpCls, String page) {
        mAppRestManager.getAlarms(new DataCallWrapper<ResultModel<AlarmsModel>>(caller, API_GET_ALARMS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AlarmsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, almCls, bigGrpCls, midGrpCls, page);
    }

    /**
     * Of the alarm writes, saveAlarm alone takes RequestSaveAlarmsModel. closeAlarm, openAlarm and
     * deleteAlarm share RequestOpenAlarmsModel.
     */
    @Override
    public void saveAlarm(BasePresenter caller, @NonNull RequestSaveAlarmsModel model) {
        mAppRestManager.saveAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SAVE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * closeAlarm and openAlarm send the same request type to different endpoints. The
     * API_CLOSE_ALARM and API_OPEN_ALARM tags tell the presenter which one finished.
     */
    @Override
    public void closeAlarm(BasePresenter caller, @NonNull RequestOpenAlarmsModel model) {
        mAppRestManager.closeAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_CLOSE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void openAlarm(BasePresenter caller, @NonNull RequestOpenAlarmsModel model) {
        mAppRestManager.openAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_OPEN_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * oneCloseAlarm and oneOpenAlarm use RequestSwitchsModel instead of RequestOpenAlarmsModel and
     * report under their own API_ONE_ tags.
     */
    @Override
    public void oneCloseAlarm(BasePresenter caller, @NonNull RequestSwitchsModel model) {
        mAppRestManager.oneCloseAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_ONE_CLOSE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void oneOpenAlarm(BasePresenter caller, @NonNull RequestSwitchsModel model) {
        mAppRestManager.oneOpenAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_ONE_OPEN_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Reuses RequestOpenAlarmsModel and reports API_DELETE_ALARM.
     */
    @Override
    public void deleteAlarm(BasePresenter caller, @NonNull RequestOpenAlarmsModel model) {
        mAppRestManager.deleteAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * version and platform are sent as given. Comparing the returned VersionModel with the
     * installed build is left to the caller.
     */
    @Override
    public void getVersion(BasePresenter caller, String version, String platform) {
        mAppRestManager.getVersion(new DataCallWrapper<ResultModel<VersionModel>>(caller, API_GET_VERSION) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<VersionModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, version, platform);
    }

    /**
     * putAdvice maps to saveAdvise on the rest manager and reports API_SAVE_ADVISE.
     */
    @Override
    public void putAdvice(BasePresenter caller, @NonNull RequestAdviceModel model) {
        mAppRestManager.saveAdvise(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SAVE_ADVISE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Evaluation save. The Object body is passed on without inspection.
     */
    @Override
    public void saveEval(BasePresenter caller, @NonNull RequestEvalModel model) {
        mAppRestManager.saveEval(model, new DataCallWrapper<ResultModel<Object>>(caller, API_SAVE_EVAL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Takes heaCardNo first and idCardNo second, the opposite of getPerInfo.
     */
    @Override
    public void getMedCls(BasePresenter caller, String heaCardNo, String idCardNo) {
        mAppRestManager.getMedCls(new DataCallWrapper<ResultModel<MedClesModel>>(caller, API_GET_MEDCLS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedClesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, heaCardNo, idCardNo);
    }

    /**
     * getService and getTreatment both key on idCardNo alone and differ only in body type and tag.
     */
    @Override
    public void getService(BasePresenter caller, String idCardNo) {
        mAppRestManager.getService(new DataCallWrapper<ResultModel<ServicesModel>>(caller, API_GET_SEVICE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<ServicesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, idCardNo);
    }

    @Override
    public void getTreatment(BasePresenter caller, String idCardNo) {
        mAppRestManager.getTreatment(new DataCallWrapper<ResultModel<TreatmentsModel>>(caller, API_GET_TREATMENT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<TreatmentsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, idCardNo);
    }

    /**
     * Outpatient diagnosis. getHosDiagnosis below is the same shape with HosDiagnosisModel and
     * API_GET_HOSDIAGNOSIS.
     */
    @Override
    public void getDiagnosis(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getDiagnosis(new DataCallWrapper<ResultModel<DiagnosisModel>>(caller, API_GET_DIAGNOSIS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<DiagnosisModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    @Override
    public void getHosDiagnosis(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getHosDiagnosis(new DataCallWrapper<ResultModel<HosDiagnosisModel>>(caller, API_GET_HOSDIAGNOSIS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HosDiagnosisModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * getHang returns a RegisteRecordsModel under API_GET_HANG, keyed by outpatientNo like its
     * neighbours.
     */
    @Override
    public void getHang(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getHang(new DataCallWrapper<ResultModel<RegisteRecordsModel>>(caller, API_GET_HANG) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RegisteRecordsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * DoctorAdvicesModel keyed by outpatientNo, tagged API_GET_DOCTORADVICE.
     */
    @Override
    public void getHosDocAdvice(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getHosDocAdvice(new DataCallWrapper<ResultModel<DoctorAdvicesModel>>(caller, API_GET_DOCTORADVICE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<DoctorAdvicesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * PresModel keyed by outpatientNo, tagged API_GET_PRES.
     */
    @Override
    public void getPres(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getPres(new DataCallWrapper<ResultModel<PresModel>>(caller, API_GET_PRES) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PresModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * Reply comes back as OperationsModel with tag API_GET_SURGERY.
     */
    @Override
    public void getHosSurgery(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getHosSurgery(new DataCallWrapper<ResultModel<OperationsModel>>(caller, API_GET_SURGERY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OperationsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * Lab list keyed by clinicNo. getLabDetail needs the same clinicNo plus a checkNo.
     */
    @Override
    public void getLab(BasePresenter caller, String clinicNo) {
        mAppRestManager.getLab(new DataCallWrapper<ResultModel<LaboratorysModel>>(caller, API_GET_LAB) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LaboratorysModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, clinicNo);
    }

    /**
     * Keyed by hosNo rather than clinicNo, and paired with getHosLabDetail.
     */
    @Override
    public void getHosLab(BasePresenter caller, String hosNo) {
        mAppRestManager.getHosLab(new DataCallWrapper<ResultModel<HosLaboratorysModel>>(caller, API_GET_HOSLAB) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HosLaboratorysModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, hosNo);
    }

    /**
     * The clinicNo, checkNo order must match the rest manager's parameters. Both are Strings, so
     * swapping them would still compile.
     */
    @Override
    public void getLabDetail(BasePresenter caller, String clinicNo, String checkNo) {
        mAppRestManager.getLabDetail(new DataCallWrapper<ResultModel<LabListsModel>>(caller, API_GET_LABDETL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LabListsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, clinicNo, checkNo);
    }

    /**
     * Same ordering caution as getLabDetail: hosNo first, then checkNo.
     */
    @Override
    public void getHosLabDetail(BasePresenter caller, String hosNo, String checkNo) {
        mAppRestManager.getHosLabDetail(new DataCallWrapper<ResultModel<HosLabsModel>>(caller, API_GET_HOSLABDETL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HosLabsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, hosNo, checkNo);
    }

    /**
     * getCost and getCostDetail use CostRecordsModel and CostRecordListsModel. getMoney and
     * getMoneyDetail are the Hos variants.
     */
    @Override
    public void getCost(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getCost(new DataCallWrapper<ResultModel<CostRecordsModel>>(caller, API_GET_COST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CostRecordsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * Tagged API_GET_HOSCOST, not a MONEY tag, so presenters must listen for that constant.
     */
    @Override
    public void getMoney(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getMoney(new DataCallWrapper<ResultModel<HosCostRecordsModel>>(caller, API_GET_HOSCOST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HosCostRecordsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    @Override
    public void getCostDetail(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getCostDetail(new DataCallWrapper<ResultModel<CostRecordListsModel>>(caller, API_GET_COSTDETA) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CostRecordListsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * Tagged API_GET_MONEY even though getMoney uses API_GET_HOSCOST. Tag names here do not follow
     * method names.
     */
    @Override
    public void getMoneyDetail(BasePresenter caller, String outpatientNo) {
        mAppRestManager.getMoneyDetail(new DataCallWrapper<ResultModel<HosCostRecordListsModel>>(caller, API_GET_MONEY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<HosCostRecordListsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, outpatientNo);
    }

    /**
     * No-argument overload. It uses the same tag and wrapper flags as the hosId/keyword version
     * above.
     */
    @Override
    public void getOfficeList(BasePresenter caller) {
        mAppRestManager.getOfficeList(new DataCallWrapper<ResultModel<OfficesModel>>(caller, API_GET_OFFICE_LIST, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OfficesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Switches the staging key, and only a real change clears the staged model. Going from null to
     * "A", "A" to "B" or "A" to null stores the new date and drops the model. "A" to "A" or null
     * to null leaves both fields alone, so a staged schedule survives repeated calls with the same
     * date.
     */
    @Override
    public void setOfficeDoctorTargetDate(String targetDate) {
        if (!(mOfficeDoctorTargetDate == null && targetDate == null)
                && !TextUtils.equals(mOfficeDoctorTargetDate, targetDate)) {
            mOfficeDoctorTargetDate = targetDate;
            mOfficeDoctorModel = null;
        }
    }

    public String getOfficeDoctorTargetDate() {
        return mOfficeDoctorTargetDate;
    }

    /**
     * Stores a model without touching the date. The caller must set a matching date first, or
     * getOfficeDoctorFromStaging will not return it.
     */
    public void setOfficeDoctorModel(OfficeDoctorModel officeDoctorModel) {
        mOfficeDoctorModel = officeDoctorModel;
    }

    /**
     * Returns the staged model only for the exact stored date. With "A" stored, a call with "A"
     * returns the model, while "B", "" or null returns null. The stored model may itself be null
     * right after a date change.
     */
    @Override
    public OfficeDoctorModel getOfficeDoctorFromStaging(String targetDate) {
        return !TextUtils.isEmpty(targetDate) && targetDate.equals(mOfficeDoctorTargetDate)
                ? mOfficeDoctorModel : null;
    }

    /**
     * Drops both halves of the staged pair together, so a stored date never points at a model
     * fetched for another date.
     */
    @Override
    public void clearOfficeDoctorData() {
        mOfficeDoctorTargetDate = null;
        mOfficeDoctorModel = null;
    }

    /**
     * Unlike the other queries, officeId and date come before the callback, and caller is the last
     * parameter of this method.
     */
    @Override
    public void getOfficeDoctor(String officeId, String date, BasePresenter caller) {
        mAppRestManager.getOfficeDoctor(officeId, date,
                new DataCallWrapper<ResultModel<OfficeDoctorModel>>(caller, API_GET_OFFICE_DOCTOR, true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<OfficeDoctorModel> modelResultModel) {
                        // Date and body are stored as a pair when the reply is handled, overriding
                        // whatever setOfficeDoctorTargetDate or setOfficeDoctorModel left. If
                        // requests overlap, the pair reflects the reply handled last. date is
                        // captured by the anonymous class, so it must stay effectively final.
                        mOfficeDoctorTargetDate = date;
                        mOfficeDoctorModel = modelResultModel.getBody();
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                });
    }

    /**
     * Looks up one doctor's times in the staged schedule without a network call. It returns null
     * when nothing is staged, when the date is empty or differs from the stored one, or when no
     * doctor id matches; otherwise it returns a fresh list with incomplete entries removed, which
     * may be empty.
     */
    @Override
    public List<TimeModel> getOfficeDoctorTimeListFromStaging(String date, String doctorId) {
        List<TimeModel> times = null;
        // Check order matters: isEmpty(date) short-circuits before date.equals is reached, and the
        // null test on mOfficeDoctorModel comes before getDoctors is called.
        if (!(TextUtils.isEmpty(mOfficeDoctorTargetDate) || TextUtils.isEmpty(date) || mOfficeDoctorModel == null
                || !date.equals(mOfficeDoctorTargetDate))) {
            // getDoctors must not return null here. The loop does not stop at the first match, so
            // if two entries share doctorId, the later one's times win.
            for (DoctorTimesModel doctorTimesModel : mOfficeDoctorModel.getDoctors()) {
                if (TextUtils.equals(doctorTimesModel.getId(), doctorId)) {
                    // Copied into a new ArrayList so removeIllegalData trims the copy and not the
                    // list held by the staged model. Guava's newArrayList rejects a null argument,
                    // so getTimes must not return null.
                    times = Lists.newArrayList(doctorTimesModel.getTimes());
                }
            }
        }

        // Safe to call on null, where it does nothing, so no extra check is needed.
        removeIllegalData(times);


        return times;
    }

    /**
     * 移除 timeId 或 time 为空的数据
     */
    public void removeIllegalData(List<TimeModel> times) {
        // A null list is a no-op. The list must be mutable and its elements non-null, because
        // entries are removed in place and each one is dereferenced.
        if (times != null) {
            // Walks from the end so a removal never shifts an element that has not been checked
            // yet. For [ok, bad, ok], index 2 is kept, index 1 removed and index 0 kept. A forward
            // loop removing index 1 would move the last entry into slot 1 and then end without
            // checking it.
            for (int i = times.size() - 1; i >= 0; i--) {
                TimeModel timeModel = times.get(i);
                // TextUtils.isEmpty treats both null and "" as empty, so either kind of missing
                // value drops the entry.
                if (TextUtils.isEmpty(timeModel.getTimeId()) || TextUtils.isEmpty(timeModel.getTime())) {
                    times.remove(i);
                }
            }
        }
    }

    /**
     * All four identifiers are Strings passed in position after the callback. The
     * ConfirmRegisterModel reply is neither staged nor cached, so the staged schedule is not
     * refreshed by a confirmation.
     */
    @Override
    public void putRegisterConfirm(BasePresenter caller, String officeId, String doctorId, String date, String timeId) {
        mAppRestManager.putRegisterConfirm(
                new DataCallWrapper<ResultModel<ConfirmRegisterModel>>(caller, API_REGISTRATION_CONFIRM) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<ConfirmRegisterModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, officeId, doctorId, date, timeId);
    }

    /**
     * Cancels by regId. The staged office-doctor schedule is left as is, so call getOfficeDoctor
     * again if fresh times are needed.
     */
    @Override
    public void putRegistrationCancel(BasePresenter caller, String regId) {
        mAppRestManager.putRegisterCancel(new DataCallWrapper<ResultModel<Object>>(caller, API_REGISTRATION_CANCEL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, regId);
    }

    /**
     * Checks payment by payId and reports API_CHECK_REGISTER_PAY.
     */
    @Override
    public void checkRegisterPay(BasePresenter caller, String payId) {
        mAppRestManager.checkRegisterPay(new DataCallWrapper<ResultModel<Object>>(caller, API_CHECK_REGISTER_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, payId);
    }

    /**
     * payType is passed through untouched. The reply is typed WxPayResultModel whatever payType
     * holds.
     */
    @Override
    public void putPayState(BasePresenter caller, String payId, String payType) {
        mAppRestManager.putPayState(new DataCallWrapper<ResultModel<WxPayResultModel>>(caller, API_STATE_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayResultModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, payId, payType);
    }

    /**
     * Registration payment via putAliPay. putOrderAliPay returns the same AliPayModel type under
     * API_ORDER_ALI_PAY, so only the tag separates them.
     */
    @Override
    public void putAliPay(BasePresenter caller, String payId) {
        mAppRestManager.putAliPay(new DataCallWrapper<ResultModel<AliPayModel>>(caller, API_ALI_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, payId);
    }

    /**
     * ip is a String the caller supplies. This class does not work it out.
     */
    @Override
    public void putWxPay(BasePresenter caller, String payId, String ip) {
        mAppRestManager.putWxPay(new DataCallWrapper<ResultModel<WxPayModel>>(caller, API_WX_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, payId, ip);
    }

    /**
     * The query model goes first and the callback second, like the other model-based calls.
     */
    @Override
    public void putAliPayQuery(BasePresenter caller, RequestAliPayQueryModel model) {
        mAppRestManager.putAliPayQuery(model, new DataCallWrapper<ResultModel<Object>>(caller, API_ALI_PAY_QUERY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * keyWord is forwarded after the callback. getSingleRegister returns the same MyRegistersModel
     * type.
     */
    @Override
    public void getMyRegisterList(BasePresenter caller, String keyWord) {
        mAppRestManager.getMyRegisterList(new DataCallWrapper<ResultModel<MyRegistersModel>>(caller, API_SEARCH_REGISTER_LIST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyRegistersModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, keyWord);
    }

    /**
     * No parameters, Object body, reported as API_REG_REFRESH.
     */
    @Override
    public void regRefresh(BasePresenter caller) {
        mAppRestManager.regRefresh(new DataCallWrapper<ResultModel<Object>>(caller, API_REG_REFRESH) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Takes payId and reports API_DELETE_REGISTER. The value is passed through unchanged.
     */
    @Override
    public void putRegisterDelete(BasePresenter caller, String payId) {
        mAppRestManager.putRegisterDelete(new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_REGISTER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, payId);
    }

    /**
     * Calls getMySingleRegister on the rest manager with regId, under
     * API_GET_SINGLE_REGISTER_INFO.
     */
    @Override
    public void getSingleRegister(BasePresenter caller, String regId) {
        mAppRestManager.getMySingleRegister(new DataCallWrapper<ResultModel<MyRegistersModel>>(caller, API_GET_SINGLE_REGISTER_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyRegistersModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, regId);
    }

    /**
     * menCode is forwarded to getLineDoctorList, and the QueueModel reply is tagged
     * API_GET_LINE_DOCTOR_LIST.
     */
    @Override
    public void getLineDoctorList(BasePresenter caller, String menCode) {
        mAppRestManager.getLineDoctorList(
                new DataCallWrapper<ResultModel<QueueModel>>(caller, API_GET_LINE_DOCTOR_LIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<QueueModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, menCode);
    }

    /**
     * Maps to putQueueConfirm and reports API_QUEUE_CONFIRM, so presenters listen for that tag
     * rather than a start-named one.
     */
    @Override
    public void startQueue(BasePresenter caller, String regId) {
        mAppRestManager.putQueueConfirm(new DataCallWrapper<ResultModel<QueueConfirmModel>>(caller, API_QUEUE_CONFIRM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<QueueConfirmModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, regId);
    }

    /**
     * Convenience overload that forwards an empty queueId to the three-argument form, so both
     * share one wrapper setup and one tag.
     */
    @Override
    public void getMyQueueList(BasePresenter caller, String keyWord) {
        getMyQueueList(caller, keyWord, "");
    }

    @Override
    public void getMyQueueList(BasePresenter caller, String keyWord, String queueId) {
        mAppRestManager.getMyQueueList(new DataCallWrapper<ResultModel<MyQueuesModel>>(caller, API_SEARCH_LINE_LIST, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyQueuesModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, keyWord, queueId);
    }

    /**
     * putQueueRemove and putQueueCancel both take a queueId. Only cancel uses the true, false
     * wrapper flags.
     */
    @Override
    public void putQueueRemove(BasePresenter caller, String queueId) {
        mAppRestManager.putQueueRemove(
                new DataCallWrapper<ResultModel<Object>>(caller, API_QUEUE_REMOVE) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<Object> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, queueId);
    }

    @Override
    public void putQueueCancel(BasePresenter caller, String queueId) {
        mAppRestManager.putQueueCancel(
                new DataCallWrapper<ResultModel<Object>>(caller, API_CANCEL_QUEUE, true, false) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<Object> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, queueId);
    }

    /**
     * keyword then reportType, both forwarded as Strings after the callback.
     */
    @Override
    public void getReport(BasePresenter caller, String keyword, String reportType) {
        mAppRestManager.getReport(
                new DataCallWrapper<ResultModel<MyReportsModel>>(caller, API_GET_REPORT) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<MyReportsModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, keyword, reportType);
    }

    /**
     * The date parts arrive as three separate Strings and are forwarded unparsed. No check of
     * year, month or day ranges happens here.
     */
    @Override
    public void getCostList(BasePresenter caller, String year, String month, String day, String keyword) {
        mAppRestManager.getCostList(
                new DataCallWrapper<ResultModel<CostPayModel>>(caller, API_COST_LIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<CostPayModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, year, month, day, keyword);
    }

    /**
     * Returns CostsPayModel, while getCostList returns the similarly named CostPayModel. Keep the
     * two apart when reading bodies.
     */
    @Override
    public void getStdList(BasePresenter caller, String type, String keyword) {
        mAppRestManager.getStdList(
                new DataCallWrapper<ResultModel<CostsPayModel>>(caller, API_STD_LIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<CostsPayModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, type, keyword);
    }

    /**
     * getAllPayList and getNotPayList call the same getPayList endpoint with the caller's status.
     * Only the tag differs (API_GET_ALL_PAY_LIST or API_GET_NOT_PAY_LIST), and that tag is how a
     * presenter tells the two replies apart.
     */
    @Override
    public void getAllPayList(BasePresenter caller, String status) {
        mAppRestManager.getPayList(
                new DataCallWrapper<ResultModel<PaysModel>>(caller, API_GET_ALL_PAY_LIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<PaysModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, status);
    }

    /**
     * status is not fixed here; the caller supplies it, just as for getAllPayList.
     */
    @Override
    public void getNotPayList(BasePresenter caller, String status) {
        mAppRestManager.getPayList(
                new DataCallWrapper<ResultModel<PaysModel>>(caller, API_GET_NOT_PAY_LIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<PaysModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, status);
    }

    /**
     * Takes a bare id and reports API_DELETE_PAY, whereas the deletions further down take request
     * models.
     */
    @Override
    public void putPayDelete(BasePresenter caller, String id) {
        mAppRestManager.putPayDelete(
                new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_PAY) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<Object> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                }, id);
    }

    /**
     * MenCodesModel with no parameters, under API_GET_TODAY_MEN_CODE.
     */
    @Override
    public void getTodayMenCode(BasePresenter caller) {
        mAppRestManager.getTodayMenCode(
                new DataCallWrapper<ResultModel<MenCodesModel>>(caller, API_GET_TODAY_MEN_CODE) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<MenCodesModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                });
    }

    /**
     * getPaysList returns PayListsModel and is a separate rest call from getPayList, which serves
     * the two status lists above.
     */
    @Override
    public void getPaysList(BasePresenter caller) {
        mAppRestManager.getPaysList(
                new DataCallWrapper<ResultModel<PayListsModel>>(caller, API_GET_PAYLIST) {
                    @NonNull
                    @Override
                    public ResultData handleData(ResultModel<PayListsModel> modelResultModel) {
                        return ResultData.createNew(modelResultModel.getBody());
                    }
                });
    }

    /**
     * Sends RequestOrderModel and passes the OrderModel reply on. Nothing about the order is kept
     * here.
     */
    @Override
    public void putOrder(BasePresenter caller, @NonNull RequestOrderModel model) {
        mAppRestManager.putOrder(model, new DataCallWrapper<ResultModel<OrderModel>>(caller, API_PUT_ORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OrderModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * Order payment counterpart of putAliPay, keyed by id.
     */
    @Override
    public void putOrderAliPay(BasePresenter caller, String id) {
        mAppRestManager.putOrderAliPay(new DataCallWrapper<ResultModel<AliPayModel>>(caller, API_ORDER_ALI_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, id);
    }

    /**
     * Order counterpart of putWxPay. id and ip are forwarded in that order.
     */
    @Override
    public void putOrderWxPay(BasePresenter caller, String id, String ip) {
        mAppRestManager.putOrderWxPay(new DataCallWrapper<ResultModel<WxPayModel>>(caller,
                API_ORDER_WXPAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, id, ip);
    }

    /**
     * status is forwarded to getMyPay, and the reply is a PayOrdersModel.
     */
    @Override
    public void getMyPay(BasePresenter caller, String status) {
        mAppRestManager.getMyPay(new DataCallWrapper<ResultModel<PayOrdersModel>>(caller,
                API_GET_MYPAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayOrdersModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        }, status);
    }

    /**
     * canclePay and checkPay send the same RequestCancelPayModel. Only checkPay returns a typed
     * CheckModel.
     */
    @Override
    public void canclePay(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.canclePay(model, new DataCallWrapper<ResultModel<Object>>(caller, API_CANCLE_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void checkPay(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.checkPay(model, new DataCallWrapper<ResultModel<CheckModel>>(caller, API_CHECK_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CheckModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * The tags cross over here: deletePay uses RequestDeleteModel with API_DELETE_ORDER, while
     * deleteOrder uses RequestCancelPayModel with API_DELETE_PAYORDER.
     */
    @Override
    public void deletePay(BasePresenter caller, @NonNull RequestDeleteModel model) {
        mAppRestManager.deletePay(model, new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_ORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void deleteOrder(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.deleteOrder(model, new DataCallWrapper<ResultModel<Object>>(caller, API_DELETE_PAYORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * This and the four fetches after it take no arguments and each return one list model that is
     * not cached.
     */
    @Override
    public void getMeeting(BasePresenter caller) {
        mAppRestManager.getMeeting(new DataCallWrapper<ResultModel<MeetingsModel>>(caller, API_GET_MEETING) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MeetingsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void getCons(BasePresenter caller) {
        mAppRestManager.getCons(new DataCallWrapper<ResultModel<ConsModel>>(caller, API_GET_CONS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<ConsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * The tag is API_GET_EDUCATION, in the singular, for an EducationsModel reply.
     */
    @Override
    public void getEducations(BasePresenter caller) {
        mAppRestManager.getEducations(new DataCallWrapper<ResultModel<EducationsModel>>(caller, API_GET_EDUCATION) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<EducationsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    @Override
    public void getEmers(BasePresenter caller) {
        mAppRestManager.getEmers(new DataCallWrapper<ResultModel<EmergencysModel>>(caller, API_GET_EMERS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<EmergencysModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }

    /**
     * LocalsModel under API_GET_LOCAL, the last of the parameterless fetches.
     */
    @Override
    public void getLocal(BasePresenter caller) {
        mAppRestManager.getLocal(new DataCallWrapper<ResultModel<LocalsModel>>(caller, API_GET_LOCAL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LocalsModel> modelResultModel) {
                return ResultData.createNew(modelResultModel.getBody());
            }
        });
    }
}
