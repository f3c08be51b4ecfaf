/*
 * Shows a three-page welcome pager with a dot indicator that follows the selected page, unless a
 * stored flag says to go straight to the main activity. The flag is read with a default of true,
 * so when it is absent the pager shows; nothing here writes it.
 */
package hczx.hospital.hcmt.app.view.welcome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.adapter.MyAdapters;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FragmentActivity {

    private Activity activity = this;
    private MyCircleView circle;
    SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_welcome);

        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager_welcome);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());
        mSharedPreferences = getSharedPreferences("filename",MODE_PRIVATE);
        boolean temp = mSharedPreferences.getBoolean("flage",true);
        // finish does not end onCreate, so the pager and indicator are still set up after the main
        // activity is started.
        if(!temp){
            MainActivity_.intent(activity).start();
            finish();
        }
        MyAdapters myAdapter = new MyAdapters(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(myAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // circle is only assigned further down in onCreate, after this listener is
                // registered.
                circle.choose(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        circle = (MyCircleView) this.findViewById(R.id.circle);
        // The dot count is taken from the adapter, three here, so the indicator matches the pages.
        circle.setCount(mViewPager.getAdapter().getCount());
    }

}
