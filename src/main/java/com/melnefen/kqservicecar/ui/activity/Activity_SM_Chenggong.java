/*
 * Posts one gift request chosen by ZengSongActivity.tabMode and then shows its outcome. Mode 0
 * sends integral, mode 1 the selected bao entries, mode 2 the selected quan entries and mode 3 the
 * selected cards as JSON. Every send is answered as a ZensongjifenBean in RequestData, which sets
 * resultSent, reveals the success icon and text, and only then asks for the user's info to fill
 * the name and car rows. A failed reply before that point opens Activity_ZongSongShibai with the
 * error message and closes this screen; after it, failures are ignored. Inputs come from the
 * intent and from ZengSongActivity's static fields, which the three adapters also read directly.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.ZengSongBao;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.bean.ZensongjifenBean;
import com.melnefen.kqservicecar.beans.Card2Send;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_SM_Chenggong extends BaseActivity implements ApiClient.RequestCallback{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    View fl_title;
    /**
     * Holds the last user-info result; it is set only in RequestData.
     */
    GetUserInfoByIdSaBean.ResultDataBean userInfo;
    @BindView(R.id.tv_kehu)
    TextView tvKehu;
    @BindView(R.id.lv_wupin)
    ListView lvWupin;

    @BindView(R.id.bt_qurenhx)
    Button btQurenhx;
    @BindView(R.id.tv_wupin)
    TextView tvWupin;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    /**
     * userId and carNumber come from the intent in initView; userId is sent, as id or userId, in
     * every request.
     */
    private String userId;
    private String carNumber;
    /**
     * Set from ZengSongActivity.lastValue only for non-zero modes, so it stays null in mode 0,
     * whose request does not use it.
     */
    private String shopDepartmentId;

    @BindView(R.id.rv_kehu_car)
    RelativeLayout rv_kehu_car;
    @BindView(R.id.tv_kehu_car)
    TextView tv_kehu_car;


    @BindView(R.id.lv_wupinkajuan)
    ListView lvWupinkajuan;

