/*
 * Shows the details of one card, fetched from the server by the id passed in through start, with
 * no per-record list. Each onStart posts the detail request with this activity as the ApiClient
 * callback. RequestData stores the response in kaBaoBean, fills the name, amounts, description and
 * validity, sizes the card frame to the screen, and greys the card when getCardStatus returns 1 or
 * 2. The use entry reads kaBaoBean, so it is ignored until a response has arrived.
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
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;

import java.util.HashMap;

/**
 * 卡包_详情_权益卡_页面
 */

public class KaBaoDetailRightsActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_kaobao_name)
    TextView tv_kaobao_name;
    @BindView(R.id.tv_kaobao_multi)
    TextView tv_kaobao_multi;
    @BindView(R.id.iv_kaobao_pic)
    ImageView iv_kaobao_pic;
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

    /**
     * Card id from the intent extra "id". It is sent as the request's "id" and passed on to
     * KaBaoUseActivity.
     */
    private String cardId;
    /**
     * Last valid detail response, or null before the first one arrives.
     */
    private GetUserKaBaoBean kaBaoBean;

    /**
     * Opens this screen for one card, putting the id in the extra "id" that initView reads.
     */
    public static void start(Activity context, String id) {
        Intent intent = new Intent(context, KaBaoDetailRightsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public int getResID() {
        return R.layout.activity_kabao_rights;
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
        // Sending the request on every onStart refreshes the details whenever the screen becomes
        // visible again.
        initComponents();
    }

    @OnClick({R.id.ll_kabao_use, R.id.ll_kabao_record, R.id.ib_close})
    public void click(View view){
        switch (view.getId()) {
            case R.id.ll_kabao_use:
                // A tap before the response has arrived is ignored, because RularActivity needs
                // the card's remark and carNumber.
                if (kaBaoBean == null) {
                    break;
                }
                RularActivity.start(this, kaBaoBean.resultData.remark, kaBaoBean.resultData.carNumber);
                break;
            case R.id.ll_kabao_record:
                KaBaoUseActivity.start(this, cardId);
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }


    /**
     * 请求卡包详情
     */
    private void initComponents() {
        // The "url" entry names the endpoint and "id" names the card. The reply arrives in
        // RequestData.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.cardservice.example:9090/userCard/saGetCardinfo");
        params.put("id", cardId);
        ApiClient.postRequest(params, GetUserKaBaoBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // An invalid response, or a bean of another type, leaves the views unchanged.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }

        if (baseBean instanceof GetUserKaBaoBean) {
            kaBaoBean = (GetUserKaBaoBean) baseBean;
            tv_kaobao_name.setText(kaBaoBean.resultData.name);
            tv_kabao_total_money.setText(kaBaoBean.resultData.amount);
            tv_kabao_money.setText(kaBaoBean.resultData.balance);
            tv_kabao_des.setText(kaBaoBean.resultData.abstractInfo);
            //时效
            String endTime = "1".equals(kaBaoBean.resultData.isLifeValid) ? null : kaBaoBean.resultData.expiresDay;
            // A lifetime card (isLifeValid "1") gets a null end date, and any other card gets
            // expiresDay.
            String timeText = DateUtils.formatValidPeriod(kaBaoBean.resultData.startUseDay, endTime);
            tv_kabao_time.setText(timeText);
            //调整宽度
            int cardWidth = screenSize[0] - DensityUtils.dip2px(this, 32);
            // The height is cardWidth*75/343 with integer division. For example, a width of 984
            // gives 215.
            int option = cardWidth * 75 / 343;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cardWidth, option);
            fl_kabao.setLayoutParams(lp);

            //封面图
            if (!TextUtils.isEmpty(kaBaoBean.resultData.pic)) {
                // An empty or null pic skips loading and shows kabao_background directly.
                ImageLoader.loadImage(iv_kaobao_pic.getContext(), kaBaoBean.resultData.pic, R.drawable.kabao_background, iv_kaobao_pic);
            } else {
                iv_kaobao_pic.setImageResource(R.drawable.kabao_background);
            }
            //是否可以共用
            if ("1".equals(kaBaoBean.resultData.isCommonUse)) {
                tv_kaobao_multi.setVisibility(View.VISIBLE);
            } else {
                tv_kaobao_multi.setVisibility(View.GONE);
            }
            //卡包是否可用的检查
            int status = getCardStatus(kaBaoBean.resultData);
            // Only codes 1 and 2 show the grey overlay with their label. No branch hides the
            // overlay again.
            if (status == 1) {//不可用-已过期
                fl_kabao_gray.setVisibility(View.VISIBLE);
                tv_kabao_gray.setText("已过期");
            } else if (status == 2) {//不可用-已失效
                fl_kabao_gray.setVisibility(View.VISIBLE);
                tv_kabao_gray.setText("已失效");
            }

        }

    }

    /**
     * 返回卡包状态值
     */
    private int getCardStatus(GetUserKaBaoBean.ResultDataBean bean) {
        // Codes: 1 expired, 2 invalid, 0 stored-value card with a positive balance, -1 count card
        // with uses left, -2 rights card. An unknown type keeps 0. A balance of "0.00" gives 2.
        int status = 0;
        if ("1".equals(bean.isLifeValid)) {//永久有效-判断余额
            if ("1".equals(bean.type)) {//1.储值卡-余额>0
                float money = Float.parseFloat(bean.balance);
                //如果余额为0
                if (money <= 0) {
                    status = 2;
                } else {
                    status = 0;
                }
            } else if ("2".equals(bean.type)) {//2.次卡-次数>0
                int number = Integer.parseInt(bean.num);
                //如果可用次数为0
                if (number <= 0) {
                    status = 2;
                } else {
                    status = -1;
                }
            } else if ("3".equals(bean.type)) {//3.权益卡-无
                status = -2;
            }
        } else {//非永久-判断有效期和余额
            // Only non-lifetime cards reach this expiry check, and it wins over any balance or
            // count.
            if ("2".equals(bean.status)) {//"已过期
                status = 1;
            } else {
                if ("1".equals(bean.type)) {//1.储值卡-余额>0
                    float money = Float.parseFloat(bean.balance);
                    //如果余额为0
                    if (money <= 0) {
                        status = 2;
                    } else {
                        status = 0;
                    }
                } else if ("2".equals(bean.type)) {//2.次卡-次数>0
                    int number = Integer.parseInt(bean.num);
                    //如果可用次数为0
                    if (number <= 0) {
                        status = 2;
                    } else {
                        status = -1;
                    }
                } else if ("3".equals(bean.type)) {//3.权益卡
                    status = -2;
                }
            }
        }
        return status;
    }
}
