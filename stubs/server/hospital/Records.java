// Stand-in for the hospital's REST back end (not available here): clinic and hospital records, rural insurance records.
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The endpoints of this area. The records are the hospital's (data key "records.people"): one entry a person, found by
 * the id card number the member saved with POST /mem/info/save, holding its clinic visits ("clinic"), hospital stays
 * ("hospital") and rural insurance records ("rural", with their perNo). A member sees only the records of their own card;
 * the schedule's costs of a day (GET /exam/cost/list) are summed from their clinic visits and hospital stays.
 */
final class Records {
    private Records() {
    }

    static void register(HospitalServer server) {
        server.route("POST /mem/info/save", call -> {
            HospitalServer.Member member = call.member();
            for (String key : new String[]{"name", "sex", "birthday", "idCardNo", "heaCardNo"}) {
                member.info.addProperty(key, call.param(key));
            }
            JsonObject person = person(server, call.param("idCardNo"));
            member.info.addProperty("medCls", person == null ? null : string(person, "medCls"));
            return null;
        });
        server.route("GET /mem/getMedCls", call -> {
            call.member();
            JsonArray medcles = new JsonArray();
            for (JsonElement person : people(server)) {
                JsonObject p = person.getAsJsonObject();
                if (equal(p, "idCardNo", call.param("idCardNo")) || equal(p, "heaCardNo", call.param("heaCardNo"))) {
                    JsonObject cls = new JsonObject();
                    cls.addProperty("clsCode", string(p, "medCls"));
                    medcles.add(cls);
                }
            }
            return wrap("medcles", medcles);
        });
        server.route("GET /record/personal/info", call -> {
            JsonObject person = own(server, call, "idCardNo", call.param("idCardNo"));
            if (person == null) {
                throw new HospitalServer.Failure("1", "未查询到该身份证号的信息");
            }
            JsonObject info = new JsonObject();
            info.addProperty("perNo", string(person, "perNo"));
            return wrap("info", info);
        });

        server.route("GET /clinic/service", call -> list(server, "clinSerReg", own(server, call, "idCardNo", call.param("idCardNo")), "clinic"));
        server.route("GET /hospital/treatment", call -> list(server, "diaRecords", own(server, call, "idCardNo", call.param("idCardNo")), "hospital"));
        Object[][] byVisit = {
                {"/clinic/hang", "clinic", "outpatientNo", "hangRecord", "hang"},
                {"/clinic/diagnosis", "clinic", "outpatientNo", "diaRecord", "diagnosis"},
                {"/clinic/prescription", "clinic", "outpatientNo", "preRecord", "prescription"},
                {"/clinic/cost", "clinic", "outpatientNo", "costRecord", "cost"},
                {"/clinic/costDetail", "clinic", "outpatientNo", "costDetail", "costDetail"},
                {"/clinic/laboratory", "clinic", "clinicNo", "labRecord", "laboratory"},
                {"/hospital/diagnosis", "hospital", "outpatientNo", "diaRecordList", "diagnosis"},
                {"/hospital/docadvice", "hospital", "outpatientNo", "docAdvRecord", "docadvice"},
                {"/hospital/surgery", "hospital", "outpatientNo", "surRecord", "surgery"},
                {"/hospital/money", "hospital", "outpatientNo", "costAcc", "money"},
                {"/hospital/moneydetail", "hospital", "outpatientNo", "costAccDetail", "moneydetail"},
                {"/hospital/laboratory", "hospital", "hosNo", "labRecords", "laboratory"},
        };
        for (Object[] r : byVisit) {
            server.route("GET " + r[0], call -> list(server, (String) r[3],
                    known(visit(server, call, (String) r[1], (String) r[2])), (String) r[4]));
        }
        server.route("GET /clinic/laboratorydetail", call -> list(server, "labDetailRecord",
                known(find(visit(server, call, "clinic", "clinicNo"), "laboratory", "checkNo", call.param("checkNo"))), "detail"));
        server.route("GET /hospital/laboratorydetail", call -> list(server, "labDetRecords",
                known(find(visit(server, call, "hospital", "hosNo"), "laboratory", "checkNo", call.param("checkNo"))), "detail"));

        server.route("GET /record/select/list", call -> {
            JsonObject person = own(server, call, "perNo", call.param("perNo"));
            JsonArray recs = new JsonArray();
            for (JsonElement rec : array(person, "rural")) {
                if (equal(rec.getAsJsonObject(), "type", call.param("type"))) {
                    recs.add(item(server, rec.getAsJsonObject()));
                }
            }
            return wrap("recs", recs);
        });
        // The member's clinic visits and hospital stays on the day asked, with their costs, as years / months / days.
        server.route("GET /exam/cost/list", call -> {
            JsonObject person = person(server, string(call.member().info, "idCardNo"));
            String date = call.param("year") + "-" + call.param("month") + "-" + call.param("day");
            JsonArray days = new JsonArray();
            String[][] kinds = {{"clinic", "treatDate", "docDepName", "cost", "totalAmount"},
                    {"hospital", "hosRegDate", "admDepName", "money", "inHosCost"}};
            for (String[] kind : kinds) {
                for (JsonElement element : array(person, kind[0])) {
                    JsonObject visit = element.getAsJsonObject();
                    if (!equal(visit, kind[1], date)) {
                        continue;
                    }
                    BigDecimal total = BigDecimal.ZERO;
                    for (JsonElement cost : array(visit, kind[3])) {
                        total = total.add(new BigDecimal(string(cost.getAsJsonObject(), kind[4])));
                    }
                    JsonObject day = new JsonObject();
                    day.addProperty("day", date);
                    day.addProperty("officeName", string(visit, kind[2]));
                    day.addProperty("totalCost", total.toPlainString());
                    day.addProperty("payType", string(visit, "payType"));
                    if (Registrations.matches(call.param("keyword"), day, "officeName")) {
                        days.add(day);
                    }
                }
            }
            JsonObject month = wrap("days", days);
            month.addProperty("month", call.param("month"));
            JsonObject year = wrap("months", new JsonArray());
            year.addProperty("year", call.param("year"));
            year.getAsJsonArray("months").add(month);
            JsonArray list = new JsonArray();
            if (days.size() > 0) {
                list.add(year);
            }
            return wrap("list", list);
        });

        String[][] byExam = {{"/record/select/exam", "einfo", "exam"}, {"/record/select/cost", "cinfo", "cost"},
                {"/record/select/prescription", "pinfo", "prescription"}};
        for (String[] r : byExam) {
            server.route("GET " + r[0], call -> list(server, r[1], known(find(own(server, call, "perNo", call.param("perNo")),
                    "rural", "examNo", call.param("examNo"))), r[2]));
        }
    }

