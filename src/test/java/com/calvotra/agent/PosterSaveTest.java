/*
 * Checks that invitation images and a web page's picture are saved as files and copied into the
 * gallery, and that sharing without QQ or WeChat installed only toasts a warning. Each test logs
 * in, opens a screen through invites or a page through WebTest.open, and taps its buttons. It then
 * waits for the toast that names the saved path and compares that path with the expected file.
 * inGallery reads the inserts recorded by the shadow content resolver, so a copy counts only if it
 * went to the external images table under the expected display name.
 */
package com.calvotra.agent;

import static com.calvotra.agent.PosterTest.grantStorage;
import static com.calvotra.agent.PosterTest.latestToast;
import static com.calvotra.agent.PosterTest.saved;
import static com.calvotra.agent.WebTest.open;
import static com.calvotra.agent.WebTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import com.calvotra.agent.activity.SendInviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Saving pictures through units.Util.downloadImg, whose copy into the gallery decodes the file:
 * that needs native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterSaveTest extends AppTest {

    /**
     * Builds the invitation screen with the given isRecommend extra. It returns only once the
     * pager has an adapter, so a later save or share tap finds a page to act on.
     */
    static SendInviteActivity invites(boolean recommend) {
        SendInviteActivity activity = Robolectric.buildActivity(SendInviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendInviteActivity.class).putExtra("isRecommend", recommend)).setup().get();
        ViewPager pager = activity.findViewById(R.id.banner_send);
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    /** Whether a picture of that name was copied into the gallery (MediaStore). */
    static boolean inGallery(String name) {
        // Both the images collection URI and the DISPLAY_NAME value must match, so an insert into
        // another table, or one under another name, does not count.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
                .anyMatch(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        && name.equals(insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
    }

    @Test
    public void inviteImageSaved() throws Exception {
        login("store01");
        SendInviteActivity activity = invites(false);
        // Moves one page right before saving, so the first save is for the pager's second item,
        // not its first.
        activity.findViewById(R.id.img_send_right).performClick();
        activity.findViewById(R.id.tv_send_save).performClick();
        // The permission explanation toast comes first. The path toast replaces it only once the
        // save has finished, hence the wait below.
        assertTrue(latestToast().startsWith("存储空间/照片权限说明"));
        waitFor(() -> latestToast().startsWith("图片已保存至："));
        String path = latestToast().substring("图片已保存至：".length());
        // The file must lie in the app's own external Pictures folder, not the public one that
        // PosterTest.pictures returns.
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures, "2_1.png").getPath(), path);
        // The saved file's text must carry the store name from the server's account record for
        // store01.
        assertTrue(saved(path).contains(server.find("accounts", "username", "store01").get("mendianname").getAsString()));
        assertTrue(inGallery("2_1.png"));

        // A swipe to the third page: saving takes the page shown.
        ((ViewPager) activity.findViewById(R.id.banner_send)).setCurrentItem(2);
        // Clearing toasts stops the wait below from passing at once on the first save's toast.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_send_save).performClick();
        waitFor(() -> latestToast().startsWith("图片已保存至："));
        assertEquals(new File(pictures, "3_1.png").getPath(), latestToast().substring("图片已保存至：".length()));
    }

    @Test
    public void inviteImageShared() throws Exception {
        login("store02");
        SendInviteActivity activity = invites(true);
        activity.findViewById(R.id.tv_send_share).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QQ分享", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        // No QQ package is installed here, so choosing QQ only toasts. Item 3 likewise toasts that
        // WeChat is missing.
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_send_share).performClick();
        // The second tap is expected to show the same dialog object again, which this wait relies
        // on.
        waitFor(menu::isShowing);
        shadowOf(menu).clickOnItem(3);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // After a share, a plain save toasts the path again.
        activity.findViewById(R.id.tv_send_save).performClick();
        waitFor(() -> latestToast().startsWith("图片已保存至："));
        assertTrue(latestToast().endsWith("4_2.png"));
    }

    @Test
    public void pageSavesPictureToGallery() throws Exception {
        // Storage is granted up front, so the page's download goes straight to saving without a
        // permission request.
        grantStorage();
        InfoActivity info = open(InfoActivity.class, "/android_asset/honour.html");
        // Calls the page's downloadImg bridge method directly, as the page's script would. The
        // test expects the file to keep the URL's last part, invite.png.
        page(info).downloadImg("https://api.example/upload/share/invite.png");
        waitFor(() -> latestToast().startsWith("已保存至："));
        File kept = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invite.png");
        // This toast's prefix is shorter than the invitation screen's, and the whole toast must
        // equal prefix plus full path.
        assertEquals("已保存至：" + kept.getPath(), latestToast());
        // The return value is not used. The call still fails the test if the file is missing or is
        // not a PNG.
        saved(kept.getPath());
        assertTrue(inGallery("invite.png"));
    }
}
