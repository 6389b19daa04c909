/*
 * Connects QuestionDetailActivity's annotated fields and its click method to views in the inflated
 * layout. The constructor looks each view up by id and casts it to the field's type. It gives the
 * send, cancel and close views a DebouncingOnClickListener that forwards to target.click, which
 * switches on the view id. unbind nulls those fields, detaches the three listeners and clears the
 * target, so a second unbind throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private QuestionDetailActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the close button has no field
   * in the activity.
   */
  private View viewClose;

  private View viewSend;

  private View viewCancel;

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xlv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xlv'", XListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.etHd = Utils.findRequiredViewAsType(source, R.id.et_hd, "field 'etHd'", EditText.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    // The debouncing listener drops rapid repeat taps, which matters because send and cancel each
    // post a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_inteal = Utils.findRequiredViewAsType(source, R.id.tv_inteal, "field 'tv_inteal'", TextView.class);
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", ImageView.class);
    target.fl_question_detail_head = Utils.findRequiredViewAsType(source, R.id.fl_question_detail_head, "field 'fl_question_detail_head'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlv = null;
    target.rlNoData = null;
    target.etHd = null;
    target.tvSend = null;
    target.tvTitle = null;
    target.tv_cancel = null;
    target.tv_inteal = null;
    target.iv_sx = null;
    target.fl_question_detail_head = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
