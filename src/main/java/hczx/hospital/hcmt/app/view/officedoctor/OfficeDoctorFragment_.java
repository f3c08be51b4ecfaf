/*
 * Wires an OfficeDoctorFragment subclass to its arguments, saved state and views. On creation it
 * registers itself for view-change callbacks, then reads the office model from the fragment
 * arguments, then overwrites fields from any saved state. Once the view exists, it looks up the
 * weekly calendar and the list view by id and calls initViews. onSaveInstanceState writes the same
 * four fields back under their own names, so a recreated fragment gets them again. The nested
 * builder puts the office model into an argument bundle and attaches that bundle to a new
 * instance.
 */
package hczx.hospital.hcmt.app.view.officedoctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.view.common.calendar.CalendarWeekly;

import java.util.Calendar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfficeDoctorFragment_
    extends OfficeDoctorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the office model, used by the builder, the argument reader and the saved state
     * alike.
     */
    public static final String OFFICE_MODEL_ARG = "officeModel";
    private View contentView_;
    /**
     * Collects the listeners registered during onCreate and fires them later from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration inside init_ lands on it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the fields are already filled when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in onViewChanged
        // would then give null fields.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent is kept; the layout is inflated only when the parent
        // returns none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_office_doctor, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the old view tree go between onDestroyView and the
        // next onCreateView.
        contentView_ = null;
        mCalendarWeekly = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Restoring runs after argument injection, so a saved office model replaces the one taken
        // from the arguments.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that contentView_ is set, so internalFindViewById can reach the
        // child views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCalendarWeekly = ((CalendarWeekly) hasViews.internalFindViewById(R.id.calendar_weekly));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.office_doctor_list_view));
        // initViews runs only after both view fields are assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("officeModel")) {
                officeModel = ((OfficeModel) args_.getSerializable("officeModel"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The office model and the three Calendar values are stored as Serializable and cast back
        // under the same keys on restore.
        bundle_.putSerializable("officeModel", officeModel);
        bundle_.putSerializable("mMaxData", mMaxData);
        bundle_.putSerializable("mMinData", mMinData);
        bundle_.putSerializable("mSelectedDate", mSelectedDate);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A key missing from the saved bundle yields null here, which also replaces any value
            // taken from the arguments.
            officeModel = ((OfficeModel) savedInstanceState.getSerializable("officeModel"));
            mMaxData = ((Calendar) savedInstanceState.getSerializable("mMaxData"));
            mMinData = ((Calendar) savedInstanceState.getSerializable("mMinData"));
            mSelectedDate = ((Calendar) savedInstanceState.getSerializable("mSelectedDate"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OfficeDoctorFragment >
    {


        @Override
        public OfficeDoctorFragment build() {
            OfficeDoctorFragment_ fragment_ = new OfficeDoctorFragment_();
            // The bundle holds only what officeModel put into it; building without that call
            // leaves the key absent, and the field stays unset.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ officeModel(OfficeModel officeModel) {
            args.putSerializable("officeModel", officeModel);
            return this;
        }
    }
}
