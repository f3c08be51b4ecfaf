/*
 * Wraps CustomDetailsFragment to supply its view lifecycle, argument reading, options menu and
 * view binding. onCreate temporarily makes this instance's notifier the active one, so init_
 * registers the fragment as its own view-change listener. init_ also reads the alarmModel argument
 * and turns the options menu on. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which runs onViewChanged to bind fields, attach click handlers and finally call
 * initViews. onDestroyView drops every bound reference. The nested builder is how callers create
 * the fragment with its arguments.
 */
package hczx.hospital.hcmt.app.view.customdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.AlarmModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomDetailsFragment_
    extends CustomDetailsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder, which writes the AlarmModel, and injectFragmentArguments_,
     * which reads it back.
     */
    public final static String ALARM_MODEL_ARG = "alarmModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate and then restored, so
        // the registration inside init_ lands on this fragment's notifier and not on whatever
        // notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields
        // null. The click wiring in onViewChanged guards against that.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view returned by the superclass takes precedence, and the default layout is
        // inflated only when it returns null. attachToRoot is false because the fragment manager
        // adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_custom_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view lets the old view hierarchy be released while the
        // fragment instance lives on, for example on the back stack. The next onViewCreated
        // rebinds all of them.
        contentView_ = null;
        mCont = null;
        mDateLy = null;
        mDate = null;
        mTimeLy = null;
        mTime = null;
        mRingLy = null;
        mRing = null;
        mRemark = null;
        mDateIv = null;
        mTimeIv = null;
        mRingIv = null;
        mSave = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected below would not be
        // called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged with this fragment as the view source, so binding and
        // initViews run only after the root view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CustomDetailsFragment_.FragmentBuilder_ builder() {
        return new CustomDetailsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id with the matching widget type. A missing
        // id just leaves the field null, while a wrong type throws ClassCastException here.
        mCont = ((EditText) hasViews.internalFindViewById(R.id.warn_details_cont));
        mDateLy = ((LinearLayout) hasViews.internalFindViewById(R.id.warn_details_date_ly));
        mDate = ((TextView) hasViews.internalFindViewById(R.id.warn_details_date));
        mTimeLy = ((LinearLayout) hasViews.internalFindViewById(R.id.warn_details_time_ly));
        mTime = ((TextView) hasViews.internalFindViewById(R.id.warn_details_time));
        mRingLy = ((LinearLayout) hasViews.internalFindViewById(R.id.warn_deteils_ring_ly));
        mRing = ((TextView) hasViews.internalFindViewById(R.id.warn_dateils_ring));
        mRemark = ((EditText) hasViews.internalFindViewById(R.id.warn_dateils_remark));
        mDateIv = ((ImageView) hasViews.internalFindViewById(R.id.warn_custom_date));
        mTimeIv = ((ImageView) hasViews.internalFindViewById(R.id.warn_custom_time));
        mRingIv = ((ImageView) hasViews.internalFindViewById(R.id.warn_custom_ring));
        mSave = ((Button) hasViews.internalFindViewById(R.id.warn_details_save));
        {
            View view = hasViews.internalFindViewById(R.id.warn_details_date_ly);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomDetailsFragment_.this.mDateClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.warn_details_time_ly);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomDetailsFragment_.this.mTimeClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.warn_deteils_ring_ly);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomDetailsFragment_.this.mRingClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.warn_details_save);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomDetailsFragment_.this.mSaveClick();
                    }

                }
                );
            }
        }
        // Called last so that initViews can rely on all fields and click handlers already being in
        // place.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or without the key, alarmModel is left unchanged. A stored null value
        // is assigned as null.
        if (args_!= null) {
            if (args_.containsKey(ALARM_MODEL_ARG)) {
                alarmModel = ((AlarmModel) args_.getSerializable(ALARM_MODEL_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before super so the superclass sees the warn_change item already in
        // the menu.
        inflater.inflate(R.menu.menu_warn_modify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled_ = true;
        switch (item.getItemId()) {
            // Selecting warn_change runs changeWarn and reports the item as handled. Every other
            // item falls through to the superclass result.
            case R.id.warn_change:
                changeWarn();
                break;
            default:
                handled_ = super.onOptionsItemSelected(item);
                break;
        }
        return handled_;
    }

    /**
     * Typical use is CustomDetailsFragment_.builder().alarmModel(m).build(), which returns a
     * CustomDetailsFragment_ carrying m under ALARM_MODEL_ARG.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CustomDetailsFragment_.FragmentBuilder_, CustomDetailsFragment>
    {


        @Override
        public CustomDetailsFragment build() {
            CustomDetailsFragment_ fragment_ = new CustomDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CustomDetailsFragment_.FragmentBuilder_ alarmModel(AlarmModel alarmModel) {
            // AlarmModel goes into the bundle as a Serializable, so it is read back as a copy
            // after state restore, not as the same object.
            args.putSerializable(ALARM_MODEL_ARG, alarmModel);
            return this;
        }

    }

}
