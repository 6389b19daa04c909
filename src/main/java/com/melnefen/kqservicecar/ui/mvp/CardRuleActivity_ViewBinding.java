/*
 * Connects CardRuleActivity's annotated fields and its click handler to the views found in source,
 * in the form ButterKnife binders take. The constructor looks up each view by id and fails if one
 * is absent. Taps on tv_right and ib_close are routed through debouncing listeners to
 * target.click. unbind reverses this once by nulling the fields and detaching both listeners, and
 * a second call throws.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.MyListView;

public class CardRuleActivity_ViewBinding implements Unbinder {
    private CardRuleActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View rightView;
    private View closeView;

    public CardRuleActivity_ViewBinding(final CardRuleActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The description string names the field and the method; it appears in the error raised
        // when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so one double tap
        // does not run click() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_card_rules_name = Utils.findRequiredViewAsType(source, R.id.tv_card_rules_name, "field 'tv_card_rules_name'", TextView.class);
        target.tv_card_rules_money = Utils.findRequiredViewAsType(source, R.id.tv_card_rules_money, "field 'tv_card_rules_money'", TextView.class);
        target.tv_card_rules_setting = Utils.findRequiredViewAsType(source, R.id.tv_card_rules_setting, "field 'tv_card_rules_setting'", TextView.class);
        target.tv_card_rules_add = Utils.findRequiredViewAsType(source, R.id.tv_card_rules_add, "field 'tv_card_rules_add'", TextView.class);
        target.lv_card_rules_bottom = Utils.findRequiredViewAsType(source, R.id.lv_card_rules_bottom, "field 'lv_card_rules_bottom'", MyListView.class);
        target.ll_card_rule = Utils.findRequiredViewAsType(source, R.id.ll_card_rule, "field 'll_card_rule'", LinearLayout.class);
        target.et_card_rule = Utils.findRequiredViewAsType(source, R.id.et_card_rule, "field 'et_card_rule'", EditText.class);
        // ib_close has only a click binding and no field, so its view is kept only in closeView.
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
        CardRuleActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.tv_card_rules_name = null;
        target.tv_card_rules_money = null;
        target.tv_card_rules_setting = null;
        target.tv_card_rules_add = null;
        target.lv_card_rules_bottom = null;
        target.ll_card_rule = null;
        target.et_card_rule = null;

        rightView.setOnClickListener(null);
        rightView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
