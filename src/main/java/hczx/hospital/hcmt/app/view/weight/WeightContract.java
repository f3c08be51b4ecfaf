/*
 * Pairs the weight screen's view and presenter types; neither adds members beyond the base view
 * and presenter interfaces.
 */
package hczx.hospital.hcmt.app.view.weight;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface WeightContract {
    /*
    View接口
     */
    interface View extends BaseView<Presenter> {

    }

    /*
    Presenter接口
     */
    interface Presenter extends BasePresenter {

    }

}
