/*
 * Connects ActiSelectTimeActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and sends clicks on five views to the activity's
 * single click method. Each clickable view is also kept in a private field here, so unbind can
 * later detach its listener, including the left and delete views that the activity has no field
 * for. unbind may be called only once; after it, the activity's view fields are null.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

import org.feezu.liuli.timeselector.TimeSelectorView;

public class ActiSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private ActiSelectTimeActivity target;

  private View deleteView;

  private View rightView;

  private View leftView;

  private View beginView;

  private View endView;

  public ActiSelectTimeActivity_ViewBinding(final ActiSelectTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // names both. The view is fetched once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches click once; the activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acti_select_begin, "field 'll_acti_select_begin' and method 'click'");
    target.ll_acti_select_begin = Utils.castView(view, R.id.ll_acti_select_begin, "field 'll_acti_select_begin'", LinearLayout.class);
    beginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_acti_select_time_begin = Utils.findRequiredViewAsType(source, R.id.tv_acti_select_time_begin, "field 'tv_acti_select_time_begin'", TextView.class);
    // The divider lines are bound as plain View, so no cast is needed.
    target.line_acti_select_time_begin = Utils.findRequiredView(source, R.id.line_acti_select_time_begin, "field 'line_acti_select_time_begin'");
    view = Utils.findRequiredView(source, R.id.ll_acti_select_end, "field 'll_acti_select_end' and method 'click'");
    target.ll_acti_select_end = Utils.castView(view, R.id.ll_acti_select_end, "field 'll_acti_select_end'", LinearLayout.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_acti_select_time_end = Utils.findRequiredViewAsType(source, R.id.tv_acti_select_time_end, "field 'tv_acti_select_time_end'", TextView.class);
    target.line_acti_select_time_end = Utils.findRequiredView(source, R.id.line_acti_select_time_end, "field 'line_acti_select_time_end'");
    target.tsv_acti_select_time = Utils.findRequiredViewAsType(source, R.id.tsv_acti_select_time, "field 'tsv_acti_select_time'", TimeSelectorView.class);
    // tv_left and the delete icon are only click targets, so they are found without a cast and
    // kept only in the private fields.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'click'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acti_select_time_delete, "method 'click'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiSelectTimeActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_acti_select_begin = null;
    target.tv_acti_select_time_begin = null;
    target.line_acti_select_time_begin = null;
    target.ll_acti_select_end = null;
    target.tv_acti_select_time_end = null;
    target.line_acti_select_time_end = null;
    target.tsv_acti_select_time = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    beginView.setOnClickListener(null);
    beginView = null;
    endView.setOnClickListener(null);
    endView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
