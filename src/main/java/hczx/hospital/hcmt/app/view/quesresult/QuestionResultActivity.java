/*
 * Hosts the question result screen. It passes the score it was started with to the result fragment
 * and attaches a presenter to that fragment.
 */
package hczx.hospital.hcmt.app.view.quesresult;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_ques_result)
public class QuestionResultActivity extends BaseAppCompatActivity {

    /**
     * Read from the launching intent and saved with instance state; if the intent leaves it out,
     * it keeps the int default 0.
     */
    @Extra
    @InstanceState
    int score;

    QuestionResultContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        QuestionResultFragment questionResultFragment =
                (QuestionResultFragment) getSupportFragmentManager().findFragmentById(R.id.result_frame);
        // A fragment restored after recreation keeps its own score argument, so a new one is built
        // only when none is found.
        if (questionResultFragment == null) {
            questionResultFragment = QuestionResultFragment_.builder().score(score).build();
            loadRootFragment(R.id.result_frame, questionResultFragment);
        }
        setupToolbarReturn(getString(R.string.nams_movement_title));
        mPresenter = new QuestionResultPresenterImpl(questionResultFragment);
    }
}
