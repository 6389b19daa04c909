package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import com.melnefen.kqservicecar.R;

public class GrzlActivity$$ViewBinder<T extends GrzlActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_upload_pic, "field 'llUploadPic' and method 'onClick'");
    target.llUploadPic = finder.castView(view, R.id.ll_upload_pic, "field 'llUploadPic'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_int, "field 'tvInt'");
    target.tvInt = finder.castView(view, R.id.tv_int, "field 'tvInt'");
    view = finder.findRequiredView(source, R.id.ll_select_xb, "field 'llSelectXb' and method 'onClick'");
    target.llSelectXb = finder.castView(view, R.id.ll_select_xb, "field 'llSelectXb'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yeji, "field 'llYeji' and method 'onClick'");
    target.llYeji = finder.castView(view, R.id.ll_yeji, "field 'llYeji'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_kh, "field 'll_kh' and method 'onClick'");
    target.ll_kh = finder.castView(view, R.id.ll_kh, "field 'll_kh'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.riv_iv, "field 'riv_iv'");
    target.riv_iv = finder.castView(view, R.id.riv_iv, "field 'riv_iv'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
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
  }
}
