package hczx.hospital.hcmt.app;

import android.content.Context;

import hczx.hospital.hcmt.app.util.PrefUtils;

import hospital.HospitalServer;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

/**
 * Test helper: the hospital back end's stand-in (stubs/server), started once on a free loopback port, with the app
 * pointed at it by the hospital.rootUrl setting.
 */
public final class StubServer {
    private static HospitalServer server;

    private StubServer() {
    }

    public static synchronized HospitalServer get() {
        if (server == null) {
            try {
                server = new HospitalServer(Paths.get("stubs/server/data")).start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("hospital.rootUrl", server.rootUrl());
        }
        return server;
    }

    /**
     * A member on the server, logged in on this device: the preferences hold what the login screen and
     * DoctorRepository.login store after a login (the user name, the token, the "Bearer" header and the refresh token).
     */
    public static HospitalServer.Member loggedIn(Context context, String mobile, String password) {
        HospitalServer.Member member = get().addMember(mobile, password);
        JsonObject tokens = get().issueTokens(member);
        String access = tokens.get("accessToken").getAsString();
        PrefUtils.saveUser(context, mobile);
        PrefUtils.saveAccessTokens(context, access);
        PrefUtils.saveAccessToken(context, tokens.get("tokenType").getAsString() + " " + access);
        PrefUtils.saveRefreshToken(context, tokens.get("refreshToken").getAsString());
        return member;
    }
}
