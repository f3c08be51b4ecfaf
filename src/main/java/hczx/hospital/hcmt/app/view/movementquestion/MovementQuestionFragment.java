/*
 * Shows an eight-question yes/no questionnaire as pages of a pager. After views are bound it fills
 * the question texts from string resources and builds one AnSwerInfo per question. Each resume
 * then starts the presenter, gives it the pager, and rebuilds one inflated page view per question
 * for a fresh adapter that also receives the presenter. The header back icon and the activity's
 * back key both open a dialog that asks before finishing the activity.
 */
package hczx.hospital.hcmt.app.view.movementquestion;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AnSwerInfo;
import hczx.hospital.hcmt.app.util.VoteSubmitViewPager;
import hczx.hospital.hcmt.app.view.adapter.MovementQuestAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_movement_question)
public class MovementQuestionFragment extends BaseFragment implements MovementQuestionContract.View {

    MovementQuestionContract.Presenter mPresenter;
    List<View> viewItems = new ArrayList<>();
    List<AnSwerInfo> dataItems = new ArrayList<>();
    MovementQuestAdapter pagerAdapter;
    @ViewById(R.id.movement_pager)
    VoteSubmitViewPager viewPager;
    @ViewById(R.id.title)
    TextView titleTv;
    @ViewById(R.id.left)
    ImageView leftIv;
    @ViewById(R.id.right)
    TextView right;

    /**
     * Ids, names and both option arrays are read by the same index in getPageId, so each must have
     * at least as many entries as answerName.
     */
    public String[] answerId = {"1", "2", "3", "4", "5", "6", "7", "8"};
    public String[] answerName = {};
    public String[] answerOptionA = {};
    public String[] answerOptionB = {};
    int pageId = 0;
    String imgServerUrl = "";

    @AfterViews
    void initViews() {
        // getString needs the fragment to be attached, so the texts are filled here rather than in
        // the field initialisers.
        answerName = new String[]{getString(R.string.wq1), getString(R.string.wq2), getString(R.string.wq3), getString(R.string.wq4), getString(R.string.wq5), getString(R.string.wq6), getString(R.string.wq7), getString(R.string.wq8)};
        answerOptionA = new String[]{getString(R.string.ye), getString(R.string.ye), getString(R.string.ye), getString(R.string.ye), getString(R.string.ye), getString(R.string.ye), getString(R.string.ye), getString(R.string.ye)};
        answerOptionB = new String[]{getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no)};

        titleTv.setText(getString(R.string.nams_movement_title));
        leftIv.setOnClickListener(view -> showTimeOutDialog());
        getPageId();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // The presenter keeps no other pager reference, so this must run before setCurrentView is
        // called.
        mPresenter.viewPager(viewPager);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MovementQuestionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    protected void showTimeOutDialog() {
        final Dialog builder = new Dialog(mActivity, R.style.dialog);
        builder.setContentView(R.layout.my_dialog);
        TextView cancle = (TextView) builder.findViewById(R.id.tv_cancle);
        TextView confirm = (TextView) builder.findViewById(R.id.tv_confirm);
        // Confirm dismisses the dialog and finishes the host activity; cancel only dismisses it,
        // and touching outside is disabled so the user must pick one.
        confirm.setOnClickListener(view -> {
            builder.dismiss();
            builder.cancel();
            mActivity.finish();
        });
        cancle.setOnClickListener(view -> {
            builder.dismiss();
            builder.cancel();
        });
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    private void getPageId() {
        pageId = 1;
        for (int i = 0; i < answerName.length; i++) {
            AnSwerInfo info = new AnSwerInfo();
            info.setQuestionId(answerId[i]);
            info.setQuestionName(answerName[i]);
            info.setOptionA(answerOptionA[i]);
            info.setOptionB(answerOptionB[i]);
            dataItems.add(info);
        }
    }

    private void loadData() {
        // Clearing first keeps the page list at one view per question when resume runs again.
        viewItems.clear();
        for (int i = 0; i < dataItems.size(); i++) {
            viewItems.add(mActivity.getLayoutInflater().inflate(R.layout.item_movement_ques, null));
        }
        pagerAdapter = new MovementQuestAdapter(mActivity, mPresenter, viewItems, dataItems, imgServerUrl);
        viewPager.setAdapter(pagerAdapter);
        // Allows the pager's parent to intercept touch events again.
        viewPager.getParent().requestDisallowInterceptTouchEvent(false);

    }
    @Override
    public void finish() {
        mActivity.finish();
    }
}
