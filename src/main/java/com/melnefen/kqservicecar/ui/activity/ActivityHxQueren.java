/*
 * Lets a staff user look up a customer's cards by verification code, choose which to redeem, and
 * submit them. The screen opens either with a ready VerifyData through start, or with a user id
 * and optional code through startWithUserCode. initData fills the customer header and inflates one
 * card row per unique code, or calls verify when a code was passed. Searching and QR scan results
 * also go through verify, which appends rows only for codes not yet in scannedCodes. Checking a
 * row updates selectedBeans, selectedCodes and the button count; onClick2 posts the selection, and
 * RequestData opens the result screen on success.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.bean.ActivityHeQuerenBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.beans.VerifyBean;
import com.melnefen.kqservicecar.beans.VerifyData;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.PlateRuleDialog;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.util.TitleBarUtils;
import zxing.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityHxQueren extends BaseActivity implements com.melnefen.kqservicecar.app.ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hx)
    LinearLayout ll_hx;
    @BindView(R.id.bt_qurenhx)
    Button bt_qurenhx;
    @BindView(R.id.iv_hx_head)
    ImageView iv_hx_head;
    @BindView(R.id.tv_hx_name)
    TextView tv_hx_name;
    @BindView(R.id.tv_hx_phone)
    TextView tv_hx_phone;
    @BindView(R.id.fl_hx_head)
    View fl_hx_head;

    /**
     * One-shot timer that raises the soft keyboard on the search box; it is cancelled in
     * onDestroy.
     */
    private Timer keyboardTimer;
    private PlateRuleDialog ruleDialog;
    /**
     * Created on first use and then reused, so repeated taps on a card that cannot be checked show
     * the same dialog.
     */
    private Dialog tipDialog;
    private VerifyData verifyData;
    /**
     * Customer id sent with both the lookup and the final submission; it is set from the intent in
     * initData.
     */
    String userId = "";
    /**
     * Last searched or scanned code, which verify reads. The submission in onClick2 builds its own
     * local value instead.
     */
    String code = "";
    /**
     * Codes already shown as rows. It is checked before each addCardView so a card is never listed
     * twice, and it is never cleared while the screen is open.
     */
    private List<String> scannedCodes = new ArrayList<>();
    /**
     * Display labels of the checked cards, in the order they were checked; they are handed to the
     * result screen after a successful submission.
     */
    private ArrayList<String> selectedCodes = new ArrayList<>();
    /**
     * The checked beans themselves; their code and type form the codeInfo payload.
     */
    private ArrayList<VerifyBean> selectedBeans = new ArrayList<>();

    /**
     * @param userId      用户Index
     */
    @Deprecated
    public static void startWithUserCode(Activity activity, String userId, String code) {
        // The code extra is added only when it is non-null. initData calls verify only when the
        // code is non-empty; otherwise the screen opens with just the user id.
        Intent intent = new Intent(activity.getApplicationContext(), ActivityHxQueren.class);
        intent.putExtra("userId", userId);
        if (code != null)
            intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, VerifyData data) {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityHxQueren.class);
        // VerifyData goes in as a Serializable extra, and initData reads it back with
        // getSerializableExtra. Its presence selects the pre-filled path.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_hx_queren;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tvTitle.setText("查询卡券");
        // Created once; each row's rule link refills it with that card's data before showing it.
        ruleDialog = new PlateRuleDialog(this);

        keyboardTimer = new Timer();
        // Requests the soft keyboard for etSearch once, 500 ms after initView. The task runs on
        // the Timer's own thread.
        keyboardTimer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 500);
    }

    @Override
    public void initListenner() {

    }

    public void verify() {
        // The loading dialog is dismissed in onComplete below.
        showLoadingDialog();
        ApiClient.getService().getVerifyByUserAndCode(userId, code)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber(this) {
                    @Override
                    protected void onSuccess(Object t) {
                        BaseResponse<VerifyData> response = (BaseResponse<VerifyData>) t;
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<VerifyData> response) {
                        List<VerifyBean> list = response.resultData.list;
                        // An empty or missing list stops here with a toast and leaves the search
                        // text as typed.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast("请输入正确的核销码");
                            return;
                        }
                        ClientBean user = response.resultData.userInfo;
                        if (user != null) { // startWithUserCode 只传入客户 id：姓名与电话同 start(data) 一样显示
                            // With a realName, the name slot shows realName and the phone slot
                            // shows loginName. Without one, loginName goes in the name slot and
                            // the phone is blanked. No avatar is loaded on this path.
                            tv_hx_name.setText(TextUtils.isEmpty(user.realName) ? user.loginName : user.realName);
                            tv_hx_phone.setText(TextUtils.isEmpty(user.realName) ? "" : user.loginName);
                        }
                        // Each new code gets a row and is recorded, while a code already listed
                        // only triggers a toast. A response with two known codes and one new code
                        // therefore adds one row and shows two toasts.
                        for (int i = 0; i < list.size(); i++) {
                            VerifyBean verifyBean = list.get(i);
                            if (!scannedCodes.contains(verifyBean.code)) {
                                addCardView(list.get(i));
                                scannedCodes.add(verifyBean.code);
                            } else {
                                ToastUtils.showToast("列表中已有该张卡券，请重新输入");
                            }
                        }
                        // Runs only when the list was non-empty, clearing the box for the next
                        // code.
                        etSearch.setText("");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void initData() {
        verifyData = (VerifyData) getIntent().getSerializableExtra("data");

        // A non-null value means the screen was opened through start. The header and rows come
        // straight from the intent, with no network call.
        if (verifyData != null) {
            if (verifyData.userInfo != null) {
                userId = verifyData.userInfo.id;
                if (TextUtils.isEmpty(verifyData.userInfo.realName)) {
                    tv_hx_name.setText(verifyData.userInfo.loginName);
                } else {
                    tv_hx_name.setText(verifyData.userInfo.realName);
                    tv_hx_phone.setText(verifyData.userInfo.loginName);
                }
                if (!TextUtils.isEmpty(verifyData.userInfo.avatar))
                    ImageLoader.loadImageDefault(this, verifyData.userInfo.avatar, iv_hx_head);
            }
            // Uses the same duplicate check as verify, so a code repeated inside the passed list
            // produces one row.
            for (int i = 0; i < verifyData.list.size(); i++) {
                VerifyBean verifyBean = verifyData.list.get(i);
                if (!scannedCodes.contains(verifyBean.code)) {
                    addCardView(verifyData.list.get(i));
                    scannedCodes.add(verifyBean.code);
                } else {
                    ToastUtils.showToast("列表中已有该张卡券，请重新输入");
                }
            }
        } else {
            // startWithUserCode 传入的客户与核销码
            userId = getIntent().getStringExtra("userId");
            // Path for startWithUserCode. code is null when the extra was omitted, and
            // TextUtils.isEmpty treats null as empty, so no lookup runs then.
            code = getIntent().getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                verify();
            }
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        dismissLoadingDialog();
        // On an invalid response the confirm button is re-enabled so the user can retry; onClick2
        // disabled it before posting.
        if (!com.melnefen.kqservicecar.app.ApiClient.isResponseValid(bean)) {
            bt_qurenhx.setClickable(true);
            return;
        }
        if (bean instanceof ActivityHeQuerenBean) {
            // errCode "0" is the only success case: the rows are cleared, the result screen
            // receives userId and the checked labels, and this screen closes. Any other code shows
            // the server's errMsg and re-enables the button.
            if (bean.errCode.equals("0")) {
                ll_hx.removeAllViews();
                ActivityHxResult.start(this, userId, selectedCodes);
                finish();
            } else {
                ToastUtils.showToast(bean.errMsg);
                bt_qurenhx.setClickable(true);
            }
        }
    }

    public void updateButtonText() {
        int size = selectedCodes.size();
        // With three checked cards the label gets "(3)" appended; with none it shows the bare
        // label.
        if (size == 0) {
            bt_qurenhx.setText("确认核销");
        } else {
            bt_qurenhx.setText("确认核销(" + size + ")");
        }
    }

    private void addCardView(VerifyBean bean) {
        // Inflated with ll_hx as parent but not attached, so layout params come from ll_hx; the
        // row is added at the end of this method.
        View cardView = LayoutInflater.from(this).inflate(R.layout.item_card_hx, ll_hx, false);
        LinearLayout tvAmount = (LinearLayout) cardView.findViewById(R.id.ll_card_hx_fee);
        TextView tvTime = (TextView) cardView.findViewById(R.id.tv_card_hx_time);
        TextView tvRule = (TextView) cardView.findViewById(R.id.tv_card_hx_rule);
        TextView tvFee = (TextView) cardView.findViewById(R.id.tv_card_hx_fee);
        TextView tvName = (TextView) cardView.findViewById(R.id.tv_card_hx_name);
        TextView tvStatus = (TextView) cardView.findViewById(R.id.tv_card_hx_wait);
        TextView tvType = (TextView) cardView.findViewById(R.id.tv_card_hx_type);
        TextView tvType1 = (TextView) cardView.findViewById(R.id.tv_money_temp);
        TextView tvCarId = (TextView) cardView.findViewById(R.id.tv_card_hx_car);
        ImageView tvCheck = (ImageView) cardView.findViewById(R.id.tv_check);
        ImageView ivStatus = (ImageView) cardView.findViewById(R.id.iv_card_status);   //礼券状态标记

        // The listener captures this row's bean and tvCheck, so each row toggles only its own
        // selection.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label carries the amount only when the amount's integer part is non-zero.
                // Amount "5.00" with name N gives "N¥5.00", while "0.50" truncates to 0 and gives
                // just N. Unchecking removes the first entry equal to this same label.
                int amount = (int) Float.parseFloat(bean.amount);
                String name = bean.name;
                if (amount != 0) {
                    name += "¥" + bean.amount;
                }
                if (tvCheck.isSelected()) {
                    tvCheck.setSelected(false);
                    selectedBeans.remove(bean);
                    selectedCodes.remove(name);
                } else {
                    // A card can be checked only when checkValidity returns 0. Any other result
                    // shows the tip dialog and leaves the selection unchanged.
                    if (DateUtils.checkValidity(bean.startUseDay, bean.expiresDay) == 0) {
                        tvCheck.setSelected(true);
                        selectedBeans.add(bean);
                        selectedCodes.add(name);
                    } else {
                        if (tipDialog == null)
                            tipDialog = DialogUtils.showMessageDialog(ActivityHxQueren.this, "该卡券没到起始时间\n无法进行核销");
                        tipDialog.show();
                    }
                }
                // Runs after either branch, so the button count follows selectedCodes.
                updateButtonText();
            }
        });

        // When isLifeValid is "1", the end date passed to the formatter is null.
        tvTime.setText(DateUtils.formatValidPeriod(bean.startUseDay, "1".equals(bean.isLifeValid) ? null : bean.expiresDay));
        // The rule link appears only when there is a remark or a plate; otherwise the arrow icon
        // and click listener are cleared.
        if (TextUtils.isEmpty(bean.remark) && TextUtils.isEmpty(bean.carNumber)) {
            tvRule.setText("该券无规则");
            tvRule.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvRule.setOnClickListener(null);
        } else {
            tvRule.setText("使用规则");
            tvRule.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_right_gray), null);
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ruleDialog.setRuleData(bean.remark, bean.carNumber, bean.name);
                    ruleDialog.show();
                }
            });
        }
        // Only the exact string "0.00" hides the amount block. For "12.00" the fee reads "12", and
        // "12.50" is shown unchanged.
        if (bean.amount.equals("0.00")) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.VISIBLE);
            String tempFee = bean.amount;
            tvFee.setText(tempFee.endsWith(".00") ? tempFee.replace(".00", "") : tempFee);
        }
        // Under status "1" the check icon stays usable unless checkValidity returns 1, which shows
        // the status text and hides the icon. Statuses "2" and "3" each show their own badge, hide
        // the check icon and grey the text, so those cards can never be checked. Any other value
        // changes nothing here.
        if ("1".equals(bean.status)) {
            tvStatus.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
            int res = DateUtils.checkValidity(bean.startUseDay, bean.expiresDay);
            if (res == 1) {
                tvStatus.setVisibility(View.VISIBLE);
                tvCheck.setVisibility(View.GONE);
            }
        } else if ("2".equals(bean.status)) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.card_unable);
            tvCheck.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            tvType1.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            tvType.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
        } else if ("3".equals(bean.status)) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.card_out_time);
            tvCheck.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            tvType1.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            tvType.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
        }
        // Joins the fixed multi-store label, shown when isCommonUse is "1", and the car number
        // with a comma. Either one alone is shown by itself, and with neither the line is empty.
        String plate = "";
        if (bean.isCommonUse.equals("1"))
            plate = "多店通用";
        if (!TextUtils.isEmpty(bean.carNumber)) {
            if (TextUtils.isEmpty(plate))
                plate += bean.carNumber;
            else
                plate += "," + bean.carNumber;
        }
        tvCarId.setText(plate);
        tvName.setText(bean.name);
        ll_hx.addView(cardView);
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        hideKeyboard();
        finish();
    }

    @OnClick(R.id.tv_search)
    public void onClick1() {   //go Search
        hideKeyboard();
        // Stores the trimmed input in the field that verify reads. Empty input stops with a toast
        // and sends no request.
        code = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入正确的核销码");
            return;
        }
        verify();
    }

    @OnClick(R.id.bt_qurenhx)
    public void onClick2() {       //go验证
        if (selectedBeans.size() <= 0) {
            ToastUtils.showToast("请输入核销码并选择");
            return;
        }
        // Builds codeInfo as code|type pairs joined by commas in selection order. Beans (A1, type
        // 1) and (B2, type 2) give "A1|1,B2|2".
        String code = "";
        for (int i = 0; i < selectedBeans.size(); i++) {
            VerifyBean bean = selectedBeans.get(i);
            code = code + bean.code + "|" + bean.type;
            if (i != selectedBeans.size() - 1) {
                code = code + ",";
            }
        }
        // Stays disabled until RequestData re-enables it on failure or closes the screen on
        // success.
        bt_qurenhx.setClickable(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.shop.example:9090/verification/ver");
        map.put("userId", userId);
        map.put("codeInfo", code);
        // The reply comes back to RequestData, because this activity implements RequestCallback.
        com.melnefen.kqservicecar.app.ApiClient.postRequest(map, ActivityHeQuerenBean.class, this);
    }

    /**
     * 键盘收回
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the soft input is currently shown.
        if (KeyboardUtils.isSoftInputShown(this)) {
            KeyboardUtils.hideSoftInput(etSearch, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the keyboard task if it has not fired yet.
        keyboardTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results for request code 111 with RESULT_OK are handled. The scanned text is
        // parsed as a URI whose host must match the expected QR host. A type of "2" puts its code
        // into the search box and runs verify; other types are ignored without a message.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Uri uri = Uri.parse(data.getStringExtra("SCAN_RESULT"));
            String host = uri.getHost();
            if (!"qr.shop.example".equals(host)) {
                ToastUtils.showToast("无效的二维码，请重试");
                return;
            }
            String type = uri.getQueryParameter("type");
            if ("2".equals(type)) {
                code = uri.getQueryParameter("code");
                etSearch.setText(code);
                verify();
            }
        }
    }
}
