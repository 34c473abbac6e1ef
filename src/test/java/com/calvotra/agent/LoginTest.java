/*
 * Drives the login screen under Robolectric through its three ways forward: username and password,
 * skipping login, and a phone number with an SMS code. Each test clicks real views and waits on
 * the shared server fixture for the asynchronous answer. It then checks which activity was started
 * and which token was stored. The password and code tests first send a wrong value and check that
 * the screen stays open, then send the right one.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.fragments.PhoneLoginFragment;
import com.calvotra.agent.units.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Returns the class name of the next activity the login screen asked to start, or null if
     * there is none. getNextStartedActivity consumes that intent, so a later call only sees starts
     * made after this one.
     */
    private static String startedClass(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLogin() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_normal_username)).setText("store01");
        ((EditText) activity.findViewById(R.id.et_normal_pwd)).setText("wrong");
        activity.findViewById(R.id.btn_normal_normal).performClick();
        // With the agreement box unchecked, the click only produces the agreement toast.
        assertEquals("请同意用户协议以继续", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.cb_wel)).setChecked(true);
        activity.findViewById(R.id.btn_normal_normal).performClick();
        TextView tip = activity.findViewById(R.id.tv_login_tip);
        // The rejection arrives asynchronously, so the test polls the tip text instead of reading
        // it once.
        waitFor(() -> "账号或密码错误".contentEquals(tip.getText()));
        assertNull(startedClass(activity));

        ((EditText) activity.findViewById(R.id.et_normal_pwd)).setText(" pass123 ");
        // The padded password is deliberate: the login must still succeed with spaces around the
        // right password.
        activity.findViewById(R.id.btn_normal_normal).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        String token = Util.getToken(activity);
        // The stored token must be one the server maps to store01's account, and the same string
        // must be saved in the preferences file.
        assertEquals("store01", server.account(token).get("username").getAsString());
        assertEquals(token, activity.getSharedPreferences("zhiduoduo_app", 0).getString("token", null));
    }

    @Test
    public void skippingLoginOpensMain() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.tv_normal_pause).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.rl_login_phone).performClick();
        // The phone page is a fragment added by tag after the click, so it is looked up only once
        // it exists.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(PhoneLoginFragment.TAG) != null);
        View page = activity.getFragmentManager().findFragmentByTag(PhoneLoginFragment.TAG).getView();
        page.findViewById(R.id.tv_phone_send).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_phone_username)).setText("13800000002");
        page.findViewById(R.id.tv_phone_send).performClick();
        // The server files each sent code under the phone number plus a purpose suffix, so this
        // key appears once the send request has been handled.
        waitFor(() -> server.codes.containsKey("13800000002/smobilelogin"));
        String code = server.codes.get("13800000002/smobilelogin");

        ((CheckBox) page.findViewById(R.id.cb_wel)).setChecked(true);
        ((EditText) page.findViewById(R.id.et_phone_pwd)).setText("x" + code);
        // Prefixing "x" to the real code makes a code that cannot match, so the error tip shows
        // first.
        page.findViewById(R.id.btn_phone_phone).performClick();
        TextView tip = page.findViewById(R.id.tv_login_phone_tip);
        waitFor(() -> "验证码错误".contentEquals(tip.getText()));

        ((EditText) page.findViewById(R.id.et_phone_pwd)).setText(code);
        page.findViewById(R.id.btn_phone_phone).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        // The token saved after the SMS login must belong to the store02 account.
        assertEquals("store02", server.account(Util.getToken(activity)).get("username").getAsString());
    }
}
