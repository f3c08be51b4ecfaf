package hczx.hospital.hcmt.app.view.main.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The USER tab's avatar: a photo picked from the gallery is cropped and uploaded as the member's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAvatarTest {

    @Test
    public void aPickedPhotoIsCroppedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        HospitalServer.Member member = StubServer.loggedIn(app, "135" + System.nanoTime() % 100000000, "secret1");
        Activity main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.iv_doctor_photo).performClick();
        Screens.latestDialog().findViewById(R.id.tv_select_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, cropped);
        for (int i = 0; i < 200 && !member.info.has("photo"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(member.state.containsKey("accounts.photo"));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.img_head_change), ShadowToast.getTextOfLatestToast());
    }
}
