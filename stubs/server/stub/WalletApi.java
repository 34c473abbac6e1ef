/*
 * Part of the server stand-in (see StubServer): the wallet, withdrawals, bank cards, recharge.
 */
package stub;

import static stub.StubServer.NOT_LOGGED_IN;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class WalletApi {

    private static final int PAGE_SIZE = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        wallet(s);
        cards(s);
        recharge(s);
    }

    // ---- wallet tab, withdrawal and its record ----

    private static void wallet(StubServer s) {
        s.route("api/delivery/wallet/transactiondetails", r -> {
            JsonObject account = s.account(r.get("token"));
            JsonObject data = new JsonObject();
            if (account == null) {
                data.addProperty("total_withdraw", "0.00");
                data.addProperty("total_balance", "0.00");
                data.add("data", new JsonArray());
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            int store = store(account);
            data.addProperty("total_withdraw", totalWithdrawn(s, store, null).toPlainString());
            data.addProperty("total_balance", store(s, store).get("balance").getAsString());
            data.add("data", page(ofMonth(s, "wallet_transactions", store, "create_time", r.get("month")),
                    r.getInt("page", 1), PAGE_SIZE));
            return StubServer.result(true, "获取成功", data);
        });
        s.route("api/delivery/wallet/getwithdrawrecord", r -> {
            JsonObject account = s.account(r.get("token"));
            JsonObject data = new JsonObject();
            if (account == null) {
                data.addProperty("totalmoney", "0.00");
                data.add("data", new JsonArray());
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            int store = store(account);
            String month = month(r.get("month"));
            data.addProperty("totalmoney", totalWithdrawn(s, store, month).toPlainString());
            data.add("data", page(ofMonth(s, "wallet_withdrawals", store, "createtime", month),
                    r.getInt("page", 1), PAGE_SIZE));
            return StubServer.result(true, "获取成功", data);
        });
        s.route("api/delivery/wallet/getPayBank", r -> {
            JsonObject account = s.account(r.get("token"));
            JsonObject data = new JsonObject();
            if (account == null) {
                data.addProperty("isrealrenzheng", false);
                data.addProperty("totalBalance", "0.00");
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            int store = store(account);
            JsonObject wallet = store(s, store);
            data.addProperty("isrealrenzheng", wallet.get("realname").getAsBoolean());
            data.addProperty("totalBalance", wallet.get("balance").getAsString());
            for (JsonObject card : of(s, "wallet_cards", store)) {
                if (card.get("is_default").getAsInt() == 1) {
                    JsonObject info = new JsonObject();
                    info.addProperty("idcard", card.get("idcard").getAsString());
                    info.addProperty("bank", card.get("bank").getAsString());
                    info.addProperty("name", card.get("name").getAsString());
                    info.addProperty("cardNumber", card.get("card_number").getAsString());
                    data.add("bankinfo", info);
                }
            }
            return StubServer.result(true, "获取成功", data);
        });
        s.routeSignedIn("api/delivery/wallet/withdraw", (r, account) -> {
            int store = store(account);
            JsonObject wallet = store(s, store);
            BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString());
            if (balance.signum() <= 0) {
                return StubServer.result(false, "没有可提现的余额", null);
            }
            JsonObject card = null;
            for (JsonObject c : of(s, "wallet_cards", store)) {
                if (c.get("card_number").getAsString().equals(r.get("bank_card"))
                        && c.get("name").getAsString().equals(r.get("bank_truename"))
                        && c.get("bank").getAsString().equals(r.get("bank_name"))
                        && c.get("idcard").getAsString().equals(r.get("bank_idcard"))) {
                    card = c;
                }
            }
            if (card == null) {
                return StubServer.result(false, "请先添加银行卡", null);
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject withdrawal = new JsonObject();
            int id = nextId(s, "wallet_withdrawals");
            withdrawal.addProperty("id", id);
            withdrawal.addProperty("mendianid", store);
            withdrawal.addProperty("status", 1);
            withdrawal.addProperty("money", balance.toPlainString());
            withdrawal.addProperty("createtime", now.format(TIME));
            withdrawal.addProperty("finish_time", "");
            withdrawal.addProperty("expect_time", now.toLocalDate().plusDays(2).toString());
            withdrawal.addProperty("bank_truename", card.get("name").getAsString());
            withdrawal.addProperty("bank_card", card.get("card_number").getAsString());
            withdrawal.addProperty("bank_name", card.get("bank").getAsString());
            withdrawal.addProperty("bank_idcard", card.get("idcard").getAsString());
            s.array("wallet_withdrawals").add(withdrawal);

            JsonObject row = new JsonObject();
            row.addProperty("mendianid", store);
            row.addProperty("type", 1);
            row.addProperty("money", balance.toPlainString());
            row.addProperty("desc", "提现");
            row.addProperty("month", "");
            row.addProperty("companyname", "");
            row.addProperty("title", "");
            row.addProperty("bank_truename", card.get("name").getAsString());
            row.addProperty("last_bank_id_card", "");
            row.addProperty("bank_name", card.get("bank").getAsString());
            row.addProperty("hide_bank_card", "**** " + tail(card.get("card_number").getAsString()));
            row.addProperty("create_time", now.format(TIME));
            s.array("wallet_transactions").add(row);

            wallet.addProperty("balance", "0.00");
            return StubServer.result(true, "提现申请已提交", id);
        });
        s.routeSignedIn("api/delivery/wallet/getwithdrawinfo", (r, account) -> {
            int store = store(account);
            for (JsonObject w : of(s, "wallet_withdrawals", store)) {
                if (w.get("id").getAsInt() == r.getInt("id", -1)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("id", w.get("id").getAsInt());
                    data.addProperty("mendianid", store);
                    data.addProperty("mendianuserid", account.get("mendianuserid").getAsInt());
                    data.addProperty("create_time", w.get("createtime").getAsString());
                    data.addProperty("status", w.get("status").getAsInt());
                    data.addProperty("money", w.get("money").getAsString());
                    data.addProperty("bank_card", w.get("bank_card").getAsString());
                    data.addProperty("bank_name", w.get("bank_name").getAsString());
                    data.addProperty("bank_truename", w.get("bank_truename").getAsString());
                    data.addProperty("bank_idcard", w.get("bank_idcard").getAsString());
                    data.addProperty("finish_time", w.get("finish_time").getAsString());
                    // MoneySuccessBean reads the expected arrival date from the key "".
                    data.addProperty("", w.get("expect_time").getAsString());
                    data.addProperty("bank_card_sort", "(" + tail(w.get("bank_card").getAsString()) + ")");
                    return StubServer.result(true, "获取成功", data);
                }
            }
            return StubServer.result(false, "提现记录不存在", null);
        });
    }

    // ---- bank cards ----

    private static void cards(StubServer s) {
        s.route("api/delivery/mendian/mybanklist", r -> {
            JsonObject account = s.account(r.get("token"));
            if (account == null) {
                return StubServer.result(false, NOT_LOGGED_IN, new JsonArray());
            }
            JsonArray list = new JsonArray();
            for (JsonObject card : of(s, "wallet_cards", store(account))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "idcard", "bank", "card_number", "is_default"}) {
                    row.add(field, card.get(field));
                }
                row.addProperty("idcard_xcx", tail(card.get("idcard").getAsString()));
                row.addProperty("card_xcx", tail(card.get("card_number").getAsString()));
                list.add(row);
            }
            return StubServer.result(true, "获取成功", list);
        });
        s.routeSignedIn("api/delivery/mendian/addbank", (r, account) -> {
            int store = store(account);
            String wrong = checkCard(s, r, store, 0);
            if (wrong != null) {
                return StubServer.result(false, wrong, null);
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId(s, "wallet_cards"));
            card.addProperty("mendianid", store);
            fill(card, r);
            card.addProperty("is_default", of(s, "wallet_cards", store).isEmpty() ? 1 : 0);
            s.array("wallet_cards").add(card);
            return StubServer.result(true, "添加成功", null);
        });
        s.routeSignedIn("api/delivery/mendian/modbank", (r, account) -> {
            int store = store(account);
            JsonObject card = card(s, store, r.getInt("bankid", -1));
            if (card == null) {
                return StubServer.result(false, "银行卡不存在", null);
            }
            String wrong = checkCard(s, r, store, card.get("id").getAsInt());
            if (wrong != null) {
                return StubServer.result(false, wrong, null);
            }
            fill(card, r);
            return StubServer.result(true, "修改成功", null);
        });
        s.routeSignedIn("api/delivery/mendian/setdefault", (r, account) -> {
            int store = store(account);
            JsonObject card = card(s, store, r.getInt("bankid", -1));
            if (card == null) {
                return StubServer.result(false, "银行卡不存在", null);
            }
            for (JsonObject c : of(s, "wallet_cards", store)) {
                c.addProperty("is_default", c == card ? 1 : 0);
            }
            return StubServer.result(true, "设置成功", null);
        });
        s.routeSignedIn("api/delivery/mendian/delbank", (r, account) -> {
            int store = store(account);
            JsonObject card = card(s, store, r.getInt("bankid", -1));
            if (card == null) {
                return StubServer.result(false, "银行卡不存在", null);
            }
            s.array("wallet_cards").remove(card);
            List<JsonObject> left = of(s, "wallet_cards", store);
            if (card.get("is_default").getAsInt() == 1 && !left.isEmpty()) {
                left.get(0).addProperty("is_default", 1);
            }
            return StubServer.result(true, "删除成功", null);
        });
    }

    /** Why the card in the request can't be saved, or null; exceptId is the card being edited. */
    private static String checkCard(StubServer s, StubServer.Request r, int store, int exceptId) {
        if (r.get("name").trim().isEmpty() || r.get("idcard").trim().isEmpty()
                || r.get("bank").trim().isEmpty() || r.get("card_number").trim().isEmpty()) {
            return "请填写完整的银行卡信息";
        }
        if (!r.get("idcard").trim().matches("\\d{17}[\\dXx]")) {
            return "身份证号格式不正确";
        }
        if (!r.get("card_number").trim().matches("\\d{12,19}")) {
            return "银行卡号格式不正确";
        }
        for (JsonObject c : of(s, "wallet_cards", store)) {
            if (c.get("id").getAsInt() != exceptId && c.get("card_number").getAsString().equals(r.get("card_number").trim())) {
                return "该银行卡已添加";
            }
        }
        return null;
    }

    private static void fill(JsonObject card, StubServer.Request r) {
        for (String field : new String[]{"name", "idcard", "bank", "card_number"}) {
            card.addProperty(field, r.get(field).trim());
        }
    }

    private static JsonObject card(StubServer s, int store, int id) {
        for (JsonObject c : of(s, "wallet_cards", store)) {
            if (c.get("id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    // ---- recharge ----

    private static void recharge(StubServer s) {
        s.routeSignedIn("api/delivery/pay/rechargeindex", (r, account) -> {
            JsonObject wallet = store(s, store(account));
            JsonArray packages = s.array("wallet_packages");
            int chosen = r.getInt("package_id", 0);
            if (find(packages, chosen) == null) {
                chosen = packages.get(0).getAsJsonObject().get("id").getAsInt();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : packages) {
                JsonObject p = e.getAsJsonObject();
                int coins = p.get("zhixiaojin").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("id", p.get("id").getAsInt());
                row.addProperty("money", p.get("money").getAsDouble());
                row.addProperty("zhixiaojin", coins);
                row.addProperty("gift", p.get("gift").getAsInt());
                row.addProperty("unitprice", new BigDecimal(p.get("money").getAsString())
                        .divide(BigDecimal.valueOf(coins + p.get("gift").getAsInt()), 2, RoundingMode.HALF_UP).doubleValue());
                row.addProperty("zhixiaojin_total", coins + p.get("gift").getAsInt());
                row.addProperty("show", true);
                row.addProperty("checked", p.get("id").getAsInt() == chosen);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", Double.parseDouble(wallet.get("balance").getAsString()));
            data.addProperty("zhixiaojin", wallet.get("zhixiaojin").getAsInt());
            data.addProperty("zhixiaojin_total", wallet.get("zhixiaojin_total").getAsInt());
            data.add("packagelist", list);
            return StubServer.result(true, "获取成功", data);
        });
        s.routeSignedIn("api/delivery/pay/recharge_app", (r, account) -> {
            JsonObject p = find(s.array("wallet_packages"), r.getInt("package_id", 0));
            if (p == null) {
                return StubServer.result(false, "请选择充值套餐", null);
            }
            if (r.getInt("recharge_status", 0) != 2) {
                return StubServer.result(false, "不支持的支付方式", null);
            }
            LocalDateTime now = LocalDateTime.now();
            int id = nextId(s, "wallet_recharges");
            String tradeNo = "R" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", id);
            String money = new BigDecimal(p.get("money").getAsString()).setScale(2).toPlainString();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("mendianid", store(account));
            order.addProperty("out_trade_no", tradeNo);
            order.addProperty("package_id", p.get("id").getAsInt());
            order.addProperty("money", money);
            order.addProperty("zhixiaojin", p.get("zhixiaojin").getAsInt() + p.get("gift").getAsInt());
            // Stays unpaid: only Alipay's notice of a real payment could change it, and none comes here.
            order.addProperty("status", "unpaid");
            order.addProperty("add_time", now.format(TIME));
            s.array("wallet_recharges").add(order);

            // An app-pay order string; the ampersands come HTML-escaped, as the app expects.
            String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + money
                    + "\",\"subject\":\"职小金充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // Alipay checks the sign parameter as an RSA2 signature over the other parameters,
            // made with the merchant's private key. Here sign is the fixed word "unsigned" and
            // app_id is a fixed value, so Alipay would refuse this order string rather than take a
            // payment.
            String payParams = String.join("&amp;",
                    "app_id=" + enc("2021000000000000"),
                    "biz_content=" + enc(biz),
                    "charset=utf-8",
                    "method=alipay.trade.app.pay",
                    "sign_type=RSA2",
                    "timestamp=" + enc(now.format(TIME)),
                    "version=1.0",
                    "sign=" + enc("unsigned"));
            JsonObject data = new JsonObject();
            data.addProperty("pay_params", payParams);
            return StubServer.result(true, "下单成功", data);
        });
        s.route("api/delivery/pay/rechargelist", r -> {
            JsonObject account = s.account(r.get("token"));
            JsonObject data = new JsonObject();
            if (account == null) {
                data.add("data", new JsonArray());
                return StubServer.result(false, NOT_LOGGED_IN, data);
            }
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : of(s, "wallet_recharges", store(account))) {
                if (o.get("status").getAsString().equals("paid")) {
                    paid.add(o);
                }
            }
            paid.sort(Comparator.comparing((JsonObject o) -> o.get("add_time").getAsString()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(paid, r.getInt("page", 1), 10)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("money", o.get("money").getAsString());
                row.addProperty("zhixiaojin", o.get("zhixiaojin").getAsInt());
                row.addProperty("add_time", o.get("add_time").getAsString());
                rows.add(row);
            }
            data.add("data", rows);
            return StubServer.result(true, "获取成功", data);
        });
    }

    private static JsonObject find(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    // ---- shared ----

    private static int store(JsonObject account) {
        return account.get("mendianid").getAsInt();
    }

    /** The store's wallet (balance, coins), made empty the first time a store without one asks. */
    private static JsonObject store(StubServer s, int store) {
        JsonObject wallet = s.find("wallet_stores", "mendianid", String.valueOf(store));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("mendianid", store);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("realname", false);
            wallet.addProperty("zhixiaojin", 0);
            wallet.addProperty("zhixiaojin_total", 0);
            s.array("wallet_stores").add(wallet);
        }
        return wallet;
    }

    /** The store's rows of an array. */
    private static List<JsonObject> of(StubServer s, String array, int store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.array(array)) {
            if (e.getAsJsonObject().get("mendianid").getAsInt() == store) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The store's rows whose time field falls in the month, newest first. */
    private static List<JsonObject> ofMonth(StubServer s, String array, int store, String timeField, String month) {
        String prefix = month(month);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : of(s, array, store)) {
            if (row.get(timeField).getAsString().startsWith(prefix)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get(timeField).getAsString()).reversed());
        return rows;
    }

    /** A month as "yyyy-M" or "yyyy-MM" to "yyyy-MM"; anything else is the current month. */
    private static String month(String raw) {
        String[] parts = raw.trim().split("-");
        try {
            return YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])).toString();
        } catch (RuntimeException e) {
            return YearMonth.from(LocalDate.now()).toString();
        }
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Sum of the store's withdrawals that were not refused, in the month or (null) ever. */
    private static BigDecimal totalWithdrawn(StubServer s, int store, String month) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject w : of(s, "wallet_withdrawals", store)) {
            if (w.get("status").getAsInt() != 3 && (month == null || w.get("createtime").getAsString().startsWith(month))) {
                total = total.add(new BigDecimal(w.get("money").getAsString()));
            }
        }
        return total;
    }

    private static int nextId(StubServer s, String array) {
        int max = 0;
        for (JsonElement e : s.array(array)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String tail(String value) {
        return value.length() <= 4 ? value : value.substring(value.length() - 4);
    }
}
