/*
 * Connects JlDetalActivity's fields to the views under a given root. Each ID is looked up,
 * type-checked and stored on the target, and the six IDs listed in the activity's @OnClick each
 * get a debouncing listener that forwards to target.onClick. Those six clickable views are also
 * kept in fields so that unbind can detach their listeners. unbind nulls every field it set and
 * may be called only once.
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

public class JlDetalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private JlDetalActivity target;

  /**
   * Held only so that unbind can remove its click listener; the other view fields below play the
   * same role for their own views.
   */
  private View viewIbClose;

  private View viewTvNumber;

  private View viewTvAddress;

  private View viewBuBz;

  private View viewBuPoston;

  private View viewTvSend;

  /**
   * findRequiredView and findRequiredViewAsType throw when an ID is missing from source or has the
   * wrong type, and put the description string in the message, so the layout must contain every ID
   * bound here.
   */
  public JlDetalActivity_ViewBinding(final JlDetalActivity target, View source) {
    this.target = target;

    View view;
    // Each click target is looked up once, cast for its field, kept, and then given a listener.
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run, so a fast double tap does not, for example, post the confirm request twice.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    viewTvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.ll_Bz = Utils.findRequiredViewAsType(source, R.id.ll_Bz, "field 'll_Bz'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_bz, "field 'bu_bz' and method 'onClick'");
    target.bu_bz = Utils.castView(view, R.id.bu_bz, "field 'bu_bz'", Button.class);
    viewBuBz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_poston, "field 'bu_poston' and method 'onClick'");
    target.bu_poston = Utils.castView(view, R.id.bu_poston, "field 'bu_poston'", Button.class);
    viewBuPoston = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
    target.iv_postion = Utils.findRequiredViewAsType(source, R.id.iv_postion, "field 'iv_postion'", ImageView.class);
    // ll_bz is declared as a plain View in the activity, so it is stored without a type check.
    target.ll_bz = Utils.findRequiredView(source, R.id.ll_bz, "field 'll_bz'");
    target.et_hd = Utils.findRequiredViewAsType(source, R.id.et_hd, "field 'et_hd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_jl_car_num = Utils.findRequiredViewAsType(source, R.id.fl_jl_car_num, "field 'fl_jl_car_num'", FrameLayout.class);
    target.fl_jl_car_type = Utils.findRequiredViewAsType(source, R.id.fl_jl_car_type, "field 'fl_jl_car_type'", FrameLayout.class);
    target.ll_jl_ = Utils.findRequiredViewAsType(source, R.id.ll_jl_, "field 'll_jl_'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JlDetalActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvCar = null;
    target.tvCarNumber = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tv_bz = null;
    target.llPic = null;
    target.ll_Bz = null;
    target.ll_content = null;
    target.bu_bz = null;
    target.bu_poston = null;
    target.ll_buttom = null;
    target.iv_postion = null;
    target.ll_bz = null;
    target.et_hd = null;
    target.tv_send = null;
    target.fl_jl_car_num = null;
    target.fl_jl_car_type = null;
    target.ll_jl_ = null;

    // The listeners are removed so that these views no longer forward clicks into the released
    // activity.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvNumber.setOnClickListener(null);
    viewTvNumber = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBuBz.setOnClickListener(null);
    viewBuBz = null;
    viewBuPoston.setOnClickListener(null);
    viewBuPoston = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
