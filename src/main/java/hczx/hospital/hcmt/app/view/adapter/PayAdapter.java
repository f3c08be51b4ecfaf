/*
 * A ListView adapter for payment orders. Each row shows the order number, status, total and an
 * inner ListView of the order's rec list, plus pay and cancel actions. getView reuses rows through
 * the ViewHolder stored in the tag and builds a fresh inner adapter on every call. It then sets
 * the inner list's height to the full height of its content with setListViewHeightBasedOnChildren.
 * Pay opens the pay-order screen with the order, and cancel hands the order's id to the presenter.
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
import hczx.hospital.hcmt.app.view.mypaylist.pay.PayContract;
import hczx.hospital.hcmt.app.view.payorder.PayOrderActivity_;

import java.util.List;

public class PayAdapter extends BaseAdapter {

    /**
     * This holds the caller's list reference rather than a copy; getCount reads its size on each
     * call, so the list must not be null.
     */
    private List<OrderModel> payOrderModel;
    private LayoutInflater minflater;
    private Context mContext;
    private PayContract.Presenter mPresenter;

    public PayAdapter(Context context, List<OrderModel> list, PayContract.Presenter presenter) {
        mContext = context;
        payOrderModel = list;
        minflater = LayoutInflater.from(context);
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return payOrderModel.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views in the row tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        private TextView recNoTv;
        private TextView orderStsTv;
        private TextView totalTv;
        private ListView detailLv;
        private TextView goPayTv;
        private TextView cancleTv;
        private TextView timeTv;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.item_allpay, null);
            holder = new ViewHolder();
            holder.recNoTv = convertView.findViewById(R.id.recNo_tv);
            holder.orderStsTv = convertView.findViewById(R.id.orderSts_tv);
            holder.totalTv = convertView.findViewById(R.id.total_tv);
            holder.detailLv = convertView.findViewById(R.id.lv_detail);
            holder.goPayTv = convertView.findViewById(R.id.goPay_tv);
            holder.cancleTv = convertView.findViewById(R.id.cancle_tv);
            holder.timeTv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every call because convertView may have shown another
        // position; each lambda captures the current position.
        holder.goPayTv.setOnClickListener(view -> PayOrderActivity_.intent(mContext)
                .orderModel(payOrderModel.get(position))
                .start());

        // Only the order id is passed, and the presenter decides what cancelling does.
        holder.cancleTv.setOnClickListener(view -> mPresenter.canclePay(payOrderModel.get(position).getRecOrdId()));


        // A new RecListAdapter is made on every getView call. Setting it must come before
        // measuring, because the helper reads the adapter back from the ListView.
        RecListAdapter recListAdapter = new RecListAdapter(mContext, payOrderModel.get(position).getRecList());
        holder.detailLv.setAdapter(recListAdapter);
        setListViewHeightBasedOnChildren(holder.detailLv);
        // The time row is hidden for every order in this adapter.
        holder.timeTv.setVisibility(View.GONE);

        holder.recNoTv.setText(payOrderModel.get(position).getRecOrdNo());
        // Status is compared as a string, so getRecOrdSts() must not be null. "0" is unpaid and
        // shows pay and cancel. "1" is paid and hides both, and so is "3", overdue. Any other value
        // changes nothing here, so the text and buttons stay as this reused view last had them.
        if(payOrderModel.get(position).getRecOrdSts().equals("0")){
            holder.orderStsTv.setText(mContext.getString(R.string.nopay));
            holder.goPayTv.setVisibility(View.VISIBLE);
            holder.cancleTv.setVisibility(View.VISIBLE);
        }else if(payOrderModel.get(position).getRecOrdSts().equals("1")){
            holder.orderStsTv.setText(mContext.getString(R.string.pay));
            holder.goPayTv.setVisibility(View.GONE);
            holder.cancleTv.setVisibility(View.GONE);
        }else if(payOrderModel.get(position).getRecOrdSts().equals("3")){
            holder.orderStsTv.setText(mContext.getString(R.string.pay_overdue_text));
            holder.goPayTv.setVisibility(View.GONE);
            holder.cancleTv.setVisibility(View.GONE);
        }

        // The total is shown as the raw string from getRecOrdPrc, with no formatting.
        holder.totalTv.setText(payOrderModel.get(position).getRecOrdPrc());


        return convertView;
    }

    /**
     * 根据子项高度设置ListView的高度
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, so the current height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each child is built fresh through getView with no convertView. Passing 0 for both
            // measure specs means UNSPECIFIED, so each child is measured at its natural size
            // without the list's width.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // getLayoutParams must not be null; lv_detail gets its params when the item layout is
        // inflated.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three children of 100px with a 2px divider give 300 + 2 × 2 = 304px,
        // because the dividers sit only between children.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height为子项高度与分隔符高度之和
        listView.setLayoutParams(params);
    }
}
