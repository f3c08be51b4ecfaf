/*
 * Drives the questionnaire: it binds itself to the view, keeps the pager the view passes in so
 * pages can be switched by index, and on submission opens the result screen with the score and
 * closes the questionnaire.
 */
package hczx.hospital.hcmt.app.view.movementquestion;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.util.VoteSubmitViewPager;
import hczx.hospital.hcmt.app.view.quesresult.QuestionResultActivity_;

public class MovementQuestionPresenterImpl extends BasePresenterClass implements MovementQuestionContract.Presenter {
    MovementQuestionContract.View mView;
    VoteSubmitViewPager viewPager;

    MovementQuestionPresenterImpl(@NonNull MovementQuestionContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void viewPager(VoteSubmitViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void setCurrentView(int index) {
        // viewPager stays null until viewPager() has been called, which the fragment does on each
        // resume.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void uploadExamination(int score) {
        QuestionResultActivity_.intent(mView.getContext()).score(score).start();
        mView.finish();
    }
}
