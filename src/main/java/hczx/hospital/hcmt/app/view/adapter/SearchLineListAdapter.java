/*
 * Binds a list of queue records to rows built from the shared search item layout, one row per
 * MyQueueModel in the base adapter's data list. Each row shows the formatted visit date with the
 * optional time, the office name, the creation date and a two-state status icon. Taps and long
 * presses are forwarded to the optional listeners together with the row position, and taps also
 * pass the bound model.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;

public class SearchLineListAdapter extends BaseRecyclerViewAdapter<SearchLineListAdapter.SearchLineListHolder, MyQueueModel> {

    /**
     * Both listeners are optional and are read only inside the row handlers when a press happens,
     * so they can be set before or after rows are bound.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The row status icon is picked by index: 0 (cancel icon) when pdSts equals "9", and 1
     * (success icon) for any other value.
     */
    private int[] statusIc = {R.drawable.icon_cancel, R.drawable.icon_success};

    public SearchLineListAdapter(Context context) {
        super(context);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SearchLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        return new SearchLineListHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLineListHolder holder, final int position) {
        final MyQueueModel info = mDatas.get(position);

        // The yyyyMMdd date string is parsed into a Calendar and then formatted for display using
        // the base adapter's context.
        String time = CalendarUtils.toBirthdayString(mContext.get(),
                CalendarUtils.yyyyMMddToCalendar(info.getDate()));
        String timeStr = info.getTime();
        // TextUtils.isEmpty is true for null, so a missing time becomes "" rather than the text
        // "null"; the row then reads the date followed by a single trailing space.
        if (TextUtils.isEmpty(timeStr)) timeStr = "";
        holder.timeTv.setText(time+" "+timeStr);
        holder.clinicTv.setText(info.getOfficeName());

        holder.creaTime.setText(info.getCreateDate());

        holder.statusIv.setImageResource(statusIc[info.getPdSts().equals("9") ? 0:1]);

        // The lambda captures the position and model from this bind call, and the click listener
        // is handed both of them along with the row view.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
            // Without a long-click listener the long press is left unconsumed, so the click
            // listener can still fire afterwards.
            return false;
        });
    }

    /**
     * Holder for the shared search item layout; its view lookups run once per inflated row rather
     * than on every bind.
     */
    public class SearchLineListHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView statusIv,path;
        public TextView timeTv, clinicTv,creaTime;
        public TextView reg_type;

        public SearchLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            statusIv = (ImageView) itemView.findViewById(R.id.search_list_item_status_iv);
            timeTv = (TextView) itemView.findViewById(R.id.search_list_item_time_tv);
            clinicTv = (TextView) itemView.findViewById(R.id.search_list_item_clinic_tv);
            creaTime = (TextView)itemView.findViewById(R.id.reg_creat_time);
            path = (ImageView)itemView.findViewById(R.id.img_path);
            reg_type = (TextView)itemView.findViewById(R.id.reg_type);
            // The layout is shared with registration rows, so the registration-type text and
            // channel icon are hidden because queue rows have no data for them.
            reg_type.setVisibility(View.GONE);
            path.setVisibility(View.GONE);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
