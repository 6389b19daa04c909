/*
 * Builds a panel of four count labels and a ring-shaped pie chart. The constructor inflates the
 * layout, looks up the widgets and sets up the chart's look. setData then writes the four counts
 * into the labels and rebuilds the chart's slices from the same counts.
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

public class JsDyView implements Base {
   public View inflate;
    private Context context;
   /**
    * The constructor calls initView first, so mChart and the labels exist before any setData call.
    */
   public JsDyView(Context context) {
        this.context=context;
        initView();
        initData();
        initListenner();
    }
    @Override
    public int getResID() {
        return R.layout.view_jsdy;
    }

    @Override
    public void initView() {
       // The view is inflated with no parent, so the caller must add `inflate` to a container
       // itself.
       inflate = View.inflate(context, getResID(), null);
       tv1= (TextView) inflate.findViewById(R.id.tv1);
       tv2= (TextView) inflate.findViewById(R.id.tv2);
       tv3= (TextView) inflate.findViewById(R.id.tv3);
       tv4= (TextView) inflate.findViewById(R.id.tv4);
       mChart= (PieChart) inflate.findViewById(R.id.chart1);
        mChart.setHoleColor(Color.rgb(255, 255, 255));
        // A white hole at 60 percent of the radius leaves room for the center text that setData
        // writes.
        mChart.setHoleRadius(60f);
        mChart.setDescription("");
        mChart.setDrawCenterText(true);
        mChart.setDrawHoleEnabled(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setDrawYValues(false);
        mChart.setDrawXValues(false);
        // Slices show each count's share of their sum rather than raw counts. For example, 2, 5, 1
        // and 2 show as 20, 50, 10 and 20 percent.
        mChart.setUsePercentValues(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {

    }

    TextView tv1,tv2,tv3,tv4;
    PieChart mChart;
    /**
     * answerTotal goes into the center text exactly as given; it is not computed from the four
     * counts. Entry indices 0 to 3 line up with xVals and VORDIPLOM_COLORS by position.
     */
    public void setData(int noAnswerNum,int answerNum,int nuAnswerNum,int okAnswerNum,String answerTotal) {
        mChart.setCenterText(answerTotal+"\n累计回复数");
        mChart.setCenterTextSize(14);
        tv1.setText(""+noAnswerNum);
        tv2.setText(""+answerNum);
        tv3.setText(""+nuAnswerNum);
        tv4.setText(""+okAnswerNum);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(noAnswerNum, 0));
        yVals1.add(new Entry(answerNum, 1));
        yVals1.add(new Entry(nuAnswerNum, 2));
        yVals1.add(new Entry(okAnswerNum, 3));
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("未回复");
        xVals.add("及时回复");
        xVals.add("未及时回复");
        xVals.add("回复采纳");
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.setSliceSpace(3f);
        set1.setColors(VORDIPLOM_COLORS);
        PieData data = new PieData(xVals, set1);
        mChart.setData(data);
        // Clears any highlight left over from the previous data before the chart is redrawn.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateXY(1500, 1500);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
    }

    /**
     * One color per slice, applied in entry order from noAnswerNum to okAnswerNum.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(210, 227, 251), Color.rgb(87, 156, 253),
            Color.rgb(138, 185, 253), Color.rgb(37, 129, 254)
    };
}
