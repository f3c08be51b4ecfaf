/*
 * Shows the result of the ten-question test. It reads the integer "score" extra and picks one of
 * four result strings by range, then offers three exits. The back arrow and the back key just
 * close the page. The retake button opens a new AnalogyExaminationActivity and the confirm button
 * opens HeartActivity, and both also finish this page so it does not stay on the back stack.
 */
package hczx.hospital.hcmt.app.view.heart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;

public class ActivityResultPage extends Activity {

    private ImageView leftIv;
    private TextView result_content;
    private Button reCs;
    private Button sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result);
        init();
        getData();
    }

    private void init() {
        leftIv=(ImageView)findViewById(R.id.left);
        result_content=(TextView)findViewById(R.id.result_content);
        reCs=(Button)findViewById(R.id.btn_re);
        sure=(Button)findViewById(R.id.btn_sure);

        leftIv.setOnClickListener(view-> finish());

        reCs.setOnClickListener(view->{
            Intent int2=new Intent(ActivityResultPage.this,AnalogyExaminationActivity.class);
            ActivityResultPage.this.startActivity(int2);
            finish();
        });

        sure.setOnClickListener(view->{
            HeartActivity_.intent(ActivityResultPage.this).start();
            finish();
        });
    }

    private void getData(){
        Bundle b = this.getIntent().getExtras();
        // Scores are grouped as 0–2, 3–5, 6–8 and 9–10. For example, a score of 7 falls in the
        // third range and shows jg3, while a value outside 0–10 leaves the text view as it was
        // laid out.
        int score = b.getInt("score");
        if(score>=0 && score<=2){
            result_content.setText(getString(R.string.jg1));
        }else if (score>=3&&score<=5){
            result_content.setText(getString(R.string.jg2));
        }else if (score>=6&&score<=8){
            result_content.setText(getString(R.string.jg3));
        }else if (score>=9&&score<=10){
            result_content.setText(getString(R.string.jg4));
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
