/*
 * Draws the rows around a centre row at curIndex, shifted by a pixel offset. Touch moves feed
 * scrollRows, which changes the offset and moves curIndex one row each time the offset passes half
 * a row. On release, a Scroller drives either a fling or a short settle, and computeScroll feeds
 * its per-frame deltas back into scrollRows. A small state value (idle, fling, settle) tells
 * computeScroll which phase it is in, and finishScroll returns it to idle and reports the final
 * row.
 */
package com.calvotra.agent.units;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker over a list of strings: shows a few rows, the centre one larger and darker
 * between two lines. Dragging or flinging scrolls it; when it comes to rest on a row,
 * {@link OnScrollChangedListener#onScrollFinished(int)} reports that row's index.
 */
public class EasyPickerView extends View {

    /**
     * Used only to size the measured height: five rows tall.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_CENTRE = 0xFF333333;
    private static final int COLOR_LINE = 0xFFE5E5E5;

    /**
     * computeScroll does nothing in STATE_IDLE. STATE_FLING ends by settling, and STATE_SETTLE
     * ends by reporting the row.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SETTLE = 2;

    private final List<String> dataList = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float normalTextSize;
    private final float centreTextSize;
    private final int itemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private OnScrollChangedListener onScrollChangedListener;
    private VelocityTracker velocityTracker;
    /**
     * Stays within the list when it is non-empty, because scrollRows wraps it modulo the size or
     * stops it at the ends, and moveTo clamps it.
     */
    private int curIndex;
    /** How far the rows are shifted from rest, in px; positive moves them down. */
    private float offset;
    private float lastTouchY;
    /**
     * Scroller positions are counted from 0 at the start of each animation, so each frame's shift
     * is the current position minus this value.
     */
    private int lastScrollerY;
    private int state = STATE_IDLE;
    /** Whether the current gesture moved the rows, so a plain tap reports nothing. */
    private boolean scrolled;
    private boolean loop;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        centreTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        // At least one pixel wide; at density 3 the line is 1.5 px.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2f));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnScrollChangedListener {
        /** The row at the centre changed while scrolling. */
        void onScrollChanged(int curIndex);

        /** Scrolling came to rest with this row at the centre. */
        void onScrollFinished(int curIndex);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /** Shows these rows (copied), with the first one selected. */
    public void setDataList(List<String> list) {
        // Stops any running fling first, so it does not keep moving rows over the new list.
        stopScrolling();
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        curIndex = 0;
        offset = 0;
        // The measured width depends on the texts, so a new list needs a new layout.
        requestLayout();
        invalidate();
    }

    /** Index of the row at the centre. */
    public int getCurIndex() {
        return curIndex;
    }

    /** Puts the row at this index (clamped to the list) at the centre at once, without callbacks. */
    public void moveTo(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        stopScrolling();
        curIndex = Math.max(0, Math.min(index, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    /** Whether scrolling wraps from the last row to the first and back. */
    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures at the centre size because that is the largest size any row is drawn at.
        textPaint.setTextSize(centreTextSize);
        float maxTextWidth = 0;
        for (String text : dataList) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(text == null ? "" : text));
        }
        // Adds half a row height as side margin. For example, with a widest text of 120 px and 80
        // px rows, the width is 160 px plus padding.
        int wantedWidth = (int) Math.ceil(maxTextWidth) + getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        int wantedHeight = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centreY = getPaddingTop() + contentHeight / 2f;
        float centreX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(getPaddingLeft(), centreY - itemHeight / 2f, getWidth() - getPaddingRight(),
                centreY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centreY + itemHeight / 2f, getWidth() - getPaddingRight(),
                centreY + itemHeight / 2f, linePaint);
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        // Draws one row beyond what fits so partly shifted rows still show. For example, a 400 px
        // content height with 80 px rows gives 400/80/2+1 = 3 rows each side, 7 in all.
        int rowsEachSide = contentHeight / itemHeight / 2 + 1;
        float fadeDistance = itemHeight * rowsEachSide;
        for (int i = -rowsEachSide; i <= rowsEachSide; i++) {
            int index = curIndex + i;
            if (loop) {
                // Wraps negative and too-large indexes into the list: with 10 rows, -1 becomes 9
                // and 10 becomes 0.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = dataList.get(index);
            if (text == null) {
                continue;
            }
            float y = centreY + i * itemHeight + offset;
            float distance = Math.abs(y - centreY);
            // The centre row grows to the larger size as it nears the middle.
            float nearCentre = Math.max(0f, 1f - distance / itemHeight);
            textPaint.setTextSize(normalTextSize + (centreTextSize - normalTextSize) * nearCentre);
            textPaint.setColor(distance < itemHeight / 2f ? COLOR_CENTRE : COLOR_NORMAL);
            // Alpha falls linearly toward the outermost drawn row, but never below 0.2, which is
            // alpha 51.
            float fade = Math.max(0.2f, 1f - distance / fadeDistance);
            textPaint.setAlpha((int) (255 * fade));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(text, centreX, y - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, touches fall through to the default handling and are not consumed here.
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that stops a running fling counts as a scroll, so lifting the finger
                // afterwards settles and reports a row.
                scrolled = state != STATE_IDLE;
                stopScrolling();
                lastTouchY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (y != lastTouchY) {
                    scrolled = true;
                    scrollRows(y - lastTouchY);
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in px per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (scrolled && Math.abs(velocity) > minFlingVelocity) {
                    state = STATE_FLING;
                    lastScrollerY = 0;
                    // Flings from 0 with bounds so wide they never stop it. Only the per-frame
                    // deltas matter, and the ends of the list are enforced in scrollRows.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                    postInvalidateOnAnimation();
                } else if (scrolled) {
                    settle();
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrolled) {
                    settle();
                }
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        if (state == STATE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // In the non-loop case, the first or last row can stop the fling early.
            boolean hitEnd = scrollRows(y - lastScrollerY);
            lastScrollerY = y;
            // When a fling hits an end, it is cut short and snaps instead of running on against
            // the end.
            if (state == STATE_FLING && hitEnd) {
                scroller.forceFinished(true);
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        } else if (state == STATE_FLING) {
            settle();
        } else {
            // The settle has ended. Zeroing removes any sub-pixel remainder left by rounding in
            // settle.
            offset = 0;
            finishScroll();
        }
    }

    /**
     * Shifts the rows by dy px, moving the centre row when the shift passes half a row.
     * Returns true if the first or last row stopped the shift (no loop).
     */
    private boolean scrollRows(float dy) {
        int size = dataList.size();
        if (size == 0) {
            return true;
        }
        int oldIndex = curIndex;
        offset += dy;
        // Each pass moves the previous row into the centre. For example, with 80 px rows an offset
        // of 50 becomes curIndex−1 with offset −30. The loop handles a shift of several rows in
        // one call.
        while (offset > itemHeight / 2f && (loop || curIndex > 0)) {
            curIndex = (curIndex - 1 + size) % size;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && (loop || curIndex < size - 1)) {
            curIndex = (curIndex + 1) % size;
            offset += itemHeight;
        }
        boolean hitEnd = false;
        // Without loop, the rows cannot be pulled past the first or last row, so any overshoot
        // there is dropped.
        if (!loop && ((curIndex == 0 && offset > 0) || (curIndex == size - 1 && offset < 0))) {
            offset = 0;
            hitEnd = true;
        }
        // Fires once per call, with the final index, even when several rows passed.
        if (curIndex != oldIndex && onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(curIndex);
        }
        invalidate();
        return hitEnd;
    }

    /** Scrolls the nearest row to the centre, then reports it. */
    private void settle() {
        // An offset that rounds to 0 needs no animation, so the row is reported at once.
        if (Math.round(offset) == 0) {
            offset = 0;
            finishScroll();
            return;
        }
        state = STATE_SETTLE;
        lastScrollerY = 0;
        // Scrolls by minus the offset over 200 ms. For example, an offset of 30 scrolls −30,
        // bringing the rows back to rest. The offset is within half a row here, so the centre row
        // does not change.
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        postInvalidateOnAnimation();
    }

    private void finishScroll() {
        state = STATE_IDLE;
        scrolled = false;
        invalidate();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(curIndex);
        }
    }

    /**
     * Leaves offset as it is; callers that need rest reset it themselves.
     */
    private void stopScrolling() {
        scroller.forceFinished(true);
        state = STATE_IDLE;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
