/*
 * Pairs a view that can close itself with a presenter that submits a doctor's score, text and real
 * flag.
 */
package hczx.hospital.hcmt.app.view.evaluation;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface EvaluationContract {
    interface  View extends BaseView<Presenter>{
        void  finish();
    }
    interface Presenter extends BasePresenter{
        void  saveEval(String doctorId,String score,String content,String real);
    }
}
