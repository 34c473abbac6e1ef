/*
 * Drives the order publish screen, opened from the intent the recruitment screen starts, through
 * fields, two three-level pickers, a highlights dialog, picture uploads and the publish request.
 * Pickers and the gallery are started for a result. The test reads the intent the screen asked
 * for, then either runs the picker activity itself or serves a content URI with PNG bytes. It
 * hands the result back with receiveResult. Assertions read the server fixture's home_orders and
 * order_uploads and the screen's private imagefilenames list, and the publishing test removes its
 * new order in finally.
 */
package com.calvotra.agent;

import static com.calvotra.agent.OrderViews.row;
import static com.calvotra.agent.OrderViews.started;
import static com.calvotra.agent.OrderViews.tapItem;
import static com.calvotra.agent.OrderViews.turn;
import static com.calvotra.agent.OrderViews.wheelRows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.CityActivity;
import com.calvotra.agent.activity.GangweiActivity;
import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.PublishOrdersActivity;
import com.calvotra.agent.activity.RecruitmentMineActivity;
import com.calvotra.agent.units.EasyPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderPublishTest extends AppTest {

    /** The publish screen, opened from the recruitment screen's 发布招聘 button. */
    private static PublishOrdersActivity publishScreen() {
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        task.findViewById(R.id.tv_search_history_work).performClick();
        // started returns the intent the task screen fired, so the publish screen is built from it
        // with whatever extras it carries.
        return Robolectric.buildActivity(PublishOrdersActivity.class, started(task, PublishOrdersActivity.class))
                .setup().get();
    }

    /** Runs the three-level picker this button opens (for this request code) and hands its answer back. */
    private static void pickPlace(PublishOrdersActivity publish, int button, int requestCode,
                                  Class<? extends Activity> picker, int firstList, String... names) {
        publish.findViewById(button).performClick();
        // The request code is checked because it is the value receiveResult passes back, which
        // tells the screen which picker answered.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        // The picker is built from the intent the publish screen sent, so it sees the same extras.
        Activity screen = Robolectric.buildActivity(picker, asked.intent).setup().get();
        ListView first = screen.findViewById(firstList);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() > 0);
        // Each tap moves to the next level, shown as another list view in the same parent, so the
        // visible list is searched again for every name. After the last name the picker must
        // finish with RESULT_OK.
        for (String name : names) {
            tapItem(visibleList((ViewGroup) first.getParent()), name);
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Passing the original intent lets Robolectric match the result to the pending request,
        // then it calls the screen's result handler.
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** The list view of the picker now shown. */
    private static ListView visibleList(ViewGroup parent) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ListView && child.getVisibility() == View.VISIBLE) {
                found.add(child);
            }
        }
        // Exactly one list may be visible; two or none means the picker is not showing a single
        // level.
        assertEquals(1, found.size());
        return (ListView) found.get(0);
    }

    /** Picks a picture (a small PNG) in the gallery the image button opens. */
    private static void pickImage(PublishOrdersActivity publish, int number) {
        publish.findViewById(R.id.image_select_next).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        // The gallery is asked for with request code 1.
        assertEquals(1, asked.requestCode);
        // Each number gives a distinct URI, so several pictures in one test each get their own
        // entry.
        Uri picture = Uri.parse("content://media/external/images/media/" + number);
        byte[] png = png();
        // The supplier makes a new stream over the same PNG bytes each time the URI is opened, so
        // repeated reads start at the beginning.
        shadowOf(publish.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A 60 by 40 RGB image written by ImageIO gives real PNG bytes that BitmapFactory can
            // decode later.
            ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            // An IOException while writing to a memory stream is unexpected, so it fails the test.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    private static JsonArray array(String name) {
        return server.data.getAsJsonArray(name);
    }

    private static List<String> uploaded(PublishOrdersActivity publish) {
        // Reads the screen's private list of uploads through reflection. It grows as uploads
        // succeed, and its entries are URLs the test fetches below.
        return ReflectionHelpers.getField(publish, "imagefilenames");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void publishingAnOrder() throws IOException {
        login("store01");
        PublishOrdersActivity publish = publishScreen();
        type(publish, R.id.publish_orders_edit_biaoti, "昆山电子厂急招");
        type(publish, R.id.publish_orders_edit_jobname, "操作工");
        type(publish, R.id.publish_orders_edit_qiye, "苏州精工电子");
        type(publish, R.id.publish_orders_edit_firstmoney, "5000");
        type(publish, R.id.publish_orders_edit_endmoney, "7000");
        // Picking the male option enables the male age range typed next, which becomes 男18-40岁 in
        // the order.
        publish.findViewById(R.id.sex_nan_text_follow_up).performClick();
        type(publish, R.id.publish_orders_edit_nan_first, "18");
        type(publish, R.id.publish_orders_edit_nan_end, "40");
        type(publish, R.id.edit_text_beizhu, "流水线操作，两班倒");

        // The address picker is CityActivity with request code 5; the three chosen levels show
        // joined by slashes.
        pickPlace(publish, R.id.publish_orders_linear_dizhi, 5, CityActivity.class, R.id.city_lv_parent,
                "江苏省", "苏州市", "虎丘区");
        assertEquals("江苏省/苏州市/虎丘区", text(publish, R.id.publish_orders_text_dizhi));
        // The post picker is GangweiActivity with request code 6.
        pickPlace(publish, R.id.publish_orders_linear_gangwei, 6, GangweiActivity.class, R.id.gangwei_lv_parent,
                "普工", "电子厂", "操作工");
        assertEquals("普工/电子厂/操作工", text(publish, R.id.publish_orders_text_gangwei));

        publish.findViewById(R.id.publish_orders_linear_liangdian).performClick();
        Dialog lights = ShadowDialog.getLatestDialog();
        EasyPickerView groups = lights.findViewById(R.id.pickerView_publish);
        EasyPickerView names = lights.findViewById(R.id.pickerView_publish_next);
        waitFor(() -> wheelRows(groups).size() > 0);
        // The wheel offers two groups. Turning it one step selects 工作时间 and fills the second wheel
        // with that group's names.
        assertEquals(asList("福利待遇", "工作时间"), wheelRows(groups));
        turn(groups, 1);
        assertEquals(asList("双休", "日结", "长白班"), wheelRows(names));
        // One step on the second wheel picks 日结; the label joins group and name with a comma.
        turn(names, 1);
        lights.findViewById(R.id.tv_agree).performClick();
        assertEquals("工作时间,日结", text(publish, R.id.select_tags));
        // Reopened on that choice, confirming at once keeps it.
        publish.findViewById(R.id.publish_orders_linear_liangdian).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        EasyPickerView againGroups = again.findViewById(R.id.pickerView_publish);
        waitFor(() -> wheelRows(againGroups).size() > 0);
        again.findViewById(R.id.tv_agree).performClick();
        assertEquals("工作时间,日结", text(publish, R.id.select_tags));

        // The upload count is taken as a baseline, since the fixture may already hold uploads.
        int uploadsBefore = server.data.getAsJsonObject("order_uploads").size();
        pickImage(publish, 1);
        pickImage(publish, 2);
        // Uploads finish asynchronously, so the test waits until both have landed in the list.
        waitFor(() -> uploaded(publish).size() == 2);
        assertEquals(uploadsBefore + 2, server.data.getAsJsonObject("order_uploads").size());
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.recycler_image_next)).getAdapter().getItemCount());
        // Fetching the first uploaded URL with OkHttp and decoding the body checks that the server
        // kept real image bytes.
        Request first = new Request.Builder().url(uploaded(publish).get(0)).build();
        try (Response picture = new OkHttpClient().newCall(first).execute()) {
            byte[] bytes = picture.body().bytes();
            assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }

        // The new order is appended, so its index in home_orders equals the old size.
        int ordersBefore = array("home_orders").size();
        publish.findViewById(R.id.publish_orders_text_fabu).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore + 1, array("home_orders").size());
        JsonElement added = array("home_orders").get(ordersBefore);
        try {
            JsonObject order = added.getAsJsonObject();
            assertEquals("昆山电子厂急招", order.get("title").getAsString());
            // The order is checked as the server stores it: the job name under companyname, the
            // company under address, and a city made from the last two place levels.
            assertEquals("操作工", order.get("companyname").getAsString());
            assertEquals("苏州精工电子", order.get("address").getAsString());
            assertEquals("苏州市虎丘区", order.get("city").getAsString());
            assertEquals(111, order.get("jobid").getAsInt());
            // Salary and sex-age are built from the typed ranges: 5000 and 7000 give 5000-7000元/月,
            // and male with 18 and 40 gives 男18-40岁.
            assertEquals("5000-7000元/月", order.get("zhgongzi").getAsString());
            assertEquals("男18-40岁", order.get("sex_age").getAsString());
            assertEquals("[\"工作时间\",\"日结\"]", order.get("tagsformat").toString());
            JsonArray images = new JsonArray();
            uploaded(publish).forEach(images::add);
            // imgs must equal the uploaded list, element for element and in order.
            assertEquals(images, order.get("imgs"));
            assertEquals("流水线操作，两班倒", order.get("content2").getAsString());
            // The order carries mendianid 1, the store of the account logged in.
            assertEquals(1, order.get("mendianid").getAsInt());

            // The store's own orders now list it, to be edited.
            RecruitmentMineActivity mine = Robolectric.buildActivity(RecruitmentMineActivity.class).setup().get();
            RecyclerView list = mine.findViewById(R.id.rv_recruitment_mine);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            View row = row(list, "昆山电子厂急招");
            // For an order the store published, this row button reads 修改. It opens InfoActivity on
            // the edit page with the order's zhaopinid.
            assertEquals("修改", ((TextView) row.findViewById(R.id.img_recruitment_item_share)).getText().toString());
            row.findViewById(R.id.img_recruitment_item_share).performClick();
            assertEquals("/android_asset/zhaopin/modinfo.html?id=" + order.get("zhaopinid").getAsInt() + "&source=detail",
                    started(mine, InfoActivity.class).getStringExtra("url"));
        } finally {
            // Removing the added order keeps the home_orders count as it was for other tests.
            array("home_orders").remove(added);
        }
    }

    @Test
    public void aSixthImageIsNeitherShownNorUploaded() throws InterruptedException {
        login("store02");
        PublishOrdersActivity publish = publishScreen();
        int uploadsBefore = server.data.getAsJsonObject("order_uploads").size();
        // Five pictures are the limit; the add button is still visible after the fifth.
        for (int i = 1; i <= 5; i++) {
            pickImage(publish, i);
        }
        waitFor(() -> uploaded(publish).size() == 5);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.image_select_next).getVisibility());
        pickImage(publish, 6);
        // The sixth pick is refused with a toast, and the add button is hidden.
        assertEquals("只能上传五张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, publish.findViewById(R.id.image_select_next).getVisibility());
        assertEquals(5, ((RecyclerView) publish.findViewById(R.id.recycler_image_next)).getAdapter().getItemCount());
        // A fixed wait gives a wrongly started sixth upload time to arrive before checking that
        // there are still five.
        Thread.sleep(500);
        assertEquals(5, uploaded(publish).size());
        assertEquals(uploadsBefore + 5, server.data.getAsJsonObject("order_uploads").size());
    }

    @Test
    public void aRefusedUploadTakesItsPictureAway() {
        String token = login("store02");
        PublishOrdersActivity publish = publishScreen();
        // Removing the token makes the first upload be refused; the account is kept so it can be
        // put back.
        JsonObject account = server.tokens.remove(token);
        pickImage(publish, 1);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        server.tokens.put(token, account);
        pickImage(publish, 2);
        // The refused picture is dropped, so after the second pick there is one upload and one
        // row.
        waitFor(() -> uploaded(publish).size() == 1);
        RecyclerView images = publish.findViewById(R.id.recycler_image_next);
        assertEquals(1, images.getAdapter().getItemCount());
        // Deleting the picture shown drops its upload from the order too.
        HomeTest.row(images, 0).performClick();
        assertEquals(0, images.getAdapter().getItemCount());
        assertEquals(0, uploaded(publish).size());
    }

    @Test
    public void publishingWithoutATitleShowsTheServersAnswer() {
        login("store02");
        PublishOrdersActivity publish = publishScreen();
        int ordersBefore = array("home_orders").size();
        publish.findViewById(R.id.publish_orders_text_fabu).performClick();
        // With no title the request still goes to the server. Its message appears as a toast, and
        // the screen stays open without adding an order or starting anything.
        waitFor(() -> "请输入订单标题".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!publish.isFinishing());
        assertEquals(ordersBefore, array("home_orders").size());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }
}
