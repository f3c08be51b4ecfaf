/*
 * List adapter that turns each PayListDetailModel into a row showing its item name and its cost
 * put into the price string, reusing a row when the list view passes one back.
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
 * Detail lines of a pay list: item name and price, in the row layout the order list uses.
 */
public class ItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<PayListDetailModel> mDetails;

    public ItemAdapter(Context context, List<PayListDetailModel> details) {
        mContext = context;
        mDetails = details;
    }

    @Override
    public int getCount() {
        // The list must not be null; the adapter holds the caller's list, so changes to it show on
        // the next refresh.
        return mDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orderdetail, null);
        }
        PayListDetailModel detail = mDetails.get(position);
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(detail.getItemName());
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(String.format(mContext.getString(R.string.price), "" + detail.getCost()));
        return convertView;
    }
}
