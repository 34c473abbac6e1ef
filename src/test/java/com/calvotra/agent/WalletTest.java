/*
 * Drives the wallet, withdrawal, recharge and bank-card screens under Robolectric against the
 * `server` object inherited from AppTest, checking both what each screen shows and which rows the
 * server holds afterwards. Static helpers do the shared work. `wallet`, `rows` and `defaultCard`
 * read server data, and `next` takes started intents. `text`, `row`, `reused` and `count` read
 * views and build list rows through each RecyclerView's own adapter, and `pickMonth` with
 * `collect` works the month dialog. Most tests log in, open MainActivity, reach the wallet tab
 * through `walletTab`, then wait with `waitFor` before asserting, since screens fill in only after
 * their requests answer. Tests also change server rows such as balances and tokens directly, so
 * server state is read again at each assertion rather than kept.
 */
package com.calvotra.agent;

import static com.calvotra.agent.CourseTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.activity.MoneysucceeActivity;
import com.calvotra.agent.activity.PaymentMethodActivity;
import com.calvotra.agent.activity.ModBankActivity;
import com.calvotra.agent.activity.PayResultActivity;
import com.calvotra.agent.activity.RechargeActivity;
import com.calvotra.agent.activity.RechargeNextActivity;
import com.calvotra.agent.activity.UpdataBankCardActivity;
import com.calvotra.agent.activity.WithdrawalActivity;
import com.calvotra.agent.activity.WithdrawalRecordActivity;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The wallet tab, withdrawal and its record. */
public class WalletTest extends AppTest {

    /**
     * Finds the store's row in the server's wallet_stores array, passing the id as its decimal
     * string, so 1 is looked up as "1".
     */
    static JsonObject wallet(int mendianid) {
        return server.find("wallet_stores", "mendianid", String.valueOf(mendianid));
    }

