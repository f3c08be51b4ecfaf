/*
 * Pairs the detail screen's presenter and view types; neither adds methods to its base.
 */
package hczx.hospital.hcmt.app.view.frame;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface FrameContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
    }
}
