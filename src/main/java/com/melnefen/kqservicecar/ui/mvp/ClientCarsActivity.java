/*
 * Shows the cars of the user whose id comes in the userId extra, as a list inside a refresh
 * layout. loadCars asks ApiClient for that user's cars and passes the result to showCars. showCars
 * replaces or appends adapter data according to pageIndex and adds a "no more" footer or an empty
 * view. Each row shows the brand picture, name, plate and two due dates recomputed against today.
 * The title button opens AddCarActivity, each row's edit button opens EditUserInfoActivity, and
 * any child screen returning RESULT_OK triggers loadCars again, as does detachView.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.UserCarBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.AddCarActivity;
import com.melnefen.kqservicecar.ui.activity.EditUserInfoActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.util.TitleBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClientCarsActivity extends LibBaseActivity {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.fl_title)
    View fl_title;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Inflated once in lazyLoad; getParent() tells whether it is already attached as a footer.
     */
    private View noMoreView;
    private View emptyView;

    private String userId;
    /**
     * A page shorter than this means the list has ended.
     */
    private int pageSize = 10;
    /**
     * Page 1 replaces the list; later pages are appended.
     */
    private int pageIndex = 1;

    private CarAdapter carAdapter;

    @OnClick({R.id.ib_close, R.id.tv_right})
    public void click(View sender) {
        switch (sender.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_right:
                AddCarActivity.start(this, userId, 0);
                break;
        }
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_list_blue;
    }

    @Override
    protected void lazyLoad() {
        // Read first, because both the add screen and the edit screen receive it.
        userId = getIntent().getStringExtra("userId");

        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);

        tv_title.setText("车辆");
        tv_right.setText("添加车辆");
        srl_refresh.c(false);
        srl_refresh.b(false);//默认不可上啦加载
        rv_refresh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with no data; showCars fills it.
        carAdapter = new CarAdapter(null);
        carAdapter.bindToRecyclerView(rv_refresh);

        noMoreView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        // Shown only when the first page comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_refresh, false);
        TextView tv_record = emptyView.findViewById(R.id.tv_no_record_new);
        tv_record.setText("暂无记录");

        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserCarBean userCarBean = (UserCarBean) adapter.getData().get(position);
            }
        });

        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button is registered in bindCar; it opens the edit screen with userId
                // and this car's id.
                UserCarBean userCarBean = (UserCarBean) adapter.getData().get(position);
                EditUserInfoActivity.startForCar(ClientCarsActivity.this, userId, userCarBean.id, 2);
            }
        });
    }

    /**
     * 显示车辆
     */
    public void showCars(List<UserCarBean> cars) {
        //有车辆
        if (cars != null && cars.size() > 0) {
            if (pageIndex == 1) {
                carAdapter.setNewData(cars);
            } else {
                carAdapter.addData(cars);
            }
            // For example, 7 cars with pageSize 10 add the footer, while 10 cars remove any
            // footers because another page may follow.
            if (cars.size() < pageSize) {//不够一页
                // This check keeps the footer from being added twice over repeated loads.
                if (noMoreView.getParent() == null)
                    carAdapter.addFooterView(noMoreView);
                srl_refresh.b(false);//无更多
            } else {
                //能够上啦加载
                srl_refresh.b(true);
                //移除footerView
                carAdapter.removeAllFooterView();
            }
        } else {//无车辆
            srl_refresh.b(false);
            // An empty first page clears the old rows and shows emptyView; an empty later page
            // only adds the end footer.
            if (pageIndex == 1) {
                //空视图
                carAdapter.setNewData(null);
                carAdapter.setEmptyView(emptyView);
            } else {
                if (noMoreView.getParent() == null)
                    carAdapter.addFooterView(noMoreView);
            }
        }
    }

    /**
     * 刷新列表
     */
    private void loadCars() {
        ApiClient.getService().getUserCars(userId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleCars((BaseResponse<List<UserCarBean>>) result);
                    }

                    protected void handleCars(BaseResponse<List<UserCarBean>> response) {
                        // showCars treats a null resultData the same as an empty list.
                        List<UserCarBean> carBeans = response.resultData;
                        showCars(carBeans);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }
                });
    }


    /**
     * 车辆列表适配器
     */
    class CarAdapter extends BaseQuickAdapter<UserCarBean, BaseViewHolder> {

        public CarAdapter(List<UserCarBean> data) {
            super(R.layout.item_user_car, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCarBean item) {
            bindCar(helper, item);
        }

        protected void bindCar(BaseViewHolder card, UserCarBean car) {
            //品牌图片
            if (!TextUtils.isEmpty(car.carBrandPic)) {
                Glide.with(mContext).load(car.carBrandPic)
                        .into((ImageView) card.getView(R.id.iv_user_car));
            } else {
                Glide.with(mContext).load((String) null)
                        .into((ImageView) card.getView(R.id.iv_user_car));
            }
            //车
            card.setText(R.id.tv_user_car_name, car.carBrand + "_" + car.carModel);
            card.setText(R.id.tv_user_car_num, car.carNumber);

            //保险到期
            if (TextUtils.isEmpty(car.policyStartDate)) {
                card.setText(R.id.tv_user_car_insure, "--");
            } else {
                // The helpers return "" for an unparsable date, and that short result falls back
                // to "--"; otherwise only the first 10 chars, the yyyy-MM-dd part, are shown.
                String time = toNextYear(car.policyStartDate);
                card.setText(R.id.tv_user_car_insure, time.length() >= 10 ? time.substring(0, 10) : "--");
            }
            //年检到期
            if (TextUtils.isEmpty(car.carRoadtime)) {
                card.setText(R.id.tv_user_car_check, "--");
            } else {
                // The inspection date is moved into the current year even when that day has
                // already passed.
                String time = toCurrentYear(car.carRoadtime);
                card.setText(R.id.tv_user_car_check, time.length() >= 10 ? time.substring(0, 10) : "--");
            }
            // Sends taps on the edit button to the adapter's child-click listener.
            card.addOnClickListener(R.id.tv_user_car_edit);
        }
    }


    /**
     * Returns the next time the date's month, day and time come round. A date still in the future
     * is returned unchanged; otherwise the year is set to this year, and one more year is added if
     * that moment has already passed. A day that fell earlier this year gives next year's date,
     * and one later this year gives this year's. The input must match yyyy-MM-dd HH:mm:ss, and a
     * parse error gives "".
     */
    private String toNextYear(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            if (date.getTime() > new Date().getTime()) {
                return time;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int curYear = calendar.get(Calendar.YEAR);
            calendar.setTime(date);
            calendar.set(Calendar.YEAR, curYear);
            if (calendar.getTime().before(new Date())) {
                calendar.add(Calendar.YEAR, 1);
            }
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same parse and format as toNextYear but only swaps in the current year, without
     * checking whether that moment has passed; a parse error gives "".
     */
    private String toCurrentYear(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int curYear = calendar.get(Calendar.YEAR);
            calendar.setTime(date);
            calendar.set(Calendar.YEAR, curYear);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void detachView() {
        // Fetches the car list from the API.
        loadCars();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that finishes with RESULT_OK reloads the list, whatever the request
        // code.
        if (resultCode == RESULT_OK) {
            loadCars();
        }
    }

    /**
     * Puts userId where lazyLoad reads it; the screen is started without waiting for a result.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ClientCarsActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
