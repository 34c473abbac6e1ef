/*
 * Covers the order pool lists: the pool tab of the main screen and the two tabs of the recruitment
 * task screen. Tests log in as store01, sometimes first make the store take every order, open a
 * list and wait for its first page. They then apply drop-down and more-panel filters and compare
 * row titles with the server fixture's orders. A filter is applied by opening the panel, checking
 * options, taking a change watcher and confirming, in that order. Other tests cover a failed first
 * page recovered by pull to refresh, the custom age range check, and tab fragments after
 * recreation.
 */
package com.calvotra.agent;

import static com.calvotra.agent.OrderViews.changed;
import static com.calvotra.agent.OrderViews.closed;
import static com.calvotra.agent.OrderViews.failingWithToast;
import static com.calvotra.agent.OrderViews.loadMore;
import static com.calvotra.agent.OrderViews.popup;
import static com.calvotra.agent.OrderViews.popupShowing;
import static com.calvotra.agent.OrderViews.shown;
import static com.calvotra.agent.OrderViews.pullToRefresh;
import static com.calvotra.agent.OrderViews.started;
import static com.calvotra.agent.OrderViews.tap;
import static com.calvotra.agent.OrderViews.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.PublishOrdersActivity;
import com.calvotra.agent.fragments.NewRecruitmentAll;
import com.calvotra.agent.fragments.NewRecruitmentMine;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

public class OrderPoolTest extends AppTest {

