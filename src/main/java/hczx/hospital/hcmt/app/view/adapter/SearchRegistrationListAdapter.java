/*
 * Binds registration records (MyRegisterModel) to rows built from the same search item layout that
 * queue rows use. Each row shows the visit date and time, office, creation date, a
 * registration-type label, an icon for the channel the registration came through, and a
 * payment-status icon. Each code is mapped to its text or drawable by direct comparison or array
 * indexing. Taps and long presses go to optional listeners with the row position, and taps also
 * pass the model.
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
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;

/**
 * 查询列表界面的适配器.
 */
public class SearchRegistrationListAdapter
        extends BaseRecyclerViewAdapter<SearchRegistrationListAdapter.SearchLineListHolder, MyRegisterModel> {

    /**
     * Both listeners may stay null; they are checked only when a press happens, so they can be
     * assigned at any time.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Indexed directly by the numeric payment status: "0" gives the unpaid icon, "1" success, "2"
     * cancelled and "3" overdue; index 2 also serves as the fallback when the status is empty.
     */
    private int[] statusIc = {R.drawable.icon_nopay,
            R.drawable.icon_reg_success,
            R.drawable.icon_reg_concel,
            R.drawable.icon_overdue
    };

    public SearchRegistrationListAdapter(Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        return new SearchLineListHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLineListHolder holder, final int position) {
        final MyRegisterModel info = mDatas.get(position);

        // Unlike the queue adapter, this formats the date with the row view's own context instead
        // of the adapter's stored one.
        String time = CalendarUtils.toBirthdayString(holder.itemView.getContext(),
                CalendarUtils.yyyyMMddToCalendar(info.getDate()));
        String timeStr = info.getTime();
        // A null or empty time is turned into "" so the concatenation below never shows "null".
        if (TextUtils.isEmpty(timeStr)) timeStr = "";
        holder.timeTv.setText(time + " " + timeStr);
        holder.clinicTv.setText(info.getOfficeName());

        holder.createTime.setText(info.getCreateDate());

//        0 门诊普通号，1 门诊专家号，2 门诊急诊号
        if(info.getType().equals("0")){
            holder.reg_type.setText(R.string.REG_ORDINARY);
        } else if (info.getType().equals("1")){
            holder.reg_type.setText(R.string.REG_EXPERT);
        } else if (info.getType().equals("2")){
            holder.reg_type.setText(R.string.REG_EMERGENCY);
        }

        // Channel code "0" shows the app icon and "1" the window icon; any other code sets no
        // image here.
        if(info.getRegPath().equals("0")){
            holder.img_path.setImageResource(R.drawable.icon_app);
        }  else if (info.getRegPath().equals("1")){
            holder.img_path.setImageResource(R.drawable.icon_window);
        }

        // paySts is parsed as an integer and used directly as the array index. For example, "3"
        // selects the fourth entry, the overdue icon. A null or empty status falls back to index
        // 2, the cancelled icon.
        final String paySts = info.getPaySts();
        if (!TextUtils.isEmpty(paySts)) {
            holder.statusIv.setImageResource(statusIc[Integer.valueOf(paySts)]);
        } else {
            holder.statusIv.setImageResource(statusIc[2]);
        }
        // The position and model captured at bind time are what the click listener receives.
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
            // Without a long-click listener the long press is left unconsumed, so a click can still follow.
            return false;
        });
    }

    /**
     * Holder that looks up all six row views once per inflated row, including the type text and
     * channel icon that this adapter fills in.
     */
    public class SearchLineListHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView statusIv,img_path;
        public TextView timeTv, clinicTv,reg_type,createTime;

        public SearchLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            statusIv = (ImageView) itemView.findViewById(R.id.search_list_item_status_iv);
            timeTv = (TextView) itemView.findViewById(R.id.search_list_item_time_tv);
            clinicTv = (TextView) itemView.findViewById(R.id.search_list_item_clinic_tv);
            reg_type = (TextView) itemView.findViewById(R.id.reg_type);
            img_path = (ImageView) itemView.findViewById(R.id.img_path);
            createTime = (TextView) itemView.findViewById(R.id.reg_creat_time);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
