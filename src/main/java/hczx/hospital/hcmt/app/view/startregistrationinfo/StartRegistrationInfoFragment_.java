/*
 * Concrete fragment that the activity builds through builder(). It inflates the layout, looks up
 * each annotated view, attaches the click handlers and then calls initViews. onCreate registers
 * this object as a listener on its own notifier. onViewCreated then fires that notifier, and
 * onViewChanged binds the fields. onDestroyView clears every view field so none outlives the view
 * hierarchy.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartRegistrationInfoFragment_
    extends StartRegistrationInfoFragment
    implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily swaps in this fragment's notifier so the registration in init_ lands on it,
        // then restores the previous notifier so other registrations are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null and the bound fields end up null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated with attachToRoot false because the fragment manager adds the
            // returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_start_registration, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point, code that runs later, such as the timer's onTick, must check the
        // fields for null.
        contentView_ = null;
        mRegistrationListView = null;
        registrationTypeTv = null;
        priceTv = null;
        countDownTv = null;
        payLayout = null;
        goPayTv = null;
        registrationConfirmBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so views are rebound and initViews runs again each time the view
        // is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRegistrationListView = ((ListView) hasViews.internalFindViewById(R.id.registration_info_list_view));
        registrationTypeTv = ((TextView) hasViews.internalFindViewById(R.id.registration_type_tv));
        priceTv = ((TextView) hasViews.internalFindViewById(R.id.registration_info_price_tv));
        countDownTv = ((TextView) hasViews.internalFindViewById(R.id.registration_pay_time_countdown_tv));
        payLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.registration_info_from_list_layout));
        goPayTv = ((TextView) hasViews.internalFindViewById(R.id.registration_go_pay_btn));
        registrationConfirmBtn = ((TextView) hasViews.internalFindViewById(R.id.registration_confirm_btn));
        View view_registration_cancel_btn = hasViews.internalFindViewById(R.id.registration_cancel_btn);
        // A click handler is attached only when the layout actually contains that view.
        if (registrationConfirmBtn!= null) {
            registrationConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartRegistrationInfoFragment_.this.onConfirmClick();
                }
            });
        }
        if (view_registration_cancel_btn!= null) {
            view_registration_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartRegistrationInfoFragment_.this.onCancelRegistrationClick();
                }
            });
        }
        if (goPayTv!= null) {
            goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartRegistrationInfoFragment_.this.onPayClick();
                }
            });
        }
        // initViews is called last so that it sees the bound fields.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StartRegistrationInfoFragment> {


        @Override
        public StartRegistrationInfoFragment build() {
            // Returns this subclass, not the base fragment, so that view binding and click wiring
            // take place; the builder's arguments are passed on.
            StartRegistrationInfoFragment_ fragment_ = new StartRegistrationInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
