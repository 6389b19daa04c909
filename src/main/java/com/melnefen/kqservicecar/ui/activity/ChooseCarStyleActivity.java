/*
 * Lists the styles under one car id and returns the tapped one to the caller. start launches it
 * for a result, with the id as an extra. initView attaches a CarStyleAdapter to the RecyclerView
 * and then posts the style request for that id at once. RequestData hands a non-null result list
 * to the adapter. onCarSelected, the adapter's click callback, puts its two strings into the
 * result and finishes.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CarStyle;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.adapter.CarStyleAdapter;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.slideview.SlideView;

import java.util.HashMap;

public class ChooseCarStyleActivity extends BaseActivity implements ApiClient.RequestCallback, CarStyleAdapter.OnCarClickListener, SlideView.OnSlideTouchListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_box)
    TextView tvBox;
    @BindView(R.id.slide)
    SlideView slide;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private LinearLayoutManager layoutManager;
    private CarStyleAdapter styleAdapter;

    public static void start(BaseActivity activity, int requestCode, String id) {
        // The intent is built from the application context. initView reads the id extra back.
        Intent intent = new Intent(activity.getApplicationContext(), ChooseCarStyleActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_select_car_number;
    }

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("id");
        tvTitle.setText("选择车款");
        //选择字母，显示字母
        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);
        slide.setVisibility(View.GONE);

        styleAdapter = new CarStyleAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(styleAdapter);
        // The request is sent only after the adapter is attached, so results can be shown as soon
        // as they arrive. This leaves initData with nothing to do.
        loadStyles(id);
    }

    @Override
    public void initData() {
    }

    public void loadStyles(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/network/getBrand4List");
        // The id is sent as the "brandid3" parameter.
        params.put("brandid3", id);
        ApiClient.postRequest(params, CarStyle.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof CarStyle) {
            CarStyle cs = (CarStyle) bean;
            // A valid response with no result list shows a load-failure toast and leaves the list
            // unchanged.
            if (cs.resultData == null) {
                ToastUtils.showToast("加载失败");
                return;
            }
            Log.d("info", cs.resultData.size() + "");
            styleAdapter.setData(cs.resultData);
        }
    }

    @Override
    public void onCarSelected(String s, String s1) {
        Intent intent = new Intent();
        intent.putExtra("id", s);
        intent.putExtra("title", s1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void scrollToLetter(String txt) {

    }

}
