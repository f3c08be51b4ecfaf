/*
 * Hosts a two-tab screen that shows either a text list fragment or a video list fragment in one
 * frame, with a search box that filters whichever tab is active. The starting tab comes from the
 * flage extra ("0" text, "1" video). initViews builds or reuses that tab's fragment and wires a
 * presenter into it. Tab clicks swap fragments in the frame and recolor the tab headers. The
 * trimmed search keyword is both sent as an immediate search and stored on the fragment, so its
 * next resume repeats it.
 */
package hczx.hospital.hcmt.app.view.dynamic;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.video.NiceVideoPlayerManager;
import hczx.hospital.hcmt.app.view.dynamic.image.ImageDynamicFragment;
import hczx.hospital.hcmt.app.view.dynamic.image.ImageDynamicFragment_;
import hczx.hospital.hcmt.app.view.dynamic.image.ImageDynamicPresenterImpl;
import hczx.hospital.hcmt.app.view.dynamic.text.TextDynamicFragment;
import hczx.hospital.hcmt.app.view.dynamic.text.TextDynamicFragment_;
import hczx.hospital.hcmt.app.view.dynamic.text.TextDynamicPresenterImpl;
import hczx.hospital.hcmt.app.view.web.ShareDialog;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_dynamic)
public class DynamicActivity extends BaseAppCompatActivity {

    @ViewById(R.id.dynamic_farming_lay)
    LinearLayout mFarmingLay;
    @ViewById(R.id.danamic_policy_lay)
    LinearLayout mPolicyLay;
    @ViewById(R.id.dynamic_farming_iv)
    ImageView mFarmingIv;
    @ViewById(R.id.dynamic_policy_iv)
    ImageView mPolicyIv;
    @ViewById(R.id.dynamic_farming_tv)
    TextView mFarmingTv;
    @ViewById(R.id.dynamic_policy_tv)
    TextView mPolicyTv;
    @ViewById(R.id.dynamic_farming_view)
    View mFarmingView;
    @ViewById(R.id.dynamic_policy_view)
    View mPolicyView;
    /**
     * Tab selector received as an intent extra and saved with the instance state; the click
     * handlers overwrite it, so a recreated activity reopens on the last chosen tab rather than
     * the one it was launched with.
     */
    @Extra
    @InstanceState
    String flage;
    private FragmentManager mFragmentManager;
    private TextDynamicFragment textDynamicFragment;
    private ImageDynamicFragment imageDynamicFragment;

    private final int TEXT_TAB = 0;
    private final int IMAGE_TAB = 1;

    /**
     * Trimmed search text, null until the first text change and kept across recreation.
     * TextUtils.equals(null, "") is false, so even an empty first change counts as new.
     */
    @InstanceState
    String mKeyword = null;

    /**
     * Active tab as "0" or "1", set alongside flage; searchDoctor uses it to pick which fragment
     * receives the keyword.
     */
    private String type;

    ShareDialog shareDialog;


