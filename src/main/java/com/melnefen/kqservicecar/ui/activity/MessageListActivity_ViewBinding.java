/*
 * Connects MessageListActivity's annotated fields and click handler to the inflated layout: the
 * constructor finds each required view under source, casts it to the field's type and stores it on
 * the target. Seven of those views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept in this object so unbind can detach them. unbind nulls the
 * target's eleven view fields and removes those listeners. It can run only once, because a second
 * call finds target already null and throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View ibCloseView;

  private View allCheckView;

  private View cancelAllCheckView;

  private View editView;

  private View okView;

  private View allReadView;

  private View deleteView;

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this ID, so a missing
    // view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView checks the view's type; the untyped view is also kept in ibCloseView for unbind.
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener drops rapid repeat taps, and every button funnels into the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step and need no saved reference
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'onClick'");
    target.all_check = Utils.castView(view, R.id.all_check, "field 'all_check'", TextView.class);
    allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancl_all_check, "field 'tv_cancl_all_check' and method 'onClick'");
    target.tv_cancl_all_check = Utils.castView(view, R.id.tv_cancl_all_check, "field 'tv_cancl_all_check'", TextView.class);
    cancelAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_read, "field 'tv_all_read' and method 'onClick'");
    target.tv_all_read = Utils.castView(view, R.id.tv_all_read, "field 'tv_all_read'", TextView.class);
    allReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xli = Utils.findRequiredViewAsType(source, R.id.xli, "field 'xli'", XListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // Stored as a plain View to match the field's declared type, so no cast is needed.
    target.ll_buttom = Utils.findRequiredView(source, R.id.ll_buttom, "field 'll_buttom'");
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of repeating the teardown.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.all_check = null;
    target.tv_cancl_all_check = null;
    target.tv_edit = null;
    target.tv_ok = null;
    target.tv_all_read = null;
    target.tv_delete = null;
    target.xli = null;
    target.rlNoData = null;
    target.ll_buttom = null;

    // Listeners are removed so these views no longer hold the activity through the forwarding
    // callbacks.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    cancelAllCheckView.setOnClickListener(null);
    cancelAllCheckView = null;
    editView.setOnClickListener(null);
    editView = null;
    okView.setOnClickListener(null);
    okView = null;
    allReadView.setOnClickListener(null);
    allReadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
