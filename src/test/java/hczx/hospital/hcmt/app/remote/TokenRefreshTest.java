/*
 * Makes the server forget the device's tokens by editing the stub server's token maps, then opens
 * the HOME tab so the member info call meets a 401 and goes through the refresh path. The stored
 * preferences are checked afterwards: new access and refresh tokens when the refresh succeeds,
 * empty ones and a login screen when it fails. A third test sets a header on the REST service from
 * two threads and expects each thread to keep its own value.
 */
package hczx.hospital.hcmt.app.remote;

import android.app.Activity;
import android.content.Context;

import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.login.LoginActivity;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * BaseRestManager.refreshTokenIfNeed, met by the HOME tab's member info call: an expired access token is answered
 * with 401 and a code; a good refresh token gets new tokens and the call is made again, a bad one drops the stored
 * user info (and the app asks for a login).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        HospitalServer.Member member = StubServer.loggedIn(context, "13400000001", "pw");
        member.info.addProperty("name", "李四");
        String expired = PrefUtils.loadAccessTokens(context);
        String oldRefresh = PrefUtils.loadRefreshToken(context);
        // Only the access token is dropped from the server's map, so the refresh token the device
        // holds still works.
        StubServer.get().accessTokens.remove(expired);

        Steps.mainTab(MainActivity.HOME);
        // The name reaches the "save" preferences only once the retried call has succeeded, so
        // this wait covers the refresh and the repeat of the call.
        Steps.until("the member info", () -> "李四".equals(context.getSharedPreferences("save", 0).getString("name", null)));

        // The header is stored as "Bearer " plus the token; stripping the prefix gives the bare
        // token the server's map is keyed by.
        String access = PrefUtils.loadAccessToken(context).replaceFirst("^Bearer ", "");
        assertNotEquals(expired, access);
        assertEquals(member.id, StubServer.get().accessTokens.get(access));
        assertNotEquals(oldRefresh, PrefUtils.loadRefreshToken(context));
    }

    @Test
    public void aRequestKeepsTheAuthorizationThatItsOwnQueueSet() throws Exception {
        RestAAService_ service = new RestAAService_(context);
        service.setHeader("Authorization", "Basic client");
        // The second set runs on its own thread and is joined before the check, so the assert
        // passes only if the header set here is kept per thread.
        Thread userCall = new Thread(() -> service.setHeader("Authorization", "Bearer user"));
        userCall.start();
        userCall.join();
        assertEquals("Basic client", service.getHeader("Authorization"));
    }

    @Test
    public void aFailedRefreshRemovesTheUserInfo() throws Exception {
        StubServer.loggedIn(context, "13400000002", "pw");
        StubServer.get().accessTokens.remove(PrefUtils.loadAccessTokens(context));
        // With the refresh token gone as well, the refresh call itself fails.
        StubServer.get().refreshTokens.remove(PrefUtils.loadRefreshToken(context));

        Activity main = Steps.mainTab(MainActivity.HOME);
        Activity shown = Steps.next(main);

        assertTrue(shown instanceof LoginActivity);
        assertEquals("", PrefUtils.loadAccessToken(context));
        assertEquals("", PrefUtils.loadRefreshToken(context));
    }
}
