package com.melnefen.kqservicecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组标题：每组第一个条目上方画出组名（如拼音首字母）
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        long getSectionId(int position);

        String getSectionTitle(int position);
    }

    private final SectionCallback callback;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sectionHeight;
    private final int textLeft;

    public SectionDecoration(Context context, SectionCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        sectionHeight = (int) (30 * density);
        textLeft = (int) (15 * density);
        bgPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || callback.getSectionId(position - 1) != callback.getSectionId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.top = sectionHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isFirstInSection(position)) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - sectionHeight;
            c.drawRect(left, top, right, bottom, bgPaint);
            float baseline = top + (sectionHeight - fm.bottom - fm.top) / 2f;
            String title = callback.getSectionTitle(position);
            c.drawText(title == null ? "" : title, left + textLeft, baseline, textPaint);
        }
    }
}
