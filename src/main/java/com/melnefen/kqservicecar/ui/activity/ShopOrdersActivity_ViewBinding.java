/*
 * Binds the five views of ShopOrdersActivity by id from the root view into its fields, failing
 * with an error that names the field if an id is missing. No click listeners are bound here.
 * unbind nulls the fields once and throws if called again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ShopOrdersActivity_ViewBinding implements Unbinder {
  private ShopOrdersActivity target;

  public ShopOrdersActivity_ViewBinding(ShopOrdersActivity target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // fl_title is declared as a plain View, so it is assigned without a type cast.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    target.tb_tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tb_tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrdersActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.fl_title = null;
    target.viewPager = null;
    target.tb_tabs = null;
  }
}
