/*
 * Robolectric tests of the course screens against the stub server. They cover the series list with
 * category switching, paging and refresh, and a series' lesson list with watched filters and
 * sorting. They also cover the player for video and audio lessons with likes and view counting, an
 * unknown lesson, and a list opened with a revoked token. Static helpers open home, lay lists out
 * to read row texts, drive the refresh layout's pull-to-load, register media with the shadow media
 * player, and read counters and per-store sets straight from the server's data under its lock.
 * Each test logs in first, so the app carries a server-issued token.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.ClassActivity;
import com.calvotra.agent.activity.ClassDetailActivity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.PlayerActivity;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Inherits the shared stub server, reset before each test, and waitFor, which idles the main
 * looper until a condition holds.
 */
public class CourseTest extends AppTest {

    /** Opens home (the first tab), waits for its data and taps one of its buttons. */
    static Intent fromHome(int button) {
        // setup drives the activity through create, start, resume and visible, so home starts
        // loading its data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = main.findViewById(R.id.rv_main_recommend_nov);
        // The tap counts only once home's recommended list has rows, meaning its data has arrived.
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        main.findViewById(button).performClick();
        // Returns the intent the tap would start; the caller launches it, since Robolectric
        // records started activities rather than running them.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The texts of one view in each row of a list, after laying the list out. */
    static List<String> texts(RecyclerView list, int textId) {
        // RecyclerView attaches rows only when laid out, so the list is measured and laid out at
        // 1080x5000 px, tall enough that the short lists here are all attached and getChildAt
        // walks them in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Pulls the list's footer up, as a swipe past the end does, once an earlier pull has closed. */
    static void loadMore(View refreshLayout) {
        // The layout refuses a new load while an earlier header or footer is still open, so the
        // helper waits for it to close first.
        closed((SmartRefreshLayout) refreshLayout);
        ((SmartRefreshLayout) refreshLayout).autoLoadMore();
        // Advances the clock two seconds so the footer animation and the load it triggers can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the clock until the layout's header and footer have closed (a pull is refused before). */
    static void closed(SmartRefreshLayout layout) {
        // RefreshState.None means neither the header nor the footer is open.
        HomeTest.waitFrames(() -> layout.getState() == RefreshState.None);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void courseSeriesByCategoryWithLoadMore() {
        login("store01");
        // Home's button leads to ClassActivity; the intent is checked and then launched by hand.
        Intent intent = fromHome(R.id.monre_look_class_day);
        assertEquals(ClassActivity.class.getName(), intent.getComponent().getClassName());
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_class);
        // The default category's first page has three series.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("开店第一课", "招聘话术", "客户维护"), texts(list, R.id.tv_class_item_title));

        // The first extra page adds one series. The second pull adds none, so the test waits for
        // the toast before checking that the count is still 4.
        loadMore(activity.findViewById(R.id.srl_class));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("结算入门", texts(list, R.id.tv_class_item_title).get(3));
        loadMore(activity.findViewById(R.id.srl_class));
        waitFor(() -> "已加载全部数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, list.getAdapter().getItemCount());
        // A pull-down refresh reloads from the first page, so the list drops back to three.
        closed(activity.findViewById(R.id.srl_class));
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_class)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Switching category replaces the list with that category's single series; switching back
        // reloads the three.
        activity.findViewById(R.id.Growth_Camp_class).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("团队管理"), texts(list, R.id.tv_class_item_title));

        activity.findViewById(R.id.Novice_Village_class).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The list is laid out only so that row 0 exists as a child to click.
        texts(list, R.id.tv_class_item_title);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row click passes series id 1 as the extra.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void seriesLessonsFilterAndSort() {
        login("store01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("id", 1);
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.srl_class_detail_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("开店第一课", text(activity, R.id.tv_class_title));
        assertEquals("视频课程", text(activity, R.id.tv_class_type));
        assertEquals("2024-03-01更新", text(activity, R.id.tv_class_time));
        // Series 1 is a video series, so the video block shows and the audio block is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_shipin_class).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_yuyin_class).getVisibility());
        assertEquals(List.of("选址与装修", "办理证照", "第一批岗位"), texts(list, R.id.tv_class_detail_item_title));
        // Per-row watched status for store01: only the second lesson is watched.
        assertEquals(List.of("未观看", "已观看", "未观看"), texts(list, R.id.tv_class_detail_status));

        loadMore(activity.findViewById(R.id.srl_class_detail));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("开业宣传", texts(list, R.id.tv_class_detail_item_title).get(3));

        activity.findViewById(R.id.tv_class_not).performClick();
        // The unfiltered first page also has three rows, so the wait also checks that the watched
        // lesson is gone. The filter keeps the paged-in fourth lesson.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && !texts(list, R.id.tv_class_detail_item_title).contains("办理证照"));
        assertEquals(List.of("选址与装修", "第一批岗位", "开业宣传"), texts(list, R.id.tv_class_detail_item_title));
        // The watched filter leaves only the one watched lesson, and the all filter brings back
        // three rows.
        activity.findViewById(R.id.tv_class_done).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("办理证照"), texts(list, R.id.tv_class_detail_item_title));
        activity.findViewById(R.id.tv_class_all).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.tv_class_detail_fragment_sort).performClick();
        // The sort button opens a PopupWindow, which Robolectric records as the latest on the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_filter);
        assertEquals(List.of("默认排序", "阅读量排序", "点赞量排序"), texts(options, R.id.tv_text));
        // Choosing the second option relabels the button and reloads the list in a new order; the
        // wait is on the first title because the row count stays the same.
        options.getChildAt(1).performClick();
        assertEquals("阅读量排序", text(activity, R.id.tv_class_detail_fragment_sort));
        waitFor(() -> texts(list, R.id.tv_class_detail_item_title).get(0).equals("办理证照"));
        assertEquals(List.of("办理证照", "开业宣传", "选址与装修"), texts(list, R.id.tv_class_detail_item_title));

        list.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Under this sort the first row is lesson 12, passed to the player as its id.
        assertEquals(12, player.getIntExtra("id", 0));
    }

    /** The media framework's part: it knows the files the server serves. */
    static void mediaServed(String url) throws Exception {
        // A real OkHttp call first proves the stub server serves the file with a non-empty body.
        // ShadowMediaPlayer is then told the URL is playable media lasting 60000 ms with no
        // preparation delay.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(url, response.isSuccessful() && response.body().bytes().length > 0);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** A lesson's read_num or zan_num on the server. */
    static int count(int lesson, String field) {
        // Reads the lesson row under the server object's lock, which storeHas also takes, because
        // the app's requests are served on other threads while the test runs.
        synchronized (server) {
            return server.find("course_lessons", "id", String.valueOf(lesson)).get(field).getAsInt();
        }
    }

    /** Whether the store has viewed (course_views) or liked (course_zans) the lesson. */
    static boolean storeHas(String name, int mendianid, int lesson) {
        synchronized (server) {
            // Each collection maps a store id to a JSON array of lesson ids; a store with no entry
            // counts as not having the lesson.
            JsonArray ids = server.data.getAsJsonObject(name).getAsJsonArray(String.valueOf(mendianid));
            return ids != null && ids.contains(new JsonPrimitive(lesson));
        }
    }

    @Test
    public void videoLessonLikeUnlikeAndViewCount() throws Exception {
        login("store02");
        mediaServed("https://api.example/course/lesson/11.mp4");
        ClassDetailActivity series = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("id", 1)).setup().get();
        RecyclerView list = series.findViewById(R.id.srl_class_detail_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        texts(list, R.id.tv_class_detail_item_title);
        list.getChildAt(0).performClick();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(series).getNextStartedActivity()).setup();
        PlayerActivity activity = controller.get();
        // Counts are read right after launch, before any view is recorded, and serve as the
        // baseline for the screen and the later checks.
        int reads = count(11, "read_num");
        int likes = count(11, "zan_num");
        waitFor(() -> "选址与装修".equals(text(activity, R.id.tv_player_name)));
        assertEquals("开店第一课", text(activity, R.id.tv_player_title));
        assertEquals(String.valueOf(reads), text(activity, R.id.tv_player_watch));
        assertEquals(String.valueOf(likes), text(activity, R.id.tv_player_zan));
        assertEquals("点赞", text(activity, R.id.tv_zan_player));
        JZVideoPlayerStandard video = activity.findViewById(R.id.videoView_jz);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_player_yin).getVisibility());
        assertEquals("https://api.example/course/lesson/11.mp4", video.getCurrentUrl());
        WebView description = activity.findViewById(R.id.tv_player_content);
        assertEquals("<p>选址看人流</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);

        // The shown count rises on the click itself, before the server answers; the label changes
        // only when the answer arrives, which the wait covers.
        activity.findViewById(R.id.zan_player).performClick();
        assertEquals(String.valueOf(likes + 1), text(activity, R.id.tv_player_zan));
        waitFor(() -> "取消点赞".equals(text(activity, R.id.tv_zan_player)));
        assertEquals(likes + 1, count(11, "zan_num"));
        assertTrue(storeHas("course_zans", 2, 11));
        activity.findViewById(R.id.zan_player).performClick();
        waitFor(() -> "点赞".equals(text(activity, R.id.tv_zan_player)));
        assertEquals(String.valueOf(likes), text(activity, R.id.tv_player_zan));
        assertEquals(likes, count(11, "zan_num"));
        assertTrue(!storeHas("course_zans", 2, 11));

        // No view is recorded yet. After the clock advances seven seconds, read_num on the server
        // rises by one and lesson 11 joins store02's views.
        assertTrue(!storeHas("course_views", 2, 11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitFor(() -> count(11, "read_num") == reads + 1);
        assertTrue(storeHas("course_views", 2, 11));
        controller.destroy();
    }

    @Test
    public void audioLessonPlaysFromAudioSeries() throws Exception {
        login("store02");
        mediaServed("https://api.example/course/lesson/21.mp3");
        // Series 2 is an audio series with one lesson, so the audio block shows instead of the
        // video one.
        ClassDetailActivity series = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("id", 2)).setup().get();
        RecyclerView list = series.findViewById(R.id.srl_class_detail_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, series.findViewById(R.id.relative_yuyin_class).getVisibility());
        assertEquals(View.GONE, series.findViewById(R.id.relative_shipin_class).getVisibility());
        texts(list, R.id.tv_class_detail_item_title);
        list.getChildAt(0).performClick();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(series).getNextStartedActivity()).setup();
        PlayerActivity activity = controller.get();
        // The audio player's title text appearing means the lesson data has arrived.
        waitFor(() -> "电话邀约".equals(text(activity, R.id.text_plary_stop_video)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_player_yin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.videoView_jz).getVisibility());

        // After play is pressed and the clock advances three seconds, the elapsed-time text should
        // read 00:03, following the shadow media player's clock.
        activity.findViewById(R.id.button_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "00:03".equals(text(activity, R.id.text_video_plary)));
        controller.destroy();
    }

    /** A lesson this store liked before: it opens liked, and unliking takes the store's like off the count. */
    @Test
    public void lessonLikedBeforeOpensLiked() throws Exception {
        // store01 liked lesson 13 earlier, so the screen opens with the unlike label and the
        // server's count as it stands.
        login("store01");
        mediaServed("https://api.example/course/lesson/13.mp4");
        int likes = count(13, "zan_num");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("id", 13)).setup();
        PlayerActivity activity = controller.get();
        waitFor(() -> "第一批岗位".equals(text(activity, R.id.tv_player_name)));
        assertEquals("取消点赞", text(activity, R.id.tv_zan_player));
        assertEquals(String.valueOf(likes), text(activity, R.id.tv_player_zan));

        // Unliking lowers both the server count and the shown count by one; liking again restores
        // both.
        activity.findViewById(R.id.zan_player).performClick();
        waitFor(() -> "点赞".equals(text(activity, R.id.tv_zan_player)));
        assertEquals(likes - 1, count(13, "zan_num"));
        assertEquals(String.valueOf(likes - 1), text(activity, R.id.tv_player_zan));
        activity.findViewById(R.id.zan_player).performClick();
        waitFor(() -> "取消点赞".equals(text(activity, R.id.tv_zan_player)));
        assertEquals(likes, count(13, "zan_num"));
        assertEquals(String.valueOf(likes), text(activity, R.id.tv_player_zan));
        controller.destroy();
    }

    /** Before a lesson's data is in, the like button asks to wait and the play button does nothing; the server's message is shown. */
    @Test
    public void unknownLessonKeepsLikeWaiting() {
        login("store01");
        // Lesson 999 does not exist on the server, and its error message arrives as a toast.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("id", 999)).setup().get();
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no lesson data loaded, the like button only shows the wait-for-data toast.
        activity.findViewById(R.id.zan_player).performClick();
        assertEquals("数据加载中，请勿点击", ShadowToast.getTextOfLatestToast());
        // The play tap has no assertion; the test passes as long as the tap completes.
        activity.findViewById(R.id.button_image).performClick();
    }

    @Test
    public void courseListWithoutLoginAsksToLogIn() {
        String token = login("store01");
        // Removing the token on the server makes the app's saved token invalid. The list request
        // then ends with the saved token cleared and the login screen started.
        server.tokens.remove(token);
        ClassActivity activity = Robolectric.setupActivity(ClassActivity.class);
        // peek leaves the intent in place for the get that follows.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Util.getToken(activity));
    }
}
