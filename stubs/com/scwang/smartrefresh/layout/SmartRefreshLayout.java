// Stand-in for SmartRefreshLayout 1.x, a small working replacement written from its callers (real and obfuscated names):
// holds one content view, shows the header while pulling down / refreshing and the footer while pulling up / loading,
// and calls the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements i, RefreshLayout {

    private static com.scwang.smartrefresh.layout.a.b_2 sHeaderCreator;
    private static a_2 sFooterCreator;

    private f header;
    private e footer;
    private View content;
    private View scrollTarget;
    private int[] primaryColorIds;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private com.scwang.smartrefresh.layout.b.b_2 state = com.scwang.smartrefresh.layout.b.b_2.None;
    private d_2 refreshListener;
    private com.scwang.smartrefresh.layout.g.b_2 loadMoreListener;
    private OnRefreshListener onRefreshListener;

    private int spinner; // content offset: > 0 header showing, < 0 footer showing
    private float downY;
    private float lastY;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b_2 creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    private void setupParts() {
        if (content == null) {
            for (int n = 0; n < getChildCount(); n++) {
                View child = getChildAt(n);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                    break;
                }
            }
            if (content != null) {
                scrollTarget = findScrollable(content);
                if (scrollTarget instanceof RecyclerView) {
                    ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                                startLoadMore();
                            }
                        }
                    });
                }
            }
        }
        if (header == null && sHeaderCreator != null) {
            header = sHeaderCreator.a(getContext(), this);
            if (header != null) {
                addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.a(getContext(), this)
                    : new com.scwang.smartrefresh.layout.c.b_2(getContext());
            if (footer != null) {
                addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        applyColors();
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                View found = findScrollable(group.getChildAt(n));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void applyColors() {
        if (primaryColorIds == null) return;
        int[] colors = new int[primaryColorIds.length];
        for (int n = 0; n < colors.length; n++) {
            colors[n] = ContextCompat.getColor(getContext(), primaryColorIds[n]);
        }
        if (header != null) header.setPrimaryColors(colors);
        if (footer != null) footer.setPrimaryColors(colors);
    }

    // ---- the RefreshLayout members the callers use ----

    @Override
    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.g.b_2 listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.g.e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout b(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout c(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout c(int... colorIds) {
        primaryColorIds = colorIds;
        applyColors();
        return this;
    }

    @Override
    public SmartRefreshLayout g() {
        if (state == com.scwang.smartrefresh.layout.b.b_2.Refreshing || spinner > 0) {
            moveTo(com.scwang.smartrefresh.layout.b.b_2.None, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout h() {
        if (state == com.scwang.smartrefresh.layout.b.b_2.Loading || spinner < 0) {
            moveTo(com.scwang.smartrefresh.layout.b.b_2.None, 0);
        }
        return this;
    }

    @Override
    public boolean i() {
        if (state != com.scwang.smartrefresh.layout.b.b_2.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public com.scwang.smartrefresh.layout.b.b_2 getState() {
        return state;
    }

    // ---- refresh / load more ----

    private void startRefresh() {
        moveTo(com.scwang.smartrefresh.layout.b.b_2.Refreshing, headerHeight());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != com.scwang.smartrefresh.layout.b.b_2.Refreshing) return;
                if (refreshListener != null) refreshListener.b(SmartRefreshLayout.this);
                if (onRefreshListener != null) onRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    private void startLoadMore() {
        if (state != com.scwang.smartrefresh.layout.b.b_2.None || !enableLoadMore || loadMoreListener == null) {
            return;
        }
        moveTo(com.scwang.smartrefresh.layout.b.b_2.Loading, -footerHeight());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == com.scwang.smartrefresh.layout.b.b_2.Loading && loadMoreListener != null) {
                    loadMoreListener.a(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void moveTo(com.scwang.smartrefresh.layout.b.b_2 newState, int offset) {
        com.scwang.smartrefresh.layout.b.b_2 old = state;
        state = newState;
        spinner = offset;
        if (old != newState) {
            if (header != null) header.onStateChanged(this, old, newState);
            if (footer != null) footer.onStateChanged(this, old, newState);
        }
        requestLayout();
    }

    private int headerHeight() {
        return header == null ? 0 : Math.max(header.getView().getMeasuredHeight(), dp(60));
    }

    private int footerHeight() {
        return footer == null ? 0 : Math.max(footer.getView().getMeasuredHeight(), dp(60));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- touch: pull down to refresh, pull up at the end to load more ----

    private boolean canScroll(int direction) {
        View target = scrollTarget != null ? scrollTarget : content;
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state != com.scwang.smartrefresh.layout.b.b_2.None || Math.abs(dy) < touchSlop) break;
                if (dy > 0 && enableRefresh && !canScroll(-1)) {
                    lastY = ev.getY();
                    moveTo(com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh, 0);
                    return true;
                }
                if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(1)) {
                    lastY = ev.getY();
                    moveTo(com.scwang.smartrefresh.layout.b.b_2.PullUpToLoad, 0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean pulling = state == com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh
                || state == com.scwang.smartrefresh.layout.b.b_2.ReleaseToRefresh
                || state == com.scwang.smartrefresh.layout.b.b_2.PullUpToLoad
                || state == com.scwang.smartrefresh.layout.b.b_2.ReleaseToLoad;
        if (!pulling) {
            // nothing below took the touch: start a pull here the same way as in onInterceptTouchEvent
            return onInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = spinner + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                if (state == com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh
                        || state == com.scwang.smartrefresh.layout.b.b_2.ReleaseToRefresh) {
                    offset = Math.max(0, offset);
                    moveTo(offset >= headerHeight() ? com.scwang.smartrefresh.layout.b.b_2.ReleaseToRefresh
                            : com.scwang.smartrefresh.layout.b.b_2.PullDownToRefresh, offset);
                } else {
                    offset = Math.min(0, offset);
                    moveTo(-offset >= footerHeight() ? com.scwang.smartrefresh.layout.b.b_2.ReleaseToLoad
                            : com.scwang.smartrefresh.layout.b.b_2.PullUpToLoad, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == com.scwang.smartrefresh.layout.b.b_2.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == com.scwang.smartrefresh.layout.b.b_2.ReleaseToLoad) {
                    moveTo(com.scwang.smartrefresh.layout.b.b_2.None, 0);
                    startLoadMore();
                } else {
                    moveTo(com.scwang.smartrefresh.layout.b.b_2.None, 0);
                }
                return true;
        }
        return true;
    }

    // ---- measure and layout: header above the content, footer below, all shifted by the spinner ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentW = 0, contentH = 0;
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == content) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, hPad + lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, vPad + lp.topMargin + lp.bottomMargin, lp.height));
                contentW = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                child.measure(getChildMeasureSpec(widthMeasureSpec, hPad, LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(contentW + hPad, widthMeasureSpec), resolveSize(contentH + vPad, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight() - getPaddingBottom();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int ct = top + lp.topMargin + spinner;
                child.layout(left + lp.leftMargin, ct, left + lp.leftMargin + w, ct + h);
            } else if (header != null && child == header.getView()) {
                child.layout(left, top + spinner - h, left + w, top + spinner);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, height + spinner, left + w, height + spinner + h);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
