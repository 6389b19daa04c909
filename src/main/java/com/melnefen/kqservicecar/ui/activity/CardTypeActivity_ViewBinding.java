/*
 * Connects a CardTypeActivity to its layout. The close button, title, confirm text and content
 * container are looked up by id and stored in the activity's fields. Taps on the close button and
 * on the confirm text both go to the activity's single onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners, and throws if called twice.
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

public class CardTypeActivity_ViewBinding implements Unbinder {
    private CardTypeActivity target;

    /**
     * These two fields are kept only so unbind can remove the listeners; the activity's own fields
     * are nulled separately.
     */
    private View viewIbClose;
    private View viewPosstion;

    public CardTypeActivity_ViewBinding(CardTypeActivity target, View source) {
        this.target = target;

        View view;
        // One findRequiredView lookup serves both the field cast and the listener. A layout
        // lacking the id fails here with the quoted description.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        viewIbClose = view;
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_posstion, "field 'tvPosstion' and method 'onClick'");
        target.tvPosstion = Utils.castView(view, R.id.tv_posstion, "field 'tvPosstion'", TextView.class);
        viewPosstion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any repeated call hits the check above.
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.tvPosstion = null;
        target.ll_content = null;

        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
        viewPosstion.setOnClickListener(null);
        viewPosstion = null;
    }
}
