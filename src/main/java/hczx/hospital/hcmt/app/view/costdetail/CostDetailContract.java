/*
 * An empty view and presenter pair extending only the base contracts, tying CostDetailFragment to
 * CostDetailPresenterImpl.
 */
package hczx.hospital.hcmt.app.view.costdetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface CostDetailContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
