/*
 * Binds saved CollectModel entries into a RecyclerView. Each row shows the subject, abstract and
 * publish date, a type icon picked by the entry's colCls code, and a remote image. The entries
 * come from mDatas and the context from mContext, both held by BaseRecyclerViewAdapter.
 * onBindViewHolder passes each row to EntryRecordHolder.bindData with a click listener and sets a
 * long-click listener on the row; both forward to listeners the host sets through the two setters.
 * The first row hides the line above it, and the others show it.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.CollectModel;

public class TraceListAdapter extends BaseRecyclerViewAdapter<TraceListAdapter.EntryRecordHolder, CollectModel> {


    /**
     * Both listeners stay null until their setter runs; taps that arrive before then have no
     * effect.
     */
    private OnItemClickListener mOnItemClickListener;//监听接口
    private OnItemLongClickListener mOnItemLongClickListener;


    public TraceListAdapter(Context context) {
        super(context);
    }


    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so attachToRoot is false; passing parent still
        // gives the row root its layout params.
        View itemCollectView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trace, parent, false);
        EntryRecordHolder holder = new EntryRecordHolder(itemCollectView);

        return holder;
    }


    /**
     * 自定义接口，实现列表项点击事件（Activity调用）
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * 给每一列表项设置长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongListener) {
        // 该方法供外部调用初始化 listener
        mOnItemLongClickListener = onItemLongListener;
    }

    /**
     * The listeners built here capture position and collectModel as they are at this bind, so they
     * report that position until the row is bound again.
     */
    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final CollectModel collectModel = mDatas.get(position);
        holder.bindData(mContext.get(), position, collectModel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The click listener receives null as its view argument, along with the
                    // position and the entry.
                    mOnItemClickListener.onItemClick(null, position, collectModel);
                }
            }
        });


        // Set on itemView, the same view that bindData hands the click listener to.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(view, position);
                }
                // Returns true even when no listener is set, so the long press is consumed and no
                // click fires after it.
                return true;
            }
        });


    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }


    /**
     * Static, so it holds no reference to the adapter; everything it shows comes through the
     * arguments of bindData.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvInsu;
        private ImageView imgInsu;
        private TextView tvType;
        private TextView tvLevel;
        private TextView tvAbs;
        private LinearLayout hosCon;
        private TextView tvAcceptTime;
        private TextView tvTopLine;//上方虚线
        private TextView tvTitle;
        private ImageView imgType;
        private ImageView imgIcon;
        private ImageView imgAll;
        private ImageView imgLevel;
        /**
         * Row types that getItemViewType returns to decide whether the line above the row shows.
         */
        private static final int TYPE_TOP = 0;
        private static final int TYPE_NORMAL = 1;


        public EntryRecordHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvInsu = (TextView) itemView.findViewById(R.id.tv_insu);
            imgInsu = (ImageView) itemView.findViewById(R.id.img_insu);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvAbs = (TextView) itemView.findViewById(R.id.tv_abs);
            hosCon = (LinearLayout) itemView.findViewById(R.id.layout_hosCon);
            tvAcceptTime = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            imgAll = (ImageView) itemView.findViewById(R.id.img_all);
            imgLevel = (ImageView) itemView.findViewById(R.id.img_level);

        }


        /**
         * 判断Item类型的主要方法
         */
        public int getItemViewType(int position) {
            // 第一个 Item 为顶部类型，其余为普通类型
            return position == 0 ? TYPE_TOP : TYPE_NORMAL;
        }

        public void bindData(Context con, int position, CollectModel collectModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            //处理多次虚线的confusion
            if (getItemViewType(position) == TYPE_TOP) {
                // The first row has nothing above it, so its top line is hidden, while INVISIBLE
                // still keeps its space. Recycled rows must set the line back to VISIBLE.
                tvTopLine.setVisibility(View.INVISIBLE);
            } else if (getItemViewType(position) == TYPE_NORMAL) {
                tvTopLine.setVisibility(View.VISIBLE);
            }

            // A null entry leaves every other view as the recycled row last set it; only the top
            // line and the click listener above are updated.
            if (collectModel != null) {
                // Only code "10" shows the hosCon block and fills its level, type and insurance
                // fields; every other listed code hides hosCon and changes only the type icon.
                // getColCls must not be null, since equals is called on it.
                if (collectModel.getColCls().equals("10")){
                    imgType.setImageResource(R.drawable.icon_yl);
                    hosCon.setVisibility(View.VISIBLE);
                    // Each optional field hides its icon when its code is empty and otherwise
                    // shows the matching display name, e.g. an empty getHosLevel hides imgLevel
                    // and blanks tvLevel.
                    if (TextUtils.isEmpty(collectModel.getHosLevel())){
                        imgLevel.setVisibility(View.GONE);
                        tvLevel.setText("");
                    }else{
                        imgLevel.setVisibility(View.VISIBLE);
                        tvLevel.setText(collectModel.getHosLevelName());
                    }
                    if (TextUtils.isEmpty(collectModel.getHosType())){
                        imgAll.setVisibility(View.GONE);
                        tvType.setText("");
                    }else{
                        imgAll.setVisibility(View.VISIBLE);
                        tvType.setText(collectModel.getHosTypeName());
                    }
                    // Insurance differs: an empty code hides the text view as well, instead of
                    // blanking it.
                    if (TextUtils.isEmpty(collectModel.getInsuType())){
                        imgInsu.setVisibility(View.GONE);
                        tvInsu.setVisibility(View.GONE);
                    }else{
                        imgInsu.setVisibility(View.VISIBLE);
                        tvInsu.setVisibility(View.VISIBLE);
                        tvInsu.setText(collectModel.getInsuTypeName());
                    }
                }else if (collectModel.getColCls().equals("11")){
                    // A code that matches none of the branches leaves imgType and hosCon
                    // unchanged, which on a recycled row means the previous entry's values.
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_doctor);
                }else if (collectModel.getColCls().equals("12")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_nurse);
                }else if (collectModel.getColCls().equals("13")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_office);
                }else if (collectModel.getColCls().equals("20")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_fw);
                }else if (collectModel.getColCls().equals("30")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_iamge);
                }else if (collectModel.getColCls().equals("31")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_video);
                }else if (collectModel.getColCls().equals("40")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_fg);
                }else if (collectModel.getColCls().equals("50")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_gg);
                }else if (collectModel.getColCls().equals("98")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_xt);
                }else if (collectModel.getColCls().equals("99")){
                    hosCon.setVisibility(View.GONE);
                    imgType.setImageResource(R.drawable.ic_else);
                }
                // These three texts and the image are set for every non-null entry, whatever its
                // code.
                tvAbs.setText(collectModel.getAbs());
                tvAcceptTime.setText(collectModel.getPubDate());
                tvTitle.setText(collectModel.getSubject());
                // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it,
                // so each bind loads the image without that cache.
                Picasso.with(con).load(collectModel.getImgUrl()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imgIcon);

            }

        }
    }
}
