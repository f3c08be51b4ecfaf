/*
 * Generated fragment subclass that inflates the layout, injects the HomePageModel argument, binds
 * the views and click handlers, and then runs initViews. The flow is as follows. onCreate
 * registers this instance with its own notifier. onCreateView keeps the root view. onViewCreated
 * fires the notifier, which calls onViewChanged to find each view. onDestroyView drops every view
 * reference. Instances are created through builder(), which stores the model as a serializable
 * argument.
 */
package hczx.hospital.hcmt.app.view.edithomepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.HomePageModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditHomePageFragment_
    extends EditHomePageFragment
    implements HasViews, OnViewChangedListener
{

    public final static String HOME_PAGE_MODEL_ARG = "homePageModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so the registration inside init_ goes
        // to this instance's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The layout is inflated only when the
        // superclass returns none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edit_home_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields after the view is destroyed stops the fragment from holding the old
        // view tree. It also means none of these fields may be used until onViewChanged runs
        // again.
        super.onDestroyView();
        contentView_ = null;
        mName = null;
        mSex = null;
        mTitle = null;
        mHospital = null;
        mOffice = null;
        mPersonal = null;
        mAdvantage = null;
        mTogg = null;
        mImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so view binding and initViews happen after the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mName = ((TextView) hasViews.internalFindViewById(R.id.home_page_name));
        mSex = ((TextView) hasViews.internalFindViewById(R.id.home_page_sex));
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.home_page_title));
        mHospital = ((TextView) hasViews.internalFindViewById(R.id.home_page_hospital));
        mOffice = ((TextView) hasViews.internalFindViewById(R.id.home_page_office));
        mPersonal = ((EditText) hasViews.internalFindViewById(R.id.home_page_personal));
        mAdvantage = ((EditText) hasViews.internalFindViewById(R.id.home_page_advantage));
        mTogg = ((ToggleButton) hasViews.internalFindViewById(R.id.home_page_togg));
        mImage = ((ImageView) hasViews.internalFindViewById(R.id.home_page_image));
        View view_home_page_save = hasViews.internalFindViewById(R.id.home_page_save);
        // Each handler is attached only when its view exists in the layout. This avoids a
        // NullPointerException if an id is missing.
        if (view_home_page_save!= null) {
            view_home_page_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditHomePageFragment_.this.mSave();
                }

            }
            );
        }
        if (mImage!= null) {
            mImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditHomePageFragment_.this.mImage();
                }

            }
            );
        }
        // Runs last, so every view field and click handler is set before initViews reads them.
        initViews();
    }

    /**
     * When the argument is absent, homePageModel keeps its current value. In the activity's
     * first-launch case, that value comes from the builder.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(HOME_PAGE_MODEL_ARG)) {
                homePageModel = ((HomePageModel) args_.getSerializable(HOME_PAGE_MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EditHomePageFragment>
    {


        @Override
        public EditHomePageFragment build() {
            EditHomePageFragment_ fragment_ = new EditHomePageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ homePageModel(HomePageModel homePageModel) {
            // The key literal equals HOME_PAGE_MODEL_ARG, which is the key
            // injectFragmentArguments_ reads back.
            args.putSerializable("homePageModel", homePageModel);
            return this;
        }

    }

}
