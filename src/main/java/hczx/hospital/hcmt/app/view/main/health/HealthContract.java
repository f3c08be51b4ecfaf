/*
 * Contract for the health-warning tab: the presenter renews the login from a user name and token,
 * and the view receives the resulting RefLoginModel.
 */
package hczx.hospital.hcmt.app.view.main.health;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;

/**  健康预警
 *
 */

public interface HealthContract {
    interface Presenter extends BasePresenter{
        void refreshLoing(String name, String access_Token);
    }
    interface View extends BaseView<Presenter>{
        void refreshHealthSuccess(RefLoginModel refLoginModel);
    }
}
