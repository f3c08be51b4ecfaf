/*
 * Subclass of RegisterFragment that provides its layout, binds its fields and attaches click,
 * focus and checked-change listeners through the AndroidAnnotations view-change notifier. onCreate
 * registers this fragment with a private notifier. onCreateView inflates fragment_register unless
 * the parent supplies a view. onViewCreated fires the notifier, so onViewChanged looks views up in
 * that content view, wires the listeners and finally calls initViews. onDestroyView clears the
 * content view and every bound field, and builder creates instances.
 */
package hczx.hospital.hcmt.app.view.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterFragment_ extends RegisterFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Receives this fragment's registration in onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this notifier so init_ registers with it, then restores the previous one after
        // super.onCreate so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups made then return null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence; the layout is inflated only when it returns null,
        // without attaching to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the bound views releases the old view tree; this is why the countdown's onTick
        // checks btnGetCode for null.
        editTextUserName = null;
        etPassword = null;
        etRePassWord = null;
        tvUserMemo = null;
        tvCodeMemo = null;
        btnGetCode = null;
        etCode = null;
        btnRegister = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the source, once super.onViewCreated has
        // finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterFragment_.FragmentBuilder_ builder() {
        return new RegisterFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout; the casts assume the layout's view
        // types.
        editTextUserName = (EditText) hasViews.internalFindViewById(R.id.edittext_user_name);
        etPassword = (EditText) hasViews.internalFindViewById(R.id.et_password);
        etRePassWord = (EditText) hasViews.internalFindViewById(R.id.et_password_again);
        tvUserMemo = (TextView) hasViews.internalFindViewById(R.id.textview_user_name_memo);
        tvCodeMemo = (TextView) hasViews.internalFindViewById(R.id.textview_code_memo);
        btnGetCode = (Button) hasViews.internalFindViewById(R.id.btn_get_code);
        etCode = (EditText) hasViews.internalFindViewById(R.id.et_code);
        btnRegister = (Button) hasViews.internalFindViewById(R.id.button_register);
        View view_textview_rule = hasViews.internalFindViewById(R.id.textview_rule);
        // The rule text and checkbox are held only in locals, since nothing else refers to them.
        CompoundButton view_checkbox_register = (CompoundButton) hasViews.internalFindViewById(R.id.checkbox_register);
        // Each listener forwards to the parent method of the same purpose; a view that is not
        // found simply gets no listener.
        if (btnRegister!= null) {
            btnRegister.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.register();
                }
            });
        }
        if (btnGetCode!= null) {
            btnGetCode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.getCode();
                }
            });
        }
        if (view_textview_rule!= null) {
            view_textview_rule.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterFragment_.this.lookRules();
                }
            });
        }
        if (editTextUserName!= null) {
            // Focus listeners pass the hasFocus flag through; RegisterFragment acts only when
            // focus is lost.
            editTextUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    RegisterFragment_.this.mobileFocusChange(view, hasFocus);
                }
            });
        }
        if (etCode!= null) {
            etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    RegisterFragment_.this.codeFocusChange(view, hasFocus);
                }
            });
        }
        if (view_checkbox_register!= null) {
            // The checked state is passed straight through, so the register button tracks the
            // checkbox.
            view_checkbox_register.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    RegisterFragment_.this.registerCheckedChange(isChecked);
                }
            });
        }
        // Called last so initViews sees every field bound; it uses btnRegister, btnGetCode and all
        // four text fields.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RegisterFragment>
    {


        @Override
        public RegisterFragment build() {
            // Always builds this subclass, with the builder's args as its arguments.
            RegisterFragment_ fragment_ = new RegisterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
