package hczx.hospital.hcmt.app.view.officelist;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.hospital.HospitalGuideTest;
import hczx.hospital.hcmt.app.view.web.Ui;

import hospital.Registrations;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Test steps for the registration, queue and pay screens: waits for @Background work, follows the next screen, clicks
 * what shows a text.
 */
public final class Steps {
    private Steps() {
    }

    /** Lets the main looper run until the condition holds (10 s at most). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity asks to start another one, and starts it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        until("a screen after " + from.getClass().getSimpleName(), () -> (next[0] = Screens.nextStarted(from)) != null);
        return Screens.start(next[0]);
    }

    /** Opens a served hospital's page from HOME as a user does, taps the row as a finger would, and starts what it opens. */
    public static Activity fromHospitalPage(int row) throws Exception {
        Activity info = HospitalGuideTest.hospitalPage("城东中心医院");
        View view = info.findViewById(row);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        return next(info);
    }

    /** Waits until the activity shows the text. */
    public static void shows(Activity activity, String text) throws InterruptedException {
        until("\"" + text + "\" on " + activity.getClass().getSimpleName() + " " + Screens.texts(activity),
                () -> Ui.find(activity.getWindow().getDecorView(), text) != null);
    }

    /** Clicks the shown view with the text: the list row that holds it, or the nearest view that takes clicks. */
    public static void click(Activity activity, String text) throws InterruptedException {
        shows(activity, text);
        click(Ui.find(activity.getWindow().getDecorView(), text));
    }

    /** Waits until the dialog shown last shows the text. */
    public static void dialogShows(String text) throws InterruptedException {
        until("\"" + text + "\" in a dialog", () -> Screens.latestDialog() != null
                && Ui.find(Screens.latestDialog().getWindow().getDecorView(), text) != null);
    }

    /** Clicks the view with the text in the dialog shown last. */
    public static void clickInDialog(String text) throws InterruptedException {
        dialogShows(text);
        click(Ui.find(Screens.latestDialog().getWindow().getDecorView(), text));
    }

    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Calls the stub server as the logged-in app would (for what a test needs in place first); returns the body. */
    public static JsonObject call(String verb, String path, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.get().rootUrl() + path).openConnection();
        http.setRequestMethod(verb);
        http.setRequestProperty("Authorization", PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication()));
        http.setRequestProperty("Content-Type", "application/json");
        if (json != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject envelope = JsonParser.parseReader(in).getAsJsonObject();
            assertTrue(envelope.toString(), envelope.get("success").getAsBoolean());
            return envelope.getAsJsonObject("body");
        }
    }

    /** A registration of the logged-in member with Wang, for today's morning: {payId, regId}. */
    public static JsonObject registration() throws IOException {
        return call("POST", "/exam/reg/confirm", "{\"officeId\":\"o-ek\",\"doctorId\":\"d-wang\",\"date\":\""
                + CalendarUtils.toyyyyMMddString(Calendar.getInstance()) + "\",\"timeId\":\"am\"}");
    }

    /** A registration as registration(), paid (billing says its Alipay trade is paid): {payId, regId, menCode}. */
    public static JsonObject paidRegistration() throws IOException {
        JsonObject registration = registration();
        String payId = registration.get("payId").getAsString();
        String outTradeNo = call("POST", "/alipay/pay", "{\"payId\":\"" + payId + "\"}").get("outTradeNo").getAsString();
        Registrations.Billing billing = Registrations.billing;
        Registrations.billing = paid -> paid.equals(outTradeNo);
        try {
            call("POST", "/alipay/pay/query", "{\"outTradeNo\":\"" + outTradeNo + "\",\"tradeNo\":\"1\"}");
        } finally {
            Registrations.billing = billing;
        }
        registration.add("menCode", call("GET", "/exam/reg/my/list?regId=" + registration.get("regId").getAsString(), null)
                .getAsJsonArray("regs").get(0).getAsJsonObject().get("menCode"));
        return registration;
    }
}
