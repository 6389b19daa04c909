/*
 * Builds and shows the app's confirm, message, call and name-edit dialogs and hands each one back
 * to the caller. Most helpers follow one sequence: create an AlertDialog with the shared dialog
 * theme, show it, then set the animation and a custom layout on its window and wire the close and
 * confirm buttons to the caller's listeners. One helper instead subclasses StyledDialog and builds
 * its views in onCreate. All of them close on an outside touch. Only the message dialog's button
 * dismisses the dialog by itself, so in the others the caller's listeners must call dismiss on the
 * returned dialog.
 */
package com.melnefen.kqservicecar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;

/**
 * 弹框一
 */

public class DialogUtils {

    /**
     * Shows a title, optional body text and a confirm button using dialog_diy. hasCancel only
     * chooses the confirm text colour. Whether the cancel button appears depends solely on
     * cancelListener being non-null.
     */
    public static AlertDialog showTitleContentDialog(final Activity context, String title, String content, boolean hasCancel,
                                                     View.OnClickListener cancelListener, View.OnClickListener positionListener1) {
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        // The custom layout is set only after show(), once the AlertDialog has installed its own
        // content, so the custom view replaces that content instead of being replaced by it.
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_diy);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        // These are only cast to TextView, while showTwoButtonDialog casts the same ids in
        // dialog_diy to Button, so those views must be Buttons for both helpers to work.
        TextView ok = (TextView) window.findViewById(R.id.bu_postion);
        TextView cancel = (TextView) window.findViewById(R.id.bu_close);
        View view_View = window.findViewById(R.id.view_divider);
        tvTitle.setText(title);
        // TextUtils.isEmpty is true for both null and "", so a missing body collapses the text
        // view instead of leaving an empty gap.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // The colour is font_red when hasCancel is true and title_state_clolor otherwise; the
        // choice has no effect on which buttons are shown.
        if (hasCancel) {
            ok.setTextColor(android.support.v4.content.ContextCompat.getColor(context.getApplicationContext(), R.color.font_red));
        } else {
            ok.setTextColor(android.support.v4.content.ContextCompat.getColor(context.getApplicationContext(), R.color.title_state_clolor));
        }
        // With no cancel listener, the cancel button and its divider are both removed, leaving a
        // single confirm button.
        if (cancelListener == null) {
            view_View.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else {
            window.findViewById(R.id.bu_close).setOnClickListener(cancelListener);
        }
        // A null positionListener1 leaves the confirm button with no click action, so only an
        // outside touch or back can close the dialog.
        window.findViewById(R.id.bu_postion).setOnClickListener(positionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * Uses the same dialog_diy layout but always keeps both buttons and lets the caller replace
     * their labels.
     */
    public static AlertDialog showTwoButtonDialog(final Activity context, String title, String content, boolean hasCancel,
                                                  String cancelText, String positionText, View.OnClickListener cancelListener, View.OnClickListener positionListener1) {
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_diy);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        Button ok = (Button) window.findViewById(R.id.bu_postion);
        Button cancel = (Button) window.findViewById(R.id.bu_close);

        tvTitle.setText(title);
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // A null or empty label keeps whatever text the layout defines for that button.
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(positionText)) {
            ok.setText(positionText);
        }
        if (hasCancel) {
            ok.setTextColor(android.support.v4.content.ContextCompat.getColor(context.getApplicationContext(), R.color.font_red));
        } else {
            ok.setTextColor(android.support.v4.content.ContextCompat.getColor(context.getApplicationContext(), R.color.title_state_clolor));
        }
        // Unlike showTitleContentDialog, a null cancelListener does not hide the cancel button or
        // the divider; the button stays visible and simply does nothing.
        window.findViewById(R.id.bu_close).setOnClickListener(cancelListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(positionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * 确认框
     *
     * @param context          上下文
     * @param cancaleListener  取消按钮监听
     * @param postionListener1 确定按钮监听
     */
    public static AlertDialog showConfirmDialog(final Activity context, String message, View.OnClickListener cancaleListener, View.OnClickListener postionListener1) {
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        // Uses its own dialog_comfirm layout, where only the message text is set by code.
        window.setContentView(R.layout.dialog_comfirm);
        TextView tvCantent = (TextView) window.findViewById(R.id.tv_content);
        tvCantent.setText(message);
        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }


    /**
     * 编辑框
     *
     * @param context          上下文
     * @param cancaleListener  取消按钮监听
     * @param postionListener1 确定按钮监听
     */
    public static Dialog showEditNameDialog(final Activity context, final String nameContent, final View.OnClickListener cancaleListener, final View.OnClickListener postionListener1) {
        // The anonymous StyledDialog does its setup in onCreate, which runs when show() is called
        // below. The soft-input mode and the no-title request come before super.onCreate and
        // setContentView because window features must be requested before content is set. The
        // keyboard opens with the dialog.
        Dialog dlg = new StyledDialog(context) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_edit_name);
                setCanceledOnTouchOutside(true);
                final EditText editText = (EditText) findViewById(R.id.tv_content);
                // Prefills the field only for a non-empty name, so null leaves the layout's own
                // text or hint.
                if (!TextUtils.isEmpty(nameContent)) {
                    editText.setText(nameContent);
                }
                // The cancel listener receives the clicked button itself.
                findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
                findViewById(R.id.bu_postion).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm listener receives the EditText instead of the clicked
                        // button, so it can cast its argument and read the entered name.
                        // postionListener1 must be non-null, since it is called without a check.
                        postionListener1.onClick(editText);
                    }
                });
            }
        };
        dlg.show();
        return dlg;
    }

    /**
     * 消息弹框
     *
     * @param context 上下文
     * @param message 内容
     */
    public static AlertDialog showMessageDialog(final Activity context, String message) {
        // dlg is final so that the click handler below can dismiss it. This is the only helper
        // whose button closes its dialog without caller code.
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_message);
        TextView tvCantent = (TextView) window.findViewById(R.id.tv_content);
        tvCantent.setText(message);
        window.findViewById(R.id.bu_postion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * A plain Dialog with the same R.style.dialog theme used by the AlertDialog builders, so the
     * edit dialog matches the look of the others.
     */
    public static class StyledDialog extends Dialog {
        public StyledDialog(Context context) {
            super(context, R.style.dialog);
        }
    }

    /**
     * All text comes from dialog_ws_user_view; the code only wires the two buttons to the caller's
     * listeners.
     */
    public static AlertDialog showWsUserDialog(final Activity context, View.OnClickListener cancaleListener, View.OnClickListener postionListener1) {
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_ws_user_view);
        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * 清除确认框
     */
    public static AlertDialog showClearDialog(final Activity context, View.OnClickListener cancaleListener, View.OnClickListener postionListener1) {
        // The same two-button wiring as showWsUserDialog, with its text taken from
        // dialog_clear_view.
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_clear_view);

        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }


    /**
     * 取消预约
     */
    public static AlertDialog showCancelDialog(final Activity context, View.OnClickListener cancaleListener, View.OnClickListener postionListener1) {
        // The same two-button wiring, with its text taken from dialog_canelyy_view.
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_canelyy_view);

        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }


    /**
     * 拨打电话
     */
    public static AlertDialog showCallDialog(final Activity context, View.OnClickListener cancaleListener, View.OnClickListener postionListener1, String phone) {
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_call_view);
        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        // String concatenation turns a null phone into the text "null". The listeners do not
        // receive the number, so the caller must keep it to place the call.
        tvContent.setText("您确定拨打:" + phone);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }

    /**
     * 退出登录框
     */
    public static AlertDialog showLogoutDialog(final Activity context, View.OnClickListener cancaleListener, View.OnClickListener postionListener1) {
        // The same two-button wiring, with its text taken from dialog_logint_out.
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.dialog_style);
        window.setContentView(R.layout.dialog_logint_out);

        window.findViewById(R.id.bu_close).setOnClickListener(cancaleListener);
        window.findViewById(R.id.bu_postion).setOnClickListener(postionListener1);
        dlg.setCanceledOnTouchOutside(true);
        return dlg;
    }
}
