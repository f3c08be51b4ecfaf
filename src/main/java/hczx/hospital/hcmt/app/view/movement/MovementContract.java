/*
 * Declares the movement screen's view and presenter roles, which add nothing to their base types.
 */
package hczx.hospital.hcmt.app.view.movement;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface MovementContract {
    interface View extends BaseView<Presenter> {

    }
    interface Presenter extends BasePresenter {
    }
}
