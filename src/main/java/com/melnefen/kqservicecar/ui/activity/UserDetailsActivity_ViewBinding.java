/*
 * Connects UserDetailsActivity to its layout. The constructor looks up each view by id in the
 * given source view and stores the typed views into the activity's fields. Every clickable view
 * gets a listener that forwards to the activity's onClick. Views that are only clicked are kept in
 * fields of this class so that unbind can detach their listeners. unbind then clears both sets of
 * references and may be called only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.calsalia.common.banner.BannerView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
	 * cleared.
	 */
	private UserDetailsActivity target;

	/**
	 * These fields hold the clickable views so that unbind can remove their listeners even when
	 * the activity has no field for them.
	 */
	private View viewIbClose;
	private View viewAddCar;
	private View viewOrderHead;

	private View viewUserDetail, viewUserBirth;

	private View viewUserDetailOrder;
	private View viewUserDetailCard;
	private View viewUserDetailCall;

	private View viewUserDetailSend;
	private View viewTvRight;

	/**
	 * Each findRequiredView call throws when the id is absent from source; the message string
	 * names the field and method, for use in that error.
	 */
	public UserDetailsActivity_ViewBinding(UserDetailsActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
		// castView checks the found view against the expected class and reports this field's name
		// if the types do not match.
		target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
		viewIbClose = view;
		// DebouncingOnClickListener ignores a second click that arrives right after the first,
		// then passes the view to the activity's shared onClick, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
		target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
		viewTvRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.iv_user_detail = Utils.findRequiredViewAsType(source, R.id.iv_user_detail, "field 'iv_user_detail'", RoundImageView.class);
		target.tv_user_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_name, "field 'tv_user_detail_name'", TextView.class);
		target.tv_user_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_money, "field 'tv_user_detail_money'", TextView.class);
		target.tv_user_detail_score = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_score, "field 'tv_user_detail_score'", TextView.class);
		target.tv_user_detail_card = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_card, "field 'tv_user_detail_card'", TextView.class);
		target.tv_user_detail_serve = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_serve, "field 'tv_user_detail_serve'", TextView.class);
		target.tv_user_detail_birth = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_birth, "field 'tv_user_detail_birth'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_user_detail_order, "field 'll_user_detail_order' and method 'onClick'");
		target.ll_user_detail_order = Utils.castView(view, R.id.ll_user_detail_order, "field 'll_user_detail_order'", LinearLayout.class);
		viewUserDetailOrder = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.tv_user_detail_order_type = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_order_type, "field 'tv_user_detail_order_type'", TextView.class);
		target.tv_user_detail_order_time = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_order_time, "field 'tv_user_detail_order_time'", TextView.class);
		target.tv_user_detail_order_state = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_order_state, "field 'tv_user_detail_order_state'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_user_birth, "field 'll_user_birth' and method 'onClick'");
		target.ll_user_birth = Utils.castView(view, R.id.ll_user_birth, "field 'll_user_birth'", LinearLayout.class);
		viewUserBirth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.banner_cars = Utils.findRequiredViewAsType(source, R.id.banner_cars, "field 'banner_cars'", BannerView.class);
		target.tv_user_detail_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_phone, "field 'tv_user_detail_phone'", TextView.class);
		target.iv_user_detail_sex = Utils.findRequiredViewAsType(source, R.id.iv_user_detail_sex, "field 'iv_user_detail_sex'", ImageView.class);
		target.tv_user_detail_last = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_last, "field 'tv_user_detail_last'", TextView.class);

		// No activity field exists for this view; it is bound only so that its clicks reach
		// onClick.
		view = Utils.findRequiredView(source, R.id.ll_user_detail, "method 'onClick'");
		viewUserDetail = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_user_detail_send, "method 'onClick'");
		viewUserDetailSend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.ll_user_detail_card, "method 'onClick'");
		viewUserDetailCard = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.cv_user_details_add_car, "method 'onClick'");
		viewAddCar = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user_detail_call, "method 'onClick'");
		viewUserDetailCall = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});


		// The order header opens the full order list, unlike the order row bound earlier, which
		// opens a single order.
		view = Utils.findRequiredView(source, R.id.ll_user_detail_order_head, "method 'onClick'");
		viewOrderHead = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		UserDetailsActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first means later unbind calls fail fast.
		this.target = null;

		// Nulling the activity's fields drops its references to the views.
		target.ibClose = null;
		target.tvTitle = null;
		target.tv_right = null;
		target.iv_user_detail = null;
		target.tv_user_detail_name = null;
		target.tv_user_detail_money = null;
		target.tv_user_detail_score = null;
		target.tv_user_detail_card = null;
		target.tv_user_detail_serve = null;
		target.tv_user_detail_birth = null;
		target.ll_user_detail_order = null;
		target.tv_user_detail_order_type = null;
		target.tv_user_detail_order_time = null;
		target.tv_user_detail_order_state = null;
		target.ll_user_birth = null;
		target.banner_cars = null;
		target.tv_user_detail_phone = null;
		target.iv_user_detail_sex = null;
		target.tv_user_detail_last = null;

		// Removing each listener drops the listener objects, which hold the activity, from the
		// views before the local references are nulled.
		viewIbClose.setOnClickListener(null);
		viewIbClose = null;
		viewTvRight.setOnClickListener(null);
		viewTvRight = null;

		viewUserDetailOrder.setOnClickListener(null);
		viewUserDetailOrder = null;

		viewUserBirth.setOnClickListener(null);
		viewUserBirth = null;

		viewUserDetail.setOnClickListener(null);
		viewUserDetail = null;

		viewUserDetailSend.setOnClickListener(null);
		viewUserDetailSend = null;

		viewUserDetailCard.setOnClickListener(null);
		viewUserDetailCard = null;

		viewAddCar.setOnClickListener(null);
		viewAddCar = null;

		viewUserDetailCall.setOnClickListener(null);
		viewUserDetailCall = null;

		viewOrderHead.setOnClickListener(null);
		viewOrderHead = null;
	}
}
