/*
 * Whiteboard screen that serves as the view for a whiteboard presenter. It puts a
 * NewWhiteBoardView into the layout, passes page changes to the presenter, and lets the presenter
 * push back titles, boards, redraws, visibility and a loading dialog. setPresenter must run before
 * onCreateView: it sets up the presenter's model, then initValues calls start and initListeners
 * casts the presenter to the page-change callback. Title and visibility updates that arrive before
 * the views exist are retried every 200 ms, and onDestroyView stops the presenter and closes the
 * dialog.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.meeting.share.NewWhiteBoardView;
import com.drabefen.manager.meeting.share.WhiteBoard;

public class BoardFragment extends BaseFragment implements IWhiteBoardContract.IWhiteBoardView {
    TextView titleTextView;

    LinearLayout whiteBoardLinearLayout;

    private ProgressDialog mLoadingDialog;
    IWhiteBoardContract.IWhiteBoardPresenter whiteBoardPresenter;

    // 当前显示的白板view
    private NewWhiteBoardView newWhiteBoardView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with a null parent, so the root's layout_* attributes are not applied by the
        // container.
        return inflater.inflate(R.layout.fragment_board, null);
    }

    @Override
    protected void initViews(View view) {
        titleTextView = (TextView) view.findViewById(R.id.tv_title);
        whiteBoardLinearLayout = (LinearLayout) view.findViewById(R.id.ll_white_board);
    }

    @Override
    protected void initValues() {
        // The board view is created in code rather than in the layout and added to fill the
        // container.
        newWhiteBoardView = new NewWhiteBoardView(getContext());
        whiteBoardLinearLayout.addView(newWhiteBoardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        mLoadingDialog = new ProgressDialog(getActivity());
        mLoadingDialog.setMessage(getActivity().getString(R.string.waiting));
        // start runs only after the board view and the dialog exist, so calls from it into
        // changeWhiteBoard or showLoadingDialog find them set.
        whiteBoardPresenter.start();
    }

    @Override
    protected void initListeners() {
        // 白板翻页回调
        newWhiteBoardView.addChangePageCallback((NewWhiteBoardView.ChangePageCallback) whiteBoardPresenter);
        // 白板绘制
        newWhiteBoardView.setOnTouchListener(newWhiteBoardView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped after the view hierarchy is torn down, and any open dialog is
        // closed so it does not outlive the view.
        whiteBoardPresenter.onStop();
        dismissLoadingDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示时调用
        if (!hidden) {
            // whiteBoardLinearLayout is set in initViews, and initValues then creates
            // newWhiteBoardView, so a non-null layout means the board can be redrawn.
            if (whiteBoardLinearLayout != null) {
                newWhiteBoardView.invalidate();
            }
        } else {
            // Hiding the fragment also closes the loading dialog.
            dismissLoadingDialog();
        }
    }

    @Override
    public void updateWhiteBoardTitle(final String title) {
        // Until initViews has run, the call reschedules itself every 200 ms with the same title.
        // The no-arg Handler binds to the calling thread's Looper, so the caller's thread must
        // have one.
        if (titleTextView == null) {
            final String delayedTitle = title;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateWhiteBoardTitle(delayedTitle);
                }
            }, 200);
            return;
        }
        titleTextView.setText(title);
    }

    @Override
    public void setWhiteBoardLayoutVisible(final int visible) {
        // Works like the title retry: it repeats every 200 ms until the layout exists, then
        // applies the View visibility constant it was given.
        if (whiteBoardLinearLayout == null) {
            final int delayedVisible = visible;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setWhiteBoardLayoutVisible(delayedVisible);
                }
            }, 200);
            return;
        }
        whiteBoardLinearLayout.setVisibility(visible);
    }

    @Override
    public void showLoadingDialog() {
        // Skips showing when the fragment is detached, when the activity is destroyed, or when the
        // dialog is already up, so repeated calls do not stack dialogs.
        if (getActivity() != null && !getActivity().isDestroyed() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check lets this run from onHiddenChanged or onDestroyView even before
        // initValues has made the dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtils.shortToast(getContext(), content);
    }

    @Override
    public void changeWhiteBoard(WhiteBoard whiteBoard) {
        // A null board is replaced with an empty WhiteBoard, so the view never receives null.
        if (null == whiteBoard) {
            whiteBoard = new WhiteBoard();
        }
        newWhiteBoardView.setWhiteBoard(whiteBoard);
    }

    @Override
    public void refreshWhiteBoardView() {
        newWhiteBoardView.invalidate();
    }

    @Override
    public void setPresenter(IWhiteBoardContract.IWhiteBoardPresenter iWhiteBoardPresenter) {
        // The presenter is stored first, then its model is set up; both happen before the view is
        // created.
        this.whiteBoardPresenter = iWhiteBoardPresenter;
        this.whiteBoardPresenter.initWhiteBoardModel();
    }
}
