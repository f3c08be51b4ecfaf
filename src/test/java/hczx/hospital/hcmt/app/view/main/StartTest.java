/*
 * Drives the app as a user starts it, from the launcher intent through the splash and welcome
 * screens to the main screen, using Robolectric. startAndLeaveWelcome is shared by both tests: it
 * checks the launcher targets the splash, expects the screen reached by following the splash to be
 * the welcome screen, and leaves it from its last page. The first test then checks that the bottom
 * bar has four tabs and that each tap shows exactly one tab fragment. The second test launches
 * again in the same test, so it relies on whatever leaving the welcome pages stored.
 */
package hczx.hospital.hcmt.app.view.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.main.health.HealthFragment_;
import hczx.hospital.hcmt.app.view.main.home.HomeFragment_;
import hczx.hospital.hcmt.app.view.main.schedule.ScheduleFragment_;
import hczx.hospital.hcmt.app.view.main.user.UserFragment_;
import hczx.hospital.hcmt.app.view.splash.SplashActivity_;
import hczx.hospital.hcmt.app.view.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start path: launcher, splash, the welcome pages, then the main screen and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app from its launcher and leaves the welcome pages from the last one; returns the main screen. */
    static Activity startAndLeaveWelcome() throws Exception {
        Intent launcher = Screens.launcher();
        assertEquals(SplashActivity_.class.getName(), launcher.getComponent().getClassName());
        Activity welcome = Screens.follow(Screens.start(launcher), new ArrayList<>());
        assertTrue(welcome instanceof WelcomeActivity);
        ViewPager pager = welcome.findViewById(R.id.viewpager_welcome);
        // Page index 2 is the last welcome page; idling the looper lets the page change run before
        // the start button is tapped there.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        welcome.findViewById(R.id.btn_welcome_start).performClick();
        // Tapping start must finish the welcome screen, not just start another one on top of it.
        assertTrue(welcome.isFinishing());
        // nextStarted gives the intent the welcome screen asked to start; starting it yields the
        // main screen the caller casts to MainActivity.
        return Screens.start(Screens.nextStarted(welcome));
    }

    @Test
    public void launcherLeadsThroughWelcomeToTheFourTabs() throws Exception {
        MainActivity main = (MainActivity) startAndLeaveWelcome();
        List<Class<?>> tabs = Arrays.asList(HomeFragment_.class, HealthFragment_.class, ScheduleFragment_.class, UserFragment_.class);
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        assertEquals(4, bar.getChildCount());
        // The taps run from USER back to HOME, so each tap switches the visible tab rather than
        // re-tapping the current one.
        for (int tap : new int[]{MainActivity.USER, MainActivity.SCHEDULE, MainActivity.HEALTH, MainActivity.HOME}) {
            bar.getChildAt(tap).performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Each tab constant must equal both its child index in the bar and its class's
                // index in tabs; indexOf returns -1 for any other fragment class, so such a
                // fragment must be hidden.
                assertEquals(fragment.getClass().getSimpleName(), tabs.indexOf(fragment.getClass()) == tap, !fragment.isHidden());
            }
        }
    }

    @Test
    public void leavingTheWelcomePagesMakesTheNextStartGoStraightToMain() throws Exception {
        startAndLeaveWelcome();
        // A second launch in the same test must now end on MainActivity; the class name is the
        // failure message.
        Activity shown = Screens.follow(Screens.start(Screens.launcher()), new ArrayList<>());
        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
    }
}
