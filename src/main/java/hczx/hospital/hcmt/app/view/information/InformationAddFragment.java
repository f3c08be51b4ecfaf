/*
 * Form for entering or editing a member's name, sex, birthday, ID number and health card number.
 * Values live in @InstanceState fields: initViews seeds them from the MemberInfoModel argument and
 * fills defaults, onResume copies them into the widgets and starts the presenter, and onPause
 * reads the text fields back before stopping it, so edits survive pause and recreation. Sex and
 * birthday are changed through dialogs that update the state fields directly. Save sends all
 * values to the presenter, which can call finishView to close the host activity.
 */
package hczx.hospital.hcmt.app.view.information;

import android.app.DatePickerDialog;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MedClesModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.Constants;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_informationadd)
public class InformationAddFragment
        extends BaseFragment
        implements
        InformationAddContract.View,
        DatePickerDialog.OnDateSetListener {
    /**
     * Assigned through setPresenter; onResume and onPause call it.
     */
    private InformationAddContract.Presenter mPresenter;
    @InstanceState
    String mRealName;
    @ViewById(R.id.edittext_real_name)
    EditText mEdtRealName;


    @InstanceState
    Constants.SexType mSexType;
    @ViewById(R.id.textview_sex)
    TextView mTvSex;

    @InstanceState
    Calendar mBirthday;
    @ViewById(R.id.tv_date_birth)
    TextView mTvBirthday;

    @ViewById(R.id.infor_idNum)
    EditText mIdNum;
    @InstanceState
    String mIdCordNo;

    @ViewById(R.id.button_save)
    Button btn_save;

    @FragmentArg
    MemberInfoModel memberInfoModel;

    @ViewById(R.id.information_healthCard)
    EditText healthCard;

    @InstanceState
    String heaCardNo;

    /**
     * Text values are read straight from the widgets, while sex and birthday come from the state
     * fields, sent as the sex id and a yyyyMMdd string.
     */
    @Click(R.id.button_save)
    void btnSave() {
        mPresenter.putMemberInfo(mEdtRealName.getText().toString(),
                mSexType.getSexId(),
                CalendarUtils.toyyyyMMddString(mBirthday),
                mIdNum.getText().toString(),
                healthCard.getText().toString()
        );

    }


    @Click(R.id.tv_date_birth)
    void changeBirthday() {
        // The dialog opens on the current mBirthday; Calendar.MONTH is zero-based, which is the
        // form DatePickerDialog takes.
        DatePickerDialog dpd = new DatePickerDialog(
                getActivity(),
                this,
                mBirthday.get(Calendar.YEAR),
                mBirthday.get(Calendar.MONTH),
                mBirthday.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show();
    }

    @Click(R.id.textview_sex)
    void changeSex() {
        // The current mSexType's index preselects an item; choosing index i maps back through
        // getTypeByIndex, updates the label and closes the dialog.
        String[] items = Constants.SexType.getTitleList(mActivity).toArray(new String[0]);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.dialog_title))
                .setSingleChoiceItems(items, mSexType.getIndex(), (dialogInterface, i) -> {
                    mSexType = Constants.SexType.getTypeByIndex(i);
                    mTvSex.setText(mSexType.getNameRes());
                    dialogInterface.dismiss();
                })
                .create();
        dialog.show();
    }
    @AfterViews
    void initViews() {
        // When a model was passed, its values replace the state fields each time the view is
        // created.
        if (memberInfoModel != null) {
            mRealName = memberInfoModel.getName();
            mBirthday = CalendarUtils.yyyyMMddToCalendar(memberInfoModel.getBirthday());
            mSexType = Constants.SexType.getTypeById(memberInfoModel.getSex());
            mIdCordNo = memberInfoModel.getIdCardNo();
            heaCardNo = memberInfoModel.getHeaCardNo();

        }
        // After these checks both mBirthday and mSexType are non-null: today for the birthday,
        // SEX_TYPE_DEFAULT for sex.
        if (mBirthday == null) {
            mBirthday = Calendar.getInstance();
        }
        if (mSexType == null) {
            mSexType = Constants.SEX_TYPE_DEFAULT;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Event reception starts before start(), and onPause stops both in the same order.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // Widgets are filled from state here rather than in initViews, so values captured in
        // onPause are shown again on return.
        mEdtRealName.setText(mRealName);
        mTvBirthday.setText(CalendarUtils.toBirthdayString(mActivity, mBirthday));
        mTvSex.setText((mSexType.getNameRes()));
        mIdNum.setText(mIdCordNo);
        healthCard.setText(heaCardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the three text fields are copied back; sex and birthday are already held in state
        // by their dialogs.
        mRealName = mEdtRealName.getText().toString();
        mIdCordNo = mIdNum.getText().toString();
        heaCardNo = healthCard.getText().toString();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(InformationAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 to the zero-based DatePicker month, e.g. March arrives as 2 and is passed as 3.
        mBirthday = CalendarUtils.createNewCalendar(year, monthOfYear + 1, dayOfMonth);
        mTvBirthday.setText(CalendarUtils.toBirthdayString(mActivity, mBirthday));
    }

    /**
     * Left empty, so MedClesModel results have no effect on this form.
     */
    @Override
    public void getFinish(MedClesModel medClesModel) {

    }

    @Override
    public void finishView() {

        // Finishes the host activity, not just this fragment.
        mActivity.finish();
    }
}
