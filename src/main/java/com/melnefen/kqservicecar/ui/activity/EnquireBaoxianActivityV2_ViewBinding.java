/*
 * Binds the title TextView and the WebView of EnquireBaoxianActivityV2 and sends clicks on the
 * close button to its onClick. unbind, allowed once, clears those fields and detaches the close
 * listener.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class EnquireBaoxianActivityV2_ViewBinding implements Unbinder {
	private EnquireBaoxianActivityV2 activity;

	public EnquireBaoxianActivityV2_ViewBinding(EnquireBaoxianActivityV2 activity, View source) {
		this.activity = activity;
		activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
		View view;
		// The close button has no activity field, so its view is kept only in ibCloseView for
		// unbind to remove the listener.
		view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
		ibCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		EnquireBaoxianActivityV2 activity = this.activity;
		// A second unbind throws, as the stored activity is already null.
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;
		activity.tv_title = null;
		activity.mWebView = null;
		ibCloseView.setOnClickListener(null);
		ibCloseView = null;
	}

	private View ibCloseView;
}
