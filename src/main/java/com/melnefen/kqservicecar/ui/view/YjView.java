/*
 * Displays a rating panel with a star bar, an integer score, a shop ranking and a six-month line
 * chart for one of three categories held in type: 0 overall, 1 attitude, 2 profession. setData
 * stores the response and calls upUIData for the current type. Tapping tv_click toggles a
 * drop-down whose two entries always name the other two categories, and choosing one updates type,
 * the tv_click label and the panel. The chart field is only assigned in initData, so
 * setLineChartData depends on the constructor having run initView and then initData.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.SaInfoBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.view.StarView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class YjView implements Base {
    public View inflate;
    /**
     * yValue is the slot index and xS the storage written by the Y-axis label formatter set up in
     * initData; the six slots match the six Y labels.
     */
    int yValue = 0;
    float[] xS = new float[6];
    LineChart chart;
    TextView tv_click;
    TextView tv_item1, tv_item2;
    LinearLayout ll_slect;
    int type = 0;
    TextView tv_score;
    StarView sv_view;
    TextView tv_pj_info;
    TextView tv_me, tv_chat_pj, tv_tatal;
    private Context context;
    private SaInfoBean.ResultDataBean resultData;

    public YjView(Context context) {
        this.context = context;
        initView();
        initData();
        initListenner();
    }

    @Override
    public int getResID() {
        return R.layout.view_yj;
    }

    @Override
    public void initView() {
        inflate = View.inflate(context, getResID(), null);

        ll_slect = (LinearLayout) inflate.findViewById(R.id.ll_slect);
        tv_click = (TextView) inflate.findViewById(R.id.tv_click);
        tv_item1 = (TextView) inflate.findViewById(R.id.tv_item1);
        tv_item2 = (TextView) inflate.findViewById(R.id.tv_item2);
        tv_score = (TextView) inflate.findViewById(R.id.tv_score);
        tv_pj_info = (TextView) inflate.findViewById(R.id.tv_pj_info);
        tv_me = (TextView) inflate.findViewById(R.id.tv_me);
        tv_chat_pj = (TextView) inflate.findViewById(R.id.tv_chat_pj);
        tv_tatal = (TextView) inflate.findViewById(R.id.tv_tatal);
        sv_view = (StarView) inflate.findViewById(R.id.sv_view);
    }

    /**
     * Parses "score/month" pairs separated by commas. An empty label is added at each end and the
     * points sit at x indexes 1 to n, so the first and last points do not touch the chart edges.
     * For "4/1,5/2", xVals becomes "", "1", "2", "" with value 4 at index 1 and value 5 at index
     * 2. Scores go through Integer.valueOf, so a decimal score or a pair without "/" throws, and
     * upUIData then clears the chart.
     */
    public void setLineChartData(String ratingMonths) {
        // 格式: "分值/月份,分值/月份,..."
        String[] data = ratingMonths.split(",");
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("");
        for (int i = 0; i < data.length; i++) {
            String[] split = data[i].split("/");
            yVals1.add(new Entry(Integer.valueOf(split[0]), i + 1));
            xVals.add(split[1]);
        }
        xVals.add("");


        // 创建折线数据集合
        LineDataSet set1 = new LineDataSet(yVals1, "");
        // 折现宽度
        set1.setLineWidth(1f);
        // 半径
        set1.setCircleSize(4f);
        // 半径颜色
        set1.setCircleColor(Color.rgb(131, 183, 254));


        set1.setCubicIntensity(0.2f);

        // 是否显示圆点
        set1.setDrawCircles(true);

        // 填充色
        set1.setDrawFilled(true);
        // 线的颜色
        set1.setColor(Color.rgb(131, 183, 254));

        ArrayList<LineDataSet> dataSetList = new ArrayList<LineDataSet>();
        dataSetList.add(set1);

        LineData data1 = new LineData(xVals, dataSetList);
        chart.setData(data1);
        startAnimate();

    }


    /**
     * invalidate after the animate calls forces a redraw with the data just set.
     */
    public void startAnimate() {
        chart.animateX(2000);
        chart.animateY(2000);
        chart.animateXY(2000, 2000);
        chart.invalidate();
    }

    @Override
    public void initData() {
        // The chart is looked up here rather than in initView, so nothing may draw into it before
        // initData has run.
        chart = (LineChart) inflate.findViewById(R.id.chart);
        chart.setNoDataTextDescription("没有数据呢(⊙o⊙)");
        chart.setNoDataText("");
        // 设置是否触摸
        chart.setTouchEnabled(false);
        // 设置右下角的描述
        chart.setDescription("");
        // 不绘制网格背景
        chart.setDrawGridBackground(false);
        // Y轴从0开始
        chart.setStartAtZero(true);
        // 显示数值
        chart.setDrawYValues(true);

        // 设置是否画YLeft轴(使用默认规则显示YLeft轴上的label)
        chart.setDrawYLabels(true);


        // 数值保留一位小数
        chart.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Values print with one decimal place, so 3 shows as "3.0" and 12.34 as "12.3".
                DecimalFormat df = new DecimalFormat("######0.0");
                return df.format(v);
            }
        });
        chart.setValueTextColor(Color.rgb(131, 183, 254));

        // X轴标签位置
        XLabels xl = chart.getXLabels();
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);
        // 标签之间的间隔。
        xl.setSpaceBetweenLabels(0);


        // Y轴
        YLabels yl = chart.getYLabels();
        yl.setPosition(YLabels.YLabelPosition.LEFT);
        // Besides formatting like the value labels, each call stores the label value into xS at
        // slot yValue, which is reset to 0 once it passes 5 so the index stays inside the
        // six-element array.
        yl.setFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                if (yValue > 5) {
                    yValue = 0;
                }
                xS[yValue] = v;
                DecimalFormat df = new DecimalFormat("######0.0");
                return df.format(v);
            }
        });
        yl.setLabelCount(6);


    }

    @Override
    public void initListenner() {
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu relabels its two entries as the categories other than the
                // current one: tv_item1 takes the lower-numbered and tv_item2 the higher-numbered
                // of the two.
                int visibility = ll_slect.getVisibility();
                if (visibility == View.VISIBLE) {
                    ll_slect.setVisibility(View.GONE);
                } else {
                    ll_slect.setVisibility(View.VISIBLE);
                    if (type == 0) {
                        tv_item1.setText("态度评分");
                        tv_item2.setText("专业度评分");
                    } else if (type == 1) {
                        tv_item1.setText("总体评分");
                        tv_item2.setText("专业度评分");
                    } else {
                        tv_item1.setText("总体评分");
                        tv_item2.setText("态度评分");
                    }
                }


            }
        });
        tv_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_item2 picks the higher-numbered other category: profession from overall or
                // attitude, and attitude from profession.
                if (type == 0) {
                    type = 2;
                    tv_click.setText("专业度评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                } else if (type == 1) {
                    type = 2;
                    tv_click.setText("专业度评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                } else {
                    type = 1;
                    tv_click.setText("态度评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                }


            }
        });

        tv_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_item1 picks the lower-numbered other category: attitude from overall, and
                // overall from attitude or profession.
                if (type == 0) {
                    type = 1;
                    tv_click.setText("态度评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                } else if (type == 1) {
                    type = 0;
                    tv_click.setText("总体评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                } else {
                    type = 0;
                    tv_click.setText("总体评分");
                    ll_slect.setVisibility(View.GONE);
                    upUIData(type);
                }
            }
        });
    }

    /**
     * Does nothing until setData has supplied resultData. Each branch follows the same steps for
     * its category: star bar and score, then ranking, chart title and chart data.
     */
    private void upUIData(int type) {
        if (resultData != null) {
            if (type == 0) {
                tv_pj_info.setText("总体评分");
                // The rating string is parsed as a double and truncated, so "4.8" shows 4 on both
                // the stars and the score; these parses sit outside the try block.
                sv_view.setPro((int) Double.parseDouble(resultData.rating));
                tv_score.setText("" + (int) Double.parseDouble(resultData.rating));
                try {
                    // The ranking texts are cleared first so that an empty sequence leaves them
                    // blank instead of showing the previous category's values; a sequence such as
                    // "3/20" shows "3" and "/20".
                    tv_me.setText("");
                    tv_tatal.setText("");
                    if (!TextUtils.isEmpty(resultData.ratingShopSeq)) {
                        String[] split = resultData.ratingShopSeq.split("/");
                        tv_me.setText(split[0]);
                        tv_tatal.setText("/" + split[1]);
                    }
                    tv_chat_pj.setText("近六个月总体评价");
                    setLineChartData(resultData.ratingMonths);
                } catch (Exception e) {
                    chart.clear();
                }
            } else if (type == 1) {
                tv_pj_info.setText("态度评分");
                // Same steps as the overall branch, using the attitude fields.
                sv_view.setPro((int) Double.parseDouble(resultData.ratingAttitude));
                tv_score.setText("" + (int) Double.parseDouble(resultData.ratingAttitude));
                try {
                    tv_me.setText("");
                    tv_tatal.setText("");
                    if (!TextUtils.isEmpty(resultData.ratingAttitudeShopSeq)) {
                        String[] split = resultData.ratingAttitudeShopSeq.split("/");
                        tv_me.setText(split[0]);
                        tv_tatal.setText("/" + split[1]);
                    }
                    tv_chat_pj.setText("近六个月态度评价");
                    setLineChartData(resultData.ratingAttitudeMonths);
                } catch (Exception e) {
                    chart.clear();
                }


            } else {
                tv_pj_info.setText("专业度评分");
                // Same steps again, using the profession fields.
                sv_view.setPro((int) Double.parseDouble(resultData.ratingProfession));
                tv_score.setText("" + (int) Double.parseDouble(resultData.ratingProfession));
                try {


                    tv_me.setText("");
                    tv_tatal.setText("");
                    if (!TextUtils.isEmpty(resultData.ratingProfessionShopSeq)) {
                        String[] split = resultData.ratingProfessionShopSeq.split("/");
                        tv_me.setText(split[0]);
                        tv_tatal.setText("/" + split[1]);
                    }
                    tv_chat_pj.setText("近六个月专业度评价");
                    setLineChartData(resultData.ratingProfessionMonths);
                } catch (Exception e) {
                    chart.clear();
                }
            }
        }
    }

    /**
     * Keeps the response for later category switches and renders it for whichever category is
     * currently selected.
     */
    public void setData(SaInfoBean.ResultDataBean resultData) {
        this.resultData = resultData;
        upUIData(type);
    }
}
