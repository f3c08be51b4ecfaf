/*
 * Subclass that does the wiring behind the fragment's annotations. During onCreate it registers
 * for view-change notice, reads the argument and restores saved state. After the view is created
 * it looks up each widget by id, attaches the cancel and pay click handlers, then calls initViews.
 * onDestroyView clears every widget reference, which is why the parent's timer callbacks check for
 * null. A nested builder creates instances with their arguments.
 */
package hczx.hospital.hcmt.app.view.registrationinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationInfoFragment_
    extends RegistrationInfoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Used as the key both in the argument bundle and in saved state.
     */
    public final static String M_TODAY_MEN_CODE_MODEL_ARG = "mTodayMenCodeModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so that registration inside init_
        // attaches to it. The previous notifier is put back afterwards so other objects are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the argument and restored fields are set before the
        // base class logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so a lookup at those times
        // binds null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers a view supplied by the base class. Otherwise it inflates the layout without
        // attaching it, since the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_registration_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be released while the fragment
        // instance lives on, for example on the back stack.
        contentView_ = null;
        mRegistrationListView = null;
        reg_pay_time = null;
        sts = null;
        layout_pay_time = null;
        registrationTypeTv = null;
        priceTv = null;
        countDownTv = null;
        payLayout = null;
        cancelRegistrationTv = null;
        goPayTv = null;
        btnQueue = null;
        createTime = null;
        payTime = null;
        countDownLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after argument injection, so a saved state overrides the argument. A saved bundle
        // without the key sets the field to null.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class setup and leads to onViewChanged, where the widgets are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegistrationInfoFragment_.FragmentBuilder_ builder() {
        return new RegistrationInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the layout leaves the matching field null.
        mRegistrationListView = ((ListView) hasViews.internalFindViewById(R.id.registration_info_list_view));
        reg_pay_time = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_reg_pay_time));
        sts = ((TextView) hasViews.internalFindViewById(R.id.tv_sts));
        layout_pay_time = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_pay_time));
        registrationTypeTv = ((TextView) hasViews.internalFindViewById(R.id.registration_type_tv));
        priceTv = ((TextView) hasViews.internalFindViewById(R.id.registration_info_price_tv));
        countDownTv = ((TextView) hasViews.internalFindViewById(R.id.registration_pay_time_countdown_tv));
        payLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.registration_info_from_list_layout));
        cancelRegistrationTv = ((TextView) hasViews.internalFindViewById(R.id.registration_cancel_btn));
        goPayTv = ((TextView) hasViews.internalFindViewById(R.id.registration_go_pay_btn));
        btnQueue = ((Button) hasViews.internalFindViewById(R.id.btn_queue));
        createTime = ((TextView) hasViews.internalFindViewById(R.id.reg_time));
        payTime = ((TextView) hasViews.internalFindViewById(R.id.pay_time));
        countDownLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.registration_count_down_layaout));
        // A listener is attached only when the widget exists.
        if (cancelRegistrationTv!= null) {
            cancelRegistrationTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.onCancelRegistrationClick();
                }
            });
        }
        if (goPayTv!= null) {
            goPayTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.onPayClick();
                }
            });
        }
        // Called last, once every field is bound, so initViews sees the widgets. It runs again
        // each time a new view is created.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_TODAY_MEN_CODE_MODEL_ARG)) {
                mTodayMenCodeModel = ((TodayMenCodeModel) args_.getSerializable(M_TODAY_MEN_CODE_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saves the model under the argument key so that restoreSavedInstanceState_ finds it.
        bundle_.putSerializable(M_TODAY_MEN_CODE_MODEL_ARG, mTodayMenCodeModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mTodayMenCodeModel = ((TodayMenCodeModel) savedInstanceState.getSerializable(M_TODAY_MEN_CODE_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RegistrationInfoFragment_.FragmentBuilder_, RegistrationInfoFragment>
    {


        @Override
        public RegistrationInfoFragment build() {
            // Each build returns a new instance holding the arguments gathered so far.
            RegistrationInfoFragment_ fragment_ = new RegistrationInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RegistrationInfoFragment_.FragmentBuilder_ mTodayMenCodeModel(TodayMenCodeModel mTodayMenCodeModel) {
            // Stores the model in the argument bundle, where injectFragmentArguments_ reads it.
            args.putSerializable(M_TODAY_MEN_CODE_MODEL_ARG, mTodayMenCodeModel);
            return this;
        }

    }

}
