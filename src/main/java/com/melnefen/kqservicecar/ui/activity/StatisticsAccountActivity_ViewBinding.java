/*
 * Connects StatisticsAccountActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity, failing with
 * the given description if a view is missing. It also attaches debouncing click listeners to the
 * close and switch views. unbind reverses this, clearing every field and both listeners, and a
 * second unbind throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsAccountActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets this to null. That null is how a repeated unbind is
     * detected.
     */
    private StatisticsAccountActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View ibCloseView;
    private View tvSwitchView;

    public StatisticsAccountActivity_ViewBinding(final StatisticsAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose', method 'click', and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        // The close button calls click and then onClick on the same tap, because both methods are
        // annotated for ib_close. ButterKnife's DebouncingOnClickListener ignores further clicks
        // that come too quickly after a handled one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        // The switch button is bound only to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLjCz = Utils.findRequiredViewAsType(source, R.id.tv_lj_cz, "field 'tvLjCz'", TextView.class);
        // The bar views are declared as plain View, so they are found without a cast to a more
        // specific type.
        target.vTjTemp1 = Utils.findRequiredView(source, R.id.v_tj_temp1, "field 'vTjTemp1'");
        target.vTj1 = Utils.findRequiredView(source, R.id.v_tj1, "field 'vTj1'");
        target.vTjTemp2 = Utils.findRequiredView(source, R.id.v_tj_temp2, "field 'vTjTemp2'");
        target.vTj2 = Utils.findRequiredView(source, R.id.v_tj2, "field 'vTj2'");
        target.vTjTemp3 = Utils.findRequiredView(source, R.id.v_tj_temp3, "field 'vTjTemp3'");
        target.vTj3 = Utils.findRequiredView(source, R.id.v_tj3, "field 'vTj3'");
        target.vTjTemp4 = Utils.findRequiredView(source, R.id.v_tj_temp4, "field 'vTjTemp4'");
        target.vTj4 = Utils.findRequiredView(source, R.id.v_tj4, "field 'vTj4'");
        target.tvLjSy = Utils.findRequiredViewAsType(source, R.id.tv_lj_sy, "field 'tvLjSy'", TextView.class);
        target.tvSySy = Utils.findRequiredViewAsType(source, R.id.tv_sy_sy, "field 'tvSySy'", TextView.class);
        target.tvXxCz = Utils.findRequiredViewAsType(source, R.id.tv_xx_cz, "field 'tvXxCz'", TextView.class);
        target.tvXsCz = Utils.findRequiredViewAsType(source, R.id.tv_xs_cz, "field 'tvXsCz'", TextView.class);
        target.tvCzRs = Utils.findRequiredViewAsType(source, R.id.tv_cz_rs, "field 'tvCzRs'", TextView.class);
        target.tvYeRs = Utils.findRequiredViewAsType(source, R.id.tv_ye_rs, "field 'tvYeRs'", TextView.class);
        target.tvLjInfo = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tvLjInfo'", TextView.class);
        target.tvLjZcs = Utils.findRequiredViewAsType(source, R.id.tv_lj_zcs, "field 'tvLjZcs'", TextView.class);
        target.tvCc1 = Utils.findRequiredViewAsType(source, R.id.tv_cc_1, "field 'tvCc1'", TextView.class);
        target.tvCc2 = Utils.findRequiredViewAsType(source, R.id.tv_cc_2, "field 'tvCc2'", TextView.class);
        target.tvCc1Num = Utils.findRequiredViewAsType(source, R.id.tv_cc_1_num, "field 'tvCc1Num'", TextView.class);
        target.tvCc2Num = Utils.findRequiredViewAsType(source, R.id.tv_cc_2_num, "field 'tvCc2Num'", TextView.class);
        target.llButtomContent = Utils.findRequiredViewAsType(source, R.id.ll_buttom_content, "field 'llButtomContent'", LinearLayout.class);
        target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_account_consume, "field 'mBarChartView'", BarChartView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    }

    /**
     * Clears the view fields so the activity no longer refers to the destroyed layout. It throws
     * IllegalStateException if the bindings were already cleared.
     */
    @Override
    public void unbind() {
        StatisticsAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.tvSwitch = null;
        target.tvLjCz = null;
        target.vTjTemp1 = null;
        target.vTj1 = null;
        target.vTjTemp2 = null;
        target.vTj2 = null;
        target.vTjTemp3 = null;
        target.vTj3 = null;
        target.vTjTemp4 = null;
        target.vTj4 = null;
        target.tvLjSy = null;
        target.tvSySy = null;
        target.tvXxCz = null;
        target.tvXsCz = null;
        target.tvCzRs = null;
        target.tvYeRs = null;
        target.tvLjInfo = null;
        target.tvLjZcs = null;
        target.tvCc1 = null;
        target.tvCc2 = null;
        target.tvCc1Num = null;
        target.tvCc2Num = null;
        target.llButtomContent = null;
        target.mBarChartView = null;
        target.srl_refresh = null;

        // Removing the listeners drops the anonymous classes that still capture the target
        // activity.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
    }
}
