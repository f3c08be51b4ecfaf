/*
 * Shows the clinic, patient details and a doctor list for one visit code. The presenter is handed
 * in through setPresenter before use. During view setup the fragment takes the list adapter from
 * the presenter. On each resume it subscribes to data events and asks the presenter to load, and
 * on pause it unsubscribes and stops it. Loaded data comes back through setViewData, which fills
 * the labels and keeps the model so a tapped doctor row can open the queue detail screen.
 */
package hczx.hospital.hcmt.app.view.signline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.util.Constants;
import hczx.hospital.hcmt.app.view.startlineinfo.StartLineInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_sign_line)
public class SignLineFragment extends BaseFragment implements SignLineContract.View{

    @ViewById(R.id.tv_info_clinic_number)
    TextView clinicNumberTv;
    @ViewById(R.id.tv_info_clinic)
    TextView clinicNameTv;
    @ViewById(R.id.tv_info_clinic_kind)
    TextView clinicKindTv;

    @ViewById(R.id.sign_line_name_tv)
    TextView hcmtNameTv;
    @ViewById(R.id.sign_line_age_tv)
    TextView hcmtAgeTv;
    @ViewById(R.id.sign_line_gender_tv)
    TextView hcmtSexTv;
    // RecyclerView
    @ViewById(R.id.sign_line_doctor_list_view)
    RecyclerView doctorListView;

    /**
     * Last QueueModel passed to setViewData; it stays null until the first load succeeds.
     */
    private QueueModel mQueueModel;

    /**
     * Supplied through the fragment arguments and kept in saved state; getMenCode reads the visit
     * code from it.
     */
    @FragmentArg
    @InstanceState
    TodayMenCodeModel mTodayMenCodeModel;

    private SignLineContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        doctorListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter returns the presenter's cached instance, so the list and the click listener
        // below act on the same adapter; mPresenter must already be set when this runs.
        doctorListView.setAdapter(mPresenter.getAdapter());

        // 点击医生条目，进入排队信息界面
        mPresenter.getAdapter().setOnItemClickListener((view, pos, data) -> {
            // The detail screen gets the tapped doctor, the last loaded queue and the original
            // visit record.
            StartLineInfoActivity_.intent(SignLineFragment.this)
                    .mDoctorQueueModel((DoctorQueueModel) data)
                    .mQueueModel(mQueueModel)
                    .mMenCodeModel(mTodayMenCodeModel)
                    .start();
        });
    }

    @Override
    public void setViewData(QueueModel queueModel) {
        mQueueModel = queueModel;

        clinicNumberTv.setText(queueModel.getMenCode());

        clinicNameTv.setText(queueModel.getOfficeName());
        // An exam class of "0" shows the common register label, and any other value shows the
        // expert label.
        clinicKindTv.setText(queueModel.getExamCls().equals("0") ? R.string.register_common : R.string.register_expert);
        // 性别
        String hcmtSexType = queueModel.getSex();
        // A null or empty sex code shows the unknown text. Any other code is mapped through
        // Constants.SexType to its label resource before being formatted into the gender line.
        if (TextUtils.isEmpty(hcmtSexType)) {
            hcmtSexType = getString(R.string.default_unknown_text);
        } else {
            hcmtSexType = getString(Constants.SexType.getTypeById(hcmtSexType).getNameRes());
        }
        hcmtSexTv.setText(getString(R.string.sign_line_gender_text, hcmtSexType));
        // 填充姓名
        hcmtNameTv.setText(getString(R.string.sign_line_name_text, queueModel.getName()));
        // Age falls back to the unknown text when null or empty, while the name is formatted as
        // given.
        String hcmtAge = queueModel.getAge();
        if (TextUtils.isEmpty(hcmtAge)) {
            hcmtAge = getString(R.string.default_unknown_text);
        }
        hcmtAgeTv.setText(getString(R.string.sign_line_age_text, hcmtAge));
    }

    @Override
    public String getMenCode() {
        // The visit code comes from the fragment argument, so the builder must have set
        // mTodayMenCodeModel.
        return mTodayMenCodeModel.getMenCode();
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are subscribed before the load is started, and onPause releases both, so results
        // are taken only while the fragment is resumed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(SignLineContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
