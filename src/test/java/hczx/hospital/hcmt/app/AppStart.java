package hczx.hospital.hcmt.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README.md): starts the hospital back end's stand-in (stubs/server) on a free loopback port and
 * points the app at it, starts the manifest's MAIN/LAUNCHER activity in Robolectric, follows the activities it
 * starts, prints the texts on each screen and saves the last one as a PNG (app.png, or -Dapp.png=FILE).
 * An optional argument (or -Dapp.open) opens another screen: a main tab (HOME, HEALTH, SCHEDULE, USER) or an activity class relative to
 * hczx.hospital.hcmt.app (view.login.LoginActivity_) or in full. -Dapp.login=MOBILE:PASSWORD starts it logged in as a
 * new member of the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    static final List<String> TABS = Arrays.asList("HOME", "HEALTH", "SCHEDULE", "USER");

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("app.open", args[0]);
        }
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric creates no service on bindService: the manifest's services are created and bound as Android would. */
    private static void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }

    @Test
    public void start() throws Exception {
        StubServer.get();
        bindServices();
        // Robolectric shows no permission dialog: the meeting module's request is granted, as a user would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] login = System.getProperty("app.login", "").split(":", 2);
        if (login.length == 2) {
            StubServer.loggedIn(RuntimeEnvironment.getApplication(), login[0], login[1]);
        }
        List<String> printed = new ArrayList<>();
        Activity shown = Screens.follow(Screens.start(Screens.launcher()), printed);
        String open = System.getProperty("app.open", "");
        if (!open.isEmpty()) {
            int tab = TABS.indexOf(open.toUpperCase());
            String name = tab >= 0 ? "view.main.MainActivity_" : open;
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    name.startsWith("view.") ? "hczx.hospital.hcmt.app." + name : name);
            shown = Screens.start(intent);
            if (tab >= 0) {
                ((ViewGroup) shown.findViewById(R.id.bottom_bar)).getChildAt(tab).performClick();
                ShadowLooper.idleMainLooper();
            }
            shown = Screens.follow(shown, printed);
        }
        printed.forEach(System.out::println);
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("app.png", "app.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
