/*
 * Binds KhmydActivity's views for Butter Knife. The constructor looks up each required view in
 * source and stores it in the activity's field, with xlv typed as a plain ListView. It also sends
 * ib_close clicks to onClick through a debouncing listener, and unbind clears the fields and the
 * listener.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class KhmydActivity_ViewBinding implements Unbinder {
  private KhmydActivity target;

  /**
   * Held so that unbind can remove the listener from the same view.
   */
  private View viewIbClose;

  public KhmydActivity_ViewBinding(final KhmydActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The cast checks xlv against ListView, so the view in the layout must be one.
    target.xlv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xlv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    KhmydActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.rlNoData = null;
    target.xlv = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
