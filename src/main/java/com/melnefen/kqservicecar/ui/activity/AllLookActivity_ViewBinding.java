/*
 * Wires an AllLookActivity to the views in its layout and later releases them. The constructor
 * finds each required view under the given root, casts it to its declared type, stores it in the
 * activity and adds a debounced click handler to the close button. unbind clears these and can
 * succeed only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.view.MyGridView;
import clander.custom.ScrollableLayout;

import com.melnefen.kqservicecar.R;

public class AllLookActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which is how a second unbind call is detected.
   */
  private AllLookActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field has
   * been cleared.
   */
  private View ibCloseView;

  public AllLookActivity_ViewBinding(final AllLookActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the error message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Clicks that come right after one has been dispatched are ignored, so a quick double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.flNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'flNoData'", FrameLayout.class);
    target.svTemp = Utils.findRequiredViewAsType(source, R.id.sv_temp, "field 'svTemp'", ScrollView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
  }

  @Override
  public void unbind() {
    AllLookActivity target = this.target;
    // A repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.gridview = null;
    target.rlHead = null;
    target.flNoData = null;
    target.svTemp = null;
    target.scrollableLayout = null;
    target.llContent = null;
    target.tv_sj = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
