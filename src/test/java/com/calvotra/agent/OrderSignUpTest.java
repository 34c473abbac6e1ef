/*
 * Walks a store through signing a job seeker up for an order: choosing the order and its rebate
 * mode, filling the sign-up form from the server and from a recognised ID card photo, submitting,
 * and reading the success screen. The tests run against the fake server in AppTest and read its
 * JSON data to check what a submission stored. takeOrders and restore bracket the tests that
 * change that data: takeOrders swaps store 2's taken orders and returns the old list, and restore
 * puts it back and trims the sign-ups added since a saved count. The helpers in OrderViews lay out
 * lists, find rows by text and wait for popups, loads and started screens.
 */
package com.calvotra.agent;

import static com.calvotra.agent.OrderViews.changed;
import static com.calvotra.agent.OrderViews.closed;
import static com.calvotra.agent.OrderViews.failingWithToast;
import static com.calvotra.agent.OrderViews.layout;
import static com.calvotra.agent.OrderViews.loadMore;
import static com.calvotra.agent.OrderViews.popup;
import static com.calvotra.agent.OrderViews.row;
import static com.calvotra.agent.OrderViews.started;
import static com.calvotra.agent.OrderViews.tap;
import static com.calvotra.agent.OrderViews.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.ChooseCompanyActivity;
import com.calvotra.agent.activity.SignUpActivity;
import com.calvotra.agent.activity.SuccessBaomingActivity;
import com.calvotra.agent.units.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

public class OrderSignUpTest extends AppTest {

    /**
     * Reads the view's current text; the cast fails the test if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text as if typed, so the screen's own text listeners run.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the live array in the server's data, so later calls see sign-ups the app has added.
     */
    private static JsonArray signups() {
        return server.data.getAsJsonArray("order_signups");
    }

    /** Lets the store have taken the food and the car-parts factory's orders, for the test's run. */
    private static JsonArray takeOrders() {
        // Store 2 is the store behind the store02 login the tests use.
        JsonObject store = server.data.getAsJsonObject("home_stores").getAsJsonObject("2");
        JsonArray before = store.getAsJsonArray("taken");
        // 302 is the food factory's order and 304 the car-parts factory's, which makes these two
        // the rows of the chooser's mine tab.
        JsonArray taken = new JsonArray();
        taken.add(302);
        taken.add(304);
        store.add("taken", taken);
        // The old array goes back to the caller for restore, so other tests see the store's orders
        // as before.
        return before;
    }

    private static void restore(JsonArray taken, int signupsBefore) {
        server.data.getAsJsonObject("home_stores").getAsJsonObject("2").add("taken", taken);
        // Each removal at the saved index drops the next added sign-up; with 3 before and 5 now,
        // index 3 is removed twice.
        while (signups().size() > signupsBefore) {
            signups().remove(signupsBefore);
        }
    }

    /** Ticks or unticks the rebate mode of the popup showing this name. */
    private static void tick(RecyclerView modes, String name) {
        // The checkbox toggles, so a second call on the same name unticks it.
        row(modes, name).findViewById(R.id.cb_home_popup_item_choose).performClick();
    }

