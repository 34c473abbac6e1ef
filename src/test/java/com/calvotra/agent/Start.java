/*
 * Drives the app in a fixed order: the welcome screen and its consent dialog, then the agree and
 * next clicks, then MainActivity built from the welcome screen's started intent, then each bottom
 * tab. shot renders each view off-screen at a fixed 720x1280 into a PNG.
 */
package com.calvotra.agent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvotra.agent.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start in its host (not one of the tests): `mvn test -Dtest=Start` launches the
 * manifest's launcher through the Application class against the server stand-in, goes on through
 * the consent to the main screen and its tabs, and writes a screenshot of each screen it reaches
 * under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The consent dialog appears only some time after setup, so the screenshots and the agree
        // click wait for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shot(welcome.getWindow().getDecorView(), "welcome");
        shot(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "welcome-consent");
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_agree).performClick();
        welcome.findViewById(R.id.bt_next).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // tabs and names are read by the same index, so both arrays must keep the same length and
        // order.
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_pond, R.id.rb_main_worker, R.id.rb_main_wallet, R.id.rb_main_mine};
        String[] names = {"main-home", "main-pond", "main-worker", "main-wallet", "main-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleFor(1500);
            shot(main.getWindow().getDecorView(), names[i]);
        }
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The pause is measured in wall-clock milliseconds, not in the looper's clock.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void shot(View view, String name) throws IOException {
        // Exact measure specs and an explicit layout give the view a 720x1280 size even if it was
        // never laid out, so draw has an area to paint.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + name + ".png");
    }
}
