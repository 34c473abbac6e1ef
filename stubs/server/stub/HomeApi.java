/*
 * Part of the server stand-in (see StubServer): the home page, the accept-order switch, job search,
 * taking and dropping an order. State: "home_orders" (each with the industry "trade", "age_min" and
 * "age_max" and the "cityid" the pools filter by), each store's status, resume count and taken
 * orders in "home_stores" (keyed by mendianid), the home page's posters, learning items and ads.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


class HomeApi {

    private static final int PAGE_SIZE = 3;
    private static final int HOME_ORDERS = 5;
    /** The pools' rebate modes (fcate) by key, each the start of the rebate forms it takes in. */
    private static final String[] REBATE_MODES = {"", "一次性返费", "连续性返费", "小时工"};
    /** How many days before today each timeslot option reaches back, for the orders' update_time. */
    private static final Map<String, Integer> TIMESLOT_DAYS = Map.of("今天", 0, "三天内", 2, "一周内", 6);

    static void register(StubServer s) {
        s.route("api/delivery/index", r -> {
            JsonObject account = s.account(r.get("token"));
            JsonObject store = account == null ? null : store(s, account);
            Map<String, Object> data = new HashMap<>();
            data.put("isLogin", account == null ? 0 : 1);
            data.put("takeOrdersStatus", store == null ? 0 : store.get("takeOrdersStatus").getAsInt());
            data.put("resumeTotal", store == null ? 0 : store.get("resumeTotal").getAsInt());
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : orders(s)) {
                if (orders.size() < HOME_ORDERS) {
                    JsonObject item = new JsonObject();
                    item.add("zhaopinid", order.get("zhaopinid"));
                    item.add("title", order.get("title"));
                    item.add("worktype", order.get("worktype"));
                    item.addProperty("fanfeimoney", "返费" + order.get("zhfanfei").getAsString());
                    item.add("sexText", order.get("sex_age"));
                    item.add("city", order.get("city"));
                    item.add("tags", order.get("tagsformat"));
                    orders.add(item);
                }
            }
            data.put("orderList", orders);
            data.put("posterList", s.array("home_posters"));
            data.put("adItem", account == null ? new JsonArray() : s.array("home_ads"));
            data.put("learningCommunityList", s.array("home_learning"));
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/index/jiedan", (r, account) -> {
            JsonObject store = store(s, account);
            int status = 1 - store.get("takeOrdersStatus").getAsInt();
            store.addProperty("takeOrdersStatus", status);
            Map<String, Object> data = new HashMap<>();
            data.put("status", status);
            return StubServer.result(true, status == 1 ? "已开启接单" : "已关闭接单", data);
        });
        s.route("api/delivery/order/orderlist", r -> search(s, r));
        s.routeSignedIn("api/delivery/order/addjiedan", (r, account) -> take(s, r, account, true));
        s.routeSignedIn("api/delivery/order/dropjiedan", (r, account) -> take(s, r, account, false));
        for (String name : new String[]{"home_posters", "home_learning", "home_ads", "home_orders"}) {
            for (JsonElement e : s.array(name)) {
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                    if (value.startsWith("https://api.example/")) {
                        // Every picture address in these lists answers the same 4×4 grey PNG here,
                        // whatever picture it names, where the real server would send the picture
                        // itself.
                        s.route(value.substring("https://api.example/".length()), q -> StubServer.png(4, 4, java.awt.Color.GRAY));
                    }
                }
            }
        }
    }

    /**
     * One page of the orders that match the keyword and filters, sorted as asked (HomeDataBean),
     * each with its rebate modes and gathering details (OrderApi.withDetails).
     * ordertype 0 lists the store's own orders (taken or published by it), 1 or none all of them.
     * The age, timeslot and rebate form filters are indexes into getorderfilter's options.
     */
    private static Object search(StubServer s, StubServer.Request r) {
        JsonObject account = s.account(r.get("token"));
        JsonArray taken = account == null ? new JsonArray() : store(s, account).getAsJsonArray("taken");
        boolean mine = r.get("ordertype").trim().equals("0");
        String keyword = r.get("keyword").trim();
        String fanfei = r.get("fanfei").trim();
        String sex = r.get("sex").trim();
        String trade = r.get("trade").trim();
        int fcate = r.getInt("fcate", 0);
        String mode = fcate > 0 && fcate < REBATE_MODES.length ? REBATE_MODES[fcate] : "";
        int[] ages = ages(s, r);
        Integer days = TIMESLOT_DAYS.get(option(s, "timeslot", r.getInt("timeslot", 0)));
        List<String> areas = names(r.get("area"));
        List<String> lights = names(r.get("orderlight"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders(s)) {
            boolean matches = keyword.isEmpty() || order.get("title").getAsString().contains(keyword)
                    || order.get("companyname").getAsString().contains(keyword)
                    || order.get("city").getAsString().contains(keyword);
            matches &= !mine || taken.contains(order.get("zhaopinid"))
                    || account != null && account.get("mendianid").equals(order.get("mendianid"));
            matches &= fanfei.isEmpty() || fanfei.equals("0") || fanfei.equals(order.get("fanfei").getAsString());
            matches &= option(s, "fanfei", order.get("fanfei").getAsInt() - 1).startsWith(mode);
            String orderSex = order.get("sex").getAsString();
            matches &= sex.isEmpty() || sex.equals("0") || sex.equals("-1") || orderSex.equals("0") || orderSex.equals(sex);
            matches &= trade.isEmpty() || trade.equals("0") || order.has("trade") && trade.equals(order.get("trade").getAsString());
            matches &= ages == null || order.has("age_min") && order.get("age_min").getAsInt() <= ages[1]
                    && order.get("age_max").getAsInt() >= ages[0];
            matches &= days == null || !LocalDate.parse(order.get("update_time").getAsString().substring(0, 10))
                    .isBefore(LocalDate.now().minusDays(days));
            matches &= areas.isEmpty() || order.has("cityid") && areas.contains(order.get("cityid").getAsString());
            for (String light : lights) {
                matches &= order.getAsJsonArray("tagsformat").contains(new JsonPrimitive(light));
            }
            if (matches) {
                found.add(order);
            }
        }
        if (r.get("order").equals("1")) {
            found.sort(Comparator.comparing((JsonObject o) -> o.get("update_time").getAsString()).reversed());
        } else if (r.get("order").equals("2")) {
            found.sort(Comparator.comparingInt((JsonObject o) -> o.get("salary").getAsInt()).reversed());
        } else if (r.get("order").equals("4")) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> o.get("staff_price").getAsDouble()).reversed());
        }
        int page = Math.max(1, r.getInt("pageNo", r.getInt("page", 1)));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject row = OrderApi.withDetails(s, found.get(i));
            row.addProperty("isjiedan", taken.contains(row.get("zhaopinid")) ? 1 : 0);
            rows.add(row);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("mendianid", account == null ? 0 : account.get("mendianid").getAsInt());
        data.put("mendianuserid", account == null ? 0 : account.get("mendianuserid").getAsInt());
        data.put("islogin", account == null ? 0 : 1);
        data.put("ext_isfanfei", account == null ? 0 : account.get("islookpro").getAsInt());
        data.put("data", rows);
        return StubServer.result(true, "", data);
    }

    /** Adds the order to the store's taken orders, or drops it from them (ResultBean). */
    private static Object take(StubServer s, StubServer.Request r, JsonObject account, boolean add) {
        JsonPrimitive id = new JsonPrimitive(r.getInt("zhaopinid", 0));
        if (s.find("home_orders", "zhaopinid", id.getAsString()) == null) {
            return StubServer.result(false, "订单不存在", null);
        }
        JsonArray taken = store(s, account).getAsJsonArray("taken");
        if (add == taken.contains(id)) {
            return StubServer.result(false, add ? "已接过此单" : "未接此单", null);
        }
        if (add) {
            taken.add(id);
        } else {
            taken.remove(id);
        }
        return StubServer.result(true, add ? "接单成功" : "已取消接单", null);
    }

    /** The age range asked for: an age option such as "16-25岁", else agestart-ageend; null for any age. */
    private static int[] ages(StubServer s, StubServer.Request r) {
        Matcher range = Pattern.compile("(\\d+)-(\\d+)岁").matcher(option(s, "age", r.getInt("age", 0)));
        if (range.matches()) {
            return new int[]{Integer.parseInt(range.group(1)), Integer.parseInt(range.group(2))};
        }
        int from = r.getInt("agestart", -1);
        int to = r.getInt("ageend", -1);
        return r.getInt("age", 0) <= 0 || from < 0 || to < from ? null : new int[]{from, to};
    }

    /** The name of this option of getorderfilter's list, or "" when there is none at that index. */
    private static String option(StubServer s, String list, int index) {
        JsonArray options = s.data.getAsJsonObject("order_filters").getAsJsonArray(list);
        return index >= 0 && index < options.size() ? options.get(index).getAsString() : "";
    }

    /** The names or ids of a comma-separated parameter. */
    private static List<String> names(String value) {
        List<String> names = new ArrayList<>();
        for (String name : value.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    private static JsonObject store(StubServer s, JsonObject account) {
        return s.data.getAsJsonObject("home_stores").getAsJsonObject(account.get("mendianid").getAsString());
    }

    private static List<JsonObject> orders(StubServer s) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.array("home_orders")) {
            orders.add(e.getAsJsonObject());
        }
        return orders;
    }

}
