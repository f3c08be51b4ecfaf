/*
 * Pairs the payment detail presenter and view, neither adding methods beyond the base contracts.
 */
package hczx.hospital.hcmt.app.view.listdetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface ListDetailContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
