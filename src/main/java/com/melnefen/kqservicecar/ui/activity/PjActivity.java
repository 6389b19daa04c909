/*
 * Placeholder screen: every BaseActivity hook is empty and getResID returns 0 instead of a layout.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.BaseActivity;

public class PjActivity extends BaseActivity {

    @Override
    public int getResID() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }
}
