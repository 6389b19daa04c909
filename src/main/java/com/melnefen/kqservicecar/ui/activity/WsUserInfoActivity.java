/*
 * Edits a user's real name and default car (brand, model and plate). initView sends two requests
 * together, one for the user's details and one for the shop's brand list, and their replies
 * prefill the form. Picks made on the brand/model and plate-prefix screens come back through
 * onActivityResult and the shared cacheMap. submit validates the fields and posts them, and a
 * successful reply returns the user id, real name and login name to the caller with RESULT_OK. All
 * three replies arrive in RequestData, which tells them apart by response type.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.BrandlListBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.PerFectUserBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.CarNumberUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 顶部标题：完善用户信息
 * 个人详细信息界面
 *
 */

public class WsUserInfoActivity extends BaseActivity implements ApiClient.RequestCallback{


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_brand)
    TextView tv_car_brand;
    @BindView(R.id.tv_car_gs)
    TextView tv_car_gs;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.bu_addcar_)
    Button buAddcar;


    /**
     * realName and carNumber are captured in submit and read again when the save reply arrives;
     * loginName comes from the details reply.
     */
    String realName;
    String carModel;
    String carNumber;
    String userId;
    String carId;
    /**
     * shopBrandId and modelId start empty and are filled by the details reply, the brand list or a
     * pick; submit rejects the form while either one is empty.
     */
    String shopBrandId = "";
    String modelId ="";
    String loginName;

    /**
     * The caller gets the result in its onActivityResult for requestCode; the intent is built from
     * the application context but started from the given activity.
     */
    public static void start(BaseActivity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity.getApplicationContext(), WsUserInfoActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Values left in cacheMap under cNum and carType are shown once and then cleared, so a
        // later return to this screen does not apply them again.
        String cNum = cacheMap.get("cNum");
        if (!TextUtils.isEmpty(cNum)){
            tv_car_gs.setText(cNum);
        }
        String carType = cacheMap.get("carType");
        if (!TextUtils.isEmpty(carType)) {
            tvCarType.setText(carType);
        }
        cacheMap.clear();
    }

    @Override
    public void initView() {
        tvTitle.setText("完善用户信息");
        userId = getIntent().getStringExtra("userId");
        initComponents();
        initScreenSize();

    }

    /**
     * Requests the brand list; its reply fills in a brand only when none is set yet.
     */
    private void initScreenSize() {
        //得到汽车品牌
        HashMap<String, String> params = new HashMap<>();
        params.put("url","http://api.carservice.example:9090/shopBrand/list");
        ApiClient.postRequest(params, BrandlListBean.class,this);

    }

    /**
     * Requests this user's details, which prefill the name, loginName and the default car.
     */
    public void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url","http://api.carservice.example:9090/user/getUserInfoByIdSa");
        params.put("id",userId);
        ApiClient.postRequest(params, GetUserInfoByIdSaBean.class,this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @Override
    public int getResID() {
        return R.layout.activity_ws_user_info;
    }


    /**
     * 调接口存入实体
     */
    private void submit() {
        realName = etUserName.getText().toString();
        carModel = tvCarType.getText().toString();
        String carBrand = tv_car_brand.getText().toString();
        String cNum = tv_car_gs.getText().toString();
        String number = etCarNumber.getText().toString();
        // carNumber joins the prefix shown in tv_car_gs with the typed remainder; while tv_car_gs
        // still shows its prompt text, the prefix counts as not picked.
        carNumber = cNum + number;

        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }

        // Brand and model each need both the visible name and the stored id.
        if (TextUtils.isEmpty(carBrand)||TextUtils.isEmpty(shopBrandId)){
            ToastUtils.showToast("品牌不能为空");
            return;
        }

        if (TextUtils.isEmpty(carModel)||TextUtils.isEmpty(modelId)){
            ToastUtils.showToast("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(cNum)||"选择归属地".equals(cNum)) {
            ToastUtils.showToast("选择归属地");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入车牌号");
            return;
        }
        if (!CarNumberUtils.isValid(carNumber)) {
            ToastUtils.showToast("请检查车牌号是否正确");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/user/perfectUser");
        params.put("id", userId);
        // carId is sent only when the details reply supplied a default car.
        if(!TextUtils.isEmpty(carId)) {
            params.put("carId",carId);
        }
        params.put("shopBrandId",shopBrandId);
        params.put("realName", realName);
        params.put("carModel", carModel);
        params.put("carNumber", carNumber);
        ApiClient.postRequest(params, PerFectUserBean.class, this);

    }





    @OnClick({R.id.ib_close, R.id.tv_car_type, R.id.tv_car_gs, R.id.bu_addcar_,R.id.tv_car_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // This pick is started without a result; the prefix is read back from cacheMap in
            // onStart.
            case R.id.tv_car_gs:
                startActivity(new Intent(this, SelectCarNumberActivity.class));
                break;
            case R.id.tv_car_brand:
                SelectCarBrandOrTypeActivity.start(this,1,null);
                break;
            case R.id.tv_car_type:
                // Passes the current shopBrandId, which may still be empty if no brand has been
                // set.
                SelectCarBrandOrTypeActivity.start(this,2,shopBrandId);
                break;
            case R.id.bu_addcar_:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or results without data, leave the form unchanged.
        if (resultCode == RESULT_OK && data != null) {

            //获取名称和ID
            String shopBrandIdSelect = data.getStringExtra("shopBrandId");
            String shopBrandName = data.getStringExtra("shopBrandName");
            String modelIdSelect = data.getStringExtra("modelId");
            String modelName = data.getStringExtra("modelName");
            // A brand pick (1) carries a model as well and replaces both; a model pick (2) changes
            // only the model. Either way the model text turns black.
            if (requestCode==1){
                tv_car_brand.setText(shopBrandName);
                shopBrandId = shopBrandIdSelect;
                tvCarType.setText(modelName);
                tvCarType.setTextColor(ContextCompat.getColor(this,R.color.font_black));
                modelId =modelIdSelect;
            }else if (requestCode ==2){
                tvCarType.setText(modelName);
                tvCarType.setTextColor(ContextCompat.getColor(this,R.color.font_black));
                modelId =modelIdSelect;
            }

        }

    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Replies that fail ApiClient's validity check are ignored.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        // The save reply finishes the screen, returning the values captured in submit together
        // with loginName from the details reply.
        if (baseBean instanceof PerFectUserBean) {
            Intent data = new Intent();
            data.putExtra("userId", userId);
            data.putExtra("realName", realName);
            data.putExtra("loginName", loginName);
            setResult(RESULT_OK, data);
            finish();
        }
        if (baseBean instanceof  GetUserInfoByIdSaBean){
            GetUserInfoByIdSaBean getUserInfoByIdSaBean= (GetUserInfoByIdSaBean)baseBean;

            if (!TextUtils.isEmpty(getUserInfoByIdSaBean.resultData.realName)) {
                etUserName.setText(getUserInfoByIdSaBean.resultData.realName);
            }
            loginName = getUserInfoByIdSaBean.resultData.loginName;
            // With no cars, only the name and loginName are applied.
            if (getUserInfoByIdSaBean.resultData.userCar==null || getUserInfoByIdSaBean.resultData.userCar.size() <= 0) {
                return;
            }

            for (int i = 0; i < getUserInfoByIdSaBean.resultData.userCar.size(); i++) {
                // Only the first car with isDefault "1" is used.
                if ("1".equals(getUserInfoByIdSaBean.resultData.userCar.get(i).isDefault)) {
                    GetUserInfoByIdSaBean.ResultDataBean.UserCarBean car =
                            getUserInfoByIdSaBean.resultData.userCar.get(i);
                    carId = car.id;
                    // The plate is split after its second character: for an 8-character plate the
                    // first two go to the prefix view and the other six into the edit field, the
                    // reverse of how submit joins them.
                    tv_car_gs.setText(car.carNumber.substring(0, 2));
                    etCarNumber.setText(car.carNumber.substring(2));
                    // An empty or "0" shopBrandId keeps whatever brand is already set.
                    if (!TextUtils.isEmpty(car.shopBrandId)&&!"0".equals(car.shopBrandId)){
                        shopBrandId = car.shopBrandId;
                        tv_car_brand.setText(car.carBrand);
                        tvCarType.setText(car.carModel);
                        modelId = car.modelId;
                    }
                    break;
                }
            }
        } else if (baseBean instanceof BrandlListBean) {
            BrandlListBean brandlListBean = (BrandlListBean) baseBean;
            if (brandlListBean.resultData!=null&&brandlListBean.resultData.size()>0) {
                BrandlListBean.ResultDataBean resultDataBean = brandlListBean.resultData.get(0);
                // The first brand is used as a default only while none is set. Both requests go
                // out together: if the details reply comes first with a car brand, this is
                // skipped; if this reply comes first, the details reply overwrites it.
                if(TextUtils.isEmpty(shopBrandId)){
                    tv_car_brand.setText(resultDataBean.name);
                    shopBrandId = resultDataBean.id;
                }
            }
        }
    }
}
