/*
 * An ItemDecoration that reserves a strip at the bottom of every item and, after the items are
 * drawn, paints one dot per adapter item, centred across the list, in that strip. The highlighted
 * dot is the first completely visible position of a LinearLayoutManager, or the first partly
 * visible one when none is complete, and position 0 for other layout managers or when nothing is
 * visible.
 */
package com.calvotra.agent.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a row of page-indicator dots under a horizontal RecyclerView: one dot per item, the dot of
 * the current (first visible) item in the active colour.
 */
public class DropIndicator extends RecyclerView.ItemDecoration {

    /**
     * Both colours are the same grey; the inactive one has alpha 0x33, about 20% opacity.
     */
    private static final int COLOR_ACTIVE = 0xFF333333;
    private static final int COLOR_INACTIVE = 0x33333333;

    /**
     * Sizes are dp values converted with the system display density: at density 3 the radius is 9
     * px, the spacing 24 px and the strip 48 px.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final float radius = 3 * density;
    private final float spacing = 8 * density;
    /** Space kept free under the items for the dots. */
    private final int indicatorHeight = (int) (16 * density);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item gets this bottom offset, so each child keeps the strip below it.
        outRect.set(0, 0, 0, indicatorHeight);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // An empty or single-item list shows no dots.
        if (count <= 1) {
            return;
        }
        int current = currentPosition(parent);
        // Spacing is centre to centre: with 5 items and 24 px spacing the row spans 96 px and
        // starts at (width - 96) / 2, so it is centred.
        float totalWidth = (count - 1) * spacing;
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? COLOR_ACTIVE : COLOR_INACTIVE);
            c.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }

    private int currentPosition(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int position = linear.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = linear.findFirstVisibleItemPosition();
        }
        // Clamps NO_POSITION (-1) to 0.
        return Math.max(position, 0);
    }
}
