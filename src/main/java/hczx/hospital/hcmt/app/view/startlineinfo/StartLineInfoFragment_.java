/*
 * Subclass of StartLineInfoFragment that wires its annotated members at runtime. onCreate injects
 * the registration code from the arguments and then from saved state, and onCreateView keeps the
 * root view. onViewCreated triggers onViewChanged, which looks up the list and confirm button,
 * attaches the click handler and then calls initViews. The nested builder fills the argument
 * bundle used by a new instance.
 */
package hczx.hospital.hcmt.app.view.startlineinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartLineInfoFragment_
    extends StartLineInfoFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_MEN_CODE_MODEL_ARG = "mMenCodeModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registered in init_ lands on
        // onViewChangedNotifier_, then restores the previous notifier so other components keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the base
        // lifecycle code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
        // lifetime get null instead of a stale view.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_sign_line_info when the superclass supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_sign_line_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view so the fragment does not keep it alive while
        // it is on the back stack.
        contentView_ = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so after recreation the saved value
        // wins: with model A in the arguments and model B in the saved bundle, mMenCodeModel ends
        // as B.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires onViewChanged once the view exists, which binds the views and then runs initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((ListView) hasViews.internalFindViewById(R.id.sign_line_info_list));
        View view_sign_line_info_confirm_btn = hasViews.internalFindViewById(R.id.sign_line_info_confirm_btn);
        // The click handler is attached only when the layout contains the confirm button.
        if (view_sign_line_info_confirm_btn!= null) {
            view_sign_line_info_confirm_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    StartLineInfoFragment_.this.onConfirmClick();
                }

            });
        }
        // Called last so that mListView is already bound when initViews sets its adapter.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Checking the key means an argument bundle without the registration code leaves the
            // field untouched.
            if (args_.containsKey(M_MEN_CODE_MODEL_ARG)) {
                mMenCodeModel = ((TodayMenCodeModel) args_.getSerializable(M_MEN_CODE_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The key is written even when the model is null, so restoreSavedInstanceState_ always
        // finds an entry.
        bundle_.putSerializable(M_MEN_CODE_MODEL_ARG, mMenCodeModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mMenCodeModel = ((TodayMenCodeModel) savedInstanceState.getSerializable(M_MEN_CODE_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StartLineInfoFragment>
    {


        @Override
        public StartLineInfoFragment build() {
            // The builder's bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back in onCreate.
            StartLineInfoFragment_ fragment_ = new StartLineInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mMenCodeModel(TodayMenCodeModel mMenCodeModel) {
            args.putSerializable(M_MEN_CODE_MODEL_ARG, mMenCodeModel);
            return this;
        }

    }

}
