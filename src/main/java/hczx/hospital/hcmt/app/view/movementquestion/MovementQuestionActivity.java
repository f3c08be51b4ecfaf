/*
 * Hosts the questionnaire screen: after views are bound it reuses or adds the question fragment
 * and links a presenter to it, and sends the back key to the fragment's exit confirmation dialog.
 */
package hczx.hospital.hcmt.app.view.movementquestion;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_moment_question)
public class MovementQuestionActivity extends BaseAppCompatActivity {
    MovementQuestionContract.Presenter mPresenter;
    MovementQuestionFragment fragment;

    @AfterViews
    void initViews() {
        fragment = (MovementQuestionFragment) getSupportFragmentManager().findFragmentById(R.id.move_ques_frame);
        if (fragment == null) {
            fragment = MovementQuestionFragment_.builder().build();
            loadRootFragment(R.id.move_ques_frame, fragment);
        }
        mPresenter = new MovementQuestionPresenterImpl(fragment);
    }

    @Override
    public void onBackPressedSupport() {
        fragment.showTimeOutDialog();
    }
}
