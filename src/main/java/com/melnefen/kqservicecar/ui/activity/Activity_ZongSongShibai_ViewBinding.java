/*
 * Connects Activity_ZongSongShibai to its layout: the constructor finds each required view by id
 * in the source tree, casts it into the activity's field, and routes clicks on the close and
 * confirm buttons to onClick1 and onClick. unbind reverses this by nulling the fields and removing
 * both listeners, so the views are no longer held.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class Activity_ZongSongShibai_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private Activity_ZongSongShibai target;

  private View viewIbClose;

  private View viewBtQurenhx;

  public Activity_ZongSongShibai_ViewBinding(final Activity_ZongSongShibai target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick1'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick1
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_shibai_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_qurenhx, "field 'btQurenhx' and method 'onClick'");
    target.btQurenhx = Utils.castView(view, R.id.bt_qurenhx, "field 'btQurenhx'", Button.class);
    viewBtQurenhx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_ZongSongShibai target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.btQurenhx = null;

    // The listener is removed from the view kept at bind time, because the activity's own field
    // was nulled just above.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtQurenhx.setOnClickListener(null);
    viewBtQurenhx = null;
  }
}
