/*
 * Binds StatisticsCardActivity's annotated fields to views in the inflated layout and wires the
 * close button to its click method, following ButterKnife's Unbinder contract. The constructor
 * runs every lookup once against a source view. unbind reverses the work by setting each field to
 * null and detaching the click listener. The binding holds its target until unbind, and a second
 * call to unbind throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.MyListView;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsCardActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; null marks the binding as already
     * released.
     */
    private StatisticsCardActivity target;

    /**
     * Kept only so unbind can remove the listener installed on it.
     */
    private View closeView;

    /**
     * source is the root that is searched. Each lookup must succeed: findRequiredViewAsType throws
     * when an id is missing or the view has another type, and the quoted field description appears
     * in that error.
     */
    public StatisticsCardActivity_ViewBinding(final StatisticsCardActivity target, View source) {
        this.target = target;

        View view;
        target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_shop_user, "field 'mBarChartView'", BarChartView.class);
        target.tv_card_statistics_total = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_total, "field 'tv_card_statistics_total'", TextView.class);
        target.tv_card_statistics_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_num, "field 'tv_card_statistics_num'", TextView.class);
        target.tv_card_statistics_fee_unuse = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_unuse, "field 'tv_card_statistics_fee_unuse'", TextView.class);
        target.tv_card_statistics_fee_unuse_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_unuse_num, "field 'tv_card_statistics_fee_unuse_num'", TextView.class);
        target.tv_card_statistics_fee_use = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_use, "field 'tv_card_statistics_fee_use'", TextView.class);
        target.tv_card_statistics_fee_use_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_use_num, "field 'tv_card_statistics_fee_use_num'", TextView.class);
        target.tv_card_statistics_fee_expired = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_expired, "field 'tv_card_statistics_fee_expired'", TextView.class);
        target.tv_card_statistics_fee_expired_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_fee_expired_num, "field 'tv_card_statistics_fee_expired_num'", TextView.class);
        target.tv_card_statistics_card_ave = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_card_ave, "field 'tv_card_statistics_card_ave'", TextView.class);
        target.tv_card_statistics_card_remain = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_card_remain, "field 'tv_card_statistics_card_remain'", TextView.class);
        target.tv_card_statistics_card_in = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_card_in, "field 'tv_card_statistics_card_in'", TextView.class);
        target.tv_card_statistics_sent = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_sent, "field 'tv_card_statistics_sent'", TextView.class);
        target.tv_card_statistics_sent_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_sent_num, "field 'tv_card_statistics_sent_num'", TextView.class);
        target.tv_card_statistics_use = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_use, "field 'tv_card_statistics_use'", TextView.class);
        target.tv_card_statistics_use_num = Utils.findRequiredViewAsType(source, R.id.tv_card_statistics_use_num, "field 'tv_card_statistics_use_num'", TextView.class);
        target.lv_card_statistics = Utils.findRequiredViewAsType(source, R.id.lv_card_statistics, "field 'lv_card_statistics'", MyListView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The method description names the click handler in the error if ib_close is absent.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        closeView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
        // double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view so click can switch on its id.
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the views can still be set to null
        // below.
        StatisticsCardActivity target = this.target;
        // This guard lets unbind run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null stops the activity holding views after unbinding; the list
        // mirrors the assignments made in the constructor.
        target.mBarChartView = null;
        target.tv_card_statistics_total = null;
        target.tv_card_statistics_num = null;
        target.tv_card_statistics_fee_unuse = null;
        target.tv_card_statistics_fee_unuse_num = null;
        target.tv_card_statistics_fee_use = null;
        target.tv_card_statistics_fee_use_num = null;
        target.tv_card_statistics_fee_expired = null;
        target.tv_card_statistics_fee_expired_num = null;
        target.tv_card_statistics_card_ave = null;
        target.tv_card_statistics_card_remain = null;
        target.tv_card_statistics_card_in = null;
        target.tv_card_statistics_sent = null;
        target.tv_card_statistics_sent_num = null;
        target.tv_card_statistics_use = null;
        target.tv_card_statistics_use_num = null;
        target.lv_card_statistics = null;
        target.srl_refresh = null;
        target.tv_title = null;

        // The listener captures target, so it is removed before closeView is dropped and the
        // button no longer refers to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
