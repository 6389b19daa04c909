/*
 * Connects a MainMeFragment to its layout's views and routes six clickable ids to its click method
 * through debouncing listeners. The advise and update rows are stored in fragment fields and also
 * listened to, so their description strings name both a field and a method. The help, cache,
 * logout and law views are kept only here. unbind nulls the fragment's eight fields and then
 * detaches and drops the six listened views, and it may run only once.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class MainMeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which a second unbind detects and throws.
   */
  private MainMeFragment target;

  /**
   * Private copies of the six listened views, which unbind needs in order to remove their
   * listeners.
   */
  private View flMainMeAdviseView;

  private View flMainMeUpdateView;

  private View flMainMeHelpView;

  private View flMainMeCacheView;

  private View flMainMeLogoutView;

  private View tvMainMeLawView;

  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    View view;
    // fl_title is bound as a plain View; the fragment also passes it to TitleBarUtils and
    // AccountHelper.logoutAndWait.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.iv_main_me_head = Utils.findRequiredViewAsType(source, R.id.iv_main_me_head, "field 'iv_main_me_head'", ImageView.class);
    target.tv_main_me_name = Utils.findRequiredViewAsType(source, R.id.tv_main_me_name, "field 'tv_main_me_name'", TextView.class);
    target.tv_main_me_phone = Utils.findRequiredViewAsType(source, R.id.tv_main_me_phone, "field 'tv_main_me_phone'", TextView.class);
    // Assigned to both the target field and the private field, so unbind can clear the fragment's
    // reference and still reach the view.
    view = Utils.findRequiredView(source, R.id.fl_main_me_advise, "field 'fl_main_me_advise' and method 'click'");
    target.fl_main_me_advise = view;
    flMainMeAdviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_me_update, "field 'fl_main_me_update' and method 'click'");
    target.fl_main_me_update = view;
    flMainMeUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Typed lookups check that each view is a TextView, so a mismatched widget fails at bind time.
    target.tv_main_me_update = Utils.findRequiredViewAsType(source, R.id.tv_main_me_update, "field 'tv_main_me_update'", TextView.class);
    target.tv_main_me_cache = Utils.findRequiredViewAsType(source, R.id.tv_main_me_cache, "field 'tv_main_me_cache'", TextView.class);
    // These four ids have no fragment field, only the click list, so their views are held only by
    // this object.
    view = Utils.findRequiredView(source, R.id.fl_main_me_help, "method 'click'");
    flMainMeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_me_cache, "method 'click'");
    flMainMeCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_me_logout, "method 'click'");
    flMainMeLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_me_law, "method 'click'");
    tvMainMeLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.iv_main_me_head = null;
    target.tv_main_me_name = null;
    target.tv_main_me_phone = null;
    target.fl_main_me_advise = null;
    target.fl_main_me_update = null;
    target.tv_main_me_update = null;
    target.tv_main_me_cache = null;

    // Listeners capture target, so each is removed before its view is dropped, which keeps the
    // views from holding the fragment alive.
    flMainMeAdviseView.setOnClickListener(null);
    flMainMeAdviseView = null;
    flMainMeUpdateView.setOnClickListener(null);
    flMainMeUpdateView = null;
    flMainMeHelpView.setOnClickListener(null);
    flMainMeHelpView = null;
    flMainMeCacheView.setOnClickListener(null);
    flMainMeCacheView = null;
    flMainMeLogoutView.setOnClickListener(null);
    flMainMeLogoutView = null;
    tvMainMeLawView.setOnClickListener(null);
    tvMainMeLawView = null;
  }
}
