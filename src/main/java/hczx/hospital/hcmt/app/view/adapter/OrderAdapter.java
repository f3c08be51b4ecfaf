/*
 * A two-level ExpandableListView adapter: each group is a PayListModel showing its recipe number,
 * code, doctor with date, and total price; each child is a line from that group's details showing
 * an item name and cost. Group and child views are reused through holders stored in their tags and
 * rebound on every call. Only the first group hides topView; every later group shows it. Group
 * rows get an empty click handler, and children report as not selectable.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.PayListDetailModel;
import hczx.hospital.hcmt.app.data.models.PayListModel;

import java.util.List;

public class OrderAdapter extends BaseExpandableListAdapter {
    /**
     * Each model's getDetails() must be non-null, because child counts and child lookups read it
     * without a check.
     */
    private List<PayListModel> recListModels;

    Context context;
    /**
     * These constants are used only by getItemViewType, which getGroupView calls.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    public OrderAdapter(Context context, List<PayListModel> recListModels) {
        this.recListModels = recListModels;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return recListModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return recListModels.get(groupPosition).getDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return recListModels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return recListModels.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Group 0 maps to TYPE_TOP and every other group to TYPE_NORMAL; for example, groups 0, 1 and
     * 2 give 0, 1, 1.
     */
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    //取得用于显示给定分组的视图. 这个方法仅返回分组的视图对象
    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_orderNo);
            groupViewHolder.menCodeTv = convertView.findViewById(R.id.menCode_tv);
            groupViewHolder.doctorTv = convertView.findViewById(R.id.doctor_tv);
            groupViewHolder.totalPriceTv = convertView.findViewById(R.id.tv_totalPrice);
            groupViewHolder.topView = convertView.findViewById(R.id.top_view);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        // Visibility is set in both branches because a recycled view may still carry the other
        // state.
        if (getItemViewType(groupPosition) == TYPE_TOP) {
            groupViewHolder.topView.setVisibility(View.GONE);

        } else if (getItemViewType(groupPosition) == TYPE_NORMAL) {
            groupViewHolder.topView.setVisibility(View.VISIBLE);
        }
        // The currency string from resources, a space and the model's total value, e.g. "<rmb>
        // 12.50" for a total of 12.50.
        groupViewHolder.totalPriceTv.setText(context.getString(R.string.rmb) + " " + recListModels.get(groupPosition).getTotal());

        String parentName = recListModels.get(groupPosition).getRecipeNo();
        groupViewHolder.tv_title_parent.setText(parentName);
        groupViewHolder.menCodeTv.setText(recListModels.get(groupPosition).getHisMenCode());
        // Doctor name and operation date are joined with four spaces into a single line.
        groupViewHolder.doctorTv.setText(recListModels.get(groupPosition).getDocName()+"    "+recListModels.get(groupPosition).getOperDate());
        // consumes the click so tapping a group does not toggle it
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    //取得显示给定分组给定子位置的数据用的视图
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderdetail, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_items_child = (TextView) convertView.findViewById(R.id.name_tv);
            childViewHolder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.price_tv);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.tv_items_child.setText(((PayListDetailModel) recListModels.get(groupPosition).getDetails().get(childPosition)).getItemName());
        // The cost is turned into a String by concatenating it with "" and is then placed into the
        // R.string.price format.
        childViewHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.price),"" + ((PayListDetailModel) recListModels.get(groupPosition).getDetails().get(childPosition)).getCost()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list does not select them.
        return false;
    }

    //一级列表的布局
    class GroupViewHolder {
        TextView tv_title_parent;
        TextView menCodeTv;
        TextView doctorTv;
        TextView totalPriceTv;
        View topView;
    }

    //二级列表的布局
    class ChildViewHolder {
        TextView tv_items_child;
        TextView id_tv_discount_price;
        LinearLayout id_ll_normal;
    }

}
