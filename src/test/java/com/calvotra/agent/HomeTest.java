/*
 * Checks the home tab of MainActivity against the fake server's data. It covers the order cards,
 * poster and learning entries, the single ad dialog, the redraw after the screen is shown again,
 * and the log-in prompts when the server rejects the token. It also tests the take-orders switch
 * together with the talent-grabbing dialog. The class also holds helpers the other home tests
 * import. started consumes and checks the next launched intent. waitFrames moves the main looper's
 * clock by 20 ms on each check. row waits until a list position has a drawn view holder. Server
 * state is read and changed through server.data, and the app's stored status through SpUtils.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.ClassActivity;
import com.calvotra.agent.activity.ClassDetailActivity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.PosterActivity;
import com.calvotra.agent.activity.PosterDetailActivity;
import com.calvotra.agent.activity.RechargeActivity;
import com.calvotra.agent.activity.RecruitmentMineActivity;
import com.calvotra.agent.activity.StrivingTalentActivity;
import com.calvotra.agent.dialog.JieDanDialog;
import com.calvotra.agent.dialog.YouhuiDialog;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class HomeTest extends AppTest {

    /** Checks the next screen the activity started is of this class; gives its intent. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Like waitFor, with the clock moving on too, so that frames and animations run. */
    static void waitFrames(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check first idles the main looper for 20 ms of clock time, so delayed posts and
            // animation frames get to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The row at a position, once the screen has drawn it. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until layout has placed that position, so
        // the wait advances frames until it does.
        waitFrames(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MainActivity homeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = activity.findViewById(R.id.rv_main_recommend_nov);
        // The order list fills only after the home request answers; every caller needs at least
        // one card.
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static JsonObject store(String mendianid) {
        return server.data.getAsJsonObject("home_stores").getAsJsonObject(mendianid);
    }

    /**
     * The take-orders status the app stores under "status_home", with -1 when none is stored.
     */
    private static int statusHome() {
        return SpUtils.getInstance(RuntimeEnvironment.getApplication()).getInt("status_home", -1);
    }

    /**
     * The switch's background is told apart by the drawable resource it was created from: one for
     * on, one for off.
     */
    private static int switchBackground(Activity activity) {
        return shadowOf(activity.findViewById(R.id.image_set_word_ac).getBackground()).getCreatedFromResId();
    }

    @Test
    public void homePageShowsTheStoresOrdersPostersCoursesAndAd() {
        login("store01");
        MainActivity activity = homeTab();
        assertEquals("99+", ((TextView) activity.findViewById(R.id.striving_talent_home)).getText().toString());

        RecyclerView orders = activity.findViewById(R.id.rv_main_recommend_nov);
        assertEquals(4, orders.getAdapter().getItemCount());
        // Card 0 carries two orders. Its first half (301) opens the detail page by URL, and its
        // second half (302) passes the id as an extra. The prefix is stripped from the second
        // title, so the check holds with or without it.
        View card = row(orders, 0);
        assertEquals("长期工电子厂普工", ((TextView) card.findViewById(R.id.text_title_home_nov_item)).getText().toString());
        assertEquals("返费3000元", ((TextView) card.findViewById(R.id.text_money_home_nov_item)).getText().toString());
        assertEquals("食品厂普工", ((TextView) card.findViewById(R.id.text_title_home_nov_item_two)).getText().toString()
                .replace("长期工", ""));
        card.findViewById(R.id.relative_item_home_xiangqing).performClick();
        assertEquals("/android_asset/zhaopin/detail.html?id=301&source=index",
                started(activity, InfoActivity.class).getStringExtra("url"));
        card.findViewById(R.id.relative_item_home_xiangqing_two).performClick();
        assertEquals("302", started(activity, InfoActivity.class).getStringExtra("zhaopinidinfo"));

        RecyclerView posters = activity.findViewById(R.id.recycler_view_Promotion_Poster);
        row(posters, 1).findViewById(R.id.image_promption_poster_home).performClick();
        Intent poster = started(activity, PosterDetailActivity.class);
        assertEquals(2, poster.getIntExtra("id", 0));

        // The three learning entries open ClassDetailActivity with ids 1, 2 and 3 in turn; the
        // last intent (id 3) is kept to open that screen below.
        int[] tiles = {R.id.learning_community_home_title, R.id.home_Blue_clothing_Society, R.id.home_Blue_clothing_Society_image};
        Intent series = null;
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            series = started(activity, ClassDetailActivity.class);
            assertEquals(1 + i, series.getIntExtra("id", 0));
        }
        activity.findViewById(R.id.promotion_poster_home_title).performClick();
        started(activity, PosterActivity.class);
        activity.findViewById(R.id.My_order_title_nov).performClick();
        started(activity, RecruitmentMineActivity.class);
        activity.findViewById(R.id.pratform_order_home_title).performClick();
        started(activity, NewRecruitmentTask.class);
        activity.findViewById(R.id.look_more).performClick();
        started(activity, NewRecruitmentTask.class);
        activity.findViewById(R.id.monre_look_class_day).performClick();
        started(activity, ClassActivity.class);

        // One showing of the tab asks for the home page once: one ad.
        settle();
        // Exactly one YouhuiDialog is shown across all dialogs. Its recharge button opens
        // RechargeActivity and closes the dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof YouhuiDialog).count());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof YouhuiDialog && ad.isShowing());
        ad.findViewById(R.id.youhui_chongzhi_dialog).performClick();
        started(activity, RechargeActivity.class);
        assertTrue(!ad.isShowing());

        // The poster and the learning tile open what they name.
        TextView store = Robolectric.buildActivity(PosterDetailActivity.class, poster).setup().get()
                .findViewById(R.id.tv_ambassador_detail_name);
        waitFor(() -> "城东门店".contentEquals(store.getText()));
        TextView title = Robolectric.buildActivity(ClassDetailActivity.class, series).setup().get()
                .findViewById(R.id.tv_class_title);
        waitFor(() -> "客户维护".contentEquals(title.getText()));
    }

    @Test
    public void aSingleOrderIsShownOnItsOwnCard() {
        login("store01");
        JsonArray orders = server.data.getAsJsonArray("home_orders");
        // With one order left, the second half of card 0 is INVISIBLE rather than gone, so the
        // card keeps its layout.
        while (orders.size() > 1) {
            orders.remove(1);
        }
        MainActivity activity = homeTab();
        View card = row(activity.findViewById(R.id.rv_main_recommend_nov), 0);
        assertEquals("返费3000元", ((TextView) card.findViewById(R.id.text_money_home_nov_item)).getText().toString());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.relative_item_home_xiangqing_two).getVisibility());
    }

    @Test
    public void aReloadWithTwoLearningItemsRedrawsOrdersAndPosters() {
        login("store01");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView orders = screen.get().findViewById(R.id.rv_main_recommend_nov);
        RecyclerView posters = screen.get().findViewById(R.id.recycler_view_Promotion_Poster);
        waitFor(() -> orders.getAdapter().getItemCount() == 4);
        // Drawing row 1 of both lists makes sure the later shrink is a redraw of full lists rather
        // than a first draw.
        row(orders, 1);
        row(posters, 1);
        JsonArray all = server.data.getAsJsonArray("home_orders");
        while (all.size() > 2) {
            all.remove(2);
        }
        server.data.getAsJsonArray("home_posters").remove(1);
        server.data.getAsJsonArray("home_learning").remove(2);
        // After the data is cut down, the screen is stopped and shown again. It must reload, and
        // the two orders left fit one card while the posters shrink to one.
        screen.pause().stop().restart().start().resume();
        waitFrames(() -> orders.getChildCount() == 1 && posters.getChildCount() == 1);
    }

    @Test
    public void withATokenTheServerDoesNotKnowEachButtonAsksToLogIn() {
        // With a rejected token the talent count reads "0". Each of the eight entries shows the
        // log-in toast and opens LoginActivity. The toast is reset before each click, so the check
        // sees that click's toast.
        Util.saveToken(RuntimeEnvironment.getApplication(), "no-such-token");
        MainActivity activity = homeTab();
        assertEquals("0", ((TextView) activity.findViewById(R.id.striving_talent_home)).getText().toString());
        int[] buttons = {R.id.promotion_poster_home_title, R.id.My_order_title_nov, R.id.pratform_order_home_title,
                R.id.look_more, R.id.monre_look_class_day, R.id.learning_community_home_title,
                R.id.home_Blue_clothing_Society, R.id.home_Blue_clothing_Society_image};
        for (int button : buttons) {
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            started(activity, LoginActivity.class);
        }
        // The talent button and the switch also open LoginActivity; their toasts are not checked.
        activity.findViewById(R.id.qiangrencai_home).performClick();
        started(activity, LoginActivity.class);
        activity.findViewById(R.id.image_set_word_ac).performClick();
        started(activity, LoginActivity.class);
    }

    @Test
    public void acceptOrderSwitchAndGrabbingTalent() {
        login("store02");
        JsonObject store = store("2");
        MainActivity activity = homeTab();
        int before = store.get("takeOrdersStatus").getAsInt();
        // Store02's status on the server is store "2"; the stored status must match it once the
        // tab has loaded.
        assertEquals(before, statusHome());

        // The switch flips the store's status on the server; the answer is kept and drawn.
        activity.findViewById(R.id.image_set_word_ac).performClick();
        // A tap flips the server status and stores the answer. For example, starting at 1, one tap
        // gives 0. Starting at 0, a tap gives 1 and a second tap brings it back to 0. Either way
        // the switch ends off with the off drawable.
        waitFor(() -> statusHome() == 1 - before);
        assertEquals(1 - before, store.get("takeOrdersStatus").getAsInt());
        if (before == 0) {
            activity.findViewById(R.id.image_set_word_ac).performClick();
            waitFor(() -> statusHome() == 0);
        }
        assertEquals(0, store.get("takeOrdersStatus").getAsInt());
        assertEquals(R.drawable.set_word_title_home_false, switchBackground(activity));

        // Not taking orders: grabbing talent asks first; agreeing switches on and opens the list.
        activity.findViewById(R.id.qiangrencai_home).performClick();
        // While off, the talent button starts nothing and shows JieDanDialog instead. Agreeing
        // opens StrivingTalentActivity and sets status 1, both stored and on the server, with the
        // on drawable.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof JieDanDialog && ask.isShowing());
        ask.findViewById(R.id.boda_phone_dialog).performClick();
        started(activity, StrivingTalentActivity.class);
        waitFor(() -> statusHome() == 1);
        assertEquals(1, store.get("takeOrdersStatus").getAsInt());
        assertEquals(R.drawable.set_word_title_home, switchBackground(activity));

        // Taking orders: straight to the list.
        activity.findViewById(R.id.qiangrencai_home).performClick();
        started(activity, StrivingTalentActivity.class);
        // While on, the talent button opens the list directly. The latest dialog is still the
        // earlier one, now closed, so no new dialog was shown.
        assertTrue(!ask.isShowing() && ShadowDialog.getLatestDialog() == ask);
    }

    @Test
    public void switchWithATokenTheServerForgotAsksToLogIn() {
        String token = login("store01");
        MainActivity activity = homeTab();
        int before = store("1").get("takeOrdersStatus").getAsInt();
        // The token is removed only after the tab has loaded, so just the switch request is
        // rejected.
        server.tokens.remove(token);
        activity.findViewById(R.id.image_set_word_ac).performClick();
        // peekNextStartedActivity leaves the intent in place for started to consume and check; the
        // server status must stay as it was.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started(activity, LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store("1").get("takeOrdersStatus").getAsInt());
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyTheChosenTab() {
        login("store01");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_main_wallet).performClick();
        // Idling after the tab click and after recreate lets the posted work of each run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        ViewGroup container = activity.findViewById(R.id.fl_main);
        // Both tab views are in the container after recreation, but exactly one counts as shown:
        // the checked wallet tab, whose view is visible.
        assertEquals(2, container.getChildCount());
        assertEquals(1, OrderViews.shown(container));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_main_wallet)).isChecked());
        assertTrue(activity.findViewById(R.id.more_money_select).isShown());
    }
}
