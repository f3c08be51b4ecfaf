package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The meeting module's "about" page: its labelled rows with the app's version, and an update check that fails, as
 * there is no update service here.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndAFailedUpdateCheck() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        assertTrue(Screens.texts(about).containsAll(Arrays.asList("检查更新", "V1.901", "客服电话")));

        about.findViewById(R.id.rl_check_upgrade).performClick();
        InMeeting.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("检查更新失败", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
    }
}
