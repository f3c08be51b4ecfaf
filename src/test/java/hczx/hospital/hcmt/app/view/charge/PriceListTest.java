package hczx.hospital.hcmt.app.view.charge;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.view.hospitalinfo.HospitalInfoActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The price list from the hospital's cost row: search the check prices by a keyword, search again with an empty
 * keyword (all of them), and the medicine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PriceListTest {

    @Test
    public void searchCheckPricesThenMedicines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000057", "secret57");
        HospitalModel hospital = new Gson().fromJson("{hosId:'h1',hosName:'人民医院',regFlg:'0'}", HospitalModel.class);
        Activity info = Screens.start(HospitalInfoActivity_.intent(app).hospitalModel(hospital).get());

        info.findViewById(R.id.cost_layout).performClick();
        Activity prices = Steps.next(info);
        Steps.shows(prices, "胸部X线");
        ((EditText) prices.findViewById(R.id.search_registration_et)).setText("心");
        prices.findViewById(R.id.search_registration_btn).performClick();
        Steps.until("only the ECG price", () -> !Screens.texts(prices).contains("胸部X线"));
        Steps.shows(prices, "心电图");

        ((EditText) prices.findViewById(R.id.search_registration_et)).setText("");
        prices.findViewById(R.id.search_registration_btn).performClick();
        Steps.shows(prices, "胸部X线");
        Steps.shows(prices, "血常规");

        prices.findViewById(R.id.pay_all_layout).performClick();
        Steps.shows(prices, "阿莫西林胶囊");
    }
}
