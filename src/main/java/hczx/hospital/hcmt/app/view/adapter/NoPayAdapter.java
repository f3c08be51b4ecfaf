/*
 * A ListView adapter for payment orders: each row shows the order number, a status label, the
 * total price and a nested ListView of the order's record lines. getView reuses row views through
 * a ViewHolder stored in the view's tag, then rebinds every field and both click handlers for the
 * current position. Tapping pay opens PayOrderActivity_ with that order, and tapping cancel passes
 * the order's record id to the presenter's canclePay. The nested list gets a fixed height equal to
 * the total height of its rows, so all of it shows inside the outer row.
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
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.view.mypaylist.nopay.NoPayContract;
import hczx.hospital.hcmt.app.view.payorder.PayOrderActivity_;

import java.util.List;

public class NoPayAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater minflater;
    /**
     * The list is kept by reference, and getCount reads its size on every call.
     */
    private List<OrderModel> payOrderModel;
    /**
     * Receives cancel requests; the adapter does not refresh the list itself.
     */
    private NoPayContract.Presenter mPresenter;

    public NoPayAdapter(Context mContext, List<OrderModel> payOrderModel, NoPayContract.Presenter mPresenter) {
        this.mContext = mContext;
        this.payOrderModel = payOrderModel;
        minflater = LayoutInflater.from(mContext);
        this.mPresenter = mPresenter;
    }

    @Override
    public int getCount() {
        return payOrderModel.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the OrderModel at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler = null;
        // Only a fresh row runs the findViewById lookups; a recycled row gets its holder back from
        // the tag set below.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.item_allpay, null);
            hodler = new ViewHolder();
            hodler.recNoTv = convertView.findViewById(R.id.recNo_tv);
            hodler.orderStsTv = convertView.findViewById(R.id.orderSts_tv);
            hodler.totalTv = convertView.findViewById(R.id.total_tv);
            hodler.detailLv = convertView.findViewById(R.id.lv_detail);
            hodler.goPayTv = convertView.findViewById(R.id.goPay_tv);
            hodler.cancleTv = convertView.findViewById(R.id.cancle_tv);
            hodler.timeTv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // Both handlers are reassigned on every call because a recycled row would otherwise still
        // act on the order it showed before.
        hodler.goPayTv.setOnClickListener(v -> {
            PayOrderActivity_.intent(mContext).orderModel(payOrderModel.get(position)).start();
        });
        hodler.cancleTv.setOnClickListener(v -> {
            mPresenter.canclePay(payOrderModel.get(position).getRecOrdId());
        });
        // A new RecListAdapter is built on each getView from this order's record list.
        RecListAdapter recListAdapter = new RecListAdapter(mContext, payOrderModel.get(position).getRecList());
        hodler.detailLv.setAdapter(recListAdapter);
        // Must run after setAdapter, since the helper measures the rows of the adapter currently
        // attached.
        setListViewHeightBasedOnChildren(hodler.detailLv);
        hodler.timeTv.setVisibility(View.GONE);
        hodler.recNoTv.setText(payOrderModel.get(position).getRecOrdNo());
        // Status "0" (unpaid) shows the pay and cancel buttons; "1" and "3" hide them. Any other
        // code changes neither the status text nor the buttons, so a recycled row keeps what it
        // last showed.
        if (payOrderModel.get(position).getRecOrdSts().equals("0")) {
            hodler.orderStsTv.setText(mContext.getString(R.string.nopay));
            hodler.goPayTv.setVisibility(View.VISIBLE);
            hodler.cancleTv.setVisibility(View.VISIBLE);
        } else if (payOrderModel.get(position).getRecOrdSts().equals("1")) {
            hodler.orderStsTv.setText(mContext.getString(R.string.pay));
            hodler.goPayTv.setVisibility(View.GONE);
            hodler.cancleTv.setVisibility(View.GONE);
        } else if (payOrderModel.get(position).getRecOrdSts().equals("3")) {
            hodler.orderStsTv.setText(mContext.getString(R.string.pay_overdue_text));
            hodler.goPayTv.setVisibility(View.GONE);
            hodler.cancleTv.setVisibility(View.GONE);
        }
        hodler.totalTv.setText(payOrderModel.get(position).getRecOrdPrc());
        return convertView;
    }

    class ViewHolder {
        private TextView recNoTv;
        private TextView orderStsTv;
        private TextView totalTv;
        private ListView detailLv;
        private TextView goPayTv;
        private TextView cancleTv;
        private TextView timeTv;
    }

    /**
     * Measures each row of the list at its natural size and sets the list's height to the sum of
     * those heights plus one divider between each pair of rows. For example, 3 rows of 40px with a
     * 2px divider give 120 + 2 × 2 = 124px. With 0 rows the result is minus one divider height.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // If no adapter is attached, the layout params are left unchanged.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes a MeasureSpec of size 0 with mode UNSPECIFIED in both
            // directions, so each row reports the size it wants.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // getCount() - 1 is the number of gaps between rows, and each gap takes one divider.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
