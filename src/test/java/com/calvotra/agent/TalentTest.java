/*
 * Robolectric tests that drive the talent screens and check both what they show and the JSON
 * records of the server model, which server.find returns and the tests change or read directly.
 * Each test logs in as a store and opens StrivingTalentActivity, MainActivity's workers tab,
 * FollowUpActivity or EnterMembersActivity. It then taps views, waits with waitFor for the screen
 * to reach an expected state, and asserts text, started intents, toasts and the records
 * afterwards. The helpers at the end share the UI mechanics: laying out a list so its rows exist,
 * reading row text, clicking a filter option by its label, reading the last popup, dragging the
 * picker wheel and running the city picker through to its result. Names, orders and counts are
 * asserted literally, so they depend on the seeded talent, wallet and enrolment records.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.BasicInformationActivity;
import com.calvotra.agent.activity.ChooseCompanyActivity;
import com.calvotra.agent.activity.CityFollowUpActivity;
import com.calvotra.agent.activity.EnterMembersActivity;
import com.calvotra.agent.activity.FollowUpActivity;
import com.calvotra.agent.activity.RechargeActivity;
import com.calvotra.agent.activity.SearchStrivingActivity;
import com.calvotra.agent.activity.StrivingTalentActivity;
import com.calvotra.agent.dialog.Dialog_Ding_share;
import com.calvotra.agent.dialog.WorkerRecordDialog;
import com.calvotra.agent.dialog.ZhixiaojinDialog;
import com.calvotra.agent.fragments.StrivingTalentFrament;
import com.calvotra.agent.fragments.WorkerPersonnelFragment;
import com.calvotra.agent.fragments.WorkerRecordFragment;
import com.calvotra.agent.units.EasyPickerView;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Talent and workers: grabbing talent, the grabbed list, the workers tab (talent list, enrolment
 * records, 入职人员) and following a talent up, against the server's talent state.
 */
public class TalentTest extends AppTest {

    // ---- 1. grabbing talent ----

    @Test
    public void grabbingTalent() {
        // store01's wallet is looked up with mendianid "1", and the grabbed talent later carries
        // mendianid 1, so the login and the wallet lookup must name the same store.
        login("store01");
        JsonObject wallet = server.find("wallet_stores", "mendianid", "1");
        // The balance is read before any tap. The later check reads the same JsonObject again, so
        // it passes only if the server changes that object in place.
        int coins = wallet.get("zhixiaojin").getAsInt();
        StrivingTalentActivity activity = Robolectric.setupActivity(StrivingTalentActivity.class);
        TextView updated = activity.findViewById(R.id.striving_talentn_rencai_text);
        // contentEquals compares the CharSequence from getText by its characters, so it still
        // matches when the TextView holds a Spannable rather than a String.
        waitFor(() -> "已为您更新了3个人才".contentEquals(updated.getText()));
        // Once the answers to the screen's two first loads are in, a pull-up on the short list:
        // its next page is empty.
        settle();
        // The same pull layout is used twice: once after a normal answer, then again inside
        // failing, and CourseTest.closed is checked after each.
        SmartRefreshLayout pull = activity.findViewById(R.id.srl_recruitment_mine);
        CourseTest.loadMore(pull);
        CourseTest.closed(pull);
        // One that fails closes too.
        failing(() -> CourseTest.loadMore(pull));
        CourseTest.closed(pull);
        RecyclerView list = activity.findViewById(R.id.striving_talent_recycler);
        // rows() lays out the whole window first, so index 0 is a real, bound child view rather
        // than null.
        View row = rows(list).get(0);
        assertEquals("陈强", text(row, R.id.striving_talentn_item_title));
        assertEquals("男 | 40岁 | 宁波市", text(row, R.id.striving_talentn_item_sex_age_city));

        // Tapping grab on the first row is what gives talent 2003 the mendianid of store 1 and
        // takes one coin from the wallet, as the next assertions show.
        row.findViewById(R.id.striving_talentn_item_qiang).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Ding_share);
        JsonObject talent = talent(2003);
        assertEquals(1, talent.get("mendianid").getAsInt());
        assertEquals(coins - 1, wallet.get("zhixiaojin").getAsInt());

