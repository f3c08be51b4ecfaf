/*
 * Extends AddCustomWarnFragment to supply its view and bind its widgets. If the parent's
 * onCreateView returns nothing, it inflates fragment_add_custom. During onCreate it makes its own
 * notifier the current one so that init_ can register this fragment as a listener, then puts the
 * previous notifier back. onViewCreated fires that notifier, which runs onViewChanged: it looks
 * views up in the stored content view, wires the four click targets to the parent's handlers, and
 * calls initViews last. onDestroyView drops the content view and every bound field; they are bound
 * again on the next onViewChanged.
 */
package hczx.hospital.hcmt.app.view.addwarn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCustomWarnFragment_
    extends AddCustomWarnFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the swap must come
        // before init_ and be undone afterwards so that other code keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups then yield null and
        // the null checks in onViewChanged skip wiring.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; the layout is inflated only when that is null,
        // and with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(hczx.hospital.hcmt.app.R.layout.fragment_add_custom, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed no widget reference is kept; onViewChanged fills these
        // fields again for the next view.
        contentView_ = null;
        mCont = null;
        mDate = null;
        mTime = null;
        mRing = null;
        mRemark = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the content view is stored, so internalFindViewById can resolve ids when
        // onViewChanged is called with this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddCustomWarnFragment_ .FragmentBuilder_ builder() {
        return new AddCustomWarnFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; an id on a different widget type
        // makes the cast throw ClassCastException.
        mCont = ((EditText) hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_cont));
        mDate = ((TextView) hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_date));
        mTime = ((TextView) hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_time));
        mRing = ((TextView) hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_ring));
        mRemark = ((EditText) hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_remark));
        View view_warn_date_ly = hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_date_ly);
        View view_warn_time_ly = hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_time_ly);
        View view_warn_ring_ly = hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_ring_ly);
        View view_warn_save = hasViews.internalFindViewById(hczx.hospital.hcmt.app.R.id.warn_save);
        // Each click target is optional; when the layout lacks it, no listener is set and its
        // handler can never fire.
        if (view_warn_date_ly!= null) {
            view_warn_date_ly.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddCustomWarnFragment_ .this.mDateClick();
                }

            }
            );
        }
        if (view_warn_time_ly!= null) {
            view_warn_time_ly.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddCustomWarnFragment_ .this.mTimeClick();
                }

            }
            );
        }
        if (view_warn_ring_ly!= null) {
            view_warn_ring_ly.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddCustomWarnFragment_ .this.mRingClick();
                }

            }
            );
        }
        if (view_warn_save!= null) {
            view_warn_save.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    AddCustomWarnFragment_ .this.mSave();
                }

            }
            );
        }
        // Called last so initViews sees every field already bound.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AddCustomWarnFragment_ .FragmentBuilder_, AddCustomWarnFragment>
    {


        @Override
        public AddCustomWarnFragment build() {
            AddCustomWarnFragment_ fragment_ = new AddCustomWarnFragment_();
            // The arguments collected by the builder become the fragment's arguments before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
