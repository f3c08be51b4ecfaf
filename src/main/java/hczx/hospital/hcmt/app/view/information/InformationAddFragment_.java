/*
 * Subclass of InformationAddFragment that inflates fragment_informationadd, injects the
 * MemberInfoModel argument, saves and restores the @InstanceState fields through a Bundle, and
 * binds widgets and click handlers. onCreate installs its own notifier so init_ can register the
 * fragment, inject arguments and restore state before super.onCreate. onViewCreated later fires
 * the notifier, which calls onViewChanged to bind the views and then the parent's initViews.
 * onDestroyView drops the widget references, and the nested builder creates instances with their
 * arguments.
 */
package hczx.hospital.hcmt.app.view.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.Constants;

import java.util.Calendar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InformationAddFragment_
    extends InformationAddFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's memberInfoModel setter and injectFragmentArguments_.
     */
    public final static String MEMBER_INFO_MODEL_ARG = "memberInfoModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registration in init_ land on this instance's notifier; the
        // previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null and the
        // bindings below skip their listeners.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_informationadd only when the parent's onCreateView returned no view;
        // the fragment manager attaches it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_informationadd, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only widget references are cleared; the state fields stay, so their values carry over to
        // the next view.
        super.onDestroyView();
        contentView_ = null;
        mEdtRealName = null;
        mIdNum = null;
        healthCard = null;
        mTvSex = null;
        mTvBirthday = null;
        btn_save = null;
    }

    /**
     * Arguments are injected before saved state is restored; the two write different fields, and
     * initViews may later overwrite restored values from the model.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super.onViewCreated, passing this fragment as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InformationAddFragment_.FragmentBuilder_ builder() {
        return new InformationAddFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEdtRealName = ((EditText) hasViews.internalFindViewById(R.id.edittext_real_name));
        mIdNum = ((EditText) hasViews.internalFindViewById(R.id.infor_idNum));
        healthCard = ((EditText) hasViews.internalFindViewById(R.id.information_healthCard));
        mTvSex = ((TextView) hasViews.internalFindViewById(R.id.textview_sex));
        mTvBirthday = ((TextView) hasViews.internalFindViewById(R.id.tv_date_birth));
        btn_save = ((Button) hasViews.internalFindViewById(R.id.button_save));
        // Each widget forwards clicks to the matching parent method: save, birthday picker or sex
        // dialog.
        if (btn_save!= null) {
            btn_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InformationAddFragment_.this.btnSave();
                }
            });
        }
        if (mTvBirthday!= null) {
            mTvBirthday.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InformationAddFragment_.this.changeBirthday();
                }
            });
        }
        if (mTvSex!= null) {
            mTvSex.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InformationAddFragment_.this.changeSex();
                }
            });
        }
        // initViews runs after binding; onResume later copies the state it sets up into the
        // widgets.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without the key memberInfoModel stays null, so initViews skips the model copy and
            // uses its defaults.
            if (args_.containsKey(MEMBER_INFO_MODEL_ARG)) {
                memberInfoModel = ((MemberInfoModel) args_.getSerializable(MEMBER_INFO_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // Keys are the field names; restoreSavedInstanceState_ must read with the same strings or
        // the values come back null.
        super.onSaveInstanceState(bundle_);
        bundle_.putString("mRealName", mRealName);
        bundle_.putSerializable("mSexType", mSexType);
        bundle_.putSerializable("mBirthday", mBirthday);
        bundle_.putString("mIdCordNo", mIdCordNo);
        bundle_.putString("heaCardNo", heaCardNo);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // savedInstanceState is null on first creation, leaving the fields for initViews to fill.
        if (savedInstanceState!= null) {
            mRealName = savedInstanceState.getString("mRealName");
            // The enum and the Calendar make a Serializable round trip and are cast back to their
            // types.
            mSexType = ((Constants.SexType) savedInstanceState.getSerializable("mSexType"));
            mBirthday = ((Calendar) savedInstanceState.getSerializable("mBirthday"));
            mIdCordNo = savedInstanceState.getString("mIdCordNo");
            heaCardNo = savedInstanceState.getString("heaCardNo");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InformationAddFragment_.FragmentBuilder_, InformationAddFragment>
    {


        @Override
        public InformationAddFragment build() {
            // Creates the subclass so the bindings and state handling above apply, then attaches
            // the collected arguments.
            InformationAddFragment_ fragment_ = new InformationAddFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public InformationAddFragment_.FragmentBuilder_ memberInfoModel(MemberInfoModel memberInfoModel) {
            // Stores the model under MEMBER_INFO_MODEL_ARG and returns this for chaining.
            args.putSerializable(MEMBER_INFO_MODEL_ARG, memberInfoModel);
            return this;
        }

    }

}
