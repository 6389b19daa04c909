/*
 * Butter Knife binding for UserOrdersActivity: the constructor finds the four views in source,
 * casts them into the activity's fields, and wires the close button to onClick through a
 * debouncing listener. unbind clears those fields and the listener. It may run only once, since a
 * second call finds target null and throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserOrdersActivity_ViewBinding implements Unbinder {
  private UserOrdersActivity target;

  private View closeView;

  public UserOrdersActivity_ViewBinding(final UserOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    // Kept so unbind can still detach the listener after ibClose is nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails at the check above.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.srl_refresh = null;
    target.rv_refresh = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
