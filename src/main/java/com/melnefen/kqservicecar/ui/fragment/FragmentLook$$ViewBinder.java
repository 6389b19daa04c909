package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class FragmentLook$$ViewBinder<T extends FragmentLook> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_current_day, "field 'tvCurrentDay'");
        target.tvCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'tvCurrentDay'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.tv_wc_yy, "field 'tvWcYy'");
        target.tvWcYy = finder.castView(view, R.id.tv_wc_yy, "field 'tvWcYy'");
        view = finder.findRequiredView(source, R.id.tv_cancl_yy, "field 'tvCanclYy'");
        target.tvCanclYy = finder.castView(view, R.id.tv_cancl_yy, "field 'tvCanclYy'");
        view = finder.findRequiredView(source, R.id.tv_sx_yy, "field 'tvSxYy'");
        target.tvSxYy = finder.castView(view, R.id.tv_sx_yy, "field 'tvSxYy'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'onClick'");
        target.riv_head = finder.castView(view, R.id.riv_head, "field 'riv_head'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
        target.rl_no_data = view;
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srl_refresh'");
        target.srl_refresh = finder.castView(view, R.id.srl_refresh, "field 'srl_refresh'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivMessage = null;
        target.tvCurrentDay = null;
        target.tvMonth = null;
        target.tvWcYy = null;
        target.tvCanclYy = null;
        target.tvSxYy = null;
        target.llContent = null;
        target.riv_head = null;
        target.rl_no_data = null;
        target.srl_refresh = null;
    }
}
