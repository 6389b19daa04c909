/*
 * Binds EventRemindActivity's views and its click method with ButterKnife and releases them in
 * unbind. Fourteen views are stored in activity fields, and four views route taps to click, which
 * switches on the view id. Three of the click sources are also fields, and ib_close is only a
 * click source. unbind works once per binding.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class EventRemindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind then throws.
     */
    private EventRemindActivity target;

    public EventRemindActivity_ViewBinding(EventRemindActivity target, View source) {
        this.target = target;

        target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // tv_right is both a field and a click source. It is looked up once, cast to TextView by
        // castView, which throws on another class, and kept in viewTvRight for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_event_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_event_remind_time, "field 'tv_event_remind_time'", TextView.class);
        target.tv_event_remind_name = Utils.findRequiredViewAsType(source, R.id.tv_event_remind_name, "field 'tv_event_remind_name'", TextView.class);
        target.tv_event_remind_phone = Utils.findRequiredViewAsType(source, R.id.tv_event_remind_phone, "field 'tv_event_remind_phone'", TextView.class);
        target.tv_event_remind_car = Utils.findRequiredViewAsType(source, R.id.tv_event_remind_car, "field 'tv_event_remind_car'", TextView.class);
        target.tv_event_remind_content = Utils.findRequiredViewAsType(source, R.id.tv_event_remind_content, "field 'tv_event_remind_content'", TextView.class);
        // tv_order_user and btn_position follow the same field-plus-listener pattern as tv_right.
        view = Utils.findRequiredView(source, R.id.tv_order_user, "field 'tv_order_user' and method 'click'");
        target.tv_order_user = Utils.castView(view, R.id.tv_order_user, "field 'tv_order_user'", TextView.class);
        viewTvOrderUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_position, "field 'btn_position' and method 'click'");
        target.btn_position = Utils.castView(view, R.id.btn_position, "field 'btn_position'", TextView.class);
        viewBtnPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // These four are bound as plain View, so any view class with these ids fits; the activity
        // only changes their visibility.
        target.iv_state = Utils.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
        target.tv_event_remind_no = Utils.findRequiredView(source, R.id.tv_event_remind_no, "field 'tv_event_remind_no'");
        target.fl_event_remind_phone = Utils.findRequiredView(source, R.id.fl_event_remind_phone, "field 'fl_event_remind_phone'");
        target.fl_event_remind_car = Utils.findRequiredView(source, R.id.fl_event_remind_car, "field 'fl_event_remind_car'");
        // ib_close has no activity field and is kept only in viewIbClose, so that its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        viewIbClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Fields are nulled before listeners are detached, and afterwards none of the four views can
     * call the activity's click.
     */
    @Override
    public void unbind() {
        EventRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_title = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tv_event_remind_time = null;
        target.tv_event_remind_name = null;
        target.tv_event_remind_phone = null;
        target.tv_event_remind_car = null;
        target.tv_event_remind_content = null;
        target.tv_order_user = null;
        target.btn_position = null;
        target.iv_state = null;
        target.tv_event_remind_no = null;
        target.fl_event_remind_phone = null;
        target.fl_event_remind_car = null;

        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvOrderUser.setOnClickListener(null);
        viewTvOrderUser = null;
        viewBtnPosition.setOnClickListener(null);
        viewBtnPosition = null;
        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
    }

    /**
     * These hold the four click sources only so unbind can remove their listeners.
     */
    private View viewTvRight;
    private View viewTvOrderUser;
    private View viewBtnPosition;
    private View viewIbClose;
}
