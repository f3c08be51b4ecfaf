/*
 * RecyclerView adapter listing the RecipeModel entries in the base adapter's mDatas, one
 * item_recipelist row each, showing project name, open date, cost class and money.
 * onCreateViewHolder inflates the rows, and onBindViewHolder hands each holder its model and a
 * click lambda. The holder fills its text views and attaches that lambda. Clicks reach the
 * listener set through setOnItemClickListener, if one is set.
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
import hczx.hospital.hcmt.app.data.models.RecipeModel;

/**
 * <p>
 * 处方单列表adapter
 */

public class RecipeListAdapter extends BaseRecyclerViewAdapter<RecipeListAdapter.EntryRecordHolder, RecipeModel> {
    private OnItemClickListener mOnItemClickListener;

    public RecipeListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipelist, parent, false);
        return new EntryRecordHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The lambda captures the model and the position as they are at bind time; clicks are dropped
     * while no listener is set, and the listener's first argument is always null.
     */
    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final RecipeModel recipeModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, recipeModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, recipeModel);
            }

        });
    }

    /**
     * Static holder that finds its four text views once at creation, so binding only sets text.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView recipeNo;
        private TextView order;
        private TextView costType;
        private TextView sum;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            recipeNo = (TextView) itemView.findViewById(R.id.recipeNo);
            order = (TextView) itemView.findViewById(R.id.order);
            costType = (TextView) itemView.findViewById(R.id.recipe_costType);
            sum = (TextView) itemView.findViewById(R.id.recipe_sum);
        }

        public void bindData(
                Context con, int position, RecipeModel recipeModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            // Replaced on each bind so a recycled row reports its current model, not a previous
            // one.
            itemView.setOnClickListener(onClickListener);
            recipeNo.setText(recipeModel.getHospProName());
            order.setText(recipeModel.getOpenDate());
            costType.setText(recipeModel.getCostCls());
            sum.setText(recipeModel.getMoney());
        }
    }
}
