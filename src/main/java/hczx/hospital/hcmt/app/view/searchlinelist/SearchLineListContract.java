/*
 * Defines the queue search screen: the presenter searches by keyword, removes a queue by list
 * position and owns the list adapter, and it reports back to the view through getSearch and
 * removeSuccess.
 */
package hczx.hospital.hcmt.app.view.searchlinelist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MyQueuesModel;
import hczx.hospital.hcmt.app.view.adapter.SearchLineListAdapter;

public interface SearchLineListContract {
    interface View extends BaseView<Presenter> {
        void removeSuccess();

        void getSearch(MyQueuesModel myQueuesModel);
    }

    interface Presenter extends BasePresenter{

        SearchLineListAdapter getAdapter();

        void queueRemove(int position);

        void startSearch(String keyWord);
    }
}
