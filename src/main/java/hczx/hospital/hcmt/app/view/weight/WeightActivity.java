/*
 * Hosts the BMI calculator screen: once views are bound, it reuses or creates the weight fragment,
 * wires a new presenter to it and sets a toolbar with a return button.
 */
package hczx.hospital.hcmt.app.view.weight;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 体重管理
 */
@EActivity(R.layout.activity_weight)
public class WeightActivity extends BaseAppCompatActivity {
    WeightContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        WeightFragment mWeightFragment = (WeightFragment) getSupportFragmentManager()
                .findFragmentById(R.id.weight_frame);
        // A fragment already in the frame, as after recreation, is reused rather than added a
        // second time.
        if (mWeightFragment == null) {
            // Create the fragment
            mWeightFragment = WeightFragment_.builder().build();
            loadRootFragment(R.id.weight_frame, mWeightFragment);
        }
        mPresenter = new WeightPresenterImpl(mWeightFragment);
        setupToolbarReturn(getString(R.string.nams_weight_title));
    }


}
