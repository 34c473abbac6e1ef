/*
 * Part of the server stand-in (see StubServer): WeChat login and bindings, Alipay login.
 * WeChat's and Alipay's sign-in services are stood in for by "wechat_users" and
 * "wechat_alipay_users" (each user with the auth code it hands the app); "wechat_bindings" maps an
 * openid (a WeChat openid or an Alipay user_id) to the username of the account bound to it.
 */
package stub;

import static stub.StubServer.NOT_LOGGED_IN;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class WechatApi {

    static void register(StubServer s) {
        if (!s.data.has("wechat_bindings")) {
            s.data.add("wechat_bindings", new JsonObject());
        }
        // WeChat's and Alipay's auth codes can each be exchanged only once with their servers, and
        // only within minutes. Here a code is just matched against a stored row, so the same code
        // logs the app in on every call and never expires.
        s.route("api/mendiannologin/wxlogin", r -> {
            JsonObject user = s.find("wechat_users", "code", r.get("code"));
            if (r.getInt("errcode", 0) != 0 || user == null) {
                return answer(0, "微信授权失败", null);
            }
            return thirdPartyLogin(s, user.get("openid").getAsString(), "没有绑定微信");
        });
        s.route("api/mendiannologin/alilogin", r -> {
            JsonObject user = s.find("wechat_alipay_users", "auth_code", field(r.get("result"), "auth_code"));
            if (user == null) {
                return answer(0, "支付宝授权失败", null);
            }
            return thirdPartyLogin(s, user.get("user_id").getAsString(), "没有绑定支付宝");
        });
        s.route("api/mendiannologin/bindingWX", r -> {
            JsonObject account = s.find("accounts", "username", r.get("username"));
            Map<String, Object> param = new HashMap<>();
            if (account == null || !account.get("password").getAsString().equals(r.get("password"))) {
                param.put("msg", "绑定失败");
                return answer(0, "账号或密码错误", param);
            }
            String openid = r.get("openid");
            if (s.find("wechat_users", "openid", openid) == null
                    && s.find("wechat_alipay_users", "user_id", openid) == null) {
                param.put("msg", "绑定失败");
                return answer(0, "授权已失效，请重新授权登录", param);
            }
            bindings(s).addProperty(openid, account.get("username").getAsString());
            param.put("msg", "绑定成功");
            param.put("token", s.issueToken(account));
            return answer(1, "绑定成功", param);
        });
        s.route("api/mendian/accountbindinginfo", r -> {
            JsonObject account = s.account(r.get("token"));
            if (account == null) {
                return answer(0, NOT_LOGGED_IN, null);
            }
            String username = account.get("username").getAsString();
            Map<String, Object> param = new HashMap<>();
            param.put("weixin", bound(s, "wechat_users", "openid", username));
            param.put("alipay", bound(s, "wechat_alipay_users", "user_id", username));
            return answer(1, "", param);
        });
        s.route("api/mendian/wxandaliunbind", r -> {
            JsonObject account = s.account(r.get("token"));
            if (account == null) {
                return answer(0, NOT_LOGGED_IN, null);
            }
            String type = r.get("type");
            if (!type.equals("wx") && !type.equals("ali")) {
                return answer(0, "解绑类型错误", null);
            }
            String users = type.equals("wx") ? "wechat_users" : "wechat_alipay_users";
            String idField = type.equals("wx") ? "openid" : "user_id";
            JsonObject bindings = bindings(s);
            for (String openid : new ArrayList<>(bindings.keySet())) {
                if (bindings.get(openid).getAsString().equals(account.get("username").getAsString())
                        && s.find(users, idField, openid) != null) {
                    bindings.remove(openid);
                }
            }
            return answer(1, "解绑成功", null);
        });
    }

    private static JsonObject bindings(StubServer s) {
        return s.data.getAsJsonObject("wechat_bindings");
    }

    /** LoginWxBean's / LoginZFBBean's shape: a token for the bound account, or the unbound msg. */
    private static Object thirdPartyLogin(StubServer s, String openid, String unboundMsg) {
        Map<String, Object> param = new HashMap<>();
        param.put("openid", openid);
        JsonElement username = bindings(s).get(openid);
        if (username == null) {
            param.put("msg", unboundMsg);
            return answer(1, unboundMsg, param);
        }
        param.put("msg", "登录成功");
        param.put("token", s.issueToken(s.find("accounts", "username", username.getAsString())));
        return answer(1, "登录成功", param);
    }

    /** BindsBean's entry: the nickname of the first user of that service bound to the account. */
    private static Map<String, Object> bound(StubServer s, String users, String idField, String username) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("nickname", "");
        entry.put("status", 0);
        for (Map.Entry<String, JsonElement> binding : bindings(s).entrySet()) {
            JsonObject user = s.find(users, idField, binding.getKey());
            if (user != null && binding.getValue().getAsString().equals(username)) {
                entry.put("nickname", user.get("nickname").getAsString());
                entry.put("status", 1);
                break;
            }
        }
        return entry;
    }

    /** A value of Alipay's result string (key=value&..., values at times in quotes). */
    private static String field(String result, String key) {
        for (String pair : result.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1).replace("\"", "");
            }
        }
        return "";
    }

    /** The {status, info, code, param} answer shape of these endpoints. */
    private static Map<String, Object> answer(int status, String info, Object param) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("status", status);
        answer.put("info", info);
        answer.put("code", status == 1 ? 200 : 400);
        if (param != null) {
            answer.put("param", param);
        }
        return answer;
    }
}
