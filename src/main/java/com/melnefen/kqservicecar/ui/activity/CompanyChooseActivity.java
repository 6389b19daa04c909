/*
 * Presents a fixed list of company choices and returns the tapped entry's label to the launching
 * activity as the "company" extra with RESULT_OK. The close button finishes without setting a
 * result.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

public class CompanyChooseActivity extends BaseActivity {
    /**
     * Callers must check the same request code in their onActivityResult, which is where the
     * chosen label arrives.
     */
    public static void startForResult(BaseActivity activity,int code){
        activity.startActivityForResult(new Intent(activity.getApplicationContext(),CompanyChooseActivity.class),code);
    }
    @Override
    public int getResID() {
        return R.layout.activity_order_company;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.tv_company_yuantong, R.id.tv_company_zhongtong, R.id.tv_company_shentong, R.id.tv_company_yunda, R.id.tv_company_shunfeng})
    public void click(View v) {
        String msg = "";
        switch (v.getId()) {
            case R.id.tv_company_yuantong:
                msg = "圆通";
                break;
            case R.id.tv_company_zhongtong:
                msg = "中通";
                break;
            case R.id.tv_company_shentong:
                msg = "申通";
                break;
            case R.id.tv_company_yunda:
                msg = "韵达";
                break;
            case R.id.tv_company_shunfeng:
                msg = "顺丰";
                break;
        }
        // The component class in this intent starts nothing, because setResult only hands the
        // intent back to the caller; -1 is the value of Activity.RESULT_OK.
        Intent intent = new Intent(this, OrderSendActivity.class);
        intent.putExtra("company", msg);
        setResult(-1, intent);
        finish();
    }
    @OnClick(R.id.ib_close)
    public void close(View v){
        finish();
    }
}
