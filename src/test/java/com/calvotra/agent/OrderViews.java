package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.units.EasyPickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** What the order tests do on screen: read and tap list rows, pull lists, turn picker wheels, pick dates, deny permissions. */
final class OrderViews {

    private OrderViews() {
    }

    /** Lays the view out on a phone-wide, tall screen, so a list binds all its rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The text of this view in each row of the list. */
    static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row of the list showing this text somewhere. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row of the list showing this text. */
    static void tap(RecyclerView list, String text) {
        AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, text).performClick();
    }

    /** The popup shown last, laid out. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        layout(popup.getContentView());
        return popup.getContentView();
    }

    static boolean popupShowing() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /** True once the adapter has changed its rows after this call. */
    static BooleanSupplier changed(RecyclerView.Adapter<?> adapter) {
        AtomicBoolean changed = new AtomicBoolean();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed.set(true);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changed.set(true);
            }
        });
        return changed::get;
    }

    /** Pulls the list down to refresh it and waits for the new rows and the header to close. */
    static void pullToRefresh(SmartRefreshLayout layout, RecyclerView list) {
        BooleanSupplier done = changed(list.getAdapter());
        layout.autoRefresh();
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean() && layout.getState() == RefreshState.None;
        });
    }

    /** Pulls the list up to load its next page and waits for the rows and the footer to close. */
    static void loadMore(SmartRefreshLayout layout, RecyclerView list) {
        BooleanSupplier done = changed(list.getAdapter());
        layout.autoLoadMore();
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean() && layout.getState() == RefreshState.None;
        });
    }

    /** Runs the step with every request failing, as on a network error, and waits for the error toast. */
    static void failingWithToast(Runnable step) {
        ShadowToast.reset();
        AppTest.failing(() -> {
            step.run();
            closed(null, () -> ShadowToast.shownToastCount() > 0);
        });
    }

    /** Waits, with the clock moving on, for the condition and for the list's header to close. */
    static void closed(SmartRefreshLayout layout, BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean() && (layout == null || layout.getState() == RefreshState.None);
        });
    }

    /** How many of the frame's children (a screen's fragments) are shown. */
    static int shown(ViewGroup frame) {
        int shown = 0;
        for (int i = 0; i < frame.getChildCount(); i++) {
            shown += frame.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /** Drags the wheel up by this many rows, as a finger would, holds it there and lets go. */
    static void turn(EasyPickerView wheel, int rows) {
        int rowHeight = ReflectionHelpers.getField(wheel, "itemHeight");
        long down = SystemClock.uptimeMillis();
        float x = 10;
        float y = rows * rowHeight + 10;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_MOVE, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** The rows the wheel holds. */
    static List<String> wheelRows(EasyPickerView wheel) {
        return ReflectionHelpers.getField(wheel, "dataList");
    }

    /** Taps the row of the list view showing this text. */
    static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The screen this activity started last, checked to be of this class. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Opens the date picker through this view and confirms the date it opens on. */
    static void pickDate(View opener) {
        Dialog before = ShadowDialog.getLatestDialog();
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotSame(before, picker);
        ArrayList<View> views = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(views, "确定", View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Denies what AndPermission, started from this screen, asks for. */
    static void denyPermissions(Activity screen) {
        // The library's first screen looks at the rationale and starts the one that asks.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup();
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(asking).getNextStartedActivityForResult(); // the system's own permission screen
        String[] wanted = asking.getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] results = new int[wanted.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(0, wanted, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
