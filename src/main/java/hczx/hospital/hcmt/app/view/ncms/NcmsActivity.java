/*
 * Shows five tabs on one screen, each backed by a fragment and presenter that are built the first
 * time the tab is shown and swapped into ncms_frame, plus a search box whose trimmed text goes to
 * the current tab's fragment. The launch extra type chooses the first tab's label and toolbar
 * title and is passed to every fragment as its mid group code. bigGrpCls holds the current tab's
 * code ("99", "10", "20", "30" or "40") and decides where a search goes. A tab click sets
 * bigGrpCls, calls changeTab to build or reuse the fragment and show it, passes the current
 * keyword, and repaints the five labels and underline views. Because initViews ends by showing the
 * first tab, the activity opens there, also after recreation.
 */
package hczx.hospital.hcmt.app.view.ncms;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.video.NiceVideoPlayerManager;
import hczx.hospital.hcmt.app.view.ncms.farming.FarmingFragment;
import hczx.hospital.hcmt.app.view.ncms.farming.FarmingFragment_;
import hczx.hospital.hcmt.app.view.ncms.farming.FarmingPresenterImpl;
import hczx.hospital.hcmt.app.view.ncms.graphic.GraphicFragment;
import hczx.hospital.hcmt.app.view.ncms.graphic.GraphicFragment_;
import hczx.hospital.hcmt.app.view.ncms.graphic.GraphicPresenterImpl;
import hczx.hospital.hcmt.app.view.ncms.notice.NoticeFragment;
import hczx.hospital.hcmt.app.view.ncms.notice.NoticeFragment_;
import hczx.hospital.hcmt.app.view.ncms.notice.NoticePresenterImpl;
import hczx.hospital.hcmt.app.view.ncms.policy.PolicyFragment;
import hczx.hospital.hcmt.app.view.ncms.policy.PolicyFragment_;
import hczx.hospital.hcmt.app.view.ncms.policy.PolicyPresenterImpl;
import hczx.hospital.hcmt.app.view.ncms.video.VideoFragment;
import hczx.hospital.hcmt.app.view.ncms.video.VideoFragment_;
import hczx.hospital.hcmt.app.view.ncms.video.VideoPresenterImpl;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Desc   新农合信息
 */
@EActivity(R.layout.activity_ncms)
public class NcmsActivity extends BaseAppCompatActivity {

    /**
     * Tab indices read by changeTab and changeTabStatus; they serve as switch case labels, so they
     * must stay distinct constant values.
     */
    private final int FARMING_TAB = 0x00;
    private final int POLICY_TAB = 0x01;
    private final int GRAPHIC_TAB = 0x02;
    private final int VIDEO_TAB = 0x03;
    private final int NOTICE_TAB = 0x04;
    /**
     * Comes from the launch intent extra and is kept across recreation. initViews compares it with
     * "20", "30" and "40", so it must be non-null there, and every tab fragment receives it as
     * midGrpCls.
     */
    @InstanceState
    @Extra
    String type;
    /**
     * Each tab has a label and an underline view. The selected pair gets #3283D4, while the others
     * get a #dcdddd background and #000000 text.
     */
    @ViewById(R.id.ncms_farming_tv)
    TextView mFarming;
    @ViewById(R.id.ncms_farming_view)
    View mFarmingView;
    @ViewById(R.id.ncms_policy_tv)
    TextView mPolicy;
    @ViewById(R.id.ncms_policy_view)
    View mPolicyView;
    @ViewById(R.id.ncms_graphic_tv)
    TextView mGraphic;
    @ViewById(R.id.ncms_graphic_view)
    View mGraphicView;
    @ViewById(R.id.ncms_video_tv)
    TextView mVideo;
    @ViewById(R.id.ncms_video_view)
    View mVideoView;
    @ViewById(R.id.ncms_notice_tv)
    TextView mNotice;
    @ViewById(R.id.ncms_notice_view)
    View mNoticeView;
    /**
     * changeTab builds each tab fragment on its first visit and reuses it afterwards, so the group
     * codes given at creation stay with that instance for as long as this activity lives.
     */
    private FarmingFragment farmingFragment;
    private PolicyFragment policyFragment;
    private GraphicFragment graphicFragment;
    private VideoFragment videoFragment;
    private NoticeFragment noticeFragment;
    private FragmentManager mFragmentManager;
    /**
     * Group code of the selected tab: "99" for the first tab, then "10", "20", "30" and "40" for
     * policy, graphic, video and notice. searchDoctor uses it to pick the fragment that gets the
     * keyword. initViews sets it only when type is "20", "30" or "40".
     */
    private String bigGrpCls;
    /**
     * Starts null and is kept across recreation. TextUtils.equals(null, "") is false, so the first
     * change still dispatches, even for empty text.
     */
    @InstanceState
    String mKeyword = null;