    /**
     * Keeps every object of the named array whose mendianid matches, in the array's own order, so
     * the last element is the row appended most recently. The list is empty when the store has
     * none, which the withdrawal and card tests assert.
     */
    static List<JsonObject> rows(String array, int mendianid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("mendianid").getAsInt() == mendianid) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /**
     * Robolectric's shadow hands out started intents one at a time and consumes each, so a second
     * call sees the following start. Null means nothing was started, which
     * `withdrawingNeedsABalance` asserts.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws if no view has the id, or if the view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list as the user sees it: a row view bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        // The adapter is taken raw as a ViewHolder adapter so the generic create and bind calls
        // compile, hence the unchecked suppression.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call makes a fresh holder that is never attached to the list, so two calls for the
        // same row give two separate views. Tests that click a child of a row, as `bankCards`
        // does, act on such a detached view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A row holder bound to row first, then reused for row then (as scrolling does). */
    @SuppressWarnings("unchecked")
    static View reused(RecyclerView list, int first, int then) {
        // Same as `row`, but the holder is bound twice, which shows whether binding resets state
        // left by the previous row.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        // In `walletTab`, binding withdrawal row 1 then rebate row 0 must leave the city field
        // visible again.
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /**
     * Counts what the adapter reports, not the child views laid out on screen.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Chooses a month on the month picker dialog that is showing and confirms it. */
    static void pickMonth(int year, int month) {
        // The latest dialog must be the picker that the month button just opened, so this is
        // called right after that click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button confirm = null;
        // Wheels are kept in tree order, and the button is recognised by its 确定 label. If no such
        // button exists, `confirm` stays null and the click below throws.
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                confirm = (Button) v;
            }
        }
        // The first wheel takes the year and the second the month. Picking month 5 makes the
        // wallet header show it zero-padded as 05.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        confirm.performClick();
    }

    /**
     * Depth-first walk that adds the view before its children. It does not enter a NumberPicker,
     * so a wheel's own inner views are not collected and cannot be mistaken for the confirm
     * button.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Applies CourseTest.closed to the layout first, then starts a pull-down. It then advances the
     * main looper two seconds so that every task due in that time runs before the caller waits on
     * the list.
     */
    static void refresh(SmartRefreshLayout layout) {
        CourseTest.closed(layout);
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** MainActivity with the wallet tab chosen, once its first answer is shown. */
    static View walletTab(MainActivity main) {
        // The tab is chosen by clicking its radio button, and idling the main looper runs the work
        // that the switch posts.
        main.findViewById(R.id.rb_main_wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getWindow().getDecorView();
        // The cumulative-withdrawal label stays empty until the tab's first answer is shown, so
        // its text is the sign that loading is done. Only then is `settle` called.
        waitFor(() -> !text(page, R.id.leiji_wallet_tixian).isEmpty());
        settle();
        return page;
    }

    @Test
    public void walletTab() {
        // Store store01 has a balance and withdrawal history, unlike store02 used in
        // `withdrawingNeedsABalance`.
        login("store01");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View page = walletTab(main);
        assertEquals("¥1280.50", text(page, R.id.tv_money_wallet));
        assertEquals("累计提现：1040.00", text(page, R.id.leiji_wallet_tixian));
        // The header starts on the current month, written as year, dash and month number with no
        // zero padding, unlike the picked month below.
        YearMonth now = YearMonth.now();
        assertEquals(now.getYear() + "-" + now.getMonthValue(), text(page, R.id.year_month_text_wallet));
        // The current month has no rows, so the empty-list image is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_worker_empty_wallet).getVisibility());

        page.findViewById(R.id.month_select_wallet).performClick();
        pickMonth(2024, 5);
        RecyclerView list = page.findViewById(R.id.recycler_wallet_money);
        // Picking a month reloads the list from its first page, which holds five rows for that
        // month.
        waitFor(() -> count(list) == 5);
        assertEquals("2024-05", text(page, R.id.year_month_text_wallet));
        assertEquals(View.GONE, page.findViewById(R.id.img_worker_empty_wallet).getVisibility());
        View rebate = row(list, 0);
        assertEquals("招聘任务返费", text(rebate, R.id.tv_wallet_title));
        assertEquals("+300.00元", text(rebate, R.id.tv_wallet_money));
        assertEquals("鸿达电子厂", text(rebate, R.id.tv_wallet_city));
        View withdrawal = row(list, 1);
        assertEquals("提现", text(withdrawal, R.id.tv_wallet_title));
        assertEquals("-500.00元", text(withdrawal, R.id.tv_wallet_money));
        assertEquals("中国工商银行 : (**** 5678)", text(withdrawal, R.id.tv_wallet_name_phone));
        // A holder that last showed the withdrawal row and is rebound to the rebate row must show
        // the city field again.
        assertEquals(View.VISIBLE, reused(list, 1, 0).findViewById(R.id.tv_wallet_city).getVisibility());

        // A pull-up that fails leaves the next one on the same page.
        SmartRefreshLayout refreshLayout = page.findViewById(R.id.srl_bill_wallet);
        // `failing` makes this pull-up's request fail. The next pull-up must still ask for page 2
        // and bring exactly one row, taking the count from 5 to 6.
        failing(() -> loadMore(refreshLayout));
        settle();
        loadMore(refreshLayout);
        waitFor(() -> count(list) == 6);
        assertEquals("入职抽红包", text(row(list, 5), R.id.tv_wallet_title));
        // A third pull-up finds nothing further: a toast says so and the count stays at 6.
        loadMore(refreshLayout);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, count(list));
        // Coming back to the tab (as from 提现记录) loads the month's page 1 again.
        controller.pause().stop().restart().resume();
        // Restarting and resuming drops the appended sixth row, so the list holds page 1's five
        // rows again.
        waitFor(() -> count(list) == 5);

        // A pull-down replaces the list with page 1 instead of appending, so the count stays 5 and
        // the first row is unchanged.
        refresh(refreshLayout);
        waitFor(() -> count(list) == 5);
        assertEquals("招聘任务返费", text(row(list, 0), R.id.tv_wallet_title));

        // The record link only starts WithdrawalRecordActivity; that screen is tested in
        // `withdrawalRecord`.
        page.findViewById(R.id.tv_withdrawal_record).performClick();
        assertEquals(WithdrawalRecordActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void withdrawingNeedsABalance() {
        login("store02");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = walletTab(main);
        // Store store02's balance is zero, so the withdraw button shows a toast and starts no
        // activity.
        assertEquals("¥0.00", text(page, R.id.tv_money_wallet));
        page.findViewById(R.id.btn_first_money).performClick();
        assertEquals("对不起，没有可提现的余额", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void walletAsksToLogIn() {
        // No `login` call comes first, so the tab asks the user to log in and shows the empty
        // image.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_wallet).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_worker_empty_wallet).getVisibility());
    }

    @Test
    public void withdrawal() {
        login("store01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = walletTab(main);
        page.findViewById(R.id.btn_first_money).performClick();
        Intent started = next(main);
        assertEquals(WithdrawalActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the intent the wallet tab started, so any extras the tab put
        // there reach it.
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, started).setup().get();
        // Once the balance answer arrives, the amount field holds the whole balance shown on the
        // tab, 1280.50.
        waitFor(() -> "1280.50".equals(text(withdraw.getWindow().getDecorView(), R.id.edit_withdrawal_tx)));
        View screen = withdraw.getWindow().getDecorView();
        assertEquals("张三", text(screen, R.id.tv_bank_card_withdrawal));
        assertEquals("6222020200005678", text(screen, R.id.tv_withdrawal_card_wh));
        assertEquals("更换银行卡>", text(screen, R.id.tv_update_card_withdrawal));

        // Confirming with a card on file finishes this screen and starts the success screen.
        screen.findViewById(R.id.btn_withdrawal_sure).performClick();
        waitFor(withdraw::isFinishing);
        Intent success = next(withdraw);
        assertEquals(MoneysucceeActivity.class.getName(), success.getComponent().getClassName());
        // The store's newest withdrawal row is the one just made. Its id arrives at the success
        // screen as the int extra "param", read with 0 as the default.
        List<JsonObject> records = rows("wallet_withdrawals", 1);
        JsonObject record = records.get(records.size() - 1);
        assertEquals(record.get("id").getAsInt(), success.getIntExtra("param", 0));
        assertEquals("1280.50", record.get("money").getAsString());
        assertEquals(1, record.get("status").getAsInt());
        // The whole balance was withdrawn, so the store's server balance drops from 1280.50 to
        // 0.00.
        assertEquals("0.00", wallet(1).get("balance").getAsString());

        // The success screen is built from the intent it was started with, and it fetches the
        // record's details itself.
        MoneysucceeActivity done = Robolectric.buildActivity(MoneysucceeActivity.class, success).setup().get();
        View info = done.getWindow().getDecorView();
        waitFor(() -> !text(info, R.id.success_withdrawal_money).isEmpty());
        assertEquals("1280.50", text(info, R.id.success_withdrawal_money));
        // The card is shown as the holder's name followed by the last four digits of the card
        // number.
        assertEquals("张三(5678)", text(info, R.id.success_withdeawal_card));
        assertEquals(record.get("expect_time").getAsString(), text(info, R.id.withdeawal_time_success));
        info.findViewById(R.id.success_withdeawal_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
    }

    @Test
    public void withdrawalWithoutACard() {
        login("store02");
        // Sets store02's balance on the server row before the screen asks for it, so the amount
        // field can fill with 66.00.
        wallet(2).addProperty("balance", "66.00");
        WithdrawalActivity withdraw = Robolectric.setupActivity(WithdrawalActivity.class);
        View screen = withdraw.getWindow().getDecorView();
        waitFor(() -> "66.00".equals(text(screen, R.id.edit_withdrawal_tx)));
        assertEquals("您尚未添加银行卡", text(screen, R.id.tv_bank_card_withdrawal));
        assertEquals("添加银行卡>", text(screen, R.id.tv_update_card_withdrawal));

        // Confirming without a card only shows a toast. The balance stays 66.00 and no withdrawal
        // row is written.
        screen.findViewById(R.id.btn_withdrawal_sure).performClick();
        waitFor(() -> "请先添加银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("66.00", wallet(2).get("balance").getAsString());
        assertTrue(rows("wallet_withdrawals", 2).isEmpty());

        // With no card, the card link reads 添加银行卡 and opens the card list.
        screen.findViewById(R.id.tv_update_card_withdrawal).performClick();
        assertEquals(PaymentMethodActivity.class.getName(), next(withdraw).getComponent().getClassName());
    }

    @Test
    public void withdrawalRecord() {
        login("store01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        walletTab(main).findViewById(R.id.tv_withdrawal_record).performClick();
        WithdrawalRecordActivity record = Robolectric.buildActivity(WithdrawalRecordActivity.class, next(main)).setup().get();
        View screen = record.getWindow().getDecorView();
        // The total label stays empty until the first answer arrives.
        waitFor(() -> !text(screen, R.id.tv_withdrawal_money).isEmpty());
        // The current month has no withdrawals, so the total is zero and the empty image shows.
        assertEquals("¥0.00", text(screen, R.id.tv_withdrawal_money));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_worker_empty_withdrawal).getVisibility());

        screen.findViewById(R.id.month_select_wallet_record).performClick();
        pickMonth(2024, 5);
        RecyclerView list = screen.findViewById(R.id.ry_withdrawal_money);
        // The picked month's first page holds five rows. Its total, 1040.00, matches the
        // cumulative figure on the wallet tab.
        waitFor(() -> count(list) == 5);
        assertEquals("2024-05", text(screen, R.id.tv_withdrawal_month));
        assertEquals("¥1040.00", text(screen, R.id.tv_withdrawal_money));
        View paid = row(list, 0);
        assertEquals("已到账", text(paid, R.id.withdrawal_state_item));
        assertEquals("¥500.00元", text(paid, R.id.withdrawal_money_item));
        // The arrival time is prefixed with 到账时间 in the row's own text view.
        assertEquals("到账时间：2024-05-26 10:00:00", text(paid, R.id.withdrawal_arrival_item));
        assertEquals("已拒绝", text(row(list, 1), R.id.withdrawal_state_item));

        SmartRefreshLayout refreshLayout = screen.findViewById(R.id.srl_withdrawal_wallet);
        // A pull-up appends page 2, which holds one row: a pending withdrawal whose arrival-time
        // line is hidden.
        loadMore(refreshLayout);
        waitFor(() -> count(list) == 6);
        View applied = row(list, 5);
        assertEquals("申请中", text(applied, R.id.withdrawal_state_item));
        assertEquals(View.GONE, applied.findViewById(R.id.withdrawal_arrival_item).getVisibility());
        // A month picked after the pull-up loads its page 1.
        screen.findViewById(R.id.month_select_wallet_record).performClick();
        pickMonth(2024, 5);
        // Picking the month again drops the sixth row and shows page 1's five rows.
        waitFor(() -> count(list) == 5);

        // A pull-down also reloads page 1, so the count stays at five.
        refresh(refreshLayout);
        waitFor(() -> count(list) == 5);
        assertEquals("收入:￥1040.00", text(screen, R.id.tv_withdrawal_money));
    }

    @Test
    public void rechargeWithAlipay() {
        login("store01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recharge entry lives on the Mine tab, which is chosen and idled before its link is
        // clicked.
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.text_main__quchongzhi).performClick();
        Intent started = next(main);
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started).setup().get();
        View screen = recharge.getWindow().getDecorView();
        // The balance text 30 appears once the screen's data has loaded, so the asserts on the
        // package tiles below come after it.
        waitFor(() -> "30".equals(text(screen, R.id.recharge_money_text)));
        // The first package gives 100 plus a bonus of 10, so the total reads 110.
        assertEquals("100个", text(screen, R.id.recharge_zhixiaojin_num_one));
        assertEquals("送10", text(screen, R.id.recharge_song_one));
        assertEquals("¥100.0", text(screen, R.id.recharge_money_one));
        assertEquals("共110个职小金", text(screen, R.id.num_recharge_zhixiaojin));

        // Choosing the third tile changes both totals, to 600 units for 500.0.
        screen.findViewById(R.id.recharge_select_three).performClick();
        assertEquals("共600个职小金", text(screen, R.id.num_recharge_zhixiaojin));
        assertEquals("合计：¥500.0", text(screen, R.id.num_recharge_money));
        // Store 1's orders are counted before paying, so the new order sits at index `orders` of
        // the later list.
        int orders = rows("wallet_recharges", 1).size();
        // Paying writes an unpaid order for package 13 and then reports 支付失败. The store's
        // zhixiaojin stays at 30.
        screen.findViewById(R.id.sure_zf_money).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        List<JsonObject> now = rows("wallet_recharges", 1);
        assertEquals(orders + 1, now.size());
        assertEquals(13, now.get(orders).get("package_id").getAsInt());
        assertEquals("unpaid", now.get(orders).get("status").getAsString());
        assertEquals(30, wallet(1).get("zhixiaojin").getAsInt());

        // The history screen is built from the intent the link started and lists two recharges,
        // newest first.
        screen.findViewById(R.id.recharge_next_text).performClick();
        RechargeNextActivity history = Robolectric.buildActivity(RechargeNextActivity.class, next(recharge)).setup().get();
        RecyclerView list = history.findViewById(R.id.recy_view_recharge);
        waitFor(() -> count(list) == 2);
        View newest = row(list, 0);
        assertEquals("充值金额:100.00", text(newest, R.id.recharge_next_item_money));
        assertEquals("兑换职小金:110", text(newest, R.id.recharge_next_item_zhixiaojin));
        assertEquals("充值时间:2024-05-01 12:00:00", text(newest, R.id.recharge_next_item_time));
    }

    @Test
    public void aRefusedRechargeOrderShowsTheServersWords() {
        String token = login("store01");
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        waitFor(() -> "30".equals(text(screen, R.id.recharge_money_text)));
        // Dropping the login token makes the server refuse the order request. The toast then
        // carries the server's 请先登录 instead of a payment result.
        server.tokens.remove(token);
        screen.findViewById(R.id.sure_zf_money).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** A paid answer can come only from the test itself; the server's order stays unpaid. */
    @Test
    public void paidAnswerFromAlipay() {
        login("store01");
        // The extra rechhar_id 12 preselects package 12, whose total of 350 is what the test waits
        // for.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("rechhar_id", 12);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, tile).setup().get();
        View screen = recharge.getWindow().getDecorView();
        waitFor(() -> "共350个职小金".equals(text(screen, R.id.num_recharge_zhixiaojin)));

        // PayTask is set to answer the next payment with 9000. After that answer the screen shows
        // 充值成功.
        PayTask.answerNextPayWith("9000");
        screen.findViewById(R.id.sure_zf_money).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = rows("wallet_recharges", 1);
        assertEquals(12, orders.get(orders.size() - 1).get("package_id").getAsInt());
        assertEquals("unpaid", orders.get(orders.size() - 1).get("status").getAsString());
        // After `settle`, the balance still reads 30 and the chosen package's total is unchanged.
        settle();
        assertEquals("30", text(screen, R.id.recharge_money_text));
        assertEquals("共350个职小金", text(screen, R.id.num_recharge_zhixiaojin));
    }

    @Test
    public void payResultLeadsHome() {
        PayResultActivity result = Robolectric.setupActivity(PayResultActivity.class);
        result.findViewById(R.id.btn_result_into).performClick();
        assertEquals(MainActivity.class.getName(), next(result).getComponent().getClassName());
        // The back key does the same as the button, starting MainActivity, and also finishes the
        // result screen.
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), next(result).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void bankCards() {
        login("store01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card list opens from the Mine tab. Its controller is kept so the screen can be
        // paused and resumed at the end.
        main.findViewById(R.id.add_yhk_card).performClick();
        ActivityController<PaymentMethodActivity> controller =
                Robolectric.buildActivity(PaymentMethodActivity.class, next(main)).setup();
        PaymentMethodActivity cards = controller.get();
        RecyclerView list = cards.findViewById(R.id.bank_card_list);
        // Store 1 has two cards; the first is the default, shown as 默认, and the other offers 设为默认.
        waitFor(() -> count(list) == 2);
        settle();
        View first = row(list, 0);
        assertEquals("中国工商银行", text(first, R.id.bank_card_title));
        assertEquals("张三 (身份证尾号1234)", text(first, R.id.bank_card_title_name));
        assertEquals("****5678", text(first, R.id.tv_payment_method_item));
        assertEquals("默认", text(first, R.id.moren_payment_item_moren));
        assertEquals("设为默认", text(row(list, 1), R.id.moren_payment_item_moren));

        // Rows are rebuilt for every check because `row` never reuses a view. Moving the default
        // to row 1 flips both labels and makes card id 2 the server's default.
        row(list, 1).findViewById(R.id.moren_payment_item_moren).performClick();
        waitFor(() -> "默认".equals(text(row(list, 1), R.id.moren_payment_item_moren)));
        assertEquals("设为默认", text(row(list, 0), R.id.moren_payment_item_moren));
        assertEquals(2, defaultCard(1));

        // Deleting the first card leaves only the second, both on screen and on the server.
        row(list, 0).findViewById(R.id.delect_payment_method).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("招商银行", text(row(list, 0), R.id.bank_card_title));
        assertEquals(1, rows("wallet_cards", 1).size());

        // The add form is opened from the card list, and the screen finishes with a 添加成功 toast.
        cards.findViewById(R.id.add_bank_stutas).performClick();
        ModBankActivity add = Robolectric.buildActivity(ModBankActivity.class, next(cards)).setup().get();
        ((EditText) add.findViewById(R.id.bank_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.bank_card_sfz)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.bank_card_khh)).setText("中国农业银行");
        ((EditText) add.findViewById(R.id.bank_card_kahao)).setText("6228480000001111");
        add.findViewById(R.id.text_add_bank_card).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new card, because `rows` keeps array order and one card remained before.
        // It is not the default, since the store already has one.
        JsonObject added = rows("wallet_cards", 1).get(1);
        assertEquals("中国农业银行", added.get("bank").getAsString());
        assertEquals(0, added.get("is_default").getAsInt());

        // A refused reload takes the rows away from the screen as well.
        server.tokens.clear();
        // Taken before the reload, so it can later tell whether the adapter reported the emptying.
        BooleanSupplier emptied = OrderViews.changed(list.getAdapter());
        // Pausing and resuming reloads the cards. With every token cleared, the reload is refused
        // and the list ends empty.
        controller.pause().resume();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(emptied.getAsBoolean());
        assertEquals(0, count(list));
    }

    /**
     * Returns the id of the store's first card with is_default 1, or 0 when none is default. After
     * `bankCards` moves the default, it returns 2.
     */
    static int defaultCard(int mendianid) {
        for (JsonObject card : rows("wallet_cards", mendianid)) {
            if (card.get("is_default").getAsInt() == 1) {
                return card.get("id").getAsInt();
            }
        }
        return 0;
    }

    @Test
    public void addingACardChecksTheForm() {
        login("store02");
        ModBankActivity add = Robolectric.setupActivity(ModBankActivity.class);
        // An empty form is rejected with a toast before anything reaches the server.
        add.findViewById(R.id.text_add_bank_card).performClick();
        waitFor(() -> "请填写完整的银行卡信息".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.bank_card_name)).setText("李四");
        ((EditText) add.findViewById(R.id.bank_card_sfz)).setText("320102199203034321");
        ((EditText) add.findViewById(R.id.bank_card_khh)).setText("中国银行");
        ((EditText) add.findViewById(R.id.bank_card_kahao)).setText("6216-61");
        // A malformed card number is rejected, and store02 still has no card.
        add.findViewById(R.id.text_add_bank_card).performClick();
        waitFor(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("wallet_cards", 2).isEmpty());

        ((EditText) add.findViewById(R.id.bank_card_kahao)).setText("6216610100002222");
        add.findViewById(R.id.text_add_bank_card).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, rows("wallet_cards", 2).get(0).get("is_default").getAsInt());
    }

    @Test
    public void editingACardOpensItsValues() {
        login("store01");
        PaymentMethodActivity cards = Robolectric.setupActivity(PaymentMethodActivity.class);
        RecyclerView list = cards.findViewById(R.id.bank_card_list);
        waitFor(() -> count(list) == 2);
        settle();
        // The edit button of row 1 opens the editor filled with that card's holder, id number,
        // bank and card number.
        row(list, 1).findViewById(R.id.bianji_oarment_method).performClick();
        UpdataBankCardActivity edit = Robolectric.buildActivity(UpdataBankCardActivity.class, next(cards)).setup().get();
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.bank_card_name));
        assertEquals("110101199001011234", text(edit.getWindow().getDecorView(), R.id.bank_card_sfz));
        assertEquals("招商银行", text(edit.getWindow().getDecorView(), R.id.bank_card_khh));
        assertEquals("6214830100009012", text(edit.getWindow().getDecorView(), R.id.bank_card_kahao));

        ((EditText) edit.findViewById(R.id.bank_card_khh)).setText("招商银行上海分行");
        // Only the bank name is changed. The saved row takes the new name and keeps the card
        // number.
        edit.findViewById(R.id.text_updata_bank_card).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = rows("wallet_cards", 1).get(1);
        assertEquals("招商银行上海分行", card.get("bank").getAsString());
        assertEquals("6214830100009012", card.get("card_number").getAsString());
    }
}
