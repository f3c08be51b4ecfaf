/*
 * Defines the message screen's view and presenter. The presenter loads, deletes and saves messages
 * by id and supplies the list adapter, and each finished request is reported back through the
 * view's matching callback.
 */
package hczx.hospital.hcmt.app.view.message;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MessagesModel;
import hczx.hospital.hcmt.app.view.adapter.MessageAdapter;

public interface MessageContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called from the adapter's item click listener with the tapped row's index.
         */
        void clickItem(int position);

        void getFinish(MessagesModel messagesModel);

        void deleteFinish();

        void saveFinish();
    }

    interface Presenter extends BasePresenter {

        MessageAdapter getAdapter();

        void getMessage(String msgFlg);

        void deleteMessage(String id);

        void saveMessage(String id);
    }
}
