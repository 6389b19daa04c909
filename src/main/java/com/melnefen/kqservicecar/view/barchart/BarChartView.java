/*
 * Draws a row of bars from the items passed to setData and lets a touch choose one, with the bars
 * either grouped side by side or stacked. setData finds a shared maximum and splits the width into
 * equal slots. A layout method then stores each item's rectangles and label point, and onDraw
 * paints from those stored values. Layout reads the width and height fields, so data set before
 * measurement is placed against the screen-width defaults. Touch and setData both go through
 * selectBar, which records the index, notifies the listener and requests a redraw.
 */
package com.melnefen.kqservicecar.view.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.melnefen.kqservicecar.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本月\上月\前月消费的查看的柱状图View，3色堆叠显示各个类别的金额；
 * Use setChoosedColors(int[]) to set colors for stacked blocks
 */
public class BarChartView extends View {

	public interface BarChartListener {
		/** 当某根bar被选中的时候，index为第几根，bar的item为这根柱的BarChartItem */
		void onBarSelected(int index, BarChartItem item);
	}

	/**
	 * onDraw reads bars at this index without a range check, so it must stay inside bars once data
	 * is set.
	 */
	private int selectedIndex;// 记录哪根bar被选中了，selectedIndex对应bars中的第几个元素
	private Paint fillPaint;// 画柱子的画笔
	List<BarChartItem> bars;// bar的list,每个BarChartItem包括区间的label，各区间的values
	private Paint textPaint;// 画文字的画笔

	/**
	 * Picked by block index modulo the array length, so a bar with more blocks than colors reuses
	 * them from the start.
	 */
	private int[] chosenColors = { 0xFF34BEF0, 0xFF2385A8, 0xFF2EA9D5 };// 被选中时，堆叠的各区间的颜色
	private int defaultBarColor = 0xFFF6F6F6;// 没被选中时，柱子的背景色
	private BarChartListener listener;

