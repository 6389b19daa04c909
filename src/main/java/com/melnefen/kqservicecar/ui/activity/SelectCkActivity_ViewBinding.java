/*
 * Connects SelectCkActivity's annotated fields to the views in the inflated layout. Both the close
 * button and the confirm text are routed to the single onClick(View) through debouncing listeners,
 * passing the tapped view so onClick can branch on its id. unbind clears the fields and both
 * listeners and can be called only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class SelectCkActivity_ViewBinding implements Unbinder {
  private SelectCkActivity target;

  private View viewIbClose;

  private View viewTvPostion;

  /**
   * Each required lookup fails immediately if the id is missing from the layout or the view has
   * the wrong type.
   */
  public SelectCkActivity_ViewBinding(final SelectCkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    // Each clickable view is kept so unbind can detach its listener.
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and onClick decides between cancel and confirm from its
        // id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_postion, "field 'tvPostion' and method 'onClick'");
    target.tvPostion = Utils.castView(view, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    viewTvPostion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvP = Utils.findRequiredViewAsType(source, R.id.lv_p, "field 'lvP'", ListView.class);
    target.ll_no_record_new = Utils.findRequiredViewAsType(source, R.id.ll_no_record_new, "field 'll_no_record_new'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCkActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvPostion = null;
    target.lvP = null;
    target.ll_no_record_new = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvPostion.setOnClickListener(null);
    viewTvPostion = null;
  }
}
