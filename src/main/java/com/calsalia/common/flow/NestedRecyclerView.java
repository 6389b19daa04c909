/*
 * Lets a RecyclerView sit inside another list by setting its own size after the normal measure
 * pass. Width is the exact spec size, or else the full display width. Height is the exact spec
 * size, or else the content height reported by its FlowLayoutManager plus top and bottom padding.
 */
package com.calsalia.common.flow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * NestedRecyclerView measures its height from its FlowLayoutManager
 * when the height is not exact, so it can be nested inside another list.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The cast requires a FlowLayoutManager to be set; any other layout manager throws
        // ClassCastException here.
        FlowLayoutManager flowLayoutManager = (FlowLayoutManager) getLayoutManager();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width = widthMode == MeasureSpec.EXACTLY ?
                widthSize :
                getContext().getResources().getDisplayMetrics().widthPixels;

        // For a non-exact height the spec size is ignored: AT_MOST 500 with content 300 and
        // padding 8 top and 8 bottom gives 316, and content 700 gives 716.
        int height = heightMode == MeasureSpec.EXACTLY ?
                heightSize : flowLayoutManager.getTotalHeight() +
                getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }
}
