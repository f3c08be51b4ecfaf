/*
 * Wires the payment detail fragment at runtime. It reads the model from arguments and then from
 * saved state, inflates the layout, finds each view by id once the view exists, and then runs
 * initViews. A static builder puts the model into the argument bundle under the same key used for
 * saved state, so both paths fill the same field. View fields are nulled when the view is
 * destroyed and looked up again when it is recreated.
 */
package hczx.hospital.hcmt.app.view.listdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.PayListModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListDetailFragment_
    extends ListDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String PAY_LIST_MODEL_ARG = "payListModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only around init_, so the listener registration
        // inside it lands on this notifier; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the model field is already filled when the base onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Gives null before the view is created and after it is destroyed.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the base class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_listdetail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        chargeTv = null;
        payStateTv = null;
        menCodeTv = null;
        recipeTv = null;
        docNameTv = null;
        timeTv = null;
        detailLv = null;
        useMethod = null;
        useMethodLv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is read after arguments, so on recreation the saved model replaces the
        // argument copy; a null bundle leaves the argument copy in place.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View fields can only be found once the view exists, so the lookup and initViews are
        // triggered here.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chargeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_charge));
        payStateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payState));
        menCodeTv = ((TextView) hasViews.internalFindViewById(R.id.menCode_tv));
        recipeTv = ((TextView) hasViews.internalFindViewById(R.id.recipe_tv));
        docNameTv = ((TextView) hasViews.internalFindViewById(R.id.docName_tv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.time_tv));
        detailLv = ((ListView) hasViews.internalFindViewById(R.id.detail_lv));
        useMethod = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_useMethod));
        useMethodLv = ((ListView) hasViews.internalFindViewById(R.id.metod_lv));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(PAY_LIST_MODEL_ARG)) {
                // A missing argument bundle or key leaves the field unchanged.
                payListModel = ((PayListModel) args_.getSerializable(PAY_LIST_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putSerializable(PAY_LIST_MODEL_ARG, payListModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getSerializable returns null for an absent key, and that null then replaces the
            // argument value.
            payListModel = ((PayListModel) savedInstanceState.getSerializable(PAY_LIST_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ListDetailFragment>
    {


        @Override
        public ListDetailFragment build() {
            ListDetailFragment_ fragment_ = new ListDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ payListModel(PayListModel payListModel) {
            // This literal matches PAY_LIST_MODEL_ARG, which is the key the injection step reads.
            args.putSerializable("payListModel", payListModel);
            return this;
        }

    }

}
