/*
 * Pairs the consultation detail view and presenter interfaces; neither adds members beyond its
 * base contract.
 */
package hczx.hospital.hcmt.app.view.consdetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface ConsDetailContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter{
    }
}