    /**
     * Builds a real 80 by 50 PNG so the image decoding in the recognition path has valid data to
     * read.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(80, 50, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            // An encoding failure fails the test instead of sending empty bytes on.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * The finally block puts back the JVM's host check and the server data, so a failure here
     * leaves other tests unaffected.
     */
    @Test
    public void signingAWorkerUp() {
        login("store02");
        JsonArray taken = takeOrders();
        int signupsBefore = signups().size();
        HostnameVerifier jvmVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            // A talent row's 报名 passes the talent's id, here as the text the list holds.
            Intent fromTalent = new Intent(RuntimeEnvironment.getApplication(), ChooseCompanyActivity.class)
                    .putExtra("id", "2002");
            // The talent id arrives as the text "2002"; the assertion below shows the chooser
            // stores it as the number 2002.
            ChooseCompanyActivity choose = Robolectric.buildActivity(ChooseCompanyActivity.class, fromTalent).setup().get();
            RecyclerView all = choose.findViewById(R.id.rv_choose_company_all);
            waitFor(() -> all.getAdapter().getItemCount() > 0);
            assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员"), texts(all, R.id.tv_choose_item_title));
            choose.findViewById(R.id.tv_choose_company_mine).performClick();
            RecyclerView mine = choose.findViewById(R.id.rv_choose_company_mine);
            waitFor(() -> mine.getAdapter().getItemCount() > 0);
            // Only the orders set by takeOrders appear on the mine tab, in that order.
            assertEquals(asList("食品厂普工", "汽配厂普工"), texts(mine, R.id.tv_choose_item_title));

            // The all tab's rows carry their rebate modes too.
            choose.findViewById(R.id.tv_choose_company_all).performClick();
            // The 报名 button of a row opens the rebate-mode popup for that order.
            row(all, "食品厂普工").findViewById(R.id.tv_choose_item_apply).performClick();
            View modesPopup = popup();
            RecyclerView modes = modesPopup.findViewById(R.id.rv_home_popup);
            assertEquals(asList("小时工", "一次性返费"), texts(modes, R.id.tv_home_popup_item_form));
            tick(modes, "小时工");
            // With only 小时工 ticked the popup refuses with a toast and starts nothing.
            modesPopup.findViewById(R.id.tv_home_popup_sure).performClick();
            assertEquals("请选择返费模式", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(choose).getNextStartedActivity());
            layout(modes);
            tick(modes, "一次性返费");
            modesPopup.findViewById(R.id.tv_home_popup_sure).performClick();
            // The sign-up screen is started for a result with request code 28, and its intent
            // carries the order's title, update time, id and rebate count.
            ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
            assertEquals(28, asked.requestCode);
            Intent toSignUp = started(choose, SignUpActivity.class);
            assertEquals("食品厂普工", toSignUp.getStringExtra("title"));
            assertEquals("2024-05-05", toSignUp.getStringExtra("updatetime"));
            assertEquals(302, toSignUp.getIntExtra("gongyouuser_id", 0));
            // The ticked 一次性返费 mode gives fanfeinum 2, and the sign-up stored below keeps that
            // same 2.
            assertEquals(2, toSignUp.getIntExtra("fanfeinum", 0));
            assertEquals(2002, SpUtils.getInstance(choose).getInt("id_getv1cusers", 0));

            // The sign-up form fills in the talent, then the ID card read off a photo. Its recognition
            // client takes the platform's default host check: Android's is OkHttp's, where the JVM's
            // own refuses every host.
            HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
            ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class, toSignUp).setup();
            SignUpActivity signUp = controller.get();
            assertEquals("食品厂普工", text(signUp, R.id.title_signup_name));
            // The form loads talent 2002 from the server, so its name, phone and ID number appear
            // only after that request.
            waitFor(() -> "刘芳".equals(text(signUp, R.id.call_phone_yes)));
            assertEquals("13911110002", text(signUp, R.id.edit_phone_signup));
            assertEquals("320501199501012345", text(signUp, R.id.sfz_signup_hm));

            // The arrival-date picker opens on today.
            OrderViews.pickDate(signUp.findViewById(R.id.yuji_daoda_time));
            assertEquals(LocalDate.now().toString(), text(signUp, R.id.yuji_daoda_time));

