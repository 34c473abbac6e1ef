package com.calvotra.agent;

import static com.calvotra.agent.WebTest.open;
import static com.calvotra.agent.WebTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.calvotra.agent.activity.H5Activity;
import com.calvotra.agent.activity.PayResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

public class WebShareTest extends AppTest {

    private static final String PICTURE = "https://api.example/upload/share/invite.png";

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static int points(String mendianid) {
        synchronized (server) {
            return server.data.getAsJsonObject("web_sharepoints").get(mendianid).getAsInt();
        }
    }

    @Test
    public void pageSharesToWeChatAndQQ() {
        InfoActivity info = open(InfoActivity.class, "/android_asset/zhaopin/detail.html?id=7");
        H5Activity.JavaScriptinterface page = page(info);
        page.shareWeixinTextFriend("城东门店今日招聘");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        page.shareForInvite("1", "5");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        page.shareToQQ("https://api.example/zhaopin/7", "电子厂操作工", "月薪6000", PICTURE, "1");
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        ShadowToast.reset();
        page.shareWeixinTextFriend("城东门店今日招聘");
        page.shareWeixinFriend("https://api.example/zhaopin/7", "电子厂操作工", "月薪6000", "1");
        page.shareWeixinFriends("https://api.example/zhaopin/7", "电子厂操作工", "月薪6000", "1");
        page.ShareWeiChatMendian("1", "101", "7", "1", "城东门店", "电子厂操作工");
        page.shareForInvite("1", "5");
        assertEquals(0, ShadowToast.shownToastCount());

        int before = points("1");
        page.shareToQQ("https://api.example/zhaopin/7", "电子厂操作工", "月薪6000", PICTURE, "1");
        waitFor(() -> points("1") == before + 1);
        page.shareToQQZone("https://api.example/zhaopin/7", "电子厂操作工", "月薪6000", PICTURE, "1");
        waitFor(() -> points("1") == before + 2);
    }

    @Test
    public void pageSavesPicturesAndSharesThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.tencent.mobileqq");
        InfoActivity info = open(InfoActivity.class, "/android_asset/honour.html");
        page(info).saveimg(PICTURE);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "invite.png");
        assertTrue(saved.length() > 0);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QQ分享", shadowOf(share).getItems()[0]);
        shadowOf(share).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // A picture saved through downloadImg: PosterSaveTest (native graphics, for the gallery copy).
        page(info).downloadImg("https://api.example/upload/share/none.png");
        waitFor(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pagePaysWithAlipay() throws Exception {
        String order = "app_id=2021000000000001&amp;biz_content=%7B%22out_trade_no%22%3A%2207%22%7D&amp;sign=x";
        InfoActivity info = open(InfoActivity.class, "/android_asset/index.html");
        page(info).payForOrder(order);
        // Set once the pay thread has handed Alipay's answer on.
        Field answered = H5Activity.class.getDeclaredField("isPay");
        answered.setAccessible(true);
        waitFor(() -> {
            try {
                return answered.getBoolean(info);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertFalse(info.isFinishing());

        PayTask.answerNextPayWith("9000");
        InfoActivity paid = open(InfoActivity.class, "/android_asset/index.html");
        page(paid).payForOrder(order);
        waitFor(paid::isFinishing);
        assertEquals(PayResultActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
