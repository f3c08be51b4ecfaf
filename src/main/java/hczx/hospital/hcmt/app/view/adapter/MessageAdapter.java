/*
 * Binds a list of MessageModel items into rows inflated from item_message, and each row shows an
 * abstract, subject, publish date, remote image and a read marker. onCreateViewHolder builds an
 * EntryRecordHolder that looks up its views once. onBindViewHolder takes the model at the position
 * from mDatas and hands it to bindData together with a fresh click callback. The click and
 * long-click listeners are set through setters and may be absent. Each callback checks for null
 * when it fires, so a listener set after rows are bound still takes effect.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.MessageModel;

public class MessageAdapter extends BaseRecyclerViewAdapter<MessageAdapter.EntryRecordHolder, MessageModel> {


    /**
     * Optional listener that receives the row view and its position on a long press.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;//条目点击事件

    public MessageAdapter(Context context) {
        super(context);

    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new EntryRecordHolder(view);
    }

    /*
        * 设置item点击事件
        * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }


    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final MessageModel messageModel = mDatas.get(position);
        // The click callback forwards a null view, the position captured at this bind and the
        // model.
        holder.bindData(mContext.get(), messageModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, messageModel);
            }
        });
        // This is set again on every bind, because a recycled holder still carries the listener
        // from its previous row.
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
            }
            // Returns true even when no listener is set, so the long press is consumed and the
            // item's normal click does not also fire.
            return true;
        });
    }


    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView conMessage;
        private TextView dataMessage;
        private TextView titleMessage;
        private ImageView imgMessage;
        private ImageView imgRead;


        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            conMessage = (TextView) itemView.findViewById(R.id.con_message);
            titleMessage = (TextView) itemView.findViewById(R.id.title_message);
            dataMessage = (TextView) itemView.findViewById(R.id.date_message);
            imgMessage = (ImageView) itemView.findViewById(R.id.img_message);
            imgRead = (ImageView) itemView.findViewById(R.id.img_read);
        }

        public void bindData(Context con, MessageModel messageModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);

            if (conMessage != null) {
                conMessage.setText(messageModel.getAbs());
            }
            if (titleMessage != null) {
                titleMessage.setText(messageModel.getSubject());
            }
            if (dataMessage != null) {
                dataMessage.setText(messageModel.getPubDate());
            }
            if (imgMessage != null) {
                // Picasso neither reads nor writes its memory cache here, so each bind loads the
                // image again instead of reusing a cached bitmap.
                Picasso.with(con).load(messageModel.getImgUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(imgMessage);
            }
            // Both branches set visibility because a recycled row keeps its last state. A readCls
            // of "0" shows imgRead, and any other value, such as "1", hides it.
            if (messageModel.getReadCls().equals("0")) {
                imgRead.setVisibility(View.VISIBLE);
            } else imgRead.setVisibility(View.GONE);
        }
    }

    /**
     * 长按点击事件接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, final int position);
    }
}
