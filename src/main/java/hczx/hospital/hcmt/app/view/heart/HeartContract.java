/*
 * Pairs the heart screen's view and presenter; neither interface adds anything beyond its base
 * type.
 */
package hczx.hospital.hcmt.app.view.heart;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface HeartContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
