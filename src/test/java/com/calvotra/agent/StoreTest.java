/*
 * Drives the store owner's screens in Robolectric against the shared server object, checking what
 * the screens show and what they write back into server.data. Tests that change a store call
 * freshStore, which clones store01's account, its per-store records and its wallet under a new id,
 * so edits stay out of the store01 data that other tests read. Tests that do touch store01 flip a
 * switch and then flip it back. Clicks that reach the server are followed by waitFor on the UI, a
 * toast or the JSON, because the result is not there right after the click.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.CancellationActivity;
import com.calvotra.agent.activity.City2Activity;
import com.calvotra.agent.activity.ExplainActivity;
import com.calvotra.agent.activity.FeedBackActivity;
import com.calvotra.agent.activity.GongzhonghaoActivity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.MedalVisiblesActivity;
import com.calvotra.agent.activity.MoreFuwuActivity;
import com.calvotra.agent.activity.OnlineDecorationActivity;
import com.calvotra.agent.activity.OnlinemanagementActivity;
import com.calvotra.agent.activity.OnlinevaluationActivity;
import com.calvotra.agent.activity.PaymentMethodActivity;
import com.calvotra.agent.activity.RechargeActivity;
import com.calvotra.agent.activity.ShareDetailActivity;
import com.calvotra.agent.activity.StoreModifyActivity;
import com.calvotra.agent.activity.TaskManagementActivity;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class StoreTest extends AppTest {

    /**
     * The next id freshStore hands out: each call takes it and increments it, giving 100, 101, 102
     * and so on, clear of ids 1 and 2 used by store01 and store02.
     */
    private static int nextStore = 100;

    /**
     * Logs in a store made for a test that changes it: a copy of store01's account and of its
     * records (those keyed by mendianid and its wallet).
     */
    private static JsonObject freshStore() {
        // Holding the server's lock keeps the counter step and the copying of data as one unit
        // with respect to any other code that locks the same server.
        synchronized (server) {
            String id = String.valueOf(nextStore++);
            // For id 100 the copy gets username store100, mobile 13900000100 and mendianid 100.
            // The object added to accounts is the one returned, so changes the server later makes
            // to that record, such as a new mobile, show through it.
            JsonObject account = server.find("accounts", "username", "store01").deepCopy();
            account.addProperty("username", "store" + id);
            account.addProperty("mobile", "13900000" + id);
            account.addProperty("mendianid", Integer.parseInt(id));
            server.data.getAsJsonArray("accounts").add(account);
            // Each top-level object in data that has an entry under "1" is treated as keyed by
            // store id and gets a deep copy of store 1's entry under the new id. Arrays, and
            // objects without "1", are left alone.
            for (String key : server.data.keySet()) {
                JsonElement records = server.data.get(key);
                if (records.isJsonObject() && records.getAsJsonObject().has("1")) {
                    records.getAsJsonObject().add(id, records.getAsJsonObject().get("1").deepCopy());
                }
            }
            // Wallets sit in an array rather than a keyed object, so the loop above skips them and
            // store 1's wallet is copied here on its own.
            JsonObject wallet = server.find("wallet_stores", "mendianid", "1").deepCopy();
            wallet.addProperty("mendianid", Integer.parseInt(id));
            server.data.getAsJsonArray("wallet_stores").add(wallet);
            // Logging in last ties the session to an account whose records already exist.
            login("store" + id);
            return account;
        }
    }

    /** The server's records of a store. */
    private static JsonObject records(JsonObject account) {
        // Stores are keyed by the mendianid as text, such as "1", so the number is read back as a
        // string.
        return server.data.getAsJsonObject("stores").getAsJsonObject(account.get("mendianid").getAsString());
    }

    /** The activity the last click started, after dropping what was started before it. */
    private static Intent clicked(Activity activity, int id) {
        // Drains the queue of started intents, so the value returned below is the one this click
        // started, or null if it started nothing.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // earlier starts
        }
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The activity form searches the whole window, while this one serves dialogs and list rows;
     * the view must be a TextView or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainActivity mineTab() {
        // Each call builds a new MainActivity; idling the main looper runs the work the tab click
        // posted before the caller looks at the tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void mineTabShowsTheStoreAndOpensItsPages() {
        login("store01");
        MainActivity main = mineTab();
        // The name shows only once the tab's data has loaded, and the assertions after it rely on
        // their fields being filled by then.
        waitFor(() -> "王店长".equals(text(main, R.id.text_name_title_mine)));
        assertEquals("13800000001", text(main, R.id.text_phone_title));
        JsonObject wallet = server.find("wallet_stores", "mendianid", "1");
        int coins = wallet.get("zhixiaojin").getAsInt();
        int total = wallet.get("zhixiaojin_total").getAsInt();
        // The three coin fields derive from the wallet: the balance, the total minus the balance,
        // and the total. For example, a total of 800 with 300 left must show 300, 500 and 800.
        assertEquals(coins + "", text(main, R.id.mine_yue_zhixiaojin));
        assertEquals((total - coins) + "", text(main, R.id.mine_dimiss_zhixiaojin));
        assertEquals(total + "", text(main, R.id.mine_insert_zhixiaojin));
        assertEquals("300", text(main, R.id.calvotra_num_mine_two));
        assertEquals("送50", text(main, R.id.mine_song_two));
        assertEquals("低至0.86/个", text(main, R.id.zhixiaojin_num_next_two));
        assertEquals("¥500.0", text(main, R.id.mine_zhixiaojin_money_three));

        // Each recharge tile starts RechargeActivity with its own rechhar_id; the 0 passed to
        // getIntExtra is only the default used when the extra is absent.
        Intent recharge = clicked(main, R.id.mine_recharge_next_two);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(12, recharge.getIntExtra("rechhar_id", 0));
        assertEquals(13, clicked(main, R.id.mine_recharge_next_three).getIntExtra("rechhar_id", 0));
        // buttons and pages are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.text_gerenziliao_updata, R.id.add_yhk_card, R.id.feedback_mine_re,
                R.id.text_main__quchongzhi, R.id.text_main__zhixiaojin, R.id.gongzhonghao_mine_fragment,
                R.id.privacycol_mine_re};
        Class<?>[] pages = {StoreModifyActivity.class, PaymentMethodActivity.class, FeedBackActivity.class,
                RechargeActivity.class, ExplainActivity.class, GongzhonghaoActivity.class, MoreFuwuActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(pages[i].getName(), clicked(main, buttons[i]).getComponent().getClassName());
        }

        // MoreFuwuActivity is built from the intent the row click actually produced, so its extras
        // match a real launch.
        MoreFuwuActivity more = Robolectric.buildActivity(MoreFuwuActivity.class,
                clicked(main, R.id.privacycol_mine_re)).setup().get();
        int[] rows = {R.id.yonghuxieyi_morefuwu, R.id.rencai_morefuwu, R.id.yinsi_morefuwu};
        // Each row opens WelInfoActivity with the asset page at the same index in urls.
        String[] urls = {"/android_asset/protocol.html", "/android_asset/aboutresource.html",
                "/android_asset/privacycol.html"};
        for (int i = 0; i < rows.length; i++) {
            Intent page = clicked(more, rows[i]);
            assertEquals(WelInfoActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
        }

        // Logging out starts LoginActivity and leaves the stored token empty.
        Intent logout = clicked(main, R.id.btn_mine_logout);
        assertEquals(LoginActivity.class.getName(), logout.getComponent().getClassName());
        assertEquals("", Util.getToken(main));
    }

    @Test
    public void mineTabWithAnUnknownTokenGoesToLogin() {
        // A token the server is expected not to accept; the tab must clear it and lead to login.
        Util.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        MainActivity main = mineTab();
        waitFor(() -> Util.getToken(main).isEmpty());
        Intent next;
        // Other activities may be started before login, so starts are consumed until a
        // LoginActivity start is found or the queue runs out.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No store name is shown when the session is rejected.
        assertEquals("", text(main, R.id.text_name_title_mine));
    }

    /** With fewer than three recharge packages the tiles can't all be filled; the store's own fields still are. */
    @Test
    public void mineTabWithTwoPackages() {
        login("store01");
        // Removes the third package, leaving two if three were there. The page must still fill the
        // store's name and phone even though the tiles cannot all be filled.
        server.data.getAsJsonArray("wallet_packages").remove(2);
        MainActivity main = mineTab();
        waitFor(() -> "王店长".equals(text(main, R.id.text_name_title_mine)));
        assertEquals("13800000001", text(main, R.id.text_phone_title));
    }

    private static Dialog clickForDialog(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getLatestDialog returns the most recent dialog shown anywhere, so a click that shows
        // none returns an earlier dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of a ListView's adapter as the user would. */
    private static void tapRow(ListView list, int position) {
        // The row is built fresh with no recycled view. performClick on it runs only a listener
        // attached to that row view, not an OnItemClickListener set on the ListView.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void storeProfileNameAddressAndPhone() {
        // A copy is needed because name, address and phone edits are saved to the server.
        JsonObject account = freshStore();
        String oldMobile = account.get("mobile").getAsString();
        ActivityController<StoreModifyActivity> controller =
                Robolectric.buildActivity(StoreModifyActivity.class).setup();
        StoreModifyActivity page = controller.get();
        waitFor(() -> "王店长".equals(text(page, R.id.store_modify_name)));
        assertEquals("北京市北京市朝阳区", text(page, R.id.store_modify_city));
        assertEquals("已绑定", text(page, R.id.store_modify_mobile_bd));

        Dialog name = clickForDialog(page, R.id.updata_store_modify_name);
        // The dialog opens with the current name already filled in.
        assertEquals("王店长", ((EditText) name.findViewById(R.id.updata_store_modify_name)).getText().toString());
        ((EditText) name.findViewById(R.id.updata_store_modify_name)).setText(" ");
        // A whitespace-only name is refused with a toast; the dialog stays open and the page keeps
        // the old name.
        name.findViewById(R.id.updata_store_modify_sure).performClick();
        waitFor(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(name.isShowing());
        assertEquals("王店长", text(page, R.id.store_modify_name));
        ((EditText) name.findViewById(R.id.updata_store_modify_name)).setText("赵店长");
        name.findViewById(R.id.updata_store_modify_sure).performClick();
        // The valid name reaches the server's record of this copied store, read back through
        // records.
        waitFor(() -> "赵店长".equals(records(account).get("truename").getAsString()));

        Dialog address = clickForDialog(page, R.id.updata_store_modify_city);
        address.findViewById(R.id.updata_store_modify_city).performClick();
        // The address field starts the city picker for a result with request code 8. The test runs
        // the picker itself and hands the result back.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(8, pick.requestCode);
        City2Activity cities = Robolectric.buildActivity(City2Activity.class, pick.intent).setup().get();
        ListView provinces = cities.findViewById(R.id.city_lv_parent);
        waitFor(() -> provinces.getAdapter() != null);
        // Picks the second province, the first city and the second district; the expected address
        // text below follows from these positions.
        tapRow(provinces, 1);
        tapRow(cities.findViewById(R.id.city_lv_son), 0);
        tapRow(cities.findViewById(R.id.lv_area), 1);
        // Choosing a district finishes the picker, and its result intent is then delivered to the
        // page as if the system had returned it.
        assertTrue(cities.isFinishing());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("江苏省苏州市吴中区", text(address.getWindow().getDecorView(), R.id.updata_store_modify_city));
        ((EditText) address.findViewById(R.id.updata_store_modify_city2)).setText("东吴北路9号");
        address.findViewById(R.id.updata_store_modify_sure).performClick();
        // The saved cityid must match the chosen district, and the free-text street is saved with
        // it.
        waitFor(() -> records(account).get("cityid").getAsInt() == 320506);
        assertEquals("东吴北路9号", records(account).get("address").getAsString());

        Dialog phone = clickForDialog(page, R.id.updata_store_modify_mobile);
        assertEquals(oldMobile, text(phone.getWindow().getDecorView(), R.id.updata_store_modify_mobile_lod));
        TextView send = phone.findViewById(R.id.dialog_storemodify_send_code);
        send.performClick();
        // Sending a code disables the button and switches it to a countdown label.
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().startsWith("重发("));
        // The server keeps codes under "mobile/purpose", here the old number with purpose
        // mregister.
        String code1 = server.codes.get(oldMobile + "/mregister");
        ((EditText) phone.findViewById(R.id.updata_store_modify_mobile_new)).setText("13911112222");
        phone.findViewById(R.id.dialog_storemodify_send_code_new).performClick();
        waitFor(() -> server.codes.containsKey("13911112222/mregister"));
        String code2 = server.codes.get("13911112222/mregister");
        ((EditText) phone.findViewById(R.id.updata_store_modify_edit_code)).setText(code2.equals(code1) ? "x" : code2);
        ((EditText) phone.findViewById(R.id.updata_store_modify_edit_code_two)).setText(code2);
        // If both numbers happened to get the same code, "x" is typed instead, so the old-number
        // code is wrong on this first try. That try must be refused and leave the dialog open.
        phone.findViewById(R.id.updata_store_modify_sure).performClick();
        waitFor(() -> "原手机号验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.isShowing());
        ((EditText) phone.findViewById(R.id.updata_store_modify_edit_code)).setText(code1);
        // With both codes right the change succeeds, the dialog closes, and the returned account
        // object shows the new mobile.
        phone.findViewById(R.id.updata_store_modify_sure).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isShowing());
        assertEquals("13911112222", account.get("mobile").getAsString());
        // Moving the looper's clock 60 seconds ahead lets the countdown finish, after which the
        // button is enabled again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("发送", send.getText().toString());

        // Cycling the page through stop and restart makes it show its data again. The check waits
        // for the new mobile, then confirms the name and address edits also stuck.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "13911112222".equals(text(page, R.id.store_modify_mobile)));
        assertEquals("赵店长", text(page, R.id.store_modify_name));
        assertEquals("江苏省苏州市吴中区", text(page, R.id.store_modify_city));
    }

    @Test
    public void accountCancellation() {
        // A copy is needed because cancellation deletes the account.
        JsonObject account = freshStore();
        String mobile = account.get("mobile").getAsString();
        StoreModifyActivity page = Robolectric.buildActivity(StoreModifyActivity.class).setup().get();
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class,
                clicked(page, R.id.store_modify_save)).setup().get();
        waitFor(() -> mobile.equals(text(cancel, R.id.et_cancellation_phone_call)));
        cancel.findViewById(R.id.tv_cancellation_send).performClick();
        // The send button is disabled at once, before the code exists on the server.
        assertFalse(cancel.findViewById(R.id.tv_cancellation_send).isEnabled());
        waitFor(() -> server.codes.containsKey(mobile + "/logoff"));
        String code = server.codes.get(mobile + "/logoff");

        EditText codeField = cancel.findViewById(R.id.et_cancellation_code);
        // This code always differs from the real one: 111111 if the real code is 000000, otherwise
        // 000000. The account must still exist after the refusal.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        cancel.findViewById(R.id.btn_cancellation_sure).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("accounts", "username", account.get("username").getAsString()) != null);

        codeField.setText(code);
        cancel.findViewById(R.id.btn_cancellation_sure).performClick();
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // LoginActivity starts some time after the success toast, so the wait uses peek, which
        // leaves the intent in the queue for the assertion.
        waitFor(() -> shadowOf(cancel).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // After cancellation the account record is gone and the stored token no longer resolves to
        // an account.
        assertNull(server.find("accounts", "username", account.get("username").getAsString()));
        assertNull(server.account(Util.getToken(cancel)));
    }

    @Test
    public void feedback() {
        // Uses the shared store01 rather than a copy, and afterwards reads the first entry of
        // store 1's feedback array.
        login("store01");
        MainActivity main = mineTab();
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class,
                clicked(main, R.id.feedback_mine_re)).setup().get();
        // An empty submission is refused with a toast and the page stays open.
        page.findViewById(R.id.feedback_submit).performClick();
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.feedback_content)).setText("希望增加夜班岗位");
        page.findViewById(R.id.feedback_submit).performClick();
        // A successful submit finishes the page; the toast and the stored entry are checked after
        // that.
        waitFor(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜班岗位", server.data.getAsJsonObject("stores").getAsJsonObject("1")
                .getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    /**
     * Native graphics makes Bitmap hold and encode real pixels for the JPEG, the crop and the
     * avatar below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarChooserUploadAndNewAvatar() throws Exception {
        JsonObject account = freshStore();
        WebTest.freshFileProvider();
        StoreModifyActivity page = Robolectric.buildActivity(StoreModifyActivity.class).setup().get();
        ImageView avatar = page.findViewById(R.id.store_modify_image);
        // The current avatar must be loaded first, since its bitmap is kept later to compare
        // against the new one.
        waitFor(() -> avatar.getDrawable() != null);
        page.findViewById(R.id.updata_store_modify_image).performClick();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("从相册中选择", chooser.getItems()[0].toString());
        // Item 0 of the chooser picks from the gallery with request code 0; item 1, used next,
        // opens the camera with request code 1.
        chooser.clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(0, gallery.requestCode);
        page.findViewById(R.id.updata_store_modify_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        // The camera is told to write into a content URI under the app's FileProvider authority.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.calvotra.agent.fileprovider", output.getAuthority());
        // The camera result has no data intent, so the page must find the photo from the URI it
        // gave the camera; it then starts UCrop.
        shadowOf(page).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(UCrop.REQUEST_CROP, shadowOf(page).getNextStartedActivityForResult().requestCode);
        // The page made anew while the camera was open (as the system may) still crops the photo.
        StoreModifyActivity remade = Robolectric.buildActivity(StoreModifyActivity.class).setup().get();
        // The same empty result on a new instance must still start the crop. So the photo's
        // location cannot depend only on fields of the first instance.
        shadowOf(remade).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(UCrop.REQUEST_CROP, shadowOf(remade).getNextStartedActivityForResult().requestCode);

        // The gallery's picture goes through UCrop's crop screen.
        File picked = new File(page.getCacheDir(), "picked.jpg");
        // A 60x60 JPEG in the cache dir serves as the gallery's chosen picture, passed as a file
        // URI in the result's data.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).callOnActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Kept so the check at the end can tell that the avatar's bitmap was replaced; it compares
        // by identity, not content.
        Drawable old = avatar.getDrawable();
        // The crop action is clicked only after UCrop has loaded the picture into its view.
        waitFor(() -> ((ImageView) cropper.findViewById(R.id.image_view_crop)).getDrawable() != null);
        shadowOf(cropper).clickMenuItem(R.id.menu_crop);
        waitFor(cropper::isFinishing);
        // UCrop's own result code and intent go back to the page under the crop request code, as
        // the system would deliver them.
        shadowOf(page).callOnActivityResult(crop.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload ends with pichead set on the server to the uploaded file's address, after
        // which the page loads a new bitmap into the avatar.
        waitFor(() -> records(account).get("pichead").getAsString().startsWith("https://api.example/uploads?"));
        waitFor(() -> avatar.getDrawable() != null
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != ((BitmapDrawable) old).getBitmap());
    }

    /** Opens the colour dialog once the page holds the theme colour, which the dialog marks. */
    private static AlertDialog colours(Activity page, int mark) {
        // A one-element array lets the lambda keep the dialog, since a lambda cannot assign a
        // local variable.
        AlertDialog[] dialog = new AlertDialog[1];
        waitFor(() -> {
            page.findViewById(R.id.medal_visible_color).performClick();
            dialog[0] = ShadowAlertDialog.getLatestAlertDialog();
            // An unmarked dialog means the page has not loaded the colour yet. It is dismissed so
            // the next try opens a new one, and only the marked dialog stays open and is returned.
            boolean marked = dialog[0].findViewById(mark).getVisibility() == View.VISIBLE;
            if (!marked) {
                dialog[0].dismiss();
            }
            return marked;
        });
        return dialog[0];
    }

    @Test
    public void storeManagementAndDecoration() {
        JsonObject account = freshStore();
        OnlinemanagementActivity manage = Robolectric.buildActivity(OnlinemanagementActivity.class).setup().get();
        // text_shenhe becoming visible is the sign that the page's data has loaded.
        waitFor(() -> manage.findViewById(R.id.text_shenhe).getVisibility() == View.VISIBLE);
        assertEquals("/android_asset/main/modpwd.html",
                clicked(manage, R.id.linearlayout_mine_pwd).getStringExtra("url"));
        // For this fresh store, rela_xiugai_me opens InfoActivity with storeModify.html; store02
        // gets a different page in a later test.
        Intent info = clicked(manage, R.id.rela_xiugai_me);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("/android_asset/main/storeModify.html", info.getStringExtra("url"));

        OnlineDecorationActivity decoration = Robolectric.buildActivity(OnlineDecorationActivity.class,
                clicked(manage, R.id.wangdian_xiugai)).setup().get();
        // The decoration counts come from the records copied from store 1.
        waitFor(() -> "340".equals(text(decoration, R.id.tv_onlinedecoration_count)));
        assertEquals("12", text(decoration, R.id.tv_onlinedecoration_yesterday));
        assertEquals("5", text(decoration, R.id.tv_onlinedecoration_share));
        // The dialog first marks red for this store. Tapping blue moves the mark and saves the
        // blue value on the server without pressing the dialog's button.
        AlertDialog dialog = colours(decoration, R.id.mendian_color_red);
        dialog.findViewById(R.id.relativelayout_blue).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mendian_color_blue).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mendian_color_red).getVisibility());
        waitFor(() -> "blue,#E0782FF".equals(records(account).get("theme_color").getAsString()));
        // The button only closes the dialog.
        dialog.findViewById(R.id.btn_mendian_color).performClick();
        assertFalse(dialog.isShowing());
        // Reopening on the same page and on a newly built page both mark blue, so the choice lasts
        // beyond the dialog.
        colours(decoration, R.id.mendian_color_blue);
        colours(Robolectric.buildActivity(OnlineDecorationActivity.class).setup().get(), R.id.mendian_color_blue);
    }

    @Test
    public void storeManagementTakesTheStoreFromTheMineTab() {
        // The mine tab must load store02's name before the management page opens, because that
        // page's values below depend on it.
        login("store02");
        MainActivity main = mineTab();
        waitFor(() -> "李店长".equals(text(main, R.id.text_name_title_mine)));
        OnlinemanagementActivity manage = Robolectric.buildActivity(OnlinemanagementActivity.class).setup().get();
        assertEquals("/android_asset/main/storeModify2.html", clicked(manage, R.id.rela_xiugai_me).getStringExtra("url"));
        // The ids the shop preview sends.
        assertEquals(2, Util.getSharePreferences(manage).getInt("mendianid_setword", 0));
        // Both ids are read from shared preferences with 0 as the default, so 2 and 102 prove the
        // values were written earlier.
        assertEquals(102, Util.getSharePreferences(manage).getInt("mendianuserid_setword", 0));
    }

    private static View row(RecyclerView list, int position) {
        // Valid only once the row is laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The state a screen holds for an item of its list: its switch sends the opposite. */
    private static int held(Activity page, int position) {
        try {
            // Reads the screen's private field named list and calls getState on the item by
            // reflection, so renaming either breaks this helper. Reflective failures become an
            // AssertionError that fails the test.
            Field list = page.getClass().getDeclaredField("list");
            list.setAccessible(true);
            Object item = ((List<?>) list.get(page)).get(position);
            return (int) item.getClass().getMethod("getState").invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A text of the list's first row once it is laid out, else "". */
    private static String rowText(RecyclerView list, int id) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Returns "" instead of throwing while row 0 is not bound, so the helper can be polled
        // inside waitFor.
        return first == null ? "" : text(first.itemView, id);
    }

    @Test
    public void medalsAndReviews() {
        // Works on the shared store01 and turns each switch back at the end, leaving its medal and
        // review states as they were found.
        login("store01");
        JsonObject store = server.data.getAsJsonObject("stores").getAsJsonObject("1");
        OnlineDecorationActivity decoration = Robolectric.buildActivity(OnlineDecorationActivity.class).setup().get();
        Intent medalPage = clicked(decoration, R.id.medal_visible);
        MedalVisiblesActivity medals = Robolectric.buildActivity(MedalVisiblesActivity.class, medalPage).setup().get();
        RecyclerView grid = medals.findViewById(R.id.recycler_medalvisible);
        // Two medals are expected: the first earned and shown, the second not earned.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("金牌门店", text(row(grid, 0), R.id.text_one_jinpai));
        assertEquals("已获得", text(row(grid, 0), R.id.text_jinpai_old));
        assertEquals("未获得", text(row(grid, 1), R.id.text_jinpai_old));
        Switch shown = row(grid, 0).findViewById(R.id.switch_jinpai);
        assertTrue(shown.isChecked());
        shown.performClick();
        JsonObject gold = store.getAsJsonArray("medals").get(0).getAsJsonObject();
        // Switching off sends state 0 for the gold medal.
        waitFor(() -> gold.get("state").getAsInt() == 0);
        // A new screen built from the same intent must show the switch off, as read back from the
        // server.
        MedalVisiblesActivity again = Robolectric.buildActivity(MedalVisiblesActivity.class, medalPage).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.recycler_medalvisible);
        waitFor(() -> grid2.getChildCount() == 2);
        assertFalse(((Switch) row(grid2, 0).findViewById(R.id.switch_jinpai)).isChecked());
        // Waits until the first screen's own item also holds 0. Its switch sends the opposite of
        // what the item holds, so clicking any earlier could send 0 again instead of 1.
        waitFor(() -> held(medals, 0) == 0);
        shown.performClick();
        waitFor(() -> gold.get("state").getAsInt() == 1);

        OnlinevaluationActivity reviews = Robolectric.buildActivity(OnlinevaluationActivity.class,
                clicked(decoration, R.id.mendian_evaluate)).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recycler_pingjia_all);
        // Each rating count is shown with two spaces between the label and the number, and the
        // list holds all three reviews.
        waitFor(() -> "全部  3".equals(text(reviews, R.id.all_text_pingjia))
                && list.getAdapter().getItemCount() == 3);
        assertEquals("好评  1", text(reviews, R.id.one_text_pingjia));
        assertEquals("中评  1", text(reviews, R.id.two_text_pingjia));
        assertEquals("差评  1", text(reviews, R.id.three_text_pingjia));
        // The third filter leaves a single review, whose reply switch starts off.
        reviews.findViewById(R.id.relativelayout_three).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "阿强".equals(rowText(list, R.id.name_title_ping)));
        Switch reply = row(list, 0).findViewById(R.id.switch_ping);
        assertFalse(reply.isChecked());
        reply.performClick();
        // That review is the third entry of the store's reviews array.
        JsonObject bad = store.getAsJsonArray("reviews").get(2).getAsJsonObject();
        waitFor(() -> bad.get("state").getAsInt() == 1);
        // Same wait as for the medal: the next click must send 0, not 1 again.
        waitFor(() -> held(reviews, 0) == 1);
        reply.performClick();
        // Setting it back to 0 restores store01's data.
        waitFor(() -> bad.get("state").getAsInt() == 0);
        reviews.findViewById(R.id.relativelayout_one).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "小李".equals(rowText(list, R.id.name_title_ping)));
        // Filtering leaves the total count unchanged.
        assertEquals("全部  3", text(reviews, R.id.all_text_pingjia));
    }

    @Test
    public void storePageShowsTheMonthlyPayOfAPostPaidByTheDay() {
        JsonObject account = freshStore();
        // Replaces the first taken entry of the fresh store's home record with post 303. Its row
        // must show a monthly range with equal ends.
        server.data.getAsJsonObject("home_stores").getAsJsonObject(account.get("mendianid").getAsString())
                .getAsJsonArray("taken").set(0, new JsonPrimitive(303));
        RecyclerView posts = Robolectric.buildActivity(TaskManagementActivity.class).setup().get().findViewById(R.id.rv_page);
        // One row is expected, since the copied store has a single taken post.
        waitFor(() -> posts.getChildCount() == 1);
        assertEquals("4500-4500元/月", text(row(posts, 0), R.id.tv_page_item_price));
    }

    @Test
    public void storePageFeaturedPostPosterShareAndOffline() {
        JsonObject account = freshStore();
        String id = account.get("mendianid").getAsString();
        TaskManagementActivity page = Robolectric.buildActivity(TaskManagementActivity.class).setup().get();
        RecyclerView posts = page.findViewById(R.id.rv_page);
        waitFor(() -> posts.getChildCount() == 1);
        assertEquals("城东门店", text(page, R.id.tv_page_title));
        assertEquals("电话:" + account.get("mobile").getAsString(), text(page, R.id.tv_page_tel));
        assertEquals("地址:北京市北京市朝阳区建国路88号", text(page, R.id.tv_page_address));
        assertEquals("食品厂普工", text(row(posts, 0), R.id.tv_page_item_title));
        // The page shows store 1's copied details together with this copy's own mobile.
        assertEquals("4500-5500元/月", text(row(posts, 0), R.id.tv_page_item_price));
        Switch featured = row(posts, 0).findViewById(R.id.sw_page_item);
        assertFalse(featured.isChecked());
        // With no featured post, the poster button starts nothing and shows a toast instead.
        assertNull(clicked(page, R.id.tv_page_poster));
        assertEquals("您还没有设置主推岗位,不能生成朋友圈海报", ShadowToast.getTextOfLatestToast());

        // Tapping the row's main area features post 302: the switch turns on and order_featured
        // for this store lists 302.
        row(posts, 0).findViewById(R.id.ll_page_item_main).performClick();
        waitFor(featured::isChecked);
        assertTrue(server.data.getAsJsonObject("order_featured").getAsJsonArray(id).contains(new JsonPrimitive(302)));
        assertEquals(ShareDetailActivity.class.getName(),
                clicked(page, R.id.tv_page_poster).getComponent().getClassName());
        assertEquals("/android_asset/main/storeModify.html", clicked(page, R.id.tv_page_info).getStringExtra("url"));
        page.findViewById(R.id.tv_page_share).performClick();
        // Share here only shows a toast saying the required app must be installed.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // The row's option takes the post offline, emptying both the list and the store's taken
        // array.
        row(posts, 0).findViewById(R.id.tv_page_item_option).performClick();
        waitFor(() -> posts.getAdapter().getItemCount() == 0);
        assertEquals(0, server.data.getAsJsonObject("home_stores").getAsJsonObject(id).getAsJsonArray("taken").size());
    }
}