    @AfterTextChange(R.id.dynamic_search)
    void searchDoctor(TextView tv) {
        // Only a changed trimmed value triggers work, so typing a trailing space after "ab" still
        // yields "ab" and sends no new request.
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
            mKeyword = tv.getText().toString().trim();
            if (type.equals("0")) {
                // The search runs now, while mKeyword stores the value so the fragment's own
                // resume logic uses it later.
                textDynamicFragment.search(mKeyword);
                textDynamicFragment.mKeyword(mKeyword);
            }
            if (type.equals("1")) {
                imageDynamicFragment.ImageSerch(mKeyword);
                imageDynamicFragment.mKeyword(mKeyword);
            }
        }
    }

    @Click(R.id.dynamic_farming_lay)
    void clicFarming() {
        type = "0";
        flage = "0";
        changeTab(TEXT_TAB);
        // commit in replaceFragment is asynchronous, so the keyword stored right after changeTab
        // is already set when the fragment resumes and chooses between a search and the plain
        // listing.
        textDynamicFragment.mKeyword(mKeyword);
        // The chosen tab's underline and label take the highlight color and the other's are
        // dimmed, and both icons switch to the pair used when this tab is active.
        mFarmingView.setBackgroundColor(Color.parseColor("#3283D4"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mFarmingIv.setImageResource(R.drawable.tuwen);
        mPolicyIv.setImageResource(R.drawable.shipin);
        mFarmingTv.setTextColor(Color.parseColor("#3283D4"));
        mPolicyTv.setTextColor(Color.parseColor("#000000"));
    }

    @Click(R.id.danamic_policy_lay)
    void clicPolicy() {
        type = "1";
        flage = "1";
        changeTab(IMAGE_TAB);
        imageDynamicFragment.mKeyword(mKeyword);
        mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mPolicyView.setBackgroundColor(Color.parseColor("#3283D4"));
        mFarmingIv.setImageResource(R.drawable.tuwen1);
        mPolicyIv.setImageResource(R.drawable.shipin1);
        mFarmingTv.setTextColor(Color.parseColor("#000000"));
        mPolicyTv.setTextColor(Color.parseColor("#3283D4"));
    }

    @AfterViews
    void initViews() {

        mFragmentManager = getSupportFragmentManager();
        if (flage.equals("0")) {
            type = "0";

            // After recreation the FragmentManager restores the fragment that was in the frame, so
            // it is reused instead of adding a second one; only when none is present is a new one
            // built and loaded.
            textDynamicFragment = (TextDynamicFragment) mFragmentManager.findFragmentById(R.id.dynamic_frame);
            if (textDynamicFragment == null) {
                textDynamicFragment = TextDynamicFragment_.builder().build();
                loadRootFragment(R.id.dynamic_frame, textDynamicFragment);
            }
            // The presenter constructor calls setPresenter on the fragment, so no reference is
            // kept here; this must happen before the fragment's onResume, which calls the
            // presenter.
            new TextDynamicPresenterImpl(textDynamicFragment);
            // changeTab finds the field already set and just replaces the frame with the same
            // instance.
            changeTab(TEXT_TAB);
            mFarmingView.setBackgroundColor(Color.parseColor("#3283D4"));
            mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
            mFarmingIv.setImageResource(R.drawable.tuwen);
            mPolicyIv.setImageResource(R.drawable.shipin);
            mFarmingTv.setTextColor(Color.parseColor("#3283D4"));
            mPolicyTv.setTextColor(Color.parseColor("#000000"));
        }
        if (flage.equals("1")) {
            type = "1";
            imageDynamicFragment = (ImageDynamicFragment) mFragmentManager.findFragmentById(R.id.dynamic_frame);
            if (imageDynamicFragment == null) {
                imageDynamicFragment = ImageDynamicFragment_.builder().build();
                loadRootFragment(R.id.dynamic_frame, imageDynamicFragment);
            }
            new ImageDynamicPresenterImpl(imageDynamicFragment);
            changeTab(IMAGE_TAB);
            mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
            mPolicyView.setBackgroundColor(Color.parseColor("#3283D4"));
            mFarmingIv.setImageResource(R.drawable.tuwen1);
            mPolicyIv.setImageResource(R.drawable.shipin1);
            mFarmingTv.setTextColor(Color.parseColor("#000000"));
            mPolicyTv.setTextColor(Color.parseColor("#3283D4"));
        }
        setupToolbarReturn(getString(R.string.nams_dynamic_title));
    }

    /**
     * Replaces whatever fragment is in the frame; the previous instance stays referenced by its
     * field, so switching back reuses it with its presenter and stored keyword.
     */
    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.dynamic_frame, fragment);
        mFragmentTransaction.commit();
    }

    private void changeTab(int item) {
        changeTabStatus(item);
        switch (item) {
            case TEXT_TAB:
                // Created lazily the first time a tab is opened, e.g. tapping the video tab when
                // the activity started on text; the presenter is attached at the same moment.
                if (textDynamicFragment == null) {
                    textDynamicFragment = TextDynamicFragment_.builder().build();
                    new TextDynamicPresenterImpl(textDynamicFragment);
                }
                replaceFragment(textDynamicFragment);
                break;
            case IMAGE_TAB:
                if (imageDynamicFragment == null) {
                    imageDynamicFragment = ImageDynamicFragment_.builder().build();
                    new ImageDynamicPresenterImpl(imageDynamicFragment);
                }
                replaceFragment(imageDynamicFragment);
                break;

        }
    }

    private void changeTabStatus(int position) {
        // Exactly one label is selected: position 0 selects the text label, 1 the video one.
        mFarmingTv.setSelected(position == TEXT_TAB);
        mPolicyTv.setSelected(position == IMAGE_TAB);
    }

    @Override
    public void onBackPressedSupport() {
        // The video player manager gets the back press first; only when it reports it did not
        // handle it does the activity go back.
        if (!NiceVideoPlayerManager.instance().onBackPressd()) {
            super.onBackPressedSupport();
        }
    }

}
