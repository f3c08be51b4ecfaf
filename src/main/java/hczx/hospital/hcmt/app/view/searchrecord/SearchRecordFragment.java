/*
 * Shows outpatient and inpatient buttons for a searched person. Each resume starts the presenter
 * and requests person info by ID and health card number, and the reply sets perNo, which the
 * buttons pass on. infuType picks the target: "1" opens the outpatient or inpatient list with
 * perNo, and "3" opens record info with only the code.
 */
package hczx.hospital.hcmt.app.view.searchrecord;

import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.InfosModel;
import hczx.hospital.hcmt.app.view.inpatient.InPatientActivity_;
import hczx.hospital.hcmt.app.view.outpatient.OutPatientActivity_;
import hczx.hospital.hcmt.app.view.recordinfo.RecordInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_searchrecord)
public class SearchRecordFragment extends BaseFragment implements SearchRecordContract.View {
    @FragmentArg
    String heaCardNo, idCardNo, infuType;
    SearchRecordContract.Presenter mPresenter;
    /**
     * Stays null until getFinish runs, so a click before the lookup returns forwards null.
     */
    private String perNo;
    private String code;
    @AfterViews
    void initViews() {

    }

    @Click(R.id.search_record_btn_out)
    void clickOut() {
        // Code "1" marks outpatient here and "2" marks inpatient in clickIn; an empty or other
        // infuType opens nothing.
        code="1";
       if (!TextUtils.isEmpty(infuType)){
           if (infuType.equals("1")){
               OutPatientActivity_.intent(mActivity).perNo(perNo).code(code).start();
           }else if (infuType.equals("3")){
               RecordInfoActivity_.intent(this).code(code).start();
           }
       }
    }

    @Click(R.id.search_record_btn_in)
    void clickIn() {
        code="2";
      if (!TextUtils.isEmpty(infuType)){
          if (infuType.equals("1")){
              InPatientActivity_.intent(mActivity).perNo(perNo).code(code).start();
          }else if (infuType.equals("3")){
              RecordInfoActivity_.intent(this).code(code).start();
          }
      }
    }
    @Override
    public void onResume() {
        super.onResume();
        // start must come first so the presenter has its repository before getPerInfo uses it.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getPerInfo(idCardNo,heaCardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(SearchRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getFinish(InfosModel infosModel) {
        perNo = infosModel.getInfo().getPerNo();
    }
}
