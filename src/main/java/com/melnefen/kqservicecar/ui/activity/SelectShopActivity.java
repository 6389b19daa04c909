/*
 * Shows a list of shops fetched from the server, sorted and grouped by the uppercase pinyin
 * initial of each name. Tapping a letter on the side bar scrolls to the first shop with that
 * initial. initView sets up the list and sends the request. RequestData then fills and sorts
 * shops, which the section headers, the letter bar and the shop clicks all read by position.
 * Choosing a shop, or the all-shops entry, returns an id and a title with RESULT_OK and closes the
 * screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.sourceforge.pinyin4j.PinyinHelper;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.ShopListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.adapter.ShopAdapter;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.SectionDecoration;
import com.melnefen.kqservicecar.view.slideview.SlideView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 选择门店界面
 */
public class SelectShopActivity extends BaseActivity implements ApiClient.RequestCallback, ShopAdapter.OnShopClickListener, SlideView.OnSlideTouchListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_box)
    TextView tvBox;
    @BindView(R.id.slide)
    SlideView slide;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_shop)
    TextView tv_all_shop;


    private ShopAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until a valid response arrives. Only scrollToLetter checks for null; the other readers
     * run only once the adapter has data.
     */
    private List<ShopListBean.ResultDataBean.ListBean> shops;

    @Override
    public int getResID() {
        return R.layout.activity_select_shop;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    /**
     * Started for a result, so the chosen id and title reach the fragment's onActivityResult under
     * the given request code.
     */
    public static void start(BaseFragment fragment, int request) {
        Intent intent = new Intent(fragment.getContext(), SelectShopActivity.class);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public void initView() {
        tvTitle.setText("切换店铺");
        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);

        adapter = new ShopAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        initComponents();
        // The request is sent before the dialog is shown; RequestData dismisses it whenever a
        // response comes back, valid or not.
        showLoadingDialog();
        // Adjacent shops with the same section id share one header. Because the list is sorted by
        // the same initial, each letter forms a single run. For example, two names whose first
        // characters both read with a pinyin starting in "b" are shown under one "B" header.
        recycler.addItemDecoration(new SectionDecoration(this, new SectionDecoration.SectionCallback() {
            @Override
            public long getSectionId(int position) {
                // The char initial is turned into a String, uppercased, and its first char is
                // widened to long to serve as the section id.
                return (getPinyinInitial(shops.get(position).name) + "").toUpperCase().charAt(0);
            }

            @Override
            public String getSectionTitle(int position) {
                return (getPinyinInitial(shops.get(position).name) + "").toUpperCase();
            }
        }));
    }

    /**
     * The endpoint is passed in the params under "url". The parsed response comes back through
     * RequestData, because this activity is the callback.
     */
    public void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carshop.example:9090/shop/groupShopList");
        ApiClient.postRequest(params, ShopListBean.class, this);
    }

    /**
     * Searches shops in order and scrolls the first shop whose initial equals the letter to the
     * top (offset 0). Since the list is sorted by initial, that is the start of the letter's
     * group. A letter with no match leaves the list where it is.
     */
    @Override
    public void scrollToLetter(String slideLetter) {
        if (shops == null) return;
        String pinyin = "";
        for (int i = 0; i < shops.size(); i++) {
            // Same special case as getPinyinInitial, so this search uses the same grouping as the
            // sort and the headers.
            if("重".equals(shops.get(i).name.charAt(0)+"")){
                pinyin = "C";
            }else{
                String [] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(shops.get(i).name.charAt(0));
                if(pinyinArr != null && pinyinArr.length != 0){
                    char pinyinHead = pinyinArr[0].toUpperCase().charAt(0);
                    pinyin = pinyinHead+"";
                }else {
                    // Used when pinyin4j returns no reading, for example for a Latin first
                    // character: a name starting with "abc" gives "A".
                    pinyin = shops.get(i).name.toUpperCase().charAt(0)+"";
                }
            }
            if (slideLetter.equals(pinyin.toUpperCase())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    /**
     * Returns the uppercase first letter of the first pinyin reading of the name's first
     * character. For a character with no pinyin, it returns that character uppercased. The name
     * must not be empty, since charAt(0) is read at once.
     */
    private char getPinyinInitial(String text) {
        char pinyinHead = text.charAt(0);
        // "重" is read as "chong" here, so it is grouped under C
        if (pinyinHead == '重') return 'C';
        String[] pingyin = PinyinHelper.toHanyuPinyinStringArray(pinyinHead);
        if (pingyin != null && pingyin.length != 0) return pingyin[0].toUpperCase().charAt(0);
        return Character.toUpperCase(pinyinHead);
    }

    @OnClick({R.id.ib_close, R.id.tv_all_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_all_shop:
                Intent intent = new Intent();
                // Id "0" stands for all shops in the result, instead of a real shop id.
                intent.putExtra("id", "0");
                intent.putExtra("title", "今日店铺汇总");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void RequestData(BaseBean baseBean) {
        dismissLoadingDialog();
        // An invalid response just returns here, leaving shops unchanged and the list empty if
        // this is the first load.
        if (!ApiClient.isResponseValid(baseBean)) return;
        if (baseBean instanceof ShopListBean) {
            ShopListBean shopList = (ShopListBean) baseBean;
            if (shopList.resultData == null) {
                ToastUtils.showToast("加载失败");
                return;
            }
            shops = shopList.resultData.list;
            // Sorts in place by initial only. Collections.sort is stable, so shops sharing an
            // initial keep the order the server sent.
            Collections.sort(shops, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareShops((ShopListBean.ResultDataBean.ListBean) o1, (ShopListBean.ResultDataBean.ListBean) o2);
                }

                public int compareShops(ShopListBean.ResultDataBean.ListBean first, ShopListBean.ResultDataBean.ListBean second) {
                    // Subtracting two chars cannot overflow an int, so the sign of the result
                    // orders the initials correctly.
                    return getPinyinInitial(first.name)-getPinyinInitial(second.name);
                }
            });
            // This is the same list object as shops, so adapter positions match the indexes that
            // onShopClick and the section callbacks use on shops.
            adapter.setData(shopList.resultData.list);
        }
    }

    @Override
    public void onShopClick(int position) {
        ShopListBean.ResultDataBean.ListBean bean = shops.get(position);
        Intent intent = new Intent();
        intent.putExtra("id", bean.id);
        intent.putExtra("title", bean.name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
