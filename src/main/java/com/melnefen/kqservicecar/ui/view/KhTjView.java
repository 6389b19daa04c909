/*
 * Builds a customer-statistics panel from a layout: two text fields for this month's and this
 * year's new customers, and a donut pie chart whose centre shows the running total. The
 * constructor inflates and configures the chart once. setData then fills the texts, replaces the
 * chart's two slices and restarts its animation, and it can be called again to refresh the panel.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.Base;

import java.util.ArrayList;

public class KhTjView implements Base {
    public View inflate;
    private Context context;
    TextView tv_by_xz;
    TextView tv_ld_xz;
    PieChart mChart;


    /**
     * initView must run first, since it creates inflate and the views that setData writes to.
     */
    public KhTjView(Context context) {
        this.context = context;
        initView();
        initData();
        initListenner();
    }

    @Override
    public int getResID() {
        return R.layout.view_khtj;
    }

    @Override
    public void initView() {
        inflate = View.inflate(context, getResID(), null);
        tv_by_xz = (TextView) inflate.findViewById(R.id.tv_by_xz);
        tv_ld_xz = (TextView) inflate.findViewById(R.id.tv_ld_xz);
        mChart = (PieChart) inflate.findViewById(R.id.chart1);
        mChart.setHoleColor(Color.rgb(255, 255, 255));
        mChart.setHoleRadius(60f);

        //设置Chart描述,显示在右下角
        mChart.setDescription("");
        // 设置环形图中心的文本
        mChart.setDrawCenterText(true);
        // 是否显示中心空心.(使用空心是显示环形图，不使用是显示饼图)
        mChart.setDrawHoleEnabled(true);
        //设置是否可以旋转
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);

        mChart.setDrawYValues(false);
        //绘制X轴的数据
        mChart.setDrawXValues(false);
        //设置百分比为true
        mChart.setUsePercentValues(true);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {

    }


    /**
     * Slice colors, applied in order; the data set has two entries, so the pie uses the first two
     * colors.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(134, 183, 251),
            Color.rgb(250, 196, 64),
            Color.rgb(240, 240, 240)
    };

    /**
     * Slices are sized by the two new-customer counts relative to each other, not against
     * totalNum, which only appears as centre text; with percent values on, newNum 5 and yearNewNum
     * 15 draw as 25% and 75%.
     */
    public void setData(int newNum, int yearNewNum, int totalNum) {
        tv_by_xz.setText("" + newNum);
        tv_ld_xz.setText("" + yearNewNum);
        mChart.setCenterText(totalNum + "\n累计客户(位)");
        mChart.setCenterTextSize(14);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // The second Entry argument is the x index that links each value to the label at the same
        // position in xVals.
        yVals1.add(new Entry(newNum, 0));
        yVals1.add(new Entry(yearNewNum, 1));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("本月新增");
        xVals.add("年度新增");
        //y轴的集合
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.setSliceSpace(3f);
        set1.setColors(VORDIPLOM_COLORS);
        PieData data = new PieData(xVals, set1);
        mChart.setData(data);
        // 清除高亮
        mChart.highlightValues(null);
        ///刷新
        mChart.invalidate();
        // 在绘制的时候添加一个动画
        mChart.animateXY(1500, 1500);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
    }
}
