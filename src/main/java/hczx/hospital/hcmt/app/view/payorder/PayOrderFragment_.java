/*
 * Subclass that wires PayOrderFragment's annotated members into the fragment lifecycle. In
 * onCreate it registers itself for view callbacks and loads orderModel, first from arguments and
 * then from saved state. onCreateView inflates the layout if the parent returned none.
 * onViewCreated triggers onViewChanged, which binds the views and the confirm click and then calls
 * initViews. The nested builder puts the order into the arguments that this loading later reads.
 */
package hczx.hospital.hcmt.app.view.payorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.OrderModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayOrderFragment_
    extends PayOrderFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ORDER_MODEL_ARG = "orderModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this fragment's notifier in so the registration in init_ attaches to it, then
        // restores the previous notifier afterwards so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because contentView_ is only set
     * between them.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_payorder, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds none of the destroyed hierarchy; they
        // are bound again in onViewChanged.
        contentView_ = null;
        aliPayCb = null;
        weChatCb = null;
        orderNoTv = null;
        totalTv = null;
        orderLv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after argument injection, so on recreation the saved order replaces the one from
        // the arguments.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PayOrderFragment_.FragmentBuilder_ builder() {
        return new PayOrderFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        aliPayCb = ((CheckBox) hasViews.internalFindViewById(R.id.cb_aliPay));
        weChatCb = ((CheckBox) hasViews.internalFindViewById(R.id.cb_weChat));
        orderNoTv = ((TextView) hasViews.internalFindViewById(R.id.orderNo_tv));
        totalTv = ((TextView) hasViews.internalFindViewById(R.id.total_tv));
        orderLv = ((ExpandableListView) hasViews.internalFindViewById(R.id.lv_order));
        // The confirm button is optional: if the layout lacks it, no click handler is attached.
        View view_confirm_btn = hasViews.internalFindViewById(R.id.confirm_btn);
        if (view_confirm_btn!= null) {
            view_confirm_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PayOrderFragment_.this.clickConfirm();
                }

            });
        }
        // Called last because initViews uses the views bound just above.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(ORDER_MODEL_ARG)) {
                orderModel = ((OrderModel) args_.getSerializable(ORDER_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Stored under the same key as the argument, so restoreSavedInstanceState_ reads it back.
        bundle_.putSerializable(ORDER_MODEL_ARG, orderModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orderModel = ((OrderModel) savedInstanceState.getSerializable(ORDER_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PayOrderFragment_.FragmentBuilder_, PayOrderFragment>
    {


        @Override
        public PayOrderFragment build() {
            // Returns the wiring subclass, not the plain fragment, so that the lifecycle steps
            // above run; the arguments carry the order set through orderModel.
            PayOrderFragment_ fragment_ = new PayOrderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PayOrderFragment_.FragmentBuilder_ orderModel(OrderModel orderModel) {
            args.putSerializable(ORDER_MODEL_ARG, orderModel);
            return this;
        }

    }

}
