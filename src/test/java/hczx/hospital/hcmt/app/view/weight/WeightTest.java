package hczx.hospital.hcmt.app.view.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.tool.HealthTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The BMI form: HEALTH tab -> health tools -> weight.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    /** Enters weight (kg) and height (cm) and asks for the BMI; returns the dialog shown, or null. */
    private static Dialog bmi(Activity weight, String kg, String cm) {
        ((EditText) weight.findViewById(R.id.weight_et)).setText(kg);
        ((EditText) weight.findViewById(R.id.height_et)).setText(cm);
        int before = ShadowDialog.getShownDialogs().size();
        weight.findViewById(R.id.btn_bmi).performClick();
        ShadowLooper.idleMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.size() > before ? shown.get(shown.size() - 1) : null;
    }

    private static Activity form() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), WeightActivity_.class));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void bmiIsComputedAndShown() throws Exception {
        Activity weight = HealthTools.open(R.id.tool_weight_layout);

        Dialog dialog = bmi(weight, "65", "170");
        assertEquals("22.49", text(dialog, R.id.item_dialog_bmi));
        assertEquals(weight.getString(R.string.tool_weight_b), text(dialog, R.id.item_dialog_result));
        dialog.findViewById(R.id.item_dialog_true).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Checked in order: weight given, height given, weight within 5..255, height within 55..255 (a zero is out of range). */
    @Test
    public void fieldsAreCheckedInOrderEachWithItsOwnMessage() throws Exception {
        Activity weight = form();
        Object[][] cases = {
                {"", "", R.string.tool_weight_toast}, {"65", "", R.string.tool_height_toast}, {"0", "170", R.string.weight_toast},
                {"256", "0", R.string.weight_toast}, {"5", "54", R.string.weight_height_toast}, {"255", "256", R.string.weight_height_toast}};
        for (Object[] c : cases) {
            ShadowToast.reset();
            assertNull(c[0] + "/" + c[1], bmi(weight, (String) c[0], (String) c[1]));
            assertEquals(c[0] + "/" + c[1], weight.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
        }
    }

    /** A lone "." is no number: it gets the range message of its field, as an out-of-range value does. */
    @Test
    public void aDotForWeightOrHeightGetsTheRangeMessage() throws Exception {
        Activity weight = form();
        assertNull(bmi(weight, ".", "170"));
        assertEquals(weight.getString(R.string.weight_toast), ShadowToast.getTextOfLatestToast());
        assertNull(bmi(weight, "65", "."));
        assertEquals(weight.getString(R.string.weight_height_toast), ShadowToast.getTextOfLatestToast());
    }

    /** With a height of 100 cm the BMI is the weight; the bands meet at 18.5, 23.9, 26.9 and 29.9, each edge in the lower one above 18.5. */
    @Test
    public void bmiBandsMeetWithoutGaps() throws Exception {
        Activity weight = form();
        Object[][] cases = {{"18.49", R.string.tool_weight_a}, {"18.5", R.string.tool_weight_b}, {"23.9", R.string.tool_weight_b},
                {"23.91", R.string.tool_weight_c}, {"26.9", R.string.tool_weight_c}, {"26.91", R.string.tool_weight_d},
                {"29.9", R.string.tool_weight_d}, {"29.91", R.string.tool_weight_e}};
        for (Object[] c : cases) {
            Dialog dialog = bmi(weight, (String) c[0], "100");
            assertEquals((String) c[0], weight.getString((Integer) c[1]), text(dialog, R.id.item_dialog_result));
            dialog.dismiss();
        }
    }
}