            // With the permissions granted up front, AndPermission asks for nothing and the photo
            // dialog's choice goes through at once.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            signUp.findViewById(R.id.sign_up_sfz).performClick();
            // Item 0 is the album choice: it starts a pick with request code 3, checked below.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            ShadowActivity.IntentForResult gallery = shadowOf(signUp).getNextStartedActivityForResult();
            assertEquals(3, gallery.requestCode);
            assertEquals(Intent.ACTION_PICK, shadowOf(signUp).getNextStartedActivity().getAction());
            Uri card = Uri.parse("content://media/external/images/media/77");
            byte[] photo = png();
            // The content resolver serves the generated PNG for this uri, which stands where a
            // gallery photo would be.
            shadowOf(signUp.getContentResolver()).registerInputStreamSupplier(card, () -> new ByteArrayInputStream(photo));
            // The recognised card fills the form when its answer comes.
            shadowOf(signUp).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(card));
            // The card's name and ID number replace those of talent 2002, while the phone number
            // from the server stays, as the stored sign-up shows.
            waitFor(() -> "张三".equals(text(signUp, R.id.call_phone_yes)));
            assertEquals("320583199001011234", text(signUp, R.id.sfz_signup_hm));
            assertEquals("汉", text(signUp, R.id.mz_signup_ed));
            type(signUp, R.id.edit_text_beizhu, "下周一到岗");

            signUp.findViewById(R.id.success_text_baoming).performClick();
            // Submitting is a server request, so the test waits for the success screen to be
            // launched.
            waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
            Intent toSuccess = started(signUp, SuccessBaomingActivity.class);
            // The new sign-up is the first entry past the saved count, and it holds the order, the
            // store, the recognised name and the form's other fields.
            JsonObject signup = signups().get(signupsBefore).getAsJsonObject();
            assertEquals(302, signup.get("zhaopinid").getAsInt());
            assertEquals(2, signup.get("mendianid").getAsInt());
            assertEquals("张三", signup.get("truename").getAsString());
            assertEquals("13911110002", signup.get("mobile").getAsString());
            assertEquals(2, signup.get("fanfeinum").getAsInt());
            assertEquals("下周一到岗", signup.get("description").getAsString());

            // The success screen shows the order's company, contact, phone, address and interview
            // time for order 302.
            SuccessBaomingActivity success = Robolectric.buildActivity(SuccessBaomingActivity.class, toSuccess).setup().get();
            assertEquals("张三", text(success, R.id.success_bm_truename));
            assertEquals("嘉兴味源食品", text(success, R.id.success_bm_job));
            assertEquals("王经理", text(success, R.id.success_bm_ls));
            assertEquals("13900000302", text(success, R.id.success_bm_tle));
            assertEquals("嘉兴南湖区味源食品正门", text(success, R.id.success_bm_city));
            assertEquals("每周一 09:00", text(success, R.id.success_bm_time));
            success.findViewById(R.id.back_home_next).performClick();
            started(success, MainActivity.class);

            // Destroying the sign-up screen resets the talent id the chooser stored, which is why
            // it reads 0 here.
            controller.destroy();
            assertEquals(0, SpUtils.getInstance(choose).getInt("id_getv1cusers", 0));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmVerifier);
            restore(taken, signupsBefore);
        }
    }

    /**
     * Filters send a new request for the tab in front, so the test registers a change watcher
     * before each tap and waits on it.
     */
    @Test
    public void theChoosersFiltersReloadTheOpenTab() {
        login("store02");
        takeOrders();
        ChooseCompanyActivity choose = Robolectric.buildActivity(ChooseCompanyActivity.class).setup().get();
        RecyclerView all = choose.findViewById(R.id.rv_choose_company_all);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        choose.findViewById(R.id.tv_choose_company_fanfei).performClick();
        BooleanSupplier done = changed(all.getAdapter());
        tap(popup().findViewById(R.id.rv_filter), "一次性返费");
        waitFor(done);
        assertEquals(asList("电子厂普工", "纺织厂普工", "客服专员"), texts(all, R.id.tv_choose_item_title));
        // The filter's label shows the chosen mode until the tab changes.
        assertEquals("一次性返费", text(choose, R.id.tv_choose_company_fanfei));

        // The mine tab has filters of its own.
        choose.findViewById(R.id.tv_choose_company_mine).performClick();
        RecyclerView mine = choose.findViewById(R.id.rv_choose_company_mine);
        waitFor(() -> mine.getAdapter().getItemCount() > 0);
        // Switching to mine shows the default label again, since each tab has its own filter.
        assertEquals("返费形式", text(choose, R.id.tv_choose_company_fanfei));
        choose.findViewById(R.id.tv_choose_company_fanfei).performClick();
        BooleanSupplier reloaded = changed(mine.getAdapter());
        tap(popup().findViewById(R.id.rv_filter), "连续性返费");
        waitFor(reloaded);
        assertEquals(asList("汽配厂普工"), texts(mine, R.id.tv_choose_item_title));
    }

    /**
     * First page loads three rows; with the next page's request failing, the list must still ask
     * for the same page later.
     */
    @Test
    public void theChooserLoadsAgainThePageThatFailed() {
        login("store02");
        ChooseCompanyActivity choose = Robolectric.buildActivity(ChooseCompanyActivity.class).setup().get();
        RecyclerView all = choose.findViewById(R.id.rv_choose_company_all);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        SmartRefreshLayout pull = choose.findViewById(R.id.srl_choose_company_all);
        // The load more runs with requests failing, and the error toast is the sign it has
        // finished.
        failingWithToast(pull::autoLoadMore);
        // This waits only for the footer to close, so the layout is idle before the next pull.
        closed(pull, () -> true);
        // A retry that succeeds appends rows four to six after the first three, so no page is
        // skipped or loaded twice.
        loadMore(pull, all);
        assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员", "汽配厂普工", "纺织厂普工", "仓库普工"),
                texts(all, R.id.tv_choose_item_title));
    }

    /** Without the camera only the album is offered; a recognition that can't reach its server says so. */
    @Test
    public void idCardRecognitionWithoutTheCameraOrTheServer() {
        // The screen gets only a title, with no talent or order, since only the ID card parts are
        // tested.
        login("store02");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("title", "食品厂普工"))
                .setup().get();
        signUp.findViewById(R.id.sign_up_sfz).performClick();
        // The camera and storage requests go to AndPermission's screens, which the helper answers
        // with denials.
        OrderViews.denyPermissions(signUp);
        // Item 1 is the camera; with permissions denied it shows a toast and starts no camera
        // screen for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请同意使用相机功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivityForResult());

        // Its client keeps the JVM's own host check, which refuses every host.
        Uri card = Uri.parse("content://media/external/images/media/78");
        byte[] photo = png();
        shadowOf(signUp.getContentResolver()).registerInputStreamSupplier(card, () -> new ByteArrayInputStream(photo));
        ShadowToast.reset();
        // An album result is handed straight to the screen under request code 3, the same code the
        // album pick uses.
        shadowOf(signUp).callOnActivityResult(3, Activity.RESULT_OK, new Intent().setData(card));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The toast includes the recognition server's host, which the assertion message shows in
        // full if the check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("api.example"));
    }

    @Test
    public void theServerRefusesASignUpWithoutTheIdCardItNeedsOrTwice() {
        login("store02");
        JsonArray taken = takeOrders();
        int signupsBefore = signups().size();
        try {
            Intent toSignUp = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                    .putExtra("gongyouuser_id", 302).putExtra("fanfeicate", 2).putExtra("fanfeinum", 1)
                    .putExtra("title", "食品厂普工").putExtra("isMs_temporaryidcard", true);
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, toSignUp).setup().get();
            assertEquals(View.VISIBLE, signUp.findViewById(R.id.xinghao_yixiangdu).getVisibility());
            type(signUp, R.id.call_phone_yes, "陈强");
            type(signUp, R.id.edit_phone_signup, "13911110003");
            signUp.findViewById(R.id.success_text_baoming).performClick();
            // Without an ID number the submission gets this toast and nothing is stored.
            waitFor(() -> "请输入身份证号".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(signupsBefore, signups().size());

            type(signUp, R.id.sfz_signup_hm, "440301198601013456");
            signUp.findViewById(R.id.success_text_baoming).performClick();
            waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
            started(signUp, SuccessBaomingActivity.class);
            // The stored rebate count is the 1 passed in the intent, since this form was opened
            // without the chooser.
            assertEquals(new JsonPrimitive(1), signups().get(signupsBefore).getAsJsonObject().get("fanfeinum"));

            // Submitting the same talent for the same order again gets the duplicate toast, and
            // the sign-up count stays one above the saved count.
            signUp.findViewById(R.id.success_text_baoming).performClick();
            waitFor(() -> "该求职者已报名此岗位".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(signupsBefore + 1, signups().size());
        } finally {
            restore(taken, signupsBefore);
        }
    }
}
