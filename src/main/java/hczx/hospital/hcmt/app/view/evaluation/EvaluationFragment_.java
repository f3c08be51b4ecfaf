/*
 * Wires the annotated fragment to Android. onCreate registers for view callbacks and loads
 * doctorModel, first from the arguments and then from saved state. onCreateView keeps the inflated
 * root. onViewCreated then finds the widgets, binds the commit button and runs initViews. The
 * builder puts doctorModel into the arguments, and onSaveInstanceState writes it back under the
 * same key.
 */
package hczx.hospital.hcmt.app.view.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.DoctorModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluationFragment_
    extends EvaluationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Every read and write below uses the literal "doctorModel", which has the same value as this
     * constant, so all of them must change together.
     */
    public final static String DOCTOR_MODEL_ARG = "doctorModel";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that the registration inside init_ lands here,
        // and the previous one is put back afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup outside that
        // window gives null views.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the superclass did not supply a view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_evaluation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and widget fields stops them from holding views that the destroyed
        // layout no longer shows.
        contentView_ = null;
        mRatingBar = null;
        et_evaluation = null;
        anonymity = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Restore runs after argument injection, so a saved value replaces the argument value on
        // recreation.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the widgets only after the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EvaluationFragment_.FragmentBuilder_ builder() {
        return new EvaluationFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the layout.
        mRatingBar = ((RatingBar) hasViews.internalFindViewById(R.id.ratingbar));
        et_evaluation = ((EditText) hasViews.internalFindViewById(R.id.et_evaluation));
        anonymity = ((CheckBox) hasViews.internalFindViewById(R.id.cb_anonymity));
        View view_btn_commit = hasViews.internalFindViewById(R.id.btn_commit);
        if (view_btn_commit!= null) {
            view_btn_commit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    commitClick();
                }

            }
            );
        }
        // initViews runs last because it attaches listeners to the widgets bound just above.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("doctorModel")) {
                doctorModel = ((DoctorModel) args_.getSerializable("doctorModel"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putSerializable("doctorModel", doctorModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // The key is always written in onSaveInstanceState, so a recreated fragment gets the
            // doctor back from here.
            doctorModel = ((DoctorModel) savedInstanceState.getSerializable("doctorModel"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EvaluationFragment_.FragmentBuilder_, EvaluationFragment>
    {


        @Override
        public EvaluationFragment build() {
            // The arguments are set before the fragment is returned, so injectFragmentArguments_
            // can read them in onCreate.
            EvaluationFragment_ fragment_ = new EvaluationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EvaluationFragment_.FragmentBuilder_ doctorModel(DoctorModel doctorModel) {
            args.putSerializable("doctorModel", doctorModel);
            return this;
        }

    }

}
