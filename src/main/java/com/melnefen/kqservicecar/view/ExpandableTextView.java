package com.melnefen.kqservicecar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines and opens to the whole text when tapped (tapped again, it
 * folds back). setContent gives the text, the width it is laid out in (0 when not yet known) and
 * the state to start in (STATE_COLLAPSED or STATE_EXPANDED). The listener hears each change.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;
    private static final int COLLAPSED_LINES = 2;

    public interface ExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    private ExpandListener expandListener;
    private int state = STATE_COLLAPSED;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setContent(CharSequence text, int width, int state) {
        if (width > 0) {
            setWidth(width);
        }
        setText(text);
        apply(state);
    }

    public int getState() {
        return state;
    }

    private void apply(int newState) {
        state = newState;
        setMaxLines(state == STATE_EXPANDED ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    @Override
    public void onClick(View v) {
        apply(state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED);
        if (expandListener != null) {
            if (state == STATE_EXPANDED) {
                expandListener.onExpand(this);
            } else {
                expandListener.onCollapse(this);
            }
        }
    }
}
