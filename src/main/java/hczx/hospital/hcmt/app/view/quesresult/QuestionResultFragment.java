/*
 * Shows a text verdict for a questionnaire score and offers two ways out: answer again or confirm.
 * The text is chosen on each resume from the score argument. Each button starts a new screen and
 * finishes mActivity, so the result screen does not stay behind it.
 */
package hczx.hospital.hcmt.app.view.quesresult;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.movement.MovementActivity_;
import hczx.hospital.hcmt.app.view.movementquestion.MovementQuestionActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ques_result)
public class QuestionResultFragment extends BaseFragment implements QuestionResultContract.View {

    @FragmentArg
    int score;

    QuestionResultContract.Presenter mPresenter;

    @ViewById(R.id.movement_result_content)
    TextView mResult;

    @AfterViews
    void initViews() {

    }

    @Click(R.id.movement_result_again)
    void mReClick() {
        MovementQuestionActivity_.intent(this).start();
        mActivity.finish();
    }

    @Click(R.id.movement_result_sure)
    void mSureClick() {
        MovementActivity_.intent(this).start();
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(QuestionResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void getData() {
        // The bands 0–3, 4–6 and 7–8 each pick a string; for example, 5 picks result2. A score
        // outside 0–8 matches no band and leaves the text as the layout set it.
        if (score>=0 && score<=3) {
            mResult.setText(getString(R.string.result1));
        } else if (score>=4 && score<=6) {
            mResult.setText(getString(R.string.result2));
        } else if (score>=7 && score<=8) {
            mResult.setText(getString(R.string.result3));
        }
    }

}
