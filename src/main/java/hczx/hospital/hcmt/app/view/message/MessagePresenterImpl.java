/*
 * Serves the message screen through a DoctorRepository. Each view request is passed to the
 * repository with this presenter as receiver, and results arrive at the methods marked
 * OnApiSuccess for the matching API event type. A loaded list is copied into a presenter-owned
 * list shown by the adapter and then handed to the view, while delete and save successes only
 * notify the view.
 */
package hczx.hospital.hcmt.app.view.message;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MessageModel;
import hczx.hospital.hcmt.app.data.models.MessagesModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMessageModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenterImpl extends BasePresenterClass implements MessageContract.Presenter {

    MessageContract.View mView;

    DoctorRepository mRepository;

    /**
     * One list instance, owned here and given to the adapter. Each load clears and refills it
     * rather than replacing it.
     */
    private List<MessageModel> mDataSource = new ArrayList<>();
    private MessageAdapter mMessageAdapter;

    MessagePresenterImpl(@NonNull MessageContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is looked up only on the first start. getMessage, deleteMessage and
        // saveMessage therefore need start to have run at least once.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public MessageAdapter getAdapter() {
        if (mMessageAdapter == null)
            mMessageAdapter = new MessageAdapter(mView.getContext());
        // The click listener is set again on every call, not only when the adapter is created.
        // Each listener forwards the tapped position to the view.
        mMessageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                mView.clickItem(position);
            }
        });
        return mMessageAdapter;
    }

    @Override
    public void getMessage(String msgFlg) {
        mRepository.getMessage(this, msgFlg);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MESSAGE)
    public void getSuccess(MessagesModel messagesModel) {
        mDataSource.clear();
        // A null msgs list leaves the adapter empty instead of failing.
        if (messagesModel.getMsgs() != null)
            mDataSource.addAll(messagesModel.getMsgs());
        // Needs getAdapter to have been called already, as the fragment does when its views are
        // set up; otherwise mMessageAdapter is still null.
        mMessageAdapter.setDataSource(mDataSource);
        mMessageAdapter.notifyDataSetChanged();
        // The view is notified last, so the adapter already shows the new rows when the fragment
        // stores the model.
        mView.getFinish(messagesModel);
    }

    @Override
    public void deleteMessage(String msgId) {
        mRepository.deleteMessage(this, new RequestMessageModel(msgId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_MESSAGE)
    public void deleteSuccess(Object object) {
        mView.deleteFinish();
    }

    @Override
    public void saveMessage(String msgId) {
        mRepository.saveMessage(this, new RequestMessageModel(msgId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_MESSAGE)
    public void saveSuccess(Object object) {
        mView.saveFinish();
    }
}
