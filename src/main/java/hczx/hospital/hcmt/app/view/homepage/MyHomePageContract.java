/*
 * Declares the home-page view and presenter pair. The presenter loads the page and saves or
 * deletes a collect entry by dataType and pid. The view receives the loaded HomePageModel and the
 * save and delete completions.
 */
package hczx.hospital.hcmt.app.view.homepage;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.HomePageModel;

public interface MyHomePageContract {
    interface View extends BaseView<Presenter> {
        void homePageSuccess(HomePageModel homePageModel);

        void saveFinish();

        void deleteFinish();
    }

    interface Presenter extends BasePresenter {
        void getHomepage();

        void saveCollect(String dataType, String pid);

        void deleteCollect(String dataType, String pid);
    }
}
