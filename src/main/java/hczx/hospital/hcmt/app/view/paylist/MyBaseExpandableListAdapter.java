/*
 * Binds a list of payment records to an expandable list. Each group is one PayListModel, showing
 * its recipe number, code, doctor, date and total, and each child is one of its details, showing
 * the item name and cost. Selection state lives in the models' own isChecked flags inside the
 * caller's list, which the adapter keeps by reference. Ticking a group's checkbox marks the group
 * and all its details, then dealPrice recounts every checked detail and pushes count, price and
 * ids to OnGoodsCheckedChangeListener. It also reports to OnAllCheckedBoxNeedChangeListener
 * whether all groups are checked, so both listeners must be set before the user can select
 * anything. Tapping a group opens its detail screen, and long-pressing a group whose status is "1"
 * asks for confirmation and then passes its recipe number to the presenter for deletion.
 */
package hczx.hospital.hcmt.app.view.paylist;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.PayListDetailModel;
import hczx.hospital.hcmt.app.data.models.PayListModel;
import hczx.hospital.hcmt.app.view.listdetail.ListDetailActivity_;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    //适配器中需要接收的数据集合
    private List<PayListModel> payModelList;
    /**
     * Only used by the long-press dialog in getGroupView, to ask for a record to be deleted by
     * recipe number.
     */
    private PayListContract.Presenter presenter;
    //上下文
    private Context context;
    /**
     * The first group gets TYPE_TOP and hides its top spacer view, while every later group gets
     * TYPE_NORMAL and shows it.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    //商品编辑监听
    OnEditingTvChangeListener onEditingTvChangeListener;

    public MyBaseExpandableListAdapter(Context context, List<PayListModel> payModelList, PayListContract.Presenter presenter) {
        this.payModelList = payModelList;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Receives the number of checked details, the sum of their costs rounded to two decimals, and
     * the ids of those details in list order.
     */
    public interface OnGoodsCheckedChangeListener {
        void onGoodsCheckedChange(int goodsCount, double goodsPrice, List<String> firstIdList);
    }

    private OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener onCheckHasGoodsListener) {
        this.onCheckHasGoodsListener = onCheckHasGoodsListener;
    }

    //定义一个接口回调，有货物的商店选中时使用
    public interface OnCheckHasGoodsListener{
        void onCheckHasGoods(boolean hasGoods);
    }

    private OnCheckHasGoodsListener onCheckHasGoodsListener;

    public void setOnEditingTvChangeListener(OnEditingTvChangeListener onEditingTvChangeListener) {
        this.onEditingTvChangeListener = onEditingTvChangeListener;
    }

    public void setOnGoodsCheckedChangeListener(OnGoodsCheckedChangeListener onGoodsCheckedChangeListener) {
        this.onGoodsCheckedChangeListener = onGoodsCheckedChangeListener;
    }

    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener) {
        this.onAllCheckedBoxNeedChangeListener = onAllCheckedBoxNeedChangeListener;
    }

    public interface OnEditingTvChangeListener{
        void onEditingTvChange(boolean goodsIsEdit);
    }

    public interface OnAllCheckedBoxNeedChangeListener{
        void onCheckedBoxNeedChange(boolean needChange);
    }

    private OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;
    /**
     * 选中的总数量
     */
    private int totalCount = 0;
    /***
     * 选中的总价格
     */
    private double totalPrice = 0.00;


    @Override
    public int getGroupCount() {
        return payModelList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return payModelList.get(groupPosition).getDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return payModelList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return payModelList.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Chooses by position alone: for example, position 0 gives TYPE_TOP and positions 1, 2 and so
     * on give TYPE_NORMAL.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        return TYPE_NORMAL;
    }


    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        //创建对象
        GroupViewHolder groupViewHolder;
        // Inflates the layout once per new row and caches the looked-up views in the tag, so a
        // recycled row only needs to be rebound.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.parent_layout, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_title_parent);
            groupViewHolder.id_cb_select_parent = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            groupViewHolder.menCodeTv = (TextView) convertView.findViewById(R.id.menCode_tv);
            groupViewHolder.doctorTv = (TextView) convertView.findViewById(R.id.doctor_tv);
            groupViewHolder.totalPriceTv = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            groupViewHolder.topView = convertView.findViewById(R.id.top_view);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row still carries whatever state
        // the previous group left on it.
        if (getItemViewType(groupPosition) == TYPE_TOP) {
            groupViewHolder.topView.setVisibility(View.GONE);
        } else if (getItemViewType(groupPosition) == TYPE_NORMAL) {
            groupViewHolder.topView.setVisibility(View.VISIBLE);
        }

        //给GroupView设置数据
        groupViewHolder.totalPriceTv.setText(context.getString(R.string.rmb) + " " + payModelList.get(groupPosition).getTotal());
        String parentName = payModelList.get(groupPosition).getRecipeNo();
        groupViewHolder.tv_title_parent.setText(parentName);
        groupViewHolder.menCodeTv.setText(payModelList.get(groupPosition).getHisMenCode());
        groupViewHolder.doctorTv.setText(payModelList.get(groupPosition).getDocName() + "    " + payModelList.get(groupPosition).getOperDate());
        //点击跳转详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayListModel payListModel = payModelList.get(groupPosition);
                ListDetailActivity_.intent(context)
                        .payListModel(payListModel)
                        .start();
            }
        });
        //长按删除
        if (payModelList.get(groupPosition).getRecipeSts().equals("1")) {
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.log_title))
                            .setMessage(context.getString(R.string.sure_delete))
                            .setPositiveButton(context.getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletion goes through the presenter by recipe number; the
                                    // adapter's list is not changed here.
                                    presenter.deletePay(payModelList.get(groupPosition).getRecipeNo());
                                }
                            }).setNegativeButton(context.getString(R.string.negative), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    // Returning true consumes the long press, so the plain click listener does not
                    // also open the detail screen.
                    return true;
                }
            });
        } else {
            // Clears any delete listener left on a recycled row by an earlier record with status
            // "1".
            convertView.setOnLongClickListener(null);
        }
        groupViewHolder.id_cb_select_parent.setChecked(payModelList.get(groupPosition).isChecked());
        // Captures the group's state at bind time, and a click applies the opposite.
        // setupOneParentAllChildChecked calls notifyDataSetChanged, which rebinds the row and
        // captures the new value. For example, an unchecked group is clicked, becomes checked
        // along with its details, and the next click unchecks them again.
        final boolean nowBeanChecked = (payModelList.get(groupPosition).isChecked());
        // A click listener is used instead of a checked-change listener, so the setChecked call
        // above during binding triggers nothing.
        groupViewHolder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupOneParentAllChildChecked(!nowBeanChecked, groupPosition);
                // After the change, tells the host whether every group is now checked, so a
                // select-all box can follow.
                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
            }
        });
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        //创建对象
        ChildViewHolder childViewHolder;
        // Uses the same inflate-once, tag-cached holder pattern as the group rows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.child_layout, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);
            childViewHolder.id_cb_select_child = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
            childViewHolder.id_ll_normal = (LinearLayout) convertView.findViewById(R.id.id_ll_normal);
            childViewHolder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        //给ChildView设置数据
        childViewHolder.id_cb_select_child.setVisibility(View.GONE);
        //商品标题
        childViewHolder.tv_items_child.setText(payModelList.get(groupPosition).getDetails().get(childPosition).getItemName());
        //商品价格
        childViewHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.price), "" + payModelList.get(groupPosition).getDetails().get(childPosition).getCost()));

        //商品check
        childViewHolder.id_cb_select_child.setChecked(payModelList.get(groupPosition).getDetails().get(childPosition).isChecked());
        // A detail that is being edited hides its normal display block; otherwise the block is
        // shown, which also resets recycled rows.
        if (payModelList.get(groupPosition).getDetails().get(childPosition).isEditing()) {
            childViewHolder.id_ll_normal.setVisibility(View.GONE);
        } else {
            childViewHolder.id_ll_normal.setVisibility(View.VISIBLE);
        }
        //返回视图
        return convertView;
    }

    // 子项是否可选
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tv_title_parent;
        CheckBox id_cb_select_parent;
        TextView menCodeTv;
        TextView doctorTv;
        TextView totalPriceTv;
        View topView;
    }

    class ChildViewHolder {
        TextView tv_items_child;
        CheckBox id_cb_select_child;
        LinearLayout id_ll_normal;
        TextView id_tv_discount_price;
    }

    /**
     * 处理购物车全部商品点击的事件
     */
    public void setupAllChecked(boolean isChecked) {
        for (int i = 0; i < payModelList.size(); i++) {
            payModelList.get(i).setIsChecked(isChecked);
            for (int j = 0; j < payModelList.get(i).getDetails().size(); j++) {
                payModelList.get(i).getDetails().get(j).setIsChecked(isChecked);
            }
        }
        notifyDataSetChanged();
        //计算商品价格
        dealPrice();
    }

    /**
     * 处理单个父项及其全部子项选中的事件
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        // Children always follow their group, so after this call a group and all its details share
        // one state.
        payModelList.get(groupPosition).setIsChecked(isChecked);
        for (int j = 0; j < payModelList.get(groupPosition).getDetails().size(); j++) {
            payModelList.get(groupPosition).getDetails().get(j).setIsChecked(isChecked);
        }
        notifyDataSetChanged();
        //计算商品价格
        dealPrice();
    }

    /**
     * Returns false at the first unchecked detail in the group; a group with no details returns
     * true.
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {
        boolean oneParentAllChildIsChecked = true;
        for (int j = 0; j < payModelList.get(groupPosition).getDetails().size(); j++) {
            if (!payModelList.get(groupPosition).getDetails().get(j).isChecked()) {//含有没选中的
                oneParentAllChildIsChecked = false;
                break;
            } else {
                continue;
            }
        }
        return oneParentAllChildIsChecked;
    }

    /**
     * Returns false at the first unchecked group; an empty list returns true.
     */
    public boolean dealAllParentIsChecked() {
        boolean allParentIsChecked = true;
        for (int i = 0; i < payModelList.size(); i++) {
            if (!payModelList.get(i).isChecked()) {//含有没选中的
                allParentIsChecked = false;
                break;
            } else {
                continue;
            }
        }
        return allParentIsChecked;
    }

    /**
     * 计算购物车商品的总价格
     */
    public void dealPrice() {
        //重置总数量
        totalCount = 0;
        //重置总价格
        totalPrice = 0.00;
        double tempPrice = 0.00;
        // Collects the ids of checked details, in group order and then detail order.
        List<String> firstIdList = new ArrayList<>();
        for (int i = 0; i < payModelList.size(); i++) {
            for (int j = 0; j < payModelList.get(i).getDetails().size(); j++) {
                // Every detail's cost is parsed, including unchecked ones, so any cost string that
                // is not a number throws NumberFormatException.
                double priceDisCount = Double.parseDouble(payModelList.get(i).getDetails().get(j).getCost());
                if (payModelList.get(i).getDetails().get(j).isChecked()) {
                    totalCount++;
                    double pricePlusOne = priceDisCount + 1.0;
                    tempPrice = tempPrice + priceDisCount;
                    // The running sum stays unrounded in tempPrice, and totalPrice is recomputed
                    // from it at each step, so rounding never accumulates. For example, costs 0.1
                    // and 0.2 sum to 0.30000000000000004, which rounds half-up to 0.3.
                    totalPrice = new BigDecimal(tempPrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    firstIdList.add(payModelList.get(i).getDetails().get(j).getId());
                    continue;
                }
            }
        }
        // Always fires, even when nothing is checked; in that case it reports a count of 0, a
        // price of 0.0 and an empty id list.
        onGoodsCheckedChangeListener.onGoodsCheckedChange(totalCount, totalPrice, firstIdList);
    }
}
