/*
 * Wiring subclass of HomeFragment that inflates fragment_home, binds its views and click handlers,
 * and creates instances through a builder. onCreate registers this fragment with its own
 * OnViewChangedNotifier, and onCreateView keeps the root view. onViewCreated fires the notifier,
 * which calls onViewChanged to fill the view fields, attach a listener to each clickable area
 * found in the layout, and finally run initViews. onDestroyView clears the root and each bound
 * field so that none of them holds the destroyed view hierarchy.
 */
package hczx.hospital.hcmt.app.view.main.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.referchview.RefershView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final  class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. Every lookup goes through it, and it is null before creation
     * and after destruction.
     */
    private View contentView_;
    /**
     * A notifier for this fragment alone, so view-change callbacks reach only this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this fragment's notifier. The previous notifier is put back afterwards
        // for whatever else uses the shared slot.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, which is why each listener below is guarded by a null
        // check.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to build the view. Only if it returns null is
        // fragment_home inflated, without attaching it to the container, since the framework adds
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super keeps the fields usable during the superclass teardown. It then
        // drops them so that a fragment kept past this point does not hold the destroyed views.
        super.onDestroyView();
        contentView_ = null;
        mRefersch = null;
        mHomeAdb = null;
        mToolbar = null;
        mTitle = null;
        mViewPager = null;
        newsTitle = null;
        ll_dotGroup = null;
        mHomeDoctor = null;
        mHomeUser = null;
        mTextRv = null;
        mVideo = null;
        mVideoIv = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs during onCreate while onViewChangedNotifier_ is the current notifier, so this
        // fragment is what onViewCreated will notify.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so fields and listeners
        // are bound again each time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point used by MainActivity: builder().build() yields a fresh instance each time.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type; an id that is missing from the layout
        // leaves the field null.
        mRefersch = ((RefershView) hasViews.internalFindViewById(R.id.refreshableView1));
        mHomeAdb = ((RelativeLayout) hasViews.internalFindViewById(R.id.home_image_adb));
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar_home));
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title_home));
        mViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewpager));
        newsTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_desc));
        ll_dotGroup = ((LinearLayout) hasViews.internalFindViewById(R.id.point_container));
        mHomeDoctor = ((LinearLayout) hasViews.internalFindViewById(R.id.home_doctor_lay));
        mHomeUser = ((LinearLayout) hasViews.internalFindViewById(R.id.home_user_lay));
        mTextRv = ((RecyclerView) hasViews.internalFindViewById(R.id.home_text_rv));
        mVideo = ((TextView) hasViews.internalFindViewById(R.id.home_video_tv));
        mVideoIv = ((ImageView) hasViews.internalFindViewById(R.id.video_home_iv));
        // These areas only need click listeners, so they are held in locals rather than kept as
        // fields.
        View view_home_farming_lay = hasViews.internalFindViewById(R.id.home_farming_lay);
        View view_home_health_lay = hasViews.internalFindViewById(R.id.home_health_lay);
        View view_home_poverty_lay = hasViews.internalFindViewById(R.id.home_poverty_lay);
        View view_home_policy_lay = hasViews.internalFindViewById(R.id.home_policy_lay);
        View view_home_hcmt_lay = hasViews.internalFindViewById(R.id.home_hcmt_lay);
        View view_home_notice_lay = hasViews.internalFindViewById(R.id.home_notice_lay);
        View view_home_service_lay = hasViews.internalFindViewById(R.id.home_service_lay);
        View view_layout_record = hasViews.internalFindViewById(R.id.layout_record);
        View view_home_hospital_lay = hasViews.internalFindViewById(R.id.home_hospital_lay);
        View view_home_video_lay = hasViews.internalFindViewById(R.id.home_video_lay);
        View view_home_text_lay = hasViews.internalFindViewById(R.id.home_text_lay);
        // A listener is attached only when the id is present, so a layout without that area still
        // works.
        if (view_home_farming_lay!= null) {
            view_home_farming_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mFarming();
                }

            }
            );
        }
        if (view_home_health_lay!= null) {
            view_home_health_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mhealth();
                }

            }
            );
        }
        if (view_home_poverty_lay!= null) {
            view_home_poverty_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mPoverty();
                }

            }
            );
        }
        if (view_home_policy_lay!= null) {
            view_home_policy_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mPolicy();
                }

            }
            );
        }
        if (view_home_hcmt_lay!= null) {
            view_home_hcmt_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mHcmt();
                }

            }
            );
        }
        if (view_home_notice_lay!= null) {
            view_home_notice_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mNotice();
                }

            }
            );
        }
        if (view_home_service_lay!= null) {
            view_home_service_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mService();
                }

            }
            );
        }
        if (view_layout_record!= null) {
            view_layout_record.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.clickRecord();
                }

            }
            );
        }
        // mHomeDoctor, mHomeUser and mVideoIv are both kept as fields and made clickable.
        if (mHomeDoctor!= null) {
            mHomeDoctor.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mDoctor();
                }

            }
            );
        }
        if (mHomeUser!= null) {
            mHomeUser.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mUser();
                }

            }
            );
        }
        if (view_home_hospital_lay!= null) {
            view_home_hospital_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mHospital();
                }

            }
            );
        }
        if (view_home_video_lay!= null) {
            view_home_video_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mVideo();
                }

            }
            );
        }
        if (mVideoIv!= null) {
            mVideoIv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mVideoItem();
                }

            }
            );
        }
        if (view_home_text_lay!= null) {
            view_home_text_lay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.mText();
                }

            }
            );
        }
        // Called last, after fields and listeners are set, so initViews sees every view the layout
        // provides.
        initViews();
    }

    /**
     * Builder whose build() creates the concrete subclass, so that the wiring above runs, while
     * returning it typed as HomeFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            // Arguments collected by the FragmentBuilder base become the new fragment's arguments
            // bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
