/*
 * Shows one consultation's details. Once the views are bound, initViews copies each ConModel text
 * field into its TextView. The presenter is started and stopped along with the fragment's resume
 * and pause.
 */
package hczx.hospital.hcmt.app.view.consdetail;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ConModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_consdetail)
public class ConsDetailFragment extends BaseFragment implements ConsDetailContract.View {

    @ViewById(R.id.meetName_tv)        TextView meetNameTv; // 会诊名称
    @ViewById(R.id.hos_name)           TextView hosName; // 医院名称
    @ViewById(R.id.office_name)        TextView officeName; // 科室名称
    @ViewById(R.id.doc_name)           TextView docName; // 医生姓名
    @ViewById(R.id.doc_phone)          TextView docPhone; // 电话号码
    @ViewById(R.id.doc_content)        TextView docContent; //医生简介
    @ViewById(R.id.meetDate_tv)        TextView meetDateTv; // 会诊开始时间
    @ViewById(R.id.meet_content_tv)    TextView meetContentTv; // 病情摘要
    @ViewById(R.id.remark_content_tv)  TextView remarkContentTv; // 备注信息
    @ViewById(R.id.endTime_tv)         TextView endTimeTv; // 会诊结束时间

    /**
     * Read from the fragment arguments; initViews reads it without a null check, so the fragment
     * must be created with a conModel argument.
     */
    @FragmentArg
    ConModel conModel;

    ConsDetailContract.Presenter mPresenter;


    /**
     * Runs each time the view is created, so the texts are applied again after the view is
     * rebuilt.
     */
    @AfterViews
    void initViews() {
        meetNameTv.setText(conModel.getConsultationname()); // 会诊名称
        hosName.setText(conModel.getHospitalname()); // 医院名称
        officeName.setText(conModel.getDeptname()); // 科室名称
        docName.setText(conModel.getDoctorname()); // 医生姓名
        docPhone.setText(conModel.getDoctortel()); // 电话号码
        docContent.setText(conModel.getDoctorintro()); // 简介
        meetDateTv.setText(conModel.getStarttime()); // 会诊开始时间
        meetContentTv.setText(conModel.getSummary()); // 病情摘要
        remarkContentTv.setText(conModel.getRemark()); // 备注信息
        endTimeTv.setText(conModel.getEndtime()); // 会诊结束时间
    }


    /**
     * setPresenter must run before the fragment resumes; ConsDetailActivity does this by
     * constructing ConsDetailPresenterImpl with the fragment, including after recreation.
     */
    @Override public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    /**
     * Called from the presenter's constructor, which links the two objects in both directions.
     */
    @Override public void setPresenter(ConsDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
