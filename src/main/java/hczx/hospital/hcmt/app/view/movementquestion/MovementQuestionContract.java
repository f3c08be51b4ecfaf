/*
 * Declares the questionnaire contract: the view can close itself, while the presenter holds the
 * pager, moves it to a given page and reports a final score.
 */
package hczx.hospital.hcmt.app.view.movementquestion;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.util.VoteSubmitViewPager;

public interface MovementQuestionContract {
    interface View extends BaseView<Presenter> {
        void finish();
    }
    interface Presenter extends BasePresenter {
        void viewPager(VoteSubmitViewPager viewPager);
        void uploadExamination(int score);
        void setCurrentView(int index);
    }
}
