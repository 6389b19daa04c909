/*
 * Finds the two required views in ShopOrdersFragment's layout by id and assigns them to its
 * fields, then clears them on unbind. The constructor must run before the fragment uses
 * srl_refresh or rv_refresh.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrdersFragment_ViewBinding implements Unbinder {
    private ShopOrdersFragment target;

    public ShopOrdersFragment_ViewBinding(ShopOrdersFragment target, View source) {
        this.target = target;

        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
        target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopOrdersFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_refresh = null;
        target.rv_refresh = null;
    }
}
