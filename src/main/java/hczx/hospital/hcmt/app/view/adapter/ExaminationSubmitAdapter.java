/*
 * Pager adapter over prebuilt question views: each page fills its view with the question's number,
 * its text and two options. A tap on an option records the answer for that position in a boolean
 * array sized to the data list. On any page but the last, a tap turns to the next page through
 * showPage. On the last page, a tap counts the true answers and passes that count to submit. Both
 * hooks go to the activity here, and a subclass can override them.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.AnSwerInfo;
import hczx.hospital.hcmt.app.view.heart.AnalogyExaminationActivity;

import java.util.List;

/**
 * One yes/no question per page. Answering moves to the next page; answering the last one hands
 * the number of "yes" (option A) answers to the activity.
 */
public class ExaminationSubmitAdapter extends PagerAdapter {
    private AnalogyExaminationActivity mActivity;
    private List<View> mViewItems;
    private List<AnSwerInfo> mDataItems;
    /**
     * One slot per question, all false at the start, so any question not answered counts as a
     * "no".
     */
    private boolean[] mAnswers;

    public ExaminationSubmitAdapter(AnalogyExaminationActivity activity, List<View> viewItems,
            List<AnSwerInfo> dataItems, String imgServerUrl) {
        this(viewItems, dataItems);
        // The activity receives the page turns and the final score.
        mActivity = activity;
    }

    /** For a subclass that hands the pages and the score elsewhere (showPage, submit). */
    protected ExaminationSubmitAdapter(List<View> viewItems, List<AnSwerInfo> dataItems) {
        mViewItems = viewItems;
        mDataItems = dataItems;
        // viewItems needs at least as many views as dataItems, since instantiateItem reads both
        // lists at the same position.
        mAnswers = new boolean[dataItems.size()];
    }

    @Override
    public int getCount() {
        return mDataItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewItems.get(position);
        AnSwerInfo info = mDataItems.get(position);
        ((TextView) view.findViewById(R.id.tv_question)).setText((position + 1) + ". " + info.getQuestionName());
        TextView optionA = view.findViewById(R.id.tv_option_a);
        TextView optionB = view.findViewById(R.id.tv_option_b);
        optionA.setText(info.getOptionA());
        optionB.setText(info.getOptionB());
        // Option A records true and option B records false; tapping again on the same page
        // overwrites its slot.
        optionA.setOnClickListener(v -> answer(position, true));
        optionB.setOnClickListener(v -> answer(position, false));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view by position; the view stays in the list and is reused when the
        // page comes back.
        container.removeView(mViewItems.get(position));
    }

    private void answer(int position, boolean yes) {
        mAnswers[position] = yes;
        // With 5 questions, positions 0 to 3 turn to the next page and position 4 submits.
        if (position < getCount() - 1) {
            showPage(position + 1);
        } else {
            // Counts over the whole array, so the answers A, B, A, A, B give a score of 3.
            int positive = 0;
            for (boolean a : mAnswers) {
                if (a) positive++;
            }
            submit(positive);
        }
    }

    protected void showPage(int position) {
        mActivity.setCurrentView(position);
    }

    protected void submit(int positive) {
        mActivity.uploadExamination(positive);
    }
}
