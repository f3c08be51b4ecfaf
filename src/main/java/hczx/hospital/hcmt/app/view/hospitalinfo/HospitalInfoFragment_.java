/*
 * Subclass of HospitalInfoFragment that inflates its layout, reads a serialized HospitalModel from
 * the fragment arguments, and binds view fields and click handlers once the view exists. onCreate
 * installs this instance's OnViewChangedNotifier while init_ registers the fragment as a listener
 * and injects the argument. onViewCreated then fires that notifier, which calls onViewChanged to
 * look up views through internalFindViewById, route clicks to the parent's click methods and
 * finally call initViews. onDestroyView clears the content view and every bound field, so they are
 * looked up again for the next view. The nested builder creates instances with their argument
 * bundle.
 */
package hczx.hospital.hcmt.app.view.hospitalinfo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.HospitalModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalInfoFragment_
    extends HospitalInfoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's hospitalModel setter and injectFragmentArguments_, so
     * both read and write under this same string.
     */
    public final static String HOSPITAL_MODEL_ARG = "hospitalModel";
    /**
     * Root view returned by onCreateView; internalFindViewById searches inside it, and it is null
     * before the view is created and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier; a listener registered while it is the current notifier is the one
     * called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the old one, so the
        // registration in init_ lands here; restoring previousNotifier afterwards leaves other
        // components' notifiers untouched. init_ runs before super.onCreate, so hospitalModel is
        // already injected when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, which is why every binding in onViewChanged is
        // null-checked before a listener is attached.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView gets the first chance; only when it returns null is
        // fragment_hospitalinfo inflated here, with attachToRoot false because the fragment
        // manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_hospitalinfo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the view references are dropped after
        // super.onDestroyView; onViewChanged assigns them again when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        phone = null;
        mViewPager = null;
        tvMap = null;
        tvLevel = null;
        tvType = null;
        tvInsu = null;
        imgInsu = null;
        regImage = null;
        searchImage = null;
        reportImage = null;
        payImage = null;
        costImage = null;
        regLay = null;
        lineLay = null;
        reportLay = null;
        payLay = null;
        costLay = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Notifying after super.onViewCreated lets the parent finish its own work first; the
        // notifier passes this fragment as the HasViews source to onViewChanged.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates a builder for the fragment with arguments, e.g.
     * builder().hospitalModel(model).build().
     */
    public static HospitalInfoFragment_.FragmentBuilder_ builder() {
        return new HospitalInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id; the cast still succeeds on null, so
        // the field simply stays empty.
        phone = ((TextView) hasViews.internalFindViewById(R.id.hos_phone));
        mViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewpager));
        tvMap = ((TextView) hasViews.internalFindViewById(R.id.tv_map));
        tvLevel = ((TextView) hasViews.internalFindViewById(R.id.tv_level));
        tvType = ((TextView) hasViews.internalFindViewById(R.id.tv_type));
        tvInsu = ((TextView) hasViews.internalFindViewById(R.id.tv_insu));
        imgInsu = ((ImageView) hasViews.internalFindViewById(R.id.img_insu));
        regImage = ((ImageView) hasViews.internalFindViewById(R.id.ic_reg));
        searchImage = ((ImageView) hasViews.internalFindViewById(R.id.ic_search));
        reportImage = ((ImageView) hasViews.internalFindViewById(R.id.ic_report));
        payImage = ((ImageView) hasViews.internalFindViewById(R.id.ic_pay));
        costImage = ((ImageView) hasViews.internalFindViewById(R.id.ic_cost));
        regLay = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_register));
        lineLay = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_line));
        reportLay = ((LinearLayout) hasViews.internalFindViewById(R.id.report_layout));
        payLay = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_pay));
        costLay = ((LinearLayout) hasViews.internalFindViewById(R.id.cost_layout));
        // These four views are only needed to attach listeners, so they stay local instead of
        // becoming fields.
        View view_tv_hospital = hasViews.internalFindViewById(R.id.tv_hospital);
        View view_tv_office = hasViews.internalFindViewById(R.id.tv_office);
        View view_tv_doctor = hasViews.internalFindViewById(R.id.tv_doctor);
        View view_tv_nurse = hasViews.internalFindViewById(R.id.tv_nurse);
        // Each listener forwards to a click method of the parent class; a view missing from the
        // layout just gets no handler.
        if (phone!= null) {
            phone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickTel();
                }
            });
        }
        if (view_tv_hospital!= null) {
            view_tv_hospital.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickHospital();
                }
            });
        }
        if (tvMap!= null) {
            tvMap.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickTvMap();
                }
            });
        }
        if (view_tv_office!= null) {
            view_tv_office.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickOffice();
                }
            });
        }
        if (view_tv_doctor!= null) {
            view_tv_doctor.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickDoctor();
                }
            });
        }
        if (view_tv_nurse!= null) {
            view_tv_nurse.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickNurse();
                }
            });
        }
        if (regLay!= null) {
            regLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickRegister();
                }
            });
        }
        if (reportLay!= null) {
            reportLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickReport();
                }
            });
        }
        if (costLay!= null) {
            costLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickCost();
                }
            });
        }
        if (payLay!= null) {
            payLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickPay();
                }
            });
        }
        if (lineLay!= null) {
            lineLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HospitalInfoFragment_.this.clickLine();
                }
            });
        }
        // initViews runs last so every bound field is already assigned when it executes.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or missing key leaves hospitalModel unchanged, e.g. null for a fragment
        // built without calling hospitalModel(...).
        if (args_!= null) {
            if (args_.containsKey(HOSPITAL_MODEL_ARG)) {
                // A value stored under the key that is not a HospitalModel makes this cast throw
                // ClassCastException.
                hospitalModel = ((HospitalModel) args_.getSerializable(HOSPITAL_MODEL_ARG));
            }
        }
    }

    /**
     * Builder that collects arguments in the inherited args bundle before build() attaches them.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HospitalInfoFragment_.FragmentBuilder_, HospitalInfoFragment>
    {


        @Override
        public HospitalInfoFragment build() {
            // Constructs the subclass so the view wiring above applies, even though the declared
            // return type is the parent class.
            HospitalInfoFragment_ fragment_ = new HospitalInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public HospitalInfoFragment_.FragmentBuilder_ hospitalModel(HospitalModel hospitalModel) {
            // Stores the model under HOSPITAL_MODEL_ARG and returns this so calls can be chained
            // before build().
            args.putSerializable(HOSPITAL_MODEL_ARG, hospitalModel);
            return this;
        }

    }

}
