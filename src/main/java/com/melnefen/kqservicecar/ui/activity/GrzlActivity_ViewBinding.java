package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

public class GrzlActivity_ViewBinding implements Unbinder {
  private GrzlActivity target;

  private View viewIbClose;

  private View viewLlUploadPic;

  private View viewLlSelectXb;

  private View viewLlYeji;

  private View viewLlKh;

  private View viewLlSetting;

  public GrzlActivity_ViewBinding(final GrzlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_pic, "field 'llUploadPic' and method 'onClick'");
    target.llUploadPic = Utils.castView(view, R.id.ll_upload_pic, "field 'llUploadPic'", LinearLayout.class);
    viewLlUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_xb, "field 'llSelectXb' and method 'onClick'");
    target.llSelectXb = Utils.castView(view, R.id.ll_select_xb, "field 'llSelectXb'", LinearLayout.class);
    viewLlSelectXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yeji, "field 'llYeji' and method 'onClick'");
    target.llYeji = Utils.castView(view, R.id.ll_yeji, "field 'llYeji'", LinearLayout.class);
    viewLlYeji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_kh, "field 'll_kh' and method 'onClick'");
    target.ll_kh = Utils.castView(view, R.id.ll_kh, "field 'll_kh'", LinearLayout.class);
    viewLlKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.riv_iv = Utils.findRequiredViewAsType(source, R.id.riv_iv, "field 'riv_iv'", RoundImageView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrzlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.llUploadPic = null;
    target.etName = null;
    target.tvInt = null;
    target.llSelectXb = null;
    target.llYeji = null;
    target.llContent = null;
    target.ll_kh = null;
    target.riv_iv = null;
    target.et_number = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewLlUploadPic.setOnClickListener(null);
    viewLlUploadPic = null;
    viewLlSelectXb.setOnClickListener(null);
    viewLlSelectXb = null;
    viewLlYeji.setOnClickListener(null);
    viewLlYeji = null;
    viewLlKh.setOnClickListener(null);
    viewLlKh = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
