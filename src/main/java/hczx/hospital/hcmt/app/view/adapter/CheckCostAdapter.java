/*
 * Binds cost items to RecyclerView rows. Each row is inflated from item_cost and shows the item's
 * name, its price after the rmb string and a space, and its rate type. The base class supplies the
 * data list mDatas and the context holder mContext, which is read through get() each time it is
 * used.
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
import hczx.hospital.hcmt.app.data.models.StdModel;

public class CheckCostAdapter extends BaseRecyclerViewAdapter<CheckCostAdapter.SignLineListHolder, StdModel>{


    public CheckCostAdapter(Context context) {
        super(context);
    }


    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it yet; RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.item_cost, parent, false);
        return new SignLineListHolder(view);
    }


    @Override
    public void onBindViewHolder(SignLineListHolder holder, int position) {
        StdModel model = mDatas.get(position);
        holder.nameTv.setText( model.getName());
        // For example, a price of 12.5 shows as the rmb string, a space, then 12.5.
        holder.priceTv.setText(mContext.get().getString(R.string.rmb) + " " + model.getPrice());
        holder.typeTv.setText(model.getRateType());

    }

    public class SignLineListHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView nameTv;
        public TextView priceTv;
        public TextView typeTv;

        /**
         * Looks up the three text views once per holder, so a bind only has to set their text.
         */
        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
