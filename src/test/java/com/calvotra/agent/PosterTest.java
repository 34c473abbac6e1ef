/*
 * Drives the poster library, poster detail, store poster, invitation and image viewer screens
 * under Robolectric, and checks what they show, save and toast. Most tests log in a store account
 * against the shared test server, build an activity and wait on its loading dialog or adapter.
 * They then tap views and read toasts. Paths taken from save toasts are read back with saved,
 * which checks the PNG signature and returns the file's text so the printed name can be searched.
 * Direct reads and changes of server.data here happen inside synchronized (server) blocks.
 */
package com.calvotra.agent;

import static com.calvotra.agent.CourseTest.fromHome;
import static com.calvotra.agent.CourseTest.loadMore;
import static com.calvotra.agent.CourseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvotra.agent.activity.H5Activity;
import com.calvotra.agent.activity.PhotoActivity;
import com.calvotra.agent.activity.PosterActivity;
import com.calvotra.agent.activity.PosterDetailActivity;
import com.calvotra.agent.activity.SendInviteActivity;
import com.calvotra.agent.activity.ShareDetailActivity;
import com.calvotra.agent.units.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import uk.co.senab.photoview.PhotoView;

public class PosterTest extends AppTest {

    /**
     * The public external Pictures folder. The poster detail and image viewer screens save here,
     * unlike the invitation screen, which PosterSaveTest expects to use the app's own folder.
     */
    static String pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    }

    /** Lays the whole screen out, as a frame would. */
    static void layout(Activity activity) {
        // Measures the decor view at exactly 1080 by 1920, so the pager and the fragment views
        // inside it have a size before tests read pages or images.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static RecyclerView grid(Fragment page) {
        // Lays the grid out 5000 pixels tall so that every row the adapter holds is bound as a
        // child. It is called again inside waits so that each call lays out the newest data.
        RecyclerView grid = page.getView().findViewById(R.id.rv_poster);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        return grid;
    }

    static void grantStorage() {
        // Grants storage write permission on the shadow application, so a save does not stop at a
        // permission request. posterSaveWithoutPermission leaves this out to test that path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The saved file's text, which carries the name printed on the image. */
    static String saved(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // In a PNG file's signature, bytes 1 to 3 spell PNG, so this checks the format before the
        // whole file is read as UTF-8 text.
        assertEquals("PNG", new String(bytes, 1, 3, StandardCharsets.US_ASCII));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static String nickname(String mendianid) {
        synchronized (server) {
            // Reads the nickname the server stored for this store id after a rename, holding the
            // server's lock as the other direct uses of server.data here do.
            return server.data.getAsJsonObject("course_nicknames").get(mendianid).getAsString();
        }
    }

    static String savedPath(String toast) {
        // The toast itself is passed as the assertion message, so a failure shows what was
        // actually toasted.
        assertTrue(toast, toast.startsWith("已保存至："));
        return toast.substring("已保存至：".length());
    }

    /** Renames the poster; a save after it gives the picture with the new name. */
    static void renameAndSave(Activity activity, String name) throws Exception {
        // Opens the rename popup from the change button, then fills in the new name and taps save.
        activity.findViewById(R.id.tv_poster_detail_change).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_popup_poster_name)).setText(name);
        popup.getContentView().findViewById(R.id.tv_popup_poster_save).performClick();
        // The name on screen changes only once the rename has gone through, so it is waited for
        // before saving.
        waitFor(() -> name.equals(text(activity, R.id.tv_ambassador_detail_name)));
        // The first saves after it name no file while its picture is on its way.
        waitFor(() -> {
            // Save is tapped again on every pass of the wait, so the loop ends on the first save
            // whose toasted path is an existing file.
            activity.findViewById(R.id.tv_poster_detail_save).performClick();
            return new File(savedPath(latestToast())).isFile();
        });
        assertTrue(saved(savedPath(latestToast())).contains(name));
    }

    @Test
    public void posterLibraryByCategory() {
        login("store01");
        // fromHome returns the intent started from the home entry. It is checked to target
        // PosterActivity before the screen is built from it.
        Intent intent = fromHome(R.id.promotion_poster_home_title);
        assertEquals(PosterActivity.class.getName(), intent.getComponent().getClassName());
        PosterActivity activity = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_poster);
        // The categories come from the server, so the tab count is waited for rather than read at
        // once.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("招聘海报", tabs.getTabAt(0).getText().toString());
        assertEquals("节日海报", tabs.getTabAt(1).getText().toString());

        ViewPager pager = activity.findViewById(R.id.vp_poster);
        layout(activity);
        // instantiateItem gives the pager's fragment for page 0. Its view may still be null, which
        // the wait below checks first.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The first category starts with 6 posters. Loading more adds one, for 7.
        waitFor(() -> first.getView() != null && grid(first).getAdapter().getItemCount() == 6);
        RecyclerView grid = grid(first);
        waitFor(() -> ((ImageView) grid(first).getChildAt(0).findViewById(R.id.img_poster)).getDrawable() != null);
        loadMore(first.getView().findViewById(R.id.srl_poster));
        waitFor(() -> grid.getAdapter().getItemCount() == 7);

        tabs.getTabAt(1).select();
        // Selecting the second tab must move the pager to index 1. Layout is then redone so that
        // page's fragment gets a size.
        assertEquals(1, pager.getCurrentItem());
        layout(activity);
        Fragment second = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        waitFor(() -> second.getView() != null && grid(second).getAdapter().getItemCount() == 1);
        grid(second).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The single poster in the second category has id 8, which the detail screen receives as
        // the id extra.
        assertEquals(8, detail.getIntExtra("id", 0));
    }

    @Test
    public void posterRenameSaveAndShare() throws Exception {
        login("store01");
        grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailActivity.class).putExtra("id", 1);
        PosterDetailActivity activity = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        // Right after setup, the latest dialog is the loading dialog. It is kept to check that a
        // rename shows it again.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        String name = text(activity, R.id.tv_ambassador_detail_name);
        assertEquals(server.find("accounts", "username", "store01").get("mendianname").getAsString(), name);
        assertNotNull(((ImageView) activity.findViewById(R.id.img_poster_detail_content)).getDrawable());

        activity.findViewById(R.id.tv_poster_detail_change).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText field = popup.getContentView().findViewById(R.id.et_popup_poster_name);
        assertEquals(name, field.getText().toString());
        // Three saves check the popup's rules in order: a blank name, a name equal to the current
        // one, and then a new name. The new name closes the popup and shows the loading dialog
        // while the server is called.
        field.setText("  ");
        popup.getContentView().findViewById(R.id.tv_popup_poster_save).performClick();
        assertEquals("修改的经营昵称不能是空", ShadowToast.getTextOfLatestToast());
        field.setText(name);
        popup.getContentView().findViewById(R.id.tv_popup_poster_save).performClick();
        assertEquals("不能与原名称相同", ShadowToast.getTextOfLatestToast());
        field.setText("东门人力");
        popup.getContentView().findViewById(R.id.tv_popup_poster_save).performClick();
        assertTrue(!popup.isShowing() && loading.isShowing());
        waitFor(() -> "东门人力".equals(text(activity, R.id.tv_ambassador_detail_name)));
        // The server now holds the new name under store id 1.
        assertEquals("东门人力", nickname("1"));
        waitFor(() -> !loading.isShowing());

        activity.findViewById(R.id.tv_poster_detail_save).performClick();
        // Right after a rename, the first save toasts only the Pictures folder, with no file name.
        // This is the same state that renameAndSave waits through.
        assertEquals("已保存至：/storage/emulated/0/Pictures", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_poster_detail_share).performClick();
        ShadowAlertDialog menu = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("QQ分享", menu.getItems()[0].toString());
        menu.clickOnItem(0);
        waitFor(() -> "请先安装QQ".equals(ShadowToast.getTextOfLatestToast()));
        // A later save names a file under Pictures, and that file's text carries the new name.
        activity.findViewById(R.id.tv_poster_detail_save).performClick();
        String path = savedPath(ShadowToast.getTextOfLatestToast());
        assertTrue(path.startsWith(pictures()));
        assertTrue(saved(path).contains("东门人力"));

        activity.findViewById(R.id.tv_poster_detail_share).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // With this package installed in the shadow package manager, the share chosen through item
        // 1 reports success instead of asking for an install.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        activity.findViewById(R.id.tv_poster_detail_share).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        renameAndSave(activity, "东门招聘");
    }

    /** Without storage permission, saving asks for it; a second refusal says to turn it on by hand. */
    @Test
    public void posterSaveWithoutPermission() {
        login("store01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailActivity.class).putExtra("id", 2);
        PosterDetailActivity activity = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        activity.findViewById(R.id.tv_poster_detail_save).performClick();
        // The save asks the activity for storage write permission, which the shadow records.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The first refusal leaves the toast unchanged. Only the second refusal toasts that the
        // permission must be turned on by hand.
        String toast = ShadowToast.getTextOfLatestToast();
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被多次拒绝，请手动开启相关权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storePosterShareSaveAndRename() throws Exception {
        login("store02");
        grantStorage();
        ShareDetailActivity activity = Robolectric.buildActivity(ShareDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareDetailActivity.class)).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        activity.findViewById(R.id.tv_poster_detail_share).performClick();
        // Item 2 of this screen's share menu also toasts that WeChat is missing.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tv_poster_detail_save).performClick();
        String path = savedPath(ShadowToast.getTextOfLatestToast());
        assertTrue(path.startsWith(pictures()));
        // Before any rename, store02's saved picture carries its store name.
        assertTrue(saved(path).contains("城西门店"));

        renameAndSave(activity, "西门招聘");
        // The rename is stored under store id 2.
        assertEquals("西门招聘", nickname("2"));
        waitFor(() -> !loading.isShowing());
    }

    /** A load that fails closes the loading dialog, and nothing then waits on the missing data. */
    @Test
    public void failedLoadsCloseTheLoadingDialog() {
        // An expired token makes this screen's requests fail, and its loading dialog must still
        // close.
        Util.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        Robolectric.buildActivity(PosterActivity.class).setup();
        Dialog categories = ShadowDialog.getLatestDialog();
        waitFor(() -> !categories.isShowing());

        Util.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        SendInviteActivity invite = Robolectric.buildActivity(SendInviteActivity.class).setup().get();
        Dialog images = ShadowDialog.getLatestDialog();
        waitFor(() -> !images.isShowing());
        // Save and share are tapped with no images loaded. These taps must not throw.
        invite.findViewById(R.id.tv_send_save).performClick();
        invite.findViewById(R.id.tv_send_share).performClick();

        // A poster whose picture the server can't give.
        login("store01");
        synchronized (server) {
            // Adds poster 99 with a category but no picture field. Its detail load cannot get a
            // picture, and the loading dialog must still close.
            server.data.getAsJsonArray("course_posters").add(JsonParser.parseString("{\"id\": 99, \"cateid\": 1}"));
        }
        Robolectric.buildActivity(PosterDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosterDetailActivity.class).putExtra("id", 99)).setup();
        Dialog picture = ShadowDialog.getLatestDialog();
        waitFor(() -> !picture.isShowing());
    }

    static String latestToast() {
        String toast = ShadowToast.getTextOfLatestToast();
        // Returns an empty string when no toast has been shown, so startsWith checks inside waits
        // return false instead of throwing on null.
        return toast == null ? "" : toast;
    }

    @Test
    public void inviteImagesPaged() {
        login("store01");
        SendInviteActivity activity = Robolectric.buildActivity(SendInviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendInviteActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.banner_send);
        waitFor(() -> pager.getAdapter() != null);
        // store01 has three invitation images. The left arrow on the first page and the right
        // arrow on the last page only toast and leave the page where it is.
        assertEquals(3, pager.getAdapter().getCount());
        layout(activity);
        ImageView first = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.img_img);
        // The first page's image is awaited before the arrows are used.
        waitFor(() -> first.getDrawable() != null);

        activity.findViewById(R.id.img_send_left).performClick();
        assertEquals("已是第一页", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_send_right).performClick();
        activity.findViewById(R.id.img_send_right).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.img_send_right).performClick();
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pager.getCurrentItem());
    }

    /** isRecommend takes the company's invitation images instead of the ambassador's. */
    @Test
    public void recommendInviteImages() {
        login("store02");
        SendInviteActivity activity = Robolectric.buildActivity(SendInviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendInviteActivity.class).putExtra("isRecommend", true)).setup().get();
        ViewPager pager = activity.findViewById(R.id.banner_send);
        waitFor(() -> pager.getAdapter() != null);
        // With isRecommend set, store02 gets two images, so the first right tap reaches the last
        // page and the second only toasts.
        assertEquals(2, pager.getAdapter().getCount());
        activity.findViewById(R.id.img_send_right).performClick();
        activity.findViewById(R.id.img_send_right).performClick();
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
    }

    /** The page's viewbig opens the viewer at the image tapped. */
    static PhotoActivity viewBig(String imgs, String now) {
        // Opens a bundled HTML page in H5Activity and calls its android JavaScript interface
        // directly. imgs is a comma-separated list of URLs, and now is the index to open on.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "/android_asset/zhaopin/detail.html")).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ((H5Activity.JavaScriptinterface) shadowOf(web).getJavascriptInterface("android")).viewbig(imgs, now);
        // viewbig must start PhotoActivity. Its intent is then built into the viewer that is
        // returned.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
    }

    /** Presses the shown image long, as a finger held on it. */
    static void longPress(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.bvp_photo);
        layout(activity);
        PhotoView image = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView().findViewById(R.id.img_photo);
        waitFor(() -> image.getDrawable() != null);
        // A down event with no up, followed by a second of idle main-looper time, is held long
        // enough for the long-press menu to show.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Item 1 of the menu must be the save item, which is then tapped.
        assertEquals("保存图片", shadowOf(menu).getItems()[1].toString());
        shadowOf(menu).clickOnItem(1);
    }

    @Test
    public void imageViewerSavesOnLongPress() throws Exception {
        login("store01");
        grantStorage();
        // now is "1", so the viewer opens on the second URL, matching the current item 1 asserted
        // below.
        PhotoActivity viewer = viewBig("https://api.example/course/poster/1.png,https://api.example/course/poster/2.png", "1");
        ViewPager pager = viewer.findViewById(R.id.bvp_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        longPress(viewer, 1);
        // This viewer's toast prefix ends in an ASCII colon, unlike the full-width colon in the
        // detail screen's toast.
        waitFor(() -> latestToast().startsWith("图片已保存至:"));
        String path = latestToast().substring("图片已保存至:".length());
        // The file is named after the URL's last part, 2.png, and lands in the public Pictures
        // folder.
        assertEquals(pictures() + "/2.png", path);
        assertTrue(saved(path).contains("poster 2"));
    }

    /** Where the picture can't be written (a folder in Pictures has its name), saving says it failed. */
    @Test
    public void imageViewerSaveFails() {
        grantStorage();
        // A directory named 1.png takes the file's place, so writing the picture cannot succeed
        // and the save must toast failure.
        assertTrue(new File(pictures(), "1.png").mkdirs());
        PhotoActivity viewer = viewBig("https://api.example/course/poster/1.png", "0");
        longPress(viewer, 0);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