    /**
     * Titles of the orders with the one-off rebate form, in list order. The unfiltered first page
     * holds three rows and load-more adds three more, yet these three stay the same after
     * load-more with the filter.
     */
    private static final List<String> ONE_OFF_REBATE = asList("电子厂普工", "纺织厂普工", "客服专员");

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_home_item_title);
    }

    /** The store takes every order, so its own pool (ordertype 0) lists them all. */
    private static void takeEveryOrder(String mendianid) {
        // Gathers each order's zhaopinid from home_orders and replaces the store's taken array
        // with the full set. The previous array is not kept or restored.
        JsonArray taken = new JsonArray();
        for (JsonElement order : server.data.getAsJsonArray("home_orders")) {
            taken.add(order.getAsJsonObject().get("zhaopinid"));
        }
        server.data.getAsJsonObject("home_stores").getAsJsonObject(mendianid).add("taken", taken);
    }

    /** Opens the pool tab of the main screen and waits for its first page. */
    private static MainActivity poolTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_pond).performClick();
        // The pool list and its adapter may not exist until the tab has built them, so both are
        // null-checked before counting rows.
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_pond);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** Opens the more-filters panel, waits for its options and picks this rebate form, either sex. */
    private static View pickRebateForm(View screen, int moreButton, String form) {
        screen.findViewById(moreButton).performClick();
        View more = popup();
        RecyclerView forms = more.findViewById(R.id.rv_filter_model);
        // The form options come from the server, so tapping waits until the adapter has rows.
        waitFor(() -> forms.getAdapter().getItemCount() > 0);
        tap(forms, form);
        // Tapping 不限 in the panel's sex list keeps sex from narrowing the result, so only the
        // rebate form filters.
        tap(more.findViewById(R.id.rv_filter_sex), "不限");
        return more;
    }

    /** Opens the more-filters panel and resets it: its options come again, none checked. */
    private static View reset(View screen, int moreButton) {
        screen.findViewById(moreButton).performClick();
        View more = popup();
        // A reset reloads the panel's form options, so the watcher sits on the form adapter rather
        // than the order list.
        BooleanSupplier done = changed(((RecyclerView) more.findViewById(R.id.rv_filter_model)).getAdapter());
        more.findViewById(R.id.tv_filter_reset).performClick();
        waitFor(done);
        return more;
    }

    /** A pull to refresh fills the list whose first page failed; a refresh that fails closes. */
    private static void loadsAgain(SmartRefreshLayout pull, RecyclerView list) {
        pull.autoRefresh();
        // The first refresh after the failed first page must fill the list before the layout
        // closes.
        closed(pull, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A second refresh is run under failingWithToast. The layout must close again, with no
        // condition on the list.
        failingWithToast(pull::autoRefresh);
        closed(pull, () -> true);
    }

    /** Confirms the more-filters panel and waits for the filtered first page. */
    private static void confirm(View more, RecyclerView list) {
        // The watcher is taken before the confirm click, so a fast reload is not missed.
        BooleanSupplier done = changed(list.getAdapter());
        more.findViewById(R.id.tv_filter_into).performClick();
        waitFor(done);
    }

    @Test
    public void poolTabPagesFiltersAndShowsEmptyImage() {
        login("store01");
        takeEveryOrder("1");
        MainActivity main = poolTab();
        RecyclerView list = main.findViewById(R.id.rv_pond);
        SmartRefreshLayout pull = main.findViewById(R.id.srl_pond);
        // The first page holds three orders; load-more appends the next three in server order.
        assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员"), titles(list));
        loadMore(pull, list);
        assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员", "汽配厂普工", "纺织厂普工", "仓库普工"),
                titles(list));

        // A rebate form from the more panel holds on refresh (page 1) and on load-more (page 2).
        confirm(pickRebateForm(main.findViewById(android.R.id.content), R.id.tv_pond_more, "一次性返费"), list);
        assertEquals(ONE_OFF_REBATE, titles(list));
        pullToRefresh(pull, list);
        assertEquals(ONE_OFF_REBATE, titles(list));
        loadMore(pull, list);
        assertEquals(ONE_OFF_REBATE, titles(list));

        confirm(pickRebateForm(main.findViewById(android.R.id.content), R.id.tv_pond_more, "连续性返费"), list);
        assertEquals(asList("汽配厂普工"), titles(list));
        View empty = main.findViewById(R.id.img_recruitment_pond_empty);
        assertEquals(View.GONE, empty.getVisibility());
        // The sex drop-down adds 女 on top of the continuous rebate form. No order matches both, so
        // the list empties and the empty image shows.
        main.findViewById(R.id.tv_pond_sex).performClick();
        BooleanSupplier done = changed(list.getAdapter());
        tap(popup().findViewById(R.id.rv_filter), "女");
        waitFor(done);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // After a reset no rebate form is checked, so none filters the list any more.
        confirm(reset(main.findViewById(android.R.id.content), R.id.tv_pond_more), list);
        assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员"), titles(list));
    }

    @Test
    public void poolListsLoadAfterAFailedFirstPage() {
        login("store01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_main_recommend_nov);
        waitFor(() -> home.getAdapter().getItemCount() > 0);
        // The pool tab is opened inside failingWithToast, so its list starts without rows and
        // loadsAgain must fill it.
        failingWithToast(() -> main.findViewById(R.id.rb_main_pond).performClick());
        loadsAgain(main.findViewById(R.id.srl_pond), main.findViewById(R.id.rv_pond));

        // A one-element array lets the lambda store the activity, since locals captured by a
        // lambda must be effectively final.
        NewRecruitmentTask[] task = new NewRecruitmentTask[1];
        failingWithToast(() -> task[0] = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get());
        // The all-orders fragment exists right after setup, unlike the mine tab, which appears
        // only after its click.
        View page = task[0].getFragmentManager().findFragmentByTag(NewRecruitmentAll.TAG).getView();
        loadsAgain(page.findViewById(R.id.srl_Newmine), page.findViewById(R.id.rv_Newmine));
    }

    @Test
    public void customAgeRangeNeedsBothAges() {
        login("store01");
        MainActivity main = poolTab();
        main.findViewById(R.id.tv_pond_more).performClick();
        View more = popup();
        RecyclerView ages = more.findViewById(R.id.rv_filter_age);
        waitFor(() -> ages.getAdapter().getItemCount() > 0);
        View range = more.findViewById(R.id.ll_choose_time_three);
        assertEquals(View.GONE, range.getVisibility());
        // Choosing 自定义 makes the start and end age fields visible.
        tap(ages, "自定义");
        assertEquals(View.VISIBLE, range.getVisibility());
        ((EditText) more.findViewById(R.id.et_filter_item_start_three)).setText("20");
        more.findViewById(R.id.tv_filter_into).performClick();
        // With only a start age, confirming is refused with a toast and the panel stays open.
        assertEquals("请输入起始以及结束年龄", ShadowToast.getTextOfLatestToast());
        assertTrue(popupShowing());
    }

    @Test
    public void recruitmentTaskTabsListAndFilterTheOrders() {
        login("store01");
        takeEveryOrder("1");
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        // Both tabs go through the same checks. The mine tab is opened by clicking
        // tv_recruitment_all, and after takeEveryOrder it lists the same three orders as the all
        // tab.
        for (String tag : new String[]{NewRecruitmentAll.TAG, NewRecruitmentMine.TAG}) {
            if (tag.equals(NewRecruitmentMine.TAG)) {
                task.findViewById(R.id.tv_recruitment_all).performClick();
            }
            waitFor(() -> task.getFragmentManager().findFragmentByTag(tag) != null);
            View page = task.getFragmentManager().findFragmentByTag(tag).getView();
            RecyclerView list = page.findViewById(R.id.rv_Newmine);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            assertEquals(asList("电子厂普工", "食品厂普工", "物流分拣员"), titles(list));
            confirm(pickRebateForm(page, R.id.tv_Newmine_more, "一次性返费"), list);
            assertEquals(ONE_OFF_REBATE, titles(list));
            pullToRefresh(page.findViewById(R.id.srl_Newmine), list);
            // The tag is the assertion message, so a failure names the tab it happened on.
            assertEquals(tag, ONE_OFF_REBATE, titles(list));
            confirm(reset(page, R.id.tv_Newmine_more), list);
            assertEquals(tag, asList("电子厂普工", "食品厂普工", "物流分拣员"), titles(list));
        }
        // This button opens the publish screen.
        task.findViewById(R.id.tv_search_history_work).performClick();
        started(task, PublishOrdersActivity.class);
    }

    /** How many of the lists in the recruitment screen's frame are shown. */
    @Test
    public void recruitmentTaskShowsOneListWhenRecreated() {
        login("store01");
        ActivityController<NewRecruitmentTask> screen = Robolectric.buildActivity(NewRecruitmentTask.class).setup();
        screen.get().findViewById(R.id.tv_recruitment_all).performClick();
        waitFor(() -> screen.get().getFragmentManager().findFragmentByTag(NewRecruitmentMine.TAG) != null);
        // After recreation both fragments are back in the frame, and exactly one of them may be
        // shown.
        screen.recreate();
        ViewGroup frame = screen.get().findViewById(R.id.fl_recruitment);
        assertEquals(2, frame.getChildCount());
        assertEquals(1, shown(frame));
        screen.get().findViewById(R.id.tv_recruitment_all).performClick();
        // Switching to the mine tab must hide the other fragment, so the count of shown lists
        // stays at one.
        waitFor(() -> screen.get().getFragmentManager().findFragmentByTag(NewRecruitmentMine.TAG).isVisible());
        assertEquals(1, shown(frame));
    }

    @Test
    public void poolsFilterByIndustryAndAgeRangeAndMineListsOwnOrders() {
        login("store01");
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        View page = task.getFragmentManager().findFragmentByTag(NewRecruitmentAll.TAG).getView();
        RecyclerView list = page.findViewById(R.id.rv_Newmine);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // The industry drop-down, then a custom age range from the more panel on top of it.
        page.findViewById(R.id.tv_Newmine_sex).performClick();
        // The industry drop-down reloads without a confirm, so the test waits for the expected
        // titles directly.
        tap(popup().findViewById(R.id.rv_filter), "服务业");
        waitFor(() -> asList("物流分拣员", "仓库普工", "客服专员").equals(titles(list)));
        page.findViewById(R.id.tv_Newmine_more).performClick();
        View more = popup();
        RecyclerView ages = more.findViewById(R.id.rv_filter_age);
        waitFor(() -> ages.getAdapter().getItemCount() > 0);
        tap(ages, "自定义");
        ((EditText) more.findViewById(R.id.et_filter_item_start_three)).setText("46");
        ((EditText) more.findViewById(R.id.et_filter_item_end_three)).setText("50");
        // The age range 46 to 50, on top of the industry filter, leaves one of the three service
        // orders.
        confirm(more, list);
        assertEquals(asList("物流分拣员"), titles(list));

        // 我的招聘 (ordertype 0) lists only the orders this store has taken.
        task.findViewById(R.id.tv_recruitment_all).performClick();
        waitFor(() -> task.getFragmentManager().findFragmentByTag(NewRecruitmentMine.TAG) != null);
        RecyclerView mine = task.getFragmentManager().findFragmentByTag(NewRecruitmentMine.TAG).getView()
                .findViewById(R.id.rv_Newmine);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        // Without takeEveryOrder here, the mine tab lists only the one order store01 has already
        // taken in the fixture.
        assertEquals(asList("食品厂普工"), titles(mine));
    }
}
