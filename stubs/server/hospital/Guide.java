// Stand-in for the hospital's REST back end (not available here): hospitals, offices, doctors, columns and articles,
// collections, doctor evaluations and messages.
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The endpoints of this area. What only the hospital holds comes from guide.json (guide_hospitals, guide_offices,
 * guide_doctors, guide_columns, guide_messages, guide_collectClasses); each member's collections, evaluations and
 * read/deleted messages are kept in Member.state under "guide.*" keys.
 */
final class Guide {
    /** Items per page of the paged lists. */
    static final int PAGE_SIZE = 10;

    private Guide() {
    }

    static void register(HospitalServer server) {
        JsonArray hospitals = array(server, "guide_hospitals");
        JsonArray offices = array(server, "guide_offices");
        JsonArray doctors = array(server, "guide_doctors");
        JsonArray columns = array(server, "guide_columns");
        JsonArray messages = array(server, "guide_messages");
        JsonObject classes = server.data.has("guide_collectClasses")
                ? server.data.getAsJsonObject("guide_collectClasses") : new JsonObject();

        server.route("GET /guide/hos/list", call -> {
            String keyword = call.param("keyword");
            return page(call, "hoss", filter(hospitals, h -> contains(h, keyword, "hosName", "hosAddr")));
        });
        server.route("GET /guide/hos/view", call -> web(find(hospitals, "hosId", call.param("hosId"), "医院"), "viewUrl"));
        server.route("GET /guide/office/list", call -> {
            String hosId = call.param("hosId");
            String keyword = call.param("keyword");
            List<JsonObject> found = filter(offices, o -> matches(o, "hosId", hosId) && contains(o, keyword, "officeName", "py"));
            found.sort((a, b) -> str(a, "py").compareTo(str(b, "py")));
            JsonArray list = new JsonArray();
            found.forEach(o -> list.add(without(o, "hosId", "dtlUrl")));
            JsonObject body = new JsonObject();
            body.add("offices", list);
            return body;
        });
        server.route("GET /guide/office/detail", call -> web(find(filter(offices, o -> matches(o, "hosId", call.param("hosId"))),
                "officeId", call.param("officeId"), "科室"), "dtlUrl"));
        server.route("GET /guide/doctor/list", call -> {
            String keyword = call.param("keyword");
            return page(call, "doctors", filter(doctors, d -> matches(d, "hosId", call.param("hosId"))
                    && matches(d, "officeId", call.param("officeId")) && matches(d, "userType", call.param("userType"))
                    && contains(d, keyword, "name", "officeName", "intro")));
        });
        server.route("GET /guide/doctor/home", call -> web(find(doctors, "id", call.param("doctorId"), "医生"), "homeUrl"));
        server.route("POST /guide/doctor/eval", call -> {
            HospitalServer.Member member = call.member();
            JsonObject doctor = find(doctors, "id", call.param("doctorId"), "医生");
            if (call.param("score") == null) {
                throw new HospitalServer.Failure("400", "请先评分");
            }
            JsonObject eva = new JsonObject();
            eva.addProperty("evaId", UUID.randomUUID().toString());
            for (String[] pair : new String[][]{{"sysUserId", "id"}, {"photo", "photo"}, {"name", "name"}, {"levelName", "level"},
                    {"hosId", "hosId"}, {"hosName", "hosName"}, {"offName", "officeName"}, {"advAntage", "intro"}, {"userType", "userType"}}) {
                eva.add(pair[0], doctor.get(pair[1]));
            }
            eva.addProperty("strCls", call.param("score"));
            eva.addProperty("evaCont", call.param("content"));
            eva.addProperty("real", call.param("real"));
            eva.addProperty("evaDttm", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            eva.add("data", doctor.get("homeUrl"));
            list(member, "guide.evaluations").add(0, eva);
            return null;
        });
        server.route("GET /mem/home/eva", call -> {
            JsonArray evas = new JsonArray();
            for (JsonObject eva : list(call.member(), "guide.evaluations")) {
                if (matches(eva, "userType", call.param("docOrNur"))) {
                    evas.add(without(eva, "userType"));
                }
            }
            JsonObject body = new JsonObject();
            body.add("evas", evas);
            return body;
        });

        server.route("GET /publicity/column/list", call -> page(call, "conts", column(columns, call, null)));
        server.route("GET /publicity/column/search", call -> page(call, "conts", column(columns, call, call.param("keyword"))));

        server.route("GET /publicity/home/getCollect", call -> {
            String id = call.param("msgId");
            boolean collected = list(call.member(), "guide.collects").stream().anyMatch(c -> matches(c, "colObjId", id));
            JsonObject body = new JsonObject();
            body.addProperty("isCollect", collected ? "1" : "0");
            return body;
        });
        server.route("POST /collect/save", call -> {
            List<JsonObject> collects = list(call.member(), "guide.collects");
            String id = call.param("colObjId");
            String cls = call.param("colCls");
            collects.removeIf(c -> str(c, "colObjId").equals(id));
            JsonObject item = new JsonObject();
            item.addProperty("id", UUID.randomUUID().toString());
            item.addProperty("colObjId", id);
            item.addProperty("colCls", cls);
            item.addProperty("colClsName", classes.has(cls) ? classes.get(cls).getAsString() : null);
            JsonObject hospital = first(hospitals, "hosId", id);
            JsonObject doctor = first(doctors, "id", id);
            JsonObject office = first(offices, "officeId", id);
            JsonObject article = first(columns, "id", id);
            JsonObject message = first(messages, "id", id);
            if (hospital != null) {
                for (String key : new String[]{"evalScore", "hosLevel", "hosLevelName", "hosType", "hosTypeName", "insuType",
                        "insuTypeName", "regFlg", "feeFlg", "inFlg", "rptFlg"}) {
                    item.add(key, hospital.get(key));
                }
                describe(item, hospital, "headUrl", "hosName", "hosAddr", null, "viewUrl");
            } else if (doctor != null) {
                describe(item, doctor, "photo", "name", "intro", null, "homeUrl");
            } else if (office != null) {
                describe(item, office, null, "officeName", null, null, "dtlUrl");
            } else {
                JsonObject found = article != null ? article : message;
                if (found == null) {
                    throw new HospitalServer.Failure("404", "收藏的内容不存在");
                }
                describe(item, found, "imgUrl", "subject", "abs", "pubDate", "dtlUrl");
            }
            collects.add(0, item);
            return null;
        });
        server.route("POST /collect/delete", call -> {
            String id = call.param("colObjId");
            list(call.member(), "guide.collects").removeIf(c -> str(c, "colObjId").equals(id));
            return null;
        });
        server.route("GET /collect/list", call -> {
            String keyword = call.param("keyword");
            JsonArray conts = new JsonArray();
            for (JsonObject item : list(call.member(), "guide.collects")) {
                if (contains(item, keyword, "subject", "abs")) {
                    conts.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("conts", conts);
            return body;
        });

        server.route("GET /message/list", call -> {
            HospitalServer.Member member = call.member();
            Set<String> read = set(member, "guide.messagesRead");
            Set<String> deleted = set(member, "guide.messagesDeleted");
            JsonArray msgs = new JsonArray();
            for (JsonObject message : filter(messages, m -> matches(m, "bigGrpCls", call.param("bigGrpCls"))
                    && !deleted.contains(str(m, "id")))) {
                JsonObject msg = without(message, "bigGrpCls");
                msg.addProperty("readCls", read.contains(str(message, "id")) ? "1" : "0");
                msgs.add(msg);
            }
            JsonObject body = new JsonObject();
            body.add("msgs", msgs);
            return body;
        });
        server.route("POST /message/read/save", call -> {
            HospitalServer.Member member = call.member();
            set(member, "guide.messagesRead").add(str(find(messages, "id", call.param("msgId"), "消息"), "id"));
            return null;
        });
        server.route("POST /message/delete", call -> {
            HospitalServer.Member member = call.member();
            set(member, "guide.messagesDeleted").add(str(find(messages, "id", call.param("msgId"), "消息"), "id"));
            return null;
        });
    }

    /** The columns of the call's big and middle group (an empty middle group takes all), with the keyword if given. */
    private static List<JsonObject> column(JsonArray columns, HospitalServer.Call call, String keyword) {
        return filter(columns, c -> matches(c, "bigGrpCls", call.param("bigGrpCls"))
                && matches(c, "midGrpCls", call.param("midGrpCls")) && contains(c, keyword, "subject", "abs"));
    }

    /** {page, name: the items of the asked page} (page 1 when none is asked); a page past the end is empty. */
    private static JsonObject page(HospitalServer.Call call, String name, List<JsonObject> items) {
        String asked = call.param("page");
        int page = asked == null || asked.isEmpty() ? 1 : Integer.parseInt(asked);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(without(items.get(i), "bigGrpCls", "midGrpCls", "userType", "homeUrl"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", String.valueOf(page));
        body.add(name, list);
        return body;
    }

    /** A WebModel {data: the item's address}. */
    private static JsonObject web(JsonObject item, String urlKey) {
        JsonObject body = new JsonObject();
        body.addProperty("data", str(item, urlKey));
        return body;
    }

    private static void describe(JsonObject item, JsonObject from, String img, String subject, String abs, String date, String url) {
        for (String[] pair : new String[][]{{"imgUrl", img}, {"subject", subject}, {"abs", abs}, {"pubDate", date}, {"dtlUrl", url}}) {
            if (pair[1] != null && from.has(pair[1])) {
                item.add(pair[0], from.get(pair[1]));
            }
        }
    }

    private static JsonArray array(HospitalServer server, String key) {
        return server.data.has(key) ? server.data.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> filter(Iterable<JsonElement> items, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : items) {
            if (test.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject first(Iterable<JsonElement> items, String key, String value) {
        List<JsonObject> found = filter(items, i -> str(i, key).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The item whose key has the value, or a refusal naming what is missing. */
    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value, String what)
            throws HospitalServer.Failure {
        for (JsonElement item : items) {
            if (str(item.getAsJsonObject(), key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new HospitalServer.Failure("404", what + "不存在");
    }

    /** Whether the item's key equals the wanted value; a missing or empty wanted value matches every item. */
    private static boolean matches(JsonObject item, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, key));
    }

    /** Whether one of the keys' values holds the keyword; a missing or empty keyword matches every item. */
    private static boolean contains(JsonObject item, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (str(item, key).contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject without(JsonObject item, String... keys) {
        JsonObject copy = item.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> list(HospitalServer.Member member, String key) {
        return (List<JsonObject>) member.state.computeIfAbsent(key, k -> new CopyOnWriteArrayList<JsonObject>());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> set(HospitalServer.Member member, String key) {
        return (Set<String>) member.state.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }
}
