/*
 * Binds views from a PjDetalActivity layout into the activity's fields and sends clicks from five
 * of those views to the activity's single onClick method. unbind undoes this work. The constructor
 * looks up each id under the given source view and casts the result to the expected widget type.
 * With ButterKnife's Utils, a missing view or a view of the wrong type fails at bind time with the
 * descriptive string that was passed. The five clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears the activity's fields before the listeners and can succeed
 * only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PjDetalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks these bindings as cleared.
   */
  private PjDetalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ibCloseView;

  private View tvSendView;

  private View llPjDetailOrderView;

  private View btnConfirmView;

  private View tvSjUserView;

  public PjDetalActivity_ViewBinding(final PjDetalActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found untyped so that one View reference can be cast into the
    // field and also receive the listener. The string names both the field and the method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Every clickable view forwards to the same target.onClick, which must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // This field is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.ll_Bz_top = Utils.findRequiredView(source, R.id.ll_Bz_top, "field 'll_Bz_top'");
    target.et_hd = Utils.findRequiredViewAsType(source, R.id.et_hd, "field 'et_hd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pj_detail_order, "field 'll_pj_detail_order' and method 'onClick'");
    target.ll_pj_detail_order = Utils.castView(view, R.id.ll_pj_detail_order, "field 'll_pj_detail_order'", LinearLayout.class);
    llPjDetailOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_confirm = Utils.findRequiredViewAsType(source, R.id.fl_confirm, "field 'fl_confirm'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field mFee is bound to the view with id tv_pj_state, so the field name and the id
    // differ.
    target.mFee = Utils.findRequiredViewAsType(source, R.id.tv_pj_state, "field 'mFee'", TextView.class);
    target.iv_sj_detail_state = Utils.findRequiredViewAsType(source, R.id.iv_sj_detail_state, "field 'iv_sj_detail_state'", ImageView.class);
    // tv_sj_user has a click handler but no field, so only its listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.tv_sj_user, "method 'onClick'");
    tvSjUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PjDetalActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind stop at the check above.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvPj = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tvContent = null;
    target.llContent = null;
    target.ll_Bz_top = null;
    target.et_hd = null;
    target.tv_send = null;
    target.ll_content1 = null;
    target.ll_bz = null;
    target.ll_pj_detail_order = null;
    target.fl_confirm = null;
    target.btn_confirm = null;
    target.tvName = null;
    target.mFee = null;
    target.iv_sj_detail_state = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llPjDetailOrderView.setOnClickListener(null);
    llPjDetailOrderView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSjUserView.setOnClickListener(null);
    tvSjUserView = null;
  }
}