    /**
     * Runs after every edit of the search box. The trimmed text is compared with the last keyword
     * sent, so an edit that only adds or removes outer spaces sends nothing: for example, "ab"
     * followed by "ab " still trims to "ab". A new keyword is stored and sent, through both search
     * and mKeyword, only to the fragment of the tab named by bigGrpCls. Other tabs receive it
     * later, through mKeyword, when they are clicked.
     */
    @AfterTextChange(R.id.search_keyword)
    void searchDoctor(TextView tv) {
        if (TextUtils.equals(mKeyword, tv.getText().toString().trim()))
            return;
        mKeyword = tv.getText().toString().trim();
        if (bigGrpCls.equals("99")) {
            farmingFragment.search(mKeyword);
            farmingFragment.mKeyword(mKeyword);
        }
        if (bigGrpCls.equals("10")) {
            policyFragment.search(mKeyword);
            policyFragment.mKeyword(mKeyword);
        }
        if (bigGrpCls.equals("20")) {
            graphicFragment.search(mKeyword);
            graphicFragment.mKeyword(mKeyword);
        }
        if (bigGrpCls.equals("30")) {
            videoFragment.search(mKeyword);
            videoFragment.mKeyword(mKeyword);
        }
        if (bigGrpCls.equals("40")) {
            noticeFragment.search(mKeyword);
            noticeFragment.mKeyword(mKeyword);
        }
    }

