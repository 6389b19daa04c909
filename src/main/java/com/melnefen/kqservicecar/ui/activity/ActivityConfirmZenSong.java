/*
 * Builds a confirmation screen for handing a customer the items picked earlier, where
 * ZengSongActivity.tabMode picks one of four list layouts: mode 0 with a code row, or modes 1 to 3
 * listing ZengSongActivity's static selected lists. Every adapter ends its list with the same
 * footerView, which holds the department, begin and expiry dates, car number, remark, shared-use
 * switch and fee controls. Picker callbacks, setDepartment and onActivityResult write into this
 * class's fields, and the confirm click copies them into ZengSongActivity statics before opening
 * Activity_SM_Chenggong. While the screen is started, a Handler loop recomputes the fee every 600
 * ms from each selected item's money and num. initData writes into footer views that initView
 * creates, so initView must run first.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.BuMenBean;
import com.melnefen.kqservicecar.bean.FragmentKaJuanZenSongBean;
import com.melnefen.kqservicecar.bean.ZengSongBao;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.bean.ZensongjifenBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.popup.BuMenPopup;
import com.melnefen.kqservicecar.ui.mvp.CardRuleActivity;
import com.melnefen.kqservicecar.utils.CarNumberUtils;
import com.melnefen.kqservicecar.utils.ClickUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.MaskTransformationMethod;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;
import com.melnefen.kqservicecar.view.ShSwitchView;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zxing.util.KeyboardUtils;

/**
 * Takes the confirm and close clicks, builds the footer, loads the recipient and selected items,
 * and passes the result on.
 */
public class ActivityConfirmZenSong extends BaseActivity implements ApiClient.RequestCallback {
    /**
     * Last formatted total written by the refresh loop; being static, it keeps its value after
     * this screen finishes.
     */
    public static String totalFee;
    /**
     * Set once in initData from ZengSongActivity.tabMode, and any tabMode other than 1, 2 or 3
     * gives 0.
     */
    private int mode;// 0 points, 1 packages, 2 coupons, 3 cards
    /**
     * Comes from the "id" extra or from the user picker result (request code 3); while empty, the
     * confirm click stops with a toast.
     */
    private String userId;
    private String realName;
    private String loginName;

    @BindView(R.id.lv_confirm_zengsong)
    ListView lv;
    /**
     * Used only in mode 0, read from the "etjifen" extra and shown in the first row of
     * JifenAdapter.
     */
    private String jifenCode;
    /**
     * One inflated view that every adapter returns as its last row, so there is a single instance
     * of each footer control.
     */
    private View footerView;
    public TextView feeText;
    public LinearLayout multiLayout;
    public ShSwitchView multiSwitch;
    public RelativeLayout dateLayout;
    public RelativeLayout departmentLayout;
    public EditText carInput;
    public EditText remarkInput;
    /**
     * "1" while multiSwitch is on and "2" while off, sent on as the isCommonUse extra.
     */
    public String isCommonUse = "2";
    public LinearLayout feeLayout;
    public TextView departmentText;
    private BuMenPopup departmentDialog;
    public TextView expireText;
    TimeSelector timeSelector;
    public TextView userText;
    CameraPermissionHelper requestParams = new CameraPermissionHelper();
    List<String> stringList = new ArrayList<>();
    List<ZensongjifenBean> jifenBeans = new ArrayList<>();
    public LinearLayout dateSelectLayout;

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LinearLayout foreverLayout;

