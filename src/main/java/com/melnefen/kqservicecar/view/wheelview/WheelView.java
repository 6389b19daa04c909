package com.melnefen.kqservicecar.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器：上下拖动或快速滑动选择一项，停下后对齐到中间一项并通知 OnItemSelectedListener
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_FLING_END = 2000;
    static final int MSG_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 5;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_FLING_END:
                    smoothScrollToAlign();
                    break;
                case MSG_SELECTED:
                    notifySelected();
                    break;
            }
        }
    };

    List<String> items = new ArrayList<>();
    OnItemSelectedListener onItemSelectedListener;
    boolean isLoop = false;
    float itemHeightOuter;
    int initPosition;
    int totalScrollY;

    /** 所有滚轮共用的滚动线程 */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });
    private ScheduledFuture<?> future;
    private final OnItemSelectedRunnable selectedRunnable = new OnItemSelectedRunnable(this);
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int wheelGravity = Gravity.CENTER;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        itemHeightOuter = 40 * density;
        centerPaint.setColor(0xFF333333);
        centerPaint.setTextSize(17 * scaled);
        outerPaint.setColor(0xFFAAAAAA);
        outerPaint.setTextSize(15 * scaled);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * 设置数据和初始选中项
     */
    public void setItems(List<String> items, int initIndex) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : items;
        initPosition = Math.max(0, Math.min(initIndex, this.items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 文字的水平对齐（Gravity.LEFT / RIGHT，其余为居中）
     */
    public void setWheelGravity(int gravity) {
        this.wheelGravity = gravity;
        invalidate();
    }

    public int getSelectedPosition() {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int size = items.size();
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            position = ((position % size) + size) % size;
        } else {
            position = Math.max(0, Math.min(size - 1, position));
        }
        return position;
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? "" : items.get(position);
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void notifySelected() {
        if (onItemSelectedListener != null) {
            postDelayed(selectedRunnable, 200L);
        }
    }

    /** 停下后把最近的一项移到中间 */
    private void smoothScrollToAlign() {
        cancelFuture();
        int offset = (int) ((totalScrollY % itemHeightOuter + itemHeightOuter) % itemHeightOuter);
        final int distance = offset > itemHeightOuter / 2 ? (int) (itemHeightOuter - offset) : -offset;
        future = executor.scheduleWithFixedDelay(new Runnable() {
            int remaining = distance;

            @Override
            public void run() {
                if (remaining == 0) {
                    cancelFuture();
                    handler.sendEmptyMessage(MSG_SELECTED);
                    return;
                }
                int step = (int) (remaining * 0.1f);
                if (step == 0) {
                    step = remaining < 0 ? -1 : 1;
                }
                if (Math.abs(remaining) <= 1) {
                    step = remaining;
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void clampScroll() {
        if (isLoop || items.isEmpty()) {
            return;
        }
        int top = (int) (-initPosition * itemHeightOuter);
        int bottom = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
        totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (100 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += (int) dy;
                clampScroll();
                invalidate();
                break;
            default:
                if (!fling) {
                    smoothScrollToAlign();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int size = items.size();
        float centerY = getHeight() / 2f;
        float lineTop = centerY - itemHeightOuter / 2f;
        float lineBottom = centerY + itemHeightOuter / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, linePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, linePaint);

        int change = (int) Math.floor(totalScrollY / itemHeightOuter);
        float offset = totalScrollY - change * itemHeightOuter;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = initPosition + change + i;
            if (isLoop) {
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            float itemCenter = centerY + i * itemHeightOuter - offset;
            boolean center = Math.abs(itemCenter - centerY) < itemHeightOuter / 2f;
            Paint paint = center ? centerPaint : outerPaint;
            String text = items.get(position);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = wheelGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, x, itemCenter - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
    }
}
