package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class FragmentDate$$ViewBinder<T extends com.melnefen.kqservicecar.ui.fragment.FragmentDate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_my_yu, "field 'll_my_yu'");
    target.ll_my_yu = finder.castView(view, R.id.ll_my_yu, "field 'll_my_yu'");
    view = finder.findRequiredView(source, R.id.ll_my_date, "field 'll_my_date'");
    target.ll_my_date = finder.castView(view, R.id.ll_my_date, "field 'll_my_date'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_day1, "field 'tvDay1'");
    target.tvDay1 = finder.castView(view, R.id.tv_day1, "field 'tvDay1'");
    view = finder.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1'");
    target.tvWeek1 = finder.castView(view, R.id.tv_week1, "field 'tvWeek1'");
    view = finder.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onClick'");
    target.fl1 = finder.castView(view, R.id.fl_1, "field 'fl1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day2, "field 'tvDay2'");
    target.tvDay2 = finder.castView(view, R.id.tv_day2, "field 'tvDay2'");
    view = finder.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2'");
    target.tvWeek2 = finder.castView(view, R.id.tv_week2, "field 'tvWeek2'");
    view = finder.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onClick'");
    target.fl2 = finder.castView(view, R.id.fl_2, "field 'fl2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day3, "field 'tvDay3'");
    target.tvDay3 = finder.castView(view, R.id.tv_day3, "field 'tvDay3'");
    view = finder.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3'");
    target.tvWeek3 = finder.castView(view, R.id.tv_week3, "field 'tvWeek3'");
    view = finder.findRequiredView(source, R.id.fl_3, "field 'fl3' and method 'onClick'");
    target.fl3 = finder.castView(view, R.id.fl_3, "field 'fl3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day4, "field 'tvDay4'");
    target.tvDay4 = finder.castView(view, R.id.tv_day4, "field 'tvDay4'");
    view = finder.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4'");
    target.tvWeek4 = finder.castView(view, R.id.tv_week4, "field 'tvWeek4'");
    view = finder.findRequiredView(source, R.id.fl_4, "field 'fl4' and method 'onClick'");
    target.fl4 = finder.castView(view, R.id.fl_4, "field 'fl4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day5, "field 'tvDay5'");
    target.tvDay5 = finder.castView(view, R.id.tv_day5, "field 'tvDay5'");
    view = finder.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5'");
    target.tvWeek5 = finder.castView(view, R.id.tv_week5, "field 'tvWeek5'");
    view = finder.findRequiredView(source, R.id.fl_5, "field 'fl5' and method 'onClick'");
    target.fl5 = finder.castView(view, R.id.fl_5, "field 'fl5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day6, "field 'tvDay6'");
    target.tvDay6 = finder.castView(view, R.id.tv_day6, "field 'tvDay6'");
    view = finder.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6'");
    target.tvWeek6 = finder.castView(view, R.id.tv_week6, "field 'tvWeek6'");
    view = finder.findRequiredView(source, R.id.fl_6, "field 'fl6' and method 'onClick'");
    target.fl6 = finder.castView(view, R.id.fl_6, "field 'fl6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day7, "field 'tvDay7'");
    target.tvDay7 = finder.castView(view, R.id.tv_day7, "field 'tvDay7'");
    view = finder.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7'");
    target.tvWeek7 = finder.castView(view, R.id.tv_week7, "field 'tvWeek7'");
    view = finder.findRequiredView(source, R.id.fl_7, "field 'fl7' and method 'onClick'");
    target.fl7 = finder.castView(view, R.id.fl_7, "field 'fl7'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine2 = view;
    view = finder.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.vLine3 = view;
    view = finder.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
    target.vLine4 = view;
    view = finder.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.vLine5 = view;
    view = finder.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
    target.vLine6 = view;
    view = finder.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
    target.vLine7 = view;
    view = finder.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = finder.castView(view, R.id.riv_head, "field 'rivHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_cal, "field 'ivCal' and method 'onClick'");
    target.ivCal = finder.castView(view, R.id.iv_cal, "field 'ivCal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_cal, "field 'll_cal' and method 'onClick'");
    target.ll_cal = finder.castView(view, R.id.ll_cal, "field 'll_cal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.iv_add_day, "field 'iv_add_day' and method 'onClick'");
    target.iv_add_day = finder.castView(view, R.id.iv_add_day, "field 'iv_add_day'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_no_data, "field 'fl_no_data'");
    target.fl_no_data = view;
    view = finder.findRequiredView(source, R.id.tv_to_last_month, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_next_month, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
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
  }
}
