/*
 * Abstract base for the app's screens. onCreate sets adjust-pan keyboard mode, inflates the layout
 * from getResID when it is nonzero, binds ButterKnife views, and then runs the hooks in a fixed
 * order: screen size, initView, initData, initListenner. Because the views are bound before
 * initView, subclasses can use injected views there. It also offers fragment replacement helpers,
 * a modal loading dialog and status-bar height lookup. A tap outside a focused EditText hides the
 * soft keyboard.
 */
package com.melnefen.kqservicecar.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnefen.kqservicecar.R;

public abstract class BaseActivity extends AppCompatActivity implements ActivityContract{

    public final String simpleName=getClass().getSimpleName();

    private AlertDialog loadingDialog;
    private Unbinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A zero resource ID means no layout is set here, but ButterKnife binding and the init
        // hooks still run.
        if (getResID()!=0)
            setContentView(getResID());
        // The Unbinder is kept so that onDestroy can release the bindings.
        binder = ButterKnife.bind(this);
        initComponents();
    }

    private void initComponents() {
        initScreenSize();
        initView();
        initData();
        initListenner();
    }

    private void initScreenSize(){
        // This writes into the static screenSize array from ActivityContract, so every activity
        // sees the display size recorded by the most recently created one.
        screenSize[0]=getWindowManager().getDefaultDisplay().getWidth();
        screenSize[1]=getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    public void setContent(Fragment fragment,int resID){
        getSupportFragmentManager().beginTransaction().replace(resID,fragment).commit();
    }

    public void replaceAddToBackStack(Fragment fragment,int resID){
        // The transaction is added to the back stack with an empty name, so Back undoes the
        // replacement.
        getSupportFragmentManager().beginTransaction().replace(resID,fragment).addToBackStack("").commit();
    }

    public int getStatusBarHeight() {
        String MODEL=Build.MODEL;
        String BOARD=Build.BOARD;
        int version = Build.VERSION.SDK_INT;
        // Returns 0 below KitKat. Otherwise it reads the system dimen status_bar_height, and
        // returns 0 if that resource is not found.
        if ( version< Build.VERSION_CODES.KITKAT) return 0;
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return  result;
    }

    public void showLoadingDialog(){
     // Each call builds a new dialog and overwrites the field, so dismissLoadingDialog only
     // reaches the most recent one.
     loadingDialog=   new AlertDialog.Builder(this).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes the Search and Back keys, which together with
                // setCancelable(false) keeps the dialog from being dismissed by keys.
                return i==KeyEvent.KEYCODE_SEARCH||i==KeyEvent.KEYCODE_BACK;
            }
        });
        loadingDialog.show();
        // The layout is set after show(), so it replaces the content the AlertDialog installs when
        // it is shown.
        loadingDialog.setContentView(R.layout.loading_alert);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog(){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is visible, Back dismisses it and finishes the whole activity
        // instead of doing normal back navigation.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
            finish();
        }else
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, and the event is always passed on to super,
        // so the tap still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's window coordinates with the EditText's bounds in the window. Example: a
     * 200x50 field at (20,100) contains a tap at (50,120), giving false; a tap at (50,200) gives
     * true. Edges count as outside, and non-EditText focus gives false.
     */
    private boolean isTouchOutsideEditText(View v,MotionEvent event){
        if (v instanceof EditText) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
