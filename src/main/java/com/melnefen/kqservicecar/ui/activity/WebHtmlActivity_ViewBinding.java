/*
 * Connects WebHtmlActivity to its layout: the constructor looks up the WebView into mWebView and
 * routes taps on the close button, through a debouncing listener, to the activity's click method.
 * unbind reverses both steps and may run only once per binding.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class WebHtmlActivity_ViewBinding implements Unbinder {
  private WebHtmlActivity target;

  private View closeView;

  public WebHtmlActivity_ViewBinding(final WebHtmlActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebHtmlActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