@Override
    public int getResID() {
        return R.layout.zengsongjieguo;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tvTitle.setText("赠送结果");
        // Without extras nothing is read or sent, and the screen keeps only its title.
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            return;
        }
        userId = bundle.getString("msg");
        carNumber = bundle.getString("carNumber");
        // isCommonUse falls back to "2" when the intent lacks the key, matching the field's
        // initial value.
        isCommonUse = bundle.getString("isCommonUse", "2");
        // The dates, integral and remark are copied from ZengSongActivity's static fields, so that
        // screen must set them before this one starts.
        startUseDate = ZengSongActivity.lastTag;
        expiresDate = ZengSongActivity.lastSearch;
        integral = ZengSongActivity.pointsInput;
        remark = ZengSongActivity.remark;




        // Mode 0 posts only the integral request, shows the amount followed by a fixed suffix as
        // plain text, and returns before any list is built.
        if (ZengSongActivity.tabMode == 0) {
            initComponents();

            tvWupin.setText(integral + "积分");
            tvWupin.setVisibility(View.VISIBLE);
            lvWupinkajuan.setVisibility(View.GONE);
            lvWupin.setVisibility(View.GONE);
            return;
        }
        shopDepartmentId = ZengSongActivity.lastValue;
        int i;
        // Each quan becomes id|num, with |costAmount appended when that is non-empty; quan 7 with
        // num 2 and cost 10 gives 7|2|10. These entries are built in every non-zero mode but sent
        // only in mode 2.
        for (i = 0; i < ZengSongActivity.selectedQuans.size(); i++) {
            ZengSongQuan quan = ZengSongActivity.selectedQuans.get(i);
            String s = quan.id + "|" + quan.num;
            if (!TextUtils.isEmpty((CharSequence) quan.mBean.costAmount)) {
                s = s + "|" + quan.mBean.costAmount;
            }
            this.quanEntries.add(s);
        }
        // Entries are joined with a comma after each one and the trailing comma is then cut, so
        // 7|2|10 and 9|1 give 7|2|10,9|1.
        for (i = 0; i < quanEntries.size(); i++) {
            quanSendContent += quanEntries.get(i) + ",";

        }
        // The length check keeps an empty result from reaching substring(0, -1), which would
        // throw.
        if (quanSendContent.length() > 0)
            quanSendContent = quanSendContent.substring(0, quanSendContent.length() - 1);

        // quanSendContent is never null here, so only tabMode decides; an empty selection still
        // posts with an empty sendContent.
        if (quanSendContent != null&&ZengSongActivity.tabMode==2) {
            sendQuanPacket();
            tvWupin.setVisibility(View.GONE);
            lvWupin.setVisibility(View.GONE);
            lvWupinkajuan.setVisibility(View.VISIBLE);
            lvWupinkajuan.setAdapter(quanAdapter);
        }
            // Bao entries carry only id|num, with no cost part, and are joined the same way.
            for (i = 0; i < ZengSongActivity.selectedBaos.size(); i++) {
                ZengSongBao bao = ZengSongActivity.selectedBaos.get(i);
                String s = bao.id + "|" + bao.num;
                this.baoEntries.add(s);
            }
            for (i = 0; i < baoEntries.size(); i++) {
                baoSendContent += baoEntries.get(i) + ",";
            }
            if (baoSendContent.length() > 0)
                baoSendContent = baoSendContent.substring(0, baoSendContent.length() - 1);
            // Mode 1 shows the bao list in lvWupin, while modes 2 and 3 use lvWupinkajuan.
            if (baoSendContent != null&&ZengSongActivity.tabMode==1) {
                sendBaoPacket();
                tvWupin.setVisibility(View.GONE);
                lvWupinkajuan.setVisibility(View.GONE);
                lvWupin.setVisibility(View.VISIBLE);
                lvWupin.setAdapter(this.baoAdapter);
            }
        // Mode 3 posts the card JSON only when buildCardJson returns non-empty text, but shows the
        // card list either way.
        if (ZengSongActivity.tabMode == 3) {
            String json = buildCardJson();
            if (!TextUtils.isEmpty(json))
                sendCard(json);
            tvWupin.setVisibility(View.GONE);
            lvWupin.setVisibility(View.GONE);
            lvWupinkajuan.setVisibility(View.VISIBLE);
            lvWupinkajuan.setAdapter(cardAdapter);
        }

    }
/**
 * Field initializers run at construction, before initView replaces remark with ZengSongActivity's
 * value.
 */