    /**
     * Confirm checks the recipient and, outside mode 0, the department and car number, then stores
     * the choices and opens the next screen.
     */
    @OnClick({R.id.ib_close, R.id.bt_qurenhx})
    public void onClick(View view) {
        // Taps that come too close together are dropped, so the next screen is not opened twice.
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ib_close:
                this.finish();
                break;
            case R.id.bt_qurenhx:
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showToast("请选择赠送客户");
                    return;
                }
                // Mode 0 hides the department, date and car rows, so these checks apply only in
                // modes 1 to 3.
                if (this.mode != 0) {
                    // The department id lives in the view's tag, set by initView or setDepartment;
                    // the text alone does not count as a choice.
                    String bu_men_id = (String) departmentText.getTag();
                    if (TextUtils.isEmpty(bu_men_id)) {
                        ToastUtils.showToast("请选择部门");
                        return;
                    }
                    ZengSongActivity.lastValue = bu_men_id;
                    // In each of modes 1, 2 and 3, lastSearch gets the expiry date and lastTag the
                    // begin date; expireDate is still null if no expiry was derived or picked.
                    if (mode == 2) {
                        ZengSongActivity.lastSearch = expireDate;
                        ZengSongActivity.lastTag = beginDate;
                    } else if (mode == 3) {
                        ZengSongActivity.lastSearch = expireDate;
                        ZengSongActivity.lastTag = beginDate;
                    } else if (mode == 1) {
                        ZengSongActivity.lastSearch = expireDate;
                        ZengSongActivity.lastTag = beginDate;
                    }
                    // Trimmed and upper-cased before the check; an empty value is allowed and only
                    // a non-empty one must pass CarNumberUtils.isValid.
                    carNumber = carInput.getText().toString().trim().toUpperCase();
                    if (!TextUtils.isEmpty(carNumber)) {
                        if (!CarNumberUtils.isValid(carNumber)) {
                            ToastUtils.showToast("请输入有效车牌号码");
                            return;
                        }

                    }
                }
                // Written for every mode just before leaving, including mode 0.
                ActivityContract.cacheMap.put("type", "1");
                String remark = remarkInput.getText().toString().trim();
                ZengSongActivity.remark = remark;

