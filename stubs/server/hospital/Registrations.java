// Stand-in for the hospital's REST back end (not available here): registrations, queues, orders and their pay state, reports, price list.
package hospital;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The endpoints of this area. Offices, doctors with the weekdays they see patients, recipes, reports and the price list
 * come from the data files (keys "registrations.*"; a recipe or report belongs to the person of its id card number, whom a
 * member is by the number saved with POST /mem/info/save); each member's registrations, queues, orders and pay trades live in
 * Member.state under "registrations". Payments are settled only when the billing stand-in says a trade is paid.
 */
public final class Registrations {
    /** The payment provider's answer for a trade (out trade no): the stand-in answers unpaid; only a test may replace it. */
    public interface Billing {
        boolean paid(String outTradeNo);
    }

    public static volatile Billing billing = outTradeNo -> false;
    /** Seconds a new registration may stay unpaid before it is overdue. */
    static final int PAY_SECONDS = 30 * 60;

    private Registrations() {
    }

    /** One member's book: registrations, queues, recipes not yet ordered, orders, and trades (out trade no to pay id). */
    static final class Book {
        final List<JsonObject> regs = Collections.synchronizedList(new ArrayList<>());
        final List<JsonObject> queues = Collections.synchronizedList(new ArrayList<>());
        final List<JsonObject> recipes = Collections.synchronizedList(new ArrayList<>());
        final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
        final Map<String, String> trades = new ConcurrentHashMap<>();
        /** The id card number the recipes were taken for. */
        String idCardNo;
    }

