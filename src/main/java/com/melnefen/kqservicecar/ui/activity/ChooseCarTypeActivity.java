/*
 * Lists the car series of one brand id, each with its child models, and returns the tapped model
 * together with its parent series to the caller. initView attaches a CarTypeAdapter and posts the
 * request. RequestData keeps the result in carTypes and passes the same list to the adapter.
 * onChildSelected and scrollToLetter both read carTypes by position. scrollToLetter jumps to the
 * first series whose title starts with the given letter.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.sourceforge.pinyin4j.PinyinHelper;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CarType;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.adapter.CarTypeAdapter;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.slideview.SlideView;

import java.util.HashMap;
import java.util.List;

public class ChooseCarTypeActivity extends BaseActivity implements ApiClient.RequestCallback, CarTypeAdapter.OnChildClickListener, SlideView.OnSlideTouchListener{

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
    private CarTypeAdapter typeAdapter;
    /**
     * This is the same list the adapter shows, so adapter positions index it directly.
     */
    private List<CarType.CarInfomation> carTypes;


    public static void start(BaseActivity activity, int requestCode, String id) {
        Intent intent = new Intent(activity.getApplicationContext(), ChooseCarTypeActivity.class);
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
        tvTitle.setText("选择车系车型");
        //选择字母，显示字母
        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);
        slide.setVisibility(View.GONE);

        typeAdapter = new CarTypeAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(typeAdapter);
        loadTypes(id);
    }

    @Override
    public void initData() {
    }

    public void loadTypes(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/network/getBrand2List");
        // The id is sent as the "brandid1" parameter.
        params.put("brandid1", id);
        ApiClient.postRequest(params, CarType.class, this);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void scrollToLetter(String txt) {
        // Series are checked in list order and the first match wins, so the list scrolls to the
        // earliest title with that initial.
        for (int i = 0; i < carTypes.size(); i++) {
            String s = carTypes.get(i).title.charAt(0) + "";
            String ch = "";
            // "重" is read as C here
            if("重".equals(s)) {
                ch = "C";
            } else {
                // For any other first character, the first letter of its first pinyin reading is
                // used, so a title starting with 北 yields B. Characters with no Chinese reading,
                // such as digits, give null and are skipped.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(carTypes.get(i).title.charAt(0));
                if (pinyin == null || pinyin.length == 0 )
                    continue;
                ch = pinyin[0].charAt(0) + "";
            }
            // txt is compared with the upper-cased letter, so only an upper-case txt can match.
            if (txt.equals(ch.toUpperCase())) {
                // Offset 0 puts the matching row at the top of the list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void onChildSelected(int parentPosition, int childPosition) {
        // parentPosition picks the series, and childPosition picks the model within that series'
        // data list.
        CarType.CarInfomation car = carTypes.get(parentPosition);
        CarType.CarInfo type = car.data.get(childPosition);
        Intent intent = new Intent();
        // The series goes back as id and title, and the model as id1 and title1.
        intent.putExtra("id", car.id);
        intent.putExtra("title", car.title);
        intent.putExtra("id1", type.id);
        intent.putExtra("title1", type.title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof CarType) {
            CarType cs = (CarType) bean;
            // A valid response with no result list shows a load-failure toast and leaves carTypes
            // as it was.
            if (cs.resultData == null) {
                ToastUtils.showToast("加载失败");
                return;
            }
            carTypes = cs.resultData;
            typeAdapter.setData(cs.resultData);
        }
    }
}
