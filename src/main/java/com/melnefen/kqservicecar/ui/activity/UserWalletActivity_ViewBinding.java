/*
 * Butter Knife binding for UserWalletActivity: the constructor fills the six bound fields from
 * source. It attaches a debouncing listener that forwards to click(View) on the card row, the
 * card-package row and the close button. The close button is looked up only for its listener,
 * since the activity has no field for it. Each clicked view is kept in its own field so unbind can
 * detach its listener after the activity's fields are nulled. unbind may run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  private View cardView;

  private View kabaoView;

  private View closeView;

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_wallet_card, "field 'll_my_wallet_card' and method 'click'");
    target.ll_my_wallet_card = Utils.castView(view, R.id.ll_my_wallet_card, "field 'll_my_wallet_card'", LinearLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so click can switch on its id.
        target.click(v);
      }
    });
    target.tv_my_wallet_card = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_card, "field 'tv_my_wallet_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_wallet_kabao, "field 'll_my_wallet_kabao' and method 'click'");
    target.ll_my_wallet_kabao = Utils.castView(view, R.id.ll_my_wallet_kabao, "field 'll_my_wallet_kabao'", LinearLayout.class);
    kabaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_my_wallet_kabao = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_kabao, "field 'tv_my_wallet_kabao'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_my_wallet = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet, "field 'rv_my_wallet'", RecyclerView.class);
    // The description names only the method, because the view is used for its listener and stored
    // in no activity field.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.ll_my_wallet_card = null;
    target.tv_my_wallet_card = null;
    target.ll_my_wallet_kabao = null;
    target.tv_my_wallet_kabao = null;
    target.tv_title = null;
    target.rv_my_wallet = null;

    // These saved views are the only remaining handle on the three listeners once the activity's
    // fields are null.
    cardView.setOnClickListener(null);
    cardView = null;
    kabaoView.setOnClickListener(null);
    kabaoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
