/*
 * Shows a web page in an embedded WebView, opened through the two static starters that pass the
 * page address and an optional title as intent extras. BaseActivity drives the hooks: initView
 * configures the WebView, then initData reads the extras and loads the page. Both the close button
 * and the hardware back key first step back through the WebView's history before leaving the
 * screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

public class WebHtmlActivity extends BaseActivity {


    @BindView(R.id.web_html)
    WebView mWebView;

    /**
     * The "html" extra is later passed to loadUrl, so htmlStr is expected to be a URL rather than
     * markup; no title extra is added, so tv_title keeps the text the layout gives it.
     */
    public static void startWithHtml(Activity activity, String htmlStr) {
        Intent i = new Intent(activity, WebHtmlActivity.class);
        i.putExtra("html", htmlStr);
        activity.startActivity(i);
    }

    public static void startWithTitle(Activity activity, String title, String htmlStr)
    {
        Intent i = new Intent(activity, WebHtmlActivity.class);
        i.putExtra("html", htmlStr);
        i.putExtra("title", title);
        activity.startActivity(i);
    }

    @Override
    public void initView() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        /**
         * 设置WebViewClient，代开链接的时候不显示系统自带浏览器，直接显示网页。
         */
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading each followed link in this same view adds it to the WebView history, which
            // is what canGoBack relies on in click and onKeyDown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在单击一个链接或提交一个表单时被调用。true表示当前url在WebView中加载，FALSE就是用其他浏览器来加载url。
                //url是即将要加载的地址。
                view.loadUrl(url);
                return true;
            }
        });

        //webView优化
        if (Build.VERSION.SDK_INT >= 19) {
            // TEXT_AUTOSIZING only exists from API 19, so older devices get the NORMAL layout
            // instead.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        mWebView.requestFocus();
    }

    @Override
    public void initData() {

        String htmlStr = getIntent().getStringExtra("html");
        // An absent or empty extra shows a toast and returns before anything loads, leaving the
        // WebView blank and the title untouched.
        if (TextUtils.isEmpty(htmlStr)) {
            ToastUtils.showToast("没有获取到页面");
            return;
        }

        mWebView.loadUrl(htmlStr);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
    }

    @OnClick(R.id.ib_close)
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ib_close) {
            // Example: after following two links, two taps on close step back to the first page
            // and a third one finishes the activity.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
            finish();
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_web_html;
    }

    @Override
    public void initListenner() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is only consumed while history remains; on the first page it falls through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;//如果再往深处访问返回时会回到上一次访问的网页
        }
        return super.onKeyDown(keyCode, event);
    }

}
