/*
 * List adapter that shows, for each PayListDetailModel, its item name beside its use method text,
 * reusing a row when the list view passes one back.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.PayListDetailModel;

import java.util.List;

/**
 * Usage lines of a pay list: each detail's name with how it is to be taken.
 */
public class UseMethodAdapter extends BaseAdapter {
    private Context mContext;
    private List<PayListDetailModel> mDetails;

    public UseMethodAdapter(Context context, List<PayListDetailModel> details) {
        mContext = context;
        mDetails = details;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the list view asks for its size; the adapter holds the
        // caller's list itself.
        return mDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the XML layout params apply and
            // the list view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_use_method, parent, false);
        }
        PayListDetailModel detail = mDetails.get(position);
        ((TextView) convertView.findViewById(R.id.tv_drug_name)).setText(detail.getItemName());
        ((TextView) convertView.findViewById(R.id.tv_use_method)).setText(detail.getUseMethod());
        return convertView;
    }
}
