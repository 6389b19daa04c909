/*
 * Shows one activity's statistics as seven tabs, each listing the same people ranked by a
 * different figure. start passes the activity id as the "id" extra. lazyLoad reads it, links the
 * TabLayout to the ViewPager and restyles tab titles on selection. detachView then fetches the
 * details and installs StatPagerAdapter only once the response arrives. The adapter builds pages
 * on demand; each page copies the fetched shareUrls and sorts the copy by the figure for its
 * position, so the shared list is never reordered.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.ActiStatDetailsBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActiStatDetailsActivity extends LibBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tl_acti_details)
    TabLayout tl_acti_details;
    @BindView(R.id.vp_acti_details)
    ViewPager vp_acti_details;

    private String actiId;
    /**
     * Null until the details request succeeds; createPageView treats null like an empty list.
     */
    private List<ActiStatDetailsBean.ShareUrl> shareUrls;

    public static void start(Activity context, String actiId) {
        // The intent is built with the application context but launched from the passed activity;
        // the "id" key must match the one lazyLoad reads.
        Intent intent = new Intent(context.getApplicationContext(), ActiStatDetailsActivity.class);
        intent.putExtra("id", actiId);
        context.startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("活动详情");
        // actiId must be set here before detachView runs, because detachView sends it in the
        // request.
        actiId = getIntent().getStringExtra("id");
        tl_acti_details.setupWithViewPager(vp_acti_details);
        tl_acti_details.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setupWithViewPager already links tabs and pages; this listener's main job is to
                // swap the title style between selected and normal.
                vp_acti_details.setCurrentItem(tab.getPosition());
                // The tab's title TextView is the second child of its tab view
                LinearLayout layout = (LinearLayout) tl_acti_details.getChildAt(0);
                // The strip and the tab view are cast to LinearLayout; if the TabLayout's child
                // hierarchy differs, these casts throw ClassCastException.
                LinearLayout t = (LinearLayout) layout.getChildAt(tab.getPosition());
                TextView tabText = (TextView) t.getChildAt(1);
                tabText.setTextAppearance(ActiStatDetailsActivity.this,R.style.tab_tablayout_selected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the same child lookup to restore the normal style, so only the tab losing
                // selection reverts.
                LinearLayout layout = (LinearLayout) tl_acti_details.getChildAt(0);
                LinearLayout t = (LinearLayout) layout.getChildAt(tab.getPosition());
                TextView tabText = (TextView) t.getChildAt(1);
                tabText.setTextAppearance(ActiStatDetailsActivity.this,R.style.tab_tablayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void detachView() {
        // Needs actiId from lazyLoad. The response's shareUrlList replaces shareUrls, and a fresh
        // adapter is set, so the ViewPager builds its pages from the new list.
        ApiClient.getService().getBannerStatDetail(actiId)
                .compose(RxTransformers.<BaseResponse<ActiStatDetailsBean>>defaultTransformer())
                .subscribe(new Observer<BaseResponse<ActiStatDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ActiStatDetailsBean> response) {
                        shareUrls = response.resultData.shareUrlList;
                        StatPagerAdapter statPagerAdapter = new StatPagerAdapter();
                        // Because the adapter is set only here, the pager has no pages while the
                        // request is pending, and through setupWithViewPager no tabs either.
                        vp_acti_details.setAdapter(statPagerAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; shareUrls stays null and no adapter is
                        // set, so the screen stays empty and nothing retries.
                        ToastUtils.showToast("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.ib_close)
    public void click(View view) {
        // Only the close button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }


    @Override
    protected int getHelperView2() {
        return R.layout.activity_acti_stat_details;
    }

    class StatPagerAdapter extends PagerAdapter {
        /**
         * Page titles in order. A page's position also serves as the sort and display type in
         * StatListAdapter, so reordering this array means reordering both switches there.
         */
        private String[] titles = {"订单量", "导入电话数","呼出电话数", "呼出电话次数", "点击量", "平均时长","退款量"};

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated views themselves, since instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added; a page that is shown again is rebuilt
            // from scratch.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public View createPageView(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View fragmentView = inflater.inflate(R.layout.fragment_acti_stat, container, false);
            RecyclerView rv_acti_stat = (RecyclerView) fragmentView.findViewById(R.id.rv_acti_stat);
            LinearLayout ll_no = (LinearLayout) fragmentView.findViewById(R.id.ll_no);
            // The empty-state layout is shown when there is no data, while the RecyclerView still
            // gets an adapter over an empty list.
            if (shareUrls == null || shareUrls.size() == 0) {
                ll_no.setVisibility(View.VISIBLE);
            }
            rv_acti_stat.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Each page sorts its own copy of the list
            StatListAdapter statListAdapter = new StatListAdapter(shareUrls == null
                    ? new ArrayList<ActiStatDetailsBean.ShareUrl>()
                    : new ArrayList<ActiStatDetailsBean.ShareUrl>(shareUrls), position);

            rv_acti_stat.setAdapter(statListAdapter);

            Log.d("acti", position + "");
            // instantiateItem must add the page to the container itself and return that same
            // object, so that isViewFromObject matches it.
            container.addView(fragmentView);
            return fragmentView;
        }

        class StatListAdapter extends BaseQuickAdapter<ActiStatDetailsBean.ShareUrl, BaseViewHolder> {
            /**
             * Page position from 0 to 6; it selects which ShareUrl figure is sorted on and shown.
             */
            private int type;

            /**
             * data must be non-null because its size is logged. createPageView always passes a
             * fresh list, and the sort below reorders that copy in place.
             */
            public StatListAdapter(List<ActiStatDetailsBean.ShareUrl> data, int type) {
                super(R.layout.item_acti_stat, data);
                this.type = type;
                Log.d("acti size", data.size() + "");
                // Descending by the figure shown on this page
                Collections.sort(data, new Comparator<ActiStatDetailsBean.ShareUrl>() {
                    @Override
                    public int compare(ActiStatDetailsBean.ShareUrl o1, ActiStatDetailsBean.ShareUrl o2) {
                        // Subtracting o1 from o2 sorts in descending order. If o1 has enterNum 3
                        // and o2 has 5, type 0 yields 2, so o2 comes first. Any other type leaves
                        // num at 0 and keeps the order.
                        int num = 0;
                        switch (type) {
                            case 0:
                                num = o2.enterNum - o1.enterNum;
                                break;
                            case 1:
                                num = o2.importNum - o1.importNum;
                                break;
                            case 2:
                                num = o2.callPhoneNum - o1.callPhoneNum;
                                break;
                            case 3:
                                num = o2.callNum - o1.callNum;
                                break;
                            case 4:
                                num = o2.clickNum - o1.clickNum;
                                break;
                            case 5:
                                num = o2.callAverageTime - o1.callAverageTime;
                                break;
                            case 6:
                                num = o2.refundNum - o1.refundNum;
                                break;
                        }
                        return num;
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder helper, ActiStatDetailsBean.ShareUrl item) {
                helper.setText(R.id.tv_acti_stat_name, item.realName);

                // Exactly one branch matches for types 0 to 6; type 5 adds "s" after the average
                // time.
                if (type == 0) {
                    helper.setText(R.id.tv_acti_stat_num,item.enterNum+"");
                }
                if (type == 1) {
                    helper.setText(R.id.tv_acti_stat_num,item.importNum+"");
                }
                if (type == 2) {
                    helper.setText(R.id.tv_acti_stat_num,item.callPhoneNum+"");
                }
                if (type == 3) {
                    helper.setText(R.id.tv_acti_stat_num,item.callNum+"");
                }
                if (type == 4) {
                    helper.setText(R.id.tv_acti_stat_num,item.clickNum+"");
                }
                if (type == 5) {
                    helper.setText(R.id.tv_acti_stat_num,item.callAverageTime+"s");
                }
                if (type == 6) {
                    helper.setText(R.id.tv_acti_stat_num,item.refundNum+"");
                }
            }
        }
    }
}
