/*
 * Drives the search screen reached from the order hall: keyword search, the three filter popups,
 * paging by pull-up, a failing network and the keyword history kept in Realm. The same
 * RecyclerView shows either the history (HistoryAdapter) or results (SearchAdapter), so titles()
 * works only while results are shown, and history() empties the keyword to bring the history back
 * before reading it. openSearch goes through the hall's search icon and clears any history left
 * over, so each test starts from an empty history. A search or filter counts as finished once the
 * latest dialog has closed. HomeOrdersTest reuses the package-level helpers.
 */
package com.calvotra.agent;

import static com.calvotra.agent.HomeTest.row;
import static com.calvotra.agent.HomeTest.started;
import static com.calvotra.agent.HomeTest.waitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.NewRecruitmentTask;
import com.calvotra.agent.activity.SearchActivity;
import com.calvotra.agent.adatper.HistoryAdapter;
import com.calvotra.agent.adatper.SearchAdapter;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeSearchHistoryBean;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchTest extends AppTest {

    /** The search screen as the order hall's search icon opens it, with an empty history. */
    static SearchActivity openSearch() {
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        task.findViewById(R.id.et_recruitment_search).performClick();
        // started checks that the hall launched SearchActivity and gives its intent, so the search
        // screen is built with the same extras the hall sent.
        Intent intent = started(task, SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The clear bar is visible only while some history exists; tapping clear empties it.
        if (search.findViewById(R.id.rl_search_clear).getVisibility() == View.VISIBLE) {
            search.findViewById(R.id.tv_search_clear).performClick();
        }
        return search;
    }

    /** Types the keyword and taps search; waits until the answer is shown. */
    static void search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search_keyword)).setText(keyword);
        activity.findViewById(R.id.tv_search_search).performClick();
        // The wait relies on the latest dialog being the loading dialog that the search shows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static List<String> titles(SearchActivity activity) {
        List<String> titles = new ArrayList<>();
        // The cast fails if the list is still showing history, so call this only after a search
        // has answered.
        for (HomeDataBean.DataDTO.DataBean row : ((SearchAdapter) list(activity).getAdapter()).getData()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    static RecyclerView list(SearchActivity activity) {
        return activity.findViewById(R.id.rv_search);
    }

    private static List<String> history(SearchActivity activity) {
        ((EditText) activity.findViewById(R.id.et_search_keyword)).setText("");
        // Setting an empty keyword is what switches the list back to the history adapter.
        return ((HistoryAdapter) list(activity).getAdapter()).getData();
    }

    /** Pulls up for the next page, once the last pull has settled. */
    private static void loadMore(SmartRefreshLayout more) {
        // A pull is only started once the previous refresh or load has returned to
        // RefreshState.None; autoLoadMore returning false means the pull was refused, which fails
        // the test.
        waitFrames(() -> more.getState() == RefreshState.None);
        assertTrue(more.autoLoadMore());
    }

    /** Opens a filter popup and picks a row of it. */
    private static void filter(SearchActivity activity, int header, int choice) {
        activity.findViewById(header).performClick();
        // The popup is found through the application shadow's latest popup window. Picking a row
        // must close it and start a reload, which is awaited through the loading dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        row(popup.getContentView().findViewById(R.id.rv_filter), choice).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchWithFiltersAndLoadMore() {
        login("store01");
        SearchActivity activity = openSearch();
        // Searching with an empty keyword only shows the enter-a-keyword toast.
        activity.findViewById(R.id.tv_search_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search(activity, "普工");
        // Page 1 of the keyword gives three orders, and one pull adds page 2. For example, 3 rows
        // plus 2 gives 5, with the new titles at indexes 3 and 4.
        assertEquals(Arrays.asList("电子厂普工", "食品厂普工", "汽配厂普工"), titles(activity));
        View first = row(list(activity), 0);
        assertEquals("电子厂普工", ((TextView) first.findViewById(R.id.tv_home_item_title)).getText().toString());
        assertEquals("5000-6500元/月", ((TextView) first.findViewById(R.id.tv_home_item_price)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_filter).getVisibility());

        SmartRefreshLayout more = activity.findViewById(R.id.srl_search);
        loadMore(more);
        // waitFrames is used because the appended rows arrive only as the clock moves.
        waitFrames(() -> titles(activity).size() == 5);
        assertEquals(Arrays.asList("纺织厂普工", "仓库普工"), titles(activity).subList(3, 5));

        // Each filter starts again from page 1, keeping the others.
        filter(activity, R.id.rl_home_recommend_view, 2);
        assertEquals("价格排序", ((TextView) activity.findViewById(R.id.tv_search_recommend)).getText().toString());
        assertEquals(Arrays.asList("汽配厂普工", "电子厂普工", "纺织厂普工"), titles(activity));
        filter(activity, R.id.rl_search_price, 2);
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_search_price)).getText().toString());
        assertEquals(Arrays.asList("电子厂普工", "纺织厂普工", "食品厂普工"), titles(activity));
        loadMore(more);
        waitFrames(() -> titles(activity).size() == 4);
        assertEquals("仓库普工", titles(activity).get(3));
        filter(activity, R.id.rl_home_time_view, 3);
        assertEquals("一次性返费", ((TextView) activity.findViewById(R.id.tv_search_time)).getText().toString());
        assertEquals(Arrays.asList("电子厂普工", "纺织厂普工"), titles(activity));

        // A keyword with no matches empties the list and shows the no-data view.
        search(activity, "保安");
        assertEquals(0, titles(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_nodata).getVisibility());
    }

    @Test
    public void aNetworkErrorEndsTheLoadingAndSkipsNoPage() {
        login("store01");
        SearchActivity activity = openSearch();
        search(activity, "普工");
        SmartRefreshLayout more = activity.findViewById(R.id.srl_search);
        // While the network fails, a new search, a pull and a take tap are all made. Each must end
        // its loading, and the rows of page 1 stay shown.
        failing(() -> {
            search(activity, "普工");
            loadMore(more);
            row(list(activity), 0).findViewById(R.id.tv_home_item_apply).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });

        // This pull must bring page 2 onto the three rows of page 1. For example, 3 plus 2 gives
        // 5. That holds only if no failed call cleared the rows or moved the page on.
        loadMore(more);
        waitFrames(() -> titles(activity).size() == 5);
        assertEquals(Arrays.asList("纺织厂普工", "仓库普工"), titles(activity).subList(3, 5));
    }

    @Test
    public void ordersWithoutStaffPriceOrSubsidyStillShow() {
        login("store01");
        // Every order gets blank staff price and subsidy; the hall and the search rows must still
        // draw and hide those two fields.
        for (JsonElement order : server.data.getAsJsonArray("home_orders")) {
            order.getAsJsonObject().addProperty("staff_price", "");
            order.getAsJsonObject().addProperty("subsidy", "");
        }
        NewRecruitmentTask task = Robolectric.buildActivity(NewRecruitmentTask.class).setup().get();
        RecyclerView hall = task.findViewById(R.id.rv_Newmine);
        waitFor(() -> hall.getAdapter() != null && hall.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, row(hall, 0).findViewById(R.id.tv_home_item_subsidy).getVisibility());
        SearchActivity activity = openSearch();
        search(activity, "普工");
        View first = row(list(activity), 0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_home_item_staffprice).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_home_item_subsidy).getVisibility());
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestOnTop() {
        login("store01");
        SearchActivity activity = openSearch();
        assertEquals(0, history(activity).size());
        // Searching "客服", "普工", then "客服" again keeps one entry per keyword. The data holds the
        // oldest first, giving ["普工", "客服"].
        search(activity, "客服");
        search(activity, "普工");
        search(activity, "客服");
        assertEquals(Arrays.asList("普工", "客服"), history(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_clear).getVisibility());
        // The list draws in reverse, so data row 1, the newest, sits above row 0 on screen.
        View newest = row(list(activity), 1);
        View older = row(list(activity), 0);
        assertEquals("客服", ((TextView) newest.findViewById(R.id.tv_search_history_keyword)).getText().toString());
        assertTrue(newest.getTop() < older.getTop());

        // A tap searches the keyword again without adding it.
        older.findViewById(R.id.tv_search_history_keyword).performClick();
        waitFor(() -> list(activity).getAdapter() instanceof SearchAdapter);
        assertEquals("普工", ((EditText) activity.findViewById(R.id.et_search_keyword)).getText().toString());
        assertEquals(3, titles(activity).size());
        assertEquals(Arrays.asList("普工", "客服"), history(activity));

        // Deleting the newest entry (data row 1) leaves ["普工"] both in the adapter at once and
        // after switching back to history.
        row(list(activity), 1).findViewById(R.id.tv_search_history_del).performClick();
        assertEquals(Arrays.asList("普工"), ((HistoryAdapter) list(activity).getAdapter()).getData());
        assertEquals(Arrays.asList("普工"), history(activity));

        // Clearing all entries shows the cleared toast, hides the clear bar and leaves an empty
        // history.
        activity.findViewById(R.id.tv_search_clear).performClick();
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search_clear).getVisibility());
        assertEquals(0, history(activity).size());
    }

    @Test
    public void historyKeepsTheTwentyNewestKeywords() {
        login("store01");
        SearchActivity activity = openSearch();
        // Twenty entries, k1 to k20, are written straight into Realm with k1 oldest. Searching k21
        // makes 21, so the oldest, k1, is dropped. That leaves k2 first and k21 last, 20 in all.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (int i = 1; i <= 20; i++) {
                realm.createObject(HomeSearchHistoryBean.class).setContent("k" + i);
            }
        });
        search(activity, "k21");
        List<String> history = history(activity);
        assertEquals(20, history.size());
        assertEquals("k2", history.get(0));
        assertEquals(Arrays.asList("k20", "k21"), history.subList(18, 20));
    }
}
