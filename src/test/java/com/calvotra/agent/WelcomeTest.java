package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.calvotra.agent.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WelcomeTest extends AppTest {

    @Test
    public void consentGatesTheWayIn() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        activity.findViewById(R.id.tv_wel_protocol_yonghu).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/android_asset/protocol.html", page.getStringExtra("url"));
        activity.findViewById(R.id.tv_wel_protocol).performClick();
        assertEquals("/android_asset/privacycol.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.bt_next).performClick();
        assertEquals("请同意用户协议以继续", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckApp.getApp().isUserAgree());

        dialog.getWindow().findViewById(R.id.tv_agree).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_wel)).isChecked());
        activity.findViewById(R.id.bt_next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CheckApp.getApp().isUserAgree());
        assertTrue(activity.isFinishing());
    }
}
