/*
 * Connects SelectCarInfoActivity's annotated fields to the views in the inflated layout and routes
 * taps on the close button to onClick through a debouncing listener. unbind reverses this and can
 * be called only once.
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
import com.melnefen.kqservicecar.view.slideview.SlideView;

public class SelectCarInfoActivity_ViewBinding implements Unbinder {
  private SelectCarInfoActivity target;

  private View viewIbClose;

  /**
   * Each required lookup fails immediately if the id is missing from the layout or the view has
   * the wrong type.
   */
  public SelectCarInfoActivity_ViewBinding(final SelectCarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
    target.slide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slide'", SlideView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    // The close button is kept so that unbind can remove its listener.
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvBox = null;
    target.slide = null;
    target.ibClose = null;
    target.tvTitle = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
