/*
 * Shows a two-page pager whose pages are TechnicalAnswerView instances, with two tab labels kept
 * in step with the current page, and fetches shop info at start-up. initData sends the shop-info
 * request and installs the adapter. initListenner restyles the labels on swipe, and onClick both
 * switches page and restyles them. The answer comes back through RequestData, which copies brand
 * and appKey into static fields. Any code reading those fields sees the values of the last valid
 * load, or an empty brand and a null appKey before one.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.view.TechnicalAnswerView;

import java.util.HashMap;

public class FragmentAchievement extends BaseFragment implements ApiClient.RequestCallback {
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_me)
    TextView tv_me;
    /**
     * Static so other screens can read it without a reference to this fragment. It starts empty
     * and is overwritten on each valid shop-info response that has resultData, even when the
     * response's brand is null.
     */
    public static String brand="";
    /**
     * Stays null until a response carries a non-null client type.
     */
    public static String appKey;

    @Override
    public int getResID() {
        return R.layout.fragment_achievement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The request is sent before the adapter is set. Its answer arrives separately through
        // RequestData and never touches the pager.
        loadShopInfo();
        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
                // The page view has to be removed here because instantiateItem added it to the
                // container itself.
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Page 0 builds a TechnicalAnswerView with argument 1, and page 1 builds one with
                // argument 0. A new view is created each time the pager asks, so a destroyed page
                // is rebuilt rather than reused.
                if (position == 0) {
                    View rootView = new TechnicalAnswerView(getActivity(), 1).rootView;
                    container.addView(rootView);
                    return rootView;
                } else {
                    View rootView = new TechnicalAnswerView(getActivity(), 0).rootView;
                    container.addView(rootView);
                    return rootView;
                }
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == o;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void initListenner() {
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On page 0, tv_all gets white text on a transparent background and tv_me gets the
                // blue shape drawable; page 1 swaps the roles. The same styling is repeated in
                // onClick, so both places must change together.
                if (i == 0) {
                    tv_all.setTextColor(Color.parseColor("#ffffff"));
                    tv_me.setTextColor(Color.parseColor("#6F98FE"));
                    tv_all.setBackgroundColor(Color.TRANSPARENT);
                    tv_me.setBackgroundResource(R.drawable.shape_jx_blue);
                } else {
                    tv_all.setTextColor(Color.parseColor("#6F98FE"));
                    tv_me.setTextColor(Color.parseColor("#ffffff"));
                    tv_me.setBackgroundColor(Color.TRANSPARENT);
                    tv_all.setBackgroundResource(R.drawable.shape_jx_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_all, R.id.tv_me})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // When the page actually changes, setCurrentItem also reaches onPageSelected,
                // which applies the same styling again. The explicit styling here still covers a
                // click on the label of the page already shown.
                vpPager.setCurrentItem(0);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_me.setTextColor(Color.parseColor("#6F98FE"));
                tv_all.setBackgroundColor(Color.TRANSPARENT);
                tv_me.setBackgroundResource(R.drawable.shape_jx_blue);
                break;
            case R.id.tv_me:
                vpPager.setCurrentItem(1);
                tv_all.setTextColor(Color.parseColor("#6F98FE"));
                tv_me.setTextColor(Color.parseColor("#ffffff"));
                tv_me.setBackgroundColor(Color.TRANSPARENT);
                tv_all.setBackgroundResource(R.drawable.shape_jx_blue);
                break;
        }
    }
    private void loadShopInfo(){
        // Only the endpoint is sent, under the "url" key, and the answer is delivered to this
        // fragment's RequestData.
        HashMap<String,String> maps=new HashMap<>();
        maps.put("url","http://api.carservice.example:9090/shop/get");
        ApiClient.postRequest(maps,GetShopInfoBean.class,this);
    }
    @Override
    public void RequestData(BaseBean bean) {
        // Responses that ApiClient rejects end here and leave brand and appKey unchanged.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }

        if (bean instanceof GetShopInfoBean) {
            GetShopInfoBean data = (GetShopInfoBean) bean;
            if (data != null)
                if (data.resultData!=null){
                    // brand is assigned whenever resultData exists, so a null brand in the
                    // response replaces the earlier value. appKey is replaced only when clientType
                    // is present.
                    brand=data.resultData.brand;
                   GetShopInfoBean.ResultDataBean.ClientTypeData clientType=data.resultData.clientType;
                    if (clientType!=null){
                        appKey=clientType.appKey;
                    }
                }
        }
    }
}
