package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The meeting module's "about" page: the app's version, and an update check that finds no newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndFindsNoUpdate() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        assertEquals("V1.901", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.rl_check_upgrade).performClick();
        InMeeting.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("已是最新版本", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
    }
}
