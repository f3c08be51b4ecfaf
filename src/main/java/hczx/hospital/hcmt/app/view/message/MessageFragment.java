/*
 * Lists messages for the msgFlg category in a RecyclerView whose adapter comes from the presenter.
 * On each resume it starts the presenter, subscribes to data events and requests the list. The
 * presenter's getFinish callback then stores the loaded MessagesModel, which the tap and
 * long-press handlers index by row position. A long press asks for confirmation and deletes that
 * message, after which the list is requested again. A tap opens the message in WebActivity.
 */
package hczx.hospital.hcmt.app.view.message;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MessagesModel;
import hczx.hospital.hcmt.app.view.adapter.MessageAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_message)
public class MessageFragment extends BaseFragment implements MessageContract.View {

    @FragmentArg
    String msgFlg;

    @ViewById(R.id.rv_news)
    RecyclerView rvNews;

    MessageContract.Presenter mPresenter;
    /**
     * Latest result handed over by getFinish. Click and delete handlers read rows from its msgs
     * list by adapter position, which lines up because the presenter fills the adapter from that
     * same list in the same order.
     */
    MessagesModel messagesModel;

    /**
     * Builds a fragment without a msgFlg argument; MessageActivity instead uses the builder with
     * msgFlg set.
     */
    public static MessageFragment newInstance() {
        return MessageFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter creates the adapter on its first call and returns the same one afterwards, so
        // the long-click listener below is set on the adapter shown here.
        rvNews.setAdapter(mPresenter.getAdapter());
        mPresenter.getAdapter().setOnItemLongClickListener(new MessageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(getString(R.string.line_list_remove));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the id is sent to the presenter. The row is not removed locally;
                        // the list refreshes through deleteFinish once the delete request
                        // succeeds.
                        mPresenter.deleteMessage(messagesModel.getMsgs().get(position).getId());
                    }
                });

                builder.setNegativeButton(getString(R.string.negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must run before getMessage because start creates the repository that getMessage
        // uses. The list is fetched again on every resume, including on return from WebActivity.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getMessage(msgFlg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop and stopReceiveDataEvent undo the two start calls made in onResume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void clickItem(int position) {
        // an unread message is marked as read before it is opened
        if (messagesModel.getMsgs().get(position).getReadCls().equals("0")) {
            // The save request is fired without waiting for its result, and the web page opens
            // straight away.
            mPresenter.saveMessage(messagesModel.getMsgs().get(position).getId());
            startActivity(WebActivity.createIntent(getContext(),
                    messagesModel.getMsgs().get(position).getDtlUrl(),
                    messagesModel.getMsgs().get(position).getSubject(),
                    "98",
                    messagesModel.getMsgs().get(position).getId(),
                    messagesModel.getMsgs().get(position).getSubject(),
                    messagesModel.getMsgs().get(position).getAbs(),
                    messagesModel.getMsgs().get(position).getImgUrl(),
                    messagesModel.getMsgs().get(position).getViewCnt(),
                    null));
        } else {
            // An already read message opens with the same arguments but sends no save request.
            startActivity(WebActivity.createIntent(getContext(),
                    messagesModel.getMsgs().get(position).getDtlUrl(),
                    messagesModel.getMsgs().get(position).getSubject(),
                    "98",
                    messagesModel.getMsgs().get(position).getId(),
                    messagesModel.getMsgs().get(position).getSubject(),
                    messagesModel.getMsgs().get(position).getAbs(),
                    messagesModel.getMsgs().get(position).getImgUrl(),
                    messagesModel.getMsgs().get(position).getViewCnt(),
                    null));
        }
    }

    @Override
    public void getFinish(MessagesModel messagesModel) {
        // Only stores the model; the presenter has already given the rows to the adapter before
        // calling this.
        this.messagesModel = messagesModel;
    }

    @Override
    public void deleteFinish() {
        Toast.makeText(getActivity(), getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Reloads the same category, so the removed message disappears from both the adapter and
        // messagesModel.
        mPresenter.getMessage(msgFlg);
    }

    @Override
    public void saveFinish() {}
}
