/*
 * Pairs the emergency detail presenter and view, which add nothing to their base types.
 */
package hczx.hospital.hcmt.app.view.emerdetail;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface EmerDetailContract {
    public interface Presenter extends BasePresenter{

    }
    public interface View extends BaseView<Presenter>{

    }
}
