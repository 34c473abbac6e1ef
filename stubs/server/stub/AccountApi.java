/*
 * Part of the server stand-in (see StubServer): SMS codes and the two ways to log in.
 */
package stub;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("api/delivery/sendcode", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.result(false, "手机号格式不正确", null);
            }
            // No SMS is sent here. The code is drawn as six digits with leading zeros (42 gives
            // "000042") and only kept in codes under mobile/type, where mobilelogin looks for the
            // type smobilelogin.
            s.codes.put(mobile + "/" + r.get("type"), String.format("%06d", RANDOM.nextInt(1000000)));
            return StubServer.result(true, "发送成功", null);
        });
        s.route("api/delivery/accountlogin", r -> {
            JsonObject account = s.find("accounts", "username", r.get("username"));
            if (account == null || !account.get("password").getAsString().equals(r.get("password"))) {
                return StubServer.result(false, "账号或密码错误", null);
            }
            return login(s, account, r.get("device_token"));
        });
        s.route("api/delivery/mobilelogin", r -> {
            String mobile = r.get("mobile");
            String sent = s.codes.get(mobile + "/smobilelogin");
            if (sent == null || !sent.equals(r.get("code"))) {
                return StubServer.result(false, "验证码错误", null);
            }
            JsonObject account = s.find("accounts", "mobile", mobile);
            if (account == null) {
                return StubServer.result(false, "该手机号未注册", null);
            }
            s.codes.remove(mobile + "/smobilelogin");
            return login(s, account, r.get("device_token"));
        });
    }

    /** LoginBean's shape: the store's details and a new token; the account keeps the push device token. */
    private static Object login(StubServer s, JsonObject account, String deviceToken) {
        account.addProperty("device_token", deviceToken);
        JsonObject data = new JsonObject();
        data.addProperty("mendianid", account.get("mendianid").getAsInt());
        data.addProperty("mendianuserid", account.get("mendianuserid").getAsInt());
        data.addProperty("mendianname", account.get("mendianname").getAsString());
        for (String flag : new String[]{"ispay", "islookpro", "isjiesuan"}) {
            data.addProperty(flag, account.get(flag).getAsInt());
        }
        data.addProperty("logintotal", account.has("logged_in_before") ? "1" : "0");
        account.addProperty("logged_in_before", true);
        data.addProperty("token", s.issueToken(account));
        return StubServer.result(true, "登录成功", data);
    }
}
