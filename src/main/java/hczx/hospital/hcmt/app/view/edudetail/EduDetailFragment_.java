/*
 * Education detail fragment subclass that injects its argument, inflates its layout and binds its
 * views. onCreate registers it with its own notifier and reads the model; onViewCreated fires that
 * notifier, whose callback binds every TextView and then calls initViews. The nested builder
 * creates the fragment with its model.
 */
package hczx.hospital.hcmt.app.view.edudetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.EducationModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EduDetailFragment_
    extends EduDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder and injectFragmentArguments_, so both read and write the
     * same entry.
     */
    public final static String EDUCATION_MODEL_ARG = "educationModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so init_ registers the fragment on it,
        // then restores the caller's notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the model field is already set when the base onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, since no content view is held
        // then.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout, not attached to the container, when the superclass
        // supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edudetail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the content view and every bound TextView once the hierarchy is destroyed; the
        // next onViewChanged rebinds them.
        super.onDestroyView();
        contentView_ = null;
        eduName = null;
        eduType = null;
        professional = null;
        hosName = null;
        officeName = null;
        docContent = null;
        useTime = null;
        startTime = null;
        eduContent = null;
        userName = null;
        userPhone = null;
        eduWeb = null;
        remarkContent = null;
        endTime = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the views are bound and initViews runs again each time the
        // view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        eduName = ((TextView) hasViews.internalFindViewById(R.id.etu_name));
        eduType = ((TextView) hasViews.internalFindViewById(R.id.etu_type));
        professional = ((TextView) hasViews.internalFindViewById(R.id.professional));
        hosName = ((TextView) hasViews.internalFindViewById(R.id.hos_name));
        officeName = ((TextView) hasViews.internalFindViewById(R.id.office_name));
        docContent = ((TextView) hasViews.internalFindViewById(R.id.doc_content));
        useTime = ((TextView) hasViews.internalFindViewById(R.id.use_time));
        startTime = ((TextView) hasViews.internalFindViewById(R.id.start_Time));
        eduContent = ((TextView) hasViews.internalFindViewById(R.id.edu_content_tv));
        userName = ((TextView) hasViews.internalFindViewById(R.id.user_name));
        userPhone = ((TextView) hasViews.internalFindViewById(R.id.user_phone));
        eduWeb = ((TextView) hasViews.internalFindViewById(R.id.edu_web));
        remarkContent = ((TextView) hasViews.internalFindViewById(R.id.remark_content_tv));
        endTime = ((TextView) hasViews.internalFindViewById(R.id.end_Time));
        // Called only after all the fields above are assigned, because initViews writes to them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no key, educationModel keeps its current value, which is null on a
        // new instance.
        if (args_!= null) {
            if (args_.containsKey(EDUCATION_MODEL_ARG)) {
                educationModel = ((EducationModel) args_.getSerializable(EDUCATION_MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EduDetailFragment>
    {


        @Override
        public EduDetailFragment build() {
            // Creates the subclass rather than the base fragment, so the argument injection and
            // view binding above apply.
            EduDetailFragment_ fragment_ = new EduDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ educationModel(EducationModel educationModel) {
            // Stored as Serializable, so the model travels in the argument bundle and is restored
            // with the fragment.
            args.putSerializable(EDUCATION_MODEL_ARG, educationModel);
            return this;
        }

    }

}
