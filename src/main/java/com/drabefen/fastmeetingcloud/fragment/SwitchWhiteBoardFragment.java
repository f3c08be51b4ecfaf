/*
 * Grid of thumbnails for every shared item in ShareBeanManager, covering whiteboards and the
 * application-share surface; tapping a thumbnail selects it and its close button closes it through
 * the presenter. The fragment is the adapter's LayoutView, and setView builds each cell. The list
 * is reloaded from ShareBeanManager on creation, when the fragment is shown again, and in
 * updateAdapterData. One ShareScreenView is kept in a field and moved between cells; it is dropped
 * when the fragment hides or when no application share remains. The presenter must be set before
 * onStart, and the complete button and hiding post BaseDto events on EventBus.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.fastmeetingcloud.view.ShareScreenView;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.meeting.share.BaseShareBean;
import com.drabefen.manager.meeting.share.NewWhiteBoardView;
import com.drabefen.manager.meeting.share.ShareBeanManager;
import com.drabefen.manager.meeting.share.WhiteBoard;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.UserManager;

import org.greenrobot.eventbus.EventBus;

public class SwitchWhiteBoardFragment extends BaseFragment implements ISwitchWhiteBoardContract.ISwitchWhiteBoardView, View.OnClickListener, CustomAdapter.LayoutView {
    GridView whiteBoardGridView;
    CustomAdapter<BaseShareBean> adapter;
    ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter switchWhiteBoardPresenter;
    Button completeButton;
    boolean isShareScreenFragment = false;// 共享屏幕有关
    /**
     * Created lazily in setView for the application-share cell and set back to null when hidden or
     * when no such bean remains, so the next bind creates a new one.
     */
    ShareScreenView shareScreenView = null;// 共享画面，确保同时只有一个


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
    protected void initViews(View view) {
        whiteBoardGridView = (GridView) view.findViewById(R.id.gv_list);
        completeButton = (Button) view.findViewById(R.id.btn_complete);
    }

    @Override
    protected void initValues() {
        // The adapter starts with the manager's current list; later changes reach the grid only
        // through updateAdapterData.
        adapter = new CustomAdapter<BaseShareBean>(ShareBeanManager.getBeans());
        whiteBoardGridView.setAdapter(adapter);
        adapter.setLayoutView(this);
    }

    @Override
    protected void initListeners() {
        completeButton.setOnClickListener(this);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.activity_thumbnail, null);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Requires setPresenter to have been called; the presenter's start and onStop follow the
        // fragment's start and stop.
        switchWhiteBoardPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        switchWhiteBoardPresenter.onStop();
    }

    @Override
    public void setPresenter(ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter iSwitchWhiteBoardPresenter) {
        this.switchWhiteBoardPresenter = iSwitchWhiteBoardPresenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //若SurfaceView不为空，则隐藏并释放引用
            if (shareScreenView != null) {
                shareScreenView.setVisibility(View.GONE);
                shareScreenView = null;
            }
            // Posts a BaseDto with code 105 to EventBus subscribers each time the grid is hidden.
            EventBus.getDefault().post(new BaseDto(105));
        } else {
            // Showing the grid again reloads the list, so items added or closed while it was
            // hidden appear.
            updateAdapterData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            // The complete button only posts a BaseDto with code 216; it changes no selection
            // itself.
            EventBus.getDefault().post(new BaseDto(216));
        }
    }


    /*
    Check if the fragment is ShareScreenFragment
    */
    public void setIsShareScreenFragment(boolean b) {
        isShareScreenFragment = b;
    }


    @Override
    public void updateAdapterData() {
        adapter.updateDataAndNotifyDataChanged(ShareBeanManager.getBeans());
    }

    @Override
    public void refreshWhiteBoard(long id) {
        // Only the first whiteboard with this id is redrawn. Its data index minus the first visible
        // position is used as the child index of the grid.
        for (BaseShareBean baseShareBean : adapter.getAdapterData()) {
            if (baseShareBean.getType() == RoomWndState.DataType.DATA_TYPE_WB && baseShareBean.getId() == id) {
                View updateView = whiteBoardGridView.getChildAt(adapter.getAdapterData().indexOf(baseShareBean) - whiteBoardGridView.getFirstVisiblePosition());
                // For a bean scrolled out of view the computed index falls outside the visible
                // children, so getChildAt returns null and nothing is redrawn; the loop still
                // stops at the first match.
                if (updateView != null) {
                    //主要刷新白板需要中间的LinearLayout
                    View childView = ((ViewGroup) updateView).getChildAt(1);
                    if (childView != null) {
                        // The null checks at each level skip a cell without the expected children;
                        // invalidate only schedules a redraw of that one view.
                        View grandChildView = ((ViewGroup) childView).getChildAt(0);
                        if (grandChildView != null) {
                            grandChildView.invalidate();
                        }
                    }
                }
                break;
            }
        }
    }

    //---------------------------------CustomAdapter.LayoutView--------------------------------//
    private class ViewHolder {
        private TextView tvTitle;       //标题
        private ImageButton ibClose;    //关闭
        private LinearLayout llWhiteBoard;    //白板
    }

    @Override
    public <T> View setView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled cells keep their ViewHolder in the view tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_white_thumbnail, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.ibClose = (ImageButton) convertView.findViewById(R.id.ib_close);
            viewHolder.llWhiteBoard = (LinearLayout) convertView.findViewById(R.id.ll_white_board);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BaseShareBean baseShareBean = adapter.getAdapterData().get(position);
        // Releases the shared-screen view once the manager holds no application-share bean, so a
        // later share gets a fresh view. This check runs on every bind, before the cell is filled.
        if (ShareBeanManager.getBaseShareBeanByType(RoomWndState.DataType.DATA_TYPE_APPSHARE).size() == 0 && shareScreenView != null) {
            shareScreenView.setVisibility(View.GONE);
            shareScreenView = null;
        }
        // 设置缩略图布局的padding值
        int padding_2 = 2;
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 2 dp to pixels with rounding: density 1.5 gives 2*1.5+0.5 = 3.5, cast to 3 px;
        // density 3.0 gives 6.5, cast to 6 px.
        int padding_dp_2 = (int) (padding_2 * density + 0.5f);
        viewHolder.llWhiteBoard.setPadding(padding_dp_2, padding_dp_2, padding_dp_2, padding_dp_2);

        /**************************************设置白板或共享桌面************************************/
        //设置共享桌面
        if (baseShareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_APPSHARE.getValue()) {
            // Only one shared-screen view exists. If it is still inside another cell, that parent
            // is emptied first, because a view that has a parent cannot be added again.
            if (shareScreenView == null) {//当前没有这个View
                shareScreenView = new ShareScreenView(getActivity());
            } else if (shareScreenView.getParent() != null) {
                ((ViewGroup) shareScreenView.getParent()).removeAllViews();
            }

            viewHolder.llWhiteBoard.removeAllViews();
            viewHolder.llWhiteBoard.addView(shareScreenView);
            // Places the surface above the window content so the shared screen stays visible in
            // the cell.
            shareScreenView.setZOrderMediaOverlay(true);
            shareScreenView.setZOrderOnTop(true);

            // 设置SurfaceView的布局参数
            LinearLayout.LayoutParams shareScreenParam = (LinearLayout.LayoutParams) shareScreenView.getLayoutParams();
            // Adding the view to the LinearLayout gives it LinearLayout params, so the cast holds;
            // the view is then stretched to fill the cell.
            shareScreenParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            shareScreenParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            shareScreenView.setLayoutParams(shareScreenParam);

            shareScreenView.setOnTouchListener(whiteBoardTouchListener);
        }
        //放置要显示的白板
        if (baseShareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_WB.getValue()) {
            WhiteBoard whiteBoard = (WhiteBoard) baseShareBean;
            // A new board view is created on every bind, recycled cells included; the cell's old
            // content is cleared just below.
            NewWhiteBoardView newWhiteBoardView = new NewWhiteBoardView(getActivity());
            newWhiteBoardView.setWhiteBoard(whiteBoard);
            viewHolder.llWhiteBoard.removeAllViews();
            viewHolder.llWhiteBoard.addView(newWhiteBoardView);
            LinearLayout.LayoutParams whiteBoardParam = (LinearLayout.LayoutParams) newWhiteBoardView.getLayoutParams();
            whiteBoardParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            whiteBoardParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            newWhiteBoardView.setLayoutParams(whiteBoardParam);
            newWhiteBoardView.invalidate();
            newWhiteBoardView.setOnTouchListener(whiteBoardTouchListener);
        }

        viewHolder.tvTitle.setText(baseShareBean.getTitle());

        //设置控件
        RoomUserInfo localUserInfo = UserManager.GetInstance().GetLocalUser();
        // The close button is visible only when the local user's bDataState is 2; INVISIBLE still
        // keeps its space in the layout.
        if (localUserInfo.bDataState == 2) {
            viewHolder.ibClose.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ibClose.setVisibility(View.INVISIBLE);
        }

        // The bean currently shown gets the highlighted background; every other cell uses the
        // plain one.
        if (baseShareBean.isShow()) {
            viewHolder.llWhiteBoard.setBackgroundResource(R.drawable.whiteboard_thumbnail_current);
        } else {
            viewHolder.llWhiteBoard.setBackgroundResource(R.drawable.whiteboard_thumbnail_body);
        }
        // A new listener is made on each bind and captures the id of the bean at this position at
        // that moment.
        viewHolder.ibClose.setOnClickListener(new CloseClickListener(position));
        return convertView;
    }

    /**
     * 触摸切换当前白板
     */
    private View.OnTouchListener whiteBoardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP triggers a selection. Returning true for every action, ACTION_DOWN
            // included, is what lets the later ACTION_UP reach this listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The view's type decides the action: a board view selects its whiteboard by
                    // id, and the shared-screen view selects the screen share.
                    if (v instanceof NewWhiteBoardView) {
                        long id = ((NewWhiteBoardView) v).getWhiteBoard().getId();
                        switchWhiteBoardPresenter.selectWhiteBoard(id);
                    }
                    if (v instanceof ShareScreenView) {
                        switchWhiteBoardPresenter.selectShareScreen();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * 关闭白板监听
     */
    class CloseClickListener implements View.OnClickListener {
        long whiteBoardId;

        public CloseClickListener(int position) {
            // The id is read once at bind time, so a click closes the bean that held this position
            // then, even if the list has changed since.
            whiteBoardId = adapter.getAdapterData().get(position).getId();
        }

        @Override
        public void onClick(View v) {
            switchWhiteBoardPresenter.closeWhiteBoard(whiteBoardId);
        }
    }
}
