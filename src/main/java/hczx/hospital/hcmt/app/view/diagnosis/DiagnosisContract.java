/*
 * Declares the presenter and view roles for the diagnosis detail screen, with nothing beyond their
 * base interfaces.
 */
package hczx.hospital.hcmt.app.view.diagnosis;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface DiagnosisContract {
    interface Presenter extends BasePresenter {
    }
    interface  View extends BaseView<Presenter> {

    }
}
