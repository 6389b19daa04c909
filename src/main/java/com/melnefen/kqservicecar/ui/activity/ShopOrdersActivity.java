/*
 * Shows shop orders in five tabs, one ShopOrdersFragment per tab, paged by a ViewPager whose tab
 * strip takes its labels from the adapter titles. initView builds the title and fragment lists and
 * connects them through MyAdapter. initData wires the close button to finish the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.MyAdapter;
import com.melnefen.kqservicecar.ui.fragment.ShopOrdersFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopOrdersActivity extends BaseActivity {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tb_tabs;
    @BindView(R.id.fl_title)
    View fl_title;

    @Override
    public int getResID() {
        return R.layout.activity_shop_orders;
    }

    @Override
    public void initView() {
        tvTitle.setText("商城订单");
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        // Titles and fragments are matched by list position, so the fragment created with index n
        // sits under the nth title; a new tab must be added to both lists in the same order.
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待发货");
        titleList.add("已完成");
        titleList.add("已存储");
        titleList.add("已退货");
        fragmentList.add(ShopOrdersFragment.newInstance(0));
        fragmentList.add(ShopOrdersFragment.newInstance(1));
        fragmentList.add(ShopOrdersFragment.newInstance(2));
        fragmentList.add(ShopOrdersFragment.newInstance(3));
        fragmentList.add(ShopOrdersFragment.newInstance(4));
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(myAdapter);
        // setupWithViewPager ties tab selection and page swipes together, so each tab opens the
        // fragment at its own position.
        tb_tabs.setupWithViewPager(viewPager);
        tb_tabs.setTabsFromPagerAdapter(myAdapter);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        // The close listener is set here because the binding class binds only fields for this
        // activity, not clicks.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
