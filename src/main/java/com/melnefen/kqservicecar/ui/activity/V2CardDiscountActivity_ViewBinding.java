/*
 * Binds the activity's layout views to its fields and sends clicks on ib_close and iv_close to its
 * onClick method through Butter Knife's debouncing click listeners. unbind clears every bound
 * field, detaches both listeners and throws if it is called a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

public class V2CardDiscountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private V2CardDiscountActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewIbClose;

  private View viewIvClose;

  /**
   * Each findRequiredView lookup throws if the id is missing from source, and the description
   * string names the field in that error.
   */
  public V2CardDiscountActivity_ViewBinding(final V2CardDiscountActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xlv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xlv'", XListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.fl_sy_rule = Utils.findRequiredView(source, R.id.fl_sy_rule, "field 'fl_sy_rule'");
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    V2CardDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails on the check above rather than
    // running twice.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.xlv = null;
    target.rlNoData = null;
    target.fl_sy_rule = null;
    target.iv_close = null;
    target.tv_info = null;

    // Removing the listeners stops them from calling onClick on an activity whose view fields are
    // now null.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
