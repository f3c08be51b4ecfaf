/*
 * Pairs an empty map view contract with its presenter on the shared base view and presenter types.
 */
package hczx.hospital.hcmt.app.view.map;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface MapContract {
    interface View extends BaseView<Presenter>{

    }
    interface Presenter extends BasePresenter{

    }
}
