/*
 * Binds the views of the SelectServerTimeAndTypeActivity layout to that activity's fields and
 * sends clicks on eleven of them to the single target.onClick(View). The constructor looks up each
 * view in the given root and casts it into the matching target field. For each clickable view it
 * also keeps its own reference and attaches a debouncing listener. unbind() undoes all of this
 * once: it nulls the target fields, then uses its own references to detach the listeners. That way
 * the activity keeps no views after the binding is cleared.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

public class SelectServerTimeAndTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SelectServerTimeAndTypeActivity target;

  /**
   * Binding-side copy of the close button, kept so unbind can still reach it after target.ibClose
   * has been set to null.
   */
  private View viewIbClose;

  private View viewSelectServerType;

  /**
   * fl_1 to fl_7 each get their own reference here, for the same reason as viewIbClose; adding
   * another clickable cell needs a new field here and a matching pair of lines in unbind.
   */
  private View viewFl1;

  private View viewFl2;

  private View viewFl3;

  private View viewFl4;

  private View viewFl5;

  private View viewFl6;

  private View viewFl7;

  private View viewBuPostion;

  /**
   * The only reference to the ll_server_perpro view: the target has no field for it, so without
   * this the listener could not be removed in unbind.
   */
  private View viewServerPerpro;

  /**
   * Source is the root view to search. Any id missing from it, or a view of the wrong class, makes
   * the Utils lookups throw. The binding then stops partway, with the earlier target fields
   * already assigned.
   */
  public SelectServerTimeAndTypeActivity_ViewBinding(final SelectServerTimeAndTypeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the lookup fails; it names the
    // field and method that needed this id.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onClick, so that method must tell the views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // fl_title is stored as a plain View, so no cast is checked for it.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_server_type, "field 'llSelectServerType' and method 'onClick'");
    target.llSelectServerType = Utils.castView(view, R.id.ll_select_server_type, "field 'llSelectServerType'", LinearLayout.class);
    viewSelectServerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fourteen day and week text views are bound by id only and get no listeners, so unbind
    // only has to null them.
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    target.tv_week1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tv_week1'", TextView.class);
    target.tv_week2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tv_week2'", TextView.class);
    target.tv_week3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'tv_week3'", TextView.class);
    target.tv_week4 = Utils.findRequiredViewAsType(source, R.id.tv_week4, "field 'tv_week4'", TextView.class);
    target.tv_week5 = Utils.findRequiredViewAsType(source, R.id.tv_week5, "field 'tv_week5'", TextView.class);
    target.tv_week6 = Utils.findRequiredViewAsType(source, R.id.tv_week6, "field 'tv_week6'", TextView.class);
    target.tv_week7 = Utils.findRequiredViewAsType(source, R.id.tv_week7, "field 'tv_week7'", TextView.class);
    // Each of fl_1 to fl_7 follows the same three steps: cast into the target field, keep it in
    // the binding field, then attach the listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl_1' and method 'onClick'");
    target.fl_1 = Utils.castView(view, R.id.fl_1, "field 'fl_1'", FrameLayout.class);
    viewFl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl_2' and method 'onClick'");
    target.fl_2 = Utils.castView(view, R.id.fl_2, "field 'fl_2'", FrameLayout.class);
    viewFl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl_3' and method 'onClick'");
    target.fl_3 = Utils.castView(view, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
    viewFl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "field 'fl_4' and method 'onClick'");
    target.fl_4 = Utils.castView(view, R.id.fl_4, "field 'fl_4'", FrameLayout.class);
    viewFl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "field 'fl_5' and method 'onClick'");
    target.fl_5 = Utils.castView(view, R.id.fl_5, "field 'fl_5'", FrameLayout.class);
    viewFl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "field 'fl_6' and method 'onClick'");
    target.fl_6 = Utils.castView(view, R.id.fl_6, "field 'fl_6'", FrameLayout.class);
    viewFl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_7, "field 'fl_7' and method 'onClick'");
    target.fl_7 = Utils.castView(view, R.id.fl_7, "field 'fl_7'", FrameLayout.class);
    viewFl7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field names iv1 to iv7 differ from the ids iv_1 to iv_7; the description strings use the
    // field names, so error messages name the field.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.mgv = Utils.findRequiredViewAsType(source, R.id.mgv, "field 'mgv'", GridView.class);
    // rv_gw is cast to the project's RoundImageView, so the layout must declare that class for
    // this id, or the cast fails.
    target.rv_gw = Utils.findRequiredViewAsType(source, R.id.rv_gw, "field 'rv_gw'", RoundImageView.class);
    target.tv_server_perpro = Utils.findRequiredViewAsType(source, R.id.tv_server_perpro, "field 'tv_server_perpro'", TextView.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.fl_server_no = Utils.findRequiredViewAsType(source, R.id.fl_server_no, "field 'fl_server_no'", FrameLayout.class);
    // The id bu_postion is bound to the field buYuyue; an error for this view will therefore name
    // buYuyue, not the id.
    view = Utils.findRequiredView(source, R.id.bu_postion, "field 'buYuyue' and method 'onClick'");
    target.buYuyue = Utils.castView(view, R.id.bu_postion, "field 'buYuyue'", Button.class);
    viewBuPostion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view only gets a click handler and no target field, which is why its description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_server_perpro, "method 'onClick'");
    viewServerPerpro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once. After it runs, the target's bound fields are null, so any later
   * use of them in the activity fails.
   */
  @Override
  public void unbind() {
    SelectServerTimeAndTypeActivity target = this.target;
    // A second call throws instead of silently passing, because the listener references below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later step throws, the next call still
    // sees the bindings as cleared.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity stops holding the
    // layout's views.
    target.ibClose = null;
    target.tvTitle = null;
    target.fl_title = null;
    target.tvServerType = null;
    target.llSelectServerType = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.tv_week1 = null;
    target.tv_week2 = null;
    target.tv_week3 = null;
    target.tv_week4 = null;
    target.tv_week5 = null;
    target.tv_week6 = null;
    target.tv_week7 = null;
    target.fl_1 = null;
    target.fl_2 = null;
    target.fl_3 = null;
    target.fl_4 = null;
    target.fl_5 = null;
    target.fl_6 = null;
    target.fl_7 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.mgv = null;
    target.rv_gw = null;
    target.tv_server_perpro = null;
    target.tv_error_info = null;
    target.fl_server_no = null;
    target.buYuyue = null;

    // Listeners are removed through the binding's own references, because the target fields are
    // already null at this point. viewServerPerpro never had a target field to begin with.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewSelectServerType.setOnClickListener(null);
    viewSelectServerType = null;
    viewFl1.setOnClickListener(null);
    viewFl1 = null;
    viewFl2.setOnClickListener(null);
    viewFl2 = null;
    viewFl3.setOnClickListener(null);
    viewFl3 = null;
    viewFl4.setOnClickListener(null);
    viewFl4 = null;
    viewFl5.setOnClickListener(null);
    viewFl5 = null;
    viewFl6.setOnClickListener(null);
    viewFl6 = null;
    viewFl7.setOnClickListener(null);
    viewFl7 = null;
    viewBuPostion.setOnClickListener(null);
    viewBuPostion = null;
    viewServerPerpro.setOnClickListener(null);
    viewServerPerpro = null;
  }
}
