/*
 * Pairs the detail fragment with its presenter; neither side adds methods beyond the base view and
 * presenter contracts.
 */
package hczx.hospital.hcmt.app.view.registercord;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface RegisteRecordContract {
    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
