package hczx.hospital.hcmt.app.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the rows (mDatas) and a weak reference to the context.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected WeakReference<Context> mContext;
    protected List<T> mDatas = new ArrayList<>();

    /**
     * Reports a tapped row: its view (may be null), position and data.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    public BaseRecyclerViewAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * Keeps the given list itself (null for no rows); call notifyDataSetChanged afterwards.
     */
    public void setDataSource(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
