/*
 * Part of the server stand-in (see StubServer): the store's profile (name, address, phone, avatar)
 * with its 智小金 figures and the recharge packages, account cancellation, feedback, the store's
 * management and decoration (theme colour, medals, reviews), the store page and the city tree.
 * Each store's records are in "stores", keyed by the account's mendianid, with the city tree in
 * "store_cities"; the 智小金 figures and packages are WalletApi's ("wallet_stores",
 * "wallet_packages"), the store page's orders HomeApi's ("home_orders", taken ones in
 * "home_stores") with OrderApi's featured flags ("order_featured").
 */
package stub;

import static stub.StubServer.NOT_LOGGED_IN;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


class StoreApi {

    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // The pictures the seeded records name, each served at its own address.
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("stores").entrySet()) {
            JsonObject store = e.getValue().getAsJsonObject();
            List<String> urls = new ArrayList<>(List.of(store.get("pichead").getAsString(),
                    store.get("piclogo").getAsString()));
            for (String list : new String[]{"medals", "reviews"}) {
                for (JsonElement item : store.getAsJsonArray(list)) {
                    JsonObject o = item.getAsJsonObject();
                    urls.add(o.has("icon") ? o.get("icon").getAsString() : o.get("headimgurl").getAsString());
                }
            }
            for (String url : urls) {
                s.route(url.substring("https://api.example/".length()), r -> StubServer.png(32, 32, java.awt.Color.GRAY));
            }
        }
        s.route("api/delivery/common/getcity", r -> s.array("store_cities"));

        s.routeSignedIn("api/delivery/mendian/myuserinfo", (r, account) -> {
            JsonObject store = store(s, account);
            JsonObject data = new JsonObject();
            data.add("mendianid", account.get("mendianid"));
            data.add("mendianuserid", account.get("mendianuserid"));
            data.add("username", account.get("username"));
            data.add("mendianphone", account.get("mobile"));
            for (String key : new String[]{"truename", "usertype", "cityid", "address", "pichead",
                    "yestody_num", "ext_qiuzhinum", "ext_totalview"}) {
                data.add(key, store.get(key));
            }
            data.addProperty("city", String.join("", cityPath(s, store.get("cityid").getAsInt())));
            data.add("pichead_url", store.get("pichead"));
            // The 智小金 figures and the packages are the wallet's (WalletApi).
            JsonObject wallet = s.find("wallet_stores", "mendianid", account.get("mendianid").getAsString());
            JsonObject coins = new JsonObject();
            coins.add("yue", wallet.get("zhixiaojin"));
            coins.addProperty("xiaohao",
                    wallet.get("zhixiaojin_total").getAsInt() - wallet.get("zhixiaojin").getAsInt());
            coins.addProperty("chongzhi", wallet.get("zhixiaojin_total").getAsString());
            data.add("zhixiaojiin", coins);
            JsonArray packages = new JsonArray();
            for (JsonElement e : s.array("wallet_packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                int total = p.get("zhixiaojin").getAsInt() + p.get("gift").getAsInt();
                p.addProperty("money", p.get("money").getAsDouble());
                p.addProperty("unitprice", new BigDecimal(p.get("money").getAsString())
                        .divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP).toPlainString());
                packages.add(p);
            }
            data.add("packagelist", packages);
            return StubServer.result(true, "获取成功", data);
        });

        s.routeSignedIn("api/delivery/member/setuserinfo", (r, account) -> {
            JsonObject store = store(s, account);
            switch (r.get("type")) {
                case "truename":
                    if (r.get("truename").trim().isEmpty()) {
                        return StubServer.result(false, "姓名不能为空", null);
                    }
                    store.addProperty("truename", r.get("truename").trim());
                    break;
                case "city":
                    if (cityPath(s, r.getInt("cityid", 0)).size() != 3) {
                        return StubServer.result(false, "请选择所在区县", null);
                    }
                    store.addProperty("cityid", r.getInt("cityid", 0));
                    store.addProperty("address", r.get("address").trim());
                    break;
                case "regmobile":
                    String mobile = r.get("mendianphone");
                    String oldKey = account.get("mobile").getAsString() + "/mregister";
                    String newKey = mobile + "/mregister";
                    if (!r.get("code1").equals(s.codes.get(oldKey))) {
                        return StubServer.result(false, "原手机号验证码错误", null);
                    }
                    if (!mobile.matches("1\\d{10}") || !r.get("code2").equals(s.codes.get(newKey))) {
                        return StubServer.result(false, "新手机号验证码错误", null);
                    }
                    if (s.find("accounts", "mobile", mobile) != null) {
                        return StubServer.result(false, "该手机号已被使用", null);
                    }
                    s.codes.remove(oldKey);
                    s.codes.remove(newKey);
                    account.addProperty("mobile", mobile);
                    break;
                case "head":
                    // The name of a picture uploaded to uploadfile_base64 (OrderApi).
                    if (r.get("pichead").isEmpty()) {
                        return StubServer.result(false, "请上传头像", null);
                    }
                    store.addProperty("pichead", r.get("pichead"));
                    break;
                default:
                    return StubServer.result(false, "参数错误", null);
            }
            return StubServer.result(true, "修改成功", null);
        });

        s.routeSignedIn("api/delivery/mendian/logoff", (r, account) -> {
            String key = account.get("mobile").getAsString() + "/logoff";
            if (!r.get("code").equals(s.codes.get(key))) {
                return StubServer.result(false, "验证码错误", null);
            }
            s.codes.remove(key);
            s.array("accounts").remove(account);
            s.tokens.values().removeIf(a -> a == account);
            return StubServer.result(true, "注销成功", null);
        });

        s.routeSignedIn("api/delivery/mendian/feedback", (r, account) -> {
            if (r.get("content").trim().isEmpty()) {
                return StubServer.result(false, "请输入反馈内容", null);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", r.get("content").trim());
            feedback.addProperty("picimg", r.get("picimg"));
            store(s, account).getAsJsonArray("feedback").add(feedback);
            return StubServer.result(true, "提交成功，感谢您的反馈", null);
        });

        // The store page: the store's details and its orders, those it took (HomeApi's "home_stores",
        // dropped there by dropjiedan) and those it published, with their featured flags (OrderApi's
        // "order_featured", set by addtui).
        s.routeSignedIn("api/delivery/member/index", (r, account) -> {
            String id = account.get("mendianid").getAsString();
            JsonArray taken = s.data.getAsJsonObject("home_stores").getAsJsonObject(id).getAsJsonArray("taken");
            JsonArray featured = s.data.getAsJsonObject("order_featured").getAsJsonArray(id);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : s.array("home_orders")) {
                JsonObject order = e.getAsJsonObject();
                boolean took = taken.contains(order.get("zhaopinid"));
                if (took || account.get("mendianid").equals(order.get("mendianid"))) {
                    JsonObject post = new JsonObject();
                    post.add("id", order.get("zhaopinid"));
                    post.add("zhaopin_id", order.get("zhaopinid"));
                    post.addProperty("zhaopin_type", took ? 1 : 2);
                    for (String key : new String[]{"title", "update_time", "worktype", "sex_age", "tagsformat"}) {
                        post.add(key, order.get(key));
                    }
                    post.add("city_firstname", order.get("city"));
                    post.add("city_secondname", order.get("companyname"));
                    // The pay range; for a single figure (paid by the day, say) the monthly salary at
                    // both ends.
                    Matcher pay = Pattern.compile("(\\d+)-(\\d+)").matcher(order.get("zhgongzi").getAsString());
                    boolean range = pay.find();
                    post.addProperty("gongzi1", range ? Integer.parseInt(pay.group(1)) : order.get("salary").getAsInt());
                    post.addProperty("gongzi2", range ? Integer.parseInt(pay.group(2)) : order.get("salary").getAsInt());
                    post.addProperty("iszhutui", featured.contains(order.get("zhaopinid")) ? 1 : 0);
                    posts.add(post);
                }
            }
            int page = Math.max(1, r.getInt("pageNo", 1));
            int from = Math.min(posts.size(), (page - 1) * PAGE_SIZE);
            JsonObject store = store(s, account);
            JsonObject info = new JsonObject();
            info.add("name", account.get("mendianname"));
            info.add("mobile", account.get("mobile"));
            info.addProperty("region", String.join("", cityPath(s, store.get("cityid").getAsInt()))
                    + store.get("address").getAsString());
            info.add("pichead_url", store.get("pichead"));
            info.add("logo_url", store.get("piclogo"));
            info.add("usertype", store.get("usertype"));
            JsonObject share = new JsonObject();
            share.add("mendianid", account.get("mendianid"));
            share.add("userid", account.get("mendianuserid"));
            share.add("truename", store.get("truename"));
            Map<String, Object> data = new HashMap<>();
            data.put("mendian_info", info);
            data.put("share_info", share);
            data.put("zhaopin_items", posts.subList(from, Math.min(posts.size(), from + PAGE_SIZE)));
            return StubServer.result(true, "获取成功", data);
        });

        s.route("api/member/wangdianmanage", r -> member(s, r, store -> {
            JsonObject param = new JsonObject();
            param.add("check", store.get("check"));
            return param;
        }));

        s.route("api/member/querytheme", r -> member(s, r, store -> {
            JsonObject param = new JsonObject();
            param.add("theme_color", store.get("theme_color"));
            return param;
        }));

        s.route("api/member/updatetheme", r -> member(s, r, store -> {
            if (r.get("color").isEmpty()) {
                return null;
            }
            store.addProperty("theme_color", r.get("color"));
            JsonObject param = new JsonObject();
            param.add("theme_color", store.get("theme_color"));
            return param;
        }));

        s.route("api/member/querymedal", r -> member(s, r, store -> store.getAsJsonArray("medals")));

        // Sent without a token: the medal is found by its id among all stores' medals.
        s.route("api/member/updatemedalstate", r -> {
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("stores").entrySet()) {
                for (JsonElement m : e.getValue().getAsJsonObject().getAsJsonArray("medals")) {
                    JsonObject medal = m.getAsJsonObject();
                    if (medal.get("id").getAsInt() == r.getInt("medalid", -1)) {
                        medal.addProperty("state", r.getInt("state", 0));
                        return StubServer.status(true, "修改成功", medal);
                    }
                }
            }
            return StubServer.status(false, "勋章不存在", null);
        });

        s.route("api/member/getonlineshopevaluationlist", r -> member(s, r, store -> {
            int grade = r.getInt("grade", 0);
            List<JsonElement> chosen = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonElement v : store.getAsJsonArray("reviews")) {
                int band = band(v.getAsJsonObject().get("grade").getAsInt());
                counts[band - 1]++;
                if (grade == 0 || band == band(grade)) {
                    chosen.add(v);
                }
            }
            int from = Math.min(chosen.size(), (Math.max(1, r.getInt("page", 1)) - 1) * PAGE_SIZE);
            JsonArray list = new JsonArray();
            chosen.subList(from, Math.min(chosen.size(), from + PAGE_SIZE)).forEach(list::add);
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("all", counts[0] + counts[1] + counts[2]);
            evaluate.addProperty("goodEvaluate", counts[2]);
            evaluate.addProperty("mediumEvaluate", counts[1]);
            evaluate.addProperty("negativeEvaluate", counts[0]);
            JsonObject param = new JsonObject();
            param.add("list", list);
            param.add("evaluate", evaluate);
            return param;
        }));

        s.route("api/member/updateevaluationstatus", r -> member(s, r, store -> {
            for (JsonElement v : store.getAsJsonArray("reviews")) {
                if (v.getAsJsonObject().get("id").getAsInt() == r.getInt("id", -1)) {
                    v.getAsJsonObject().addProperty("state", r.getInt("state", 0));
                    return v;
                }
            }
            return null;
        }));
    }

    /** The records of the store an account belongs to. */
    private static JsonObject store(StubServer s, JsonObject account) {
        return s.data.getAsJsonObject("stores").getAsJsonObject(account.get("mendianid").getAsString());
    }

    /** The names from province to the node with this id in the city tree; empty if there is none. */
    private static List<String> cityPath(StubServer s, int id) {
        List<String> path = new ArrayList<>();
        find(s.array("store_cities"), id, path);
        return path;
    }

    private static boolean find(JsonArray nodes, int id, List<String> path) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            path.add(node.get("name").getAsString());
            if (node.get("id").getAsInt() == id
                    || node.has("sons") && find(node.getAsJsonArray("sons"), id, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** A review's grade band: 3 good (5 stars), 2 medium (3 or 4), 1 bad (1 or 2). */
    private static int band(int grade) {
        return grade >= 5 ? 3 : grade >= 3 ? 2 : 1;
    }

    /**
     * The /api/member endpoints' shape, {status, info, param}: the handler's param for the token's
     * store, or "n" when the token is unknown or the handler gives null.
     */
    private static Object member(StubServer s, StubServer.Request r,
                                 Function<JsonObject, Object> handler) {
        JsonObject account = s.account(r.get("token"));
        if (account == null) {
            return StubServer.status(false, NOT_LOGGED_IN, null);
        }
        Object param = handler.apply(store(s, account));
        return param == null ? StubServer.status(false, "参数错误", null) : StubServer.status(true, "成功", param);
    }

}
