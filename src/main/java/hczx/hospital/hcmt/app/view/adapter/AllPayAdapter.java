/*
 * Fills a ListView with payment orders. Each row shows the order number, a status text and the
 * price, and embeds a nested list of the order's items through RecListAdapter, sized to show every
 * item. An unpaid order gets a pay button that opens PayOrderActivity with the order. It also gets
 * a cancel button that asks for confirmation before passing the order id to the presenter's
 * canclePay. An overdue order offers the same confirmation through a long press on the row.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.view.mypaylist.allpay.AllPayContract;
import hczx.hospital.hcmt.app.view.payorder.PayOrderActivity_;

import java.util.List;

public class AllPayAdapter extends BaseAdapter {
    private Context mContext ;
    private LayoutInflater minflater ;
    private List<OrderModel> payOrderModel;
    private AllPayContract.Presenter mPresenter ;

    /**
     * The list is kept as given, not copied, so getCount and every bound row read it directly; the
     * presenter only receives cancel requests.
     */
    public AllPayAdapter(Context context, List<OrderModel> payOrderModel, AllPayContract.Presenter presenter ){
        this.mContext = context;
        this.payOrderModel = payOrderModel;
        this.minflater = LayoutInflater.from(context);
        mPresenter = presenter ;
    }
    @Override
    public int getCount() {
        return payOrderModel.size();
    }

    /**
     * Returns the position itself rather than the OrderModel, so a caller of getItem gets an
     * Integer.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView (final int position , View converView, ViewGroup parent){
        ViewHolder mHolder ;
        // A new row is inflated and its views are looked up once, and the holder is stored in the
        // tag; a recycled row takes its holder back from the tag.
        if(converView==null){
            converView = minflater.inflate(R.layout.item_allpay, null);
            mHolder = new ViewHolder() ;
            mHolder.recNoTv = (TextView) converView.findViewById(R.id.recNo_tv);
            mHolder.orderStsTv = (TextView) converView.findViewById(R.id.orderSts_tv);
            mHolder.totalTv = (TextView) converView.findViewById(R.id.total_tv);
            mHolder.detailLv = (ListView ) converView.findViewById(R.id.lv_detail);
            mHolder.goPayTv = (TextView) converView.findViewById(R.id.goPay_tv);
            mHolder.cancleTv = (TextView) converView.findViewById(R.id.cancle_tv);
            mHolder.timeTv = (TextView) converView.findViewById(R.id.time_tv);
            converView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) converView.getTag() ;
        }
        // The listeners are set again on every bind because the row may be recycled; each click
        // reads the order at the captured position from the list.
        mHolder.goPayTv.setOnClickListener(view -> {
            PayOrderActivity_
                    .intent(mContext)
                    .orderModel(payOrderModel.get(position))
                    .start();
        });
        mHolder.cancleTv.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.log_title))
                    .setMessage(mContext.getString(R.string.sure_cancle))
                    .setPositiveButton(mContext.getString(R.string.sure),
                            (d, id) -> mPresenter.canclePay(payOrderModel.get(position).getRecOrdId()))
                    .setNegativeButton(mContext.getString(R.string.negative),
                            (d, id) -> d.dismiss());
            builder.create().show();
        });
        // A fresh RecListAdapter is attached on each bind, then the nested list is resized so all
        // of its items show inside this row.
        RecListAdapter rec = new RecListAdapter(mContext,payOrderModel.get(position).getRecList());
        mHolder.detailLv.setAdapter(rec);
        setListViewHeightBasedOnChildren(mHolder.detailLv);
        mHolder.timeTv.setVisibility(View.GONE);
        mHolder.recNoTv.setText(payOrderModel.get(position).getRecOrdNo());
        // a recycled row must not keep the long-press listener of a previous item
        converView.setOnLongClickListener(null);
        converView.setLongClickable(false);
        // Status "0" (unpaid) shows both the pay and cancel buttons; "1" shows the paid text with
        // both buttons hidden.
        if(payOrderModel.get(position).getRecOrdSts().equals("0")){
            mHolder.orderStsTv.setText(mContext.getString(R.string.nopay));
            mHolder.goPayTv.setVisibility(View.VISIBLE);
            mHolder.cancleTv.setVisibility(View.VISIBLE);
        } else if (payOrderModel.get(position).getRecOrdSts().equals("1")){
            mHolder.orderStsTv.setText(mContext.getString(R.string.pay));
            mHolder.goPayTv.setVisibility(View.GONE);
            mHolder.cancleTv.setVisibility(View.GONE);
        }else if (payOrderModel.get(position).getRecOrdSts().equals("3")){
            mHolder.orderStsTv.setText(mContext.getString(R.string.pay_overdue_text));
            mHolder.goPayTv.setVisibility(View.GONE);
            mHolder.cancleTv.setVisibility(View.GONE);
            converView.setOnLongClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(mContext.getString(R.string.log_title))
                        .setMessage(mContext.getString(R.string.sure_cancle))
                        .setPositiveButton(mContext.getString(R.string.sure),
                                (d, id) -> mPresenter.canclePay(payOrderModel.get(position).getRecOrdId()))
                        .setNegativeButton(mContext.getString(R.string.negative),
                                (d, id) -> d.dismiss());
                builder.create().show();
                // Returning true marks the long press as consumed, so it is not also handled as a
                // click.
                return true;
            });
        }

        mHolder.totalTv.setText(payOrderModel.get(position).getRecOrdPrc());

        return converView;
    }

    /**
     * Caches the row's child views and travels in the row's tag, so findViewById runs only when a
     * row is first inflated.
     */
    class ViewHolder{
        private TextView recNoTv ;
        private TextView orderStsTv ;
        private TextView totalTv ;
        private ListView detailLv ;
        private TextView goPayTv ;
        private TextView cancleTv ;
        private TextView timeTv ;
    }

    /**
     * Adds up the measured height of every child plus the dividers between them and sets that as
     * the list's height, so a list nested in a row shows every item. For example, three items of
     * 40 px with a 2 px divider give 120 + 2 × 2 = 124 px. The method returns without change when
     * the list has no adapter.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for(int i = 0;i < len;i++) {
            View listItem = listAdapter.getView(i,null,listView);
            // measure(0, 0) passes unspecified measure specs, so each item reports its natural
            // height.
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
