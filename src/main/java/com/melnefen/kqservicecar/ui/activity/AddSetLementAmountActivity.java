/*
 * Screen that gathers user, car, service type and mileage for a settlement before opening
 * AddThenActivity. It requests the shop config on creation, and on each start reads a phone number
 * handed back through the static ActivityContract.cacheMap, then requests completed orders to show
 * a pending-count hint. Typing an 11-character number, or a user chosen on another screen,
 * triggers a lookup whose reply fills the name, first car and userId; the service type comes from
 * a popup list loaded by a separate request. Every network reply arrives in RequestData, which
 * branches on the bean's class. Pressing bu_postion validates the collected values, copies them
 * into cacheMap and starts AddThenActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.bean.GetServiceTypeBean;
import com.melnefen.kqservicecar.bean.GetUserByLoginNameBean;
import com.melnefen.kqservicecar.bean.JsListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 添加结算金额
 */
public class AddSetLementAmountActivity extends BaseActivity implements ApiClient.RequestCallback{


    @BindView(R.id.et_number) EditText etNumber;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_car_info) TextView tvCarInfo;
    @BindView(R.id.et_xslc) EditText etXslc;
    @BindView(R.id.bu_postion) Button buPostion;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_select_server_type) LinearLayout llSelectServerType;
    @BindView(R.id.tv_server_type) TextView tvServerType;
    /**
     * Shown when the user lookup returns a user and hidden when it returns none.
     */
    @BindView(R.id.ll_user_info)  View ll_user_info;
    @BindView(R.id.tv_more_js)  TextView tv_more_js;
    /**
     * Clearing cacheMap drops entries left by other screens; the config request started just
     * before is asynchronous, and its reply is handled in RequestData.
     */
    @Override public void initView() {
        tvTitle.setText("添加结算");
        loadConfig();
        ActivityContract.cacheMap.clear();
    }

    @Override protected void onStart() {
        // userPhone is read and then the whole map is cleared, so a handed-back number is used
        // only once; the clear also discards the entries initScreenSize wrote before opening
        // AddThenActivity.
        if(!TextUtils.isEmpty(ActivityContract.cacheMap.get("userPhone"))){
            etNumber.setText(ActivityContract.cacheMap.get("userPhone"));
        }
        ActivityContract.cacheMap.clear();
        super.onStart();
        // Runs on every start, so the pending-settlement hint is requested again when the user
        // returns to this screen.
        initComponents();
    }

    /**
     * Asks for page 1 with 5 items; RequestData only uses the total from the reply.
     */
    private void initComponents() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("url", "http://api.carservice.example:9090/order/completeList");
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        ApiClient.postRequest(map, JsListBean.class, AddSetLementAmountActivity.this);
    }

    @Override public int getResID() {
        return R.layout.activity_add_setlement;
    }

    @Override public void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override public void initListenner() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup fires only when the trimmed text is exactly 11 characters long. Any
                // other length blanks userId, realName, userCars and both labels, so
                // initScreenSize will reject the user until a full number is entered again.
                if(etNumber.getText().toString().trim().length() == 11){
                    loginName = etNumber.getText().toString().trim();
                    queryUserByLoginName(loginName);
                }else {
                    userId = "";
                    realName = "";
                    userCars = null;
                    tvCarInfo.setText("");
                    tvName.setText("");
                }
            }
        });
    }

    /**
     * The reply is handled by the GetUserByLoginNameBean branch of RequestData.
     */
    private void queryUserByLoginName(String loginName) {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("url", "http://api.carservice.example:9090/sa/getUserByLoginName");
        map.put("loginName",loginName);
        ApiClient.postRequest(map, GetUserByLoginNameBean.class, AddSetLementAmountActivity.this);
    }

    String realName;
    String loginName;
    /**
     * An empty or null userId means no user has been confirmed yet; initScreenSize checks this
     * first.
     */
    String userId;
    String carId;
    List<GetUserByLoginNameBean.ResultDataBean.UserCarBean> userCars;
    @OnClick({R.id.tv_car_info,R.id.bu_postion,R.id.ll_select_server_type, R.id.ib_close,R.id.iv_select_user,R.id.tv_more_js})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion:
                initScreenSize();
                break;
            case R.id.tv_more_js:
                JsListActivity.start(this);
                break;
            case R.id.iv_select_user:
                UserOrHeXiaoActivity.startForResult(this,1,true,1);
                break;
            case R.id.tv_car_info:
                ChooseCarActivity.start(this,loginName,0);
                break;
            case R.id.ll_select_server_type:
                loadServiceTypes();
                break;
        }

    }
    Dialog confirmDialog;

    /**
     * Checks run in this order and the first one that fails shows a message and returns. For
     * example, a 10-digit number leaves userId empty while the text is non-empty, so the first
     * toast is shown; an empty field shows the second toast instead.
     */
    private void initScreenSize() {
        if(TextUtils.isEmpty(userId)){
            if(etNumber.getText().toString().trim().length()>0){
                ToastUtils.showToast("用户不存在");
            }else {
                ToastUtils.showToast("请选择用户或输入号码");
            }
            return;
        }
        // A user with no cars or no real name gets a dialog. Its first button only closes it; its
        // second opens WsUserInfoActivity with userId and 2. confirmDialog is assigned before any
        // button can be pressed, so both listeners can cancel it.
        if(userCars==null||userCars.size()<=0||TextUtils.isEmpty(realName)){
            confirmDialog = DialogUtils.showWsUserDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.cancel();
                }
            }, new View.OnClickListener() {

                @Override public void onClick(View v) {
                    WsUserInfoActivity.start(AddSetLementAmountActivity.this,userId,2);
                    confirmDialog.cancel();
                }
            });
            return;
        }
        if(TextUtils.isEmpty(serviceTypeId)){
            ToastUtils.showToast("请选择服务类型");
            return;
        }

        // Mileage is only checked for being non-empty and is passed on as raw text.
        if(TextUtils.isEmpty(etXslc.getText().toString())){
            ToastUtils.showToast("请输入行驶里程");
            return;
        }
        // The values reach AddThenActivity through the static cacheMap rather than Intent extras;
        // "type" is fixed to "1" for this screen.
        ActivityContract.cacheMap.put("userId",userId);
        ActivityContract.cacheMap.put("carId",carId);
        ActivityContract.cacheMap.put("carNumber",carNumber);
        ActivityContract.cacheMap.put("carMileage",etXslc.getText().toString());
        ActivityContract.cacheMap.put("serviceTypeId",serviceTypeId);
        ActivityContract.cacheMap.put("type","1");
        startActivity(new Intent(this, AddThenActivity.class));
    }
    PopupWindow serviceTypePopup;
    String serviceTypeId="";
    String serviceTypeName="";
    private void loadServiceTypes() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("url","http://api.carservice.example:9090/serviceType/getServiceTypeSa");
        ApiClient.postRequest(map, GetServiceTypeBean.class, AddSetLementAmountActivity.this);
    }
    /**
     * bu_postion is re-enabled for every reply, including invalid ones, before the validity check;
     * invalid replies are otherwise ignored.
     */
    @Override public void RequestData(BaseBean bean) {
        buPostion.setEnabled(true);
        if(!ApiClient.isResponseValid(bean)) return;
        if(bean instanceof GetServiceTypeBean){
            GetServiceTypeBean serviceTypeBean= (GetServiceTypeBean) bean;
            showServiceTypePopup(serviceTypeBean.resultData);
        }else if(bean instanceof GetUserByLoginNameBean){
            GetUserByLoginNameBean getUserByLoginNameBean= (GetUserByLoginNameBean) bean;
            if(getUserByLoginNameBean.resultData!=null){
                ll_user_info.setVisibility(View.VISIBLE);
                realName=getUserByLoginNameBean.resultData.realName;
                userCars=getUserByLoginNameBean.resultData.userCar;
                userId=getUserByLoginNameBean.resultData.id;
                tvName.setText(realName);
                // When the user has cars, the first one becomes the selected car. Its label joins
                // brand, model, an underscore and plate, so brand "A", model "B" and plate "C1"
                // give "AB_C1".
                if(userCars!=null&&userCars.size()>0){
                    tvCarInfo.setText(userCars.get(0).carBrand+userCars.get(0).carModel+"_"+userCars.get(0).carNumber);
                    carId=userCars.get(0).id;
                    carNumber=userCars.get(0).carNumber;
                }
            }else {
                // A null resultData means no user matched: all user and car state is reset and the
                // info block is hidden.
                userId = "";
                realName = "";
                userCars = null;
                carId = null;
                carNumber = null;
                ll_user_info.setVisibility(View.GONE);
                ToastUtils.showToast("用户不存在");
            }
        }else if(bean instanceof GetConfigBean){
            GetConfigBean getConfigBean= (GetConfigBean) bean;
            // Replaces the default "1" with the server's settlement value.
            settlementMode=getConfigBean.resultData.settlement;
        }else if(bean instanceof JsListBean){
            JsListBean jsListBean= (JsListBean) bean;
            // total arrives as text and the hint is set only when it is non-empty and parses above
            // zero. For example, "3" shows the hint with 3, while "0" or an empty string leaves
            // tv_more_js as it was.
            if(!TextUtils.isEmpty(jsListBean.resultData.total)){
                int countJsl = Integer.parseInt(jsListBean.resultData.total);
                if(countJsl>0){
                    tv_more_js.setVisibility(View.VISIBLE);
                    tv_more_js.setText("今天有"+countJsl+"条未处理结算");
                }
            }

        }
    }

    String settlementMode="1";
    private void loadConfig() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("url","http://api.carservice.example:9090/shop/getConfig");
        ApiClient.postRequest(map, GetConfigBean.class, AddSetLementAmountActivity.this);
    }

    /**
     * A new popup with the list from this reply is built whenever none exists or the current one
     * is not showing. Only when one is already showing is it shown again as is, which keeps its
     * older list and listeners.
     */
    private void showServiceTypePopup(final List<GetServiceTypeBean.ResultDataBean> serviceTypes) {
        if(serviceTypePopup==null||!serviceTypePopup.isShowing()){
            View view2=View.inflate(this,R.layout.dialog_server_selct,null);
            ListView listView= (ListView) view2.findViewById(R.id.lv_lv);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the serviceTypes list passed to this call, the same
                    // list the adapter draws from, so the id and name match the tapped row.
                    serviceTypeId=serviceTypes.get(position).id;
                    serviceTypeName=serviceTypes.get(position).name;
                    tvServerType.setText(serviceTypeName);
                    serviceTypePopup.dismiss();
                }
            });
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return serviceTypes.size();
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
                    // A fresh row is inflated on every call and convertView is not used.
                    View view1=View.inflate(AddSetLementAmountActivity.this,R.layout.item_server_type,null);
                    TextView textView= (TextView) view1.findViewById(R.id.tv1);
                    textView.setText(serviceTypes.get(position).name);
                    return view1;
                }
            });


            // Focusable and outside-touchable, so a tap outside the popup dismisses it, which
            // triggers the listener that restores full window alpha.
            serviceTypePopup = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            serviceTypePopup.setBackgroundDrawable(dw);
            serviceTypePopup.setOutsideTouchable(true);
            serviceTypePopup.setFocusable(true);
            serviceTypePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            serviceTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            // Dims the activity window to 0.6 while the popup is up; onDismiss sets it back to
            // 1.0.
            setWindowAlpha(0.6f);
            serviceTypePopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }else {
            setWindowAlpha(0.6f);
            serviceTypePopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }



    /**
     * Changes the alpha of the whole activity window, not only the content view.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = f;
        getWindow().setAttributes(localLayoutParams);
    }
    private String carNumber;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car choice sets carId and carNumber, but the label shows only the "name" extra; the
        // "model" extra is read and not used.
        if (requestCode == 0) {
            if(resultCode == RESULT_OK){
                if(data!=null){
                    carId=data.getStringExtra("id");
                    String carName=data.getStringExtra("name");
                    String carModel=data.getStringExtra("model");
                    carNumber=data.getStringExtra("carNumber");
                    tvCarInfo.setText(carName);
                }
            }
        }
        // A user choice fills the fields and then queries by loginName again, so userCars, the
        // first car and a fresh userId and realName come from that reply.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                if(data!=null){
                    userId=data.getStringExtra("userId");
                    realName=data.getStringExtra("realName");
                    loginName=data.getStringExtra("loginName");
                    etNumber.setText(loginName);
                    tvName.setText(realName);
                    queryUserByLoginName(loginName);
                }
            }
        }
        // Handled the same way as requestCode 1.
        if (requestCode == 2) {
            if(resultCode == RESULT_OK){
                if(data!=null){
                    userId=data.getStringExtra("userId");
                    realName=data.getStringExtra("realName");
                    loginName=data.getStringExtra("loginName");
                    etNumber.setText(loginName);
                    tvName.setText(realName);
                    queryUserByLoginName(loginName);
                }
            }
        }
    }
}
