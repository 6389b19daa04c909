/*
 * Connects V1YhCardActivity to its layout: the constructor looks up each required view in source,
 * casts it into the matching activity field, and routes clicks on four views to the activity's
 * onClick through debouncing listeners. The clickable views are also kept here, so unbind can
 * remove their listeners. unbind then clears every activity field and may run only once per
 * binding.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class V1YhCardActivity_ViewBinding implements Unbinder {
    private V1YhCardActivity target;

    /**
     * Kept only so unbind can detach their click listeners; tv_bottom has no activity field and is
     * tracked by bottomView alone.
     */
    private View ibCloseView;
    private View tvPostionView;
    private View ivCloseView;
    private View bottomView;

    public V1YhCardActivity_ViewBinding(final V1YhCardActivity target, View source) {
        this.target = target;

        View view;
        // The string argument is used in the error raised when the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id to field pairing here matches the activity's annotations: R.id.tv_title goes to
        // tv_postion, and R.id.tv_postion goes to tvTitle and is the clickable confirm view.
        target.tv_postion = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_postion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_postion, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_postion, "field 'tvTitle'", TextView.class);
        tvPostionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
        target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
        target.fl_sy_rule = Utils.findRequiredView(source, R.id.fl_sy_rule, "field 'fl_sy_rule'");
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onClick'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        V1YhCardActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tv_postion = null;
        target.tvTitle = null;
        target.srl_refresh = null;
        target.rv_refresh = null;
        target.fl_sy_rule = null;
        target.iv_close = null;
        target.tv_info = null;

        // Removing the listeners drops their reference to the activity once the views are
        // released.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        tvPostionView.setOnClickListener(null);
        tvPostionView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
