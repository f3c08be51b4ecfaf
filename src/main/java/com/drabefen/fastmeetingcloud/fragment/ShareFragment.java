/*
 * Hosts the shared-screen surface passed in by the screen-share presenter and shows a waiting
 * dialog when asked. The presenter arrives through setPresenter and must be set before
 * onCreateView, because initValues calls its start; onResume, onPause and onDestroyView are
 * forwarded to it. setSurfaceView places the presenter's SurfaceView into the share layout, and
 * onHiddenChanged copies the fragment's hidden state onto that surface.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;

public class ShareFragment extends BaseFragment implements IShareScreenContract.IShareScreenView {
    RelativeLayout shareScreenLayout;// 共享屏布局

    private IShareScreenContract.IShareScreenPresenter shareScreenPresenter;//共享屏幕界面presenter
    /**
     * Set only by setSurfaceView and null until then, which is why onHiddenChanged checks it.
     */
    private SurfaceView surfaceView;
    private ProgressDialog mLoadingDialog; // 准备中Dialog

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();

        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share, null);
    }

    @Override
    protected void initViews(View view) {
        shareScreenLayout = (RelativeLayout) view.findViewById(R.id.share_screen_layout);
    }

    @Override
    protected void initValues() {
        shareScreenPresenter.start();

        // The dialog exists only from this point; showLoadingDialog and dismissLoadingDialog both
        // depend on it.
        mLoadingDialog = new ProgressDialog(getActivity());
        mLoadingDialog.setMessage(getString(R.string.waiting));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void setPresenter(IShareScreenContract.IShareScreenPresenter iShareScreenPresenter) {
        this.shareScreenPresenter = iShareScreenPresenter;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //fragment的显示隐藏，修改surfaceview的显示隐藏
        if (surfaceView != null) {
            //若fragment隐藏则隐藏surfaceview，显示则显示surfaceview
            if (hidden) {
                surfaceView.setVisibility(View.GONE);
            } else {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示进度加载框
     */
    @Override
    public void showLoadingDialog() {
        mLoadingDialog.show();
    }

    /**
     * 取消进度加载框
     */
    @Override
    public void dismissLoadingDialog() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void updateWhiteBoardTitle(String title) {

    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        //判断需要添加的内容是否为当前显示内容
        if (shareScreenLayout == surfaceView.getParent()) {
            shareScreenLayout.removeAllViews();
        } else {
            if (surfaceView.getParent() != null) {
                return;
            }
        }
        this.surfaceView = surfaceView;
        shareScreenLayout.addView(this.surfaceView);
    }

    @Override
    public void onResume() {
        super.onResume();
        shareScreenPresenter.onResume();
    }

    @Override
    public void onPause() {

        // The presenter is paused before the fragment's own pause runs.
        shareScreenPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shareScreenPresenter.onStop();
        // Dismisses the waiting dialog so it is not left showing after the fragment's view is
        // gone.
        dismissLoadingDialog();
    }
}
