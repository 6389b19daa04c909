package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class AchievementActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.AchievementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_kh_tj, "field 'tvKhTj' and method 'onClick'");
        target.tvKhTj = finder.castView(view, R.id.tv_kh_tj, "field 'tvKhTj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jsdy, "field 'tvJsdy' and method 'onClick'");
        target.tvJsdy = finder.castView(view, R.id.tv_jsdy, "field 'tvJsdy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fw_tj, "field 'tvFwTj' and method 'onClick'");
        target.tvFwTj = finder.castView(view, R.id.tv_fw_tj, "field 'tvFwTj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
        target.vLineLeft = view;
        view = finder.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
        target.vLineCenter = view;
        view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
        target.vLineRight = view;
        view = finder.findRequiredView(source, R.id.vp_tj, "field 'vpTj'");
        target.vpTj = finder.castView(view, R.id.vp_tj, "field 'vpTj'");
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvKhTj = null;
        target.tvJsdy = null;
        target.tvFwTj = null;
        target.vLineLeft = null;
        target.vLineCenter = null;
        target.vLineRight = null;
        target.vpTj = null;
    }
}
