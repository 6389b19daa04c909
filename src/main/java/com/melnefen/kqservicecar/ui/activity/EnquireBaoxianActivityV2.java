/*
 * Shows an insurance inquiry page inside a WebView. initView sets the title and configures the
 * WebView, then initData posts a request through ApiClient with this activity as callback, and
 * RequestData loads the returned redirect address into the WebView. The close button only finishes
 * the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaoXian;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.HashMap;

public class EnquireBaoxianActivityV2 extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public int getResID() {
        return R.layout.activity_enquire_bao_xian_v2;
    }

    @Override
    public void initView() {
        tv_title.setText("保险查询");

        // Wide viewport combined with overview mode scales a page laid out for a wider screen down
        // to fit the WebView width.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Loading every navigation inside this WebView keeps followed links from leaving the
        // screen for another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });

        // TEXT_AUTOSIZING exists only from API 19 (KitKat), so older devices fall back to the
        // NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        mWebView.requestFocus();
    }

    @Override
    public void initData() {
        initComponents();
    }

    @Override
    public void initListenner() {

    }

    private void initComponents() {
        // The map carries the endpoint under the key url; the reply is requested as a BaoXian with
        // this activity as callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/insIndexPage");
        ApiClient.postRequest(map, BaoXian.class, this);
    }

    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // An invalid response is ignored and the WebView stays blank; a BaoXian lacking resultData
        // or redirectUrl is likewise skipped, so nothing loads.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof BaoXian) {
            BaoXian baoXian = (BaoXian) bean;
            if (baoXian.resultData != null && baoXian.resultData.redirectUrl != null) {
                mWebView.loadUrl(((BaoXian) bean).resultData.redirectUrl);
            }
        }
    }
}