                // The recipient goes out as "msg"; in mode 0 carNumber was never set here, so it
                // is sent as null unless set earlier.
                Intent intent = new Intent(ActivityConfirmZenSong.this, Activity_SM_Chenggong.class);
                Bundle bundle = new Bundle();
                bundle.putString("msg", userId);
                bundle.putString("isCommonUse", isCommonUse);
                bundle.putString("carNumber", carNumber);
                intent.putExtras(bundle);
                startActivity(intent);
                // RESULT_OK is set before finish so the calling screen sees a completed hand-off.
                setResult(RESULT_OK);
                this.finish();
                break;
        }
    }

    /**
     * Shows beginDate; clicking it opens the picker in begin mode.
     */
    public TextView beginTimeText;
    /**
     * Recreated on every onStart; it drives the fee refresh loop.
     */
    Handler refreshHandler;
    /**
     * Current date as yyyy-MM-dd, the earliest date the begin picker offers.
     */
    public String today;
    /**
     * yyyy-MM-dd strings set by initView, initData and the picker callbacks.
     */
    public String beginDate;
    public String expireDate;

    /**
     * Inflates the footer, looks up its controls, wires their listeners and sets default dates and
     * department.
     */
    @Override
    public void initView() {
        tvTitle.setText("确认赠送信息");
        // Inflated without a parent because the adapters return it directly as a list row.
        footerView = LayoutInflater.from(this).inflate(R.layout.bottom_confirm_zengsong, null);
        departmentText = (TextView) footerView.findViewById(R.id.tv_fafangbumen);
        feeText = (TextView) footerView.findViewById(R.id.tv_confirm_zengsong_fee);
        expireText = (TextView) footerView.findViewById(R.id.tv_guoqishijian);
        beginTimeText = (TextView) footerView.findViewById(R.id.tv_begin_time);
        departmentLayout = (RelativeLayout) footerView.findViewById(R.id.rl_confirm_zengsong_bumen);
        dateLayout = (RelativeLayout) footerView.findViewById(R.id.rl_selectDate);
        multiLayout = (LinearLayout) footerView.findViewById(R.id.rl_is_multi);
        feeLayout = (LinearLayout) footerView.findViewById(R.id.ll_confirm_zengsong_fee);
        foreverLayout = (LinearLayout) footerView.findViewById(R.id.ll_confirm_zs_forever);
        multiSwitch = (ShSwitchView) footerView.findViewById(R.id.sv_is_multi);
        carInput = (EditText) footerView.findViewById(R.id.et_fafang_car);
        remarkInput = (EditText) footerView.findViewById(R.id.et_beizhu);
        userText = (TextView) footerView.findViewById(R.id.tv_user);
        dateSelectLayout = (LinearLayout) footerView.findViewById(R.id.ll_selectDate);
        departmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is made on each tap; setDepartment writes a chosen name and id into
                // this text view.
                departmentDialog = new BuMenPopup(ActivityConfirmZenSong.this);
                departmentDialog.showPopup();

            }
        });
        expireText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // false makes the picker fill the expiry date, bounded below by beginDate.
                showDatePicker(false);
            }
        });
        beginTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // true makes the picker fill the begin date, bounded by today and any expiry date.
                showDatePicker(true);
            }
        });

        footerView.findViewById(R.id.rl_select_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 3 is handled in onActivityResult, which replaces userId, realName
                // and loginName.
                UserOrHeXiaoActivity.startForResult(ActivityConfirmZenSong.this, 3, false, 3);
            }
        });

        // Keeps isCommonUse matching the switch so both the confirm and scan paths send the
        // current value.
        multiSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean state) {

                if (state) {
                    isCommonUse = "1";
                } else {
                    isCommonUse = "2";
                }
            }
        });
        carInput.setTransformationMethod(new MaskTransformationMethod(true));
        // Formats now as "yyyy-MM-dd HH:mm" and keeps the first 10 characters, the yyyy-MM-dd
        // part; the fixed fallback is used only if this throws.
        try {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            today = simpleDateFormat.format(date);
            today = today.substring(0, 10);
        } catch (Exception e) {
            today = "2019-01-01";
        }
        // The begin date starts as today, which is also the lowest date the begin picker allows.
        beginTimeText.setText(today);
        beginDate = today;

        // Preselects the logged-in user's shop department if it has an id, so confirm can pass
        // without opening the popup.
        if (!TextUtils.isEmpty(AccountHelper.getUser().shopDepartmentId)) {
            departmentText.setText(AccountHelper.getUser().shopDepartmentName);
            departmentText.setTag(AccountHelper.getUser().shopDepartmentId);
        }
    }

    /**
     * Shows the chosen department's name and keeps its id in the tag, which the confirm click
     * reads.
     */
    public void setDepartment(BuMenBean.ResultDataBean departmentBean) {
        Log.d("bumen", departmentBean.name);
        departmentText.setText(departmentBean.name);
        departmentText.setTag(departmentBean.id);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Reads the recipient from the intent, then picks the adapter, visible footer rows and default
     * expiry for the current tabMode.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("id");
        realName = intent.getStringExtra("realName");
        loginName = intent.getStringExtra("loginName");
        // The name is shown only when an id came in; realName wins and loginName is the fallback.
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(realName)) {
                userText.setText(loginName);
            } else {
                userText.setText(realName);
            }
        }
        // The text turns black even when no recipient was passed.
        userText.setTextColor(ContextCompat.getColor(this, R.color.font_black));

        if (ZengSongActivity.tabMode == 1) {
            mode = 1;
            //packer
            lv.setAdapter(baoAdapter);

            //部门
            departmentLayout.setVisibility(View.VISIBLE);

            //赠送日期
            dateLayout.setVisibility(View.VISIBLE);

            //费用
            feeLayout.setVisibility(View.VISIBLE);
            // break leaves only the inner loop, so a later package with a non-empty packer expires
            // overrides earlier ones; the result is the first such value within the last package
            // that has one.
            List<ZengSongBao> zengSongBaos = ZengSongActivity.selectedBaos;
            String expires = null;
            for (int i = 0; i < zengSongBaos.size(); i++) {
                ZengSongBao zengSongBao = zengSongBaos.get(i);
                for (FragmentKaJuanZenSongBean.ResultDataBean.ListBean.PackerListBean packerListBean : zengSongBao.mBean.packerList) {
                    if (!TextUtils.isEmpty(packerListBean.expires)) {
                        expires = packerListBean.expires;
                        break;
                    }
                }
            }
            // expires is a day count added to today, e.g. "30" gives the date 30 days from now as
            // yyyy-MM-dd; a non-numeric value makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(expires)) {
                Log.d("date", expires);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar nowTime = Calendar.getInstance();
                int day = Integer.parseInt(expires);
                nowTime.add(Calendar.DATE, day);
                String time = formatter.format(nowTime.getTime());
                Log.d("date", time);
                expireText.setText(time);
                expireDate = time;
            }
        } else if (ZengSongActivity.tabMode == 2) {
            mode = 2;
            // A new adapter is made each time initData runs; the field keeps it.
            quanAdapter = new QuanAdapter();
            lv.setAdapter(quanAdapter);

            //部门
            departmentLayout.setVisibility(View.VISIBLE);

            //赠送日期
            dateLayout.setVisibility(View.VISIBLE);

            //费用
            feeLayout.setVisibility(View.VISIBLE);

            List<ZengSongQuan> zengSongQuans = ZengSongActivity.selectedQuans;
            // Only the first coupon's expires is used; an empty list makes get(0) throw.
            ZengSongQuan zengSongQuan = zengSongQuans.get(0);
            String expires = zengSongQuan.mBean.expires;
            // With no expires, expireDate stays null and the expiry picker's range is not
            // narrowed.
            if (TextUtils.isEmpty(expires)) return;
            Log.d("date", expires);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar nowTime = Calendar.getInstance();
            int day = Integer.parseInt(expires);
            nowTime.add(Calendar.DATE, day);
            String time = formatter.format(nowTime.getTime());
            Log.d("date", time);
            expireText.setText(time);
            expireDate = time;
        } else if (ZengSongActivity.tabMode == 3) {
            mode = 3;
            cardAdapter = new CardAdapter();
            lv.setAdapter(cardAdapter);

            departmentLayout.setVisibility(View.VISIBLE);

            //赠送日期
            dateLayout.setVisibility(View.VISIBLE);

            //费用
            feeLayout.setVisibility(View.VISIBLE);
            // Runs after dateLayout is made visible because it may hide it again when every card
            // is lifelong.
            initComponents();
            List<ZengSongCard2> zengSongCard2s = ZengSongActivity.selectedCard2s;
            String expires = null;
            // Cards with isLifeValid "1" are skipped; the last other card with a non-empty expires
            // sets the default expiry.
            for (int i = 0; i < zengSongCard2s.size(); i++) {
                ZengSongCard2 zengSongCard2 = zengSongCard2s.get(i);
                if ("1".equals(zengSongCard2.mBean.isLifeValid)) {
                    continue;
                }
                if (!TextUtils.isEmpty(zengSongCard2.mBean.expires)) {
                    expires = zengSongCard2.mBean.expires;
                }
            }
            if (TextUtils.isEmpty(expires)) return;
            Log.d("date", expires);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar nowTime = Calendar.getInstance();
            int day = Integer.parseInt(expires);
            nowTime.add(Calendar.DATE, day);
            String time = formatter.format(nowTime.getTime());
            Log.d("date", time);
            expireText.setText(time);
            expireDate = time;
        } else {
            // Mode 0 shows just the code row and a footer with every optional row hidden.
            mode = 0;
            jifenCode = intent.getStringExtra("etjifen");
            lv.setAdapter(new JifenAdapter());
            departmentLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
            multiLayout.setVisibility(View.GONE);
            dateSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputed by initComponents each time the card list changes.
     */
    private boolean allLifeValid;

    /**
     * Sets footer visibility from the selected cards: date row hidden only when all are lifelong,
     * forever row shown only when at least one is. E.g. one lifelong card: first check hides both,
     * second check shows the forever row again; mixed cards: both visible; none lifelong: date
     * visible, forever hidden; an empty list hides both.
     */
    private void initComponents() {
        List<ZengSongCard2> zengSongCard2s = ZengSongActivity.selectedCard2s;
        allLifeValid = true;
        boolean allNotLifeValid = true;
        for (int i = 0; i < zengSongCard2s.size(); i++) {
            allLifeValid = allLifeValid && ("1".equals(zengSongCard2s.get(i).mBean.isLifeValid));
            allNotLifeValid = allNotLifeValid && (!"1".equals(zengSongCard2s.get(i).mBean.isLifeValid));
        }
        if (allLifeValid) {
            dateLayout.setVisibility(View.GONE);
            foreverLayout.setVisibility(View.GONE);
        } else {
            dateLayout.setVisibility(View.VISIBLE);
            foreverLayout.setVisibility(View.VISIBLE);
        }
        if (allNotLifeValid) {
            foreverLayout.setVisibility(View.GONE);
        } else {
            foreverLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only checks response validity; no other response handling is done here.
     */
    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) return;
    }


    @Override
    public int getResID() {
        return R.layout.activity_confirm_zengsong;
    }

    /**
     * Opens a date-only picker; its start is today for the begin date or beginDate for the expiry,
     * and its end is the expiry date for the begin picker when one is set, else a far fixed bound.
     */
    public void showDatePicker(boolean begin) {
        final String startTime = begin ? this.today : beginDate;//年月日[.时分]
        String endTime = "2200-12-31 01:00";
        if (begin && !TextUtils.isEmpty(this.expireDate)) {
            endTime = this.expireDate + " 01:00";
        }

        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns date and time split by a space; only the date part is kept,
                // matching the yyyy-MM-dd fields.
                String[] strings = time.split(" ");
                time = strings[0];
                if (begin) {
                    beginTimeText.setText(time);
                    beginDate = time;
                } else {
                    expireText.setText(time);
                    expireDate = time;
                }
            }
        }, startTime + " 00:00", endTime);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Code 2 handles a scanned QR result and code 3 handles a user chosen in UserOrHeXiaoActivity;
     * other codes and non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String dataStr = data.getStringExtra("SCAN_RESULT");
            String uid = null;
            // A scan is accepted only if it parses to a URI with a non-empty userid parameter and
            // exactly the expected host; a null host fails.
            Uri uri = Uri.parse(dataStr);
            String host = uri.getHost();
            uid = uri.getQueryParameter("userid");
            boolean isGoodCode = host != null && host.equals("qr.carservice.example");
            if (TextUtils.isEmpty(uid) || !isGoodCode) {
                ToastUtils.showToast("无效的二维码，请重试");
                return;
            } else {
                // The scanned uid goes straight to the next screen as "msg" without replacing
                // userId, and none of the department or date checks from the confirm click run.
                Intent intent = new Intent(ActivityConfirmZenSong.this, Activity_SM_Chenggong.class);
                Bundle bundle = new Bundle();
                bundle.putString("msg", uid);
                bundle.putString("isCommonUse", isCommonUse);
                bundle.putString("carNumber", carNumber);
                intent.putExtras(bundle);
                startActivity(intent);
                setResult(RESULT_OK);
                this.finish();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // A picked user replaces the one from the intent and is shown by realName, falling
            // back to loginName.
            userId = data.getStringExtra("userId");
            realName = data.getStringExtra("realName");
            loginName = data.getStringExtra("loginName");
            if (TextUtils.isEmpty(realName)) {
                userText.setText(loginName);
            } else {
                userText.setText(realName);
            }
            userText.setTextColor(ContextCompat.getColor(this, R.color.font_black));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the first message is posted, so the loop below keeps running.
        running = true;
        // Recomputes the total fee every 600 ms while the activity is visible
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // After onStop clears running, the next message returns without posting another,
                // which ends the loop.
                if (!running) {
                    return;
                }
                // Sums money parsed as double times num for the current mode; e.g. packages at
                // "12.5" × 2 and "10" × 1 give 35.0. Mode 0 stays 0, so the fee row is hidden.
                double totalPrice = 0;
                if (mode == 1) {
                    for (int i = 0; i < ZengSongActivity.selectedBaos.size(); i++) {
                        ZengSongBao zengSongBao = ZengSongActivity.selectedBaos.get(i);
                        totalPrice += Double.parseDouble(zengSongBao.money) * zengSongBao.num;
                    }
                }
                if (mode == 2) {
                    for (int i = 0; i < ZengSongActivity.selectedQuans.size(); i++) {
                        ZengSongQuan zengSongQuan = ZengSongActivity.selectedQuans.get(i);
                        totalPrice += Double.parseDouble(zengSongQuan.money) * zengSongQuan.num;
                    }
                }
                if (mode == 3) {
                    for (int i = 0; i < ZengSongActivity.selectedCard2s.size(); i++) {
                        ZengSongCard2 zengSongCard2 = ZengSongActivity.selectedCard2s.get(i);
                        totalPrice += Double.parseDouble(zengSongCard2.money) * zengSongCard2.num;
                    }
                }

                // A zero total hides the fee row even in modes 1 to 3, where initData made it
                // visible.
                if (totalPrice > 0) {
                    feeLayout.setVisibility(View.VISIBLE);
                    totalFee = KeyboardUtils.formatMoney(totalPrice);
                    feeText.setText("" + totalFee);
                } else {
                    feeLayout.setVisibility(View.GONE);
                }
                // Reposting from inside the handler repeats the refresh every 600 ms, so count
                // changes from the row buttons show up without a direct call.
                refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(), 600);
            }
        };
        // Starts the loop; each onStart makes a new handler and posts its first message.
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(), 600);
    }

    @Override
    protected void onStop() {
        super.onStop();
        running = false;
    }

    /**
     * Mode 0 list: row 0 shows jifenCode and row 1 is the shared footer.
     */
    class JifenAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(final int i) {
            return null;
        }

        @Override
        public long getItemId(final int i) {
            return 0;
        }

        @Override
        public View getView(final int i, final View viewItem, final ViewGroup viewGroup) {
            View item;
            // convertView is ignored, so row 0 is inflated anew on each call.
            switch (i) {
                case 0:
                    item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_zengsong, viewGroup, false);
                    TextView tvKaquan = (TextView) item.findViewById(R.id.tv_jifensaoma);
                    tvKaquan.setText(jifenCode);
                    break;
                case 1:
                    item = footerView;
                    break;
                default:
                    item = null;
                    break;
            }
            return item;
        }
    }

    /**
     * Read-only list of one package's packers, showing name, amount and number; each call inflates
     * a new row.
     */
    class PackerAdapter extends BaseAdapter {
        List<FragmentKaJuanZenSongBean.ResultDataBean.ListBean.PackerListBean> packers;

        public PackerAdapter(List<FragmentKaJuanZenSongBean.ResultDataBean.ListBean.PackerListBean> packerList) {
            this.packers = packerList;
        }

        @Override
        public int getCount() {
            return packers.size();
        }

        @Override
        public Object getItem(final int i) {
            return null;
        }

        @Override
        public long getItemId(final int i) {
            return 0;
        }

        @Override
        public View getView(final int i, final View viewItem, final ViewGroup viewGroup) {
            View item = View.inflate(viewGroup.getContext(), R.layout.item_item_zensong, null);
            TextView tvDikoujuan = (TextView) item.findViewById(R.id.tv_dikoujuan);
            TextView tvShuliang = (TextView) item.findViewById(R.id.tv_shuliang);
            TextView tvMoney = (TextView) item.findViewById(R.id.tv_money);
            tvDikoujuan.setText(packers.get(i).name);
            // Amount gets a "¥" prefix and the number a "*" prefix, shown as given in the bean.
            tvMoney.setText("¥" + packers.get(i).amount);
            tvShuliang.setText("*" + packers.get(i).number);
            return item;
        }
    }

    /**
     * Holds one package row's views; deleteDialog keeps the open dialog so its buttons can cancel
     * it.
     */
    class BaoViewHolder {
        private TextView nameText;
        private ImageView addButton;
        private ImageView minusButton;
        private TextView countText;
        private ListView packerListView;
        Dialog deleteDialog;
    }

    /**
     * Mode 1 list: one row per selected package plus the footer at position size().
     */
    BaseAdapter baoAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ZengSongActivity.selectedBaos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (ZengSongActivity.selectedBaos != null)
                return ZengSongActivity.selectedBaos.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The footer is checked first, since it has no holder and must not be recycled as a
            // package row.
            if (position == ZengSongActivity.selectedBaos.size()) {
                return footerView;
            }
            BaoViewHolder holder;
            // The footer has no tag, so if it comes back as convertView a fresh package row is
            // inflated instead of cast.
            if (convertView != null && convertView.getTag() != null) {
                holder = (BaoViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.activity_queren_kajuan, null);
                holder = new BaoViewHolder();
                holder.nameText = convertView.findViewById(R.id.tv_name);
                holder.packerListView = convertView.findViewById(R.id.lv);
                holder.addButton = convertView.findViewById(R.id.iv_xuanze_jia);
                holder.minusButton = convertView.findViewById(R.id.tv_xuanze_jian);
                holder.countText = convertView.findViewById(R.id.tv_shuliang);
                convertView.setTag(holder);
            }
            final ZengSongBao zengSongBao = ZengSongActivity.selectedBaos.get(position);
            // The nested packer list gets a new adapter on every bind, then
            // KeyboardUtils.setListViewHeight is applied to it.
            PackerAdapter packerAdapter = new PackerAdapter(zengSongBao.mBean.packerList);
            holder.packerListView.setAdapter(packerAdapter);
            KeyboardUtils.setListViewHeight(holder.packerListView);
            holder.countText.setText(zengSongBao.num + "");
            final BaoViewHolder finalHolder = holder;
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the count from the shown text, which these handlers keep equal to
                    // zengSongBao.num.
                    int num = Integer.valueOf(finalHolder.countText.getText().toString());
                    num += 1;
                    finalHolder.countText.setText("" + num);
                    zengSongBao.num = num;
                }
            });
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Integer.valueOf(finalHolder.countText.getText().toString());
                    // At 1, minus asks to delete instead of going to 0; cancel leaves the count
                    // unchanged.
                    if (num > 1) {

                        num -= 1;
                        finalHolder.countText.setText("" + num);
                        zengSongBao.num = num;
                    } else {
                        finalHolder.deleteDialog = DialogUtils.showConfirmDialog(ActivityConfirmZenSong.this, "确定删除这个卡包？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finalHolder.deleteDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the package from the shared static list; when none
                                // remain the screen closes, since there is nothing to confirm.
                                ZengSongActivity.selectedBaos.remove(zengSongBao);
                                notifyDataSetChanged();
                                finalHolder.deleteDialog.cancel();
                                if (ZengSongActivity.selectedBaos.size() == 0) {
                                    ActivityConfirmZenSong.this.finish();
                                }
                            }
                        });
                    }
                }
            });
            holder.nameText.setText(zengSongBao.name);
            return convertView;
        }
    };
    private QuanAdapter quanAdapter;
    private CardAdapter cardAdapter;
    /**
     * Starts true and is then set by onStart and onStop to run or stop the fee loop.
     */
    private boolean running = true;
    /**
     * Set only by the confirm click in modes 1 to 3, and also sent by the scan path.
     */
    private String carNumber;

    /**
     * Mode 2 list: one row per selected coupon with plus, minus and edit, then the footer at
     * position size().
     */
    class QuanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ZengSongActivity.selectedQuans.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == ZengSongActivity.selectedQuans.size()) {
                return footerView;
            }
            QuanViewHolder holder;
            if (convertView != null && convertView.getTag() != null) {
                holder = (QuanViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_quan_confirm, null);
                holder = new QuanViewHolder();
                holder.nameText = convertView.findViewById(R.id.tv_card_hx_name);
                holder.addButton = convertView.findViewById(R.id.iv_xuanze_jia);
                holder.minusButton = convertView.findViewById(R.id.tv_xuanze_jian);
                holder.editText = convertView.findViewById(R.id.tv_card_edit);
                holder.countText = convertView.findViewById(R.id.tv_shuliang);
                holder.feeText = convertView.findViewById(R.id.tv_card_hx_fee);
                holder.typeText = convertView.findViewById(R.id.tv_card_hx_type);
                holder.feeLayout = convertView.findViewById(R.id.ll_card_hx_fee);
                convertView.setTag(holder);
            }
            final ZengSongQuan zengSongQuan = ZengSongActivity.selectedQuans.get(position);
            holder.countText.setText("" + zengSongQuan.num);
            holder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CardRuleActivity for this row's position.
                    CardRuleActivity.start(ActivityConfirmZenSong.this, 0, position, 5);
                }
            });
            final QuanViewHolder finalHolder = holder;
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Integer.valueOf(finalHolder.countText.getText().toString());
                    num += 1;
                    finalHolder.countText.setText("" + num);
                    zengSongQuan.num = num;
                }
            });
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as for packages: minus at 1 offers deletion and the screen closes
                    // when the last coupon goes.
                    int num = Integer.valueOf(finalHolder.countText.getText().toString());
                    if (num > 1) {

                        num -= 1;
                        finalHolder.countText.setText("" + num);
                        zengSongQuan.num = num;
                    } else {
                        finalHolder.deleteDialog = DialogUtils.showConfirmDialog(ActivityConfirmZenSong.this, "确定删除这个卡券？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finalHolder.deleteDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZengSongActivity.selectedQuans.remove(zengSongQuan);
                                notifyDataSetChanged();
                                finalHolder.deleteDialog.cancel();
                                if (ZengSongActivity.selectedQuans.size() == 0) {
                                    ActivityConfirmZenSong.this.finish();
                                }
                            }
                        });
                    }
                }
            });
            holder.nameText.setText(zengSongQuan.name);
            // Only the exact string "0.00" hides the fee; otherwise a trailing ".00" is dropped,
            // e.g. "15.00" shows "15" while "15.50" stays as is.
            if ("0.00".equals(zengSongQuan.mBean.amount)) {
                holder.feeLayout.setVisibility(View.GONE);
            } else {
                holder.feeLayout.setVisibility(View.VISIBLE);
                String fee = zengSongQuan.mBean.amount;
                if (fee.endsWith(".00")) {
                    fee = fee.replace(".00", "");
                }
                holder.feeText.setText(fee);
            }
            return convertView;
        }
    }

    class QuanViewHolder {
        private TextView nameText;
        private ImageView addButton;
        private ImageView minusButton;
        private TextView editText;
        private TextView countText;
        private TextView feeText;
        private TextView typeText;
        private LinearLayout feeLayout;
        Dialog deleteDialog;
    }

    /**
     * Mode 3 list: one row per selected card with delete and edit but no counter, so num is not
     * changed here, then the footer at position size().
     */
    class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ZengSongActivity.selectedCard2s.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == ZengSongActivity.selectedCard2s.size()) {
                return footerView;
            }
            CardViewHolder holder;
            if (convertView != null && convertView.getTag() != null) {
                holder = (CardViewHolder) convertView.getTag();
            } else {
                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_card2, null);
                holder = new CardViewHolder();
                holder.nameText = convertView.findViewById(R.id.tv_danzhangname);
                holder.feeText = convertView.findViewById(R.id.tv_card_hx_fee);
                holder.deleteText = (TextView) convertView.findViewById(R.id.tv_card_delete);
                holder.editText = (TextView) convertView.findViewById(R.id.tv_card_edit);
                holder.feeLayout = (LinearLayout) convertView.findViewById(R.id.ll_card_fee);
                holder.foreverText = (TextView) convertView.findViewById(R.id.tv_card2_forever);
                convertView.setTag(holder);
            }
            final ZengSongCard2 zengSongCard2 = ZengSongActivity.selectedCard2s.get(position);
            final CardViewHolder finalHolder1 = holder;
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder1.deleteDialog = DialogUtils.showConfirmDialog(ActivityConfirmZenSong.this, "确定删除这个卡？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalHolder1.deleteDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After a removal, initComponents recomputes the date and forever rows
                            // for the cards left.
                            ZengSongActivity.selectedCard2s.remove(zengSongCard2);
                            notifyDataSetChanged();
                            finalHolder1.deleteDialog.cancel();
                            initComponents();
                            if (ZengSongActivity.selectedCard2s.size() == 0) {
                                ActivityConfirmZenSong.this.finish();
                            }
                        }
                    });
                }
            });
            holder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CardRuleActivity.start(ActivityConfirmZenSong.this, 1, position, 6);
                }
            });
            holder.nameText.setText(zengSongCard2.name);
            // Fee shows only when money parses above 0; a non-numeric value makes Float.parseFloat
            // throw.
            if (Float.parseFloat(zengSongCard2.money) > 0) {
                holder.feeText.setText(zengSongCard2.money);
                holder.feeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.feeLayout.setVisibility(View.GONE);
            }
            // Marks lifelong cards, the same "1" test used by initComponents and initData.
            if ("1".equals(zengSongCard2.mBean.isLifeValid)) {
                holder.foreverText.setVisibility(View.VISIBLE);
            } else {
                holder.foreverText.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds one card row's views; deleteDialog keeps the open dialog for its buttons.
         */
        class CardViewHolder {
            private TextView nameText, feeText;
            private TextView foreverText;
            private TextView deleteText;
            private TextView editText;
            private LinearLayout feeLayout;
            Dialog deleteDialog;
        }
    }
}
