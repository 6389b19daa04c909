/*
 * Connects BasicUserActivity to its layout. The constructor fills the activity's thirteen view
 * fields from source and sends clicks on the close and call buttons to click; unbind reverses
 * this.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class BasicUserActivity_ViewBinding implements Unbinder {
	private BasicUserActivity target;

	private View closeView;
	private View callView;

	/**
	 * Each lookup fails if its id is missing from source, and each typed lookup also needs the
	 * view to be of the stated class. A layout change that drops or retypes one of these views
	 * therefore breaks construction.
	 */
	public BasicUserActivity_ViewBinding(final BasicUserActivity target, View source) {
		this.target = target;

		View view;
		target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_basic_name = Utils.findRequiredViewAsType(source, R.id.tv_basic_name, "field 'tv_basic_name'", TextView.class);
		target.tv_basic_phone = Utils.findRequiredViewAsType(source, R.id.tv_basic_phone, "field 'tv_basic_phone'", TextView.class);
		target.tv_basic_jifen = Utils.findRequiredViewAsType(source, R.id.tv_basic_jifen, "field 'tv_basic_jifen'", TextView.class);
		target.tv_basic_birth = Utils.findRequiredViewAsType(source, R.id.tv_basic_birth, "field 'tv_basic_birth'", TextView.class);
		target.tv_user_car_name = Utils.findRequiredViewAsType(source, R.id.tv_user_car_name, "field 'tv_user_car_name'", TextView.class);
		target.tv_user_car_num = Utils.findRequiredViewAsType(source, R.id.tv_user_car_num, "field 'tv_user_car_num'", TextView.class);
		target.iv_user_car_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_car_pic, "field 'iv_user_car_pic'", ImageView.class);
		target.iv_basic_head = Utils.findRequiredViewAsType(source, R.id.iv_basic_head, "field 'iv_basic_head'", ImageView.class);
		target.tv_user_car_time = Utils.findRequiredViewAsType(source, R.id.tv_user_car_time, "field 'tv_user_car_time'", TextView.class);
		target.tv_user_car_mile = Utils.findRequiredViewAsType(source, R.id.tv_user_car_mile, "field 'tv_user_car_mile'", TextView.class);
		target.tv_user_car_chejiahao = Utils.findRequiredViewAsType(source, R.id.tv_user_car_chejiahao, "field 'tv_user_car_chejiahao'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
		closeView = view;
		// DebouncingOnClickListener forwards a click to doClick and skips extra clicks that arrive
		// in quick succession, so a double tap does not open two call dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		// The call button shares the same handler; click tells the two buttons apart by view id.
		view = Utils.findRequiredView(source, R.id.btn_call, "method 'click'");
		callView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	/**
	 * Single use: the target reference is cleared before anything else, so a repeated call throws
	 * instead of clearing twice.
	 */
	@Override
	public void unbind() {
		BasicUserActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every view field drops the activity's references to the layout's views.
		target.fl_title = null;
		target.tv_title = null;
		target.tv_basic_name = null;
		target.tv_basic_phone = null;
		target.tv_basic_jifen = null;
		target.tv_basic_birth = null;
		target.tv_user_car_name = null;
		target.tv_user_car_num = null;
		target.iv_user_car_pic = null;
		target.iv_basic_head = null;
		target.tv_user_car_time = null;
		target.tv_user_car_mile = null;
		target.tv_user_car_chejiahao = null;

		// The listeners are removed from the views themselves, since each listener holds a
		// reference to the activity.
		closeView.setOnClickListener(null);
		closeView = null;
		callView.setOnClickListener(null);
		callView = null;
	}
}
