/*
 * Does the fragment's wiring at runtime. On create it registers for view-change notices, then
 * copies mTodayMenCodeModel from the arguments and afterwards from any saved state. Once the view
 * exists it looks up each label and the RecyclerView by id and then calls initViews. onDestroyView
 * clears those references. The builder stores the model in the argument bundle under the key that
 * injection reads.
 */
package hczx.hospital.hcmt.app.view.signline;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignLineFragment_
    extends SignLineFragment
    implements HasViews, OnViewChangedListener {

  public final static String M_TODAY_MEN_CODE_MODEL_ARG = "mTodayMenCodeModel";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so the registration in
    // init_ lands on this fragment's notifier; the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no content view, so every lookup yields
    // null.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // When the superclass supplies no view, fragment_sign_line is inflated without attaching it to
    // the container.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_sign_line, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references after destroy lets the views be released while the fragment
    // instance lives on; the next onViewChanged binds them again.
    contentView_ = null;
    clinicNumberTv = null;
    clinicNameTv = null;
    clinicKindTv = null;
    hcmtNameTv = null;
    hcmtAgeTv = null;
    hcmtSexTv = null;
    doctorListView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are read before saved state, so on recreation a saved model replaces the one from
    // the arguments.
    injectFragmentArguments_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    clinicNumberTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic_number));
    clinicNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic));
    clinicKindTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic_kind));
    hcmtNameTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_name_tv));
    hcmtAgeTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_age_tv));
    hcmtSexTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_gender_tv));
    doctorListView = ((RecyclerView) hasViews.internalFindViewById(R.id.sign_line_doctor_list_view));
    // initViews runs only after every field is bound, since it uses doctorListView.
    initViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      if (args_.containsKey(M_TODAY_MEN_CODE_MODEL_ARG)) {
        mTodayMenCodeModel = ((TodayMenCodeModel) args_.getSerializable(M_TODAY_MEN_CODE_MODEL_ARG));
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the same key as the argument and read back in restoreSavedInstanceState_.
    outState.putSerializable("mTodayMenCodeModel", mTodayMenCodeModel);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      mTodayMenCodeModel = ((TodayMenCodeModel) savedInstanceState.getSerializable("mTodayMenCodeModel"));
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, SignLineFragment> {

    @Override
    public SignLineFragment build() {
      SignLineFragment_ fragment_ = new SignLineFragment_();
      // The model stored by mTodayMenCodeModel travels in these arguments and is injected on
      // create.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ mTodayMenCodeModel(TodayMenCodeModel mTodayMenCodeModel) {
      args.putSerializable("mTodayMenCodeModel", mTodayMenCodeModel);
      return this;
    }

  }

}
