/*
 * Binds CostModel entries to rows inflated from item_costlist, one row per entry in the base
 * adapter's list. onCreateViewHolder builds a holder that looks up its four text views once.
 * onBindViewHolder then passes the entry at that position to the holder together with a click
 * callback. The callback forwards row taps to the listener given to setOnItemClickListener, read
 * when the tap happens.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.CostModel;

/**
 * 费用明细
 */
public class CostListAdapter extends BaseRecyclerViewAdapter<CostListAdapter.EntryRecordHolder, CostModel> {

    /**
     * May stay null; taps are then ignored instead of failing.
     */
    private OnItemClickListener mOnItemClickListener;

    public CostListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_costlist, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(EntryRecordHolder holder, int position) {
        CostModel costModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, costModel, v -> {
            if (mOnItemClickListener != null) {
                // The view argument is passed as null, so listeners only get the position and the
                // model.
                mOnItemClickListener.onItemClick(null, position, costModel);
            }
        });
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView settlement;
        private TextView order;
        private TextView sum_amount;
        private TextView money_amount;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            settlement = (TextView) itemView.findViewById(R.id.settlement);
            order = (TextView) itemView.findViewById(R.id.order);
            sum_amount = (TextView) itemView.findViewById(R.id.sum_amount);
            money_amount = (TextView) itemView.findViewById(R.id.money_amount);

        }

        /**
         * Each text view is null-checked, so a layout lacking one of these ids still binds the
         * others. order shows the total and sum_amount shows the payment.
         */
        public void bindData(Context con, int position, CostModel costModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            if (settlement != null) {
                settlement.setText(costModel.getSettlement());
            }
            if (order != null) {
                order.setText(costModel.getTotal());
            }
            if (sum_amount != null) {
                sum_amount.setText(costModel.getPayment());
            }
            if (money_amount != null) {
                money_amount.setText(costModel.getOwnMoneyPay());
            }
        }
    }
}
