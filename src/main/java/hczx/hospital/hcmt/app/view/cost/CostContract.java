/*
 * An empty view and presenter pair that only inherits the base contracts, linking CostFragment and
 * CostPresenterImpl.
 */
package hczx.hospital.hcmt.app.view.cost;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface CostContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
