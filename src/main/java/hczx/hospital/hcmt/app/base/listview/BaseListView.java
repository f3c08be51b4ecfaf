package hczx.hospital.hcmt.app.base.listview;

import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.base.BaseView;

/**
 * A view that builds the rows of a BaseListAdapter.
 */
public interface BaseListView<P, T> extends BaseView<P> {
    View generateListItem(T itemData, int position, View convertView, ViewGroup parent);
}
