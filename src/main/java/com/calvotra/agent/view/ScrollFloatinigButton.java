/*
 * A TextView whose touch handling tracks raw screen coordinates. A gesture stays a normal press
 * and click until it moves beyond the system touch slop. It then becomes a drag: the press is
 * cancelled, the parent is stopped from intercepting, and the view moves by each move's delta,
 * clamped inside the parent. Lifting after a drag animates the view horizontally to the parent
 * edge its centre is closer to, and consumes the event so no click fires. The parent must be a
 * View, since moveBy and snapToEdge cast it.
 */
package com.calvotra.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating button that the user can drag around inside its parent; on release it snaps to the
 * nearer left or right edge. A tap without dragging is an ordinary click.
 */
public class ScrollFloatinigButton extends AppCompatTextView {

    /**
     * Distance in px a finger may move before a tap becomes a drag.
     */
    private final int touchSlop;
    /**
     * The down point is the origin for measuring the slop, and the last point gives each move's
     * delta; raw coordinates do not shift as the view itself moves.
     */
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public ScrollFloatinigButton(Context context) {
        this(context, null);
    }

    public ScrollFloatinigButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollFloatinigButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable, so super.onTouchEvent turns a plain tap into a press and a click.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                // Super sees the down so a tap can still become a click or a long press; returning
                // true keeps the rest of the gesture coming here.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Slop is the straight-line distance from the down point: with a slop of 24, a
                // move of (15, 20) is 25 away and starts the drag.
                if (!dragging && Math.hypot(rawX - downRawX, rawY - downRawY) > touchSlop) {
                    dragging = true;
                    // Drop the pressed state and pending click/long press of the tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // Once dragging, a scrolling parent can no longer take over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveBy(rawX - lastRawX, rawY - lastRawY);
                }
                // Updated even before the drag starts, so the first drag step moves only by the
                // last move's delta and the view does not jump by the whole slop distance.
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    snapToEdge();
                    return true;
                }
                // A release without a drag goes to super, which turns it into a click.
                return super.onTouchEvent(event);
            default:
                // Cancel and any other action end a drag without snapping.
                dragging = false;
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = clamp(getX() + dx, 0, parent.getWidth() - getWidth());
        float y = clamp(getY() + dy, 0, parent.getHeight() - getHeight());
        setX(x);
        setY(y);
    }

    private void snapToEdge() {
        View parent = (View) getParent();
        float centre = getX() + getWidth() / 2f;
        // A centre left of the parent's middle goes to x = 0, otherwise to the right edge; the
        // vertical position stays.
        float targetX = centre < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }

    private static float clamp(float value, float min, float max) {
        // The inner Math.max(min, max) keeps the range valid when the view is larger than its
        // parent: max would be negative, and the value is pinned to min (0).
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
