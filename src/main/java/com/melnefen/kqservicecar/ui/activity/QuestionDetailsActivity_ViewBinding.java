package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  private QuestionDetailsActivity target;

  private View view2131624173;

  private View view2131624821;

  private View view2131624822;

  public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131624173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cvTwUser = Utils.findRequiredViewAsType(source, R.id.cv_tw_user, "field 'cvTwUser'", RoundImageView.class);
    target.tvWtData = Utils.findRequiredViewAsType(source, R.id.tv_wt_data, "field 'tvWtData'", TextView.class);
    target.etWt = Utils.findRequiredViewAsType(source, R.id.et_wt, "field 'etWt'", EditText.class);
    target.tv_inteal = Utils.findRequiredViewAsType(source, R.id.tv_inteal, "field 'tv_inteal'", TextView.class);
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", ImageView.class);
    target.fl_inteal = Utils.findRequiredView(source, R.id.fl_inteal, "field 'fl_inteal'");
    target.xlv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xlv'", ListView.class);
    target.etHd = Utils.findRequiredViewAsType(source, R.id.et_hd, "field 'etHd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131624821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_car_barnd = Utils.findRequiredViewAsType(source, R.id.tv_car_barnd, "field 'tv_car_barnd'", TextView.class);
    target.ll_iv_list = Utils.findRequiredViewAsType(source, R.id.ll_iv_list, "field 'll_iv_list'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", RoundImageView.class);
    target.tv_gw_name = Utils.findRequiredViewAsType(source, R.id.tv_gw_name, "field 'tv_gw_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_canal, "field 'tv_canal' and method 'onClick'");
    target.tv_canal = Utils.castView(view, R.id.tv_canal, "field 'tv_canal'", TextView.class);
    view2131624822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_zjda = Utils.findRequiredView(source, R.id.fl_zjda, "field 'fl_zjda'");
  }

  @Override
  public void unbind() {
    QuestionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.cvTwUser = null;
    target.tvWtData = null;
    target.etWt = null;
    target.tv_inteal = null;
    target.iv_sx = null;
    target.fl_inteal = null;
    target.xlv = null;
    target.etHd = null;
    target.tvSend = null;
    target.tvName = null;
    target.tv_car_barnd = null;
    target.ll_iv_list = null;
    target.ll_head = null;
    target.rlNoData = null;
    target.cv_head = null;
    target.tv_gw_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_canal = null;
    target.fl_zjda = null;

    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624821.setOnClickListener(null);
    view2131624821 = null;
    view2131624822.setOnClickListener(null);
    view2131624822 = null;
  }
}
