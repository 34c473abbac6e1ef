/*
 * Opens each activity the installed package declares, with an intent carrying the same url extra,
 * and collects every failure instead of stopping at the first one.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppTest {

    /** Every activity of the manifest opens: its class, layout and resources are there. */
    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.calvotra.agent", PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                        .putExtra("url", "/android_asset/index.html");
                Robolectric.buildActivity(screen, intent).setup();
            } catch (Throwable e) {
                // The entry gives the activity name and then each exception from outermost to
                // root, joined by " <- ", so a wrapped root cause still shows.
                StringBuilder chain = new StringBuilder(info.name);
                for (Throwable t = e; t != null; t = t.getCause()) {
                    chain.append(" <- ").append(t);
                }
                failed.add(chain.toString());
            }
        }
        // The message lists every recorded chain, one per line, and the test passes only when the
        // list is empty.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