        Dialog share = ShadowDialog.getLatestDialog();
        // In Dialog_Ding_share the boda_phone_dialog view dials the talent and closes the dialog;
        // the same id in ZhixiaojinDialog opens RechargeActivity instead.
        share.findViewById(R.id.boda_phone_dialog).performClick();
        waitFor(() -> !share.isShowing());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());
        // call_num counts the dial made from the share dialog; it is checked only after the dialog
        // has closed.
        assertEquals(1, talent.get("call_num").getAsInt());
        // After the grab the header count drops from 3 to 2 and the adapter shrinks to match, so
        // the grabbed talent leaves the list of talents still open to grabbing.
        waitFor(() -> "已为您更新了2个人才".contentEquals(updated.getText()));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void grabbingFailsWithoutBalanceOrWhenTaken() {
        login("store02");
        // Setting the balance to 0 before the screen opens is what makes the grab tap bring up
        // ZhixiaojinDialog instead of the share dialog.
        server.find("wallet_stores", "mendianid", "2").addProperty("zhixiaojin", 0);
        StrivingTalentActivity activity = Robolectric.setupActivity(StrivingTalentActivity.class);
        RecyclerView list = activity.findViewById(R.id.striving_talent_recycler);
        // Waiting for all three rows makes sure that rows(list).get(0) and get(1) below exist.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        rows(list).get(0).findViewById(R.id.striving_talentn_item_qiang).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZhixiaojinDialog);
        Dialog noBalance = ShadowDialog.getLatestDialog();
        // Dialog views live in the dialog's own window, so the text is looked up from its decor
        // view and not from the activity.
        assertEquals("您的智小金余额不足，充值后即可抢人才", text(noBalance.getWindow().getDecorView(), R.id.text_tishi));
        // With no balance the grab leaves the talent without any mendianid property at all.
        assertFalse(talent(2003).has("mendianid"));
        noBalance.findViewById(R.id.boda_phone_dialog).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Another store takes the talent before this one's tap reaches the server.
        talent(2002).addProperty("mendianid", 1);
        rows(list).get(1).findViewById(R.id.striving_talentn_item_qiang).performClick();
        waitFor(() -> "该人才已被抢走".equals(ShadowToast.getTextOfLatestToast()));
        // The failed grab from store02 leaves the owner at 1 and does not overwrite it with 2.
        assertEquals(1, talent(2002).get("mendianid").getAsInt());

        // With a token the server model does not know, a freshly opened screen shows the 请先登录
        // toast and the empty-wallet image instead of a list.
        Util.saveToken(RuntimeEnvironment.getApplication(), "unknown");
        StrivingTalentActivity loggedOut = Robolectric.setupActivity(StrivingTalentActivity.class);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.img_worker_empty_wallet).getVisibility());
    }

    // ---- 2. grabbed talent ----

    @Test
    public void grabbedTalentList() {
        login("store01");
        StrivingTalentActivity activity = Robolectric.setupActivity(StrivingTalentActivity.class);
        // striving_talent_yes switches the activity to the grabbed-talent fragment; fragmentView
        // then waits until it is added and has a view.
        activity.findViewById(R.id.striving_talent_yes).performClick();
        View page = fragmentView(activity, StrivingTalentFrament.TAG);
        TextView count = page.findViewById(R.id.striving_talent_rencai_text);
        waitFor(() -> "已为您抢到了3个人才".contentEquals(count.getText()));
        RecyclerView list = page.findViewById(R.id.recycler_striving_talent_);
        assertEquals(List.of("孙浩", "赵敏", "周洁"), names(list, R.id.striving_talent_item_title));
        // 周洁's row (no intended post, no tags) reused for 赵敏 shows hers.
        View reused = WalletTest.reused(list, 2, 1);
        // Both views are VISIBLE after rebinding, so binding a row must set them back to visible
        // and not only hide them for a talent with no data.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.striving_talentn_item_job).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.striving_talent_item_biaoqian).getVisibility());
        // A pull-up that fails closes.
        SmartRefreshLayout pull = page.findViewById(R.id.srl_recruitment_mine);
        failing(() -> CourseTest.loadMore(pull));
        CourseTest.closed(pull);

        // On this fragment radio_btn_yixiangdu opens a picker dialog, while on the workers tab the
        // same id opens a popup list; pick(…, 1) moves the wheel down one row.
        page.findViewById(R.id.radio_btn_yixiangdu).performClick();
        Dialog intention = ShadowDialog.getLatestDialog();
        pick(intention, 1);
        // The intention filter narrows the three grabbed talents to a single row, and the next
        // lines read that row.
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("赵敏")));
        View row = rows(list).get(0);
        assertEquals("女 | 22岁 | 北京市", text(row, R.id.sex_age_city_striving_talent));
        assertEquals("意向：包装工", text(row, R.id.striving_talentn_item_job));

        row.findViewById(R.id.text_genjin_striving_talent).performClick();
        Intent followUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(FollowUpActivity.class.getName(), followUp.getComponent().getClassName());
        // The follow-up screen gets the talent id as an int extra under gongyouuser_id, while
        // ChooseCompanyActivity below gets it as the String "1001" under id; each key keeps its
        // own type.
        assertEquals(1001, followUp.getIntExtra("gongyouuser_id", 0));
        row.findViewById(R.id.text_baoming_striving_talent).performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCompanyActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("1001", signUp.getStringExtra("id"));
        row.findViewById(R.id.text_bohao_striving_talent).performClick();
        // The third button dials the talent; only the tel: data of the started intent is checked.
        assertEquals("tel:13922220001", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void grabbedTalentTagFilterAndSearch() {
        login("store01");
        // The controller is kept so this activity can be run later through pause, stop, restart
        // and resume after the search screen finishes.
        ActivityController<StrivingTalentActivity> controller = Robolectric.buildActivity(StrivingTalentActivity.class).setup();
        StrivingTalentActivity activity = controller.get();
        activity.findViewById(R.id.striving_talent_yes).performClick();
        View page = fragmentView(activity, StrivingTalentFrament.TAG);
        RecyclerView list = page.findViewById(R.id.recycler_striving_talent_);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // "More": the first tag (长期工) comes checked; 夫妻工 is added.
        page.findViewById(R.id.radio_btn_shaixuan).performClick();
        // popupView asserts that the latest PopupWindow is still showing before it returns its
        // content.
        View more = popupView();
        clickItem(more.findViewById(R.id.rv_filter_biaoqian), "夫妻工");
        // tv_filter_other_into applies the checked tags. Together with the tag that starts
        // checked, the list keeps two of the three talents.
        more.findViewById(R.id.tv_filter_other_into).performClick();
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("孙浩", "赵敏")));

        activity.findViewById(R.id.striving_talent_sercher).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchStrivingActivity.class.getName(), search.getComponent().getClassName());
        // The search activity is built from the captured intent itself, so it gets the extras the
        // grabbed screen put there.
        SearchStrivingActivity searching = Robolectric.buildActivity(SearchStrivingActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.et_search_keyword)).setText("孙");
        searching.findViewById(R.id.tv_search_search).performClick();
        // Searching finishes the search screen at once; it hands back no result intent that this
        // test delivers.
        assertTrue(searching.isFinishing());
        // The keyword takes effect only once the grabbed screen comes back through restart and
        // resume. After that, keyword_search in SpUtils reads empty, so a stored keyword is used
        // once.
        controller.pause().stop().restart().resume();
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("孙浩")));
        assertEquals("", SpUtils.getInstance(activity).getString("keyword_search", null));
    }

    // ---- 3. the workers tab, talent list ----

    @Test
    public void workersTabTalentList() {
        login("store01");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View page = workersTab(main);
        RecyclerView list = page.findViewById(R.id.recycler_worker_personnel);
        // The count is checked with >= because the first load must show at least five rows; settle
        // then lets any pending answers arrive before the exact list is read.
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        settle();
        assertEquals(List.of("孙浩", "郑丽", "吴凯", "赵敏", "冯涛"), names(list, R.id.striving_talent_item_title));
        // The three header counters are read as text and filled from the same load as the list.
        assertEquals("2", text(page, R.id.title_workerpersonnel_qrc_num));
        assertEquals("1", text(page, R.id.title_workerpersonnel_zz_num));
        assertEquals("3", text(page, R.id.title_workerpersonnel_fx_num));

        Fragment fragment = main.getFragmentManager().findFragmentByTag(WorkerPersonnelFragment.TAG);
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_recruitment_mine);
        ((OnRefreshLoadMoreListener) fragment).onLoadMore(refresh);
        // The second page adds one talent, making six rows; onRefresh below goes back to the first
        // page of five.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("周洁", names(list, R.id.striving_talent_item_title).get(5));
        // The row view at position 5 is rebound to position 0, and its tag view must show again.
        assertEquals(View.VISIBLE, WalletTest.reused(list, 5, 0).findViewById(R.id.worker_personnel_item_biaoqian).getVisibility());
        ((OnRefreshLoadMoreListener) fragment).onRefresh(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // woker_personnel_updata on the first row opens BasicInformationActivity; the captured
        // intent is then used to build that screen.
        rows(list).get(0).findViewById(R.id.woker_personnel_updata).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(BasicInformationActivity.class.getName(), info.getComponent().getClassName());
        BasicInformationActivity basic = Robolectric.buildActivity(BasicInformationActivity.class, info).setup().get();
        // The name field fills in only after the detail answer arrives, so it is waited for before
        // the mobile number and the follow-up log are read.
        waitFor(() -> "孙浩".contentEquals(((TextView) basic.findViewById(R.id.et_basic_name)).getText()));
        assertEquals("13922220002", text(basic.getWindow().getDecorView(), R.id.tv_basic_mobile));
        RecyclerView log = basic.findViewById(R.id.rv_basic_log);
        waitFor(() -> log.getAdapter().getItemCount() == 2);
        assertEquals("2026-12-08 16:30", text(rows(log).get(0), R.id.followup_log_title_time));
    }

    @Test
    public void workersTabTalentFilters() {
        login("store01");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View page = workersTab(main);
        RecyclerView list = page.findViewById(R.id.recycler_worker_personnel);
        waitFor(() -> list.getAdapter().getItemCount() >= 5);

        // Each filter below narrows the one before: the sort gives five names, the 自主添加 follow-up
        // type keeps two, and the 入职 status keeps one.
        page.findViewById(R.id.radio_btn_yixiangdu).performClick();
        clickItem(popupView().findViewById(R.id.rv_filter), "更新时间正序");
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("周洁", "冯涛", "赵敏", "吴凯", "郑丽")));
        page.findViewById(R.id.radio_btn_genjin).performClick();
        clickItem(popupView().findViewById(R.id.rv_filter), "自主添加");
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("冯涛", "郑丽")));
        page.findViewById(R.id.radio_btn_phone).performClick();
        clickItem(popupView().findViewById(R.id.rv_filter), "入职");
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("郑丽")));
        // text_dengji_status shows the status text that the status filter matched.
        assertEquals("入职", text(rows(list).get(0), R.id.text_dengji_status));

        // "More" (its status group back on 全部): 长期工 comes checked; it is swapped for 暑假工.
        page.findViewById(R.id.radio_btn_shaixuan).performClick();
        View more = popupView();
        // Clicking the checked 长期工 unchecks it, so only 暑假工 is applied, and this time the status
        // group is back on 全部.
        clickItem(more.findViewById(R.id.rv_filter_biaoqian), "长期工");
        clickItem(more.findViewById(R.id.rv_filter_biaoqian), "暑假工");
        more.findViewById(R.id.tv_filter_other_into).performClick();
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("冯涛")));
    }

    // ---- 4. the workers tab, enrolment records ----

    /** MainActivity's workers tab. */
    private static View workersTab(MainActivity main) {
        // rb_main_worker selects the workers tab; fragmentView waits for WorkerPersonnelFragment
        // and returns its view.
        main.findViewById(R.id.rb_main_worker).performClick();
        return fragmentView(main, WorkerPersonnelFragment.TAG);
    }

    /** The workers tab's enrolment records, once their first page has come. */
    private static View recordsPage(MainActivity main) {
        workersTab(main);
        // In MainActivity, striving_talent_yes switches the workers tab to the enrolment records
        // fragment.
        main.findViewById(R.id.striving_talent_yes).performClick();
        View page = fragmentView(main, WorkerRecordFragment.TAG);
        RecyclerView list = page.findViewById(R.id.recycler_conversation_super);
        // At least four rows must have loaded before callers index into rows.
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        return page;
    }

    @Test
    public void enrolmentRecords() {
        login("store01");
        // Giving talent 1004 an empty tag array before MainActivity opens makes its record row the
        // one without tags that the reuse check below rebinds.
        talent(1004).add("v10_gongyou_service_tag", new JsonArray());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View page = recordsPage(main);
        RecyclerView list = page.findViewById(R.id.recycler_conversation_super);
        settle();
        assertEquals(List.of("赵敏", "郑丽", "吴凯", "孙浩"), names(list, R.id.striving_talent_item_title));
        // 吴凯's row (no tags) reused for 赵敏 shows hers.
        assertEquals(View.VISIBLE, WalletTest.reused(list, 2, 0).findViewById(R.id.worker_record_item_layout).getVisibility());
        // The four header counters come from the records load and are compared in a single list.
        assertEquals(List.of("1", "1", "2", "1"), List.of(text(page, R.id.tv_worker_share), text(page, R.id.tv_worker_add),
                text(page, R.id.tv_worker_business), text(page, R.id.tv_worker_wait)));
        View row = rows(list).get(0);
        assertEquals("岗位：苏州电子厂包装工", text(row, R.id.worker_record_item_job));
        assertEquals("已报名", text(row, R.id.text_dengji_status));

        // On the records tab text_genjin opens WorkerRecordDialog, not the follow-up screen
        // started from the grabbed list.
        row.findViewById(R.id.text_genjin_striving_talent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WorkerRecordDialog);
        View window = dialog.getWindow().getDecorView();
        waitFor(() -> "赵敏".equals(text(window, R.id.worker_item_dialog_name)));
        assertEquals("13922220001", text(window, R.id.worker_item_dialog_tel));
        assertEquals("汉族", text(window, R.id.worker_item_dialog_minzu));
        assertEquals("440301200401014567", text(window, R.id.worker_item_dialog_sfz));
        // Both time lines end in a newline, so each shown entry is written with a trailing line
        // break.
        assertEquals("报名：\n", text(window, R.id.time_money));
        assertEquals("2026-12-09 10:00\n", text(window, R.id.time_money_next));
        // tv_home_popup_sure cancels the enrolment. The dialog closes and record 501's status
        // becomes the string "6".
        dialog.findViewById(R.id.tv_home_popup_sure).performClick();
        waitFor(() -> "已取消报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        JsonObject enrolment = server.find("talent_enrolments", "id", "501");
        assertEquals("6", enrolment.get("status").getAsString());
    }

    @Test
    public void enrolmentRecordsRules() {
        login("store01");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View page = recordsPage(main);
        RecyclerView list = page.findViewById(R.id.recycler_conversation_super);

        // A worker who started can't have the enrolment cancelled.
        rows(list).get(1).findViewById(R.id.text_genjin_striving_talent).performClick();
        // Row 1 is the enrolment whose status is "4", shown as 入职, so its cancel must be refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> "郑丽".equals(text(dialog.getWindow().getDecorView(), R.id.worker_item_dialog_name)));
        dialog.findViewById(R.id.tv_home_popup_sure).performClick();
        waitFor(() -> "当前状态为入职，不能取消报名".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the dialog stays open and the status stays "4"; tv_home_popup_cancel
        // then closes it before the next step.
        assertTrue(dialog.isShowing());
        assertEquals("4", server.find("talent_enrolments", "id", "502").get("status").getAsString());
        dialog.findViewById(R.id.tv_home_popup_cancel).performClick();

        // "More": the tag filter (长期工 comes checked) reaches the server.
        page.findViewById(R.id.tv_worker_filter).performClick();
        // Confirming without clicking any tag still sends the tag that starts checked, which cuts
        // the four records to two.
        popupView().findViewById(R.id.tv_filter_other_into).performClick();
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("赵敏", "郑丽")));

        // After a pull-up (its next page empty), another sort starts again at page 1.
        CourseTest.loadMore(page.findViewById(R.id.srl_recruitment_mine));
        CourseTest.closed(page.findViewById(R.id.srl_recruitment_mine));
        page.findViewById(R.id.tv_worker_reverse).performClick();
        clickItem(popupView().findViewById(R.id.rv_filter), "更新时间正序");
        // 更新时间正序 reverses the order of the two filtered rows, so the tag filter from the popup is
        // still applied.
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("郑丽", "赵敏")));
    }

    /** The workers tab's search, made while 报名记录 shows, filters that list. */
    @Test
    public void searchingTheShownRecords() {
        login("store01");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // recordsPage leaves the records fragment showing, so the search below applies to that
        // list and not to the talent list.
        RecyclerView list = recordsPage(main).findViewById(R.id.recycler_conversation_super);
        main.findViewById(R.id.striving_talent_sercher).performClick();
        SearchStrivingActivity searching = Robolectric.buildActivity(SearchStrivingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) searching.findViewById(R.id.et_search_keyword)).setText("郑");
        searching.findViewById(R.id.tv_search_search).performClick();
        // As on the grabbed screen, the keyword is picked up only when MainActivity comes back
        // through restart and resume.
        controller.pause().stop().restart().resume();
        waitFor(() -> names(list, R.id.striving_talent_item_title).equals(List.of("郑丽")));
    }

    // ---- 5. following a talent up ----

    @Test
    public void followingUp() {
        login("store01");
        // followUpIntent sends the id as an int extra with a display name and a fixed add_time,
        // and the screen then loads that talent's details.
        FollowUpActivity activity = Robolectric.buildActivity(FollowUpActivity.class, followUpIntent(1004, "吴凯"))
                .setup().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> "吴凯".equals(text(screen, R.id.name_text_follow_up)));
        assertEquals("13922220004", text(screen, R.id.call_phone_text));
        assertEquals("29", text(screen, R.id.age_text_follow_up));
        assertEquals("有意向", text(screen, R.id.text_yixiangdiu_follow_up));
        assertEquals("2026-12-18", text(screen, R.id.text_time_follow_up));
        assertEquals("短期工", text(screen, R.id.text_yixiangdiu_biaoqian));
        assertEquals("浙江省杭州市", text(screen, R.id.text_yixiangdiu_city));
        assertEquals("江苏省苏州市", text(screen, R.id.text_yixiangdiu_city_yixiang));
        assertEquals("5000-8000", text(screen, R.id.text_yixiangdiu_xinzi));

        // call_phone_image dials the talent's phone; this is separate from the call_phone_yes and
        // call_phone_no answers.
        activity.findViewById(R.id.call_phone_image).performClick();
        assertEquals("tel:13922220004", shadowOf(activity).getNextStartedActivity().getDataString());

        // Choosing call_phone_no is what later saves v12_phone_connected as 2.
        activity.findViewById(R.id.call_phone_no).performClick();
        // The dialogs' options come in their own answer.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(activity, "lists")).isEmpty());
        activity.findViewById(R.id.yixiangdu_follow_up).performClick();
        // Moving the intention wheel down two rows picks 一般意向, and with that value the sign-up
        // button is hidden.
        pick(ShadowDialog.getLatestDialog(), 2);
        assertEquals("一般意向", text(screen, R.id.text_yixiangdiu_follow_up));
        assertEquals(View.GONE, activity.findViewById(R.id.baoming_text_follow).getVisibility());
        ((EditText) activity.findViewById(R.id.name_text_follow_up)).setText("吴凯文");
        // sex_nv_text_follow_up is saved as v7_sex 2.
        activity.findViewById(R.id.sex_nv_text_follow_up).performClick();
        ((EditText) activity.findViewById(R.id.age_text_follow_up)).setText("30");
        OrderViews.pickDate(activity.findViewById(R.id.time_follow_up));
        // The picked date is shown as an ISO date string, and today's date is expected here.
        assertEquals(LocalDate.now().toString(), text(screen, R.id.text_time_follow_up));

        // Cancelling the tags keeps them for the next opening.
        activity.findViewById(R.id.biaoqian_follow_up).performClick();
        // After tv_cancel, the next opening of the tag dialog still holds the talent's loaded
        // tags.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        activity.findViewById(R.id.biaoqian_follow_up).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        View grid = tags.findViewById(R.id.rectcler_view_biaoqian);
        // A tag's slot removes that tag, and slot one, refilled, can be removed again.
        clickItem(grid, "长期工");
        clickItem(grid, "短期工");
        // linear_select_slide_two and linear_select_slide are the slot views that remove the tag
        // they hold; biaoqian1 shows what slot one holds.
        tags.findViewById(R.id.linear_select_slide_two).performClick();
        clickItem(grid, "包吃住");
        assertEquals("长期工", text(tags.getWindow().getDecorView(), R.id.biaoqian1));
        tags.findViewById(R.id.linear_select_slide).performClick();
        clickItem(grid, "短期工");
        tags.findViewById(R.id.linear_select_slide).performClick();
        for (String tag : new String[]{"长期工", "包吃住", "夫妻工"}) {
            clickItem(grid, tag);
        }
        // The tags held in the slots when tv_agree is tapped are shown comma-joined on the form
        // and later saved as a JSON array in the same order.
        tags.findViewById(R.id.tv_agree).performClick();
        assertEquals("长期工,短期工,包吃住", text(screen, R.id.text_yixiangdiu_biaoqian));

        // Request 8 returns province and city names and request 12 returns ids, matching the two
        // different saved fields compared below.
        String current = pickCity(activity, R.id.city_follow_up, 8, 0);
        String intended = pickCity(activity, R.id.city_follow_up_yixiang, 12, 1);
        activity.findViewById(R.id.xinzi_follow_up).performClick();
        // Moving the salary wheel down three rows picks 8000以上.
        pick(ShadowDialog.getLatestDialog(), 3);
        assertEquals("8000以上", text(screen, R.id.text_yixiangdiu_xinzi));
        StringBuilder remarks = new StringBuilder();
        // Twenty segments give well over 100 characters, so the remarks field cuts the text to its
        // first 100 and the counter reads 100/100.
        for (int i = 0; i < 20; i++) {
            remarks.append("备注内容第").append(i).append("段");
        }
        ((EditText) activity.findViewById(R.id.edit_text_beizhu)).setText(remarks);
        assertEquals(remarks.substring(0, 100), text(screen, R.id.edit_text_beizhu));
        assertEquals("100/100", text(screen, R.id.edit_text_beizhu_num));

        // The follow-up log size is read before saving, so one new entry can be checked without
        // fixing the seeded count.
        int logged = server.data.getAsJsonArray("talent_followups").size();
        activity.findViewById(R.id.baocun_text_follow).performClick();
        // Saving finishes the screen; the 跟进成功 toast and the changed talent record are checked
        // only after that.
        waitFor(activity::isFinishing);
        assertEquals("跟进成功", ShadowToast.getTextOfLatestToast());
        JsonObject talent = talent(1004);
        assertEquals(2, talent.get("v12_phone_connected").getAsInt());
        assertEquals("一般意向", talent.get("v11_intention").getAsString());
        assertEquals("吴凯文", talent.get("truename").getAsString());
        assertEquals(2, talent.get("v7_sex").getAsInt());
        assertEquals(30, talent.get("v7_age").getAsInt());
        // toString on the JsonArray gives its JSON text, so the saved tag order must match the
        // displayed order.
        assertEquals("[\"长期工\",\"短期工\",\"包吃住\"]", talent.get("v10_gongyou_service_tag").toString());
        // The current city is compared as province/city names, the string pickCity built for
        // request 8.
        assertEquals(current, talent.get("province").getAsString() + "/" + talent.get("city").getAsString());
        // The intended city is compared as two ints read with getAsInt, the form pickCity built
        // for request 12.
        assertEquals(intended, talent.get("intention_province").getAsInt() + "/" + talent.get("intention_city").getAsInt());
        assertEquals("8000以上", talent.get("expect_salary").getAsString());
        assertEquals(remarks.substring(0, 100), talent.get("dealwords").getAsString());
        assertEquals(3, talent.get("follow_num").getAsInt());
        assertEquals(logged + 1, server.data.getAsJsonArray("talent_followups").size());
    }

    @Test
    public void followUpChecksTheFormAndKeepsTheCity() {
        login("store01");
        FollowUpActivity fresh = Robolectric.buildActivity(FollowUpActivity.class, followUpIntent(1006, "冯涛"))
                .setup().get();
        waitFor(() -> "冯涛".equals(text(fresh.getWindow().getDecorView(), R.id.name_text_follow_up)));
        // A talent with no call answer yet cannot go to sign-up: the form toast shows and no
        // activity starts.
        fresh.findViewById(R.id.baoming_text_follow).performClick();
        assertEquals("请检查信息填写是否完整", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());
        // Once call_phone_yes is chosen, the same sign-up tap opens ChooseCompanyActivity with the
        // id as a String.
        fresh.findViewById(R.id.call_phone_yes).performClick();
        fresh.findViewById(R.id.baoming_text_follow).performClick();
        Intent signUp = shadowOf(fresh).getNextStartedActivity();
        assertEquals(ChooseCompanyActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("1006", signUp.getStringExtra("id"));

        // Saved as loaded: the current province and city stay where they were.
        FollowUpActivity loaded = Robolectric.buildActivity(FollowUpActivity.class, followUpIntent(1002, "孙浩"))
                .setup().get();
        // The current city line is filled from the loaded record, and nothing on the form is
        // changed before saving.
        waitFor(() -> "江苏省南京市".equals(text(loaded.getWindow().getDecorView(), R.id.text_yixiangdiu_city)));
        loaded.findViewById(R.id.baocun_text_follow).performClick();
        waitFor(loaded::isFinishing);
        // A save with the loaded values keeps province and city as they were, rather than clearing
        // or replacing them.
        assertEquals("江苏省", talent(1002).get("province").getAsString());
        assertEquals("南京市", talent(1002).get("city").getAsString());
    }

    // ---- 6. 入职人员 ----

    @Test
    public void workersWhoStarted() {
        login("store01");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        workersTab(main);
        // tv_search_history_work on the workers tab opens EnterMembersActivity, built below from
        // the captured intent.
        main.findViewById(R.id.tv_search_history_work).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EnterMembersActivity.class.getName(), intent.getComponent().getClassName());
        EnterMembersActivity members = Robolectric.buildActivity(EnterMembersActivity.class, intent).setup().get();
        RecyclerView list = members.findViewById(R.id.rv_enter_members);
        // The list holds exactly one record, the single enrolment with the 入职 status.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals("郑丽", text(row, R.id.striving_talent_item_title));
        assertEquals("岗位：苏州工业园保洁", text(row, R.id.worker_record_item_job));
        assertEquals("入职", text(row, R.id.text_dengji_status));
    }

    // ---- helpers ----

    private static JsonObject talent(int id) {
        // Talent ids are ints in the tests, but the lookup compares the field as a String.
        return server.find("talent_people", "id", String.valueOf(id));
    }

    private static Intent followUpIntent(int id, String name) {
        // add_time is the same fixed value for every follow-up intent; the tests do not assert it.
        return new Intent(RuntimeEnvironment.getApplication(), FollowUpActivity.class)
                .putExtra("gongyouuser_id", id).putExtra("job_name", name).putExtra("add_time", "2026-12-01 09:00");
    }

    /** The view of the fragment with this tag, once it is added. */
    private static View fragmentView(Activity activity, String tag) {
        // A fragment can be found by its tag before its view exists, so the wait checks both
        // before getView is used.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null
                && activity.getFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Lays the window out tall enough for every row of the list, and returns the rows. */
    private static List<View> rows(RecyclerView list) {
        // The root is measured and laid out at 720 by 20000 pixels, so the RecyclerView has room
        // to attach every row as a child.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        // Only attached children are collected, so a row that fell below the laid-out height would
        // be missing from the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, nameId));
        }
        return names;
    }

    private static String text(View parent, int id) {
        // This throws if the id is missing or its view is not a TextView, so a wrong id fails
        // loudly instead of reading empty text.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the item of a grid or list of filter options that shows this text, once it has come. */
    private static void clickItem(View list, String label) {
        // The search is retried through waitFor until an option with the label appears, and only
        // the first match is clicked.
        waitFor(() -> {
            for (View row : rows((RecyclerView) list)) {
                // Option rows use tv_filter or tv_text depending on their layout; a row with
                // neither throws.
                TextView name = row.findViewById(R.id.tv_filter) != null ? row.findViewById(R.id.tv_filter)
                        : row.findViewById(R.id.tv_text);
                if (label.contentEquals(name.getText())) {
                    row.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** The content of the popup shown last. */
    private static View popupView() {
        // The latest popup comes from the application shadow, so it is whichever popup any screen
        // showed last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Drags a picker dialog's wheel down the list by this many rows and confirms. */
    private static void pick(Dialog dialog, int index) {
        EasyPickerView picker = dialog.findViewById(R.id.pickerView);
        // One wheel row is taken as 40dp converted to pixels with the picker's display metrics.
        int row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                picker.getResources().getDisplayMetrics());
        long start = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // Dragging upward by index rows moves the wheel down; for example, index 2 with 40px rows
        // moves from y=500 to y=420.
        picker.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_MOVE, 10, 500 - index * row, 0));
        // The up event is sent at the same y as the move, so the drag ends exactly index rows away
        // before tv_agree confirms the pick.
        picker.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 10, 500 - index * row, 0));
        dialog.findViewById(R.id.tv_agree).performClick();
    }

    /**
     * Picks a city on the city screen the row opens (the province at this index, then its first
     * city) and hands the answer back; returns what was picked, "province/city" (names for the
     * current city, request 8; ids for the intended one, request 12).
     */
    private static String pickCity(FollowUpActivity activity, int rowId, int request, int province) {
        activity.findViewById(rowId).performClick();
        // The row must start CityFollowUpActivity for a result with the expected request code, and
        // that intent is used to build the city screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        assertEquals(CityFollowUpActivity.class.getName(), started.intent.getComponent().getClassName());
        CityFollowUpActivity city = Robolectric.buildActivity(CityFollowUpActivity.class, started.intent).setup().get();
        ListView provinces = city.findViewById(R.id.city_lv_parent);
        // The province list fills in after its answer, so the wait lasts until the adapter has a
        // row at the wanted index.
        waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > province);
        // getView builds a fresh row and clicks it, so the click listener must be set on the item
        // view by the adapter; ListView item-click callbacks are not used.
        provinces.getAdapter().getView(province, null, provinces).performClick();
        ListView cities = city.findViewById(R.id.city_lv_son);
        cities.getAdapter().getView(0, null, cities).performClick();
        assertTrue(city.isFinishing());
        Intent answer = shadowOf(city).getResultIntent();
        // receiveResult hands the city screen's result code and intent to FollowUpActivity, which
        // then fills the city line.
        shadowOf(activity).receiveResult(started.intent, shadowOf(city).getResultCode(), answer);
        // The return value mirrors the extras read for each request, so the caller can compare it
        // with the saved record.
        return request == 8 ? answer.getStringExtra("sname") + "/" + answer.getStringExtra("fname")
                : answer.getIntExtra("son_id", 0) + "/" + answer.getIntExtra("parent_id", 0);
    }
}
