/*
 * Pairs two parallel string lists by index and shows each pair in an item_visit row; the key list
 * decides how many rows there are.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import java.util.List;

/**
 * Key/value rows: row i shows keys[i] beside values[i]. Used by the record detail screens.
 */
public class VisitAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mKeys;
    private List<String> mValues;

    public VisitAdapter(Context context, List<String> keys, List<String> values) {
        mInflater = LayoutInflater.from(context);
        mKeys = keys;
        mValues = values;
    }

    @Override
    public int getCount() {
        // Counts keys only, so values beyond the last key are never shown.
        return mKeys.size();
    }

    @Override
    public Object getItem(int position) {
        // The item at a position is its key alone, not the pair.
        return mKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(mKeys.get(position));
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(position < mValues.size() ? mValues.get(position) : "");
        return convertView;
    }
}
