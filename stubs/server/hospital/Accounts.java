// Stand-in for the hospital's REST back end (not available here): accounts, mobile codes, tokens, member info and
// photo, the login judge, the home list and the version check.
package hospital;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of this area. Mobile codes are kept per mobile (a real server would send them by SMS); a login opens
 * a session whose access tokens (the first and each refreshed one) are kept in Member.state "accounts.session".
 * The home list, the app versions and the members' rights come from the data file (accounts.json).
 */
public final class Accounts {
    private static final Map<HospitalServer, Map<String, String>> CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    /** The last mobile code this server made for the mobile, or null: what the member would read in the SMS. */
    public static String mobileCode(HospitalServer server, String mobile) {
        return codes(server).get(mobile);
    }

    static void register(HospitalServer server) {
        server.route("POST /mem/regist/mobile/check", call -> {
            unregistered(server, call.param("mobile"));
            return null;
        });
        server.route("POST /mem/regist/code/send", call -> sendCode(server, unregistered(server, call.param("mobile"))));
        server.route("POST /mem/regist/code/check", call -> checkCode(server, call));
        server.route("POST /mem/regist/save", call -> {
            String mobile = unregistered(server, checkCode(server, call));
            HospitalServer.Member member = server.addMember(mobile, newPassword(call));
            codes(server).remove(mobile);
            return login(server, member);
        });
        server.route("POST /mem/pw/code/send", call -> sendCode(server, registered(server, call.param("mobile")).mobile));
        server.route("POST /mem/pw/code/check", call -> checkCode(server, call));
        server.route("POST /mem/pw/reset", call -> {
            HospitalServer.Member member = registered(server, checkCode(server, call));
            member.password = newPassword(call);
            codes(server).remove(member.mobile);
            return null;
        });
        server.route("POST /mem/login", call -> {
            HospitalServer.Member member = server.memberByLogin(call.param("loginId"));
            if (member == null || !member.password.equals(call.param("password"))) {
                throw new HospitalServer.Failure("login", "用户名或密码错误");
            }
            member.state.put("accounts.jgRegId", String.valueOf(call.param("jgRegId")));
            return login(server, member);
        });
        server.route("POST /mem/token/refresh", call -> {
            String memberId = server.refreshTokens.get(String.valueOf(call.param("refreshToken")));
            if (memberId == null) {
                throw new HospitalServer.Failure("refresh", "登录已过期，请重新登录");
            }
            HospitalServer.Member member = server.members.get(memberId);
            server.accessTokens.forEach((token, id) -> {
                if (id.equals(memberId)) {
                    session(member).add(token);
                }
            });
            JsonObject tokens = server.issueTokens(member);
            session(member).add(tokens.get("accessToken").getAsString());
            return tokens;
        });
        server.route("POST /mem/logout", call -> {
            HospitalServer.Member member = call.member();
            server.accessTokens.values().removeIf(member.id::equals);
            server.refreshTokens.values().removeIf(member.id::equals);
            member.state.remove("accounts.session");
            return null;
        });
        // The login judge: "" while the access token is valid or belongs to the member's current session (its login
        // and the refreshes since), "1" when the account has logged in elsewhere since, "2" when the account is
        // unknown or has no session any more (logged out, expired).
        server.route("POST /mem/loginJudge", call -> {
            HospitalServer.Member member = server.memberByLogin(call.param("loginName"));
            String token = String.valueOf(call.param("accessToken"));
            String judge = member == null || !server.refreshTokens.containsValue(member.id) ? "2"
                    : member.id.equals(server.accessTokens.get(token)) || session(member).contains(token) ? "" : "1";
            return Collections.singletonMap("judge", judge);
        });
        server.route("GET /mem/info", call -> call.member().info);
        server.route("POST /mem/info/photo/save", call -> {
            HospitalServer.Member member = call.member();
            String photoData = call.param("photoData");
            if (photoData == null) {
                throw new HospitalServer.Failure("400", "没有头像");
            }
            member.state.put("accounts.photo", Base64.getMimeDecoder().decode(photoData));
            member.info.addProperty("photo", server.rootUrl() + "/mem/info/photo?id=" + member.id + "&v=" + System.nanoTime());
            return null;
        });
        // The photo itself, where info.photo points.
        server.route("GET /mem/info/photo", call -> {
            HospitalServer.Member member = server.members.get(String.valueOf(call.param("id")));
            if (member == null || !member.state.containsKey("accounts.photo")) {
                throw new HospitalServer.Failure(404, "404", "没有头像");
            }
            return member.state.get("accounts.photo");
        });
        server.route("GET /publicity/home/list", call -> server.data.get("accountsHome"));
        server.route("GET /mem/version/info", call -> {
            JsonElement version = server.data.getAsJsonObject("accountsVersions").get(String.valueOf(call.param("platform")));
            if (version == null) {
                throw new HospitalServer.Failure("404", "没有该平台的版本");
            }
            return version;
        });
    }

    private static Map<String, String> codes(HospitalServer server) {
        return CODES.computeIfAbsent(server, s -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> session(HospitalServer.Member member) {
        return (Set<String>) member.state.computeIfAbsent("accounts.session", k -> ConcurrentHashMap.newKeySet());
    }

    /** New tokens in a new session, with the member's info and rights: the LoginModel. */
    private static JsonObject login(HospitalServer server, HospitalServer.Member member) {
        JsonObject tokens = server.issueTokens(member);
        member.state.put("accounts.session", ConcurrentHashMap.newKeySet());
        session(member).add(tokens.get("accessToken").getAsString());
        JsonObject body = member.info.deepCopy();
        server.data.getAsJsonObject("accountsRights").entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        tokens.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        return body;
    }

    private static String unregistered(HospitalServer server, String mobile) throws HospitalServer.Failure {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new HospitalServer.Failure("mobile", "请输入正确的手机号");
        }
        if (server.memberByLogin(mobile) != null) {
            throw new HospitalServer.Failure("mobile", "该手机号已注册");
        }
        return mobile;
    }

    private static HospitalServer.Member registered(HospitalServer server, String mobile) throws HospitalServer.Failure {
        HospitalServer.Member member = server.memberByLogin(mobile);
        if (member == null) {
            throw new HospitalServer.Failure("mobile", "该手机号未注册");
        }
        return member;
    }

    private static Object sendCode(HospitalServer server, String mobile) {
        codes(server).put(mobile, String.format("%04d", RANDOM.nextInt(10000)));
        return null;
    }

    /** The call's mobile, once its code is the one sent to it. */
    private static String checkCode(HospitalServer server, HospitalServer.Call call) throws HospitalServer.Failure {
        String mobile = call.param("mobile");
        String code = mobile == null ? null : codes(server).get(mobile);
        if (code == null || !code.equals(call.param("code"))) {
            throw new HospitalServer.Failure("code", "验证码错误");
        }
        return mobile;
    }

    private static String newPassword(HospitalServer.Call call) throws HospitalServer.Failure {
        String password = call.param("password");
        if (password == null || password.isEmpty()) {
            throw new HospitalServer.Failure("password", "请输入密码");
        }
        if (!password.equals(call.param("rePassword"))) {
            throw new HospitalServer.Failure("password", "两次输入的密码不一致");
        }
        return password;
    }
}
