/*
 * Menu screen for one person's records, switched by code "1" or "2". initViews relabels rows, and
 * for "1" it also swaps icons and hides the layout_tg row. onResume reads idCardNo from the "save"
 * preferences and requests services for "1" or treatments for "2". The finish callbacks keep
 * identifiers from the first returned record, and the click handlers pass them to detail
 * activities, so those fields hold null until a result has arrived.
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ServiceModel;
import hczx.hospital.hcmt.app.data.models.ServicesModel;
import hczx.hospital.hcmt.app.data.models.TreatmentModel;
import hczx.hospital.hcmt.app.data.models.TreatmentsModel;
import hczx.hospital.hcmt.app.view.assess.AssessActivity_;
import hczx.hospital.hcmt.app.view.clinic.ClinicActivity_;
import hczx.hospital.hcmt.app.view.costrecord.CostRecordActivity_;
import hczx.hospital.hcmt.app.view.diagnosislist.DiagnosisListActivity_;
import hczx.hospital.hcmt.app.view.doctoradvicelist.DoctorAdviceListActivity_;
import hczx.hospital.hcmt.app.view.frame.FrameActivity_;
import hczx.hospital.hcmt.app.view.laboratory.LaboratoryActivity_;
import hczx.hospital.hcmt.app.view.operationlist.OperationListActivity_;
import hczx.hospital.hcmt.app.view.prescriptionlsit.PrescriptionListActivity_;
import hczx.hospital.hcmt.app.view.registerecordlist.RegisteRecordListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recordinfo)
public class RecordInfoFragment extends BaseFragment implements RecordInfoContract.View {
    /**
     * mPresenter is set by the RecordInfoPresenterImpl constructor that the activity runs.
     */
    RecordInfoContract.Presenter mPresenter;
    @ViewById(R.id.tv_yz)
    TextView yz;
    @ViewById(R.id.tv_ss)
    TextView ss;
    @FragmentArg
    String code;
    @ViewById(R.id.img_ss)
    ImageView imgSS;
    @ViewById(R.id.tv_fy)
    TextView fy;
    @ViewById(R.id.layout_tg)
    LinearLayout lFrame;
    @ViewById(R.id.view)
    View view;
    @ViewById(R.id.tv_pg)
    TextView tvAssess;
    @ViewById(R.id.img_pg)
    ImageView imgPG;
    /**
     * getFinish sets clinicNo and outpatientNo, and getTreatmentFinish sets outpatientNo and
     * hosNo. An empty result clears none of them, so values from an earlier load stay.
     */
    private String clinicNo;
    private String outpatientNo;
    private String hosNo;
    /**
     * codes is a copy of code made in initViews and passed to the screens that take it.
     */
    private String codes;

    @Click(R.id.layout_diagnosis)
    void clickDiagnosis() {
        // The diagnosis and cost screens receive outpatientNo under both codes.
        DiagnosisListActivity_.intent(this).outpatientNo(outpatientNo).codes(codes).start();
    }

    @Click(R.id.layout_yz)
    void clickYZ() {
        // Code "1" opens registration records and "2" opens doctor advice; any other code does
        // nothing.
        if (code.equals("1")) {
            RegisteRecordListActivity_.intent(this).outpatientNo(outpatientNo).start();
        } else if (code.equals("2")) {
            DoctorAdviceListActivity_.intent(this).outpatientNo(outpatientNo).start();
        }
    }

    @Click(R.id.layout_ss)
    void clickSS() {
        // Code "1" opens the prescription list and "2" opens the operation list.
        if (code.equals("1")) {
            PrescriptionListActivity_.intent(this).outpatientNo(outpatientNo).start();
        } else if (code.equals("2")) {
            OperationListActivity_.intent(this).outpatientNo(outpatientNo).start();
        }
    }

    @Click(R.id.layout_lab)
    void clickLab() {
        // Both codes open the laboratory screen, keyed by clinicNo for "1" and by hosNo for "2".
        if (code.equals("1")) {
            LaboratoryActivity_.intent(this).clinicNo(clinicNo).codes(codes).start();
        } else if (code.equals("2")) {
            LaboratoryActivity_.intent(this).hosNo(hosNo).codes(codes).start();
        }
    }

    @Click(R.id.layout_fy)
    void clickFY() {
        CostRecordActivity_.intent(this).outpatientNo(outpatientNo).codes(codes).start();
    }

    @Click(R.id.layout_pg)
    void clickAssess(){
        // The assess, clinic and frame screens start with no extras.
        AssessActivity_.intent(this).start();
    }

    @Click(R.id.layout_empty)
    void clickClinic(){
        ClinicActivity_.intent(this).start();
    }

    @Click(R.id.layout_tg)
    void clickFrame(){
        FrameActivity_.intent(this).start();
    }

    @AfterViews
    void initViews() {
        codes = code;
        // For "2" only three labels change. For "1" the labels change, both icons are swapped, the
        // pg row is relabelled ss_record, and layout_tg and view are hidden. Anything not set here
        // keeps its layout value.
        if (code.equals("2")) {
            yz.setText(getString(R.string.yz_info));
            ss.setText(getString(R.string.ss_record));
            fy.setText(getString(R.string.fyjs));
        } else if (code.equals("1")) {
            yz.setText(getString(R.string.gh_record));
            ss.setText(getString(R.string.cf_record));
            imgSS.setImageResource(R.drawable.pinggubaogao);
            fy.setText(getString(R.string.fy_record));
            lFrame.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvAssess.setText(getString(R.string.ss_record));
            imgPG.setImageResource(R.drawable.shoushujilu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The preference file is "save" with key "idCardNo"; a missing key yields "", which is
        // still sent.
        SharedPreferences preferences = mActivity.getSharedPreferences("save", Context.MODE_PRIVATE);
        String idCardNo = preferences.getString("idCardNo", "");
        // The data is requested again on every resume, so returning from a detail screen reloads
        // it.
        if (code.equals("1")) {
            mPresenter.getService(idCardNo);
        } else if (code.equals("2")) {
            mPresenter.getTreatment(idCardNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(RecordInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getFinish(ServicesModel servicesModel) {
        // Only element 0 is read. For example, with three registrations the first one supplies
        // both numbers, and an empty list leaves the fields unchanged.
        if (servicesModel.getClinSerReg().size() > 0) {
            clinicNo = ((ServiceModel) servicesModel.getClinSerReg().get(0)).getClinicNo();
            outpatientNo = ((ServiceModel) servicesModel.getClinSerReg().get(0)).getOutpatientNo();
        }
    }

    @Override
    public void getTreatmentFinish(TreatmentsModel treatmentsModel) {
        // Only the first diagnosis record is used; it overwrites any earlier outpatientNo.
        if (treatmentsModel.getDiaRecords().size() > 0) {
            outpatientNo = ((TreatmentModel) treatmentsModel.getDiaRecords().get(0)).getOutpatientNo();
            hosNo = ((TreatmentModel) treatmentsModel.getDiaRecords().get(0)).getHosNo();
        }
    }
}
