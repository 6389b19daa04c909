/*
 * Binds WdActivity's layout views to its fields and connects clicks on ib_close, tv_all and tv_me
 * to its onClick method through Butter Knife's debouncing click listeners. unbind nulls every
 * bound field, removes the three listeners and throws IllegalStateException if it is called again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class WdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is the check that rejects a repeated call.
   */
  private WdActivity target;

  /**
   * The three clickable views are held only so that unbind can detach their listeners.
   */
  private View viewIbClose;

  private View viewTvAll;

  private View viewTvMe;

  /**
   * Every view is a required lookup, so a layout missing any of these ids fails here with the
   * field description in the message. The three clickable ones each get a listener that forwards
   * to target.onClick.
   */
  public WdActivity_ViewBinding(final WdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.v_line_left = Utils.findRequiredView(source, R.id.v_line_left, "field 'v_line_left'");
    target.v_line_center = Utils.findRequiredView(source, R.id.v_line_center, "field 'v_line_center'");
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tv_me' and method 'onClick'");
    target.tv_me = Utils.castView(view, R.id.tv_me, "field 'tv_me'", TextView.class);
    viewTvMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.ibClose = null;
    target.tv_title = null;
    target.fl_title = null;
    target.vpPager = null;
    target.v_line_left = null;
    target.v_line_center = null;
    target.tv_all = null;
    target.tv_me = null;

    // Detaching the listeners keeps a later click from reaching onClick after the tab and pager
    // fields have been set to null.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
  }
}