	private int textColor = 0xFF999999;// 没被选中时的文字颜色
	private int selectedTextColor = 0xFF56BFF8;// 被选中时的文字颜色
	private int textSize;// 文字字号大小，默认12 dp
	int width = DensityUtils.getScreenWidth(getContext());// view的宽度，默认为屏幕宽度(没被显示前暂时用)
	int height = width / 3;// view的高度，默认为width的三分之一(没被显示前暂时用)

	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(defaultBarColor);// 初始化画笔颜色
		textPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		this.textSize = DensityUtils.dip2px(context, 12); // 默认文字12dp
		textPaint.setTextSize(textSize);
	}

	/** 设置选中的bar各区间的颜色 */
	public void setChoosedColors(int[] colors) {
		this.chosenColors = colors;
	}

	public void setListener(BarChartListener listener) {
		this.listener = listener;
	}

	/** 设定view的宽高，高度为宽度的三分之一 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = measureSize(DensityUtils.getScreenWidth(getContext()),
				widthMeasureSpec);
		// heightMeasureSpec is ignored and the height is one third of the width, e.g. 1080 px wide
		// gives 360 px.
		int h = w / 3;
		setMeasuredDimension(w, h);
		// Stored for setData and onTouchEvent; rectangles laid out earlier are not recomputed
		// here.
		width = w;
		height = h;
	}

	/**
	 * @param modelSize
	 *            view的默认宽度或高度
	 * @param bigSize
	 *            父布局给出的MeasureSpec
	 * @return 测量后的宽度或高度
	 */
	private int measureSize(int modelSize, int bigSize) {
		int methodSize = MeasureSpec.getMode(bigSize);
		int mainSize = MeasureSpec.getSize(bigSize);
		Log.d("size", mainSize + "size,");
		// AT_MOST and EXACTLY both take the parent's size, so wrap_content fills the available
		// width; UNSPECIFIED and any other mode fall back to the screen width.
		switch (methodSize) {
		case MeasureSpec.AT_MOST:
			return mainSize;
		case MeasureSpec.UNSPECIFIED:
			return modelSize;
		case MeasureSpec.EXACTLY:
			return mainSize;
		}
		return modelSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until setData has supplied at least one bar.
		if (bars == null || bars.size() == 0)
			return;
		// Unselected bars are painted first so the selected one, drawn afterwards, ends up on top.
		for (int i = 0; i < bars.size(); i++) {// 画普通的bar和对应的文字
			if (i == selectedIndex)
				continue;// 这里不画选中的，下面单独绘制
			BarChartItem item = bars.get(i);
			List<Rect> rects = item.barRects;
			fillPaint.setColor(defaultBarColor);// 选为默认色
			for (int j = 0; j < rects.size(); j++)
				canvas.drawRect(rects.get(j), fillPaint);
			textPaint.setColor(textColor);// 设文字颜色，下面画
			// The last bar always shows the fixed current-month text instead of its own label.
			if (i == bars.size() - 1)
				canvas.drawText("本月", item.labelPoint.x, item.labelPoint.y,
						textPaint);
			else
				canvas.drawText(item.label, item.labelPoint.x, item.labelPoint.y,
						textPaint);
		}

		// 重新绘制选中的各区域
		BarChartItem item = bars.get(selectedIndex);// 被选中的bar
		List<Rect> rects = item.barRects;
		// Each block of the selected bar gets its own color; with three colors, block j=3 reuses
		// chosenColors[0].
		for (int j = 0; j < rects.size(); j++) {
			fillPaint.setColor(chosenColors[j % chosenColors.length]);
			canvas.drawRect(rects.get(j), fillPaint);
		}
		textPaint.setColor(selectedTextColor);
		if (selectedIndex == bars.size() - 1)
			canvas.drawText("本月", item.labelPoint.x, item.labelPoint.y,textPaint);
		else
			canvas.drawText(item.label, item.labelPoint.x, item.labelPoint.y,textPaint);
	}

	/** 对点击、左滑右滑事件的处理，这里就是设置选中点的index，然后重新绘图 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Both press and drag select, so sliding a finger sweeps the selection across the bars.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			float x = event.getX();
			float w = width;
			if (bars != null && bars.size() > 0) {
				// Uses the same equal slots as setData, e.g. width 900 with 3 bars: x=650 gives
				// 650*3/900 = 2.
				int index = (int) (x * bars.size() / w);
				// 手指滑出view范围时限制在有效下标内
				index = Math.max(0, Math.min(index, bars.size() - 1));
				// This runs on every press and move event even when the index is unchanged, so the
				// listener can fire many times during one drag.
				selectBar(index);
			}
		}
		super.onTouchEvent(event);
		// Returning true consumes the gesture, which keeps the later MOVE events coming to this
		// view.
		return true;
	}

	/**
	 * 数据从外部传入,传入BarChartItem的列表，每个BarChartItem对象是要展示的一根BarChart的信息，
	 * 比如标题、各区域的值，还有一个tag供外部访问时用
	 * 
	 * @param items
	 *            BarChartItem的列表，每个BarChartItem对应一根柱子
	 * @param isGrouped
	 *            指定是分组柱状图(True),还是堆叠的柱状图(False)
	 */
	public void setData(List<BarChartItem> items, boolean isGrouped) {
		// Null or empty input leaves any earlier bars and selection as they were.
		if(items==null||items.size()==0)
			return;
		// The list is kept as given, and the layout results are written into the caller's items.
		this.bars = items;
		int maxNum = 0;// 最大值，用于对比，所有的高度以此为基准
		if (isGrouped)// 分组的柱状图，取所有单个值中的最大值
		{
			for (BarChartItem item : bars) {
				for (Integer value : item.values) {
					// Grouped: the scale is the largest single value across all bars.
					if (maxNum <= value)
						maxNum = value;
				}
			}
		} else {
			// 堆叠的柱状图，取每根柱子各值之和中的最大值
			for (BarChartItem item : bars) {
				int sum = 0;
				for (Integer value : item.values) {
					sum += value;
				}
				// Stacked: the scale is the largest per-bar total, e.g. values {3,5} and {4,2}
				// give sums 8 and 6, so 8.
				if (maxNum <= sum)
					maxNum = sum;
			}
		}
		// Integer division, so any remainder pixels stay unused at the right, e.g. 1000/3 = 333
		// with 1 px left over.
		int barsWidth = width / bars.size();// 每个bar的宽度
		int barsHeight = height;
		// 对每个BarChartItem对象分别layout
		for (int i = 0; i < bars.size(); i++) {
			BarChartItem item = bars.get(i);
			Point p = new Point();
			p.y = 0;
			p.x = i * barsWidth;
			if (isGrouped)// 分组的柱状图，True为分组，false为堆叠
				layoutGroupedBars(item, p, barsWidth, barsHeight, maxNum, textSize);
			else
				layoutStackedBars(item, p, barsWidth, barsHeight, maxNum, textSize);
		}
		// The last bar starts selected, so the listener is notified once as soon as data is set.
		selectBar(bars.size() - 1);// 最后一个要在开始时被显示，即本月
	}

	/**
	 * bars.get throws for an index outside the list; the touch path clamps before calling.
	 */
	private void selectBar(int index) {
		this.selectedIndex = index;
		if (listener != null)
			listener.onBarSelected(index, bars.get(index));
		// postInvalidate requests the redraw without needing to run on the UI thread.
		postInvalidate();
	}

	/**
	 * 根据输入的BarChartItem中的数据进行画图处理，主要就是设置barRects这些属性
	 * layoutBars fort Grouped BarChart
	 * 
	 * @param item
	 *            要处理的BarChartItem，其中应该含有要显示的内容如title和各区间的values
	 * @param p
	 *            BarChartItem首块所对应的View的原点坐标，比如带有label的整块所对应的View的左上角坐标
	 * @param width
	 *            整块View的宽度
	 * @param max
	 *            所有BarChart中的最大值，用于设定最大长度，其他的区间都要按照这个长度比例变化
	 * @param textSize
	 *            标题文字的大小，用于计算label的位置和柱子的高度
	 */
	public void layoutGroupedBars(BarChartItem item, Point p, int width, int height,
			int max, int textSize) {
		Log.d("setData", width + "width," + height + "height,");
		item.maxValue = max;
		// Both branches give 5, so the width here is one fifth of the slot.
		item.barWidth = width / (item.values != null && item.values.size() > 0 ? 5 : 5);
		// More than three values narrows each bar to width/(n+2), e.g. slot 300 with 4 values
		// gives 50 instead of 60.
		if (item.values != null && item.values.size() > 0
				&& item.values.size() + 2 > 5)
			item.barWidth = width / (item.values.size() + 2);
		item.labelPoint = new Point();
		item.labelPoint.x = p.x + width / 2;
		// Label baseline sits near the slot bottom, raised by a quarter of the text size.
		item.labelPoint.y = (int) (p.y + height - textSize / 4);
		item.originPoint = new Point();
		// Centers the group in the slot, e.g. slot 300 with three 60 px bars leaves a 60 px margin
		// on each side.
		item.originPoint.x = p.x + (width - item.values.size() * item.barWidth) / 2;
		// Bar area is the slot height minus the label text and a 12 px gap; the origin y is the
		// bars' common baseline.
		item.barHeight = height - textSize - 12;// 扣除文字高度和12像素的间距
		item.originPoint.y = p.y + item.barHeight;
		item.barRects = new ArrayList<Rect>();
		for (int i = 0; i < item.values.size(); i++) {
			int value = 0;
			Integer v = item.values.get(i);
			// Scales against the shared maximum, e.g. barHeight 100, max 8, v 4 gives 50; a zero
			// value or maximum gets a 2 px stub, which also avoids dividing by zero.
			if (max != 0 && v != 0)
				value = v * item.barHeight / max;
			else
				value = 2;// 值或最大值为0时，高度设为2
			Rect r = new Rect();
			// Bars in a group touch each other with no gap between them.
			r.left = item.originPoint.x + item.barWidth * i;
			r.top = item.originPoint.y - value;
			r.right = item.originPoint.x + item.barWidth * (i + 1);
			r.bottom = (int) (item.originPoint.y);
			item.barRects.add(r);
		}
	}

	/**
	 * 根据输入的BarChartItem中的数据进行画图处理，主要就是设置barRects这些属性
	 * layoutBars fort Stack BarChart
	 * 
	 * @param item
	 *            要处理的BarChartItem，其中应该含有要显示的内容如title和各区间的values
	 * @param p
	 *            BarChartItem首块所对应的View的原点坐标，比如带有label的整块所对应的View的左上角坐标
	 * @param width
	 *            整块View的宽度
	 * @param max
	 *            所有BarChart中的最大值，用于设定最大长度，其他的区间都要按照这个长度比例变化
	 * @param textSize
	 *            标题文字的大小，用于计算label的位置和柱子的高度
	 */
	public void layoutStackedBars(BarChartItem item, Point p, int width, int height,
			int max, int textSize) {
		Log.d("setData", width + "width," + height + "height,");
		item.maxValue = max;// 这个值是几个值分别统计后，几个柱子中的最大值，全局统一
		// One column, a fifth of the slot wide, centered on the next line.
		item.barWidth = width / 5;
		item.labelPoint = new Point();
		item.labelPoint.x = p.x + width / 2;
		item.labelPoint.y = (int) (p.y + height - 1 * textSize / 4);
		item.originPoint = new Point();
		item.originPoint.x = p.x + (width - item.barWidth) / 2;
		item.barHeight = height - textSize - 12;// 扣除文字高度和12像素的间距
		item.originPoint.y = p.y + item.barHeight;
		item.barRects = new ArrayList<Rect>();
		// Running height of the blocks already placed, so each block starts where the one below it
		// ended.
		int currentHeight = 0;// 当前的底部的高度，作为下个要画的rect的Bottom
		for (int i = 0; i < item.values.size(); i++) {
			int value = 0;
			Integer v = item.values.get(i);
			if (max != 0 && v != 0)
				value = v * item.barHeight / max;
			else
				value = 2;// 值或最大值为0时，高度设为2
			Rect r = new Rect();
			r.left = item.originPoint.x;
			r.right = item.originPoint.x + item.barWidth;
			// Example: barHeight 100, max 8, values {3,5}: the first block spans 0 to 37 above the
			// origin, the second 37 to 99, the loss coming from integer rounding.
			r.bottom = (int) item.originPoint.y - currentHeight;
			currentHeight += value;
			r.top = (int) item.originPoint.y - currentHeight;// 每个区间叠在上一个区间的上方
			item.barRects.add(r);
		}
	}

}
