/*
 * Binds ActiStatisticsActivity's title, refresh layout, list, adviser selector and time label from
 * the layout. Debounced clicks on the time label and the close button go to the activity's click
 * method, which tells them apart by id. unbind may be called only once; it nulls the fields and
 * removes both listeners, so the views stop referencing the activity.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.widget.ActiUserSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiStatisticsActivity_ViewBinding implements Unbinder {
  private ActiStatisticsActivity target;

  private View closeView;

  private View timeView;

  public ActiStatisticsActivity_ViewBinding(final ActiStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.aus_acti = Utils.findRequiredViewAsType(source, R.id.aus_acti, "field 'aus_acti'", ActiUserSelector.class);
    // The time label is both a field and a click target, so it is found once, cast to TextView for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_acti_stat_time, "field 'tv_acti_stat_time' and method 'click'");
    target.tv_acti_stat_time = Utils.castView(view, R.id.tv_acti_stat_time, "field 'tv_acti_stat_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The close button is only a click target; it is kept in closeView so that unbind can detach
    // its listener.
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
    ActiStatisticsActivity target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srl_refresh = null;
    target.rv_refresh = null;
    target.aus_acti = null;
    target.tv_acti_stat_time = null;

    timeView.setOnClickListener(null);
    timeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
