/*
 * Opens the price list from the hospital page's cost row as a logged-in member and reads what it
 * shows through Screens.texts. Each search is followed by a wait for a row of the earlier list to
 * disappear, so the check is made against the answer to the new keyword and not against the list
 * still on screen.
 */
package hczx.hospital.hcmt.app.view.charge;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The price list from the hospital's cost row: search the check prices by a keyword, by one that matches none (an empty
 * list), again with an empty keyword (all of them), and the medicine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PriceListTest {

    @Test
    public void searchCheckPricesThenMedicines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.loggedIn(app, "13900000057", "secret57");
        Activity prices = Steps.fromHospitalPage(R.id.cost_layout);
        Steps.shows(prices, "胸部X线");
        ((EditText) prices.findViewById(R.id.search_registration_et)).setText("心");
        prices.findViewById(R.id.search_registration_btn).performClick();
        // "心" still matches the ECG row, so waiting for the X-ray row to leave marks the new
        // answer.
        Steps.until("only the ECG price", () -> !Screens.texts(prices).contains("胸部X线"));
        Steps.shows(prices, "心电图");
        ((EditText) prices.findViewById(R.id.search_registration_et)).setText("无此项");
        prices.findViewById(R.id.search_registration_btn).performClick();
        // A keyword that matches nothing leaves no rows, so the ECG row going away shows the empty
        // answer.
        Steps.until("an empty list", () -> !Screens.texts(prices).contains("心电图"));

        ((EditText) prices.findViewById(R.id.search_registration_et)).setText("");
        // An empty keyword searches without a filter and brings every check price back.
        prices.findViewById(R.id.search_registration_btn).performClick();
        Steps.shows(prices, "胸部X线");
        Steps.shows(prices, "血常规");

        // This row switches the list to the medicine prices.
        prices.findViewById(R.id.pay_all_layout).performClick();
        Steps.shows(prices, "阿莫西林胶囊");
    }
}
