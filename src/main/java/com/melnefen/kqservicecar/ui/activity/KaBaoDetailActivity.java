/*
 * Shows one card, identified by the "id" extra, with its amounts, validity period, picture and
 * rules. The details are requested on every onStart, so coming back from another screen reloads
 * them. RequestData fills the views, sizes the banner and sets the grey overlay from
 * getCardStatus. It keeps the response in cardInfo for the "use" action. The record action needs
 * only cardId, so it works before the details arrive.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserKaBaoBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.widget.CardTimeView;

import java.util.HashMap;

public class KaBaoDetailActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.iv_kaobao_pic)
    ImageView iv_kaobao_pic;
    @BindView(R.id.tv_kaobao_name)
    TextView tv_kaobao_name;
    @BindView(R.id.tv_kaobao_multi)
    TextView tv_kaobao_multi;
    @BindView(R.id.tv_kabao_gray)
    TextView tv_kabao_gray;
    @BindView(R.id.fl_kabao_gray)
    FrameLayout fl_kabao_gray;
    @BindView(R.id.fl_kabao)
    FrameLayout fl_kabao;
    @BindView(R.id.tv_kabao_total_money)
    TextView tv_kabao_total_money;
    @BindView(R.id.tv_kabao_money)
    TextView tv_kabao_money;
    @BindView(R.id.tv_kabao_des)
    TextView tv_kabao_des;
    @BindView(R.id.tv_kabao_time)
    TextView tv_kabao_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_kabao_money_can_use)
    TextView tv_kabao_money_can_use;
    @BindView(R.id.ctv_kabao)
    CardTimeView ctv_kabao;

    private String cardId;
    private GetUserKaBaoBean cardInfo;

    @Override
    public int getResID() {
        return R.layout.activity_kabao_detail;
    }


    /**
     * The id travels under the "id" extra, which initView reads into cardId.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, KaBaoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        tv_title.setText("详情");
        cardId = getIntent().getStringExtra("id");
        if (cardId == null) {
            return;
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including returns from RularActivity or KaBaoUseActivity.
        initComponents();
    }

    @OnClick({R.id.ll_kabao_use, R.id.ll_kabao_record, R.id.ib_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_kabao_use:
                // card details may not have been loaded yet
                if (cardInfo != null) {
                    RularActivity.start(this,cardInfo.resultData.remark,cardInfo.resultData.carNumber);
                }
                break;
            case R.id.ll_kabao_record:
                // Uses only cardId, so it does not wait for cardInfo.
                KaBaoUseActivity.start(this, cardId);
                break;
            default:
                break;
        }
    }

    private void initComponents() {
        HashMap<String,String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/userCard/saGetCardinfo");
        params.put("id", cardId);
        ApiClient.postRequest(params, GetUserKaBaoBean.class, this);
    }

    @Override
    public void RequestData(BaseBean ret) {
        if (!ApiClient.isResponseValid(ret)) {
            return;
        }
        if (ret instanceof GetUserKaBaoBean) {
            cardInfo = (GetUserKaBaoBean) ret;
            tv_kaobao_name.setText(cardInfo.resultData.name);
            // amount, balance and canUseAmount are strings that must parse as doubles. Each is
            // shown with 2 decimals.
            tv_kabao_total_money.setText(MoneyUtils.formatDecimal(Double.valueOf(cardInfo.resultData.amount), 2));
            tv_kabao_money.setText(MoneyUtils.formatDecimal(Double.valueOf(cardInfo.resultData.balance), 2));
            tv_kabao_money_can_use.setText(MoneyUtils.formatDecimal(Double.valueOf(cardInfo.resultData.canUseAmount), 2 ));
            tv_kabao_des.setText(cardInfo.resultData.abstractInfo);
            // st stays null for a card whose isLifeValid is "1". Otherwise it is expiresDay, and
            // it is passed as the end of the period.
            String st = null;

            if (!"1".equals(cardInfo.resultData.isLifeValid)) {
                st = cardInfo.resultData.expiresDay;
            }
            String time = DateUtils.formatValidPeriod(cardInfo.resultData.startUseDay, st);
            tv_kabao_time.setText(time);

            // The banner width is screenSize[0] minus 32dp, and its height keeps a 343:75 ratio
            // with integer division. For example, 1080 minus 96px gives 984, and 984*75/343 = 215.
            int width = screenSize[0] - DensityUtils.dip2px(this, 32);
            int height = width * 75 / 343;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
            fl_kabao.setLayoutParams(param);
            // An empty pic shows the bundled background; otherwise that same drawable is passed to
            // ImageLoader.
            if (!TextUtils.isEmpty(cardInfo.resultData.pic)) {
                ImageLoader.loadImage(this, cardInfo.resultData.pic, R.drawable.kabao_background,
                        iv_kaobao_pic);
            }else {
                iv_kaobao_pic.setImageResource(R.drawable.kabao_background);
            }

            // Shown only when isCommonUse is exactly "1".
            if ("1".equals(cardInfo.resultData.isCommonUse)) {
                tv_kaobao_multi.setVisibility(View.VISIBLE);
            }else {
                tv_kaobao_multi.setVisibility(View.GONE);
            }

            // Status 0 changes neither the overlay's visibility nor its text.
            int status = getCardStatus(cardInfo.resultData);
            if (status == 1) {
                fl_kabao_gray.setVisibility(View.VISIBLE);
                tv_kabao_gray.setText("已过期");
            }else if (status == 2){
                fl_kabao_gray.setVisibility(View.VISIBLE);
                tv_kabao_gray.setText("已失效");
            }

            // Passes the card's rules together with the server's sysDate from the response.
            ctv_kabao.setRecords(cardInfo.resultData.rules,cardInfo.sysDate);
        }
    }



    /**
     * 获取卡包状态 0 有效, 1 已过期, 2 已失效
     */
    private int getCardStatus(GetUserKaBaoBean.ResultDataBean resultDataBean) {
        // The expiry check runs first. A card that is not lifetime-valid and has status "2"
        // returns 1 even if its balance is positive.
        if (!"1".equals(resultDataBean.isLifeValid) && "2".equals(resultDataBean.status)) {
            return 1;
        }
        // The balance is parsed as a float, so "0.00" gives 2. A card with status "1" and balance
        // "12.5" falls through to 0.
        if (Float.parseFloat(resultDataBean.balance) <= 0) {
            return 2;
        }

        return 0;
    }

}
