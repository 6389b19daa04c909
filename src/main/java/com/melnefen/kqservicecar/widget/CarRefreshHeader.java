package com.melnefen.kqservicecar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * The app's pull-to-refresh header (set as the default header in App): a spinner and a text that says
 * pull / release / refreshing.
 */
public class CarRefreshHeader extends LinearLayout implements f {

    private TextView tvState;
    private ProgressBar pbRefresh;

    public CarRefreshHeader(Context context) {
        this(context, null);
    }

    public CarRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        pbRefresh = new ProgressBar(context);
        pbRefresh.setVisibility(GONE);
        addView(pbRefresh, new LayoutParams((int) (20 * density), (int) (20 * density)));
        tvState = new TextView(context);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvState.setTextColor(Color.WHITE);
        tvState.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (10 * density);
        addView(tvState, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            tvState.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(i layout, b_2 oldState, b_2 newState) {
        switch (newState) {
            case ReleaseToRefresh:
                tvState.setText("释放立即刷新");
                pbRefresh.setVisibility(GONE);
                break;
            case Refreshing:
                tvState.setText("正在刷新...");
                pbRefresh.setVisibility(VISIBLE);
                break;
            default:
                tvState.setText("下拉刷新");
                pbRefresh.setVisibility(GONE);
                break;
        }
    }
}
