/*
 * Renders StdModel cost entries into item_costs rows, with onBindViewHolder writing the rate type,
 * name, specs and price straight into the holder's public views. Unlike the other adapters here,
 * it sets up no click handling of its own.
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

public class MedicineCostAdapter extends BaseRecyclerViewAdapter<MedicineCostAdapter.SignLineListHolder,  StdModel>{
    public MedicineCostAdapter(Context context) {
        super(context);
    }

    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.item_costs, parent, false);
        return new SignLineListHolder(view);
    }

    @Override
    public void onBindViewHolder(SignLineListHolder holder, int position) {
        StdModel model = mDatas.get(position);
        holder.typeTv.setText(model.getRateType());
        holder.nameTv.setText(model.getName());
        holder.specTv.setText(model.getSpecs());
        // The price gets the R.string.rmb text and a space in front of it; a price of 12.5 shows
        // as that text, a space, then 12.5. This needs the base class's context to still be
        // available.
        holder.priceTv.setText(mContext.get().getString(R.string.rmb) +" "+model.getPrice());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SignLineListHolder extends RecyclerView.ViewHolder {
        public TextView priceTv;
        public TextView typeTv;
        public TextView nameTv;
        public TextView specTv;

        public View itemView;


        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            specTv = (TextView) itemView.findViewById(R.id.tv_spec);
        }
    }

}
