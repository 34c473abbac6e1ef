/*
 * Exercises the store's own order list screen: its status, source and rebate-form filters,
 * featuring an order, cancelling it, a failing load-more, and an unknown token. The tests log in
 * and run against the shared server fixture's JSON data. They change its featured and taken
 * arrays, so the first test puts the taken array back in finally. Each helper opens a filter popup
 * and takes a change watcher with changed before the click that triggers a reload. It then waits
 * on that watcher, so every assertion reads a settled list.
 */
package com.calvotra.agent;

import static com.calvotra.agent.OrderViews.changed;
import static com.calvotra.agent.OrderViews.popup;
import static com.calvotra.agent.OrderViews.pullToRefresh;
import static com.calvotra.agent.OrderViews.row;
import static com.calvotra.agent.OrderViews.started;
import static com.calvotra.agent.OrderViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.RecruitmentMineActivity;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class OrderMineTest extends AppTest {

    /**
     * The id the server data uses for the 食品厂普工 order in its featured and taken arrays.
     * JsonArray.contains compares elements with equals, so this separate primitive matches an
     * equal number in the data.
     */
    private static final JsonPrimitive FOOD_FACTORY = new JsonPrimitive(302);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the drop-down under this button and waits for the list's answer. */
    private static void choose(RecruitmentMineActivity mine, int button, String entry, RecyclerView list) {
        mine.findViewById(button).performClick();
        // The watcher is taken before the tap, so a reload that finishes during the tap is still
        // noticed.
        BooleanSupplier done = changed(list.getAdapter());
        tap(popup().findViewById(R.id.rv_filter), entry);
        waitFor(done);
    }

    /** Picks a rebate form in the more-filters panel, confirms it and waits for the list's answer. */
    private static void chooseRebateForm(RecruitmentMineActivity mine, String form, RecyclerView list) {
        mine.findViewById(R.id.tv_recruitment_mine_more).performClick();
        View more = popup();
        tap(more.findViewById(R.id.rv_filter_model), form);
        // Tapping a form only checks it; the reload starts on the confirm click, so the watcher
        // goes between the tap and the confirm.
        BooleanSupplier done = changed(list.getAdapter());
        more.findViewById(R.id.tv_filter_into).performClick();
        waitFor(done);
    }

    @Test
    public void myOrdersFilterFeatureAndCancel() {
        login("store01");
        JsonArray taken = server.data.getAsJsonObject("home_stores").getAsJsonObject("1").getAsJsonArray("taken");
        JsonArray featured = server.data.getAsJsonObject("order_featured").getAsJsonArray("1");
        // A deep copy, because cancelling the order removes it from the live taken array that the
        // finally block replaces.
        JsonArray takenBefore = taken.deepCopy();
        try {
            ActivityController<RecruitmentMineActivity> screen = Robolectric.buildActivity(RecruitmentMineActivity.class).setup();
            RecruitmentMineActivity mine = screen.get();
            RecyclerView list = mine.findViewById(R.id.rv_recruitment_mine);
            View empty = mine.findViewById(R.id.img_recruitment_mine_empty);
            // Opening and closing the more panel once creates its form list, so the first wait
            // below can cover both the orders and the form options.
            RecyclerView forms = ((View) popupOf(mine, R.id.tv_recruitment_mine_more)).findViewById(R.id.rv_filter_model);
            // store01's first page holds exactly one order, the 食品厂普工 one.
            waitFor(() -> list.getAdapter().getItemCount() == 1 && forms.getAdapter().getItemCount() > 0);
            View row = row(list, "食品厂普工");
            assertEquals("设置主推", text(row, R.id.tv_recruitment_item_apply));
            assertEquals("取消接单", text(row, R.id.img_recruitment_item_share));
            assertEquals("在招", text(row, R.id.tv_recruitment_item_status));

            choose(mine, R.id.tv_recruitment_mine_sex, "停招", list);
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, empty.getVisibility());
            // Coming back from another screen reloads with the status still chosen.
            BooleanSupplier reloaded = changed(list.getAdapter());
            // A full pause, stop, restart cycle triggers the reload; the chosen 停招 status must
            // survive it, so the list stays empty.
            screen.pause().stop().restart().start().resume();
            waitFor(reloaded);
            assertEquals(0, list.getAdapter().getItemCount());
            choose(mine, R.id.tv_recruitment_mine_sex, "在招", list);
            assertEquals(1, list.getAdapter().getItemCount());
            choose(mine, R.id.tv_recruitment_mine_model, "我发布的", list);
            assertEquals(0, list.getAdapter().getItemCount());
            choose(mine, R.id.tv_recruitment_mine_model, "全部订单", list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, empty.getVisibility());

            // The order pays by the hour: another rebate form leaves nothing, on refresh too.
            chooseRebateForm(mine, "小时工-同工同酬", list);
            assertEquals(0, list.getAdapter().getItemCount());
            pullToRefresh(mine.findViewById(R.id.srl_recruitment_mine), list);
            assertEquals(0, list.getAdapter().getItemCount());
            chooseRebateForm(mine, "小时工", list);
            assertEquals(1, list.getAdapter().getItemCount());

            // The row is looked up by title on every check rather than reusing the earlier view.
            // This way each check reads whichever view holds that order after the list updates.
            row(list, "食品厂普工").findViewById(R.id.tv_recruitment_item_apply).performClick();
            waitFor(() -> "取消主推".equals(text(row(list, "食品厂普工"), R.id.tv_recruitment_item_apply)));
            assertTrue(featured.contains(FOOD_FACTORY));
            row(list, "食品厂普工").findViewById(R.id.tv_recruitment_item_apply).performClick();
            waitFor(() -> "设置主推".equals(text(row(list, "食品厂普工"), R.id.tv_recruitment_item_apply)));
            assertFalse(featured.contains(FOOD_FACTORY));

            // In this row the share-id view is the cancel button (its text was 取消接单). Cancelling
            // must empty the list and drop the id from the server's taken array.
            row(list, "食品厂普工").findViewById(R.id.img_recruitment_item_share).performClick();
            waitFor(() -> list.getAdapter().getItemCount() == 0);
            assertFalse(taken.contains(FOOD_FACTORY));
            assertEquals(View.VISIBLE, empty.getVisibility());
        } finally {
            // Puts the original taken array back even when an assertion fails, so the store's
            // orders are unchanged for other tests.
            server.data.getAsJsonObject("home_stores").getAsJsonObject("1").add("taken", takenBefore);
        }
    }

    /** The more-filters panel, opened and closed again so its options can be waited for. */
    private static View popupOf(RecruitmentMineActivity mine, int button) {
        mine.findViewById(button).performClick();
        View more = popup();
        more.findViewById(R.id.cancel_recruitment_filter).performClick();
        return more;
    }

    @Test
    public void aFailedLoadMoreClosesTheFooter() {
        String token = login("store01");
        RecruitmentMineActivity mine = Robolectric.buildActivity(RecruitmentMineActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_recruitment_mine);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Removing the token on the server side makes the next page request come back
        // unauthenticated.
        server.tokens.remove(token);
        SmartRefreshLayout more = mine.findViewById(R.id.srl_recruitment_mine);
        more.autoLoadMore();
        // The rejected request sends the user to another screen; waiting for that start shows the
        // answer has been handled.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        // Advancing the main looper 100 ms per poll lets the footer finish closing until the
        // layout reports no refresh state.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return more.getState() == RefreshState.None;
        });
    }

    @Test
    public void myOrdersWithATokenTheServerDoesNotKnowAskToLogIn() {
        // The token is one the server never issued. The screen must open login and clear the
        // stored token to an empty string.
        Util.saveToken(RuntimeEnvironment.getApplication(), "no-such-token");
        RecruitmentMineActivity mine = Robolectric.buildActivity(RecruitmentMineActivity.class).setup().get();
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        started(mine, LoginActivity.class);
        assertEquals("", Util.getToken(mine));
    }
}
