/*
 * Displays a member's name, birthday, sex, ID card number and health card number. The presenter is
 * injected through setPresenter. Each resume turns on event receiving and calls start(), which
 * issues the fetch, and each pause turns both off again. finishView is the callback that fills the
 * text views from the returned model.
 */
package hczx.hospital.hcmt.app.view.myinformation;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.Constants;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 我的信息
 */
@EFragment(R.layout.fragment_my_information)
public class MyInformationFragment extends BaseFragment implements MyInformationContract.View {

    private MyInformationContract.Presenter mPresenter;
    @ViewById(R.id.my_information_tv_real_name)
    TextView tv_realName;
    @ViewById(R.id.my_information_tv_date_birth)
    TextView tv_dateBirth;
    @ViewById(R.id.my_information_tv_sex)
    TextView tv_sex;
    @ViewById(R.id.my_infor_idNum)
    TextView tv_idNum;
    @ViewById(R.id.my_information_healthCard)
    TextView tv_healthCard;

    @InstanceState
    Calendar mSelectedDate;

    @AfterViews
    void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receiving is switched on before start(), which is where the presenter sends the
        // member-info request.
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
    public void setPresenter(MyInformationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView(MemberInfoModel model) {
        tv_realName.setText(model.getName());

        // The birthday arrives in the form CalendarUtils.yyyyMMddToCalendar expects, is turned
        // into a Calendar, and is then formatted with the activity as context.
        Calendar cal = CalendarUtils.yyyyMMddToCalendar(model.getBirthday());
        String birthday = CalendarUtils.toBirthdayString(mActivity, cal);
        tv_dateBirth.setText(birthday);

        // The sex id is mapped through Constants.SexType to a string resource id, and setText with
        // an int resolves that resource.
        tv_sex.setText(Constants.SexType.getTypeById(model.getSex()).getNameRes());
        tv_idNum.setText(model.getIdCardNo());
        tv_healthCard.setText(model.getHeaCardNo());
    }

}
