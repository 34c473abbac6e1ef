/*
 * Drives WeChat and Alipay account binding and login end to end through the app's real screens,
 * with the fake server from AppTest answering every request. A WeChat login hands a crafted
 * authorisation answer to WXEntryActivity while the login screen is stopped, then resumes that
 * screen and checks which screen it started and whose token it stored. Unbound openids lead to a
 * bind form whose username and password are checked by the server, and each successful bind is
 * verified in the server's wechat_bindings map, which the tests change as they run. Alipay logins
 * are fed straight to ZhiFuBaoActivity as a result string carrying an auth code.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvotra.agent.activity.BindActivity;
import com.calvotra.agent.activity.BindWXActivity;
import com.calvotra.agent.activity.BindsActivity;
import com.calvotra.agent.activity.H5Activity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.WeiXinNextActivity;
import com.calvotra.agent.activity.ZhiFuBaoActivity;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountBindTest extends AppTest {

    /**
     * Takes the next launch recorded for the activity, so calling it twice for one screen returns
     * the next launch the second time, or null.
     */
    private static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String startedClass(Activity activity) {
        Intent next = startedBy(activity);
        // Null when nothing was started, so assertEquals reports a mismatch instead of throwing a
        // NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String usernameOf(String token) {
        // Asks the fake server which account a stored token belongs to, so a test can tell which
        // store got logged in.
        return server.account(token).get("username").getAsString();
    }

    /** WeChat's answer to the app's authorisation request, as WeChat hands it to WXEntryActivity. */
    private static Intent wechatAnswer(String code) {
        // The code is what the app later sends to the server, which maps it to an openid, for
        // example "wxcode-b02" to "oWx-b02".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state is the same value the other tests pass to WeiXinNextActivity with their code.
        resp.state = "wechat_sdk_activity";
        Bundle extras = new Bundle();
        // The response writes its fields into the bundle the SDK reads back on WXEntryActivity.
        resp.toBundle(extras);
        // The content names the app's own WeChat app id, and it is one of the three values passed
        // along with the CHECK_SUM extra.
        String content = "weixin://sendresp?appid=" + app.WX_APP_ID;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM,
                        com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** The login screen goes to WeChat, WeChat answers with the code, the login screen comes back. */
    private static LoginActivity wechatLogin(String code) {
        // setup runs the login screen through create, start and resume, as if the user had opened
        // it.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The login screen goes to the background as it would while WeChat is in front.
        login.pause().stop();
        // WXEntryActivity must take the answer and finish at once, with no screen of its own.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(code)).setup().get();
        assertTrue(entry.isFinishing());
        // Coming back to the front is what the login screen would see on return from WeChat; the
        // test then waits until it has finished.
        login.restart().start().resume();
        waitFor(login.get()::isFinishing);
        return login.get();
    }

    /**
     * An openid the server already binds to store01 logs straight in, and the stored WeChat answer
     * fields are written back as "" and 0; the null and -1 defaults make sure these were written
     * rather than missing.
     */
    @Test
    public void wechatLoginOfBoundOpenid() {
        LoginActivity login = wechatLogin("wxcode-a01");
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals("store01", usernameOf(Util.getToken(login)));
        SpUtils sp = SpUtils.getInstance(login);
        assertEquals("", sp.getString("code_wx_log", null));
        assertEquals("", sp.getString("state_wx_log", null));
        assertEquals(0, sp.getInt("errcode_wx_log", -1));
    }

    @Test
    public void bindingAccountToUnboundWechatOpenid() {
        // "wxcode-b02" maps to an openid with no binding, so the login screen hands its openid to
        // the bind form instead of logging in.
        Intent toBind = startedBy(wechatLogin("wxcode-b02"));
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals("oWx-b02", toBind.getStringExtra("openid"));

        BindActivity bind = Robolectric.buildActivity(BindActivity.class, toBind).setup().get();
        Button button = bind.findViewById(R.id.btn_normal_normal_bind);
        ((EditText) bind.findViewById(R.id.et_normal_username_bind)).setText("store01");
        ((EditText) bind.findViewById(R.id.et_normal_pwd_bind)).setText("wrong");
        // A failing check must show the error toast, enable the button again for another try and
        // start no screen.
        button.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        assertNull(startedBy(bind));

        ((EditText) bind.findViewById(R.id.et_normal_pwd_bind)).setText("pass123");
        button.performClick();
        // The right password binds the openid, logs store01 in and closes the form.
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedClass(bind));
        assertEquals("store01", usernameOf(Util.getToken(bind)));
        assertEquals("store01", server.data.getAsJsonObject("wechat_bindings").get("oWx-b02").getAsString());

        // The same code now finds the binding just made and logs in without the form.
        LoginActivity again = wechatLogin("wxcode-b02");
        assertEquals(MainActivity.class.getName(), startedClass(again));
        assertEquals("store01", usernameOf(Util.getToken(again)));
    }

    @Test
    public void wechatBindingManagement() {
        // store02 is bound to "oWx-c03"; its management screen is reached through the web page's
        // "android" JavaScript bridge, as the page's own script would call it.
        login("store02");
        H5Activity page = Robolectric.buildActivity(H5Activity.class).setup().get();
        WebView web = page.findViewById(R.id.webview);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        ((H5Activity.JavaScriptinterface) bridge).intoBind();
        BindsActivity binds = Robolectric.buildActivity(BindsActivity.class, startedBy(page)).setup().get();
        Button state = binds.findViewById(R.id.btn_weixin_bind);
        TextView entry = binds.findViewById(R.id.weixin_bind_jc);
        // The bound state is loaded from the server, so the test waits for it; the entry then
        // shows the bound WeChat user's name.
        waitFor(() -> "已绑定".contentEquals(state.getText()));
        assertEquals("赵店长    >", entry.getText().toString());

        entry.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("解除绑定", shadowOf(dialog).getTitle().toString());
        // Confirming the dialog removes the binding on the server, and the screen closes and
        // starts itself again to show the new state.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(binds::isFinishing);
        assertFalse(server.data.getAsJsonObject("wechat_bindings").has("oWx-c03"));

        BindsActivity reloaded = Robolectric.buildActivity(BindsActivity.class, startedBy(binds)).setup().get();
        Button newState = reloaded.findViewById(R.id.btn_weixin_bind);
        // The reloaded screen colours its state red once the server says the account is unbound,
        // so the colour is the signal to wait for.
        waitFor(() -> newState.getCurrentTextColor() == Color.rgb(230, 0, 18));
        assertEquals("未绑定", newState.getText().toString());
        reloaded.findViewById(R.id.weixin_bind_jc).performClick();
        // With nothing bound, tapping the entry starts a new WeChat authorisation, which under
        // Robolectric ends in the toast about the WeChat client not being installed.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAuthorisationFromBindingScreenBindsUnboundOpenid() {
        // WeiXinNextActivity takes the WeChat answer as plain extras, unlike the login flow, and
        // binds through BindWXActivity rather than BindActivity.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WeiXinNextActivity.class)
                .putExtra("code", "wxcode-d04").putExtra("state", "wechat_sdk_activity").putExtra("errcode", 0);
        WeiXinNextActivity next = Robolectric.buildActivity(WeiXinNextActivity.class, answer).setup().get();
        waitFor(next::isFinishing);
        Intent toBind = startedBy(next);
        assertEquals(BindWXActivity.class.getName(), toBind.getComponent().getClassName());
        assertEquals("oWx-d04", toBind.getStringExtra("openid"));

        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class, toBind).setup().get();
        Button button = bind.findViewById(R.id.btn_normal_normal_bind);
        ((EditText) bind.findViewById(R.id.et_normal_username_bind)).setText("nobody");
        // An unknown username gets the same error toast as a bad password, and the button comes
        // back for another try.
        button.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());

        ((EditText) bind.findViewById(R.id.et_normal_username_bind)).setText("store01");
        ((EditText) bind.findViewById(R.id.et_normal_pwd_bind)).setText("pass123");
        button.performClick();
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedClass(bind));
        assertEquals("store01", server.data.getAsJsonObject("wechat_bindings").get("oWx-d04").getAsString());

        // An openid already bound logs its store in.
        Intent bound = new Intent(RuntimeEnvironment.getApplication(), WeiXinNextActivity.class)
                .putExtra("code", "wxcode-c03").putExtra("state", "wechat_sdk_activity").putExtra("errcode", 0);
        // "wxcode-c03" maps to the openid bound to store02, so this screen logs that store in.
        WeiXinNextActivity loggedIn = Robolectric.buildActivity(WeiXinNextActivity.class, bound).setup().get();
        waitFor(loggedIn::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(loggedIn));
        assertEquals("store02", usernameOf(Util.getToken(loggedIn)));
    }

    @Test
    public void wechatRequestsThatFailAreToldAndCanBeTriedAgain() {
        // Inside failing the fake server's requests do not succeed, so each screen must report the
        // failure and stay usable.
        failing(() -> {
            Intent answer = new Intent(RuntimeEnvironment.getApplication(), WeiXinNextActivity.class)
                    .putExtra("code", "wxcode-d04").putExtra("state", "wechat_sdk_activity").putExtra("errcode", 0);
            WeiXinNextActivity next = Robolectric.buildActivity(WeiXinNextActivity.class, answer).setup().get();
            waitFor(next::isFinishing);
            // WeiXinNextActivity still finishes, but it starts nothing when its request fails.
            assertNull(startedBy(next));

            // The reset clears earlier toasts, so the wait below only sees one raised by this
            // failed login.
            ShadowToast.reset();
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
            login.pause().stop();
            Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("wxcode-a01")).setup();
            login.restart().start().resume();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The stored code is cleared even though the login failed, and the login screen stays
            // open for another try.
            assertEquals("", SpUtils.getInstance(login.get()).getString("code_wx_log", null));
            assertFalse(login.get().isFinishing());
        });

        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindWXActivity.class).putExtra("openid", "oWx-d04")).setup().get();
        Button button = bind.findViewById(R.id.btn_normal_normal_bind);
        ((EditText) bind.findViewById(R.id.et_normal_username_bind)).setText("store01");
        ((EditText) bind.findViewById(R.id.et_normal_pwd_bind)).setText("pass123");
        failing(() -> {
            button.performClick();
            // A failed bind must enable the button again, which is what lets the click below, made
            // with requests working, bind the openid.
            waitFor(button::isEnabled);
        });
        button.performClick();
        waitFor(bind::isFinishing);
        assertEquals("store01", server.data.getAsJsonObject("wechat_bindings").get("oWx-d04").getAsString());
    }

    private static ZhiFuBaoActivity alipayAnswer(String authCode) {
        // The result string has the shape the Alipay SDK returns; the screen only needs the
        // auth_code in it, which the server maps to an account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiFuBaoActivity.class)
                .putExtra("result", "success=true&result_code=200&app_id=YOUR_ALIPAY_APP_ID&auth_code="
                        + authCode + "&scope=kuaijie&user_id=2088");
        ZhiFuBaoActivity activity = Robolectric.buildActivity(ZhiFuBaoActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void alipayLoginOfBoundAccount() {
        // "alicode-101" is bound to store01, so the screen logs that store in.
        ZhiFuBaoActivity activity = alipayAnswer("alicode-101");
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals("store01", usernameOf(Util.getToken(activity)));
    }

    @Test
    public void alipayLoginUnboundOrRefused() {
        Intent toBind = startedBy(alipayAnswer("alicode-202"));
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        // An unbound Alipay user goes to the same bind form as WeChat, with its user id passed as
        // the openid.
        assertEquals("2088000000000202", toBind.getStringExtra("openid"));

        // A code the server refuses still ends on the main screen, with a toast and an empty
        // token, so the user is not logged in.
        ZhiFuBaoActivity refused = alipayAnswer("alicode-unknown");
        assertEquals("没有账号绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedClass(refused));
        assertEquals("", Util.getToken(refused));
    }
}
