/*
 * Shows a three-page performance screen whose tabs and pager stay in step, filled from a single
 * server request. initData posts the request with the activity as requester, and RequestData
 * receives the reply. On a successful SaInfoBean with non-null resultData it installs a pager
 * adapter that builds one view per page from the same bean. Tab taps call setCurrentItem, and page
 * swipes go through onPageSelected; both paint the same underline and text colors for the chosen
 * index.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.SaInfoBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.view.JsDyView;
import com.melnefen.kqservicecar.ui.view.KhTjView;
import com.melnefen.kqservicecar.ui.view.YjView;

import java.util.HashMap;

public class AchievementActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kh_tj)
    TextView tvKhTj;
    @BindView(R.id.tv_jsdy)
    TextView tvJsdy;
    @BindView(R.id.tv_fw_tj)
    TextView tvFwTj;
    @BindView(R.id.v_line_left)
    View vLineLeft;
    @BindView(R.id.v_line_center)
    View vLineCenter;
    @BindView(R.id.v_line_right)
    View vLineRight;
    @BindView(R.id.vp_tj)
    ViewPager vpTj;
    /**
     * Hold the most recently built page views; instantiateItem reassigns them each time the pager
     * creates that page, so they are null until the adapter has built the page.
     */
    KhTjView khTjView;
    JsDyView jsdyView;
    YjView yjVieiew;

    @Override
    public int getResID() {
        return R.layout.activity_achievement;
    }

    @Override
    public void initView() {
        tvTitle.setText("业绩");

        // With only three pages, a limit of 3 keeps every page attached once built, so
        // instantiateItem is not called again for them while swiping.
        vpTj.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
        // The pager has no adapter until this request succeeds, so the pages stay empty until
        // then.
        getSaInfoFromServer();
    }

    private void getSaInfoFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090/sa/info");

        // Passing this as the requester means the reply arrives in RequestData below.
        HttpManager.post(map, SaInfoBean.class, this);
    }

    @Override
    public void initListenner() {
        vpTj.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is tvKhTj with the left line, 1 is tvJsdy with the center line, and 2 is
                // tvFwTj with the right line; this mapping must match onClick and the adapter's
                // page order.
                if (position == 0) {
                    vLineLeft.setBackgroundColor(Color.parseColor("#5f8aff"));
                    // "#00000000" is fully transparent in ARGB, which hides the underline of a tab
                    // that is not selected.
                    vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                    vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                    tvKhTj.setTextColor(Color.parseColor("#5f8aff"));
                    tvFwTj.setTextColor(Color.parseColor("#020f20"));
                    tvJsdy.setTextColor(Color.parseColor("#020f20"));
                } else if (position == 1) {
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    vLineCenter.setBackgroundColor(Color.parseColor("#5f8aff"));
                    vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                    tvKhTj.setTextColor(Color.parseColor("#020f20"));
                    tvFwTj.setTextColor(Color.parseColor("#020f20"));
                    tvJsdy.setTextColor(Color.parseColor("#5f8aff"));
                } else {
                    // This branch handles every index other than 0 and 1; with three pages that
                    // means index 2.
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                    vLineRight.setBackgroundColor(Color.parseColor("#5f8aff"));
                    tvKhTj.setTextColor(Color.parseColor("#020f20"));
                    tvJsdy.setTextColor(Color.parseColor("#020f20"));
                    tvFwTj.setTextColor(Color.parseColor("#5f8aff"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_kh_tj, R.id.tv_jsdy, R.id.tv_fw_tj, R.id.ib_close})
    public void onClick(View view) {
        // Each tab case repaints the tabs itself and then moves the pager. Moving to a different
        // page also fires onPageSelected, which applies the same colors again.
        switch (view.getId()) {
            case R.id.tv_kh_tj:
                vLineLeft.setBackgroundColor(Color.parseColor("#5f8aff"));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                tvKhTj.setTextColor(Color.parseColor("#5f8aff"));
                tvFwTj.setTextColor(Color.parseColor("#020f20"));
                tvJsdy.setTextColor(Color.parseColor("#020f20"));
                // Without this call only the tab colors would change while the pager stayed on its
                // old page.
                vpTj.setCurrentItem(0);
                break;
            case R.id.tv_jsdy:
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                vLineCenter.setBackgroundColor(Color.parseColor("#5f8aff"));
                vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                tvKhTj.setTextColor(Color.parseColor("#020f20"));
                tvFwTj.setTextColor(Color.parseColor("#020f20"));
                tvJsdy.setTextColor(Color.parseColor("#5f8aff"));
                vpTj.setCurrentItem(1);
                break;
            case R.id.tv_fw_tj:
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                vLineRight.setBackgroundColor(Color.parseColor("#5f8aff"));
                tvKhTj.setTextColor(Color.parseColor("#020f20"));
                tvJsdy.setTextColor(Color.parseColor("#020f20"));
                tvFwTj.setTextColor(Color.parseColor("#5f8aff"));
                vpTj.setCurrentItem(2);
                break;
            case R.id.ib_close:
                // The close button ends the activity and does not touch the pager.
                finish();
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Any failed response, other bean type or null resultData leaves the pager without an
        // adapter, so nothing is shown and no error is reported here.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof SaInfoBean) {
                final SaInfoBean bean = (SaInfoBean) in;
                if (bean.resultData != null) {
                    // A new adapter is built for each successful reply and replaces any previous
                    // one; the final bean is captured so every page reads from the same response.
                    vpTj.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            // This fixed count must match the three tabs and the three branches of
                            // instantiateItem.
                            return 3;
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            // instantiateItem returns the inflated root view as the page key, so
                            // identity comparison is enough.
                            return view == o;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            if (position == 0) {
                                khTjView = new KhTjView(AchievementActivity.this);
                                // Counts default to 0 when the text is null or empty, since
                                // TextUtils.isEmpty covers both. For example, newNum "12" becomes
                                // 12 and an empty newNum stays 0. Text that is not a plain integer
                                // makes parseInt throw NumberFormatException.
                                int new_nums = 0, new_year = 0, total_nums = 0;
                                if (!TextUtils.isEmpty(bean.resultData.newNum))
                                    new_nums = Integer.parseInt(bean.resultData.newNum);
                                if (!TextUtils.isEmpty(bean.resultData.yearNewNum))
                                    new_year = Integer.parseInt(bean.resultData.yearNewNum);
                                if (!TextUtils.isEmpty(bean.resultData.totalNum))
                                    total_nums = Integer.parseInt(bean.resultData.totalNum);
                                khTjView.setData(new_nums, new_year, total_nums);
                                container.addView(khTjView.inflate);
                                return khTjView.inflate;
                            } else if (position == 1) {
                                jsdyView = new JsDyView(AchievementActivity.this);
                                int no_answer = 0, answer = 0, no_ok = 0, ok = 0;
                                if (!TextUtils.isEmpty(bean.resultData.noAnswerNum))
                                    no_answer = Integer.parseInt(bean.resultData.noAnswerNum);
                                if (!TextUtils.isEmpty(bean.resultData.answerNum))
                                    answer = Integer.parseInt(bean.resultData.answerNum);
                                // nuAnswerNum is parsed into no_ok, while answerTotal goes to
                                // setData unparsed, exactly as received.
                                if (!TextUtils.isEmpty(bean.resultData.nuAnswerNum))
                                    no_ok = Integer.parseInt(bean.resultData.nuAnswerNum);
                                if (!TextUtils.isEmpty(bean.resultData.okAnswerNum))
                                    ok = Integer.parseInt(bean.resultData.okAnswerNum);
                                jsdyView.setData(no_answer, answer, no_ok, ok, bean.resultData.answerTotal);
                                container.addView(jsdyView.inflate);
                                return jsdyView.inflate;
                            } else {
                                yjVieiew = new YjView(AchievementActivity.this);
                                // This page gets the whole resultData object rather than
                                // individually parsed counts.
                                yjVieiew.setData(bean.resultData);
                                container.addView(yjVieiew.inflate);
                                return yjVieiew.inflate;
                            }
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            // The object is the inflated view returned by instantiateItem, so
                            // removing it undoes the addView made there.
                            container.removeView((View) object);
                        }
                    });
                }
            }
        }
    }
}
