/*
 * Binds views of EnquireBaoxianActivity: the title, the car-number text and edit fields, and an
 * add-car button, and routes clicks on the car-number text, the button and the close button to the
 * activity's onClick. Each lookup fails at once if the layout lacks the id or the view has another
 * type. unbind may run once; it nulls the activity's fields and detaches the three listeners.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class EnquireBaoxianActivity_ViewBinding implements Unbinder {
	private EnquireBaoxianActivity activity;

	public EnquireBaoxianActivity_ViewBinding(EnquireBaoxianActivity activity, View source) {
		this.activity = activity;
		activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		View view;
		// tv_car_number is both a field and a click source, so it is found as a plain View, cast
		// separately, and the same View is kept for unbind.
		view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number' and method 'onClick'");
		activity.tv_car_number = Utils.castView(view, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
		tv_car_numberView = view;
		tv_car_numberView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.et_car_number = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'et_car_number'",
				EditText.class);
		view = Utils.findRequiredView(source, R.id.bu_addcar_, "field 'bu_addcar_' and method 'onClick'");
		activity.bu_addcar_ = Utils.castView(view, R.id.bu_addcar_, "field 'bu_addcar_'", Button.class);
		bu_addcar_View = view;
		bu_addcar_View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		// The close button is click-only, with no field on the activity.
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
		EnquireBaoxianActivity activity = this.activity;
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;
		activity.tv_title = null;
		activity.tv_car_number = null;
		activity.et_car_number = null;
		activity.bu_addcar_ = null;
		// Listeners are removed through the binder's own references after the activity fields are
		// cleared, because each anonymous listener holds the activity.
		tv_car_numberView.setOnClickListener(null);
		tv_car_numberView = null;
		bu_addcar_View.setOnClickListener(null);
		bu_addcar_View = null;
		ibCloseView.setOnClickListener(null);
		ibCloseView = null;
	}

	private View tv_car_numberView;

	private View bu_addcar_View;

	private View ibCloseView;
}
