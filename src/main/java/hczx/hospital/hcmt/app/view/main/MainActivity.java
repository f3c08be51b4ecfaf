/*
 * Hosts the four main tabs (home, health, schedule, user) as Fragmentation root fragments that a
 * bottom bar switches between. onCreate either builds the fragments or, after recreation, finds
 * the restored ones, and then binds a new presenter to each. initViews hands the same fragment
 * array, the icons and the titles to the bar, which reports taps back through onTabSelected. A tab
 * index that arrives with a new intent is stored by onNewIntent and applied in the next onResume.
 * Integer.MIN_VALUE marks that no index is pending.
 */
package hczx.hospital.hcmt.app.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.common.CommonBottomBar;
import hczx.hospital.hcmt.app.view.main.health.HealthContract;
import hczx.hospital.hcmt.app.view.main.health.HealthFragment_;
import hczx.hospital.hcmt.app.view.main.health.HealthPresenterImpl;
import hczx.hospital.hcmt.app.view.main.home.HomeContract;
import hczx.hospital.hcmt.app.view.main.home.HomeFragment_;
import hczx.hospital.hcmt.app.view.main.home.HomePresenterImpl;
import hczx.hospital.hcmt.app.view.main.schedule.ScheduleContract;
import hczx.hospital.hcmt.app.view.main.schedule.ScheduleFragment_;
import hczx.hospital.hcmt.app.view.main.schedule.SchedulePresenterImpl;
import hczx.hospital.hcmt.app.view.main.user.UserContract;
import hczx.hospital.hcmt.app.view.main.user.UserFragment_;
import hczx.hospital.hcmt.app.view.main.user.UserPresenterImpl;

import me.yokeyword.fragmentation.SupportFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseAppCompatActivity implements CommonBottomBar.OnTabSelectedListener{
    /**
     * Tab indexes into mFragments and mDrawableIds; they must stay 0 to 3 and follow the order of
     * the bar.
     */
    public final static int HOME = 0;
    public final static int HEALTH = 1;
    public final static int SCHEDULE = 2;
    public final static int USER = 3;

    @ViewById(R.id.bottom_bar)
    CommonBottomBar mBottomBar;
    @Extra
    int selectTabIndex;
    /**
     * Filled in onCreate, with slot order following the HOME to USER constants.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * One icon per tab, indexed the same way as mFragments, so both arrays must keep four entries
     * in the same order.
     */
    private int[] mDrawableIds = new int[]{R.drawable.bg_home,R.drawable.health_2_1,R.drawable.homo_icon2_default,R.drawable.homo_icon3_default};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState == null){
            mFragments[HOME] = HomeFragment_.builder().build();
            mFragments[HEALTH] = HealthFragment_.builder().build();
            mFragments[SCHEDULE] = ScheduleFragment_.builder().build();
            mFragments[USER] = UserFragment_.builder().build();
        }else{
            // After recreation the restored fragments are looked up by class, so the array points
            // at the instances already attached rather than at new copies.
            mFragments[HOME] = findFragment(HomeFragment_.class);
            mFragments[HEALTH] = findFragment(HealthFragment_.class);
            mFragments[SCHEDULE] = findFragment(ScheduleFragment_.class);
            mFragments[USER] = findFragment(UserFragment_.class);
        }

        // Presenters are rebuilt on every create, and each constructor registers itself on its
        // view through setPresenter.
        new HomePresenterImpl((HomeContract.View) mFragments[HOME]);
        new HealthPresenterImpl((HealthContract.View) mFragments[HEALTH]);
        new SchedulePresenterImpl((ScheduleContract.View) mFragments[SCHEDULE]);
        new UserPresenterImpl((UserContract.View) mFragments[USER],DoctorRepository_.getInstance_(MainActivity.this));
        // Loading only on a fresh start avoids adding the root fragments a second time; HOME is
        // the one shown first.
        if(savedInstanceState == null)
            loadMultipleRootFragment(R.id.tab_container, HOME, mFragments[HOME],mFragments[HEALTH],mFragments[SCHEDULE],mFragments[USER]);
    }

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        mBottomBar.setData(this,mFragments, mDrawableIds,getResources().getStringArray(R.array.tab_bar_titles));
        // Resetting to the sentinel here means onResume only switches tabs for an index stored
        // later by onNewIntent.
        selectTabIndex = Integer.MIN_VALUE;    }

    @Override
    protected void onResume() {
        super.onResume();
        // The range check drops the sentinel and any out-of-range extra. For example, 2 selects
        // SCHEDULE and 7 is ignored.
        if(selectTabIndex >= 0 && selectTabIndex < mFragments.length)
            mBottomBar.setCurrentItem(selectTabIndex);
        selectTabIndex = Integer.MIN_VALUE;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra reads as 0, which is HOME. The value is stored here so that the
        // following onResume can consume it.
        selectTabIndex = intent.getIntExtra("selectTabIndex",0);
        super.onNewIntent(intent);
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Shows the fragment at position and hides the one at prePosition. For example, tapping
        // tab 3 while on tab 0 shows USER and hides HOME.
        mFragments[HOME].showHideFragment(mFragments[position], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
