package com.melnefen.kqservicecar.ui.mvp;

import android.os.Bundle;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.calsalia.common.base.LibBaseActivity;

/**
 * 类描述：总店今日汇总（总店账号 shopId 为 "0" 时登录后进入），承载 TodayFragment
 */
public class TodayActivity extends LibBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_today;
    }

    @Override
    protected void lazyLoad() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_today) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_today, new TodayFragment())
                    .commit();
        }
    }

    @Override
    protected void detachView() {
        // 数据由 TodayFragment 自行加载
    }
}
