package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.melnefen.kqservicecar.view.calendar.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentDate_ViewBinding implements Unbinder {
  private FragmentDate target;

  private View view2131624060;
  private View view2131624061;
  private View view2131624062;
  private View view2131624063;
  private View view2131624064;
  private View view2131624065;
  private View view2131624066;
  private View view2131625236;
  private View viewIvMessage;
  private View viewIvCal;
  private View viewLlCal;
  private View viewIvAddDay;
  private View viewTvToLastMonth;
  private View viewTvToNextMonth;

  public FragmentDate_ViewBinding(final FragmentDate target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ll_my_yu = Utils.findRequiredViewAsType(source, R.id.ll_my_yu, "field 'll_my_yu'", LinearLayout.class);
    target.ll_my_date = Utils.findRequiredViewAsType(source, R.id.ll_my_date, "field 'll_my_date'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onClick'");
    target.fl1 = Utils.castView(view, R.id.fl_1, "field 'fl1'", FrameLayout.class);
    view2131624060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onClick'");
    target.fl2 = Utils.castView(view, R.id.fl_2, "field 'fl2'", FrameLayout.class);
    view2131624061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl3' and method 'onClick'");
    target.fl3 = Utils.castView(view, R.id.fl_3, "field 'fl3'", FrameLayout.class);
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.tvWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_4, "field 'fl4' and method 'onClick'");
    target.fl4 = Utils.castView(view, R.id.fl_4, "field 'fl4'", FrameLayout.class);
    view2131624063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.tvWeek5 = Utils.findRequiredViewAsType(source, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_5, "field 'fl5' and method 'onClick'");
    target.fl5 = Utils.castView(view, R.id.fl_5, "field 'fl5'", FrameLayout.class);
    view2131624064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.tvWeek6 = Utils.findRequiredViewAsType(source, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_6, "field 'fl6' and method 'onClick'");
    target.fl6 = Utils.castView(view, R.id.fl_6, "field 'fl6'", FrameLayout.class);
    view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.tvWeek7 = Utils.findRequiredViewAsType(source, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_7, "field 'fl7' and method 'onClick'");
    target.fl7 = Utils.castView(view, R.id.fl_7, "field 'fl7'", FrameLayout.class);
    view2131624066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.vLine6 = Utils.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
    target.vLine7 = Utils.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    view2131625236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cal, "field 'ivCal' and method 'onClick'");
    target.ivCal = Utils.castView(view, R.id.iv_cal, "field 'ivCal'", ImageView.class);
    viewIvCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cal, "field 'll_cal' and method 'onClick'");
    target.ll_cal = Utils.castView(view, R.id.ll_cal, "field 'll_cal'", LinearLayout.class);
    viewLlCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_day, "field 'iv_add_day' and method 'onClick'");
    target.iv_add_day = Utils.castView(view, R.id.iv_add_day, "field 'iv_add_day'", ImageView.class);
    viewIvAddDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_no_data = Utils.findRequiredView(source, R.id.fl_no_data, "field 'fl_no_data'");
    view = Utils.findRequiredView(source, R.id.tv_to_last_month, "method 'onClick'");
    viewTvToLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_next_month, "method 'onClick'");
    viewTvToNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ll_my_yu = null;
    target.ll_my_date = null;
    target.tvTitle = null;
    target.tvDay1 = null;
    target.tvWeek1 = null;
    target.fl1 = null;
    target.tvDay2 = null;
    target.tvWeek2 = null;
    target.fl2 = null;
    target.tvDay3 = null;
    target.tvWeek3 = null;
    target.fl3 = null;
    target.tvDay4 = null;
    target.tvWeek4 = null;
    target.fl4 = null;
    target.tvDay5 = null;
    target.tvWeek5 = null;
    target.fl5 = null;
    target.tvDay6 = null;
    target.tvWeek6 = null;
    target.fl6 = null;
    target.tvDay7 = null;
    target.tvWeek7 = null;
    target.fl7 = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.vLine4 = null;
    target.vLine5 = null;
    target.vLine6 = null;
    target.vLine7 = null;
    target.rivHead = null;
    target.ivMessage = null;
    target.tvDate = null;
    target.ivCal = null;
    target.ll_cal = null;
    target.calendarView = null;
    target.iv_add_day = null;
    target.fl_no_data = null;

    view2131624060.setOnClickListener(null);
    view2131624060 = null;
    view2131624061.setOnClickListener(null);
    view2131624061 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    view2131624063.setOnClickListener(null);
    view2131624063 = null;
    view2131624064.setOnClickListener(null);
    view2131624064 = null;
    view2131624065.setOnClickListener(null);
    view2131624065 = null;
    view2131624066.setOnClickListener(null);
    view2131624066 = null;
    view2131625236.setOnClickListener(null);
    view2131625236 = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvCal.setOnClickListener(null);
    viewIvCal = null;
    viewLlCal.setOnClickListener(null);
    viewLlCal = null;
    viewIvAddDay.setOnClickListener(null);
    viewIvAddDay = null;
    viewTvToLastMonth.setOnClickListener(null);
    viewTvToLastMonth = null;
    viewTvToNextMonth.setOnClickListener(null);
    viewTvToNextMonth = null;
  }
}
