/*
 * Pairs the rule view and presenter types; neither adds members beyond its base interface.
 */
package hczx.hospital.hcmt.app.view.rule;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface RuleContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter{

    }
}
