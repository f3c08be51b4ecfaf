// Stand-in for the hospital's REST back end (not available here): home page, notification switches, feedback and
// alarms.
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The endpoints of this area. Each member's home page texts, switches, feedback and alarms live in Member.state
 * under "mem.*" keys; the staff's hospital, the page link, the water-reminder times and the reading list next to the
 * reminders come from the data file (member.json).
 */
final class MemberArea {
    private static final int PAGE_SIZE = 10;
    /** Alarm ids double as the app's alarm request codes, so they are numeric and unique on this server. */
    private static final AtomicInteger NEXT_ALARM_ID = new AtomicInteger(100);

    private MemberArea() {
    }

    static void register(HospitalServer server) {
        server.route("GET /mem/home/getHomepage", call -> homepage(server, call.member()));
        server.route("POST /mem/home/pagesave", call -> {
            HospitalServer.Member member = call.member();
            homepage(server, member);
            if (!member.id.equals(call.param("ysptId"))) {
                throw new HospitalServer.Failure("403", "只能修改自己的主页");
            }
            JsonObject saved = state(member, "mem.homepage");
            for (String key : new String[]{"memo", "advantage", "evaType"}) {
                String value = call.param(key);
                if (value != null) {
                    saved.addProperty(key, value);
                }
            }
            return saved;
        });
        server.route("GET /mem/notify/set/get", call -> notify(call.member()));
        server.route("POST /mem/notify/set/save", call -> {
            JsonObject notify = notify(call.member());
            for (String key : new String[]{"notify", "news"}) {
                String value = call.param(key);
                if ("0".equals(value) || "1".equals(value)) {
                    notify.addProperty(key, value);
                }
            }
            return notify;
        });
        server.route("POST /mem/advice/save", call -> {
            HospitalServer.Member member = call.member();
            String advice = call.param("advice");
            if (advice == null || advice.trim().isEmpty()) {
                throw new HospitalServer.Failure("400", "反馈内容不能为空");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("advice", advice);
            entry.addProperty("appversion", call.param("appversion"));
            list(member, "mem.advice").add(entry);
            return list(member, "mem.advice").size();
        });
        server.route("GET /alarm/my/list", call -> {
            List<JsonObject> alarms = new ArrayList<>();
            for (JsonObject alarm : alarms(server, call.member())) {
                if (alarm.get("almCls").getAsString().equals(call.param("almCls"))) {
                    alarms.add(alarm);
                }
            }
            String page = call.param("page") == null || call.param("page").isEmpty() ? "1" : call.param("page");
            JsonArray all = contents(server, call.param("bigGrpCls"), call.param("midGrpCls"));
            JsonArray conts = new JsonArray();
            for (int i = (Integer.parseInt(page) - 1) * PAGE_SIZE; i >= 0 && i < all.size() && conts.size() < PAGE_SIZE; i++) {
                conts.add(all.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("alarms", server.gson.toJsonTree(alarms));
            body.addProperty("page", page);
            body.add("conts", conts);
            return body;
        });
        server.route("POST /alarm/my/open", call -> switchOne(server, call, "0"));
        server.route("POST /alarm/my/close", call -> switchOne(server, call, "1"));
        server.route("POST /alarm/my/delete", call -> {
            HospitalServer.Member member = call.member();
            return alarms(server, member).remove(alarm(server, member, call.param("almId")));
        });
        server.route("POST /alarm/my/onekeyopen", call -> switchAll(server, call, "0"));
        server.route("POST /alarm/my/onekeyclose", call -> switchAll(server, call, "1"));
        server.route("POST /alarm/my/save", call -> {
            HospitalServer.Member member = call.member();
            List<String> ids = new ArrayList<>();
            for (JsonElement element : array(call.body, "list")) {
                JsonObject request = element.getAsJsonObject();
                String almId = string(request, "almId");
                JsonObject alarm;
                if (almId == null || almId.isEmpty()) {
                    if (string(request, "almTime") == null) {
                        throw new HospitalServer.Failure("400", "请选择提醒时间");
                    }
                    alarm = new JsonObject();
                    alarm.addProperty("almId", String.valueOf(NEXT_ALARM_ID.getAndIncrement()));
                    alarm.addProperty("openCls", "0");
                    alarms(server, member).add(alarm);
                } else {
                    alarm = alarm(server, member, almId);
                }
                for (String key : new String[]{"almCls", "almStep", "almDate", "almTime", "almMemo", "almContent",
                        "ringId", "autoDelay", "delayTime", "almIndex"}) {
                    String value = string(request, key);
                    if (value != null) {
                        // Times come as HHmm and are read back as HH:mm.
                        alarm.addProperty(key, key.equals("almTime") && value.matches("\\d{4}")
                                ? value.substring(0, 2) + ":" + value.substring(2) : value);
                    }
                }
                if (!alarm.has("almCls")) {
                    alarm.addProperty("almCls", "0");
                }
                ids.add(alarm.get("almId").getAsString());
            }
            return ids;
        });
    }

    /** The member's home page: the staff's hospital from the member info or the data file, the texts they saved. */
    private static JsonObject homepage(HospitalServer server, HospitalServer.Member member) throws HospitalServer.Failure {
        String userType = string(member.info, "userType");
        if (!"1".equals(userType) && !"2".equals(userType)) {
            throw new HospitalServer.Failure("403", "只有医生和护士有个人主页");
        }
        JsonObject staff = server.data.has("member.staff") ? server.data.getAsJsonObject("member.staff") : new JsonObject();
        JsonObject page = new JsonObject();
        for (String key : new String[]{"hospName", "levelName", "offName"}) {
            String value = member.info.has(key) ? string(member.info, key) : string(staff, key);
            page.addProperty(key, value);
        }
        page.addProperty("data", String.valueOf(string(staff, "pageUrl")).replace("{ysptId}", member.id));
        page.addProperty("ysptId", member.id);
        page.addProperty("userId", member.id);
        page.addProperty("userType", userType);
        // Whether the member has this page among their collections (Guide keeps them in "guide.collects").
        boolean collected = ((List<?>) member.state.getOrDefault("guide.collects", Collections.emptyList())).stream()
                .anyMatch(c -> member.id.equals(string((JsonObject) c, "colObjId")));
        page.addProperty("isCollect", collected ? "1" : "0");
        JsonObject saved = state(member, "mem.homepage");
        page.addProperty("memo", saved.has("memo") ? string(saved, "memo") : "");
        page.addProperty("advantage", saved.has("advantage") ? string(saved, "advantage") : "");
        page.addProperty("evaType", saved.has("evaType") ? string(saved, "evaType") : "1");
        return page;
    }

    /** The member's notification switches, both on until changed. */
    private static JsonObject notify(HospitalServer.Member member) {
        JsonObject notify = state(member, "mem.notify");
        if (notify.size() == 0) {
            notify.addProperty("notify", "1");
            notify.addProperty("news", "1");
        }
        return notify;
    }

    /** The member's alarms; the water reminders of the data file are added, switched off, on first use. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> alarms(HospitalServer server, HospitalServer.Member member) {
        return (List<JsonObject>) member.state.computeIfAbsent("mem.alarms", key -> {
            List<JsonObject> alarms = new ArrayList<>();
            for (JsonElement element : array(server.data, "member.waterAlarms")) {
                JsonObject alarm = element.getAsJsonObject().deepCopy();
                String id = String.valueOf(NEXT_ALARM_ID.getAndIncrement());
                alarm.addProperty("almId", id);
                alarm.addProperty("almIndex", id);
                alarm.addProperty("almCls", "1");
                alarm.addProperty("almStep", "0");
                alarm.addProperty("openCls", "1");
                alarms.add(alarm);
            }
            return Collections.synchronizedList(alarms);
        });
    }

    private static JsonObject alarm(HospitalServer server, HospitalServer.Member member, String almId) throws HospitalServer.Failure {
        for (JsonObject alarm : alarms(server, member)) {
            if (alarm.get("almId").getAsString().equals(almId)) {
                return alarm;
            }
        }
        throw new HospitalServer.Failure("404", "提醒不存在");
    }

    private static Object switchOne(HospitalServer server, HospitalServer.Call call, String openCls) throws HospitalServer.Failure {
        JsonObject alarm = alarm(server, call.member(), call.param("almId"));
        alarm.addProperty("openCls", openCls);
        return alarm;
    }

    private static Object switchAll(HospitalServer server, HospitalServer.Call call, String openCls) throws HospitalServer.Failure {
        HospitalServer.Member member = call.member();
        List<JsonObject> switched = new ArrayList<>();
        for (JsonElement element : array(call.body, "list")) {
            switched.add(alarm(server, member, string(element.getAsJsonObject(), "almId")));
        }
        switched.forEach(alarm -> alarm.addProperty("openCls", openCls));
        return switched.size();
    }

    /** The reading list shown with the reminders, for one column group. */
    private static JsonArray contents(HospitalServer server, String bigGrpCls, String midGrpCls) {
        JsonObject groups = server.data.has("member.alarmContents") ? server.data.getAsJsonObject("member.alarmContents") : new JsonObject();
        return array(groups, bigGrpCls + "/" + midGrpCls);
    }

    private static JsonObject state(HospitalServer.Member member, String key) {
        return (JsonObject) member.state.computeIfAbsent(key, k -> new JsonObject());
    }

    private static JsonArray list(HospitalServer.Member member, String key) {
        return (JsonArray) member.state.computeIfAbsent(key, k -> new JsonArray());
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
