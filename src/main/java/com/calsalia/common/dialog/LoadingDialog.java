/*
 * Loading dialog built from the dialog_loading layout and style, with an optional tip message. It
 * keeps its construction context so that HandleActivity can tell which activity owns it.
 */
package com.calsalia.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalia.common.R;
import com.calsalia.common.util.StringUtils;

//定义一个需要用到loadingDialog
public class LoadingDialog extends Dialog implements View.OnClickListener{

    private LinearLayout loadingLayout;

    private TextView tipView;

    /**
     * Read only when the content view is built, so setMessage must come before the first show to
     * take effect.
     */
    private String message;

    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_loading_view);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);

        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);

        loadingLayout.setVisibility(View.VISIBLE);

        tipView = (TextView) findViewById(R.id.tip);
        // Null, empty or "null" text keeps the layout's default tip.
        if (!StringUtils.isEmpty(message)) {
            tipView.setText(message);
        }
    }

    //从外部设置message
    public void setMessage(String message) {
        this.message = message;
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public Context getHostContext() {
        return this.context;
    }

    @Override
    public void onClick(View view) {
        // Dismisses only when the dialog is showing, so a hidden dialog is left alone.
        dismissIfShowing();
    }
}
