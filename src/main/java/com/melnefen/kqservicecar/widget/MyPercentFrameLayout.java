/*
 * A FrameLayout that, when the parent gives only one dimension exactly, derives the other from
 * percent: height is width times percent, or width is height divided by percent.
 */
package com.melnefen.kqservicecar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melnefen.kqservicecar.R;

/**
 * Wrapper view to support percent based dimension.
 */
public class MyPercentFrameLayout extends FrameLayout {

    /**
     * Height-to-width ratio read from the first attribute of the MyPercentFrameLayout styleable;
     * the default of 1 gives a square.
     */
    private float percent;

    public MyPercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyPercentFrameLayout);
        percent = a.getFloat(0, 1f);
        a.recycle();
    }

    public MyPercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyPercentFrameLayout);
        percent = a.getFloat(0, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // When both dimensions are exact, or neither is, nothing is derived and FrameLayout
        // measures normally.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            // Adding 0.5 before the cast rounds to the nearest pixel: an exact width of 400 and a
            // percent of 0.5 give an exact height of 200.
            int heightSpec = MeasureSpec.makeMeasureSpec((int) (specWidth*percent+0.5f), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightSpec);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height of 300 and a percent of 0.75 give an exact width of 300 / 0.75 =
            // 400.
            int widthSpec = MeasureSpec.makeMeasureSpec((int) (specHeight/percent+0.5f), MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
