/*
 * Changes the member's photo from the USER tab and checks it does not leak to the next member.
 * Tapping the photo opens a chooser dialog; the gallery choice starts ACTION_PICK, whose result
 * makes main start a crop intent, and the crop's 150x150 bitmap result leads to the
 * img_head_change toast and then to the photo view holding a bitmap of width 150. The test then
 * quits through the settings screen, logs a second member in from the same main screen, and waits
 * for that member's name before checking that the photo view's bitmap is null.
 */
package hczx.hospital.hcmt.app.view.main.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's photo from the USER tab: a picture picked and cropped is saved on the server as the member's photo, and
 * the tab shows it, loaded as an image from the photo's address; the next member to log in does not see it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheMembersPhoto() throws Exception {
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13200000001", "pw");
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.iv_doctor_photo).performClick();
        Dialog choose = Screens.latestDialog();
        choose.findViewById(R.id.tv_select_gallery).performClick();

        Intent pick = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands main the picker's result as if a gallery image had been chosen; main
        // must answer by starting the crop.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = Screens.nextStarted(main);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The width of 150 is what the later check uses to tell the loaded crop from whatever the
        // view showed before.
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // The toast with the img_head_change text is taken as the signal that the upload finished.
        Steps.until("the photo saved", () -> main.getString(R.string.img_head_change).equals(ShadowToast.getTextOfLatestToast()));
        ImageView head = main.findViewById(R.id.iv_doctor_photo);
        Steps.until("the photo loaded from its address", () -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); // the image loader delivers in batches, 200 ms apart
            return head.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 150;
        });

        // Logged out, the next member, who has no photo, does not see the last one's crop.
        main.findViewById(R.id.layout_set).performClick();
        Activity setting = Steps.next(main);
        setting.findViewById(R.id.setting_tv_quit).performClick();
        // In this quit dialog the negative button is the one that confirms leaving; the settings
        // screen then finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Steps.until("the settings to close", setting::isFinishing);
        Screens.returnTo(main);
        // The second member has a name but no photo, so any bitmap still shown would be the first
        // member's crop.
        StubServer.get().addMember("13200000002", "pw").info.addProperty("name", "李四");
        main.findViewById(R.id.layout_login).performClick();
        Activity login = Steps.next(main);
        Steps.logIn(login, "13200000002", "pw");
        Steps.next(login);
        TextView name = main.findViewById(R.id.tv_userName);
        // Waiting for the new name shows the tab has reloaded for the second member before the
        // photo is checked.
        Steps.until("the next member", () -> "李四".equals(name.getText().toString()));
        // The view must still hold a BitmapDrawable (the cast would fail otherwise), but with no
        // bitmap in it.
        assertNull(((BitmapDrawable) head.getDrawable()).getBitmap());
    }
}
