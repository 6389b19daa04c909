/*
 * Shows one reminder event passed in through launch's intent extras and lets the user confirm,
 * edit or delete it. detachView copies the extras into fields and fills the views, and when a
 * linked user id other than 0 is present it requests that user's details. Every request posts a
 * map with a url entry through ApiClient and uses this activity as the single callback, so
 * RequestData tells the replies apart by bean type. Editing opens UpDateActivity, and
 * onActivityResult applies its result in place to content, time and the linked user.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DelWorkRemindBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SetRemindTimeBean;
import com.melnefen.kqservicecar.ui.activity.UpDateActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.util.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventRemindActivity extends LibBaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_event_remind_time)
    TextView tv_event_remind_time;
    @BindView(R.id.tv_event_remind_name)
    TextView tv_event_remind_name;
    @BindView(R.id.tv_event_remind_phone)
    TextView tv_event_remind_phone;
    @BindView(R.id.tv_event_remind_car)
    TextView tv_event_remind_car;
    @BindView(R.id.tv_event_remind_content)
    TextView tv_event_remind_content;
    @BindView(R.id.tv_order_user)
    TextView tv_order_user;
    @BindView(R.id.btn_position)
    TextView btn_position;
    @BindView(R.id.iv_state)
    View iv_state;
    @BindView(R.id.tv_event_remind_no)
    View tv_event_remind_no;
    @BindView(R.id.fl_event_remind_phone)
    View fl_event_remind_phone;
    @BindView(R.id.fl_event_remind_car)
    View fl_event_remind_car;

    /**
     * remindId identifies the reminder in delete and confirm requests. userId "0" or empty means
     * no user is linked.
     */
    private String remindId;
    private String userId;
    /**
     * time is the raw value from the extras, while date and hour are what the edit screen
     * receives; onActivityResult refreshes both after an edit.
     */
    private String time;
    private String hour;
    private String date;
    /**
     * realName starts empty, so the edit screen gets an empty name when no user is linked or the
     * user lookup has not replied yet.
     */
    private String realName = "";
    private String content;
    /**
     * A status of "1" means the reminder is open, so it can be edited and confirmed; any other
     * value shows it as done.
     */
    private String status;

    /**
     * All six values travel as string extras under fixed keys that detachView reads back, and a
     * missing one is read back as null.
     */
    public static void launch(Context context, String id, String userId, String time, String hour, String content, String status) {
        Intent intent = new Intent(context, EventRemindActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("time", time);
        intent.putExtra("hour", hour);
        intent.putExtra("content", content);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @OnClick({R.id.ib_close, R.id.tv_order_user, R.id.tv_right, R.id.btn_position})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_position:
                confirmRemind();
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_right:
                showMoreMenu();
                break;
            case R.id.tv_order_user:
                // The client screen opens only for a non-empty id whose integer value is not 0,
                // the same no-user rule detachView applies.
                if (!TextUtils.isEmpty(userId) && Integer.parseInt(userId) != 0) {
                    ClientDetailActivity.start(this, userId);
                }
                break;
        }
    }

    private void loadUserInfo() {
        // userId must be an integer string; callers check it for empty first. The
        // GetUserInfoByIdSaBean reply is handled in RequestData.
        if (Integer.parseInt(userId) == 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.sample-backend.example:9090/user/getUserInfoByIdSa");
        map.put("id", userId);
        ApiClient.postRequest(map, GetUserInfoByIdSaBean.class, this);
    }

    /**
     * The DelWorkRemindBean reply finishes the activity in RequestData.
     */
    private void deleteRemind() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.sample-backend.example:9090/workRemind/delWorkRemind");
        map.put("id", remindId);
        ApiClient.postRequest(map, DelWorkRemindBean.class, this);
    }

    /**
     * On the RemindConfirmBean reply, RequestData disables btn_position and hides the edit entry,
     * the same state a non-"1" status gets on entry.
     */
    private void confirmRemind() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.sample-backend.example:9090/workRemind/remindConfirm");
        map.put("id", remindId);
        ApiClient.postRequest(map, RemindConfirmBean.class, this);
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_event_remind;
    }

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("自定义事件");
        tv_right.setText("编辑");
    }

    @Override
    protected void detachView() {
        // This reads the intent extras and fills the screen. date starts as the whole time string
        // and is only cut down to its date part after an edit.
        remindId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        time = getIntent().getStringExtra("time");
        date = time;
        hour = getIntent().getStringExtra("hour");
        content = getIntent().getStringExtra("content");
        status = getIntent().getStringExtra("status");
        if ("1".equals(status)) {
            tv_right.setVisibility(View.VISIBLE);
            iv_state.setVisibility(View.GONE);
            btn_position.setEnabled(true);
        } else {
            tv_right.setVisibility(View.GONE);
            iv_state.setVisibility(View.VISIBLE);
            btn_position.setEnabled(false);
        }
        // A time longer than 10 characters shows its first 10 characters, a space, then hour, so
        // for a 19-character time the last 9 characters are replaced by hour. A shorter or null
        // time is shown as it is.
        if (time != null && time.length() > 10) {
            tv_event_remind_time.setText(time.substring(0, 10) + " " + hour);
        } else {
            tv_event_remind_time.setText(time);
        }
        tv_event_remind_content.setText(content);
        // With no linked user, the phone and car rows are hidden, the no-user label is shown and
        // tv_order_user's compound drawables are removed; otherwise the user lookup starts.
        if (TextUtils.isEmpty(userId) || Integer.parseInt(userId) == 0) {
            tv_event_remind_no.setVisibility(View.VISIBLE);
            fl_event_remind_phone.setVisibility(View.GONE);
            fl_event_remind_car.setVisibility(View.GONE);
            tv_order_user.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            loadUserInfo();
        }
    }

    /**
     * Builds a two-item popup anchored below tv_right at fixed offsets; item 0 is edit and item 1
     * is delete.
     */
    private void showMoreMenu() {
        final TopRightMenu topRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.address_edit, "修改"));
        menuItems.add(new MenuItem(R.drawable.address_delete, "删除"));
        topRightMenu.setHeight(-2).showIcon(true).dimBackground(true).needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // First item edits the reminder, any other deletes it
                        if (position == 0) {
                            // Passes the current content, date, hour, user id, realName and
                            // reminder id to the edit screen.
                            UpDateActivity.start(EventRemindActivity.this, 1, content, date, hour, userId, realName, remindId);
                        } else {
                            deleteRemind();
                        }
                    }
                });
        topRightMenu.showAsDropDown(tv_right, -218, 8);
    }

    @Override
    public void RequestData(BaseBean response) {
        // Replies that ApiClient.isResponseValid rejects are dropped here, so a failed request
        // leaves the screen unchanged.
        if (!ApiClient.isResponseValid(response)) {
            return;
        }
        if (response instanceof GetUserInfoByIdSaBean) {
            GetUserInfoByIdSaBean basebean = (GetUserInfoByIdSaBean) response;
            tv_event_remind_phone.setText(basebean.resultData.loginName);
            tv_event_remind_name.setText(basebean.resultData.realName);
            realName = basebean.resultData.realName;
            // Only the first car's number is shown. When there are no cars, the car text keeps its
            // previous value, which onActivityResult blanks before it reloads.
            if (basebean.resultData.userCar != null && basebean.resultData.userCar.size() > 0) {
                GetUserInfoByIdSaBean.ResultDataBean.UserCarBean car = basebean.resultData.userCar.get(0);
                tv_event_remind_car.setText(car.carNumber);
            }
        } else if (response instanceof DelWorkRemindBean) {
            finish();
        } else if (response instanceof RemindConfirmBean) {
            btn_position.setEnabled(false);
            tv_right.setVisibility(View.GONE);
        } else if (response instanceof SetRemindTimeBean) {
            ToastUtils.showToast("修改成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 1 and non-null data. Each value updates only
        // when its returned extra is non-empty, so anything the edit leaves out keeps its old
        // value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                String content = data.getStringExtra("content");
                String time = data.getStringExtra("time");
                String userId = data.getStringExtra("userId");
                data.getStringExtra("userName");
                if (!TextUtils.isEmpty(content)) {
                    this.content = content;
                    tv_event_remind_content.setText(content);
                }
                if (!TextUtils.isEmpty(time)) {
                    // For a time of 16 or more characters, the first 16 are shown. date takes
                    // characters 0 to 9 and hour takes characters 11 to 15, skipping index 10. A
                    // 19-character time, for example, loses its last 3 characters on screen.
                    if (time.length() >= 16) {
                        tv_event_remind_time.setText(time.substring(0, 16));
                        date = time.substring(0, 10);
                        hour = time.substring(11, 16);
                    } else {
                        tv_event_remind_time.setText(time);
                    }
                }
                // A non-empty user id other than "0" relinks the reminder: it shows the rows,
                // clears the old car and lets loadUserInfo refill name, phone and car. Otherwise
                // the link resets to "0" and the user fields are emptied, matching the no-user
                // state from detachView.
                if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
                    this.userId = userId;
                    tv_event_remind_no.setVisibility(View.GONE);
                    fl_event_remind_phone.setVisibility(View.VISIBLE);
                    fl_event_remind_car.setVisibility(View.VISIBLE);
                    tv_event_remind_car.setText("");
                    loadUserInfo();
                } else {
                    this.userId = "0";
                    realName = "";
                    tv_event_remind_name.setText("");
                    tv_event_remind_phone.setText("");
                    tv_event_remind_car.setText("");
                    tv_event_remind_no.setVisibility(View.VISIBLE);
                    fl_event_remind_phone.setVisibility(View.GONE);
                    fl_event_remind_car.setVisibility(View.GONE);
                }
            }
        }
    }
}
