/*
 * Shows one level of a car catalogue (brands, series or models) fetched from the server and
 * returns the entry the user picks to the calling screen. The launch tag decides the level and
 * which endpoint is called. The response arrives in RequestData, which sorts the entries by the
 * first letter of each title's pinyin reading and stores them in carInfos. The section headers,
 * the letter side bar (scrollToLetter) and the row clicks (onItemClick) all read that same sorted
 * list, which stays null until the first valid response.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.sourceforge.pinyin4j.PinyinHelper;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CarInfo;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.adapter.CarInfoAdapter;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.SectionDecoration;
import com.melnefen.kqservicecar.view.slideview.SlideView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectCarInfoActivity extends BaseActivity implements ApiClient.RequestCallback, CarInfoAdapter.OnInfomationClickListener, SlideView.OnSlideTouchListener {

    /**
     * The tag is passed both as the "type" extra and as the request code, so the caller's
     * onActivityResult can tell which level answered; id is the parent entry's id and is not used
     * when tag is 0.
     */
    public static void launch(BaseActivity baseActivity, int tag, String id) {
        Intent intent = new Intent(baseActivity.getApplicationContext(), SelectCarInfoActivity.class);
        intent.putExtra("type", tag);
        intent.putExtra("id", id);
        baseActivity.startActivityForResult(intent, tag);
    }

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.slide)
    SlideView slide;
    @BindView(R.id.tv_box)
    TextView tvBox;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * 0 loads brands, 1 loads the series of a brand, and any other value loads the models of a
     * series.
     */
    private int type = 0;
    private CarInfoAdapter adapter;
    /**
     * Assigned only in RequestData and sorted in place there; the adapter is given the same list,
     * so adapter positions index it directly.
     */
    private List<CarInfo.CarInfomation> carInfos;
    private LinearLayoutManager layoutManager;

    @OnClick({R.id.ib_close})
    public void onClick() {
        finish();
    }

    @Override
    public int getResID() {
        return R.layout.activity_select_car_info;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        String id = intent.getStringExtra("id");

        // The slide bar shows the touched letter in tv_box and reports it to scrollToLetter
        // through this listener.
        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);
        adapter = new CarInfoAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        if (type == 0) {
            tvTitle.setText("选择车辆品牌");
            initComponents();
        } else if (type == 1) {
            tvTitle.setText("选择车型");
            loadSeries(id);
        } else {
            tvTitle.setText("选择车款");
            loadModels(id);
        }

        // The dialog is shown after the request is started; RequestData dismisses it for every
        // response, valid or not.
        showLoadingDialog();

        // Rows are grouped by their uppercase initial from firstLetter. Because the list is sorted
        // by that same initial, each letter forms one contiguous block under a single header. The
        // id is the char code widened to long, e.g. 'B' gives 66.
        recycler.addItemDecoration(new SectionDecoration(this, new SectionDecoration.SectionCallback() {
            @Override
            public long getSectionId(int pos) {
                char groupId = (firstLetter(carInfos.get(pos).title) + "").toUpperCase().charAt(0);
                return groupId;
            }

            @Override
            public String getSectionTitle(int pos) {
                return (firstLetter(carInfos.get(pos).title) + "").toUpperCase();
            }
        }));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    public void initComponents() {
        HashMap<String, String> map = new HashMap<>();
        // Each loader puts the endpoint under "url" in the same map as its parameters and passes
        // CarInfo as the expected response type, with this activity as the callback.
        map.put("url", "http://api.service.example:9090/network/getBrand1List");

        ApiClient.postRequest(map, CarInfo.class, this);
    }

    public void loadSeries(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/network/getBrand2List");
        // Series are requested with the brand id under "brandid1"; models use "brandid3" instead.
        map.put("brandid1", id);

        ApiClient.postRequest(map, CarInfo.class, this);
    }

    public void loadModels(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/network/getBrand4List");
        map.put("brandid3", id);

        ApiClient.postRequest(map, CarInfo.class, this);
    }

    /**
     * Scans from the top for the first row whose initial equals the touched letter, so with the
     * sorted list it lands on the start of that block. For example, "宝马" has the reading "bao3",
     * which gives "B", while "Audi" has no pinyin reading and falls back to its own uppercase "A".
     * If no row matches, the list does not move.
     */
    @Override
    public void scrollToLetter(String letter) {
        if (carInfos == null) {
            return;
        }
        for (int i = 0; i < carInfos.size(); i++) {
            String first = (carInfos.get(i).title.charAt(0) + "");
            // "重" is read as "chong" here, so it is grouped under C
            if ("重".equals(first)) {
                first = "C";
            } else {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(carInfos.get(i).title.charAt(0));
                if (pinyins != null && pinyins.length != 0) {
                    first = "" + (pinyins[0].toUpperCase()).charAt(0);
                } else {
                    first = "" + carInfos.get(i).title.toUpperCase().charAt(0);
                }
            }

            if (letter.equals(first.toUpperCase())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    /**
     * Same initial rule as scrollToLetter, used for sorting and for section headers; str must be
     * non-empty.
     */
    private char firstLetter(String str){
        char letter = str.charAt(0);
        // "重" is read as "chong" here, so it is grouped under C
        if (letter == '重') {
            return 'C';
        }
        // Where a character has several readings, only the first one returned is used, which is
        // why 重 is handled above.
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(letter);
        if (pinyins != null && pinyins.length != 0) {
            return (pinyins[0].toUpperCase()).charAt(0);
        } else {
            return Character.toUpperCase(letter);
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        dismissLoadingDialog();
        // The dialog is dismissed before the validity check, so it also closes on a failed
        // response.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof CarInfo) {
            CarInfo carInfo = (CarInfo) bean;
            if (carInfo.resultData == null) {
                ToastUtils.showToast("加载失败");
                return;
            }
            carInfos = carInfo.resultData;
            // Compares only the initials as char codes, e.g. 'A' against 'B' gives 65 - 66 = -1.
            // Collections.sort is stable, so titles with the same initial keep the server's order.
            Collections.sort(carInfos, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareInfomations((CarInfo.CarInfomation) o1, (CarInfo.CarInfomation) o2);
                }

                public int compareInfomations(CarInfo.CarInfomation carInfomation, CarInfo.CarInfomation carInfomation1) {
                    return firstLetter(carInfomation.title) - firstLetter(carInfomation1.title);
                }
            });

            // resultData is the same object as carInfos, so the adapter shows exactly the sorted
            // order.
            adapter.setData(carInfo.resultData);
        }
    }

    @Override
    public void onItemClick(int pos) {
        CarInfo.CarInfomation carInfomation = carInfos.get(pos);
        Intent intent = new Intent();
        // The caller reads "id" and "title" from this result intent.
        intent.putExtra("id", carInfomation.id);
        intent.putExtra("title", carInfomation.title);
        setResult(RESULT_OK, intent);
        finish();
    }
}
