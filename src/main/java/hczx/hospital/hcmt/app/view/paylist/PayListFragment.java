/*
 * Shows the user's pay items in an always-expanded ExpandableListView, with a footer holding a
 * select-all box, the total price and a settle button. On each resume the fragment starts the
 * presenter and asks it for the list. The presenter answers through getFinish, which builds a
 * fresh adapter and wires up its callbacks. The adapter's checked-change callback stores the
 * count, the id list and the total, and the settle button later passes these to putOrder.
 * putFinish opens the order screen and resets the footer, and deleteFinish reloads the list.
 */
package hczx.hospital.hcmt.app.view.paylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.data.models.PayListsModel;
import hczx.hospital.hcmt.app.view.listdetail.ListDetailActivity_;
import hczx.hospital.hcmt.app.view.payorder.PayOrderActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 支付列表
 */
@EFragment(R.layout.fragment_paylist)
public class PayListFragment extends BaseFragment implements PayListContract.View {

    @ViewById(R.id.id_cb_select_all)
    CheckBox id_cb_select_all;

    @ViewById(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;

    @ViewById(R.id.id_rl_foot)
    RelativeLayout id_rl_foot;

    @ViewById(R.id.id_tv_totalCount_jiesuan)
    TextView id_tv_totalCount_jiesuan;

    @ViewById(R.id.id_tv_totalPrice)
    TextView id_tv_totalPrice;

    @ViewById(R.id.id_elv_listview)
    ExpandableListView expandableListView;

    /**
     * count, detailId and total hold the latest selection reported by the adapter callback; count
     * starts at 0, so settling is refused until the adapter reports a selection.
     */
    private int count;
    private List<String> detailId;
    private String total;

    PayListContract.Presenter mPresenter;
    MyBaseExpandableListAdapter myBaseExpandableListAdapter;

    @AfterViews
    void initViews() {
    }

    /**
     * Toggles only the list; the footer's visibility is set separately in getFinish from the list
     * size.
     */
    private void setupViewsShow(boolean isHasGoods) {
        if (isHasGoods) {
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
        }
    }

    /**
     * 改变底部状态（删除或者正常状态）
     */
    public void changeFootShowDeleteView(boolean showDeleteView) {
        // INVISIBLE rather than GONE keeps the normal-state area's space in the footer, so the
        // footer layout does not shift while editing.
        if (showDeleteView) {
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
        } else {
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
        }
    }

    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 48dp at density 1.33 is
        // 63.84, plus 0.5 is 64.34, giving 64 instead of truncating to 63.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must run before getPaysList, because the presenter creates its repository lazily
        // in start.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getPaysList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the calls in onResume, so event delivery is only active while the fragment is
        // resumed.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PayListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(PayListsModel payListsModel) {
        if (payListsModel.getList().size() > 0) {
            id_rl_foot.setVisibility(View.VISIBLE);
        } else {
            id_rl_foot.setVisibility(View.GONE);
        }
        // A new adapter is built on every load, so checkbox and editing state from the previous
        // adapter is not carried over.
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(mActivity, payListsModel.getList(), mPresenter);
        expandableListView.setAdapter(myBaseExpandableListAdapter);
        expandableListView.setOnItemClickListener((parent, view, position, id) -> {
            ListDetailActivity_.intent(mActivity).start();
        });

        //让列表都展开
        for (int i = 0; i < payListsModel.getList().size(); i++) {
            expandableListView.expandGroup(i);
        }

        // 全选全不选
        id_cb_select_all.setOnClickListener(v -> {
            if (v instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) v;
                // 实际的操作，将父子孙全部选择或者全部不选(根据全局全选按钮的状态)
                myBaseExpandableListAdapter.setupAllChecked(checkBox.isChecked());
            }
        });

        // 结算
        id_tv_totalCount_jiesuan.setOnClickListener(v -> {
            // A count of 0 means nothing is selected, or putFinish has just reset it, so a toast
            // is shown instead of submitting an order.
            if (count == 0) {
                Toast.makeText(mActivity, getString(R.string.pay_message), Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.putOrder(detailId, total);
            }
        });

        // 当子类状态发生变化的回调通知
        myBaseExpandableListAdapter.setOnGoodsCheckedChangeListener((totalCount, totalPrice, idList) -> {
            // Stores the adapter's selection so the settle click can send it; totalPrice is kept
            // as a string because putOrder takes the total as a String.
            this.count = totalCount;
            this.detailId = idList;
            this.total = String.valueOf(totalPrice);
            // 改动当前界面中总价格和结算中商品数量
            id_tv_totalPrice.setText(getString(R.string.rmb) + totalPrice);
            // totalCount + "" turns the int into a string before it is formatted into the settle
            // label.
            id_tv_totalCount_jiesuan.setText(String.format(getString(R.string.jiesuan), totalCount + ""));
        });

        // Keeps the global select-all box in step when the adapter reports whether all parents are
        // checked.
        myBaseExpandableListAdapter.setOnAllCheckedBoxNeedChangeListener(allParentIsChecked -> {
            id_cb_select_all.setChecked(allParentIsChecked);
        });

        // 编辑状态变化时的回调事件
        myBaseExpandableListAdapter.setOnEditingTvChangeListener(allIsEditing -> {
            changeFootShowDeleteView(allIsEditing);// 动态改变底部显示或者隐藏
        });

        myBaseExpandableListAdapter.setOnCheckHasGoodsListener(isHasGoods -> {
            setupViewsShow(isHasGoods);// 动态显示或者隐藏控件
        });

        // 设置ExpandableListView的上、下偏移量
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED spec lets the footer measure its natural size before layout has run.
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //调用下面语句之前,需要提前计算控件w和h的值，否则获取的宽，高都为0
        id_rl_foot.measure(w, h);
        //获取控件的宽度
        int r_width = id_rl_foot.getMeasuredWidth();
        //获取控件的高度
        int r_height = id_rl_foot.getMeasuredHeight();
        // The list gets a 48dp top margin and a bottom margin equal to the footer's measured
        // height, so its last rows are not covered by the footer.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mLayoutParams);
        int top = dp2px(mActivity, 48);
        lp.setMargins(0, top, 0, r_height);
        expandableListView.setLayoutParams(lp);

        // The list is shown only when the model holds at least one item.
        if (payListsModel.getList() != null && payListsModel.getList().size() > 0) {
            setupViewsShow(true);
        } else {
            setupViewsShow(false);
        }
    }

    @Override
    public void putFinish(OrderModel orderModel) {
        // After opening the order screen, the footer text and count go back to zero, so a further
        // settle click shows the toast until the adapter reports a new selection.
        PayOrderActivity_.intent(mActivity).orderModel(orderModel).start();
        id_tv_totalPrice.setText(getString(R.string.rmb) + "0");
        id_tv_totalCount_jiesuan.setText(String.format(getString(R.string.jiesuan), "0"));
        count = 0;
    }

    @Override
    public void deleteFinish() {
        Toast.makeText(mActivity, getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Reloading runs getFinish again, which rebuilds the adapter from the fresh list.
        mPresenter.getPaysList();
    }
}