    /**
     * initViews always sets farmingFragment, so this handler can pass the keyword before changeTab
     * shows the tab.
     */
    @Click(R.id.ncms_farming)
    void clicFarming() {
        bigGrpCls = "99";
        farmingFragment.mKeyword(mKeyword);
        changeTab(FARMING_TAB, bigGrpCls, type);

        // All five underline views and labels are repainted so that only the chosen tab carries
        // the highlight; the other click handlers and initViews repeat this with their own tab.
        mFarmingView.setBackgroundColor(Color.parseColor("#3283D4"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mGraphicView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mVideoView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mNoticeView.setBackgroundColor(Color.parseColor("#dcdddd"));

        mFarming.setTextColor(Color.parseColor("#3283D4"));
        mPolicy.setTextColor(Color.parseColor("#000000"));
        mGraphic.setTextColor(Color.parseColor("#000000"));
        mVideo.setTextColor(Color.parseColor("#000000"));
        mNotice.setTextColor(Color.parseColor("#000000"));
    }

    @Click(R.id.ncms_policy)
    void clicPolicy() {
        bigGrpCls = "10";
        // changeTab must run before policyFragment.mKeyword, because on the first click
        // policyFragment is built inside changeTab and is still null until then.
        changeTab(POLICY_TAB, bigGrpCls, type);
        policyFragment.mKeyword(mKeyword);
        mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mPolicyView.setBackgroundColor(Color.parseColor("#3283D4"));
        mGraphicView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mVideoView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mNoticeView.setBackgroundColor(Color.parseColor("#dcdddd"));

        mFarming.setTextColor(Color.parseColor("#000000"));
        mPolicy.setTextColor(Color.parseColor("#3283D4"));
        mGraphic.setTextColor(Color.parseColor("#000000"));
        mVideo.setTextColor(Color.parseColor("#000000"));
        mNotice.setTextColor(Color.parseColor("#000000"));


    }

    @Click(R.id.ncms_graphic)
    void clickGraphic() {
        // Same order as clicPolicy: group code "20" is set, changeTab may build graphicFragment,
        // and only then does it get the keyword.
        bigGrpCls = "20";
        changeTab(GRAPHIC_TAB, bigGrpCls, type);
        graphicFragment.mKeyword(mKeyword);
        mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mGraphicView.setBackgroundColor(Color.parseColor("#3283D4"));
        mVideoView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mNoticeView.setBackgroundColor(Color.parseColor("#dcdddd"));

        mFarming.setTextColor(Color.parseColor("#000000"));
        mPolicy.setTextColor(Color.parseColor("#000000"));
        mGraphic.setTextColor(Color.parseColor("#3283D4"));
        mVideo.setTextColor(Color.parseColor("#000000"));
        mNotice.setTextColor(Color.parseColor("#000000"));

    }

    @Click(R.id.ncms_video)
    void clickVideo() {
        // Group code "30"; changeTab comes before the keyword call because videoFragment may be
        // created there.
        bigGrpCls = "30";
        changeTab(VIDEO_TAB, bigGrpCls, type);
        videoFragment.mKeyword(mKeyword);
        mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mGraphicView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mVideoView.setBackgroundColor(Color.parseColor("#3283D4"));
        mNoticeView.setBackgroundColor(Color.parseColor("#dcdddd"));

        mFarming.setTextColor(Color.parseColor("#000000"));
        mPolicy.setTextColor(Color.parseColor("#000000"));
        mGraphic.setTextColor(Color.parseColor("#000000"));
        mVideo.setTextColor(Color.parseColor("#3283D4"));
        mNotice.setTextColor(Color.parseColor("#000000"));
    }

    @Click(R.id.ncms_notice)
    void clicNotice() {
        // Group code "40"; noticeFragment can be null before changeTab, so the keyword is handed
        // over afterwards.
        bigGrpCls = "40";
        changeTab(NOTICE_TAB, bigGrpCls, type);
        noticeFragment.mKeyword(mKeyword);
        mFarmingView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mGraphicView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mVideoView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mNoticeView.setBackgroundColor(Color.parseColor("#3283D4"));

        mFarming.setTextColor(Color.parseColor("#000000"));
        mPolicy.setTextColor(Color.parseColor("#000000"));
        mGraphic.setTextColor(Color.parseColor("#000000"));
        mVideo.setTextColor(Color.parseColor("#000000"));
        mNotice.setTextColor(Color.parseColor("#3283D4"));
    }

    @AfterViews
    void initViews() {
        // Must be set before anything else here: the restore lookup and every replaceFragment
        // transaction use this manager.
        mFragmentManager = getSupportFragmentManager();
        // Each supported type gets its own label and toolbar title, and all three start on group
        // code "99".
        if (type.equals("20")) {
            mFarming.setText(R.string.nams_farming);
            setupToolbarReturn(getString(R.string.nams_farming_title));
            bigGrpCls = "99";
        }
        if (type.equals("30")) {
            mFarming.setText(R.string.nams_health);
            setupToolbarReturn(getString(R.string.nams_helath_title));
            bigGrpCls = "99";
        }
        if (type.equals("40")) {
            mFarming.setText(R.string.nams_poverty);
            bigGrpCls = "99";
            setupToolbarReturn(getString(R.string.nams_poverty_title));
        }

        // After recreation the manager restores whatever fragment was in ncms_frame; a farming
        // fragment is reused instead of adding a second one.
        android.support.v4.app.Fragment restored = mFragmentManager.findFragmentById(R.id.ncms_frame);
        if (restored instanceof FarmingFragment) {
            farmingFragment = (FarmingFragment) restored;
        }
        if (farmingFragment == null) {
            // Built with the bigGrpCls just chosen from type and with type as midGrpCls;
            // loadRootFragment places it in ncms_frame.
            farmingFragment = FarmingFragment_.builder()
                    .bigGrpCls(bigGrpCls)
                    .midGrpCls(type).build();
            loadRootFragment(R.id.ncms_frame, farmingFragment);
        }

        // A presenter is created on both the fresh path and the restored path; the object is not
        // kept in a field here.
        new FarmingPresenterImpl(farmingFragment);

        // farmingFragment is already set, so changeTab skips building and only marks the first
        // label selected and replaces the frame with that fragment. This also brings a recreated
        // activity back to the first tab.
        changeTab(FARMING_TAB, bigGrpCls, type);
        mFarmingView.setBackgroundColor(Color.parseColor("#3283D4"));
        mPolicyView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mGraphicView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mVideoView.setBackgroundColor(Color.parseColor("#dcdddd"));
        mNoticeView.setBackgroundColor(Color.parseColor("#dcdddd"));

        mFarming.setTextColor(Color.parseColor("#3283D4"));
        mPolicy.setTextColor(Color.parseColor("#000000"));
        mGraphic.setTextColor(Color.parseColor("#000000"));
        mVideo.setTextColor(Color.parseColor("#000000"));
        mNotice.setTextColor(Color.parseColor("#000000"));

    }

    /**
     * replace removes whatever fragment ncms_frame held before, but the instance stays in its
     * field and is added back on a later visit. commit schedules the transaction; it does not run
     * before this method returns.
     */
    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.ncms_frame, fragment);
        mFragmentTransaction.commit();
    }

