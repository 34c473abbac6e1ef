/*
 * Tests taking and dropping recruitment orders from two screens, the search results and the order
 * hall, and checks both the row's button label and the fake server's record of taken orders. The
 * flip helper reads the server's state before tapping, so it works from either state. Two flips in
 * a row therefore leave the order as it began. Opening screens, finding drawn rows and checking
 * started activities all come from helpers imported from HomeSearchTest and HomeTest.
 */
package com.calvotra.agent;

import static com.calvotra.agent.HomeSearchTest.list;
import static com.calvotra.agent.HomeSearchTest.openSearch;
import static com.calvotra.agent.HomeSearchTest.search;
import static com.calvotra.agent.HomeSearchTest.titles;
import static com.calvotra.agent.HomeTest.row;
import static com.calvotra.agent.HomeTest.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.SearchActivity;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class HomeOrdersTest extends AppTest {

    /**
     * Looks for the order id in the "taken" array of the store entry under "home_stores" in the
     * server data, so that store and its array must already exist there.
     */
    private static boolean taken(String mendianid, int zhaopinid) {
        return server.data.getAsJsonObject("home_stores").getAsJsonObject(mendianid)
                .getAsJsonArray("taken").contains(new JsonPrimitive(zhaopinid));
    }

    /**
     * The button text expected for each state: the cancel label while the order is taken, the take
     * label otherwise.
     */
    private static String label(boolean taken) {
        return taken ? "取消接单" : "接单";
    }

    /** Taps the row's take/drop button and waits for the button to flip with the server's answer. */
    private static void flip(RecyclerView list, int position, String mendianid, int zhaopinid) {
        // The label is checked against the server's state before the tap, so a row drawn from
        // stale data fails here rather than later.
        boolean before = taken(mendianid, zhaopinid);
        TextView button = row(list, position).findViewById(R.id.tv_home_item_apply);
        assertEquals(label(before), button.getText().toString());
        button.performClick();
        // The row is looked up again on every check instead of reusing button, so the wait follows
        // whichever view holds the position after the list redraws.
        waitFor(() -> label(!before).contentEquals(
                ((TextView) row(list, position).findViewById(R.id.tv_home_item_apply)).getText()));
        // Once the label has flipped, the server's taken list must have flipped the same way.
        assertEquals(!before, taken(mendianid, zhaopinid));
    }

    @Test
    public void takingAndDroppingFromSearchResultsAndSharing() {
        login("store01");
        SearchActivity activity = openSearch();
        search(activity, "电子厂");
        assertEquals(Arrays.asList("电子厂普工"), titles(activity));
        // Order 301 of store "1" is flipped twice, ending in the state it started in.
        flip(list(activity), 0, "1", 301);
        flip(list(activity), 0, "1", 301);

        // Sharing in the test environment only answers with the toast asking to install the app
        // first.
        row(list(activity), 0).findViewById(R.id.img_home_item_share).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takingAndDroppingFromTheOrderHall() {
        login("store02");
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        RecyclerView hall = task.findViewById(R.id.rv_Newmine);
        // The hall fills only after its request answers, so the row lookups wait for a non-empty
        // adapter; row 1 here is order 302 of store "2".
        waitFor(() -> hall.getAdapter() != null && hall.getAdapter().getItemCount() > 0);
        flip(hall, 1, "2", 302);
        flip(hall, 1, "2", 302);
    }

    @Test
    public void takingAnOrderWithATokenTheServerDoesNotKnowAsksToLogIn() {
        // With a token the server rejects, the hall still lists orders, but the share icon is gone
        // and tapping take shows the log-in toast and opens LoginActivity.
        Util.saveToken(RuntimeEnvironment.getApplication(), "no-such-token");
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        RecyclerView hall = task.findViewById(R.id.rv_Newmine);
        waitFor(() -> hall.getAdapter() != null && hall.getAdapter().getItemCount() > 0);
        View row = row(hall, 0);
        assertEquals(View.GONE, row.findViewById(R.id.img_home_item_share).getVisibility());
        row.findViewById(R.id.tv_home_item_apply).performClick();
        assertEquals("请先进行登录", ShadowToast.getTextOfLatestToast());
        started(task, LoginActivity.class);
    }
}