    private static JsonArray people(HospitalServer server) {
        JsonElement people = server.data.get("records.people");
        return people == null ? new JsonArray() : people.getAsJsonArray();
    }

    /** The person whose id card number this is, or null. */
    private static JsonObject person(HospitalServer server, String idCardNo) {
        for (JsonElement person : people(server)) {
            if (equal(person.getAsJsonObject(), "idCardNo", idCardNo)) {
                return person.getAsJsonObject();
            }
        }
        return null;
    }

    /** The calling member's own person if its key has this value, else null. */
    private static JsonObject own(HospitalServer server, HospitalServer.Call call, String key, String value)
            throws HospitalServer.Failure {
        JsonObject person = person(server, string(call.member().info, "idCardNo"));
        return person != null && equal(person, key, value) ? person : null;
    }

    /** The member's clinic visit or hospital stay whose key has the call's value of it, or null. */
    private static JsonObject visit(HospitalServer server, HospitalServer.Call call, String kind, String key)
            throws HospitalServer.Failure {
        return find(person(server, string(call.member().info, "idCardNo")), kind, key, call.param(key));
    }

    /** The visit, stay, lab test or rural record asked for; refused when the member has none such. */
    private static JsonObject known(JsonObject record) throws HospitalServer.Failure {
        if (record == null) {
            throw new HospitalServer.Failure("1", "暂无记录");
        }
        return record;
    }

    private static JsonObject find(JsonObject parent, String list, String key, String value) {
        for (JsonElement item : array(parent, list)) {
            if (equal(item.getAsJsonObject(), key, value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** {name: the parent's list, each item as item() gives it}; an empty list when there is no parent. */
    private static JsonObject list(HospitalServer server, String name, JsonObject parent, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement element : array(parent, list)) {
            items.add(item(server, element.getAsJsonObject()));
        }
        return wrap(name, items);
    }

    /** The item's own values without its nested lists, with "keys" (their labels) and "values" for the detail screens. */
    private static JsonObject item(HospitalServer server, JsonObject source) {
        JsonObject item = new JsonObject();
        JsonArray keys = new JsonArray();
        JsonArray values = new JsonArray();
        JsonElement labels = server.data.get("records.labels");
        for (Map.Entry<String, JsonElement> e : source.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                item.add(e.getKey(), e.getValue());
                JsonElement label = labels == null ? null : labels.getAsJsonObject().get(e.getKey());
                if (label != null) {
                    keys.add(label);
                    values.add(e.getValue());
                }
            }
        }
        item.add("keys", keys);
        item.add("values", values);
        return item;
    }

    private static JsonArray array(JsonObject parent, String name) {
        return parent == null || !parent.has(name) ? new JsonArray() : parent.getAsJsonArray(name);
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(name, value);
        return body;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean equal(JsonObject object, String key, String value) {
        return value != null && value.equals(string(object, key));
    }
}
