/*
 * Fills the activity's view fields: the constructor looks up vp_boot and ll_bg in the given root
 * view, and each lookup is required and checked against its type. unbind nulls both fields and
 * drops the target, and a second call to unbind throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PicOrVideoActivity_ViewBinding implements Unbinder {
  private PicOrVideoActivity target;

  public PicOrVideoActivity_ViewBinding(PicOrVideoActivity target, View source) {
    this.target = target;

    target.vpBoot = Utils.findRequiredViewAsType(source, R.id.vp_boot, "field 'vpBoot'", ViewPager.class);
      target.llBg=Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PicOrVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBoot = null;
    target.llBg=null;
  }
}
