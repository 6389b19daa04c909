/*
 * Shows an instalment collection screen. start launches it for a result with an amount and a code
 * string. initView shows the amount, the shop name and a Bitmap derived from the code, then
 * requests shop details from the server. When a valid GetShopInfoBean comes back, RequestData
 * replaces the locally known shop name with the server's.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ViewUtils;

import java.util.HashMap;

/**
 * 分期付款二维码
 */
public class PayCodeActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.fl_top)
    View fl_top;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    /**
     * 打开分期付款二维码界面
     *
     * @param activity    上下文
     * @param requestCode 请求码
     * @param money       金额
     * @param code        二维码内容
     */
    public static void start(Activity activity, int requestCode, String money, String code) {
        // The intent is built from the application context but started from the calling activity,
        // so the result still returns to that activity under requestCode.
        Intent intent = new Intent(activity.getApplicationContext(), PayCodeActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        // The status bar is made translucent before the layout is returned; initView then pushes
        // fl_top down by the status bar height so the title row is not covered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_pay_code;
    }

    @Override
    public void initView() {
        tvTitle.setText("分期收款");
        // Fills the shop name from the signed-in user first, so a name is shown even if the shop
        // request below fails.
        tv_shop_name.setText(AccountHelper.getUser().shopName);
        //图片二维码
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        final String code = intent.getStringExtra("code");
        ViewUtils.setMargins(fl_top, 0, getStatusBarHeight(), 0, 0);
        // The amount is shown exactly as passed; a missing "money" extra prints as "¥null".
        tv_name.setText("¥" + money);
        // The Bitmap returned for the "code" extra is what ivCode displays.
        Bitmap bitmap2 = zxing.c.a_2.a(code);
        ivCode.setImageBitmap(bitmap2);
        initComponents();
    }

    @Override
    public void initData() {

    }

    /**
     * 店铺信息
     */
    private void initComponents() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.backend.example:9090/shop/get");
        ApiClient.postRequest(map, GetShopInfoBean.class, PayCodeActivity.this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Invalid responses are ignored, which leaves the earlier shop name in place.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if (baseBean instanceof GetShopInfoBean) {
            //店铺信息
            GetShopInfoBean shopInfoBean = (GetShopInfoBean) baseBean;
            tv_shop_name.setText(shopInfoBean.resultData.name);
        }
    }

    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public void initListenner() {

    }
}