    static void register(HospitalServer server) {
        JsonArray offices = array(server, "registrations.offices");
        JsonArray doctors = array(server, "registrations.doctors");

        server.route("GET /exam/reg/office/list", call -> one("offices", offices));

        server.route("GET /exam/reg/office/doctor", call -> {
            String date = call.param("date");
            String officeId = call.param("officeId");
            JsonObject model = new JsonObject();
            model.addProperty("dateFrom", day(0));
            model.addProperty("dateTo", day(6));
            model.add("times", times(server, array(server, "registrations.commonTimes"), officeId, "", date));
            JsonArray list = new JsonArray();
            for (JsonObject doctor : doctorsOn(doctors, officeId, date)) {
                JsonObject row = doctor.deepCopy();
                row.remove("weekdays");
                row.add("times", times(server, doctor.getAsJsonArray("times"), officeId, doctor.get("id").getAsString(), date));
                list.add(row);
            }
            model.add("doctors", list);
            return model;
        });

        server.route("POST /exam/reg/confirm", call -> {
            Book book = book(server, call.member());
            String officeId = call.param("officeId");
            String doctorId = call.param("doctorId") == null ? "" : call.param("doctorId");
            String date = call.param("date");
            JsonObject office = findIn(offices, o -> o.get("officeId").getAsString().equals(officeId));
            JsonObject doctor = doctorId.isEmpty() ? null : find(doctorsOn(doctors, officeId, date), d -> d.get("id").getAsString().equals(doctorId));
            JsonArray slots = doctor == null ? array(server, "registrations.commonTimes") : doctor.getAsJsonArray("times");
            JsonObject slot = findIn(times(server, slots, officeId, doctorId, date), t -> t.get("timeId").getAsString().equals(call.param("timeId")));
            if (office == null || (!doctorId.isEmpty() && doctor == null) || slot == null) {
                throw new HospitalServer.Failure("1", "该医生当日不出诊");
            }
            if (!"0".equals(slot.get("canReg").getAsString())) {
                throw new HospitalServer.Failure("2", String.valueOf(date).compareTo(day(0)) < 0 ? "不能预约过去的日期" : "号源已满");
            }
            JsonObject reg = new JsonObject();
            reg.addProperty("regId", id("REG"));
            reg.addProperty("payId", id("PAY"));
            reg.addProperty("menCode", "M" + (100000 + server.members.size() * 1000 + book.regs.size()));
            reg.addProperty("officeId", officeId);
            reg.addProperty("officeName", office.get("officeName").getAsString());
            reg.addProperty("doctorId", doctorId);
            reg.addProperty("doctorName", doctor == null ? "" : doctor.get("name").getAsString());
            reg.addProperty("doctorLevel", doctor == null ? "" : doctor.get("level").getAsString());
            reg.addProperty("date", date);
            reg.addProperty("timeId", slot.get("timeId").getAsString());
            reg.addProperty("time", slot.get("time").getAsString());
            reg.addProperty("createDate", now());
            reg.addProperty("created", System.currentTimeMillis());
            reg.addProperty("price", slot.get("price").getAsString());
            reg.addProperty("paySts", "0");
            reg.addProperty("regSts", "0");
            reg.addProperty("regPath", "0");
            reg.addProperty("regPathName", "手机预约");
            reg.addProperty("type", doctor == null ? "0" : "1");
            book.regs.add(reg);
            JsonObject confirm = new JsonObject();
            confirm.addProperty("payId", reg.get("payId").getAsString());
            confirm.addProperty("regId", reg.get("regId").getAsString());
            return confirm;
        });

        server.route("GET /exam/reg/my/list", call -> {
            Book book = book(server, call.member());
            String regId = call.param("regId");
            String keyword = call.param("keyword");
            JsonArray regs = new JsonArray();
            for (JsonObject reg : snapshot(book.regs)) {
                if (regId != null ? regId.equals(str(reg, "regId")) : matches(keyword, reg, "officeName", "doctorName")) {
                    JsonObject row = reg.deepCopy();
                    row.addProperty("restSec", restSec(reg));
                    regs.add(row);
                }
            }
            return one("regs", regs);
        });

        // Unpaid registrations past their pay time become overdue.
        server.route("POST /exam/reg/my/refresh", call -> {
            for (JsonObject reg : snapshot(book(server, call.member()).regs)) {
                if ("0".equals(str(reg, "paySts")) && "0".equals(str(reg, "regSts")) && restSec(reg) == 0) {
                    reg.addProperty("paySts", "3");
                    reg.addProperty("regSts", "8");
                }
            }
            return new JsonObject();
        });

        server.route("POST /exam/reg/my/cancel", call -> {
            JsonObject reg = byPayId(book(server, call.member()).regs, call.param("payId"));
            if (!"0".equals(str(reg, "regSts"))) {
                throw new HospitalServer.Failure("3", "该挂号不能取消");
            }
            reg.addProperty("regSts", "9");
            if ("0".equals(str(reg, "paySts"))) {
                reg.addProperty("paySts", "2");
            }
            return new JsonObject();
        });

        server.route("POST /exam/reg/my/delete", call -> {
            Book book = book(server, call.member());
            book.regs.remove(byPayId(book.regs, call.param("payId")));
            return new JsonObject();
        });

        server.route("POST /exam/pay/reg/check", call -> {
            JsonObject reg = byPayId(book(server, call.member()).regs, call.param("payId"));
            if (!"0".equals(str(reg, "paySts")) || !"0".equals(str(reg, "regSts")) || restSec(reg) == 0) {
                throw new HospitalServer.Failure("4", "该挂号不能支付");
            }
            return new JsonObject();
        });

        server.route("POST /alipay/pay", call -> aliPay(book(server, call.member()), payable(book(server, call.member()), call.param("payId"))));
        server.route("POST /alipay/recipe/order/pay", call -> aliPay(book(server, call.member()), payable(book(server, call.member()), call.param("payId"))));
        server.route("POST /wxpay/pay", call -> wxPay(book(server, call.member()), payable(book(server, call.member()), call.param("payId"))));
        server.route("POST /wxpay/recipe/order/pay", call -> wxPay(book(server, call.member()), payable(book(server, call.member()), call.param("payId"))));

        // The Alipay result is believed only when the billing stand-in says the trade is paid.
        server.route("POST /alipay/pay/query", call -> {
            Book book = book(server, call.member());
            String payId = book.trades.get(String.valueOf(call.param("outTradeNo")));
            if (payId == null || !settle(book, payId)) {
                throw new HospitalServer.Failure("5", "未支付");
            }
            return new JsonObject();
        });

        server.route("POST /exam/pay/status", call -> {
            Book book = book(server, call.member());
            String payId = call.param("payId");
            settle(book, payId);
            JsonObject paid = payable(book, payId);
            return one("paySts", str(paid, paid.has("paySts") ? "paySts" : "recOrdSts"));
        });

        server.route("GET /exam/queue/mencode/today", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject reg : snapshot(book(server, call.member()).regs)) {
                if (day(0).equals(str(reg, "date")) && "1".equals(str(reg, "paySts")) && "0".equals(str(reg, "regSts"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"regId", "menCode", "officeName", "date", "time"}) {
                        row.add(key, reg.get(key));
                    }
                    list.add(row);
                }
            }
            return one("list", list);
        });

        server.route("GET /exam/queue/search", call -> {
            HospitalServer.Member member = call.member();
            JsonObject reg = find(snapshot(book(server, member).regs), r -> str(r, "menCode").equals(call.param("menCode")));
            if (reg == null) {
                throw new HospitalServer.Failure("6", "没有该诊疗卡号的挂号");
            }
            JsonObject queue = new JsonObject();
            for (String key : new String[]{"menCode", "officeName", "date", "time"}) {
                queue.add(key, reg.get(key));
            }
            queue.addProperty("examCls", str(reg, "type"));
            for (String key : new String[]{"name", "sex"}) {
                queue.add(key, member.info.has(key) ? member.info.get(key) : null);
            }
            // Whole years from the birthday saved in My information (yyyyMMdd) to today.
            String birthday = str(member.info, "birthday");
            queue.addProperty("age", birthday.isEmpty() ? null
                    : String.valueOf((Integer.parseInt(day(0)) - Integer.parseInt(birthday)) / 10000));
            JsonArray list = new JsonArray();
            for (JsonObject doctor : doctorsOn(doctors, str(reg, "officeId"), str(reg, "date"))) {
                if (str(reg, "doctorId").isEmpty() || str(reg, "doctorId").equals(str(doctor, "id"))) {
                    int waiting = waiting(server, str(reg, "officeId"), str(reg, "date"), str(doctor, "id"), Integer.MAX_VALUE);
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"name", "level", "intro", "photo"}) {
                        row.add(key, doctor.get(key));
                    }
                    row.addProperty("waitCnt", String.valueOf(waiting));
                    row.addProperty("waitTime", String.valueOf(waiting * 10));
                    list.add(row);
                }
            }
            queue.add("doctors", list);
            return queue;
        });

        server.route("POST /exam/queue/confirm", call -> {
            Book book = book(server, call.member());
            JsonObject reg = find(snapshot(book.regs), r -> str(r, "regId").equals(call.param("regId")));
            if (reg == null || !"1".equals(str(reg, "paySts")) || !"0".equals(str(reg, "regSts")) || !day(0).equals(str(reg, "date"))) {
                throw new HospitalServer.Failure("7", "该挂号不能排队");
            }
            int number;
            synchronized (Registrations.class) {
                number = 1;
                for (HospitalServer.Member other : server.members.values()) {
                    for (JsonObject q : snapshot(book(server, other).queues)) {
                        number += str(q, "officeId").equals(str(reg, "officeId")) && str(q, "date").equals(str(reg, "date")) ? 1 : 0;
                    }
                }
                JsonObject queue = new JsonObject();
                queue.addProperty("queueId", id("Q"));
                queue.addProperty("queueNo", String.valueOf(number));
                queue.addProperty("number", number);
                for (String key : new String[]{"regId", "officeId", "officeName", "doctorId", "doctorName", "doctorLevel", "date", "time"}) {
                    queue.add(key, reg.get(key));
                }
                queue.addProperty("createDate", now());
                queue.addProperty("pdSts", "0");
                book.queues.add(queue);
                reg.addProperty("regSts", "1");
                reg.addProperty("queueId", str(queue, "queueId"));
            }
            return new JsonObject();
        });

        server.route("GET /exam/queue/my/list", call -> {
            String queueId = call.param("queueId");
            JsonArray queues = new JsonArray();
            for (JsonObject queue : snapshot(book(server, call.member()).queues)) {
                if (queueId != null && !queueId.isEmpty() ? queueId.equals(str(queue, "queueId"))
                        : matches(call.param("keyword"), queue, "officeName", "doctorName")) {
                    JsonObject row = queue.deepCopy();
                    int ahead = "0".equals(str(queue, "pdSts"))
                            ? waiting(server, str(queue, "officeId"), str(queue, "date"), str(queue, "doctorId"), queue.get("number").getAsInt()) : 0;
                    row.addProperty("waitCnt", String.valueOf(ahead));
                    row.addProperty("waitTime", String.valueOf(ahead * 10));
                    queues.add(row);
                }
            }
            return one("queues", queues);
        });

        // A cancelled queue number gives the registration back, so the patient may queue again.
        server.route("POST /exam/queue/my/cancel", call -> {
            Book book = book(server, call.member());
            JsonObject queue = byQueueId(book, call.param("queueId"));
            if (!"0".equals(str(queue, "pdSts"))) {
                throw new HospitalServer.Failure("8", "该排队不能取消");
            }
            queue.addProperty("pdSts", "9");
            JsonObject reg = find(snapshot(book.regs), r -> str(r, "regId").equals(str(queue, "regId")));
            if (reg != null) {
                reg.addProperty("regSts", "0");
                reg.remove("queueId");
            }
            return new JsonObject();
        });

        server.route("POST /exam/queue/my/delete", call -> {
            Book book = book(server, call.member());
            book.queues.remove(byQueueId(book, call.param("queueId")));
            return new JsonObject();
        });

        server.route("GET /exam/recipe/list", call -> {
            JsonArray list = new JsonArray();
            snapshot(book(server, call.member()).recipes).forEach(list::add);
            return one("list", list);
        });

        server.route("POST /exam/recipe/del", call -> {
            Book book = book(server, call.member());
            book.recipes.removeIf(r -> str(r, "recipeNo").equals(call.param("recipeNo")));
            return new JsonObject();
        });

        // An order takes the chosen recipe items (detail ids) out of the unpaid recipes; the total is the server's own sum.
        server.route("POST /exam/recipe/order", call -> {
            Book book = book(server, call.member());
            List<String> ids = new ArrayList<>();
            JsonElement details = call.body.get("details");
            if (details != null && details.isJsonArray()) {
                details.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            }
            JsonArray recList = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            synchronized (book.recipes) {
                for (JsonObject recipe : new ArrayList<>(book.recipes)) {
                    JsonArray taken = new JsonArray();
                    JsonArray left = new JsonArray();
                    for (JsonElement item : recipe.getAsJsonArray("details")) {
                        (ids.contains(str(item.getAsJsonObject(), "id")) ? taken : left).add(item);
                    }
                    if (taken.size() > 0) {
                        JsonObject part = recipe.deepCopy();
                        part.add("details", taken);
                        part.addProperty("total", sum(taken).toPlainString());
                        recList.add(part);
                        total = total.add(sum(taken));
                        recipe.add("details", left);
                        recipe.addProperty("total", sum(left).toPlainString());
                        if (left.size() == 0) {
                            book.recipes.remove(recipe);
                        }
                    }
                }
            }
            if (recList.size() == 0) {
                throw new HospitalServer.Failure("9", "请选择要支付的项目");
            }
            JsonObject order = new JsonObject();
            order.addProperty("recOrdId", id("ORD"));
            order.addProperty("recOrdNo", "NO" + System.currentTimeMillis());
            order.addProperty("recOrdTitle", "处方单缴费");
            order.addProperty("recOrdSts", "0");
            order.addProperty("trtCls", "门诊");
            order.addProperty("recOrdPrc", total.toPlainString());
            order.addProperty("recOrdRmk", "");
            order.addProperty("recOSubmisDate", now());
            order.add("recList", recList);
            book.orders.add(0, order);
            return order;
        });

        server.route("GET /exam/recipe/order/list", call -> {
            String paySts = call.param("paySts");
            JsonArray ords = new JsonArray();
            for (JsonObject order : snapshot(book(server, call.member()).orders)) {
                if (paySts == null || paySts.isEmpty() || paySts.equals(str(order, "recOrdSts"))) {
                    ords.add(order);
                }
            }
            return one("ords", ords);
        });

        // A cancelled order gives its items back to the unpaid recipes.
        server.route("POST /exam/recipe/cancel", call -> {
            Book book = book(server, call.member());
            JsonObject order = payable(book, call.param("payId"));
            if (!"0".equals(str(order, "recOrdSts"))) {
                throw new HospitalServer.Failure("10", "该订单不能取消");
            }
            order.addProperty("recOrdSts", "2");
            synchronized (book.recipes) {
                for (JsonElement part : order.getAsJsonArray("recList")) {
                    JsonObject recipe = find(new ArrayList<>(book.recipes), r -> str(r, "recipeNo").equals(str(part.getAsJsonObject(), "recipeNo")));
                    if (recipe == null) {
                        book.recipes.add(part.getAsJsonObject().deepCopy());
                    } else {
                        recipe.getAsJsonArray("details").addAll(part.getAsJsonObject().getAsJsonArray("details"));
                        recipe.addProperty("total", sum(recipe.getAsJsonArray("details")).toPlainString());
                    }
                }
            }
            return new JsonObject();
        });

        server.route("POST /exam/recipe/order/del", call -> {
            Book book = book(server, call.member());
            book.orders.remove(payable(book, call.param("payId")));
            return new JsonObject();
        });

        server.route("POST /exam/recipe/pay/check", call -> {
            if (!"0".equals(str(payable(book(server, call.member()), call.param("payId")), "recOrdSts"))) {
                throw new HospitalServer.Failure("11", "该订单不能支付");
            }
            return new JsonObject();
        });

        server.route("GET /exam/report/my/list", call -> {
            String idCardNo = str(call.member().info, "idCardNo");
            String type = call.param("reportType");
            JsonArray reports = new JsonArray();
            for (JsonElement report : array(server, "registrations.reports")) {
                JsonObject row = report.getAsJsonObject();
                if (str(row, "idCardNo").equals(idCardNo) && str(row, "reportType").equals(type) && matches(call.param("keyword"), row, "reportName")) {
                    reports.add(row);
                }
            }
            JsonObject model = one("reports", reports);
            model.addProperty("reportType", type);
            return model;
        });

        server.route("GET /exam/cost/std/list", call -> {
            call.member();
            JsonArray list = new JsonArray();
            for (JsonElement price : array(server, "registrations.prices")) {
                JsonObject row = price.getAsJsonObject();
                if (str(row, "type").equals(call.param("type")) && matches(call.param("keyword"), row, "name")) {
                    list.add(row);
                }
            }
            return one("list", list);
        });
    }

    /**
     * The member's book; its unpaid recipes are the hospital's for the id card number the member saved (taken anew when
     * it changes), due ("0") unless the hospital marks one overdue.
     */
    static Book book(HospitalServer server, HospitalServer.Member member) {
        Book book = (Book) member.state.computeIfAbsent("registrations", key -> new Book());
        String idCardNo = str(member.info, "idCardNo");
        synchronized (book.recipes) {
            if (!idCardNo.equals(book.idCardNo)) {
                book.idCardNo = idCardNo;
                book.recipes.clear();
                for (JsonElement recipe : array(server, "registrations.recipes")) {
                    if (str(recipe.getAsJsonObject(), "idCardNo").equals(idCardNo)) {
                        JsonObject copy = recipe.getAsJsonObject().deepCopy();
                        if (!copy.has("recipeSts")) {
                            copy.addProperty("recipeSts", "0");
                        }
                        copy.addProperty("total", sum(copy.getAsJsonArray("details")).toPlainString());
                        book.recipes.add(copy);
                    }
                }
            }
        }
        return book;
    }

    /** The doctors of the office who see patients on the date's weekday (1 Monday .. 7 Sunday). */
    static List<JsonObject> doctorsOn(JsonArray doctors, String officeId, String date) {
        List<JsonObject> list = new ArrayList<>();
        Calendar cal = calendar(date);
        if (cal != null) {
            int weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            for (JsonElement doctor : doctors) {
                JsonObject row = doctor.getAsJsonObject();
                if (str(row, "officeId").equals(officeId) && row.getAsJsonArray("weekdays").contains(new JsonPrimitive(weekday))) {
                    list.add(row);
                }
            }
        }
        return list;
    }

    /** The time slots with the count booked by all members and whether one can still book (not past, not full). */
    static JsonArray times(HospitalServer server, JsonArray slots, String officeId, String doctorId, String date) {
        JsonArray list = new JsonArray();
        for (JsonElement slot : slots) {
            JsonObject row = slot.getAsJsonObject().deepCopy();
            int booked = 0;
            for (HospitalServer.Member member : server.members.values()) {
                for (JsonObject reg : snapshot(book(server, member).regs)) {
                    booked += str(reg, "officeId").equals(officeId) && str(reg, "doctorId").equals(doctorId) && str(reg, "date").equals(date)
                            && str(reg, "timeId").equals(str(row, "timeId")) && !"9".equals(str(reg, "regSts")) ? 1 : 0;
                }
            }
            row.addProperty("curCnt", String.valueOf(booked));
            boolean open = date != null && date.compareTo(day(0)) >= 0 && booked < Integer.parseInt(str(row, "maxCnt"));
            row.addProperty("canReg", open ? "0" : "1");
            list.add(row);
        }
        return list;
    }

    /** Queue numbers still waiting (not cancelled) before the given number, at the office on the date (and the doctor's, if any). */
    static int waiting(HospitalServer server, String officeId, String date, String doctorId, int before) {
        int count = 0;
        for (HospitalServer.Member member : server.members.values()) {
            for (JsonObject queue : snapshot(book(server, member).queues)) {
                count += str(queue, "officeId").equals(officeId) && str(queue, "date").equals(date) && "0".equals(str(queue, "pdSts"))
                        && (doctorId == null || doctorId.isEmpty() || doctorId.equals(str(queue, "doctorId")))
                        && queue.get("number").getAsInt() < before ? 1 : 0;
            }
        }
        return count;
    }

    /** A registration (by payId) or a prescription order (by recOrdId) of the member. */
    static JsonObject payable(Book book, String payId) throws HospitalServer.Failure {
        JsonObject reg = find(snapshot(book.regs), r -> str(r, "payId").equals(payId));
        JsonObject order = find(snapshot(book.orders), o -> str(o, "recOrdId").equals(payId));
        if (reg == null && order == null) {
            throw new HospitalServer.Failure("12", "没有该订单");
        }
        return reg != null ? reg : order;
    }

    /** Asks billing about each trade of the payment; a paid one marks the registration or order paid. */
    static boolean settle(Book book, String payId) throws HospitalServer.Failure {
        JsonObject paid = payable(book, payId);
        for (Map.Entry<String, String> trade : book.trades.entrySet()) {
            if (trade.getValue().equals(payId) && billing.paid(trade.getKey())) {
                paid.addProperty(paid.has("paySts") ? "paySts" : "recOrdSts", "1");
                paid.addProperty("paytime", now());
                return true;
            }
        }
        return false;
    }

    static JsonObject aliPay(Book book, JsonObject paid) {
        String outTradeNo = trade(book, paid);
        JsonObject model = new JsonObject();
        model.addProperty("outTradeNo", outTradeNo);
        model.addProperty("orderStr", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo
                + "&total_amount=" + str(paid, paid.has("price") ? "price" : "recOrdPrc"));
        return model;
    }

    static JsonObject wxPay(Book book, JsonObject paid) {
        JsonObject model = new JsonObject();
        model.addProperty("appid", "YOUR_WECHAT_APP_ID");
        model.addProperty("partnerid", "YOUR_WECHAT_PARTNER_ID");
        model.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        model.addProperty("packages", "Sign=WXPay");
        model.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        model.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        model.addProperty("sign", "YOUR_SIGN");
        model.addProperty("outTradeNo", trade(book, paid));
        return model;
    }

    static String trade(Book book, JsonObject paid) {
        String outTradeNo = id("T");
        book.trades.put(outTradeNo, str(paid, paid.has("payId") ? "payId" : "recOrdId"));
        return outTradeNo;
    }

    static int restSec(JsonObject reg) {
        if (!"0".equals(str(reg, "paySts"))) {
            return 0;
        }
        long left = reg.get("created").getAsLong() + PAY_SECONDS * 1000L - System.currentTimeMillis();
        return (int) Math.max(0, left / 1000);
    }

    static JsonObject byPayId(List<JsonObject> regs, String payId) throws HospitalServer.Failure {
        JsonObject reg = find(snapshot(regs), r -> str(r, "payId").equals(payId));
        if (reg == null) {
            throw new HospitalServer.Failure("13", "没有该挂号");
        }
        return reg;
    }

    static JsonObject byQueueId(Book book, String queueId) throws HospitalServer.Failure {
        JsonObject queue = find(snapshot(book.queues), q -> str(q, "queueId").equals(queueId));
        if (queue == null) {
            throw new HospitalServer.Failure("14", "没有该排队");
        }
        return queue;
    }

    /** An empty or missing keyword matches everything. */
    static boolean matches(String keyword, JsonObject row, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (str(row, key).contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    static BigDecimal sum(JsonArray details) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : details) {
            total = total.add(new BigDecimal(str(item.getAsJsonObject(), "cost")));
        }
        return total;
    }

    static JsonArray array(HospitalServer server, String key) {
        return server.data.has(key) ? server.data.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject one(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static JsonObject one(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static <T> T find(Iterable<T> rows, Predicate<T> test) {
        for (T row : rows) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject findIn(JsonArray rows, Predicate<JsonObject> test) {
        for (JsonElement row : rows) {
            if (test.test(row.getAsJsonObject())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> snapshot(List<JsonObject> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static String id(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** Today plus the days, as yyyyMMdd. */
    static String day(int plus) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(cal.getTime());
    }

    static Calendar calendar(String yyyyMMdd) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(yyyyMMdd));
            return cal;
        } catch (Exception e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
