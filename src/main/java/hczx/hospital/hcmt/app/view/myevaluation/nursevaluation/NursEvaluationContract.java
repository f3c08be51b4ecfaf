/*
 * Pairs the nurse evaluation screen with its presenter: the presenter supplies the list adapter
 * and loads evaluations for a kind string.
 */
package hczx.hospital.hcmt.app.view.myevaluation.nursevaluation;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MyEvaluationsModel;
import hczx.hospital.hcmt.app.view.adapter.MyEvalationAdapter;

/**
 * MVP-护士评价
 */

public interface NursEvaluationContract {
    interface View extends BaseView<Presenter> {
        /**
         * Called with the loaded model after the adapter has been refreshed.
         */
        void getFinish(MyEvaluationsModel model);
    }

    interface Presenter extends BasePresenter {
        MyEvalationAdapter getAdapter();
        void getMyEva(String kind);
    }
}
