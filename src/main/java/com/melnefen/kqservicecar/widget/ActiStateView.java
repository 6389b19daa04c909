/*
 * Builds a small horizontal badge that shows a customer's activity participation state, in one of
 * four layouts chosen by setState. Each state change clears the child labels and rebuilds them. A
 * layout has an optional white "潜客" label on the left, then a status label on a near-white rounded
 * background whose text color matches the state's outer drawable. The padding field, set once in
 * the constructor, serves as both the labels' horizontal padding and the corner radius.
 */
package com.melnefen.kqservicecar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.DensityUtils;

/**
 * 活动参加状态icon
 * 潜客/已参与，潜客/未参与，潜客/已退款，已退款
 */
public class ActiStateView extends LinearLayout {
    public ActiStateView(Context context) {
        this(context, null);
    }

    public ActiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        padding = DensityUtils.dip2px(getContext(), 2f);
        // Because state starts at -1, this first setState(0) always passes the equality check and
        // builds the "已参与" layout.
        resetState();
    }

    private int padding;
    /**
     * -1 means nothing has been built yet; 0 to 3 select a layout.
     */
    private int state = -1;

    private void resetState() {
        setState(0);
    }

    public void setState(int state) {
        // Setting the current state again returns here, so callers may set it on every bind
        // without rebuilding the children.
        if (this.state == state) {
            return;
        }
        this.state = state;
        removeAllViews();
        // Any value outside 0..3 leaves the view with no labels but keeps the previous background.
        if (state == 0) {
            setBackground(getResources().getDrawable(R.drawable.shape_acti_part_blue));
            TextView left = createLabelView("潜客", null, Color.WHITE);
            LayoutParams layoutParams0 = createLayoutParams(0);
            addView(left, layoutParams0);
            TextView right = createLabelView("已参与", createCornerBackground(true), 0xff2da1ff);
            LayoutParams layoutParams = createLayoutParams(2);
            addView(right, layoutParams);
        } else if (state == 1) {
            setBackground(getResources().getDrawable(R.drawable.shape_acti_part_orange));
            TextView left = createLabelView("潜客", null, Color.WHITE);
            LayoutParams layoutParams0 = createLayoutParams(0);
            addView(left, layoutParams0);
            TextView right = createLabelView("未参与", createCornerBackground(true), 0xfff7a855);
            LayoutParams layoutParams = createLayoutParams(2);
            addView(right, layoutParams);
        } else if (state == 2) {
            setBackground(getResources().getDrawable(R.drawable.shape_acti_part_red));
            TextView left = createLabelView("潜客", null, Color.WHITE);
            LayoutParams layoutParams0 = createLayoutParams(0);
            addView(left, layoutParams0);
            TextView right = createLabelView("已退款", createCornerBackground(true), 0xffff6666);
            LayoutParams layoutParams = createLayoutParams(2);
            addView(right, layoutParams);
        } else if (state == 3) {
            setBackground(getResources().getDrawable(R.drawable.shape_acti_part_red));
            TextView right = createLabelView("已退款", createCornerBackground(false), 0xffff6666);
            LayoutParams layoutParams = createLayoutParams(2);
            addView(right, layoutParams);
        }
    }

    private TextView createLabelView(String text, GradientDrawable background, int textColor) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(11);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(textColor);
        if (background != null) {
            textView.setBackground(background);
        }
        return textView;
    }

    /**
     * The margin is in raw pixels, not dp, so the status labels get a 2px strip of the parent's
     * background around them.
     */
    private LayoutParams createLayoutParams(int margin) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        return layoutParams;
    }

    /**
     * Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left. True gives
     * {0,0,p,p,p,p,0,0}, which rounds only the right-hand corners by the 2dp padding value; false
     * rounds all four.
     */
    private GradientDrawable createCornerBackground(boolean leftRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xeeffffff);
        if (leftRadius) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, padding, padding, padding, padding, 0, 0});
        } else {
            gradientDrawable.setCornerRadii(new float[]{padding, padding, padding, padding, padding, padding, padding, padding});
        }
        return gradientDrawable;
    }
}
