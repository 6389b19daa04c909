/*
 * Shows a rules screen with two optional sections filled from Intent extras: free rule text and a
 * line limiting use to one car plate. start packs both strings into the Intent. initView hides
 * each section whose string is null or empty, so a call with neither shows only the title.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

public class RularActivity extends BaseActivity {

    @BindView(R.id.tv_rular)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_rular_car)
    LinearLayout ll_rular_car;
    @BindView(R.id.tv_rular_car)
    TextView tv_rular_car;
    @BindView(R.id.ll_rular_)
    LinearLayout ll_rular_;

    @Override
    public int getResID() {
        return R.layout.activity_rular;
    }

    @Override
    public void initData() {

    }

    /**
     * Either argument may be null or empty; initView then hides the matching section.
     */
    public static void start(Context context, String str,String carNumber) {
        Intent ii = new Intent(context, RularActivity.class);
        ii.putExtra("str", str);
        ii.putExtra("carNumber", carNumber);
        context.startActivity(ii);
    }

    @Override
    public void initView() {
        title.setText("使用规则");
        String str = getIntent().getStringExtra("str");
        String carNumber = getIntent().getStringExtra("carNumber");
        // The plate line is built by wrapping carNumber in fixed text, e.g. a plate value is shown
        // between the prefix and the suffix.
        if(!TextUtils.isEmpty(carNumber)){
            ll_rular_car.setVisibility(View.VISIBLE);
            tv_rular_car.setText("仅限车牌为"+carNumber+"使用");
        }else{
            ll_rular_car.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(str)) {
            ll_rular_.setVisibility(View.VISIBLE);
            tv.setText(str);
        }else{
            ll_rular_.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListenner() {

    }

    /**
     * Only the close button is bound here, and it ends the activity.
     */
    @OnClick({R.id.ib_close})
    public void click(View v){
        finish();
    }
}
