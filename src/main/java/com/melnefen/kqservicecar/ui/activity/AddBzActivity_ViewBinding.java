/*
 * Connects AddBzActivity to its layout: the constructor finds each required view by id, assigns it
 * to the activity's field, and forwards clicks on the close and submit buttons to onClick(View).
 * unbind nulls the fields and detaches both listeners.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AddBzActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call throws instead of clearing twice.
   */
  private AddBzActivity target;

  private View viewIbClose;

  private View viewBuFeedback;

  public AddBzActivity_ViewBinding(final AddBzActivity target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes findRequiredView throw, with this string naming the field
    // and handler.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etYjfk = Utils.findRequiredViewAsType(source, R.id.et_yjfk, "field 'etYjfk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bu_feedback, "field 'buFeedback' and method 'onClick'");
    target.buFeedback = Utils.castView(view, R.id.bu_feedback, "field 'buFeedback'", Button.class);
    viewBuFeedback = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on submit posts one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.etYjfk = null;
    target.buFeedback = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBuFeedback.setOnClickListener(null);
    viewBuFeedback = null;
  }
}
