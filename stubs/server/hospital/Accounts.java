// Stand-in for the hospital's REST back end (not available here): accounts, mobile codes, tokens, member info and
// photo, the login judge, the home list and the version check (issue 3).
package hospital;

import java.util.Collections;

/** The endpoints of this area. */
final class Accounts {
    private Accounts() {
    }

    static void register(HospitalServer server) {
        // The login judge: "" while the access token is the member's own, "1" when the account has logged in
        // elsewhere since (its token was replaced), "2" when the account or token is unknown (expired).
        server.route("POST /mem/loginJudge", call -> {
            String memberId = server.accessTokens.get(String.valueOf(call.param("accessToken")));
            HospitalServer.Member member = server.memberByLogin(call.param("loginName"));
            String judge = member == null ? "2" : member.id.equals(memberId) ? "" : "1";
            return Collections.singletonMap("judge", judge);
        });
    }
}
