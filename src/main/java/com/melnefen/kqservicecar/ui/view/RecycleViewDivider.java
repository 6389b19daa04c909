/*
 * Item decoration for a RecyclerView list that reserves dividerSize pixels after every item, below
 * it in vertical lists and to its right in horizontal ones. onDraw then paints into that gap for
 * each attached child. The drawable comes from the theme's listDivider. The four-argument
 * constructor also adds a fill paint, and when both exist the coloured rectangle is drawn over the
 * drawable in the same bounds.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 水平样式分割线
 * RecycleView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL));
 * <p>
 * 垂直样式分割线
 * RecycleView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL));
 * <p>
 * 自定义分割线
 * RecycleView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.item_divider)));
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A single theme attribute, read back at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider};
    /**
     * Thickness in pixels, default 2. It sets both the reserved gap and the drawn bounds, so the
     * drawable's own size is not used.
     */
    private int dividerSize = 2;//分割线厚度
    private int orientation;
    private Drawable divider;//显示的Drawable
    private Paint paint;//绘制的画笔


    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants pass; any other value throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The TypedArray is recycled right after reading. divider is null when the theme has no
        // listDivider, and both draw methods check for that.
        final TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider = array.getDrawable(0);
        array.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param context     上下文
     * @param orientation 列表方向
     * @param dividerSize 分割线高度
     * @param dividerColor   分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        // Delegating keeps the theme drawable, so it is still drawn beneath the coloured
        // rectangle.
        this(context, orientation);
        this.dividerSize = dividerSize;
        // paint exists only through this constructor; with the two-argument one it stays null and
        // only the drawable is drawn.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every child gets the gap, the last one included; in a vertical list with size 2, each
        // item gets 2 px below it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    // Draws the dividers of all visible children
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only children currently attached to the RecyclerView are visited.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts past the child's bottom margin, inside the gap from getItemOffsets.
            // A child bottom of 100, bottomMargin 4 and size 2 give a band from 104 to 106 across
            // the padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The horizontal counterpart: the band starts after the right margin, is dividerSize
            // wide and spans the padded height.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