private String remark="";

    /**
     * Posts the integral gift. The loading dialog shown here is not closed on success; it stays up
     * through the user-info lookup that follows, whose reply dismisses it.
     */
    public void initComponents() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/integral/sendIntegral");
        map.put("integral", this.integral);
        map.put("id", userId);
        map.put("remark", remark == null ? "" : remark);
        ApiClient.postRequest(map, ZensongjifenBean.class, this);
    }

    /**
     * Requests the user's name and cars. It is called only after a send succeeds, and its reply
     * fills tvKehu and the car row.
     */
    public void initScreenSize() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/user/getUserInfoByIdSa");
        map.put("id", this.userId);
        ApiClient.postRequest(map, GetUserInfoByIdSaBean.class, this);
    }

    /**
     * Quan and bao share one endpoint and differ only in type, 1 here and 2 in sendBaoPacket;
     * carNumber is added only when non-empty.
     */
    public void sendQuanPacket() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/userRedPacker/sendPacker");
        map.put("sendContent", this.quanSendContent);
        map.put("type", "1");
        map.put("userId", userId);
        map.put("isCommonUse", isCommonUse);
        if (!TextUtils.isEmpty(carNumber))
            map.put("carNumber", carNumber);
        map.put("shopDepartmentId", shopDepartmentId);
        map.put("remark", remark == null ? "" : remark);
        //如果录入了有效期就传上去
        if (!TextUtils.isEmpty(expiresDate)) {
            map.put("expiresDate", expiresDate);
        }
        //生效日期
        if (!TextUtils.isEmpty(startUseDate)) {
            map.put("startUseDate", startUseDate);
        }
        ApiClient.postRequest(map, ZensongjifenBean.class, this);
    }

    /**
     * Cards carry their dates inside the JSON, so no date keys are added, and the remark is sent
     * under channelRemark rather than remark.
     */
    public void sendCard(String json) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
       map.put("url", "http://api.carservice.example:9090/userCard/sendCardb");
        //传入json
        map.put("cardContent", json);
        map.put("userId", userId);
        map.put("isCommonUse", isCommonUse);
        if (!TextUtils.isEmpty(carNumber)) {
            map.put("carNumber", carNumber);
        }
        map.put("shopDepartmentId", shopDepartmentId);
        map.put("channelRemark", remark == null ? "" : remark);
        ApiClient.postRequest(map, ZensongjifenBean.class, this);
    }

    /**
     * Same request as sendQuanPacket, but with baoSendContent and type 2.
     */
    public void sendBaoPacket() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/userRedPacker/sendPacker");
        map.put("sendContent", this.baoSendContent);
        map.put("type", "2");
        map.put("userId", userId);
        map.put("isCommonUse", isCommonUse);
        if (!TextUtils.isEmpty(carNumber))
            map.put("carNumber", carNumber);
        map.put("shopDepartmentId", shopDepartmentId);
        map.put("remark", remark == null ? "" : remark);
        //如果录入了有效期就传上去
        if (!TextUtils.isEmpty(expiresDate)) {
            map.put("expiresDate", expiresDate);
        }

        //生效日期
        if (!TextUtils.isEmpty(startUseDate)) {
            map.put("startUseDate", startUseDate);
        }
        ApiClient.postRequest(map, ZensongjifenBean.class, this);
    }
    /**
     * Builds one Card2Send per selected card from its amount, costAmount, id, remark and rules
     * plus the shared start and expiry dates, with null dates replaced by empty strings. It then
     * serializes the list with Gson into a JSON array.
     */
    public String buildCardJson() {
        String tvTimeStart = startUseDate;
        String tvTimeEnd = expiresDate;
        String tvRemarkStr = this.remark;
        if (TextUtils.isEmpty(tvTimeStart)) {
            tvTimeStart = "";
        }
        if (TextUtils.isEmpty(tvTimeEnd)) {
            tvTimeEnd = "";
        }
        if (TextUtils.isEmpty(tvRemarkStr)) {
            tvRemarkStr = "";
        }
        List<Card2Send> cardSends = new ArrayList();
        for (int i = 0; i < ZengSongActivity.selectedCard2s.size(); i++) {
            ZengSongCard2 bean = ZengSongActivity.selectedCard2s.get(i);
            cardSends.add(new Card2Send(bean.mBean.amount, bean.mBean.costAmount, bean.mBean.id, bean.mBean.remark, bean.mBean.rules, tvTimeStart, tvTimeEnd));
        }
        return new Gson().toJson((Object) cardSends);
    }
    /**
     * Reveals the success icon and text; it runs only for a successful send reply.
     */
    private void showSuccess() {
        this.ivSuccess.setVisibility(View.VISIBLE);
        this.tvSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Every failed reply dismisses the dialog. Before any send has succeeded it opens the
        // failure screen with errMsg and closes this one; afterwards, as for a failed user lookup,
        // the failure is ignored.
        if (!ApiClient.isResponseValid(bean)) {
            dismissLoadingDialog();
            if (resultSent) {
                return;
            }
            Intent intent = new Intent(this, Activity_ZongSongShibai.class);
            intent.putExtra("data", bean.errMsg);
            startActivity(intent);
            finish();
            return;
        }
        if (bean instanceof GetUserInfoByIdSaBean) {
            String name;
            String car;
            dismissLoadingDialog();
            GetUserInfoByIdSaBean saBean = (GetUserInfoByIdSaBean) bean;
            if (saBean == null) {
                return;
            }
            // The name falls back from realName to loginName. The car row shows the first car's
            // number and is hidden when there is no car or its number is empty.
            if (saBean.resultData != null) {
                userInfo = saBean.resultData;
                name = userInfo.realName;
                car = "";
                if (TextUtils.isEmpty(name)) {
                    name = userInfo.loginName;
                }
                tvKehu.setText(name);
                if (userInfo.userCar != null && userInfo.userCar.size() > 0) {
                    GetUserInfoByIdSaBean.ResultDataBean.UserCarBean userCarBean = userInfo.userCar.get(0);
                    car = userCarBean.carNumber;
                }
                if (!TextUtils.isEmpty(car)) {
                    rv_kehu_car.setVisibility(View.VISIBLE);
                    tv_kehu_car.setText(car);
                } else {
                    rv_kehu_car.setVisibility(View.GONE);
                }
            }
        }
        // resultSent is set before the follow-up lookup is posted, so that lookup's failure cannot
        // open the failure screen.
        if (bean instanceof ZensongjifenBean) {
            resultSent = true;
            showSuccess();
            initScreenSize();
        }
    }

    private String integral = "";

    private String startUseDate = "";

    private String expiresDate = "";
    /**
     * Shows the selected bao items, read live from ZengSongActivity, inflating a fresh row on each
     * call instead of reusing view.
     */
    BaseAdapter baoAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ZengSongActivity.selectedBaos.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = View.inflate(Activity_SM_Chenggong.this, R.layout.activity_sm_chenggong, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_zengsong);
            ZengSongBao quan = ZengSongActivity.selectedBaos.get(position);
            String name = quan.name;
            // Names longer than 12 characters are cut to 12 and followed by ...; a 14-character
            // name shows its first 12 characters plus the dots.
            if(name.length()>12) {
                name = name.substring(0,12);
                name = name + "...";
            }
            // money is parsed as a float and truncated toward zero, so 12.8 shows as ¥12, while
            // 0.5 counts as 0 and shows the name alone. Non-numeric money makes Float.parseFloat
            // throw NumberFormatException.
            int m = (int) Float.parseFloat(quan.money);
            if(m==0){
                tv_content.setText(name);
            }else {
                tv_content.setText(name + "¥" + m);
            }
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    };
    /**
     * False until the first successful send reply; afterwards RequestData ignores failures.
     */
    private boolean resultSent = false;

    private String isCommonUse = "2";
    /**
     * Same row format as baoAdapter, over the selected quans, shown in mode 2.
     */
    BaseAdapter quanAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ZengSongActivity.selectedQuans.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = View.inflate(Activity_SM_Chenggong.this, R.layout.activity_sm_chenggong, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_zengsong);
            ZengSongQuan quan = ZengSongActivity.selectedQuans.get(position);
            String name = quan.name;
            if(name.length()>12) {
                name=name.substring(0,12);
                name=name+"...";
            }
            int m = (int) Float.parseFloat(quan.money);
            if(m==0){
                tv_content.setText(name);
            }else {
                tv_content.setText(name + "¥" + m);
            }
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    };

    /**
     * Same row format over the selected cards, shown in mode 3.
     */
    BaseAdapter cardAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ZengSongActivity.selectedCard2s.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = View.inflate(Activity_SM_Chenggong.this, R.layout.activity_sm_chenggong, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_zengsong);
            ZengSongCard2 quan = ZengSongActivity.selectedCard2s.get(position);
            String name = quan.name;
            if(name.length()>12) {
                name=name.substring(0,12);
                name=name+"...";
            }
            int m = (int) Float.parseFloat(quan.money);
            if(m==0){
                tv_content.setText(name);
            }else {
                tv_content.setText(name + "¥" + m);
            }
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    };

    List<String> quanEntries = new ArrayList();
    List<String> baoEntries = new ArrayList();
    List<String> cardItems = new ArrayList();
    private String quanSendContent = "";

    private String baoSendContent = "";

    private String extraContent = "";
    List<ZensongjifenBean> integralResults = new ArrayList();

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {

    }

    /**
     * Confirm and close both just finish the activity.
     */
    @OnClick({R.id.bt_qurenhx})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ib_close})
    public void onClick1() {
        finish();
    }
    /**
     * Resets the integral input and selected count among ZengSongActivity's statics; the selected
     * lists themselves are not cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZengSongActivity.pointsInput = "";
        ZengSongActivity.selectedCount = 0;

    }



}
