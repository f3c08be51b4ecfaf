/*
 * Pairs the health-tools view and presenter types; both rely entirely on their base interfaces.
 */
package hczx.hospital.hcmt.app.view.tool;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface HealthToolContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
