/*
 * Shows two pages of TechnicalAnswerView in a ViewPager under two tabs and keeps the tab styling
 * in step with the current page. Tapping a tab moves the pager there, and swiping triggers the
 * same styling through the page-change listener. When the view is set up, the activity also sends
 * a shop request; RequestData stores that response's brand and appKey in static fields shared
 * across the whole process.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.view.TechnicalAnswerView;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.util.HashMap;

public class WdActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.v_line_left)
    View v_line_left;
    @BindView(R.id.v_line_center)
    View v_line_center;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_me)
    TextView tv_me;
    /**
     * Static, so these values outlive this activity and are visible elsewhere in the process.
     * brand starts as "" and appKey as null until a shop response sets them; each later successful
     * response overwrites them.
     */
    public static String brand = "";
    public static String appKey;

    @Override
    public int getResID() {
        return R.layout.fragment_achievement;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("汽车问答");
        // The request is asynchronous, so the static fields are not yet set when the pages below
        // are created.
        initComponents();

        vpPager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                container.removeView((View) object);
            }

            /**
             * 返回此索引对应的页面布局
             *
             * @param container 页面容器
             * @param position  下标
             * @return 加入容器的页面View
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page 0 builds its view with argument 1 and page 1 with argument 0. The returned
                // root view itself is the page key, which is why isViewFromObject compares by
                // identity.
                if (position == 0) {
                    TechnicalAnswerView imageView = new TechnicalAnswerView(WdActivity.this, 1);
                    View view = imageView.rootView;
                    container.addView(view);
                    return view;
                } else {
                    TechnicalAnswerView imageView = new TechnicalAnswerView(WdActivity.this, 0);
                    View view = imageView.rootView;
                    container.addView(view);
                    return view;
                }

            }

            /**
             * 判断View是否就是instantiateItem返回的对象
             *
             * @param view   页面View
             * @param object instantiateItem返回的对象
             * @return View == 对象
             */
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            /**
             * 页面总数
             */
            @Override
            public int getCount() {
                // A fixed count of 2 matches the two tabs, tv_all for page 0 and tv_me for page 1.
                return 2;
            }
        });
    }

    @Override
    public void initListenner() {

        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 makes tv_all black and the left underline blue while the centre line goes
                // transparent; page 1 does the reverse. The same styling appears in onClick, so
                // any change must be made in both places.
                if (position == 0) {
                    tv_all.setTextColor(getResources().getColor(R.color.font_black));
                    tv_me.setTextColor(getResources().getColor(R.color.font_center));
                    v_line_left.setBackgroundColor(getResources().getColor(R.color.color_blue));
                    v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tv_me.setTextColor(getResources().getColor(R.color.font_black));
                    tv_all.setTextColor(getResources().getColor(R.color.font_center));
                    v_line_center.setBackgroundColor(getResources().getColor(R.color.color_blue));
                    v_line_left.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }

        });

    }

    private void initComponents() {
        HashMap<String, String> param = new HashMap<>();
        param.put("url", "http://api.carservice.example:9090/shop/get");
        ApiClient.postRequest(param, GetShopInfoBean.class, this);
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.ib_close, R.id.tv_all, R.id.tv_me})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_all:
                // setCurrentItem also fires onPageSelected when the page actually changes, so the
                // styling below runs twice in that case.
                vpPager.setCurrentItem(0);
                tv_all.setTextColor(getResources().getColor(R.color.font_black));
                tv_me.setTextColor(getResources().getColor(R.color.font_center));
                v_line_left.setBackgroundColor(getResources().getColor(R.color.color_blue));
                v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_me:
                vpPager.setCurrentItem(1);
                tv_me.setTextColor(getResources().getColor(R.color.font_black));
                tv_all.setTextColor(getResources().getColor(R.color.font_center));
                v_line_center.setBackgroundColor(getResources().getColor(R.color.color_blue));
                v_line_left.setBackgroundColor(Color.parseColor("#00000000"));
                break;
        }
    }


    @Override
    public void RequestData(BaseBean b) {
        // An invalid response leaves brand and appKey at their earlier values.
        if (!ApiClient.isResponseValid(b)) {
            return;
        }
        if (b instanceof GetShopInfoBean) {
            GetShopInfoBean bean = (GetShopInfoBean) b;

            if (bean == null || bean.resultData == null) return;
            // brand is replaced even when the response's brand is null, whereas appKey changes
            // only when clientType is present.
            brand = bean.resultData.brand;
            GetShopInfoBean.ResultDataBean.ClientTypeData clientType = bean.resultData.clientType;
            if (clientType != null) {
                appKey = clientType.appKey;
            }


        }
    }
}
