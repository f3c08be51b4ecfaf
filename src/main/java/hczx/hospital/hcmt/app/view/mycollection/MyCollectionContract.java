/*
 * Pairs the collection presenter and view. The view asks the presenter for the adapter, a load or
 * a delete, and the presenter answers through getFinish, clickItem and deleteFinish.
 */
package hczx.hospital.hcmt.app.view.mycollection;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.view.adapter.TraceListAdapter;

public interface MyCollectionContract {
    interface Presenter extends BasePresenter {
        TraceListAdapter getAdapter();

        void deleteCollect(String colObjId, String colCls);

        void getMyCollect(String colCls);
    }

    interface View extends BaseView<Presenter> {
        void getFinish(CollectsModel data);

        void clickItem(int position);

        void deleteFinish();
    }
}
