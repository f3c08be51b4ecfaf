/*
 * Adapts a List to a ListView. The count and items are read from the list each time they are asked
 * for, each row's id is its position, and each row view is built by the BaseListView's
 * generateListItem, which gets the item, the position and the recycled convertView.
 */
package hczx.hospital.hcmt.app.base.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list it does not copy; each row is built by the BaseListView.
 */
public class BaseListAdapter<T> extends BaseAdapter {
    private final BaseListView<?, T> mView;
    /**
     * Because only the reference is held, changes the caller makes to the list appear after
     * notifyDataSetChanged.
     */
    private final List<T> mDatas;

    public BaseListAdapter(BaseListView<?, T> view, List<T> datas) {
        mView = view;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mView.generateListItem(getItem(position), position, convertView, parent);
    }
}
