/*
 * Collects feedback text. On submit it hands the text to Feedback, which builds a report, zips the
 * crash files and uploads them, and then the screen closes with a slide animation. Blank text
 * keeps the screen open, while the back button closes it with no report.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.Feedback;

/**
 * The user's feedback: the text is written into a problem report with the device's details and
 * sent with the crash logs.
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText contentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_feedback);
        contentEditText = (EditText) findViewById(R.id.edt_feedback_content);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            String content = contentEditText.getText().toString();
            // Text made only of spaces counts as empty. Returning here skips both the report and
            // finish, so the user stays on the screen to type.
            if (TextUtils.isEmpty(content.trim())) {
                return;
            }
            Feedback feedback = new Feedback(this);
            feedback.createFeedbackXML(content, "Feedback");
            feedback.zipCrashFile();
            feedback.uploadCrash();
        }
        // Reached from the back button and after a report is sent.
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
