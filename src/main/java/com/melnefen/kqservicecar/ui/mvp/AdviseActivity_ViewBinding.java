/*
 * Connects AdviseActivity to its layout. The constructor looks up each required view under source,
 * stores three of them in the activity's fields and routes clicks on both buttons to click; unbind
 * undoes all of it.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AdviseActivity_ViewBinding implements Unbinder {
	private AdviseActivity target;

	private View closeView;
	private View confirmView;

	/**
	 * findRequiredView fails when an id is absent from source, so the layout must contain every id
	 * looked up here.
	 */
	public AdviseActivity_ViewBinding(final AdviseActivity target, View source) {
		this.target = target;

		View view;
		target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.et_advise_ = Utils.findRequiredViewAsType(source, R.id.et_advise_, "field 'et_advise_'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	/**
	 * Can run only once: target is cleared first so a second call throws, then the activity's view
	 * fields are nulled and both listeners are removed.
	 */
	@Override
	public void unbind() {
		AdviseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fl_title = null;
		target.tv_title = null;
		target.et_advise_ = null;

		closeView.setOnClickListener(null);
		closeView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
