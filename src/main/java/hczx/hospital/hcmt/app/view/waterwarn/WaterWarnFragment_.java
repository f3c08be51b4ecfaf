/*
 * Subclass of WaterWarnFragment that finds its views, wires the three click handlers and then runs
 * initViews once the layout exists. onCreate registers this instance with its own
 * OnViewChangedNotifier, and onViewCreated fires that notifier. That calls onViewChanged, where
 * each view field is looked up through internalFindViewById on the inflated view. onDestroyView
 * clears those fields so that the next view creation binds them again. FragmentBuilder_ is what
 * newInstance uses to create it.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WaterWarnFragment_
        extends WaterWarnFragment
        implements HasViews, OnViewChangedListener
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is installed only around init_, so the registration goes to it,
        // and then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times
        // leave the fields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_water_warn when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_water_warn, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mSlidingDrawer = null;
        mHandleIv = null;
        mWaterRecycle = null;
        mClockRecycle = null;
        mClose = null;
        mOpen = null;
        mDetails = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookup and initViews happen here, after the view exists, so initViews can use every
        // bound field.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSlidingDrawer = (WrappingSlidingDrawer) hasViews.internalFindViewById(R.id.water_sliding);
        mHandleIv = ((ImageView) hasViews.internalFindViewById(R.id.water_handle_iv));
        mWaterRecycle = ((PullRefreshRecyclerView) hasViews.internalFindViewById(R.id.water_recycle));
        mClockRecycle = ((RecyclerView) hasViews.internalFindViewById(R.id.water_recycle_clock));
        mClose = ((TextView) hasViews.internalFindViewById(R.id.water_close));
        mOpen = ((TextView) hasViews.internalFindViewById(R.id.water_open));
        mDetails = ((TextView) hasViews.internalFindViewById(R.id.water_details));
        // Each listener is attached only if its view was found in the layout.
        if (mClose != null) {
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WaterWarnFragment_.this.mCloseClick();
                }
            });
        }
        if (mOpen != null) {
            mOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WaterWarnFragment_.this.mOpenClick();
                }
            });
        }
        if (mDetails != null) {
            mDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WaterWarnFragment_.this.mDetailsClick();
                }
            });
        }
        // initViews runs last, after the fields are bound and the listeners set.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, WaterWarnFragment> {


        @Override
        public WaterWarnFragment build() {
            WaterWarnFragment_ fragment_ = new WaterWarnFragment_();
            // Arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
