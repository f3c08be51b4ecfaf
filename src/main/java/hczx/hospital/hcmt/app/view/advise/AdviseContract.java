/*
 * Pairs a feedback presenter, which submits text with an app version, with a view that closes the
 * screen once the submission succeeds.
 */
package hczx.hospital.hcmt.app.view.advise;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

/**
 * @Description:意见反馈
 */
public interface AdviseContract {
    interface Presenter extends BasePresenter {
        /**
         * 提交意见反馈
         */
        void saveAdvise(String advice, String appversion);
    }

    interface View extends BaseView<Presenter> {
        void finish();
    }
}
