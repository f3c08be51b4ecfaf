/*
 * Adapts a List to BaseAdapter with position-based ids. It hands row creation to a LayoutView that
 * is set separately. Swapping the list does not refresh the view by itself.
 */
package com.drabefen.manager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items; the rows come from a LayoutView (or from a subclass that
 * overrides getView).
 */
public class CustomAdapter<T> extends BaseAdapter {

    /**
     * Builds the row for a position.
     */
    public interface LayoutView {
        <T> View setView(int position, View convertView, ViewGroup parent);
    }

    /**
     * The list is stored as given, without a copy, so outside changes to it show up in the
     * adapter.
     */
    protected List<T> mObjects;
    private LayoutView layoutView;

    public CustomAdapter(List<T> data) {
        this.mObjects = data;
    }

    public void setLayoutView(LayoutView layoutView) {
        this.layoutView = layoutView;
    }

    public List<T> getAdapterData() {
        return mObjects;
    }

    /**
     * Only replaces the list. The view refreshes only after notifyDataSetChanged, which
     * updateDataAndNotifyDataChanged calls.
     */
    public void updateData(List<T> data) {
        this.mObjects = data;
    }

    public void updateDataAndNotifyDataChanged(List<T> data) {
        updateData(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view stays empty.
        return mObjects == null ? 0 : mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without setLayoutView this fails unless a subclass overrides getView.
        return layoutView.setView(position, convertView, parent);
    }
}
