package hczx.hospital.hcmt.app.view.main.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's photo from the USER tab: a picture picked and cropped is saved on the server as the member's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheMembersPhoto() throws Exception {
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13200000001", "pw");
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.iv_doctor_photo).performClick();
        Dialog choose = Screens.latestDialog();
        choose.findViewById(R.id.tv_select_gallery).performClick();

        Intent pick = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = Screens.nextStarted(main);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        Steps.until("the photo saved", () -> main.getString(R.string.img_head_change).equals(ShadowToast.getTextOfLatestToast()));
        byte[] photo = (byte[]) member.state.get("accounts.photo");
        assertTrue(photo.length > 2 && (photo[0] & 0xff) == 0xFF && (photo[1] & 0xff) == 0xD8);
        assertTrue(member.info.get("photo").getAsString().startsWith(StubServer.get().rootUrl()));
    }
}
