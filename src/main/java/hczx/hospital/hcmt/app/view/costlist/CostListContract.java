/*
 * The contract for the cost list screen. The presenter fetches cost info by exn and pr and
 * supplies the list adapter. The view receives the loaded model through getFinish and opens an
 * entry through clickItem.
 */
package hczx.hospital.hcmt.app.view.costlist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.view.adapter.CostListAdapter;

public interface CostListContract {

    interface View extends BaseView<Presenter> {

        void getFinish(CostsModel data);

        void clickItem(int position);
    }

    interface Presenter extends BasePresenter {

        CostListAdapter getAdapter();

        void getCostInfo(String exn, String pr);

    }
}
