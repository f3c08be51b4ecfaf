package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.view.View;

import hczx.hospital.hcmt.app.data.models.AnSwerInfo;
import hczx.hospital.hcmt.app.view.movementquestion.MovementQuestionContract;

import java.util.List;

/**
 * One yes/no question per page, as ExaminationSubmitAdapter; the pages are turned and the number of "yes" (option A)
 * answers is handed on as the score by the presenter.
 */
public class MovementQuestAdapter extends ExaminationSubmitAdapter {
    private MovementQuestionContract.Presenter mPresenter;

    public MovementQuestAdapter(Context context, MovementQuestionContract.Presenter presenter, List<View> viewItems,
            List<AnSwerInfo> dataItems, String imgServerUrl) {
        super(viewItems, dataItems);
        mPresenter = presenter;
    }

    @Override
    protected void showPage(int position) {
        mPresenter.setCurrentView(position);
    }

    @Override
    protected void submit(int positive) {
        mPresenter.uploadExamination(positive);
    }
}
