/*
 * Subclass of RecordInfoFragment that supplies its layout, binds its views and wires its click
 * handlers through the AndroidAnnotations view-change notifier. onCreate registers this fragment
 * with its own notifier and copies the "code" argument into the field code. onCreateView inflates
 * fragment_recordinfo unless the parent returns a view. onViewCreated then fires the notifier, so
 * onViewChanged looks views up in that content view, attaches listeners and finally calls
 * initViews. onDestroyView drops every view reference, and the nested builder creates instances
 * carrying the argument.
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecordInfoFragment_ extends RecordInfoFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key read by injectFragmentArguments_; the builder writes the literal "code", which
     * matches it, so the two strings must stay equal.
     */
    public final static String CODE_ARG = "code";
    /**
     * Receives this fragment's registration during onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView that internalFindViewById searches; it is null before
     * onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle bundle) {
        // Makes this instance's notifier the current one so the registration in init_ attaches to
        // it, then restores the previous notifier after super.onCreate so other components keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the code argument is already in its field when the
        // parent's onCreate runs.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null while there is no content view, so the null checks in onViewChanged skip
        // wiring for anything that cannot be found.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; the layout is inflated only as a fallback, without
        // attaching to the container, because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_recordinfo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing each bound view lets the old view tree be released while the fragment object
        // lives on; onViewChanged binds them again when a new view is created.
        yz = null;
        ss = null;
        fy = null;
        lFrame = null;
        tvAssess = null;
        view = null;
        imgSS = null;
        imgPG = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after super.onViewCreated
        // has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RecordInfoFragment_.FragmentBuilder_ builder() {
        return new RecordInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the layout; the casts assume the
        // layout's view types match.
        yz = (TextView) hasViews.internalFindViewById(R.id.tv_yz);
        ss = (TextView) hasViews.internalFindViewById(R.id.tv_ss);
        fy = (TextView) hasViews.internalFindViewById(R.id.tv_fy);
        lFrame = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_tg));
        tvAssess = (TextView) hasViews.internalFindViewById(R.id.tv_pg);
        view = hasViews.internalFindViewById(R.id.view);
        imgSS = (ImageView) hasViews.internalFindViewById(R.id.img_ss);
        imgPG = (ImageView) hasViews.internalFindViewById(R.id.img_pg);
        View view_layout_zd = hasViews.internalFindViewById(R.id.layout_zd);
        View view_layout_yz = hasViews.internalFindViewById(R.id.layout_yz);
        View view_layout_ss = hasViews.internalFindViewById(R.id.layout_ss);
        View view_layout_sys = hasViews.internalFindViewById(R.id.layout_sys);
        View view_layout_fy = hasViews.internalFindViewById(R.id.layout_fy);
        View view_layout_pg = hasViews.internalFindViewById(R.id.layout_pg);
        View view_layout_fz = hasViews.internalFindViewById(R.id.layout_fz);
        // Each container layout is clickable as a whole and forwards to the matching parent-class
        // handler; a layout that is not found simply gets no listener.
        if (view_layout_zd!= null) {
            view_layout_zd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickDiagnosis();
                }
            });
        }
        if (view_layout_yz!= null) {
            view_layout_yz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickYZ();
                }
            });
        }
        if (view_layout_ss!= null) {
            view_layout_ss.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickSS();
                }
            });
        }
        if (view_layout_sys!= null) {
            view_layout_sys.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickLab();
                }
            });
        }
        if (view_layout_fy!= null) {
            view_layout_fy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickFY();
                }
            });
        }
        if (view_layout_pg!= null) {
            view_layout_pg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickAssess();
                }
            });
        }
        if (view_layout_fz!= null) {
            view_layout_fz.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickClinic();
                }
            });
        }
        // lFrame is kept as a field and also given a click listener, whereas the other containers
        // are held only in locals.
        if (lFrame!= null) {
            lFrame.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RecordInfoFragment_.this.clickFrame();
                }
            });
        }
        // Called last so initViews sees every field above already bound and every listener
        // attached.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Assigns only when the key is present; otherwise code keeps whatever value it already
            // had.
            if (args_.containsKey(CODE_ARG)) {
                code = args_.getString(CODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RecordInfoFragment>
    {


        @Override
        public RecordInfoFragment build() {
            // Always builds this subclass, since only it carries the view binding, and gives it
            // the builder's args as its arguments.
            RecordInfoFragment_ fragment_ = new RecordInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the value under the key injectFragmentArguments_ reads and returns the builder
         * for chaining, e.g. builder().code(c).build().
         */
        public RecordInfoFragment_.FragmentBuilder_ code(String code) {
            args.putString("code", code);
            return this;
        }

    }

}
