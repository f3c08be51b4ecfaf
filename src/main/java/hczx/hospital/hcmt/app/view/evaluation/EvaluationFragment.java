/*
 * Collects a star rating, a written evaluation and an anonymity checkbox for the doctor passed in
 * as an argument, and hands them to the presenter when commit is pressed. Listeners keep score and
 * real in step with the widgets. Commit is refused with a toast while the text is empty. The
 * presenter receives events only between resume and pause, and finish shows a success toast and
 * closes the host activity.
 */
package hczx.hospital.hcmt.app.view.evaluation;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_evaluation)
public class EvaluationFragment extends BaseFragment implements EvaluationContract.View {
    @FragmentArg
    @InstanceState
    DoctorModel doctorModel;

    @ViewById(R.id.ratingbar)
    RatingBar mRatingBar;
    @ViewById(R.id.et_evaluation)
    EditText et_evaluation;
    @ViewById(R.id.cb_anonymity)
    CheckBox anonymity;
    /**
     * Stays null until the rating bar reports a change, so a commit made without touching the
     * stars sends a null score.
     */
    private String score;
    /**
     * Starts as "1" before the checkbox is ever clicked; afterwards checked gives "1" and
     * unchecked gives "0".
     */
    private String real = "1";
    EvaluationContract.Presenter mPresenter;

    public static EvaluationFragment newInstance() {
        return EvaluationFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is sent as text, so three and a half stars becomes "3.5".
                score = String.valueOf(rating);
            }
        });
        anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anonymity.isChecked()) {
                    real = "1";
                } else {
                    real = "0";
                }
            }
        });
    }

    @Click(R.id.btn_commit)
    void commitClick() {
        // isEmpty only rejects a zero-length string, so text made only of spaces still passes.
        if (TextUtils.isEmpty(et_evaluation.getText().toString())){
            Toast.makeText(mActivity, getString(R.string.evalution), Toast.LENGTH_SHORT).show();
        }else {
            mPresenter.saveEval(doctorModel.getId(), score, et_evaluation.getText().toString(), real);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Event receiving is started before start(), and stopped in the same order on pause.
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
    public void setPresenter(EvaluationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finish() {
        Toast.makeText(getActivity(), getString(R.string.eval_success), Toast.LENGTH_SHORT).show();
        // Closes the host activity, which ends the screen after a successful save.
        mActivity.finish();
    }
}
