/*
 * Connects an SjActivity to the views of its inflated layout. The constructor looks up every
 * required view by resource ID under source, stores it in the matching activity field, and sends
 * clicks on seven of those views to the activity's single onClick method. Those seven clickable
 * views are also kept here, so that unbind can later detach their listeners after it clears every
 * activity field. Construction has to come first, and unbind may be called only once after it,
 * because a second call throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

/**
 * A missing ID or a view of the wrong widget class makes the constructor throw, so the layout and
 * the activity's fields have to be changed together.
 */
public class SjActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound, and unbind sets it to null, so this field also marks whether
     * the binding is still active.
     */
    private SjActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on these views, since unbind nulls the
     * activity's own fields before it reaches the listener step.
     */
    private View ibCloseView;
    private View tvXcTxView;
    private View tvPostionTxView;
    private View buPostonView;
    private View tvEditView;
    private View llSjDetailHeadView;
    private View llSjDetailOrderHeadView;

    /**
     * Every lookup and all listener wiring happen here at once, with source as the root view
     * searched for each ID.
     */
    public SjActivity_ViewBinding(SjActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the ID is not found,
        // where it names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        // castView checks the found view against ImageButton and reports the field name if the
        // view is some other class.
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        // The debouncing listener ignores a click that arrives before its posted re-enable step
        // has run on the main thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this one handler, so the activity's onClick has
                // to tell them apart by v.getId(); the listener holds the constructor parameter,
                // not the field that unbind nulls.
                target.onClick(v);
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSjTitle = Utils.findRequiredViewAsType(source, R.id.tv_sj_title, "field 'tvSjTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rimPhone = Utils.findRequiredViewAsType(source, R.id.rim_phone, "field 'rimPhone'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhont = Utils.findRequiredViewAsType(source, R.id.tv_phont, "field 'tvPhont'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
        target.tvCarMode = Utils.findRequiredViewAsType(source, R.id.tv_car_mode, "field 'tvCarMode'", TextView.class);
        // Follows the same steps as the close button: find the view, cast it, remember it for
        // unbind, then attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_xc_tx, "field 'tvXcTx' and method 'onClick'");
        target.tvXcTx = Utils.castView(view, R.id.tv_xc_tx, "field 'tvXcTx'", TextView.class);
        tvXcTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_postion_tx, "field 'tvPostionTx' and method 'onClick'");
        target.tvPostionTx = Utils.castView(view, R.id.tv_postion_tx, "field 'tvPostionTx'", TextView.class);
        tvPostionTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        target.tv_sj_user = Utils.findRequiredViewAsType(source, R.id.tv_sj_user, "field 'tv_sj_user'", TextView.class);
        target.tv_name_no = Utils.findRequiredViewAsType(source, R.id.tv_name_no, "field 'tv_name_no'", TextView.class);
        // bu_poston is cast to Button, so a different widget under this ID fails here at bind time
        // rather than on first use.
        view = Utils.findRequiredView(source, R.id.bu_poston, "field 'bu_poston' and method 'onClick'");
        target.bu_poston = Utils.castView(view, R.id.bu_poston, "field 'bu_poston'", Button.class);
        buPostonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_sj_user = Utils.findRequiredViewAsType(source, R.id.ll_sj_user, "field 'll_sj_user'", LinearLayout.class);
        target.ll_sj_user_no = Utils.findRequiredViewAsType(source, R.id.ll_sj_user_no, "field 'll_sj_user_no'", LinearLayout.class);
        target.ll_sj_detail = Utils.findRequiredViewAsType(source, R.id.ll_sj_detail, "field 'll_sj_detail'", LinearLayout.class);
        // The whole header LinearLayout is clickable and forwards to onClick, so taps anywhere on
        // the row count.
        view = Utils.findRequiredView(source, R.id.ll_sj_detail_head, "field 'll_sj_detail_head' and method 'onClick'");
        target.ll_sj_detail_head = Utils.castView(view, R.id.ll_sj_detail_head, "field 'll_sj_detail_head'", LinearLayout.class);
        llSjDetailHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_sj_detail = Utils.findRequiredViewAsType(source, R.id.iv_sj_detail, "field 'iv_sj_detail'", ImageView.class);
        target.tv_sj_detail = Utils.findRequiredViewAsType(source, R.id.tv_sj_detail, "field 'tv_sj_detail'", TextView.class);
        target.iv_sj_detail_arrow = Utils.findRequiredViewAsType(source, R.id.iv_sj_detail_arrow, "field 'iv_sj_detail_arrow'", ImageView.class);
        target.tv_sj_line_one_title = Utils.findRequiredViewAsType(source, R.id.tv_sj_line_one_title, "field 'tv_sj_line_one_title'", TextView.class);
        target.tv_sj_line_one_content = Utils.findRequiredViewAsType(source, R.id.tv_sj_line_one_content, "field 'tv_sj_line_one_content'", TextView.class);
        target.ll_sj_line_two = Utils.findRequiredViewAsType(source, R.id.ll_sj_line_two, "field 'll_sj_line_two'", LinearLayout.class);
        target.tv_sj_line_two_title = Utils.findRequiredViewAsType(source, R.id.tv_sj_line_two_title, "field 'tv_sj_line_two_title'", TextView.class);
        target.tv_sj_line_two_content = Utils.findRequiredViewAsType(source, R.id.tv_sj_line_two_content, "field 'tv_sj_line_two_content'", TextView.class);
        target.ll_sj_detail_order = Utils.findRequiredViewAsType(source, R.id.ll_sj_detail_order, "field 'll_sj_detail_order'", LinearLayout.class);
        // The order header also forwards to onClick, while the status, fee and other order fields
        // bound after it are plain.
        view = Utils.findRequiredView(source, R.id.ll_sj_detail_order_head, "field 'll_sj_detail_order_head' and method 'onClick'");
        target.ll_sj_detail_order_head = Utils.castView(view, R.id.ll_sj_detail_order_head, "field 'll_sj_detail_order_head'", LinearLayout.class);
        llSjDetailOrderHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_sj_detail_order_status = Utils.findRequiredViewAsType(source, R.id.tv_sj_detail_order_status, "field 'tv_sj_detail_order_status'", TextView.class);
        target.tv_sj_order_fee = Utils.findRequiredViewAsType(source, R.id.tv_sj_order_fee, "field 'tv_sj_order_fee'", TextView.class);
        target.tv_sj_order_project = Utils.findRequiredViewAsType(source, R.id.tv_sj_order_project, "field 'tv_sj_order_project'", TextView.class);
        target.tv_sj_order_car = Utils.findRequiredViewAsType(source, R.id.tv_sj_order_car, "field 'tv_sj_order_car'", TextView.class);
        target.tv_sj_order_man = Utils.findRequiredViewAsType(source, R.id.tv_sj_order_man, "field 'tv_sj_order_man'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    }

    /**
     * Releases the activity's view references and the click listeners, so the bound views can no
     * longer call into the activity.
     */
    @Override
    public void unbind() {
        SjActivity target = this.target;
        // A null target means unbind has already run, so a repeat call fails here with a clear
        // message instead of hitting the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view is touched, so the binder is already marked unbound even if a
        // later step throws.
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so a field added to
        // one list must also be added to the other.
        target.ibClose = null;
        target.tvTitle = null;
        target.tvSjTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.rimPhone = null;
        target.tvName = null;
        target.tvPhont = null;
        target.tvCarNumber = null;
        target.tvCarMode = null;
        target.tvXcTx = null;
        target.tvPostionTx = null;
        target.llButtom = null;
        target.tv_sj_user = null;
        target.tv_name_no = null;
        target.bu_poston = null;
        target.tv_edit = null;
        target.ll_sj_user = null;
        target.ll_sj_user_no = null;
        target.ll_sj_detail = null;
        target.ll_sj_detail_head = null;
        target.iv_sj_detail = null;
        target.tv_sj_detail = null;
        target.iv_sj_detail_arrow = null;
        target.tv_sj_line_one_title = null;
        target.tv_sj_line_one_content = null;
        target.ll_sj_line_two = null;
        target.tv_sj_line_two_title = null;
        target.tv_sj_line_two_content = null;
        target.ll_sj_detail_order = null;
        target.ll_sj_detail_order_head = null;
        target.tv_sj_detail_order_status = null;
        target.tv_sj_order_fee = null;
        target.tv_sj_order_project = null;
        target.tv_sj_order_car = null;
        target.tv_sj_order_man = null;
        target.iv_state = null;

        // Each listener holds the activity through the captured target, so it is detached first
        // and then the saved view is dropped.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        tvXcTxView.setOnClickListener(null);
        tvXcTxView = null;
        tvPostionTxView.setOnClickListener(null);
        tvPostionTxView = null;
        buPostonView.setOnClickListener(null);
        buPostonView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        llSjDetailHeadView.setOnClickListener(null);
        llSjDetailHeadView = null;
        llSjDetailOrderHeadView.setOnClickListener(null);
        llSjDetailOrderHeadView = null;
    }
}
