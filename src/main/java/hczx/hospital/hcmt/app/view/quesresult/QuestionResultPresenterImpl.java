/*
 * Presenter for the question result screen that only binds to its view: it rejects a null view and
 * registers itself with it through setPresenter.
 */
package hczx.hospital.hcmt.app.view.quesresult;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class QuestionResultPresenterImpl extends BasePresenterClass implements QuestionResultContract.Presenter {
    QuestionResultContract.View mView;

    QuestionResultPresenterImpl(@NonNull QuestionResultContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
