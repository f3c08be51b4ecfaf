/*
 * Declares the search-info view and presenter pair; both have only the members of their base
 * interfaces.
 */
package hczx.hospital.hcmt.app.view.searchinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface SearchInfoContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }
}
