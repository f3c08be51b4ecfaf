/*
 * Chat screen that serves as the view for a chat presenter. It shows messages in a ListView
 * through ChatMsgAdapter, passes typed text, send and back taps to the presenter, and gives the
 * presenter setters for the list, the titles and the input state. setPresenter must run before
 * onCreateView, because creation calls presenter.start and presenter.getChatMsgs. New messages are
 * appended to the adapter, and the list scrolls to the bottom only when forced or when the user
 * was already at the end. Scrolling goes through a Handler that holds the fragment weakly, so a
 * pending scroll does not keep it alive. The fragment also builds each list row as the adapter's
 * LayoutView.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ChatMsgAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChatFragment extends BaseFragment implements View.OnClickListener, CustomAdapter.LayoutView,
        IChatFragmentContract.IChatView {
    private IChatFragmentContract.IChatPresenter presenter;

    ImageView sendMsgImageButton;
    ImageView backImageView;
    EditText msgEditText;
    TextView titleTextView;
    ListView msgListView;

    private static final String TAG = "ChatFragment";

    private ChatMsgAdapter chatMsgAdapter;
    private MsgHandler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "chatFragment onCreateView called");
        // The widgets are found right after this, instead of in initViews, so they exist before
        // presenter.start.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        sendMsgImageButton = (ImageView) view.findViewById(R.id.send_msg_imagebutton);
        msgEditText = (EditText) view.findViewById(R.id.msg_edittext);
        msgListView = (ListView) view.findViewById(R.id.msg_listview);
        backImageView = (ImageView) view.findViewById(R.id.back_imageview);
        titleTextView = (TextView) view.findViewById(R.id.tv_title_textview);
        // start runs after the widgets are bound but before initValues creates the adapter and the
        // handler.
        presenter.start();
        initViews(view);
        initValues();
        initListeners();
        LogUtil.i(TAG, "return the view");
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_chat, null);
    }

    @Override
    protected void initViews(View view) {
        // Only sets the title text; the widgets were bound in onCreateView.
        titleTextView.setText(R.string.top_title_chat);
    }

    @Override
    protected void initValues() {
        configMsgListView();
        // Created after configMsgListView, so setMsgListToBottom can be used only once both exist.
        handler = new MsgHandler(this);
    }

    @Override
    protected void initListeners() {
        sendMsgImageButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        msgEditText.addTextChangedListener(new MsgTextWatcher());
        msgListView.setOnScrollListener(new MsgListViewScrollListener());
        msgListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏键盘
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The keyboard is hidden on finger up, and returning false leaves scrolling
                    // and other touch handling to the list.
                    SystemUtils.hideSoftInput(getContext(), v);
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.onChatViewVisible();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_msg_imagebutton) {
            // Sends the current text with a fixed 0L first argument; clearing the input is left to
            // the presenter, through setInputText.
            presenter.onSendMsg(0L, msgEditText.getText().toString());
        } else if (id == R.id.back_imageview) {
            presenter.onBack();
        }
    }

    @Override
    public void setPresenter(IChatFragmentContract.IChatPresenter iChatPresenter) {
        presenter = iChatPresenter;
    }

    @Override
    public boolean isActive() {
        // Tied to Fragment.isVisible, so it is false while the fragment is hidden, not added or
        // has no attached view.
        return isVisible();
    }

    @Override
    public void showMsgToList(boolean forceToMsgListEnd, DetailMsg msg) {
        // Single messages pass a null list, so refreshMsgListView takes its addData branch.
        refreshMsgListView(forceToMsgListEnd, msg, null);
    }

    @Override
    public void showMsgsToList(List<DetailMsg> msgs) {
        // Bulk loads never force a scroll; the list moves to the bottom only if the user was
        // already at the end.
        refreshMsgListView(false, null, msgs);
    }

    @Override
    public String getSendMsgTitle(boolean isToAllUsers, String nickName, String sendTime) {
        // For all users the title is the chat_rescve_all text followed by sendTime. Otherwise it
        // is chat_rescve_yu, nickName, chat_rescve_shuo and sendTime, in that order.
        return isToAllUsers ? (getString(R.string.chat_rescve_all) + sendTime) : (getString(R.string.chat_rescve_yu) +
                nickName + getString(R.string.chat_rescve_shuo) + sendTime);
    }

    @Override
    public String getRevMsgTitle(boolean isToAllUsers, String nickName, String sendTime) {
        // The sender's nickName comes first, then the all-users or to-you text, then sendTime.
        return isToAllUsers ? nickName + getString(R.string.chat_sendto_all) + sendTime : nickName + getString(R.string
                .chat_sendto_you) + sendTime;
    }

    @Override
    public void setInputText(String msg) {
        // setText fires MsgTextWatcher, so presenter.onInputMsg receives the text set here as
        // well.
        msgEditText.setText(msg);
    }

    @Override
    public void setSendMsgButtonState(boolean isEnable) {
        sendMsgImageButton.setEnabled(isEnable);
    }

    @Override
    public void setInputTextViewState(boolean isChatEnable) {
        if (isChatEnable) {
            msgEditText.setHint("");
            msgEditText.setEnabled(true);
        } else {
            // Clearing the text fires afterTextChanged, so the presenter gets onInputMsg("")
            // before the field is disabled.
            msgEditText.setText("");
            msgEditText.setHint(R.string.chat_all_forbid);
            msgEditText.setEnabled(false);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity()
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window supplies a valid token; the list is used for that.
            imm.hideSoftInputFromWindow(msgListView.getWindowToken(), 0);
        }
    }

    @Override
    public void setMsgListToBottom() {
        // Removing a pending scroll first turns a burst of requests into one scroll to the last
        // item.
        handler.removeMessages(MsgHandler.SCROLL_MSG_LIST_BOTTOM);
        handler.sendEmptyMessage(MsgHandler.SCROLL_MSG_LIST_BOTTOM);
    }

    @Override
    public String getInputText() {
        return msgEditText.getText().toString();
    }

    @Override
    public void showNetworkDisableToast() {
        ToastUtils.shortToast(R.string.nonet_title);
    }

    @Override
    public View setView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the view tag. The title and content views are looked
        // up again on every bind, so the holder always points into the current convertView.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = loadMsgListItemView(position);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            convertView.setEnabled(false);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.msgTitle = (TextView) convertView.findViewById(R.id.tv_chatobj);
        holder.msgContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
        DetailMsg msg = chatMsgAdapter.getItem(position);
        holder.msgTitle.setText(msg.msgTitle);
        holder.msgContent.setText(msg.msgContent);
        return convertView;
    }

    private View loadMsgListItemView(int position) {
        View convertView;
        // 类型0为收到的消息,显示在左侧
        if (chatMsgAdapter.getItemViewType(position) == 0) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.chatting_item_msg_text_left, null);
        } else {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.chatting_item_msg_text_right, null);
        }
        return convertView;
    }

    private void configMsgListView() {
        chatMsgAdapter = new ChatMsgAdapter(presenter.getChatMsgs());
        chatMsgAdapter.setLayoutView(this);
        msgListView.setAdapter(chatMsgAdapter);
        // Jumps to the last row; with 5 messages the selection is position 4.
        msgListView.setSelection(msgListView.getCount() - 1);
    }

    private void refreshMsgListView(boolean forceToListEnd, DetailMsg msg, List<DetailMsg> msgs) {
        // The end check must be taken before items are added. If the last visible position is 9
        // with 10 rows, the user counts as at the end; after one more message the count is 11, and
        // the same check would say no.
        boolean reachedListViewEnd = isReachedListEnd();
        if (msgs == null) {
            chatMsgAdapter.addData(msg);
        } else {
            chatMsgAdapter.addDatas(msgs);
        }
        chatMsgAdapter.notifyDataSetChanged();
        setListPosition(forceToListEnd, reachedListViewEnd);
    }

    private boolean isReachedListEnd() {
        // The last visible position is zero-based and the count is not, hence the +1: position 9
        // of 10 rows is the end.
        boolean reachedEnd = (msgListView.getLastVisiblePosition() + 1) == msgListView.getCount();
        LogUtil.i(TAG, "msgListView.getLastVisiblePosition = " + msgListView.getLastVisiblePosition());
        LogUtil.i(TAG, "msgListView.getCount = " + msgListView.getCount());
        return reachedEnd;
    }

    private void setListPosition(boolean forceToListEnd, boolean reachedListViewEnd) {
        // Either a forced request or a user already at the bottom triggers the scroll.
        if (forceToListEnd || reachedListViewEnd) {
            setMsgListToBottom();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static class ViewHolder {
        TextView msgTitle;
        TextView msgContent;

        /**
         * The view argument is ignored; both fields are filled in setView.
         */
        ViewHolder(View view) {}
    }

    static class MsgHandler extends Handler {
        static final int SCROLL_MSG_LIST_BOTTOM = 1;
        /**
         * Held weakly, so a queued scroll message does not keep a destroyed fragment in memory.
         */
        private WeakReference<ChatFragment> chatFragment;

        private MsgHandler(ChatFragment fragment) {
            this.chatFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_MSG_LIST_BOTTOM:
                    handleScrollMsgListToBottomEvent();
                    break;
            }
        }

        private void handleScrollMsgListToBottomEvent() {
            ChatFragment tempFragment = chatFragment.get();
            // The scroll is skipped once the fragment has been collected, or while it is hidden or
            // detached.
            if (tempFragment != null && tempFragment.isVisible()) {
                // The target comes from the adapter's count rather than the ListView's, so it
                // matches the data just added.
                tempFragment.msgListView.setSelection(tempFragment.chatMsgAdapter.getCount() - 1);
            }
        }
    }

    private class MsgTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.i(TAG, "beforeTextChanged S = " + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.i(TAG, "onTextChanged S = " + s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i(TAG, "afterTextChanged S = " + s.toString());
            // Every change, including setInputText and the clear in setInputTextViewState, sends
            // the full current text to the presenter.
            presenter.onInputMsg(s.toString());
        }
    }

    /**
     * listview滚动监听器
     */
    private class MsgListViewScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Reports true while the user drags or flings and false once the list is idle again.
            presenter.onMsgListScroll(scrollState != SCROLL_STATE_IDLE);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }
}
