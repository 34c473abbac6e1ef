/*
 * Part of the server stand-in (see StubServer): grabbing talent, workers, follow-ups, enrolments.
 * State (stubs/server-data.json): talent_people (each talent; "mendianid" is the store that holds
 * it, none while it waits in the pool to be grabbed; talent_type 1 grabbed, 2 shared in, 3 added
 * by the store), talent_followups, talent_enrolments and talent_filters (the filter options).
 * Grabbing takes 智小金 from the store's wallet (wallet_stores, WalletApi); city names come from the
 * city lists the server holds (the *_cities arrays, served by getcity).
 */
package stub;

import static stub.StubServer.NOT_LOGGED_IN;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class TalentApi {

    /** Rows per page of every list. */
    static final int PAGE_SIZE = 5;
    /** 智小金 that one grab costs. */
    static final int GRAB_COST = 1;
    static final String HEAD_URL = "https://api.example/static/talent/head.png";
    /** A 1x1 grey PNG, the head image of every talent. */
    private static final byte[] HEAD_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    static void register(StubServer s) {
        s.route("static/talent/head.png", r -> HEAD_PNG);
        s.route("api/delivery/talent/peoplelistfilter", r -> s.account(r.get("token")) == null
                ? StubServer.result(false, NOT_LOGGED_IN, filters(s))
                : StubServer.result(true, "ok", filters(s)));

        // 未抢: the talents nobody holds yet, newest first.
        s.route("api/delivery/talent/peoplelistbefore", r -> {
            Map<String, Object> data = new HashMap<>();
            JsonObject store = s.account(r.get("token"));
            if (store == null) {
                data.put("count", 0);
                data.put("list", new JsonArray());
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            List<JsonObject> pool = select(s, t -> !t.has("mendianid"));
            pool.sort(byTime("add_time").reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject t : page(pool, r)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", t.get("id").getAsInt());
                row.addProperty("headimg", HEAD_URL);
                row.addProperty("truename", t.get("truename").getAsString());
                row.addProperty("sex_name", sexName(t));
                row.addProperty("age_num", ageNum(t));
                row.addProperty("cityname", str(t, "city"));
                row.addProperty("add_time", str(t, "add_time"));
                row.addProperty("intended_post", str(t, "intended_post"));
                rows.add(row);
            }
            data.put("count", pool.size());
            data.put("list", rows);
            return StubServer.result(true, "ok", data);
        });

        // 抢: the talent goes to the store for GRAB_COST 智小金.
        s.route("api/delivery/talent/snatchingpeople", r -> {
            JsonObject store = s.account(r.get("token"));
            if (store == null) {
                return grabAnswer(false, NOT_LOGGED_IN, 0, null);
            }
            JsonObject talent = s.find("talent_people", "id", r.get("v25_talent_id"));
            if (talent == null || talent.has("mendianid")) {
                return grabAnswer(false, "该人才已被抢走", 0, null);
            }
            JsonObject wallet = s.find("wallet_stores", "mendianid", mendian(store));
            int balance = wallet == null ? 0 : wallet.get("zhixiaojin").getAsInt();
            if (balance < GRAB_COST) {
                return grabAnswer(false, "智小金不足", 1, "您的智小金余额不足，充值后即可抢人才");
            }
            wallet.addProperty("zhixiaojin", balance - GRAB_COST);
            talent.addProperty("mendianid", store.get("mendianid").getAsInt());
            talent.addProperty("talent_type", 1);
            talent.addProperty("update_time", now());
            return grabAnswer(true, "抢人才成功", 0, talent.get("mobile").getAsString());
        });

        // The store calls a talent it holds: the call is counted and the number handed back.
        s.routeSignedIn("api/delivery/talent/call", (r, store) -> {
            JsonObject talent = held(s, store, r.get("id"));
            if (talent == null) {
                return StubServer.result(false, "该人才不属于本门店", null);
            }
            talent.addProperty("call_num", talent.has("call_num") ? talent.get("call_num").getAsInt() + 1 : 1);
            JsonObject data = new JsonObject();
            data.addProperty("mobile", talent.get("mobile").getAsString());
            return StubServer.result(true, "ok", data);
        });

        // 已抢: the talents the store grabbed.
        s.route("api/delivery/talent/peoplelistafter", r -> {
            Map<String, Object> data = new HashMap<>();
            JsonObject store = s.account(r.get("token"));
            if (store == null) {
                data.put("count", 0);
                data.put("list", rowsOf(new JsonArray()));
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            List<JsonObject> grabbed = select(s, t -> isHeld(t, store) && t.get("talent_type").getAsInt() == 1);
            List<JsonObject> found = new ArrayList<>(grabbed);
            found.removeIf(t -> !matches(s, t, r.get("keywords"), r.get("status"), r.get("v12_phone_connected"),
                    r.get("v11_intention"), r.get("follow_num"), r.get("v7_age"), r.get("v10_gongyou_service_tag"),
                    r.get("follow_type"), ""));
            found.sort(byTime("update_time").reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject t : page(found, r)) {
                JsonObject row = personRow(t);
                row.addProperty("id", t.get("id").getAsString());
                String post = str(t, "intended_post");
                row.add("v12_delivery_position", post.isEmpty() ? JsonNull.INSTANCE : t.get("intended_post"));
                rows.add(row);
            }
            data.put("count", grabbed.size());
            data.put("list", rowsOf(rows));
            return StubServer.result(true, "ok", data);
        });

        // 人才池: every talent the store holds, with the counts of each follow-up state.
        s.routeSignedIn("api/delivery/talent/talentpool", (r, store) -> {
            List<JsonObject> held = select(s, t -> isHeld(t, store));
            int[] counts = new int[4];
            for (JsonObject t : held) {
                counts[followStatus(t)]++;
            }
            List<JsonObject> found = new ArrayList<>(held);
            found.removeIf(t -> !matches(s, t, r.get("keywords"), "", r.get("v12_phone_connected"),
                    r.get("v11_intention"), r.get("follow_num"), r.get("v7_age"), r.get("v10_gongyou_service_tag"),
                    r.get("follow_type"), r.get("talent_type"))
                    || !r.get("status").isEmpty() && !r.get("status").equals(enrolStatus(s, t)));
            sortByUpdate(found, r.get("updatetimeorder"));
            JsonArray rows = new JsonArray();
            for (JsonObject t : page(found, r)) {
                JsonObject row = personRow(t);
                row.addProperty("id", t.get("id").getAsInt());
                row.addProperty("status_name", label(s, "status_baoming", enrolStatus(s, t)));
                rows.add(row);
            }
            Map<String, Object> count = new HashMap<>();
            count.put("num1", counts[1]);
            count.put("num2", counts[2]);
            count.put("num3", counts[3]);
            Map<String, Object> data = new HashMap<>();
            data.put("count", count);
            data.put("list", rowsOf(rows));
            return StubServer.result(true, "ok", data);
        });

        // The store's enrolments (sign-ups of its talents to jobs); the filters apply to the talent.
        s.route("api/delivery/talent/enrolllog", r -> {
            Map<String, Object> count = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            data.put("count", count);
            JsonObject store = s.account(r.get("token"));
            int[] counts = new int[5];
            if (store == null) {
                for (int i = 1; i <= 4; i++) {
                    count.put("num" + i, 0);
                }
                data.put("list", rowsOf(new JsonArray()));
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.array("talent_enrolments")) {
                JsonObject enrolment = e.getAsJsonObject();
                if (!enrolment.get("mendianid").getAsString().equals(mendian(store))) {
                    continue;
                }
                JsonObject t = s.find("talent_people", "id", enrolment.get("base_gongyou_userid").getAsString());
                // num1 shared-in, num2 added by the store, num3 grabbed, num4 waiting (signed up).
                counts[new int[]{0, 3, 1, 2}[t.get("talent_type").getAsInt()]]++;
                if (enrolment.get("status").getAsString().equals("1")) {
                    counts[4]++;
                }
                boolean keyword = r.get("keywords").isEmpty()
                        || enrolment.get("zhaopinname").getAsString().contains(r.get("keywords"));
                if ((r.get("status").isEmpty() || r.get("status").equals(enrolment.get("status").getAsString()))
                        && matches(s, t, keyword ? "" : r.get("keywords"), "", r.get("v12PhoneConnected"),
                        r.get("v11Intention"), r.get("followNum"), r.get("v7Age"), r.get("v10GongyouServiceTag"),
                        r.get("follow_type"), r.get("talentType"))) {
                    found.add(enrolment);
                }
            }
            for (int i = 1; i <= 4; i++) {
                count.put("num" + i, counts[i]);
            }
            sortByUpdate(found, r.get("updatetimeorder"));
            JsonArray rows = new JsonArray();
            for (JsonObject enrolment : page(found, r)) {
                JsonObject t = s.find("talent_people", "id", enrolment.get("base_gongyou_userid").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", enrolment.get("id").getAsInt());
                row.addProperty("headimg", HEAD_URL);
                row.addProperty("truename", t.get("truename").getAsString());
                row.addProperty("mobile", t.get("mobile").getAsString());
                row.addProperty("city", str(t, "city"));
                row.addProperty("fanfeimoney", enrolment.get("fanfeimoney").getAsString());
                row.addProperty("zhaopinname", enrolment.get("zhaopinname").getAsString());
                row.addProperty("sex_name", sexName(t));
                row.addProperty("age_num", ageNum(t));
                row.addProperty("update_time", enrolment.get("update_time").getAsString());
                row.addProperty("status_name", label(s, "status_baoming", enrolment.get("status").getAsString()));
                row.add("v10_gongyou_service_tag", t.get("v10_gongyou_service_tag"));
                rows.add(row);
            }
            data.put("list", rowsOf(rows));
            return StubServer.result(true, "ok", data);
        });

        // One enrolment: who signed up and each step with its time.
        s.route("api/delivery/talent/enrollinfo", r -> {
            JsonObject store = s.account(r.get("token"));
            JsonObject enrolment = store == null ? null : enrolment(s, store, r.get("id"));
            JsonObject data = new JsonObject();
            JsonObject t = enrolment == null ? new JsonObject()
                    : s.find("talent_people", "id", enrolment.get("base_gongyou_userid").getAsString());
            data.addProperty("truename", str(t, "truename"));
            data.addProperty("mobile", str(t, "mobile"));
            data.addProperty("minzu", str(t, "v11_minzu"));
            data.addProperty("idcard", str(t, "idcard"));
            data.add("trends", enrolment == null ? new JsonArray() : enrolment.get("trends"));
            if (store == null) {
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            return StubServer.result(enrolment != null, enrolment != null ? "ok" : "报名记录不存在", data);
        });

        // Cancels an enrolment that has not come to a result yet (signed up or passed the interview).
        s.routeSignedIn("api/delivery/gongyou/cancelbaoming", (r, store) -> {
            JsonObject enrolment = enrolment(s, store, r.get("id"));
            if (enrolment == null) {
                return StubServer.result(false, "报名记录不存在", null);
            }
            String status = enrolment.get("status").getAsString();
            if (!status.equals("1") && !status.equals("2")) {
                return StubServer.result(false, "当前状态为" + label(s, "status_baoming", status) + "，不能取消报名", null);
            }
            String time = now();
            enrolment.addProperty("status", "6");
            enrolment.addProperty("update_time", time);
            JsonObject step = new JsonObject();
            step.addProperty("label", label(s, "status_baoming", "6"));
            step.addProperty("value", time);
            enrolment.getAsJsonArray("trends").add(step);
            return StubServer.result(true, "已取消报名", null);
        });

        // GET: the talent's follow-up form; POST (the form's fields, truename among them): saves it.
        s.routeSignedIn("api/delivery/talent/followup", (r, store) -> {
            JsonObject t = held(s, store, r.get("base_gongyou_userid"));
            if (t == null) {
                return StubServer.result(false, "该人才不属于本门店", null);
            }
            if (r.params.containsKey("truename")) {
                return saveFollowUp(s, store, t, r);
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"truename", "mobile", "v11_intention", "v11_next_date", "province",
                    "city", "expect_salary", "dealwords"}) {
                data.addProperty(field, str(t, field));
            }
            for (String field : new String[]{"v7_sex", "v7_age", "v12_phone_connected", "province_id", "city_id",
                    "intention_province", "intention_city"}) {
                data.add(field, t.has(field) ? t.get(field) : JsonNull.INSTANCE);
            }
            data.addProperty("v10_gongyou_service_tag", String.join(",", tags(t)));
            data.addProperty("intention_province_name", cityName(s, num(t, "intention_province")));
            data.addProperty("intention_city_name", cityName(s, num(t, "intention_city")));
            return StubServer.result(true, "ok", data);
        });

        s.routeSignedIn("api/delivery/talent/followuplog", (r, store) -> {
            List<JsonObject> log = new ArrayList<>();
            if (held(s, store, r.get("base_gongyou_userid")) != null) {
                for (JsonElement e : s.array("talent_followups")) {
                    if (e.getAsJsonObject().get("base_gongyou_userid").getAsString().equals(r.get("base_gongyou_userid"))) {
                        log.add(e.getAsJsonObject());
                    }
                }
            }
            log.sort(byTime("create_time").reversed());
            Map<String, Object> data = new HashMap<>();
            data.put("data", log);
            return StubServer.result(true, "ok", data);
        });

        // A talent's details, as the store holds them.
        s.routeSignedIn("api/delivery/talent/peopleinfo", (r, store) -> {
            JsonObject t = held(s, store, r.get("base_gongyou_userid"));
            if (t == null) {
                return StubServer.result(false, "该人才不属于本门店", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", t.get("id").getAsInt());
            for (String field : new String[]{"truename", "mobile", "v11_minzu", "idcard", "expect_salary", "dealwords"}) {
                data.addProperty(field, str(t, field));
            }
            data.add("v7_sex", t.get("v7_sex"));
            data.addProperty("v7_age", ageNum(t));
            data.addProperty("v7_sex_name", sexName(t));
            data.addProperty("v10_gongyou_service_tag", String.join(",", tags(t)));
            data.addProperty("status", followStatus(t));
            data.addProperty("status_name", label(s, "status", String.valueOf(followStatus(t))));
            data.addProperty("service_status_name", label(s, "status_baoming", enrolStatus(s, t)));
            data.add("intention_province", t.get("intention_province"));
            data.add("intention_city", t.get("intention_city"));
            data.addProperty("intention_provincename", cityName(s, num(t, "intention_province")));
            data.addProperty("intention_cityname", cityName(s, num(t, "intention_city")));
            return StubServer.result(true, "ok", data);
        });
    }

    private static Map<String, Object> grabAnswer(boolean ok, String msg, int status, String mobileOrMsg) {
        Map<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put(ok ? "mobile" : "msg", mobileOrMsg);
        return StubServer.result(ok, msg, data);
    }

    /** Saves the follow-up form into the talent and logs it. */
    private static Object saveFollowUp(StubServer s, JsonObject store, JsonObject t, StubServer.Request r) {
        // The form sends "是"/"否" when a button was tapped, 1/2 as loaded from the talent.
        String connected = r.get("v12_phone_connected");
        if (connected.equals("是") || connected.equals("1")) {
            t.addProperty("v12_phone_connected", 1);
        } else if (connected.equals("否") || connected.equals("2")) {
            t.addProperty("v12_phone_connected", 2);
        }
        for (String field : new String[]{"v11_intention", "v11_next_date", "truename", "expect_salary", "dealwords"}) {
            t.addProperty(field, r.get(field));
        }
        for (String field : new String[]{"v7_sex", "v7_age", "province_id", "city_id", "intention_province", "intention_city"}) {
            int value = r.getInt(field, -1);
            if (value >= 0) {
                t.addProperty(field, value);
            }
        }
        for (String field : new String[]{"province", "city"}) {
            if (r.params.containsKey(field)) {
                t.addProperty(field, r.get(field));
            }
        }
        JsonArray tags = new JsonArray();
        for (String tag : r.get("v10_gongyou_service_tag").split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        t.add("v10_gongyou_service_tag", tags);
        String time = now();
        t.addProperty("follow_num", num(t, "follow_num") + 1);
        t.addProperty("update_time", time);
        JsonObject entry = new JsonObject();
        entry.addProperty("base_gongyou_userid", t.get("id").getAsInt());
        entry.addProperty("create_time", time);
        entry.addProperty("v12_phone_connected", num(t, "v12_phone_connected") == 1 ? "已接通" : "未接通");
        entry.addProperty("v11_next_date", r.get("v11_next_date"));
        entry.addProperty("v11_intention", r.get("v11_intention"));
        entry.addProperty("service_mentor_name", store.get("mendianname").getAsString());
        s.array("talent_followups").add(entry);
        return StubServer.result(true, "跟进成功", null);
    }

    /** Whether a talent passes the list filters; an empty filter lets every talent through. */
    private static boolean matches(StubServer s, JsonObject t, String keywords, String status, String connected,
                                   String intention, String followNum, String age, String tags, String followType,
                                   String talentType) {
        if (!keywords.isEmpty() && !t.get("truename").getAsString().contains(keywords)
                && !t.get("mobile").getAsString().contains(keywords)) {
            return false;
        }
        if (!status.isEmpty() && !status.equals(String.valueOf(followStatus(t)))) {
            return false;
        }
        if (!connected.isEmpty() && !connected.equals(String.valueOf(num(t, "v12_phone_connected")))) {
            return false;
        }
        if (!intention.isEmpty() && !intention.equals(str(t, "v11_intention"))) {
            return false;
        }
        if (!followNum.isEmpty() && !followNum.equals(String.valueOf(Math.min(num(t, "follow_num"), 2)))) {
            return false;
        }
        if (age.matches("\\d+-\\d+")) {
            String[] range = age.split("-");
            int years = num(t, "v7_age");
            if (years < Integer.parseInt(range[0]) || years > Integer.parseInt(range[1])) {
                return false;
            }
        }
        if (!tags.replace(",", "").trim().isEmpty()) {
            boolean any = false;
            for (String tag : tags.split(",")) {
                any |= !tag.trim().isEmpty() && tags(t).contains(tag.trim());
            }
            if (!any) {
                return false;
            }
        }
        if (!followType.isEmpty() && !followType.equals(str(t, "follow_type"))) {
            return false;
        }
        return talentType.isEmpty() || talentType.equals("0") || talentType.equals(t.get("talent_type").getAsString());
    }

    /** The filter options, with the first of each group the default. */
    private static JsonObject filters(StubServer s) {
        return s.data.getAsJsonObject("talent_filters");
    }

    /** The label of a filter option's value, or "" when there is none. */
    private static String label(StubServer s, String group, String value) {
        for (JsonElement e : filters(s).getAsJsonArray(group)) {
            if (!value.isEmpty() && e.getAsJsonObject().get("value").getAsString().equals(value)) {
                return e.getAsJsonObject().get("label").getAsString();
            }
        }
        return "";
    }

    /** The common fields of a talent row. */
    private static JsonObject personRow(JsonObject t) {
        JsonObject row = new JsonObject();
        row.addProperty("headimg", HEAD_URL);
        for (String field : new String[]{"truename", "mobile", "city", "update_time", "add_time", "intended_post"}) {
            row.addProperty(field, str(t, field));
        }
        row.addProperty("v7_sex_name", sexName(t));
        row.addProperty("v7_age_num", ageNum(t));
        row.add("v10_gongyou_service_tag", t.get("v10_gongyou_service_tag"));
        return row;
    }

    private static Map<String, Object> rowsOf(JsonArray rows) {
        Map<String, Object> list = new HashMap<>();
        list.put("data", rows);
        return list;
    }

    private static List<JsonObject> select(StubServer s, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("talent_people")) {
            if (which.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The rows of the request's page (page 1 when none is given). */
    private static <T> List<T> page(List<T> all, StubServer.Request r) {
        int from = (Math.max(r.getInt("page", 1), 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static Comparator<JsonObject> byTime(String field) {
        return Comparator.comparing(o -> str(o, field));
    }

    /** updatetimeorder 2 is oldest first; 1, or none, newest first. */
    private static void sortByUpdate(List<JsonObject> list, String order) {
        list.sort(order.equals("2") ? byTime("update_time") : byTime("update_time").reversed());
    }

    private static boolean isHeld(JsonObject t, JsonObject store) {
        return t.has("mendianid") && t.get("mendianid").getAsString().equals(mendian(store));
    }

    /** The talent with this id if the store holds it, else null. */
    private static JsonObject held(StubServer s, JsonObject store, String id) {
        JsonObject t = s.find("talent_people", "id", id);
        return t != null && isHeld(t, store) ? t : null;
    }

    private static JsonObject enrolment(StubServer s, JsonObject store, String id) {
        JsonObject enrolment = s.find("talent_enrolments", "id", id);
        return enrolment != null && enrolment.get("mendianid").getAsString().equals(mendian(store)) ? enrolment : null;
    }

    /** The status of the talent's latest enrolment, "" when it has none. */
    private static String enrolStatus(StubServer s, JsonObject t) {
        JsonObject latest = null;
        for (JsonElement e : s.array("talent_enrolments")) {
            JsonObject enrolment = e.getAsJsonObject();
            if (enrolment.get("base_gongyou_userid").getAsString().equals(t.get("id").getAsString())
                    && (latest == null || str(enrolment, "update_time").compareTo(str(latest, "update_time")) > 0)) {
                latest = enrolment;
            }
        }
        return latest == null ? "" : latest.get("status").getAsString();
    }

    /** 1 待确认 (not followed up yet), 2 跟进中 (once), 3 复访 (more than once). */
    private static int followStatus(JsonObject t) {
        return Math.min(num(t, "follow_num"), 2) + 1;
    }

    private static List<String> tags(JsonObject t) {
        List<String> tags = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("v10_gongyou_service_tag")) {
            tags.add(e.getAsString());
        }
        return tags;
    }

    /** The name of a province or city in the server's city lists, "" when the id is none of them. */
    private static String cityName(StubServer s, int id) {
        for (String key : s.data.keySet()) {
            if (!key.endsWith("_cities")) {
                continue;
            }
            for (JsonElement p : s.array(key)) {
                JsonObject province = p.getAsJsonObject();
                if (province.get("id").getAsInt() == id) {
                    return province.get("name").getAsString();
                }
                for (JsonElement c : province.getAsJsonArray("sons")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == id) {
                        return c.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return "";
    }

    private static String sexName(JsonObject t) {
        int sex = num(t, "v7_sex");
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    private static String ageNum(JsonObject t) {
        return t.has("v7_age") ? t.get("v7_age").getAsInt() + "岁" : "";
    }

    private static String mendian(JsonObject store) {
        return store.get("mendianid").getAsString();
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
