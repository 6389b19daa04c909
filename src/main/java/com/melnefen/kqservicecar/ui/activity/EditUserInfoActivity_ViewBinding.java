/*
 * Binds the views of the user-info editing screen to fields of an EditUserInfoActivity and routes
 * clicks on ten of them to its single onClick method. The constructor looks up each view by
 * resource id in the given root, casts it to the field's type and stores it, and fails at once if
 * a view is absent or has another type. Clickable views are also kept in private fields of this
 * binder, so that unbind, which may run once after binding, can detach their listeners and null
 * every reference.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Target whose fields get filled; unbind sets it to null and uses that null to reject a second
	 * call.
	 */
	private EditUserInfoActivity activity;

	public EditUserInfoActivity_ViewBinding(EditUserInfoActivity activity, View source) {
		this.activity = activity;
		View view;
		// The description string only feeds the IllegalStateException message thrown when the
		// layout lacks this id; it names both the field and the click method because this view
		// serves both.
		view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
		activity.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
		// Kept apart from the activity field so unbind can still reach the view to drop its
		// listener after the activity's fields have been cleared.
		ibCloseView = view;
		// Every click, whatever its view, goes to the same activity.onClick, which must tell the
		// sources apart by view id; the debouncing listener ignores repeat clicks until the first
		// has been handled on the main thread.
		ibCloseView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		// Display and input views have no listener, so lookup and cast happen in one call.
		activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		activity.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'",
				EditText.class);
		activity.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
		activity.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
		llSexView = view;
		llSexView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.tvSr = Utils.findRequiredViewAsType(source, R.id.tv_sr, "field 'tvSr'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_sr, "field 'llSr' and method 'onClick'");
		activity.llSr = Utils.castView(view, R.id.ll_sr, "field 'llSr'", LinearLayout.class);
		llSrView = view;
		llSrView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onClick'");
		activity.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
		llCarTypeView = view;
		llCarTypeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'",
				EditText.class);
		activity.etXslc = Utils.findRequiredViewAsType(source, R.id.et_xslc, "field 'etXslc'", EditText.class);
		activity.tvSpSj = Utils.findRequiredViewAsType(source, R.id.tv_sp_sj, "field 'tvSpSj'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_sp_sj, "field 'llSpSj' and method 'onClick'");
		activity.llSpSj = Utils.castView(view, R.id.ll_sp_sj, "field 'llSpSj'", LinearLayout.class);
		llSpSjView = view;
		llSpSjView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.etCarYt = Utils.findRequiredViewAsType(source, R.id.et_car_yt, "field 'etCarYt'", EditText.class);
		activity.etYXslc = Utils.findRequiredViewAsType(source, R.id.et_y_xslc, "field 'etYXslc'", EditText.class);
		activity.tvBxgs = Utils.findRequiredViewAsType(source, R.id.tv_bxgs, "field 'tvBxgs'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_bxgs, "field 'llBxgs' and method 'onClick'");
		activity.llBxgs = Utils.castView(view, R.id.ll_bxgs, "field 'llBxgs'", LinearLayout.class);
		llBxgsView = view;
		llBxgsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.tvBxGmSj = Utils.findRequiredViewAsType(source, R.id.tv_bx_gm_sj, "field 'tvBxGmSj'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_bx_gm_sj, "field 'llBxGmSj' and method 'onClick'");
		activity.llBxGmSj = Utils.castView(view, R.id.ll_bx_gm_sj, "field 'llBxGmSj'", LinearLayout.class);
		llBxGmSjView = view;
		llBxGmSjView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.tvZbDjTime = Utils.findRequiredViewAsType(source, R.id.tv_zb_dj_time, "field 'tvZbDjTime'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_zb_dj_time, "field 'llZbDjTime' and method 'onClick'");
		activity.llZbDjTime = Utils.castView(view, R.id.ll_zb_dj_time, "field 'llZbDjTime'", LinearLayout.class);
		llZbDjTimeView = view;
		llZbDjTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		activity.etCjh = Utils.findRequiredViewAsType(source, R.id.et_cjh, "field 'etCjh'", EditText.class);
		activity.tvZgcsj = Utils.findRequiredViewAsType(source, R.id.tv_zgcsj, "field 'tvZgcsj'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_zgcsj, "field 'llZgcsj' and method 'onClick'");
		activity.llZgcsj = Utils.castView(view, R.id.ll_zgcsj, "field 'llZgcsj'", LinearLayout.class);
		llZgcsjView = view;
		llZgcsjView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
		// The container ids differ from the field names, so if either is missing the thrown
		// message names field 'll_info' or 'll_car' to trace the mismatch.
		activity.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_user_info, "field 'll_info'",
				LinearLayout.class);
		activity.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_edit_user_car, "field 'll_car'",
				LinearLayout.class);
		// Bound for its click only; the activity has no field for it, so this view is reachable
		// solely through tvPostionView.
		view = Utils.findRequiredView(source, R.id.tv_postion, "method 'onClick'");
		tvPostionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying to a local lets the field be cleared first, so any later unbind call fails the
		// null check.
		EditUserInfoActivity activity = this.activity;
		if (activity == null) {
			// A second call throws here; without it the listener fields below, already null, would
			// fail on setOnClickListener.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.activity = null;
		// After these assignments, reading any of these fields from the activity yields null.
		activity.ibClose = null;
		activity.tvTitle = null;
		activity.etUserName = null;
		activity.tvSex = null;
		activity.llSex = null;
		activity.tvSr = null;
		activity.llSr = null;
		activity.tvCarType = null;
		activity.llCarType = null;
		activity.etCarNumber = null;
		activity.etXslc = null;
		activity.tvSpSj = null;
		activity.llSpSj = null;
		activity.etCarYt = null;
		activity.etYXslc = null;
		activity.tvBxgs = null;
		activity.llBxgs = null;
		activity.tvBxGmSj = null;
		activity.llBxGmSj = null;
		activity.tvZbDjTime = null;
		activity.llZbDjTime = null;
		activity.etCjh = null;
		activity.tvZgcsj = null;
		activity.llZgcsj = null;
		activity.ll_info = null;
		activity.ll_car = null;
		// Each anonymous listener holds the activity passed to the constructor, so removing it
		// stops a view that outlives the screen from keeping the activity reachable.
		ibCloseView.setOnClickListener(null);
		ibCloseView = null;
		llSexView.setOnClickListener(null);
		llSexView = null;
		llSrView.setOnClickListener(null);
		llSrView = null;
		llCarTypeView.setOnClickListener(null);
		llCarTypeView = null;
		llSpSjView.setOnClickListener(null);
		llSpSjView = null;
		llBxgsView.setOnClickListener(null);
		llBxgsView = null;
		llBxGmSjView.setOnClickListener(null);
		llBxGmSjView = null;
		llZbDjTimeView.setOnClickListener(null);
		llZbDjTimeView = null;
		llZgcsjView.setOnClickListener(null);
		llZgcsjView = null;
		tvPostionView.setOnClickListener(null);
		tvPostionView = null;
	}

	/**
	 * References to the clickable views, held only so unbind can clear their listeners; each is
	 * set in the constructor and reset to null in unbind.
	 */
	private View ibCloseView;

	private View llSexView;

	private View llSrView;

	private View llCarTypeView;

	private View llSpSjView;

	private View llBxgsView;

	private View llBxGmSjView;

	private View llZbDjTimeView;

	private View llZgcsjView;

	private View tvPostionView;
}
