/*
 * Base activity that registers itself with ActivityStack for its lifetime and owns one loading
 * dialog, shown and hidden through showLoading and hideLoading. It hides the soft keyboard on
 * finish, before launches, and on touches outside a focused EditText. Every launch passes through
 * startActivityForResult, where shouldLaunch uses the lastTarget and lastLaunchTime fields to drop
 * a repeat launch of the same target within 500 ms.
 */
package com.calsalia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calsalia.common.dialog.LoadingDialog;
import com.calsalia.common.util.ActivityStack;
import com.calsalia.common.util.StringUtils;

/**
 * 一般封装
 */

public abstract class HandleActivity extends AppCompatActivity {

    /**
     * Created lazily by showLoading and reused while it still belongs to this activity.
     */
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让activity记住栈
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        ActivityStack.getInstance().remove(this);
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * A null or empty msg, or the text "null", leaves the dialog's default tip. When a dialog
     * hosted by this activity already exists, it is shown as is and msg is not applied. Any error
     * from show or dismiss is swallowed.
     */
    public void showLoading(String msg) {
        if (!isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                    if (!StringUtils.isEmpty(msg)) {
                        loadingDialog.setMessage(msg);
                    }
                    loadingDialog.show();
                } else {
                    Context ownerContext = loadingDialog.getHostContext();
                    if (ownerContext == this) {
                        loadingDialog.show();
                    } else {
                        // A dialog built on another context is dismissed and replaced by one built
                        // on this activity.
                        loadingDialog.dismiss();
                        loadingDialog = new LoadingDialog(this);
                        if (!StringUtils.isEmpty(msg)) {
                            loadingDialog.setMessage(msg);
                        }
                        loadingDialog.show();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    //短时间内重复启动同一目标时，不响应
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (shouldLaunch(intent)) {
            hideKeyboard();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    private String lastTarget;
    private long lastLaunchTime;

    /**
     * Identifies the target by the explicit component class name, else by the action; an intent
     * with neither is always allowed.
     */
    protected boolean shouldLaunch(Intent intent) {
        final String target;
        if (intent.getComponent() != null) {
            target = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            target = intent.getAction();
        } else {
            return true;
        }
        // Example: the same target at 1000 ms and then at 1300 ms gives 1000 < 800, which is
        // false, so it is suppressed; at 1600 ms, 1000 < 1100 allows it.
        boolean shouldLaunch = !target.equals(lastTarget) || lastLaunchTime < SystemClock.uptimeMillis() - 500L;
        // The time is recorded even for a suppressed launch, so rapid repeated taps keep pushing
        // the window forward.
        lastTarget = target;
        lastLaunchTime = SystemClock.uptimeMillis();
        return shouldLaunch;
    }


    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    /**
     * Without a focused view there is no window token to pass, so nothing is done.
     */
    protected void hideKeyboard() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    //触摸其他空白地方，关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //判断是不是EditText以外的
    protected boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Only a focused EditText counts; any other focus returns false, so the keyboard stays
        // open.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
