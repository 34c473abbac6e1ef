/*
 * Part of the server stand-in (see StubServer): order filters, each store's own orders (taken and
 * published) with their featured flags, cities, posts and highlights, publishing with its images,
 * the ID-card recognition service and signing a worker up. The orders are HomeApi's "home_orders"
 * and a store's taken orders its "home_stores" entry (orderlist, addjiedan and dropjiedan are
 * HomeApi's); a published order joins "home_orders". Places are StoreApi's "store_cities" (it
 * answers getcity) and the worker to prefill a sign-up is one of TalentApi's "talent_people".
 * State of its own: "order_filters", "order_lights", "order_area_letters", "order_gangwei",
 * "order_store_city", "order_details" (rebate modes and gathering details by zhaopinid),
 * "order_featured", "order_uploads", "order_signups" and "order_idcard".
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


class OrderApi {

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("api/delivery/common/getorderfilter", r -> filters(s, r));
        s.route("api/delivery/common/getmyorderfilter", r -> filters(s, r));
        s.routeSignedIn("api/delivery/order/myjiedanzhaopin", (r, account) -> {
            String type = r.get("type").trim();
            String status = r.get("status").trim();
            JsonArray featured = featured(s, account);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : sorted(s, r.get("order").trim())) {
                int kind = taken(s, account).contains(order.get("zhaopinid")) ? 1 : publishedBy(order, account) ? 2 : 0;
                boolean open = intOf(order, "state", 1) == 1 && intOf(order, "passed", 1) == 1;
                boolean matches = kind != 0 && (!type.matches("[12]") || type.equals(String.valueOf(kind)));
                matches &= !status.matches("[12]") || status.equals("1") == open;
                if (matches && filtered(order, r)) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"zhaopinid", "title", "worktype", "zhgongzi", "zhfanfei",
                            "zhfanfei_content", "sex_age", "city"}) {
                        row.add(field, order.get(field));
                    }
                    row.add("updatetime", order.get("update_time"));
                    row.add("id", order.get("zhaopinid"));
                    row.add("company", order.get("companyname"));
                    row.add("tagsarr", order.get("tagsformat"));
                    row.addProperty("subsidy", (int) Double.parseDouble(order.get("subsidy").getAsString()));
                    row.addProperty("type", kind);
                    row.addProperty("state", intOf(order, "state", 1));
                    row.addProperty("passed", intOf(order, "passed", 1));
                    row.addProperty("iszhutui", featured.contains(order.get("zhaopinid")) ? 1 : 0);
                    found.add(row);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("islogin", 1);
            data.put("ext_isfanfei", account.get("islookpro").getAsInt());
            data.put("data", page(found, r));
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/member/addtui", (r, account) -> {
            JsonObject order = order(s, r.getInt("zhaopinid", 0));
            if (order == null || !taken(s, account).contains(order.get("zhaopinid")) && !publishedBy(order, account)) {
                return StubServer.result(false, "只能主推我的订单", null);
            }
            JsonArray featured = featured(s, account);
            boolean on = !featured.remove(order.get("zhaopinid"));
            if (on) {
                featured.add(order.get("zhaopinid"));
            }
            Map<String, Object> data = new HashMap<>();
            data.put("zhutui", on ? 1 : 0);
            return StubServer.result(true, on ? "已设为主推" : "已取消主推", data);
        });
        s.routeSignedIn("api/delivery/order/myjiedanqiye", (r, account) -> {
            String keyword = r.get("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : sorted(s, r.get("order").trim())) {
                if (taken(s, account).contains(order.get("zhaopinid")) && filtered(order, r)
                        && (order.get("title").getAsString().contains(keyword)
                        || order.get("companyname").getAsString().contains(keyword))) {
                    JsonObject row = withDetails(s, order);
                    row.addProperty("isjiedan", 1);
                    found.add(row);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("mendianid", account.get("mendianid").getAsInt());
            data.put("mendianuserid", account.get("mendianuserid").getAsInt());
            data.put("islogin", 1);
            data.put("ext_isfanfei", account.get("islookpro").getAsInt());
            data.put("data", page(found, r));
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/common/getgangweiandzhaopinlight", (r, account) -> {
            JsonArray lights = new JsonArray();
            for (JsonElement e : s.array("order_lights")) {
                JsonObject group = new JsonObject();
                group.add("label", e.getAsJsonObject().get("name"));
                JsonArray children = new JsonArray();
                for (JsonElement name : e.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject child = new JsonObject();
                    child.add("label", name);
                    children.add(child);
                }
                group.add("children", children);
                lights.add(group);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("gangwei", s.array("order_gangwei"));
            data.put("orderlight", lights);
            return StubServer.result(true, "", data);
        });
        // Each uploaded picture (base64 text) is kept under a name and served at that address.
        s.routeSignedIn("api/delivery/common/uploadfile_base64", (r, account) -> {
            JsonObject uploads = s.data.getAsJsonObject("order_uploads");
            String name = (uploads.size() + 1) + ".png";
            uploads.addProperty(name, r.get("img"));
            Map<String, Object> data = new HashMap<>();
            data.put("filename", "https://api.example/uploads?file=" + name);
            return StubServer.result(true, "上传成功", data);
        });
        s.route("uploads", r -> s.data.getAsJsonObject("order_uploads").has(r.get("file"))
                ? Base64.getMimeDecoder().decode(s.data.getAsJsonObject("order_uploads").get(r.get("file")).getAsString()
                        .replaceFirst("^data:[^,]*,", ""))
                : StubServer.result(false, "文件不存在", null));
        s.routeSignedIn("api/delivery/order/addcompany", (r, account) -> publish(s, r, account));
        // The recognition service reads the card on the picture sent; its JSON body reaches no route
        // here, so it reads the card kept in the state.
        s.route("ocr/idcard", r -> {
            JsonObject value = new JsonObject();
            value.addProperty("dataType", 50);
            value.addProperty("dataValue", s.data.getAsJsonObject("order_idcard").toString());
            JsonObject output = new JsonObject();
            output.add("outputValue", value);
            JsonArray outputs = new JsonArray();
            outputs.add(output);
            JsonObject answer = new JsonObject();
            answer.add("outputs", outputs);
            return answer;
        });
        s.routeSignedIn("api/delivery/gongyou/getv1cusers", (r, account) -> {
            JsonObject person = s.find("talent_people", "id", String.valueOf(r.getInt("id", 0)));
            if (person == null) {
                return StubServer.result(false, "人才不存在", null);
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "truename", "mobile", "idcard"}) {
                data.add(field, person.get(field));
            }
            return StubServer.result(true, "", data);
        });
        s.routeSignedIn("api/delivery/gongyou/baomingv2", (r, account) -> signUp(s, r, account));
    }

    /**
     * The filter options (HomeFilterBean); the areas are the provinces and cities of StoreApi's
     * city list, the one getcity answers.
     */
    private static Object filters(StubServer s, StubServer.Request r) {
        JsonObject options = s.data.getAsJsonObject("order_filters");
        Map<String, Object> answer = new HashMap<>();
        for (String name : new String[]{"sex", "age", "fanfei", "timeslot"}) {
            answer.put(name, options.get(name));
        }
        JsonArray all = new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.array("order_lights")) {
            all.addAll(e.getAsJsonObject().getAsJsonArray("list"));
            groups.add(e);
        }
        answer.put("orderlightAll", all);
        answer.put("orderlight", groups);
        JsonArray areas = new JsonArray();
        String letter = "";
        for (JsonElement e : s.array("store_cities")) {
            JsonObject province = e.getAsJsonObject();
            JsonObject area = new JsonObject();
            area.add("name", province.get("name"));
            JsonElement initial = s.data.getAsJsonObject("order_area_letters").get(province.get("name").getAsString());
            area.addProperty("letter", initial == null ? "" : initial.getAsString());
            area.addProperty("letterIndex", area.get("letter").getAsString().equals(letter) ? 1 : 0);
            letter = area.get("letter").getAsString();
            JsonArray citys = new JsonArray();
            for (JsonElement c : province.getAsJsonArray("sons")) {
                JsonObject city = new JsonObject();
                city.add("id", c.getAsJsonObject().get("id"));
                city.add("name", c.getAsJsonObject().get("name"));
                city.addProperty("active", false);
                citys.add(city);
            }
            area.add("citys", citys);
            areas.add(area);
        }
        answer.put("area", areas);
        JsonObject account = s.account(r.get("token"));
        JsonObject current = new JsonObject();
        current.addProperty("name", account == null ? "" : s.data.getAsJsonObject("order_store_city")
                .get(account.get("mendianid").getAsString()).getAsString());
        answer.put("currentCity", current);
        return answer;
    }

    /** The rebate form (fanfei), sex and highlight (orderlight) filters a store's lists take. */
    private static boolean filtered(JsonObject order, StubServer.Request r) {
        String fanfei = r.get("fanfei").trim();
        String sex = r.get("sex").trim();
        String orderSex = order.get("sex").getAsString();
        boolean matches = !fanfei.matches("[1-9]\\d*") || fanfei.equals(order.get("fanfei").getAsString());
        matches &= !sex.matches("[12]") || orderSex.equals("0") || orderSex.equals(sex);
        for (String light : r.get("orderlight").split(",")) {
            matches &= light.trim().isEmpty() || order.getAsJsonArray("tagsformat").contains(new JsonPrimitive(light.trim()));
        }
        return matches;
    }

    /** The orders sorted as asked: 1 newest first, 2 best paid first, otherwise as listed. */
    private static List<JsonObject> sorted(StubServer s, String order) {
        List<JsonObject> orders = orders(s);
        if (order.equals("1")) {
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("update_time").getAsString()).reversed());
        } else if (order.equals("2")) {
            orders.sort(Comparator.comparingInt((JsonObject o) -> o.get("salary").getAsInt()).reversed());
        }
        return orders;
    }

    private static List<JsonObject> page(List<JsonObject> rows, StubServer.Request r) {
        int page = Math.max(1, r.getInt("page", r.getInt("pageNo", 1)));
        return rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE));
    }

    /** A new order of the store (PublishOrdersBean), joining the orders every list reads. */
    private static Object publish(StubServer s, StubServer.Request r, JsonObject account) {
        if (r.get("title").trim().isEmpty()) {
            return StubServer.result(false, "请输入订单标题", null);
        }
        if (r.get("companyname").trim().isEmpty() || r.get("address").trim().isEmpty()) {
            return StubServer.result(false, "请输入岗位名称和企业名称", null);
        }
        JsonObject[] post = path(s.array("order_gangwei"), r.getInt("jobid", 0));
        if (post == null) {
            return StubServer.result(false, "请选择岗位类别", null);
        }
        JsonObject[] place = path(s.array("store_cities"), r.getInt("thirdid", 0));
        if (place == null || place.length != 3) {
            return StubServer.result(false, "请选择工作地点", null);
        }
        int low = r.getInt("gongzi1", -1);
        int high = r.getInt("gongzi2", -1);
        if (low <= 0 || high < low) {
            return StubServer.result(false, "请输入正确的薪资范围", null);
        }
        if (!r.params.containsKey("sex1") || !r.params.containsKey("sex2")) {
            return StubServer.result(false, "请选择性别要求", null);
        }
        boolean men = !r.get("sex2").equals("1");
        boolean women = !r.get("sex1").equals("1");
        String menAges = ages(r.get("age1"), r.get("age2"));
        String womenAges = ages(r.get("age1_woman"), r.get("age2_woman"));
        if (men && menAges == null || women && womenAges == null) {
            return StubServer.result(false, "请输入正确的年龄范围", null);
        }
        int id = 0;
        for (JsonObject order : orders(s)) {
            id = Math.max(id, order.get("zhaopinid").getAsInt());
        }
        JsonArray tags = new JsonArray();
        for (String tag : r.get("tags").split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        JsonArray imgs = new JsonArray();
        for (String img : r.get("imgs").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("zhaopinid", id + 1);
        order.addProperty("title", r.get("title").trim());
        order.addProperty("companyname", r.get("companyname").trim());
        order.addProperty("address", r.get("address").trim());
        order.addProperty("city", place[1].get("name").getAsString() + place[2].get("name").getAsString());
        order.addProperty("worktype", "");
        order.addProperty("zhgongzi", low + "-" + high + "元/月");
        order.addProperty("salary", high);
        order.addProperty("staff_price", "0");
        order.addProperty("subsidy", "0");
        order.addProperty("sex", men && women ? "0" : men ? "1" : "2");
        order.addProperty("sex_age", ((men ? "男" + menAges + " " : "") + (women ? "女" + womenAges : "")).trim());
        order.addProperty("fanfei", 0);
        order.addProperty("zhfanfei", "");
        order.addProperty("zhfanfei_content", "");
        order.addProperty("fanfeicategory", 0);
        order.add("tagsformat", tags);
        order.addProperty("update_time", LocalDate.now().toString());
        order.addProperty("shareimg", imgs.size() == 0 ? "" : imgs.get(0).getAsString());
        order.add("mendianid", account.get("mendianid"));
        order.addProperty("jobid", r.getInt("jobid", 0));
        order.addProperty("thirdid", r.getInt("thirdid", 0));
        order.addProperty("des", r.get("des"));
        order.addProperty("content2", r.get("content2"));
        order.add("imgs", imgs);
        order.addProperty("state", 1);
        order.addProperty("passed", 1);
        s.array("home_orders").add(order);
        return StubServer.result(true, "发布成功", null);
    }

    /** "18-45岁" from the two bounds, or null when they are no age range. */
    private static String ages(String from, String to) {
        try {
            int low = Integer.parseInt(from.trim());
            int high = Integer.parseInt(to.trim());
            return low >= 16 && high >= low ? low + "-" + high + "岁" : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The nodes from the top of a {id, name, sons} tree down to the node with this id, or null. */
    private static JsonObject[] path(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("id").getAsInt() == id) {
                return new JsonObject[]{node};
            }
            JsonObject[] below = node.has("sons") ? path(node.getAsJsonArray("sons"), id) : null;
            if (below != null) {
                JsonObject[] found = Arrays.copyOf(new JsonObject[]{node}, below.length + 1);
                System.arraycopy(below, 0, found, 1, below.length);
                return found;
            }
        }
        return null;
    }

    /** A worker signed up for an order (SignUpBean), with where and when to gather. */
    private static Object signUp(StubServer s, StubServer.Request r, JsonObject account) {
        JsonObject order = order(s, r.getInt("zhaopinid", 0));
        if (order == null) {
            return StubServer.result(false, "岗位不存在", null);
        }
        JsonObject details = details(s, order);
        String truename = r.get("truename").trim();
        String mobile = r.get("mobile").trim();
        if (truename.isEmpty()) {
            return StubServer.result(false, "请输入真实姓名", null);
        }
        if (!mobile.matches("1\\d{10}")) {
            return StubServer.result(false, "请输入正确的手机号", null);
        }
        if (details != null && details.get("ms_temporaryidcard").getAsBoolean() && r.get("idcard").trim().isEmpty()) {
            return StubServer.result(false, "请输入身份证号", null);
        }
        int mode = r.getInt("fanfeinum", 0);
        if (details != null && (mode < 1 || mode > 3 || intOf(details, "fanfeitype" + mode, 0) == 0)) {
            return StubServer.result(false, "请选择返费模式", null);
        }
        JsonArray signups = s.array("order_signups");
        for (JsonElement e : signups) {
            JsonObject signup = e.getAsJsonObject();
            if (signup.get("zhaopinid").equals(order.get("zhaopinid")) && signup.get("mobile").getAsString().equals(mobile)) {
                return StubServer.result(false, "该求职者已报名此岗位", null);
            }
        }
        JsonObject signup = new JsonObject();
        signup.addProperty("id", signups.size() + 1);
        signup.add("mendianid", account.get("mendianid"));
        signup.add("zhaopinid", order.get("zhaopinid"));
        signup.addProperty("truename", truename);
        signup.addProperty("mobile", mobile);
        for (String field : new String[]{"minzu", "idcard", "userid", "arrval_time", "description", "ispin"}) {
            signup.addProperty(field, r.get(field).trim());
        }
        signup.addProperty("fanfeicate", r.getInt("fanfeicate", 0));
        signup.addProperty("fanfeinum", mode);
        signup.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        signups.add(signup);
        Map<String, Object> data = new HashMap<>();
        data.put("truename", truename);
        data.put("company", order.get("companyname").getAsString());
        data.put("anzhiduijie", details == null ? "" : details.get("anzhiduijie").getAsString());
        data.put("anzhiduijietel", details == null ? "" : details.get("anzhiduijietel").getAsString());
        data.put("gatherplace", details == null ? order.get("city").getAsString() : details.get("gatherplace").getAsString());
        data.put("gathertime", details == null ? "" : details.get("gathertime").getAsString());
        return StubServer.result(true, "报名成功", data);
    }

    private static List<JsonObject> orders(StubServer s) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.array("home_orders")) {
            orders.add(e.getAsJsonObject());
        }
        return orders;
    }

    private static JsonObject order(StubServer s, int zhaopinid) {
        return s.find("home_orders", "zhaopinid", String.valueOf(zhaopinid));
    }

    /** The order's rebate modes and gathering details, or null when it has none. */
    private static JsonObject details(StubServer s, JsonObject order) {
        return s.data.getAsJsonObject("order_details").getAsJsonObject(order.get("zhaopinid").getAsString());
    }

    /** A copy of the order with its rebate modes and gathering details, as the order lists send it. */
    static JsonObject withDetails(StubServer s, JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject details = details(s, order);
        if (details != null) {
            for (Map.Entry<String, JsonElement> field : details.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
        }
        return row;
    }

    private static JsonArray taken(StubServer s, JsonObject account) {
        return s.data.getAsJsonObject("home_stores").getAsJsonObject(account.get("mendianid").getAsString())
                .getAsJsonArray("taken");
    }

    private static JsonArray featured(StubServer s, JsonObject account) {
        return s.data.getAsJsonObject("order_featured").getAsJsonArray(account.get("mendianid").getAsString());
    }

    private static boolean publishedBy(JsonObject order, JsonObject account) {
        return order.has("mendianid") && order.get("mendianid").equals(account.get("mendianid"));
    }

    private static int intOf(JsonObject object, String field, int fallback) {
        return object.has(field) ? object.get(field).getAsInt() : fallback;
    }

}
