/*
 * Checks that the native pickers a web page opens through InfoActivity's script interface answer
 * the page by loading a javascript: URL that calls the function the page named. Each test opens a
 * local asset page with `WebTest.open` and calls the page object's methods as the script would. It
 * then works the dialog, picker activity or chooser that results and reads the answer back with
 * `lastUrl`. Picker activities go through `picker` and `answer`, which share the static `pickers`
 * stack. Pictures are served through the shadow content resolver by `serve`, `png` and
 * `takePhoto`, and `assertPicture` decodes them back from the answer's Base64.
 */
package com.calvotra.agent;

import static com.calvotra.agent.WebTest.lastUrl;
import static com.calvotra.agent.WebTest.open;
import static com.calvotra.agent.WebTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calvotra.agent.activity.City2Activity;
import com.calvotra.agent.activity.CityActivity;
import com.calvotra.agent.activity.GangweiActivity;
import com.calvotra.agent.activity.H5Activity;
import com.calvotra.agent.activity.SarlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class WebPickerTest extends AppTest {

    @Test
    public void datePickersAnswerThePage() {
        InfoActivity info = open(InfoActivity.class, "/android_asset/zhaopin/modinfo.html");
        // DatePicker months count from 0, so asking for month 6 opens the dialog at index 5.
        // Choosing index 6 answers `onArrival` with month 7, without zero padding.
        page(info).setdate(2024, 6, 20, "2024-01-01", "2024-12-31", "onArrival");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(20, date.getDatePicker().getDayOfMonth());
        assertEquals(5, date.getDatePicker().getMonth());
        date.updateDate(2024, 6, 3);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("javascript:onArrival('2024-7-3')", lastUrl(info));

        page(info).setdatetime("onMeet", "2024-01-01 08:00", "2024-12-31 18:00");
        // The date-time dialog appears only after the main looper runs, so the looper is idled
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog time = ShadowDialog.getLatestDialog();
        // The dialog holds one DatePicker and one TimePicker, found by walking its views.
        DatePicker day = find(time.getWindow().getDecorView(), DatePicker.class).get(0);
        TimePicker hour = find(time.getWindow().getDecorView(), TimePicker.class).get(0);
        // Month index 8 comes back as 09. This answer is zero-padded, with a space between the
        // date and the time.
        day.updateDate(2024, 8, 9);
        hour.setHour(9);
        hour.setMinute(30);
        // Every button labelled 确定 is clicked, so the answer does not depend on button order.
        for (Button button : find(time.getWindow().getDecorView(), Button.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        assertEquals("javascript:onMeet('2024-09-09 09:30')", lastUrl(info));
    }

    @Test
    public void listPickersAnswerThePage() {
        login("store01");
        InfoActivity info = open(InfoActivity.class, "/android_asset/zhaopin/modinfo.html");

        page(info).setsalary("onSalary");
        // The salary picker is started with request code 7; tapping a row finishes it with that
        // row's text.
        Activity salary = picker(info, SarlayActivity.class, 7);
        String pay = tap(salary, R.id.city_lv_parent, 1);
        answer(info, salary);
        assertEquals("javascript:onSalary('" + pay + "')", lastUrl(info));
        // Backing out of a second salary picker calls nothing on the page, so the last URL is
        // still the first onSalary answer.
        page(info).setsalary("onSalaryAgain");
        Activity cancelled = picker(info, SarlayActivity.class, 7);
        cancelled.onBackPressed();
        answer(info, cancelled);
        assertEquals("javascript:onSalary('" + pay + "')", lastUrl(info));

        page(info).setcity("onCity");
        // The city picker uses request code 5 and takes three taps: province, city and area. The
        // answer is checked only by its start, since a further argument follows.
        Activity city = picker(info, CityActivity.class, 5);
        String province = tap(city, R.id.city_lv_parent, 0);
        String town = tap(city, R.id.city_lv_son, 0);
        String area = tap(city, R.id.city_lv_area, 0);
        answer(info, city);
        assertTrue(lastUrl(info), lastUrl(info).startsWith(
                "javascript:onCity('" + province + "','" + town + "','" + area + "','"));

        page(info).setcity2("onCity2");
        // The second city picker uses request code 8 and a different id for its area list.
        Activity city2 = picker(info, City2Activity.class, 8);
        province = tap(city2, R.id.city_lv_parent, 0);
        town = tap(city2, R.id.city_lv_son, 0);
        area = tap(city2, R.id.lv_area, 0);
        answer(info, city2);
        assertTrue(lastUrl(info), lastUrl(info).startsWith(
                "javascript:onCity2('" + province + "','" + town + "','" + area + "','"));

        page(info).setgangwei("onPost");
        // The post picker uses request code 6 and may finish before all three levels are tapped. A
        // level it skips is expected as an empty string.
        Activity post = picker(info, GangweiActivity.class, 6);
        String kind = tap(post, R.id.gangwei_lv_parent, 0);
        String group = post.isFinishing() ? "" : tap(post, R.id.gangwei_lv_son, 0);
        String job = post.isFinishing() ? "" : tap(post, R.id.gangwei_lv_area, 0);
        answer(info, post);
        assertTrue(lastUrl(info), lastUrl(info).startsWith(
                "javascript:onPost('" + kind + "','" + group + "','" + job + "','"));
    }

    @Test
    public void pictureChoosersHandThePictureToThePage() throws Exception {
        WebTest.freshFileProvider();
        // Granting these permissions up front lets the chooser start the gallery or camera without
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_APN_SETTINGS);
        InfoActivity info = open(InfoActivity.class, "/android_asset/main/storeModify.html");
        Uri photo = Uri.parse("content://media/external/images/media/41");
        // The gallery uri serves a 64 by 48 PNG.
        serve(info, photo, png(new File(info.getCacheDir(), "gallery.png")));

        // Item 0 of the chooser picks from the gallery, with request code 0. The picture sent back
        // is scaled to the asked 300 by 200.
        page(info).showChoosePic(300, 200, "logo");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(0, gallery.requestCode);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertPicture(lastUrl(info), "choosePic('logo',", 300, 200);

        // Item 1 opens the camera, with request code 10. The photo is written before the result
        // arrives, and the result carries no data intent.
        page(info).showChoosePicUpload(100, 100, "license");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(10, camera.requestCode);
        takePhoto(info, camera.intent);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertPicture(lastUrl(info), "choosePicUpload('license',", 100, 100);

        // The ID-card chooser's camera uses request code 4. No size is asked, so the picture keeps
        // the photo's 64 by 48.
        page(info).showChooseIdcard();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(4, camera.requestCode);
        takePhoto(info, camera.intent);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertPicture(lastUrl(info), "chooseIdcard(", 64, 48);
    }

    @Test
    public void theUploadChooserWithoutTheCameraOffersOnlyTheAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        InfoActivity info = open(InfoActivity.class, "/android_asset/main/storeModify.html");
        page(info).showChoosePicUpload(100, 100, "license");
        // Permissions are denied only now, after the chooser is showing, so choosing the camera
        // shows a toast and starts nothing.
        OrderViews.denyPermissions(info);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请同意使用相机功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivityForResult());
    }

    @Test
    public void fileInputsGetTheChosenFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InfoActivity info = open(InfoActivity.class, "/android_asset/main/storeModify.html");
        // The WebView's chrome client is H5Activity's own subclass, so its chooser methods can be
        // called directly.
        H5Activity.H5FaceWebChromeClient chrome = (H5Activity.H5FaceWebChromeClient)
                shadowOf(WebTest.webView(info)).getWebChromeClient();
        Uri video = Uri.parse("content://media/external/video/media/8");

        List<Uri[]> chosen = new ArrayList<>();
        // Given no chooser params, it starts a video capture, and the result's data uri reaches
        // the callback as a one-element array.
        chrome.onShowFileChooser(WebTest.webView(info), chosen::add, null);
        ShadowActivity.IntentForResult capture = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        shadowOf(info).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, chosen.get(0)[0]);

        // Older WebViews ask through openFileChooser.
        List<Uri> old = new ArrayList<>();
        chrome.openFileChooser(old::add, "image/*", "camera");
        // The older path is answered with request code 10000, delivered straight to
        // onActivityResult.
        shadowOf(info).callOnActivityResult(10000, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(video, old.get(0));
    }

    /** The picker that the page's call started for the request code, opened from its intent. */
    private static <T extends Activity> T picker(Activity from, Class<T> screen, int requestCode) {
        // Checks the started picker's class and request code. It then builds the picker from that
        // same intent, so the page's extras reach it, and pushes the intent for `answer` to pop.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        T picker = Robolectric.buildActivity(screen, started.intent).setup().get();
        pickers.add(started.intent);
        return picker;
    }

    /**
     * Intents of pickers opened but not yet answered, newest last. The list is static, so every
     * test in the class shares it.
     */
    private static final List<Intent> pickers = new ArrayList<>();

    /** Hands the picker's result back to the page's activity, as the system does when it closes. */
    private static void answer(Activity page, Activity picker) {
        // The picker must already be finishing. Its recorded result code and intent go back to the
        // page activity under the original request intent, from which receiveResult takes the
        // request code.
        assertTrue(picker.isFinishing());
        Intent request = pickers.remove(pickers.size() - 1);
        shadowOf(page).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a row of the list once it is filled, and gives the row's text. */
    private static String tap(Activity picker, int listId, int row) {
        ListView list = picker.findViewById(listId);
        // Waits until the adapter exists and has more than `row` items, since lists fill in
        // asynchronously.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // Passing no convertView builds a fresh row view. Its first TextView in depth-first order
        // supplies the returned text before the view is clicked.
        View view = list.getAdapter().getView(row, null, list);
        String text = find(view, TextView.class).get(0).getText().toString();
        view.performClick();
        return text;
    }

    /**
     * Depth-first, with the root before its children and children in index order, so `get(0)` is
     * the first match in tree order.
     */
    private static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Writes a 64 by 48 bitmap filled with one opaque colour as PNG, creating the parent folders
     * first. Those dimensions are what `assertPicture` expects when no resize is asked.
     */
    private static File png(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera writes its photo where the capture intent asked. */
    private static void takePhoto(Activity activity, Intent capture) throws IOException {
        // The capture intent must name its output through the app's fileprovider authority. The
        // photo is stored in the external cache under the uri's last path segment and then served
        // for that uri.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.calvotra.agent.fileprovider", output.getAuthority());
        serve(activity, output, png(new File(activity.getExternalCacheDir(), output.getLastPathSegment())));
    }

    /**
     * The content resolver hands out the file's bytes for the uri (Robolectric's file descriptors
     * can't be closed on this JDK without opening java.io to it).
     */
    private static void serve(Activity activity, Uri uri, File file) {
        // Each open of the uri gets a new stream on the file. The checked IOException is rewrapped
        // because the supplier cannot throw it.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void assertPicture(String url, String call, int width, int height) {
        // For call "chooseIdcard(", the prefix is javascript:chooseIdcard(' and the answer must
        // end with '). The text in between is decoded from Base64 and then as a bitmap;
        // undecodable bytes give null, and the width check throws.
        String prefix = "javascript:" + call + "'";
        assertTrue(url, url.startsWith(prefix) && url.endsWith("')"));
        byte[] jpeg = Base64.decode(url.substring(prefix.length(), url.length() - 2), Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(width, picture.getWidth());
        assertEquals(height, picture.getHeight());
    }
}
