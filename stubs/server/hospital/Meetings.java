// Stand-in for the hospital's REST back end (not available here): the member's meeting lists.
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The endpoints of this area. The meetings, consultations, courses, emergency sessions and fixed rooms come from the data
 * file (meetings.json), each with its room id; every item is sent with the meeting server's address and port
 * ("meetingsServer", this machine) and the member's own meeting account, made at the member's first list and kept in
 * Member.state under "meetings.account".
 */
final class Meetings {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Meetings() {
    }

    static void register(HospitalServer server) {
        server.route("GET /mem/meeting/list", call -> list(server, call.member(), "meetingsMeeting", "otherList"));
        server.route("GET /mem/consultation/list", call -> list(server, call.member(), "meetingsConsultation", "conList"));
        server.route("GET /mem/education/list", call -> list(server, call.member(), "meetingsEducation", "eduList"));
        server.route("GET /mem/emergency/list", call -> list(server, call.member(), "meetingsEmergency", "emerList"));
        server.route("GET /mem/local/list", call -> list(server, call.member(), "meetingsLocal", "localList"));
    }

    /** {name: [items of the data key, each with the room server and the member's account]}. */
    private static JsonObject list(HospitalServer server, HospitalServer.Member member, String dataKey, String name) {
        JsonObject account = account(member);
        JsonObject room = server.data.getAsJsonObject("meetingsServer");
        JsonArray items = new JsonArray();
        JsonElement data = server.data.get(dataKey);
        if (data != null) {
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.add("username", account.get("username"));
                item.add("password", account.get("password"));
                item.add("ip", room.get("ip"));
                item.add("port", room.get("port"));
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add(name, items);
        return body;
    }

    private static synchronized JsonObject account(HospitalServer.Member member) {
        return (JsonObject) member.state.computeIfAbsent("meetings.account", key -> {
            JsonObject account = new JsonObject();
            account.addProperty("username", "hcmt" + member.mobile);
            account.addProperty("password", String.format("%08d", RANDOM.nextInt(100000000)));
            return account;
        });
    }
}
