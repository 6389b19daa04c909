/*
 * Holds one bar's input values, label and tag, plus the layout the chart view fills in: shared
 * maximum, sizes, origin, label point and the rectangles it paints.
 */
package com.melnefen.kqservicecar.view.barchart;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class BarChartItem {
	public String label; // 显示在柱子下方的标签
	public List<Integer> values;  // value集合
	public Object tag;
	public int maxValue;             // 所有的BarChart中的的最大值，用于计算比例
	public int barWidth;              // 每个分区小块的宽度
	public int barHeight;             // 整个柱状图的高度
	public Point originPoint;
	public Point labelPoint;
	public List<Rect> barRects;		  // 每个分区或按照现在的单个矩形构成的
}
