/*
 * Extends the detail fragment to inject its conModel argument, inflate its layout and bind its
 * TextViews. onCreate registers the fragment with its own notifier and reads the argument bundle,
 * and onCreateView keeps the root view. onViewCreated fires the notifier, so onViewChanged looks
 * up every TextView in that root and then calls initViews. onDestroyView clears the references
 * until the next view is created. FragmentBuilder_ writes the argument under the same key that
 * onCreate reads.
 */
package hczx.hospital.hcmt.app.view.consdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.ConModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsDetailFragment_
    extends ConsDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder, which writes the model, and injectFragmentArguments_,
     * which reads it back.
     */
    public final static String CON_MODEL_ARG = "conModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener inside init_ attach to this fragment's
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, falls back to inflating fragment_consdetail
        // without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_consdetail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps the destroyed view hierarchy from being held while the
        // fragment lives on; onViewChanged rebinds them for the next view.
        contentView_ = null;
        meetNameTv = null;
        hosName = null;
        officeName = null;
        docName = null;
        docPhone = null;
        docContent = null;
        meetDateTv = null;
        meetContentTv = null;
        remarkContentTv = null;
        endTimeTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConsDetailFragment_.FragmentBuilder_ builder() {
        return new ConsDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        meetNameTv = (TextView) hasViews.internalFindViewById(R.id.meetName_tv);
        hosName = (TextView) hasViews.internalFindViewById(R.id.hos_name);
        officeName = (TextView) hasViews.internalFindViewById(R.id.office_name);
        docName = (TextView) hasViews.internalFindViewById(R.id.doc_name);
        docPhone = (TextView) hasViews.internalFindViewById(R.id.doc_phone);
        docContent = (TextView) hasViews.internalFindViewById(R.id.doc_content);
        meetDateTv = (TextView) hasViews.internalFindViewById(R.id.meetDate_tv);
        meetContentTv = (TextView) hasViews.internalFindViewById(R.id.meet_content_tv);
        remarkContentTv = (TextView) hasViews.internalFindViewById(R.id.remark_content_tv);
        endTimeTv = (TextView) hasViews.internalFindViewById(R.id.endTime_tv);
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no conModel key, conModel keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(CON_MODEL_ARG)) {
                conModel = ((ConModel) args_.getSerializable(CON_MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ConsDetailFragment_.FragmentBuilder_, ConsDetailFragment>
    {


        @Override
        public ConsDetailFragment build() {
            // The arguments are set here, before the fragment is attached, as setArguments
            // requires.
            ConsDetailFragment_ fragment_ = new ConsDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored through putSerializable and cast back to ConModel on read in
         * injectFragmentArguments_.
         */
        public ConsDetailFragment_.FragmentBuilder_ conModel(ConModel conModel) {
            args.putSerializable(CON_MODEL_ARG, conModel);
            return this;
        }

    }

}
