/*
 * Connects SelectServerTimeActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching activity field. It also gives the eight day frames and the
 * close button click listeners that forward to the activity's onClick. References to those nine
 * clickable views are kept here so that unbind can detach their listeners. unbind undoes the
 * constructor by nulling every bound field and listener, and it may succeed only once per binding.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class SelectServerTimeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released and makes a second unbind throw.
   */
  private SelectServerTimeActivity target;

  /**
   * Kept only for unbind. By the time the listeners are removed, the activity's own fields have
   * already been nulled, so those fields cannot be used for it.
   */
  private View fl1View;
  private View fl2View;
  private View fl3View;
  private View fl4View;
  private View fl5View;
  private View fl6View;
  private View fl7View;
  private View fl8View;
  private View ibCloseView;

  /**
   * Butterknife's required lookups throw if an id is missing from source or the view has the wrong
   * type, so the layout must contain every id listed here.
   */
  public SelectServerTimeActivity_ViewBinding(final SelectServerTimeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, saved for
    // unbind and given a listener.
    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    // The message names both the field and the handler, so a failed lookup reports everything that
    // depends on this view.
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onClick'");
    target.fl1 = Utils.castView(view, R.id.fl_1, "field 'fl1'", FrameLayout.class);
    fl1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onClick'");
    target.fl2 = Utils.castView(view, R.id.fl_2, "field 'fl2'", FrameLayout.class);
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl3' and method 'onClick'");
    target.fl3 = Utils.castView(view, R.id.fl_3, "field 'fl3'", FrameLayout.class);
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.tvWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_4, "field 'fl4' and method 'onClick'");
    target.fl4 = Utils.castView(view, R.id.fl_4, "field 'fl4'", FrameLayout.class);
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.tvWeek5 = Utils.findRequiredViewAsType(source, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_5, "field 'fl5' and method 'onClick'");
    target.fl5 = Utils.castView(view, R.id.fl_5, "field 'fl5'", FrameLayout.class);
    fl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.tvWeek6 = Utils.findRequiredViewAsType(source, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_6, "field 'fl6' and method 'onClick'");
    target.fl6 = Utils.castView(view, R.id.fl_6, "field 'fl6'", FrameLayout.class);
    fl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Day 7 and 8 labels are bound before frames fl_7 and fl_8. The order does not matter, because
    // each lookup writes its own field.
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.tvWeek7 = Utils.findRequiredViewAsType(source, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    target.tvDay8 = Utils.findRequiredViewAsType(source, R.id.tv_day8, "field 'tvDay8'", TextView.class);
    target.tvWeek8 = Utils.findRequiredViewAsType(source, R.id.tv_week8, "field 'tvWeek8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_7, "field 'fl7' and method 'onClick'");
    target.fl7 = Utils.castView(view, R.id.fl_7, "field 'fl7'", FrameLayout.class);
    fl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_8, "field 'fl8' and method 'onClick'");
    target.fl8 = Utils.castView(view, R.id.fl_8, "field 'fl8'", FrameLayout.class);
    fl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The underline views are held as plain View, so no cast is needed.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.vLine6 = Utils.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
    target.vLine7 = Utils.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
    target.vLine8 = Utils.findRequiredView(source, R.id.v_line_8, "field 'vLine8'");
    target.fl_no_data = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'fl_no_data'", FrameLayout.class);
    // The close button is bound like the day frames and shares the same onClick handler.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the check and the clearing use one reference. A second call
    // finds null and throws.
    SelectServerTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the old view tree after unbind.
    target.llContent = null;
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
    target.tvDay8 = null;
    target.tvWeek8 = null;
    target.fl7 = null;
    target.fl8 = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.vLine4 = null;
    target.vLine5 = null;
    target.vLine6 = null;
    target.vLine7 = null;
    target.vLine8 = null;
    target.fl_no_data = null;
    target.ibClose = null;
    target.tvTitle = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views no
    // longer reach the activity through them.
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
    fl5View.setOnClickListener(null);
    fl5View = null;
    fl6View.setOnClickListener(null);
    fl6View = null;
    fl7View.setOnClickListener(null);
    fl7View = null;
    fl8View.setOnClickListener(null);
    fl8View = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
