/*
 * Connects a CardCostActivity to its inflated layout. The constructor looks up the recycler view
 * and two text views by id, stores them in the activity's fields, and sends taps on the close
 * button to the activity's click method. unbind undoes all of this and may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class CardCostActivity_ViewBinding implements Unbinder {
    private CardCostActivity target;

    /**
     * Held only so unbind can detach the close button's listener, since the activity has no field
     * for this view.
     */
    private View viewIbClose;

    public CardCostActivity_ViewBinding(CardCostActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, so a missing id or a different widget type
        // in the layout fails here at bind time instead of leaving a null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_card_cost, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_postion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tv_postion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        viewIbClose = view;
        // The listener calls the constructor's target parameter, not the field, so nulling the
        // field in unbind does not stop it; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardCostActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_title = null;
        target.tv_postion = null;

        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
    }
}
