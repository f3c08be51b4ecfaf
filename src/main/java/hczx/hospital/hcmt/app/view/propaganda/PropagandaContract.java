/*
 * Pairs the propaganda view with its presenter; neither side adds methods beyond its base
 * interface.
 */
package hczx.hospital.hcmt.app.view.propaganda;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface PropagandaContract {
    interface View extends BaseView<Presenter> {
    }


    interface Presenter extends BasePresenter {

    }

}
