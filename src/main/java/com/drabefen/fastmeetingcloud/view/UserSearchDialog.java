/*
 * A full-screen dialog for searching users, which does no searching itself. Tapping the search
 * icon hides the keyboard and passes the typed text to the listener set with
 * setSearchClickListener. The caller then pushes results back through refreshSearchUserList, or
 * calls showMatchEmptyToast when nothing matched. Taps on result rows go to the listener set with
 * setSearchUserItemClickListener. The keyboard is raised 200 ms after show and hidden again on
 * dismiss.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.user.BaseUser;

import java.util.ArrayList;

/**
 * 类名称：UserSearchDialog<br>
 * 类描述：搜索用户对话框<br>
 */
public class UserSearchDialog extends FullScreenWithStateBarDialog
        implements View.OnClickListener {
    EditText mSearchKeyWord;
    ImageView backIv, mSearchIv;
    ListView mListView;
    private UserListAdapter mSearchedAdapter;
    private ISearchClickListener iSearchClickListener;

    public UserSearchDialog(Context context) {
        super(context, R.style.dialog_global_full_screen_color_accent_white_style);
        // The layout must be set before initViews, because initViews looks up its views by id.
        setContentView(R.layout.dialog_user_search);

        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        backIv = (ImageView) findViewById(R.id.back_imageview);
        mSearchKeyWord = (EditText) findViewById(R.id.search_keyword_edittext);
        mSearchIv = (ImageView) findViewById(R.id.right_one_imageview);
        mListView = (ListView) findViewById(R.id.attend_listview);

        // The adapter starts empty; rows appear only after refreshSearchUserList is called.
        mSearchedAdapter = new UserListAdapter(getContext(), new ArrayList<>());
        mListView.setAdapter(mSearchedAdapter);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        mSearchIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_imageview) {
            // 返回，关闭对话框
            dismiss();

        } else if (id == R.id.right_one_imageview) {
            // 搜索用户
            SystemUtils.hideSoftInput(getContext(), mSearchIv);

            // With no listener set, a search tap only hides the keyboard. The keyword is passed as
            // typed, so it can be an empty string.
            if (iSearchClickListener != null) {
                iSearchClickListener.onSearchClick(mSearchKeyWord.getText().toString());
            }
        }
    }

    @Override
    public void show() {
        super.show();
        delayShowSoftInputAfterShow();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, so it does not stay on screen after
        // the dialog closes.
        SystemUtils.hideSoftInput(getContext(), mSearchKeyWord);
        super.dismiss();
    }

    /**
     * 设置搜索出来的用户item点击事件监听器
     *
     * @param itemClickListener 监听器
     */
    public void setSearchUserItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // This sets the item listener on the ListView itself, so it can be called at any time
        // after construction.
        mListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 设置搜索按钮监听事件
     *
     * @param searchClickListener 监听器
     */
    public void setSearchClickListener(ISearchClickListener searchClickListener) {
        this.iSearchClickListener = searchClickListener;
    }

    /**
     * 刷新搜索用户列表数据
     *
     * @param searchedUser 符合搜索要求的数据
     */
    public void refreshSearchUserList(ArrayList<BaseUser> searchedUser) {
        // Replaces the adapter's rows with the given list and refreshes the view; an empty list
        // clears the results.
        mSearchedAdapter.updateDataAndNotifyDataChanged(searchedUser);
    }

    /**
     * 提示用户，没有符合搜索条件的数据
     */
    public void showMatchEmptyToast() {
        ToastUtils.shortToast(R.string.search_user_unfit);
    }

    /**
     * 延时弹出键盘
     */
    private void delayShowSoftInputAfterShow() {
        // A new Handler is created on each show, on the calling thread's looper, so show is
        // expected to run on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 200 ms after show returns, so it runs after the dialog's window has
                // been shown.
                SystemUtils.showSoftInput(getContext(), mSearchKeyWord);
            }
        }, 200);
    }

    public interface ISearchClickListener {
        /**
         * 搜索按钮的点击事件
         *
         * @param searchKeyWord 搜索的关键字
         */
        void onSearchClick(String searchKeyWord);
    }

}
