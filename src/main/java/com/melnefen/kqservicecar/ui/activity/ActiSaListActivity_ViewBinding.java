/*
 * Wires the list screen's views into an ActiSaListActivity. The constructor looks up each required
 * view in the source hierarchy and assigns it to the matching activity field. It attaches
 * debounced click listeners to the right-hand title text, the share icon and the close button, and
 * all three forward to target.click(v). These three clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every field and may run only once per binding;
 * a second call throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiSaListActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind; a null value is how unbind tells that it
     * already ran.
     */
    private ActiSaListActivity target;

    private View closeView;

    private View shareView;

    private View rightView;

    /**
     * Assumes source contains every id looked up here. ButterKnife's findRequired helpers throw an
     * IllegalStateException naming the field when one is missing, so a layout that drops an id
     * fails at binding time.
     */
    public ActiSaListActivity_ViewBinding(final ActiSaListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Looked up as a plain View first because the same instance is both a typed field and a
        // click target that unbind must remember.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // The debouncing listener swallows rapid repeat taps, so target.click gets one call per
        // burst. click must tell its three sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_acti_detail = Utils.findRequiredViewAsType(source, R.id.iv_acti_detail, "field 'iv_acti_detail'", ImageView.class);
        target.tv_acti_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_acti_detail_title, "field 'tv_acti_detail_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_acti_detail_share, "field 'iv_acti_detail_share' and method 'click'");
        target.iv_acti_detail_share = Utils.castView(view, R.id.iv_acti_detail_share, "field 'iv_acti_detail_share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_acti_detail_tab = Utils.findRequiredViewAsType(source, R.id.tv_acti_detail_tab, "field 'tv_acti_detail_tab'", TextView.class);
        target.tv_acti_detail_part = Utils.findRequiredViewAsType(source, R.id.tv_acti_detail_part, "field 'tv_acti_detail_part'", TextView.class);
        target.tv_acti_detail_part_actually = Utils.findRequiredViewAsType(source, R.id.tv_acti_detail_part_actually, "field 'tv_acti_detail_part_actually'", TextView.class);
        target.tv_acti_list_lottery = Utils.findRequiredViewAsType(source, R.id.tv_acti_list_lottery, "field 'tv_acti_list_lottery'", TextView.class);
        target.ll_acti_sa_head = Utils.findRequiredViewAsType(source, R.id.ll_acti_sa_head, "field 'll_acti_sa_head'", LinearLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // The close button has no activity field and only its listener is bound, so closeView is
        // the sole reference used to detach it.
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
        // Copying to a local and nulling the field first makes a repeated unbind throw instead of
        // touching cleared state.
        ActiSaListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.iv_acti_detail = null;
        target.tv_acti_detail_title = null;
        target.iv_acti_detail_share = null;
        target.tv_acti_detail_tab = null;
        target.tv_acti_detail_part = null;
        target.tv_acti_detail_part_actually = null;
        target.tv_acti_list_lottery = null;
        target.ll_acti_sa_head = null;
        target.ll_no_data = null;

        // The listeners capture target, so removing them stops each view from keeping a reference
        // to the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
