/*
 * Shows the list of plate-province entries and lets the letter side bar jump to the first entry
 * whose pinyin initial matches the touched letter. The list is filled locally by
 * PlateProvinces.collectProvinces, with no network request. Row taps are handled by
 * RecyclerViewAdapter, which is given this activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.sourceforge.pinyin4j.PinyinHelper;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.slideview.PlateProvinces;
import com.melnefen.kqservicecar.view.slideview.RecyclerViewAdapter;
import com.melnefen.kqservicecar.view.slideview.SlideView;

import java.util.LinkedList;
import java.util.List;

public class SelectCarNumberActivity extends BaseActivity implements SlideView.OnSlideTouchListener {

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

    private LinearLayoutManager layoutManager;
    private List<String> plateNumbers;

    @OnClick({R.id.ib_close})
    public void onClick() {
        finish();
    }

    @Override
    public int getResID() {
        return R.layout.activity_select_car_number;
    }

    @Override
    public void initView() {

        tvTitle.setText("选择车牌号");

        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);

        // collectProvinces fills this list in place; the adapter and scrollToLetter share it, so
        // positions agree.
        plateNumbers = new LinkedList<>();
        PlateProvinces.collectProvinces(plateNumbers);

        RecyclerViewAdapter adapter = new RecyclerViewAdapter(plateNumbers);
        adapter.setActivity(this);
        layoutManager = new LinearLayoutManager(this);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * For example, an entry starting with "北" has the first reading "bei3", which gives "b", and
     * the uppercase check matches "B". The Chongqing entry is compared as an exact string,
     * including its full-width parentheses and trailing space, so a change to that entry's text
     * would drop it from C.
     */
    @Override
    public void scrollToLetter(String letter) {
        for (int i = 0; i < plateNumbers.size(); i++) {
            String first;
            // Chongqing starts with "重", which is grouped under C
            if ("重庆市（渝） ".equals(plateNumbers.get(i))) {
                first = "C";
            } else {
                // Relies on every other entry starting with a Chinese character that has a pinyin
                // reading, because the returned array is indexed directly.
                first = PinyinHelper.toHanyuPinyinStringArray(plateNumbers.get(i).charAt(0))[0].charAt(0) + "";
            }

            if (letter.equals(first.toUpperCase())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}
