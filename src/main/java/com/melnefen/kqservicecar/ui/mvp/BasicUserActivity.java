/*
 * Shows one user's profile and car details and lets the viewer phone that user. start passes the
 * user id as the "id" extra, and detachView reads it back and asks BasicUserPresenter to load the
 * user. showBasicUser and showError are the BasicUserView callbacks that receive the outcome.
 * showBasicUser stores the phone number that the call button later needs and fills each text view,
 * falling back to placeholder text for empty fields.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.BasicUserBean;
import com.melnefen.kqservicecar.ui.mvp.presenter.BasicUserPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.BasicUserView;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.util.TitleBarUtils;

public class BasicUserActivity extends LibMvpActivity<BasicUserPresenter> implements BasicUserView {
    @BindView(R.id.fl_title) View fl_title;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_basic_name) TextView tv_basic_name;
    @BindView(R.id.tv_basic_phone) TextView tv_basic_phone;
    @BindView(R.id.tv_basic_jifen) TextView tv_basic_jifen;
    @BindView(R.id.tv_basic_birth) TextView tv_basic_birth;
    @BindView(R.id.tv_user_car_name) TextView tv_user_car_name;
    @BindView(R.id.tv_user_car_num) TextView tv_user_car_num;
    @BindView(R.id.iv_user_car_pic) ImageView iv_user_car_pic;
    @BindView(R.id.iv_basic_head) ImageView iv_basic_head;
    @BindView(R.id.tv_user_car_time) TextView tv_user_car_time;
    @BindView(R.id.tv_user_car_mile) TextView tv_user_car_mile;
    @BindView(R.id.tv_user_car_chejiahao) TextView tv_user_car_chejiahao;

    /**
     * Null until showBasicUser runs; the call button checks it and refuses to dial while it is
     * empty.
     */
    private String phone;

    /**
     * Kept so the dialog's own button listeners can cancel it; it is assigned when showCallDialog
     * returns, before either button can be pressed.
     */
    private AlertDialog callDialog;

    /**
     * The extra key "id" must match the one detachView reads, or no load is started.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity.getApplicationContext(), BasicUserActivity.class);
        intent.putExtra("id", userId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ib_close, R.id.btn_call})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_call:
                // TextUtils.isEmpty is true for null, so this also covers the time before the user
                // data has arrived.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("未获取用户手机号码");
                    return;
                }
                callDialog = DialogUtils.showCallDialog(this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDialog.cancel();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds a tel: URI from the stored number; ACTION_CALL places the
                                // call directly rather than only opening the dialer.
                                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                try {
                                    startActivity(i);
                                }catch (Exception e){
                                    // no dialer or call permission; tell the user, then close the dialog
                                    ToastUtils.showToast("拨打电话失败");
                                }
                                // Runs whether or not starting the call succeeded, so the dialog
                                // closes in both cases.
                                callDialog.cancel();
                            }
                        },
                        phone);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("用户详情");
    }

    @Override
    protected void detachView() {
        // With no id extra, nothing is requested and the views keep their layout defaults.
        String userId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(userId)) {
            presenter.loadBasicUser(userId);
        }

    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_basic_user;
    }

    @Override
    public void showError(int errCode, String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void showBasicUser(BasicUserBean basicUserBean) {
        // Stored even when empty, so a later click on the call button sees the current value.
        phone = basicUserBean.phone;
        if (!TextUtils.isEmpty(basicUserBean.name))
            tv_basic_name.setText(basicUserBean.name);
        else
            tv_basic_name.setText("基盘用户");

        if (!TextUtils.isEmpty(basicUserBean.phone))
            tv_basic_phone.setText(basicUserBean.phone);

        if (!TextUtils.isEmpty(basicUserBean.integral))
            tv_basic_jifen.setText(basicUserBean.integral);
        else
            tv_basic_jifen.setText("--");

        // The birthday view is hidden when there is no value; otherwise it shows the characters at
        // indexes 5 through 9, which needs a value at least ten characters long.
        if (!TextUtils.isEmpty(basicUserBean.birthday)) {
            tv_basic_birth.setVisibility(View.VISIBLE);
            tv_basic_birth.setText(basicUserBean.birthday.substring(5, 10));
        } else
            tv_basic_birth.setVisibility(View.GONE);

        // Only the first ten characters of the road time are shown, so the value must be at least
        // that long.
        if (!TextUtils.isEmpty(basicUserBean.carRoadtime))
            tv_user_car_time.setText(basicUserBean.carRoadtime.substring(0, 10));
        else
            tv_user_car_time.setText("--");

        // Mileage is shown as given with km appended, e.g. 12000 becomes 12000km.
        if (!TextUtils.isEmpty(basicUserBean.carMileage))
            tv_user_car_mile.setText(basicUserBean.carMileage + "km");
        else
            tv_user_car_mile.setText("--");

        if (!TextUtils.isEmpty(basicUserBean.frameNumber))
            tv_user_car_chejiahao.setText(basicUserBean.frameNumber);
        else
            tv_user_car_chejiahao.setText("--");

        if (!TextUtils.isEmpty(basicUserBean.carModel))
            tv_user_car_name.setText(basicUserBean.carModel);
        else
            tv_user_car_name.setText("暂无车型");

        // An empty string here clears any earlier text in the view.
        if (!TextUtils.isEmpty(basicUserBean.carNumber))
            tv_user_car_num.setText(basicUserBean.carNumber);
        else
            tv_user_car_num.setText("");

        // Only a gender of exactly "2" picks the woman head image and name icon; any other value,
        // including null, gets the man versions.
        if ("2".equals(basicUserBean.gender)) {
            iv_basic_head.setImageResource(R.drawable.default_head_woman);
            tv_basic_name.setCompoundDrawablesWithIntrinsicBounds(null, null, android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.client_woman), null);
        } else {
            iv_basic_head.setImageResource(R.drawable.default_head_man);
            tv_basic_name.setCompoundDrawablesWithIntrinsicBounds(null, null, android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.client_man), null);
        }
    }

}
