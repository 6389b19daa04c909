/*
 * Connects an AddYyLookActivity to the views of an inflated layout and later releases them. The
 * constructor looks up each required view by resource id under a root view and stores it in a
 * field of the target. It wires the close button and eight frame layouts so that every click goes
 * to the target's single onClick(View) method. unbind() may run once after construction; it nulls
 * every view field on the target and detaches the nine listeners it installed.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AddYyLookActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(), so it also records whether unbind() has already
     * run.
     */
    private AddYyLookActivity target;
    /**
     * The untyped view references are kept apart from the target's typed fields so unbind() can
     * still reach the clickable views and remove their listeners after those fields have been
     * nulled.
     */
    private View ibCloseView;
    private View fl1View;
    private View fl2View;
    private View fl3View;
    private View fl4View;
    private View fl5View;
    private View fl6View;
    private View fl7View;
    private View fl8View;

    /**
     * Each lookup under view throws IllegalStateException naming the field if the id is absent or
     * the view has the wrong type, so a layout that drops one of these ids fails here rather than
     * at first use.
     */
    public AddYyLookActivity_ViewBinding(AddYyLookActivity target, View view) {
        this.target = target;


        target.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each clickable view is found first as a plain View and then cast, so the untyped
        // reference can be kept for listener removal while the target gets the typed one.
        View ibCloseView = Utils.findRequiredView(view, R.id.ib_close, "field 'ib_close' and method 'onClick'");
        target.ib_close = Utils.castView(ibCloseView, R.id.ib_close, "field 'ib_close'", ImageButton.class);
        this.ibCloseView = ibCloseView;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // post has run on the main thread. That gate is shared by all such listeners, so two quick
        // taps on different frames deliver only the first.
        ibCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each numbered slot is two text views plus a clickable frame with the same suffix.
        // Because every frame calls the same method, the target's onClick must tell them apart by
        // the clicked view's id.
        target.tvDay1 = Utils.findRequiredViewAsType(view, R.id.tv_day1, "field 'tvDay1'", TextView.class);
        target.tvWeek1 = Utils.findRequiredViewAsType(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
        View fl1View = Utils.findRequiredView(view, R.id.fl_1, "field 'fl1' and method 'onClick'");
        target.fl1 = Utils.castView(fl1View, R.id.fl_1, "field 'fl1'", FrameLayout.class);
        this.fl1View = fl1View;
        fl1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay2 = Utils.findRequiredViewAsType(view, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        target.tvWeek2 = Utils.findRequiredViewAsType(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
        View fl2View = Utils.findRequiredView(view, R.id.fl_2, "field 'fl2' and method 'onClick'");
        target.fl2 = Utils.castView(fl2View, R.id.fl_2, "field 'fl2'", FrameLayout.class);
        this.fl2View = fl2View;
        fl2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay3 = Utils.findRequiredViewAsType(view, R.id.tv_day3, "field 'tvDay3'", TextView.class);
        target.tvWeek3 = Utils.findRequiredViewAsType(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
        View fl3View = Utils.findRequiredView(view, R.id.fl_3, "field 'fl3' and method 'onClick'");
        target.fl3 = Utils.castView(fl3View, R.id.fl_3, "field 'fl3'", FrameLayout.class);
        this.fl3View = fl3View;
        fl3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay4 = Utils.findRequiredViewAsType(view, R.id.tv_day4, "field 'tvDay4'", TextView.class);
        target.tvWeek4 = Utils.findRequiredViewAsType(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
        View fl4View = Utils.findRequiredView(view, R.id.fl_4, "field 'fl4' and method 'onClick'");
        target.fl4 = Utils.castView(fl4View, R.id.fl_4, "field 'fl4'", FrameLayout.class);
        this.fl4View = fl4View;
        fl4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay5 = Utils.findRequiredViewAsType(view, R.id.tv_day5, "field 'tvDay5'", TextView.class);
        target.tvWeek5 = Utils.findRequiredViewAsType(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
        View fl5View = Utils.findRequiredView(view, R.id.fl_5, "field 'fl5' and method 'onClick'");
        target.fl5 = Utils.castView(fl5View, R.id.fl_5, "field 'fl5'", FrameLayout.class);
        this.fl5View = fl5View;
        fl5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay6 = Utils.findRequiredViewAsType(view, R.id.tv_day6, "field 'tvDay6'", TextView.class);
        target.tvWeek6 = Utils.findRequiredViewAsType(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
        View fl6View = Utils.findRequiredView(view, R.id.fl_6, "field 'fl6' and method 'onClick'");
        target.fl6 = Utils.castView(fl6View, R.id.fl_6, "field 'fl6'", FrameLayout.class);
        this.fl6View = fl6View;
        fl6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay7 = Utils.findRequiredViewAsType(view, R.id.tv_day7, "field 'tvDay7'", TextView.class);
        target.tvWeek7 = Utils.findRequiredViewAsType(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
        // Slot eight's text views are bound before frame seven; the order has no effect because
        // each find only reads the already inflated hierarchy.
        target.tvDay8 = Utils.findRequiredViewAsType(view, R.id.tv_day8, "field 'tvDay8'", TextView.class);
        target.tvWeek8 = Utils.findRequiredViewAsType(view, R.id.tv_week8, "field 'tvWeek8'", TextView.class);
        View fl7View = Utils.findRequiredView(view, R.id.fl_7, "field 'fl7' and method 'onClick'");
        target.fl7 = Utils.castView(fl7View, R.id.fl_7, "field 'fl7'", FrameLayout.class);
        this.fl7View = fl7View;
        fl7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last clickable view; a new one needs its own stored field here and a
        // matching listener removal in unbind().
        View fl8View = Utils.findRequiredView(view, R.id.fl_8, "field 'fl8' and method 'onClick'");
        target.fl8 = Utils.castView(fl8View, R.id.fl_8, "field 'fl8'", FrameLayout.class);
        this.fl8View = fl8View;
        fl8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound without a click listener, so unbind() only clears its field and has
        // nothing to detach.
        target.fl_no_data = Utils.findRequiredViewAsType(view, R.id.fl_no_data, "field 'fl_no_data'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddYyLookActivity target = this.target;
        // A second call to unbind() throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the other steps, so the binding stops referencing the
        // activity even if a later step throws.
        this.target = null;

        // Clearing the fields releases the activity's hold on its view tree; any use of these
        // fields after unbinding surfaces as a NullPointerException.
        target.llContent = null;
        target.tvTitle = null;
        target.ib_close = null;
        target.tvDay1 = null;
        target.tvWeek1 = null;
        target.fl1 = null;
        target.tvDay2 = null;
        target.tvWeek2 = null;
        target.fl2 = null;
        target.tvDay3 = null;
        target.tvWeek3 = null;
        target.fl3 = null;
        target.tvDay4 = null;
        target.tvWeek4 = null;
        target.fl4 = null;
        target.tvDay5 = null;
        target.tvWeek5 = null;
        target.fl5 = null;
        target.tvDay6 = null;
        target.tvWeek6 = null;
        target.fl6 = null;
        target.tvDay7 = null;
        target.tvWeek7 = null;
        target.tvDay8 = null;
        target.tvWeek8 = null;
        target.fl7 = null;
        target.fl8 = null;
        target.fl_no_data = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable. The stored view reference is then released as well.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        fl1View.setOnClickListener(null);
        fl1View = null;
        fl2View.setOnClickListener(null);
        fl2View = null;
        fl3View.setOnClickListener(null);
        fl3View = null;
        fl4View.setOnClickListener(null);
        fl4View = null;
        fl5View.setOnClickListener(null);
        fl5View = null;
        fl6View.setOnClickListener(null);
        fl6View = null;
        fl7View.setOnClickListener(null);
        fl7View = null;
        fl8View.setOnClickListener(null);
        fl8View = null;
    }
}
