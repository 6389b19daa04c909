/*
 * Binds the two list views of ClientQuanFragment by id and releases them. The constructor assigns
 * the fragment's fields and fails if a view is missing or has the wrong type. unbind nulls the
 * fields and throws on a second call.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientQuanFragment_ViewBinding implements Unbinder {
    private ClientQuanFragment target;

    public ClientQuanFragment_ViewBinding(ClientQuanFragment target, View source) {
        this.target = target;

        target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClientQuanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_refresh = null;
        target.srl_refresh = null;
    }
}