    /**
     * Marks the label for index as selected, then on the first visit builds that tab's fragment
     * and presenter with the given group codes, and finally shows it. Later visits reuse the
     * cached fragment and ignore the codes passed in. An index outside 0 to 4 only clears the
     * selection of every label.
     */
    private void changeTab(int index, String bigGrpCls, String midGrpCls) {
        changeTabStatus(index);
        switch (index) {
            case FARMING_TAB://新农合动态
                if (farmingFragment == null) {
                    farmingFragment = FarmingFragment_.builder()
                            .bigGrpCls(bigGrpCls)
                            .midGrpCls(midGrpCls).build();

                    // A presenter is created only together with a new fragment; later visits to
                    // the tab create none.
                    new FarmingPresenterImpl(farmingFragment);
                }
                replaceFragment(farmingFragment);
                break;
            case POLICY_TAB:
                if (policyFragment == null) {
                    policyFragment = PolicyFragment_.builder()
                            .bigGrpCls(bigGrpCls)
                            .midGrpCls(midGrpCls).build();

                    new PolicyPresenterImpl(policyFragment);
                }
                replaceFragment(policyFragment);
                break;
            case GRAPHIC_TAB:
                if (graphicFragment == null) {
                    graphicFragment = GraphicFragment_.builder()
                            .bigGrpCls(bigGrpCls)
                            .midGrpCls(midGrpCls).build();

                    new GraphicPresenterImpl(graphicFragment);
                }
                replaceFragment(graphicFragment);
                break;
            case VIDEO_TAB:
                if (videoFragment == null) {
                    videoFragment = VideoFragment_.builder()
                            .bigGrpCls(bigGrpCls)
                            .midGrpCls(midGrpCls).build();
                    new VideoPresenterImpl(videoFragment);
                }
                replaceFragment(videoFragment);
                break;
            case NOTICE_TAB:
                if (noticeFragment == null) {
                    noticeFragment = NoticeFragment_.builder()
                            .bigGrpCls(bigGrpCls)
                            .midGrpCls(midGrpCls).build();

                    new NoticePresenterImpl(noticeFragment);
                }
                replaceFragment(noticeFragment);
                break;
        }
    }

    /**
     * For any index from 0 to 4, exactly one label ends up selected.
     */
    private void changeTabStatus(int index) {
        mFarming.setSelected(index == FARMING_TAB ? true : false);
        mPolicy.setSelected(index == POLICY_TAB ? true : false);
        mGraphic.setSelected(index == GRAPHIC_TAB ? true : false);
        mVideo.setSelected(index == VIDEO_TAB ? true : false);
        mNotice.setSelected(index == NOTICE_TAB ? true : false);
    }

    @Override
    public void onBackPressedSupport() {
        // The video player manager sees the back press first; when it returns true, the press
        // counts as handled and the activity does not go back.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressedSupport();
    }
}
