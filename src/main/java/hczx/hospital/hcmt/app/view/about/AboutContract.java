/*
 * Pairs an empty view interface with an empty presenter interface for the about screen, each typed
 * against the other.
 */
package hczx.hospital.hcmt.app.view.about;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface AboutContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
