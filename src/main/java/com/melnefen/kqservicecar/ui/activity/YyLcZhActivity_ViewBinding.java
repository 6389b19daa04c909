/*
 * Binds the close button, title, no-data panel and list view of YyLcZhActivity and sends
 * close-button clicks to its no-argument onClick. unbind undoes all of this and may run only once.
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

public class YyLcZhActivity_ViewBinding implements Unbinder {
  private YyLcZhActivity target;

  /**
   * Kept so that unbind can detach the close button's listener after target's fields are nulled.
   */
  private View viewIbClose;

  public YyLcZhActivity_ViewBinding(final YyLcZhActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because YyLcZhActivity.onClick takes no argument.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.xlv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xlv'", ListView.class);
  }

  @Override
  public void unbind() {
    YyLcZhActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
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
