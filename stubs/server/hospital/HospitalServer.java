// Stand-in for the hospital's REST back end (not available here): a small HTTP server on loopback that serves the
// endpoints of remote/RestAAService that the app calls, in memory, with the ResultModel envelope the app reads.
// What only the hospital holds comes from the data files (stubs/server/data/*.json) loaded at start.
package hospital;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server: routes "VERB /path" to the areas' handlers (Accounts, Guide, Registrations, Records, Member, Meetings),
 * wraps what they return in {success, code, message, body} (bytes, an image, go as they are), and keeps the members and
 * their tokens.
 * Start it alone: java hospital.HospitalServer [port] [data folder].
 */
public class HospitalServer {
    /** The root the app's REST calls go to, below http://127.0.0.1:port. */
    public static final String ROOT = "/api";
    public final Gson gson = new Gson();
    /** Top-level keys of every data file, merged. */
    public final JsonObject data = new JsonObject();
    /** Members by id. */
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Access tokens and refresh tokens to member ids. */
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** One endpoint's work: returns the body, or throws Failure. */
    public interface Route {
        Object handle(Call call) throws Failure;
    }

    /** A refused call: success false with the code and message. A status of 401 says the access token is not valid. */
    public static class Failure extends Exception {
        final int status;
        final String code;

        public Failure(String code, String message) {
            this(200, code, message);
        }

        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A member account with its own state, which each area keeps under its own keys. */
    public static class Member {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public String mobile;
        public String password;
        public final JsonObject info = new JsonObject();
        public final Map<String, Object> state = new ConcurrentHashMap<>();
    }

    /** One request. */
    public class Call {
        public final String verb;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        final String authorization;

        Call(HttpExchange exchange) throws IOException {
            verb = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring(ROOT.length());
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement json = JsonParser.parseReader(reader);
                body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            }
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
        }

        /** A query or body value, or null. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /** The member whose access token the call carries; a missing or unknown token is refused with 401. */
        public Member member() throws Failure {
            String id = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
            if (id == null || !members.containsKey(id)) {
                throw new Failure(401, "401", "登录已过期，请重新登录");
            }
            return members.get(id);
        }
    }

    public HospitalServer(Path dataFolder) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataFolder, "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                }
            }
        }
        Accounts.register(this);
        Guide.register(this);
        Registrations.register(this);
        Records.register(this);
        MemberArea.register(this);
        Meetings.register(this);
    }

    /** Serves "VERB /path" (the path below ROOT, without its query) with the route. */
    public void route(String verbAndPath, Route route) {
        routes.put(verbAndPath, route);
    }

    /** The member whose login (mobile) this is, or null. */
    public Member memberByLogin(String login) {
        for (Member member : members.values()) {
            if (member.mobile != null && member.mobile.equals(login)) {
                return member;
            }
        }
        return null;
    }

    /** Adds a member with this login and password: a patient, as the app registers. */
    public Member addMember(String mobile, String password) {
        Member member = new Member();
        member.mobile = mobile;
        member.password = password;
        member.info.addProperty("mobile", mobile);
        member.info.addProperty("userType", "0"); // a patient: "1" is a doctor, "2" a nurse
        members.put(member.id, member);
        return member;
    }

    /** New tokens for the member: {accessToken, tokenType, expireIn, refreshToken}. */
    public JsonObject issueTokens(Member member) {
        accessTokens.values().removeIf(member.id::equals);
        refreshTokens.values().removeIf(member.id::equals);
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, member.id);
        refreshTokens.put(refresh, member.id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("tokenType", "Bearer");
        tokens.addProperty("expireIn", "7200");
        tokens.addProperty("refreshToken", refresh);
        return tokens;
    }

    /** Starts serving on 127.0.0.1:port (0 takes a free port). */
    public HospitalServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(ROOT, this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The REST root URL to point the app at. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        Object body = null;
        try {
            Call call = new Call(exchange);
            Route route = routes.get(call.verb + " " + call.path);
            if (route == null) {
                throw new Failure(404, "404", "no such endpoint: " + call.verb + " " + call.path);
            }
            body = route.handle(call);
            if (!(body instanceof byte[])) {
                envelope.add("body", gson.toJsonTree(body));
            }
            envelope.addProperty("success", true);
        } catch (Failure failure) {
            status = failure.status;
            envelope.addProperty("success", false);
            envelope.addProperty("code", failure.code);
            envelope.addProperty("message", failure.getMessage());
        }
        // Bytes (the member's photo) are answered as themselves, with the image type they hold.
        byte[] out = body instanceof byte[] ? (byte[]) body : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[]
                ? URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(out)) : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        HospitalServer server = new HospitalServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data"))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("hospital stub server: " + server.rootUrl());
    }
}
