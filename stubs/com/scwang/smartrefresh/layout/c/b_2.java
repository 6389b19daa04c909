// Stand-in for SmartRefreshLayout 1.x (obfuscated classic footer), a small working replacement written from its callers:
// a row with a progress spinner and a text that follows the load-more state.
package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.i;

public class b_2 extends LinearLayout implements e {

    private final TextView title;
    private final ProgressBar progress;

    public b_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        setMinimumHeight(dp(60));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#666666"));
        title.setText("上拉加载更多");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(title, lp);
    }

    /** setDrawableSize (dp) */
    public b_2 a(float sizeDp) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = lp.height = dp(sizeDp);
        progress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }

    @Override
    public void onStateChanged(i layout, com.scwang.smartrefresh.layout.b.b_2 oldState,
                               com.scwang.smartrefresh.layout.b.b_2 newState) {
        switch (newState) {
            case ReleaseToLoad:
                title.setText("释放立即加载");
                progress.setVisibility(GONE);
                break;
            case Loading:
                title.setText("正在加载...");
                progress.setVisibility(VISIBLE);
                break;
            default:
                title.setText("上拉加载更多");
                progress.setVisibility(GONE);
                break;
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
