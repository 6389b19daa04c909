/*
 * Shows one customer's profile and cars and links out to editing, orders, chat, calls, wallet and
 * insurance. Two requests, the user profile and a single page of their orders, share one callback,
 * RequestData. That callback tells the replies apart by their class and fills the views, so the
 * order in which they arrive does not matter. The cars go into a paged banner whose adapter builds
 * each page from the car list and caches page views by position. Several screens are opened by
 * writing values into the shared ActivityContract.cacheMap before starting them.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaoXian;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.UserOrderListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.calsalia.common.banner.BannerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Deprecated
public class UserDetailsActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_user_detail)
    RoundImageView iv_user_detail;
    @BindView(R.id.tv_user_detail_name)
    TextView tv_user_detail_name;
    @BindView(R.id.tv_user_detail_money)
    TextView tv_user_detail_money;
    @BindView(R.id.tv_user_detail_score)
    TextView tv_user_detail_score;
    @BindView(R.id.tv_user_detail_card)
    TextView tv_user_detail_card;
    @BindView(R.id.tv_user_detail_serve)
    TextView tv_user_detail_serve;
    @BindView(R.id.tv_user_detail_birth)
    TextView tv_user_detail_birth;
    @BindView(R.id.ll_user_detail_order)
    LinearLayout ll_user_detail_order;
    @BindView(R.id.tv_user_detail_order_type)
    TextView tv_user_detail_order_type;
    @BindView(R.id.tv_user_detail_order_time)
    TextView tv_user_detail_order_time;
    @BindView(R.id.tv_user_detail_order_state)
    TextView tv_user_detail_order_state;
    @BindView(R.id.ll_user_birth)
    LinearLayout ll_user_birth;
    @BindView(R.id.banner_cars)
    BannerView banner_cars;
    @BindView(R.id.tv_user_detail_phone)
    TextView tv_user_detail_phone;
    @BindView(R.id.iv_user_detail_sex)
    ImageView iv_user_detail_sex;
    @BindView(R.id.tv_user_detail_last)
    TextView tv_user_detail_last;

    /**
     * Stays null until the profile reply arrives, so click handlers that read it return early
     * before then.
     */
    GetUserInfoByIdSaBean userInfo;

    /**
     * Id of the first order in the last order reply; it stays null when there are no orders, which
     * disables the order row click.
     */
    private String orderId;
    /**
     * Replaced from the launching intent's "userId" extra; every request and navigation call on
     * this screen sends this value.
     */
    String userId = "";
    private AlertDialog dialog;
    /**
     * Parses server timestamps such as the cars' lastServerDate.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * The CJK prefix is not made of pattern letters, so SimpleDateFormat emits it literally before
     * the yyyy.MM.dd date.
     */
    private SimpleDateFormat serviceTimeFormat = new SimpleDateFormat("上次服务时间yyyy.MM.dd", Locale.getDefault());

    /**
     * Only the first page is ever requested, and only its first entry is shown.
     */
    public int pageNum = 1;

    public int pageSize = 2;

    @Override
    public int getResID() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("客户信息");
        tv_right.setText("编辑");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        initComponents();
        initScreenSize();
    }

    @Override
    public void initListenner() {

    }

    /**
     * 获取用户详情
     */
    private void initComponents() {
        // The target endpoint travels in the same map as the form fields under the "url" key,
        // which ApiClient.postRequest reads.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("url", "http://api.carservice.example:9090/user/getUserInfoByIdSa");
        paramsMap.put("id", userId);
        ApiClient.postRequest(paramsMap, GetUserInfoByIdSaBean.class, this);
    }

    /**
     * 获取工单列表
     */

    private void initScreenSize() {
        // Asks for page pageNum of pageSize orders, that is page 1 with 2 entries; all three
        // numbers are sent as strings.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("url", "http://api.carservice.example:9090/order/userOrderList");
        paramsMap.put("pageNum", pageNum + "");
        paramsMap.put("userId", userId + "");
        paramsMap.put("pageSize", pageSize + "");
        ApiClient.postRequest(paramsMap, UserOrderListBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Replies that ApiClient.isResponseValid rejects are dropped with no change to the views.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }

        if (baseBean instanceof UserOrderListBean) {
            UserOrderListBean userOrder = (UserOrderListBean) baseBean;
            // A missing or empty order list hides the whole order row, so a stale order from an
            // earlier reply never stays visible.
            if (userOrder.resultData == null || userOrder.resultData.list == null || userOrder.resultData.list.size() <= 0) {
                ll_user_detail_order.setVisibility(View.GONE);
                return;
            }
            // Only the first order is shown, and its id is kept for the order row click.
            UserOrderListBean.ResultDataBean.ListBean lastOrder = userOrder.resultData.list.get(0);
            orderId = lastOrder.id;
            tv_user_detail_order_type.setText(lastOrder.serviceTypeName);
            tv_user_detail_order_time.setText(lastOrder.appointmentTime);
        } else if (baseBean instanceof GetUserInfoByIdSaBean) {
            userInfo = (GetUserInfoByIdSaBean) baseBean;
            // Without an avatar URL the image view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(userInfo.resultData.avatar)) {
                ImageLoader.loadImageDefault(UserDetailsActivity.this, userInfo.resultData.avatar, iv_user_detail);
            }
            //名字和性别

            if (!TextUtils.isEmpty(userInfo.resultData.realName)) {
                tv_user_detail_name.setText(userInfo.resultData.realName);
            } else {
                tv_user_detail_name.setText("神秘用户");
            }
            tv_user_detail_phone.setText(userInfo.resultData.loginName);

            if ("2".equals(userInfo.resultData.gender)) {   //女
                iv_user_detail_sex.setImageResource(R.drawable.gril);
            } else {                    //男
                iv_user_detail_sex.setImageResource(R.drawable.boy);
            }
            tv_user_detail_score.setText(userInfo.resultData.integral);

            // A null value or the literal text "null" counts as 0; any other value is parsed as an
            // int.
            int packerNum = userInfo.resultData.packerNum == null || "null".equals(userInfo.resultData.packerNum) ? 0 : Integer.parseInt(userInfo.resultData.packerNum);
            int cardNum = userInfo.resultData.cardNum == null || "null".equals(userInfo.resultData.cardNum) ? 0 : Integer.parseInt(userInfo.resultData.cardNum);
            // The int sum is computed before the string join, so 2 and 3 show as "5", not "23".
            tv_user_detail_card.setText(packerNum + cardNum + "");
            tv_user_detail_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the wallet with the raw packerNum string, not the parsed count.
                    UserWalletActivity.start(UserDetailsActivity.this, userInfo.resultData.id, userInfo.resultData.packerNum);
                }
            });
            // The balance text is only set when an account object is present; otherwise the
            // previous text stays.
            if (userInfo.resultData.userAccount != null) {
                tv_user_detail_money.setText(userInfo.resultData.userAccount.balance);
            }
            tv_user_detail_serve.setText(userInfo.resultData.serviceNum);

            // The birthday arrives as a full timestamp and is cut down to month.day; if parsing
            // fails the text is set to empty rather than "--".
            if (!TextUtils.isEmpty(userInfo.resultData.birthday)) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.getDefault());
                String birthdayStr = userInfo.resultData.birthday;
                String replaceBirth = "";
                try {
                    Date date1 = sdf1.parse(birthdayStr);
                    replaceBirth = sdf.format(date1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_user_detail_birth.setText(replaceBirth);
            } else {
                tv_user_detail_birth.setText("--");
            }

            // Called on every profile reply, including the reload in onActivityResult, so the
            // banner gets a fresh adapter each time.
            showCars(userInfo.resultData.userCar);

        } else if (baseBean instanceof BaoXian) {
            // Reply to requestInsurance: a non-null redirect URL opens it in WebHtmlActivity, and
            // anything else is ignored.
            BaoXian baoXian = (BaoXian) baseBean;
            if (baoXian.resultData != null && baoXian.resultData.redirectUrl != null) {
                WebHtmlActivity.startWithHtml(this, baoXian.resultData.redirectUrl);
            }
        }
    }

    @OnClick({R.id.ll_user_detail_order_head, R.id.tv_user_detail_send, R.id.tv_user_detail_call, R.id.ib_close, R.id.tv_right, R.id.ll_user_detail_order, R.id.ll_user_birth, R.id.ll_user_detail, R.id.cv_user_details_add_car, R.id.ll_user_detail_card})
    public void onClick(View view) {
        // Shared handler for all views bound to onClick; the three editing entries fall through to
        // one call with request code 1.
        switch (view.getId()) {
            case R.id.ll_user_detail:
            case R.id.ll_user_birth:    //修改用户信息
            case R.id.tv_right:
                EditUserInfoActivity.startForUser(this, userId, 1);
                return;
            case R.id.ib_close:
                finish();
                return;

            case R.id.ll_user_detail_order_head:
                UserOrdersActivity.start(this, userId);
                return;

            case R.id.ll_user_detail_order:
                // orderId is only set once an order reply has listed at least one order.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                // The detail screen reads these values from the shared cache, so they must be
                // written before startActivity; isEdit is the string "false", not a boolean.
                ActivityContract.cacheMap.put("orderId", orderId);
                ActivityContract.cacheMap.put("isEdit", "false");
                startActivity(new Intent(this, BespokeDetailActivity.class));
                return;

            case R.id.tv_user_detail_call:  //呼叫
                if (userInfo == null) {
                    return;
                }
                // The dialog field is assigned before either button can be pressed, so both
                // listeners can cancel it through the field.
                dialog = DialogUtils.showCallDialog(this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the direct-call action with the login name as the number;
                                // if starting it throws, for example because permission is
                                // missing, a toast is shown and the dialog still closes.
                                Intent phoneIntent = new Intent("android.intent.action.CALL",
                                        Uri.parse("tel:" + userInfo.resultData.loginName));
                                try {
                                    startActivity(phoneIntent);
                                } catch (Exception e) {
                                    Toast.makeText(UserDetailsActivity.this, "呼叫失败", Toast.LENGTH_SHORT).show();
                                }
                                dialog.cancel();
                            }
                        }, userInfo.resultData.loginName);
                break;

            case R.id.tv_user_detail_send:  //发信息
                if (userInfo == null) {
                    return;
                }
                // The chat screen takes the peer's login name, avatar and real name from the
                // shared cache rather than from intent extras.
                ActivityContract.cacheMap.put("loginName", userInfo.resultData.loginName);
                ActivityContract.cacheMap.put("pic", userInfo.resultData.avatar);
                ActivityContract.cacheMap.put("realName", userInfo.resultData.realName);

                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.ll_user_detail_card:  //查看钱包
                if (userInfo == null) {
                    return;
                }
                UserWalletActivity.start(this, userInfo.resultData.id, userInfo.resultData.packerNum);
                break;
            case R.id.cv_user_details_add_car:
                AddCarActivity.start(this, userId, 0);
                break;
        }
    }

    /**
     * Called from a car page's insurance label; an empty plate number sends nothing, and the reply
     * goes to RequestData as a BaoXian.
     */
    private void requestInsurance(String carNumber) {
        if (TextUtils.isEmpty(carNumber)) {
            return;
        }
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("url", "http://api.carservice.example:9090/insurancePage");
        paramMap.put("carNumber", carNumber);
        ApiClient.postRequest(paramMap, BaoXian.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from any screen started here, reloads only the profile; the order row is
        // not refreshed.
        if (resultCode == Activity.RESULT_OK) {
            initComponents();
        }
    }

    /**
     * Hides the banner for a null or empty list; otherwise it shows the first car's last service
     * date and installs a new adapter over this list.
     */
    private void showCars(final List<GetUserInfoByIdSaBean.ResultDataBean.UserCarBean> cars) {
        if (cars == null || cars.size() == 0) {
            banner_cars.setVisibility(View.GONE);
            return;
        }
        banner_cars.setVisibility(View.VISIBLE);

        // Only the first car's date is shown, in the single label outside the banner.
        String lastServerDate = cars.get(0).lastServerDate;
        if (!TextUtils.isEmpty(lastServerDate)) {
            try {
                Date date = timeFormat.parse(lastServerDate);
                String format = serviceTimeFormat.format(date);
                tv_user_detail_last.setText(format);
            } catch (ParseException e) {
                e.printStackTrace();
                tv_user_detail_last.setText("--");
            }
        } else {
            tv_user_detail_last.setText("--");
        }
        banner_cars.setAdapter(new PagerAdapter() {
            private ArrayList<View> viewCache = new ArrayList<>();

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public void notifyDataSetChanged() {
                // Drops cached pages so that pages for the changed data are inflated anew.
                viewCache.clear();
                super.notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return cars == null ? 0 : cars.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = obtainView(container, position);
                container.addView(view);
                return view;
            }

            // Reuses a cached page for this position if it is detached, otherwise inflates a new one
            private View obtainView(ViewGroup parent, int position) {
                for (View view : viewCache) {
                    // The tag is the Integer set in obtainView and is unboxed here.
                    int tag = (int) view.getTag();
                    if (tag == position && view.getParent() == null) {
                        return view;
                    }
                }
                View view = createCarView(parent, position);
                view.setTag(position);
                viewCache.add(view);
                return view;
            }

            private View createCarView(ViewGroup parent, int position) {
                // The page binds to this car object, and its click listeners capture carInfo and
                // so act on this car.
                final GetUserInfoByIdSaBean.ResultDataBean.UserCarBean carInfo = cars.get(position);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_cars, parent, false);
                ImageView iv_user_car_pic = (ImageView) view.findViewById(R.id.iv_user_car_pic);
                TextView tv_user_car_name = (TextView) view.findViewById(R.id.tv_user_car_name);
                TextView tv_user_car_num = (TextView) view.findViewById(R.id.tv_user_car_num);
                TextView tv_user_car_add = (TextView) view.findViewById(R.id.tv_user_car_add);
                TextView tv_user_car_time = (TextView) view.findViewById(R.id.tv_user_car_time);
                TextView tv_user_car_mile = (TextView) view.findViewById(R.id.tv_user_car_mile);
                TextView tv_user_car_baoxian = (TextView) view.findViewById(R.id.tv_user_car_baoxian);
                TextView tv_user_car_edit = (TextView) view.findViewById(R.id.tv_user_car_edit);
                tv_user_car_name.setText(carInfo.carBrand + "_" + carInfo.carModel);
                tv_user_car_num.setText(carInfo.carNumber);
                if (!TextUtils.isEmpty(carInfo.carBrandPic)) {
                    ImageLoader.loadImage(UserDetailsActivity.this, carInfo.carBrandPic, R.drawable.default_car, iv_user_car_pic);
                }
                // INVISIBLE rather than GONE keeps the label's space in the layout when there is
                // no insurer.
                if (TextUtils.isEmpty(carInfo.insuranceCompany)) {
                    tv_user_car_baoxian.setVisibility(View.INVISIBLE);
                } else {
                    tv_user_car_baoxian.setVisibility(View.VISIBLE);
                    tv_user_car_baoxian.setText(carInfo.insuranceCompany);
                }
                if (TextUtils.isEmpty(carInfo.policyStartDate)) {
                    tv_user_car_time.setText("--");
                } else {
                    String endDate = getPolicyEndDate(carInfo.policyStartDate);
                    // Keeps the first ten characters, the yyyy-MM-dd part; an empty result from a
                    // failed parse shows "--".
                    tv_user_car_time.setText(endDate.length() >= 10 ? endDate.substring(0, 10) : "--");
                }

                if (TextUtils.isEmpty(carInfo.carRoadtime)) {
                    tv_user_car_mile.setText("--");
                } else {
                    // The road date is moved into the current year and shown as a yyyy-MM-dd date.
                    String caledDate = toCurrentYear(carInfo.carRoadtime);
                    tv_user_car_mile.setText(caledDate.length() >= 10 ? caledDate.substring(0, 10) : "--");
                }

                // A listener that does nothing still makes the page consume clicks.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                tv_user_car_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddCarActivity.start(UserDetailsActivity.this, userId, 0);
                    }
                });
                tv_user_car_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCarDetailActivity.start(UserDetailsActivity.this, userId, carInfo.id, 1);
                    }
                });
                tv_user_car_baoxian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestInsurance(carInfo.carNumber);
                    }
                });
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so the key object that instantiateItem returns
                // is compared by identity.
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the pager that every page is gone, so all pages are rebuilt
                // after a data change.
                return POSITION_NONE;
            }
        });
    }

    /**
     * Returns the start timestamp itself if it lies in the future. Otherwise it moves the same
     * month, day and time into the current year, and adds one more year if that moment has already
     * passed. So a policy started in an earlier year on a day that has already come this year
     * gives that day next year. A parse failure returns "".
     */
    private String getPolicyEndDate(String startDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date editDate = sdf.parse(startDate);
            // A start that is still ahead is returned unchanged, with no year shift.
            if (editDate.getTime() > new Date().getTime()) {
                return startDate;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int year = calendar.get(Calendar.YEAR);
            calendar.setTime(editDate);
            calendar.set(Calendar.YEAR, year);
            // Equality counts as passed, so the result is always strictly after the current time.
            if (calendar.getTime().getTime() <= new Date().getTime()) {
                calendar.add(Calendar.YEAR, 1);
            }
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces only the year of the timestamp with the current year, whether the result is past or
     * future; a parse failure returns "".
     */
    private String toCurrentYear(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date editDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int year = calendar.get(Calendar.YEAR);
            calendar.setTime(editDate);
            calendar.set(Calendar.YEAR, year);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
