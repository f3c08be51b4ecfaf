/*
 * Shows one card per PayListModel in a ListView, each card holding a prescription number, a code,
 * the doctor name with the operation date, a total, and a nested ListView of the model's details.
 * getView inflates lv_rec only when no recycled row is available and caches its views in a
 * ViewHolder tag. On every call it then rebinds the texts, the click target and a fresh
 * ItemAdapter. The nested list is sized by setListViewHeightBasedOnChildren so that all of its
 * rows show inside the card without scrolling of their own.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.PayListModel;
import hczx.hospital.hcmt.app.view.listdetail.ListDetailActivity_;

import java.util.List;

/**
 * <p>
 * 处方单列表adapter
 */

public class RecListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PayListModel> recListModels;
    private LayoutInflater minflater;

    public RecListAdapter(Context context, List<PayListModel> recListModels) {
        mContext = context;
        this.recListModels = recListModels;
        minflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so the views are looked up once
        // here and kept in the tag so that later binds skip findViewById.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.lv_rec, null);

            holder = new ViewHolder();
            holder.recNoTv = (TextView) convertView.findViewById(R.id.recNo_tv);
            holder.menCodeTv = (TextView) convertView.findViewById(R.id.menCode_tv);
            holder.docName = (TextView) convertView.findViewById(R.id.docName_tv);
            holder.recLv = (ListView) convertView.findViewById(R.id.lv_rec);
            holder.totalPriceTv = (TextView) convertView.findViewById(R.id.totalPrice_tv);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflate, because a recycled row would otherwise open the
        // detail of the position it showed before; the tapped row's PayListModel is passed to
        // ListDetailActivity_.
        convertView.setOnClickListener(
                v -> ListDetailActivity_.intent(mContext).
                        payListModel(recListModels.get(position)).start()
        );
        ItemAdapter itemAdapter = new ItemAdapter(mContext, recListModels.get(position).getDetails());
        holder.recLv.setAdapter(itemAdapter);
        // Must run after setAdapter, since the height is measured from the adapter just attached.
        setListViewHeightBasedOnChildren(holder.recLv);

        holder.totalPriceTv.setText(recListModels.get(position).getTotal());
        holder.recNoTv.setText(recListModels.get(position).getRecipeNo());
        holder.menCodeTv.setText(recListModels.get(position).getHisMenCode());
        // Doctor name and operation date share one TextView, separated by three spaces.
        holder.docName.setText(recListModels.get(position).getDocName() + "   " + recListModels.get(position).getOperDate());
        return convertView;
    }

    class ViewHolder {
        private TextView recNoTv;
        private TextView menCodeTv;
        private TextView docName;
        private ListView recLv;
        private TextView totalPriceTv;
    }
    /**
     * Sets the list's height to the sum of every row's natural height plus the dividers between
     * rows; for 3 rows of 40px and a 1px divider that is 120 + 1 × 2 = 122px. Does nothing when
     * the list has no adapter.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs mean UNSPECIFIED in both directions, so each row reports the height it
            // wants with no limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Relies on the ListView already having layout params, which it holds as a child inside
        // the inflated row.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
