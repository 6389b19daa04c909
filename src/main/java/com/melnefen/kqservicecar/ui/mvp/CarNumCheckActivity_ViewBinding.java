/*
 * Connects CarNumCheckActivity's annotated fields to views looked up in the source view, and wires
 * its click handler to three views. Each clickable view is kept in a field so unbind can detach
 * its listener later. All three forward to target.click through DebouncingOnClickListener, which
 * drops repeat clicks arriving before the first one has been dispatched.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class CarNumCheckActivity_ViewBinding implements Unbinder {
  private CarNumCheckActivity target;

  private View viewDelete;

  private View viewSearch;

  private View viewClose;

  /**
   * findRequiredView throws if an id is missing, naming the field or method from the description
   * string. A layout without any one of these views fails here.
   */
  public CarNumCheckActivity_ViewBinding(final CarNumCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_keyboard, "field 'mEditText'", EditText.class);
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", KeyboardView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // tv_search is both a bound field and a click source, so it is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'click'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_num_delete, "method 'click'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarNumCheckActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.fl_title = null;
    target.mEditText = null;
    target.keyboard_view = null;
    target.rv_list = null;
    target.rv_history = null;
    target.ll_history = null;
    target.tv_search = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
