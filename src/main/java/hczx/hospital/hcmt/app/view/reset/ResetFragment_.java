/*
 * Binds the reset fragment's views, listeners and lifecycle. onCreate registers the fragment with
 * its own view-change notifier, and onCreateView keeps the inflated layout. onViewCreated then
 * fires the notifier, so onViewChanged looks up each view, attaches the click and focus listeners
 * and runs initViews. onDestroyView drops the layout and every view field, so lookups return null
 * until the view is created again. Instances are obtained through builder().
 */
package hczx.hospital.hcmt.app.view.reset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetFragment_
    extends ResetFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands on it, then
        // restores the previous notifier once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when there is no layout yet or it was already destroyed. onViewChanged
        // checks for null before attaching each listener.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the reset layout itself when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_forget, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        editTextUserName = null;
        etPassword = null;
        etRePassWord = null;
        tvUserMemo = null;
        tvCodeMemo = null;
        btnGetCode = null;
        etCode = null;
        btnReplace = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment once the view exists, so the fields are bound
        // before initViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editTextUserName = (EditText) hasViews.internalFindViewById(R.id.edittext_user_name);
        etPassword = (EditText) hasViews.internalFindViewById(R.id.et_password);
        etRePassWord = (EditText) hasViews.internalFindViewById(R.id.et_password_again);
        tvUserMemo = (TextView) hasViews.internalFindViewById(R.id.textview_user_name_memo);
        tvCodeMemo = (TextView) hasViews.internalFindViewById(R.id.textview_code_memo);
        btnGetCode = (Button) hasViews.internalFindViewById(R.id.btn_get_code);
        etCode = (EditText) hasViews.internalFindViewById(R.id.et_code);
        btnReplace = (Button) hasViews.internalFindViewById(R.id.button_replace);
        // Each listener is attached only if its view was found in the layout.
        if (btnReplace != null) {
            btnReplace.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ResetFragment_.this.replace();
                }

            }
            );
        }
        if (btnGetCode != null) {
            btnGetCode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ResetFragment_.this.getCode();
                }

            }
            );
        }
        if (etCode != null) {
            etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    ResetFragment_.this.codeFocusChange(view, hasFocus);
                }

            }
            );
        }
        // Runs last, after every field lookup and listener attachment, so initViews sees the bound
        // views.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ResetFragment >
    {


        @Override
        public ResetFragment build() {
            ResetFragment_ fragment_ = new ResetFragment_();
            // Hands over whatever arguments the builder collected to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
