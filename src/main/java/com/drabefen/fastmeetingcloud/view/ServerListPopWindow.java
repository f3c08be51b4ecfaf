/*
 * Shows a popup list of saved servers, anchored above a target view and sized from that view's
 * width. The constructor wires the window in a fixed order: views and adapter, then the context,
 * then the item click listener. The adapter calls back into setView for each row, and setView
 * inflates with the stored context. Selecting a row or tapping its delete icon is reported through
 * ServerListClickListener. A row selection also closes the window.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.manager.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServerListPopWindow extends BasePopWindow implements CustomAdapter.LayoutView {

    private Context mContext;

    private View mRootView;
    private View mTargetView; // 参照View，用来确定PopupWindow的位置和大小

    // 控件
    ListView serverAddressListView;
    CardView listViewContainer;

    // 适配ListView的适配器
    private CustomAdapter<ServerParam> adapter;

    /**
     * initViews runs before initValues, so the adapter exists before mContext is set. Rows are
     * only inflated later, when the list asks for views.
     */
    public ServerListPopWindow(Context context, View rootView) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_window_server_list, null);
        setContentView(mRootView);

        serverAddressListView = (ListView) mRootView.findViewById(R.id.server_address_listview);
        listViewContainer = (CardView) mRootView.findViewById(R.id.cardview_container);

        initViews(rootView);
        initValues(context);
        initListeners();
    }

    @Override
    protected void initViews(Object... params) {
        // The first parameter must be the anchor view; its width and screen position drive both
        // the window size and its placement.
        mTargetView = (View) params[0];

        // 计算宽度：目标View的宽度 + CardView的阴影宽度（marginLeft + maginRight）
        int width = (int) (mTargetView.getWidth() + listViewContainer.getCardElevation() * 2 + 3 * 2);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        initWindow(width, height, 0);

        // Starts with an empty list; data arrives through showAtTopLeftWithTargetView.
        adapter = new CustomAdapter<>(new ArrayList<ServerParam>());
        adapter.setLayoutView(this);
        serverAddressListView.setAdapter(adapter);
    }

    @Override
    protected void initValues(Object... params) {
        mContext = (Context) params[0];
    }

    @Override
    protected void initListeners(Object... params) {
        serverAddressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected address and port are passed to the listener when one is set. The
                // window is dismissed in either case.
                if (listener != null) {
                    ServerParam model = adapter.getItem(position);
                    listener.onServerListItemClick(model.mServerAddress, model.mServerPort);
                }
                dismiss();
            }
        });
    }

    @Override
    public <T> View setView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard view recycling: a fresh row inflates and caches its children in a holder stored
        // as the tag, and a recycled row reads the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_server_address, parent, false);
            viewHolder = new ViewHolder(convertView);

            viewHolder.serverAddressTextView = (TextView) convertView.findViewById(R.id.server_address_textview);
            viewHolder.deleteImageView = (ImageView) convertView.findViewById(R.id.delete_imageview);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.serverAddressTextView.setText(adapter.getItem(position).mServerAddress);
        // The delete listener is rebound on every call because a recycled row may now show a
        // different position.
        viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteButtonClick(adapter.getItem(position));
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView serverAddressTextView;
        ImageView deleteImageView;

        /**
         * The constructor ignores its argument; the holder's fields are filled in after
         * construction.
         */
        ViewHolder(View rootView) {

        }
    }

    /**
     * 在目标视图的左上方显示
     *
     * @param dataList
     */
    public void showAtTopLeftWithTargetView(List<ServerParam> dataList) {
        // If the window is already open, only the list contents are refreshed and the window stays
        // where it is.
        if (isShowing()) {
            adapter.updateDataAndNotifyDataChanged(dataList);
            return;
        }

        adapter.updateData(dataList);

        int[] locationOnScreen = new int[2];
        mTargetView.getLocationOnScreen(locationOnScreen);

        // x坐标 = 组件在屏幕上的位置 - 组件阴影的宽度 - CardView的border宽度
        int x = (int) (locationOnScreen[0] - listViewContainer.getCardElevation() - 3);
        // y坐标 = 组件在屏幕上的位置 - 2个阴影的宽度 + 控件本身的marginTop距离
        int y = (int) (locationOnScreen[1] - 2 * listViewContainer.getCardElevation() + 8);
        // Worked example: a target at screen (40, 300) with elevation 4 gives x = 40 - 4 - 3 = 33
        // and y = 300 - 8 + 8 = 300.
        showAtLocation(mTargetView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Optional; every use checks it for null, so clicks without a listener only dismiss the
     * window.
     */
    private ServerListClickListener listener;

    public interface ServerListClickListener {
        void onServerListItemClick(String serverAddress, String serverPort);

        void onDeleteButtonClick(ServerParam serverParam);
    }

    public void setServerListItemClickListener(ServerListClickListener listener) {
        this.listener = listener;
    }
}
