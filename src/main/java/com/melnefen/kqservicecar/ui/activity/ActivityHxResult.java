/*
 * Shows a result screen for the user id and string list handed to start. initData posts a
 * user-info lookup and, without waiting for it, inflates one item_he row per string into tv_wupin.
 * The lookup reply reaches RequestData, which fills tv_kehu with realName or, when that is empty,
 * loginName. It then shows the first car's number or hides the car row. The close and confirm
 * buttons both just finish the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the request callback, so the lookup posted with this as callback is answered in
 * RequestData.
 */
public class ActivityHxResult extends BaseActivity implements ApiClient.RequestCallback{

    //<editor-fold desc="绑定id">

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_kehu)
    TextView tv_kehu;
    @BindView(R.id.tv_wupin)
    LinearLayout tv_wupin;
    @BindView(R.id.bt_qurenhx)
    Button btQurenhx;
    //</editor-fold>

    /**
     * 入口
     */
    public static void start(BaseActivity activity, String userId,ArrayList<String> wupins){
        // The extras keys userId and data must match the ones initData reads back.
        Intent intent =new Intent(activity,ActivityHxResult.class);
        intent.putExtra("userId",userId);
        intent.putStringArrayListExtra("data",wupins);
        activity.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_he_queren;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tvTitle.setText("核销结果");
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // 加载客户姓名和车辆，由 RequestData 显示
        HashMap<String, String> map = new HashMap<>();
        // The endpoint is carried in the same map as the form fields, under the url key.
        map.put("url", "http://api.carservice.example:9090/user/getUserInfoByIdSa");
        map.put("id", intent.getStringExtra("userId"));
        ApiClient.postRequest(map, GetUserInfoByIdSaBean.class, this);
        ArrayList<String> wupins=intent.getStringArrayListExtra("data");

        // Inflating with tv_wupin as parent but attachToRoot false gives each row the parent's
        // layout params, and addView then attaches it; a list of three strings yields three rows
        // in list order.
        for(int i=0;i<wupins.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.item_he, tv_wupin, false);
            TextView he =view.findViewById(R.id.tv_he);
            he.setText(wupins.get(i));
            tv_wupin.addView(view);
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean))
            return;
        if (bean instanceof GetUserInfoByIdSaBean){
            GetUserInfoByIdSaBean saBean =(GetUserInfoByIdSaBean)bean;
            String name=saBean.resultData.realName;
            // TextUtils.isEmpty treats null and empty alike, so loginName is used in both cases.
            if (TextUtils.isEmpty(name)){
                name=saBean.resultData.loginName;
            }
            // String concatenation always yields a non-null String; a null name becomes the text
            // null.
            name=name+"";
            tv_kehu.setText(name);
            // Only the first car in the list is shown; a null or empty list hides the whole car
            // row.
            if (saBean.resultData.userCar!=null&&saBean.resultData.userCar.size()>0){
                GetUserInfoByIdSaBean.ResultDataBean.UserCarBean userCarBean=saBean.resultData.userCar.get(0);
                tv_kehu_car.setText(userCarBean.carNumber);
                rv_kehu_car.setVisibility(View.VISIBLE);
            }else {
                rv_kehu_car.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ib_close, R.id.bt_qurenhx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bt_qurenhx:
                finish();
                break;
            default:
                break;
        }
    }
    @BindView(R.id.rv_kehu_car)
    RelativeLayout rv_kehu_car;
    @BindView(R.id.tv_kehu_car)
    TextView tv_kehu_car;

}
