/*
 * Runs a ten-question yes/no quiz on a swipeable pager. onCreate loads the question and
 * answer-label strings from resources and joins them by index into AnSwerInfo beans. loadData then
 * inflates one page view per bean and hands both lists to ExaminationSubmitAdapter, which receives
 * this activity. setCurrentView moves between questions, and uploadExamination submits a score by
 * opening ActivityResultPage and finishing the quiz. Leaving early, by the back key or the back
 * arrow, always goes through a confirmation dialog.
 */
package hczx.hospital.hcmt.app.view.heart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.AnSwerInfo;
import hczx.hospital.hcmt.app.util.VoteSubmitViewPager;
import hczx.hospital.hcmt.app.view.adapter.ExaminationSubmitAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalogyExaminationActivity extends Activity{
	
	 /**
	  * Holds one inflated page per question, in the same order as dataItems, so page i shows bean
	  * i.
	  */
	 List<View> viewItems = new ArrayList<View>();
	 List<AnSwerInfo> dataItems = new ArrayList<AnSwerInfo>();
	 VoteSubmitViewPager viewPager;
	 ExaminationSubmitAdapter pagerAdapter;
	 
	 /**
	  * The four parallel arrays are read together by index, and answerName sets the loop length,
	  * so each of the other arrays needs at least that many entries.
	  */
	 public String[] answerId = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
	 public String[] answerName = new String[0];
	 public String[] answerOptionA = new String[0];
	 public String[] answerOptionB = new String[0];
	 /**
	  * Passed unchanged to the adapter and left empty here.
	  */
	 String imgServerUrl = "";

	 private TextView right;
	 private ImageView leftIv;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_practice_test);
        // Filled in onCreate because the entries are resource strings; entry i holds question
        // q(i+1).
        answerName = new String[]{
                getApplicationContext().getResources().getString(R.string.q1),
                getApplicationContext().getResources().getString(R.string.q2),
                getApplicationContext().getResources().getString(R.string.q3),
                getApplicationContext().getResources().getString(R.string.q4),
                getApplicationContext().getResources().getString(R.string.q5),
                getApplicationContext().getResources().getString(R.string.q6),
                getApplicationContext().getResources().getString(R.string.q7),
                getApplicationContext().getResources().getString(R.string.q8),
                getApplicationContext().getResources().getString(R.string.q9),
                getApplicationContext().getResources().getString(R.string.q10)


        };
        // Every question uses the same two labels: ye for option A and no for option B.
        answerOptionA = new String[]{
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye),
                getApplicationContext().getResources().getString(R.string.ye)


        };
        answerOptionB = new String[]{
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no),
                getApplicationContext().getResources().getString(R.string.no)


        };
        // The views must be bound before loadData runs, because loadData sets the adapter on
        // viewPager.
        initView();
        // Joins the arrays into beans; for i = 0 the bean gets id "1", q1 and the two labels.
        for (int i = 0; i < answerName.length; i++) {
			AnSwerInfo bean = new AnSwerInfo();
			bean.setQuestionId(answerId[i]);
			bean.setQuestionName(answerName[i]);
			bean.setOptionA(answerOptionA[i]);
			bean.setOptionB(answerOptionB[i]);
			dataItems.add(bean);
		}
        loadData();
    }
     public void initView() {
    	leftIv = ((ImageView) findViewById(R.id.left));
 		right = ((TextView) findViewById(R.id.right));
 		viewPager = (VoteSubmitViewPager) findViewById(R.id.vote_submit_viewpager);
 	    // The back arrow does not close the quiz directly; it asks for confirmation first.
 	    leftIv.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View arg0) {
                  showTimeOutDialog();
             }
         });
    }
     /**
      * Asks before abandoning the quiz. Confirm dismisses the dialog and finishes the activity,
      * while cancel only dismisses it and the quiz goes on.
      */
     public void showTimeOutDialog(){
    		final Dialog builder=new Dialog(this, R.style.dialog);

        builder.setContentView(R.layout.my_dialog);

        final TextView cancle = (TextView)builder.findViewById(R.id.tv_cancle);
        final TextView confirm = (TextView)builder.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                finish();
            }

        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }

        });
        // Touching outside the dialog does not close it, so the user must press one of the two
        // buttons.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

     public void loadData() {
			// 创建ViewPager数据源
		for (int i = 0; i < dataItems.size(); i++) {
			// Inflates one page per bean, with no parent, so the view is not attached to any
			// container yet.
			viewItems.add(getLayoutInflater().inflate(
					R.layout.vote_submit_viewpager_item, null));
		}
		// 适配数据
		pagerAdapter = new ExaminationSubmitAdapter(this, viewItems,
				dataItems, imgServerUrl);
		viewPager.setAdapter(pagerAdapter);
		// Passing false lets the parent view keep intercepting touch events alongside the pager.
		viewPager.getParent().requestDisallowInterceptTouchEvent(false);
	}
     /**
 	 * 上一题 下一题(item从0开始)
 	 * 
 	 * @param item
 	 */
 	public void setCurrentView(int item) {
 		viewPager.setCurrentItem(item);
 	}

	/**
	 * Forwards the given count unchanged as the "score" extra, which ActivityResultPage sorts into
	 * a result. It then finishes, so pressing back from the result does not return to the
	 * completed quiz.
	 */
	public void uploadExamination(int positive) {
		Bundle b = new Bundle();
		b.putInt("score", positive);
		Intent intent = new Intent(AnalogyExaminationActivity.this, ActivityResultPage.class);
		intent.putExtras(b);
		AnalogyExaminationActivity.this.startActivity(intent);
		finish();
    }
    @Override
    public void onBackPressed() {
    	
        // The back key uses the same confirmation as the arrow instead of closing at once.
        showTimeOutDialog();
    }
    
}
