/*
 * Pairs an empty view role and presenter role for the single operation record screen.
 */
package hczx.hospital.hcmt.app.view.operation;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface OperationContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
