/*
 * Pairs the education detail presenter and view, which add nothing to their base types.
 */
package hczx.hospital.hcmt.app.view.edudetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface EduDetailContract {
    public interface Presenter extends BasePresenter{

    }

    public interface View extends BaseView<Presenter>{

    }
}
