/*
 * Declares the two sides of the registration detail screen. The view only sets texts, reports
 * results and closes itself. The presenter owns the registration model and the list adapter, and
 * it performs the refresh and the cancellation.
 */
package hczx.hospital.hcmt.app.view.registrationinfo;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.view.adapter.RegistrationInfoAdapter;

/**
 * Description: 登记信息页的契约模式的接口
 *
 */

public interface RegistrationInfoContract {
	interface View extends BaseView<Presenter> {

		/**
		 * Takes a string resource id, not a literal text.
		 */
		void setTypeText(int s);
		void setTextForRegistrationFee(String fee);

		void setTextTime(String s);
		void setTextPayTime(String paytime);
		/**
		 * Called after a refetch has replaced the presenter's model.
		 */
		void onGetSingleInfoSuccess(MyRegistersModel model);
		/**
		 * Supplies the pay id that the presenter sends when cancelling.
		 */
		String getPayId();

		void finishPage();

        void onRequestFail();
    }

	interface Presenter extends BasePresenter {
		RegistrationInfoAdapter getAdapter();

        void initData();

		void cancelRegistration();

		MyRegisterModel getRegisterModel();
	}

}
