/*
 * Shows the signed-in member's homepage in a WebView and toggles whether it is collected. On each
 * resume the fragment subscribes to data events and asks the presenter for the homepage. The
 * result is stored here and passed to the hosting MyHomePageActivity. The result also sets the id,
 * the collect class and the current collect flag that later collect taps use. Subscribing happens
 * in onResume and unsubscribing in onPause, so replies arriving while paused are not delivered
 * here.
 */
package hczx.hospital.hcmt.app.view.homepage;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.edithomepage.EditHomePageActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_home_page)
public class MyHomePageFragment extends BaseFragment implements MyHomePageContract.View {

    /**
     * Assigned by the presenter's constructor through setPresenter, so it must be set before the
     * fragment resumes.
     */
    MyHomePageContract.Presenter mPresenter;
    @ViewById(R.id.home_page_web)
    WebView mWeb;
    @FragmentArg
    MemberInfoModel memberInfoModel;
    HomePageModel homePageModel;
    /**
     * Collect class sent with save and delete requests: "11" for user type "1", "12" for user type
     * "2"; any other user type keeps the previous value, which may be null.
     */
    private String type;
    private String id;
    @ViewById(R.id.img_collect)
    ImageView collect;
    private String isCollect;

    @AfterViews
    void initViews() {

    }

    /**
     * The event subscription comes before start() and the homepage request, so the
     * API_GET_HOME_PAGE reply can reach homePageSuccess.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getHomepage();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MyHomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Click(R.id.home_page_edit)
    void mEdit() {
        // Passes the last loaded model, which is null until homePageSuccess has run.
        EditHomePageActivity_
                .intent(this)
                .homePageModel(homePageModel)
                .start();
    }

    /**
     * 加载首页数据
     *
     * @param homePageModel
     */
    @Override
    public void homePageSuccess(HomePageModel homePageModel) {
        this.homePageModel = homePageModel;
        ((MyHomePageActivity) mActivity).getModel(homePageModel);
        if (homePageModel != null) {
            isCollect = homePageModel.getIsCollect();
            id = homePageModel.getYsptId();
            if (homePageModel.getUserType().equals("1")) {
                type = "11";
            } else if (homePageModel.getUserType().equals("2")) {
                type = "12";
            }

            // The WebView loads the model's data field as a URL, and only when it is non-empty.
            if (!TextUtils.isEmpty(homePageModel.getData())) {
                mWeb.loadUrl(homePageModel.getData());
            }
        }
    }

    public void saveCollect() {
        mPresenter.saveCollect(id, type);
    }

    public void deleteCollect() {
        mPresenter.deleteCollect(id, type);
    }

    /**
     * Called once the save request succeeds; "1" tells the activity the page is now collected.
     */
    @Override
    public void saveFinish() {
        ((MyHomePageActivity) mActivity).getColl("1");
        Toast.makeText(mActivity, R.string.collect_true, Toast.LENGTH_LONG).show();
    }

    /**
     * Called once the delete request succeeds; "0" tells the activity the page is no longer
     * collected.
     */
    @Override
    public void deleteFinish() {
        ((MyHomePageActivity) mActivity).getColl("0");
        Toast.makeText(mActivity, R.string.collect_false, Toast.LENGTH_LONG).show();
    }

    /**
     * 点击收藏按钮
     */
    public void clickCollect() {
        // Without a stored access token the user is sent to login, and no collect request is made.
        if (TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_
                    .intent(this)
                    .start();
        } else {
            // The flag is flipped before the request goes out, so the next tap picks the opposite
            // action without waiting for the reply. An empty flag, or any value other than "1" or
            // "0", makes the tap do nothing.
            if (!TextUtils.isEmpty(isCollect)) {
                if (isCollect.equals("1")) {
                    isCollect = "0";
                    deleteCollect();
                } else if (isCollect.equals("0")) {
                    isCollect = "1";
                    saveCollect();
                }
            }
        }
    }
}
