/*
 * Displays a fixed payment-rules help page in a WebView with JavaScript enabled. initView sets the
 * fixed title, configures the WebView and exposes a JsBridge object to page script under the name
 * webViewObj; initData then loads the page. Page script can close the screen by calling
 * webViewObj.goDetail(), and the close button finishes it directly without stepping back through
 * the page history.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.web_html)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static void start(BaseActivity activity) {
        Intent i = new Intent(activity, WebViewActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//设置软键盘弹出挤占输入文本框
        tv_title.setText("分期支付规则");
        WebSettings webSettings = mWebView.getSettings();
// 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
//任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache, so
        // changes to the page show the next time the screen opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        webSettings.setBuiltInZoomControls(true);//设置支持页面放大缩小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 设置WebViewClient，代开链接的时候不显示系统自带浏览器，直接显示网页。
         */
        mWebView.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //在单击一个链接或提交一个表单时被调用。true表示当前url在WebView中加载，FALSE就是用其他浏览器来加载url。
//url是即将要加载的地址。
                                          view.loadUrl(url);
                                          return true;
                                      }
                                  }
        );
        // A plain WebChromeClient is installed so browser UI callbacks from the page, such as
        // JavaScript dialogs, are handled instead of ignored.
        mWebView.setWebChromeClient(new WebChromeClient());
        /**
         * WebView利用addJavascriptInterface()方法可以让JavaScript调用Android代码，
         * 也可以让Android代码调用JavaScript代码。
         */
        mWebView.addJavascriptInterface(new JsBridge(), "webViewObj");
    }


    /**
     * Js Bridge类
     */
    class JsBridge {
        @JavascriptInterface//4.2或者4.2之上的版本必须加,所有暴露给js的方法都必须加  @JavascriptInterface
        public void goDetail() {

            // Runs when page script calls webViewObj.goDetail(), and simply closes this screen.
            finish();
        }
    }

    @Override
    public void initData() {
        // The address is fixed here and start passes no extras, so every launch shows the same
        // page.
        mWebView.loadUrl("http://m.carservice.example/help/instalment");
    }

    @OnClick(R.id.ib_close)
    public void click(View view) {
        int id = view.getId();
        // Finishes at once even after the page has navigated; this activity has no back-key
        // override, so page history is never walked.
        if (id == R.id.ib_close) {
            finish();
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_web_html;
    }

}
