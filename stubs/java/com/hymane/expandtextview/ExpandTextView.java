// Stands in for com.hymane.expandtextview.ExpandTextView: a text shown in a few lines with a
// toggle below it that expands it to the full text and collapses it again.
package com.hymane.expandtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setEllipsize(TextUtils.TruncateAt.END);
        toggle = new TextView(context);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            update();
        });
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        update();
    }

    /**
     * Shows the text collapsed; the toggle appears only when the text needs more lines.
     */
    public void setContent(CharSequence text) {
        content.setText(text);
        expanded = false;
        update();
        content.post(() -> toggle.setVisibility(
                expanded || content.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    private void update() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? "收起" : "展开");
    }
}
