package com.melnefen.kqservicecar.ui.fragment.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.calsalia.common.rx.RxTransformers;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.mvp.RemindActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.widget.RemindViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 提醒: the adviser's reminders of one day (today at first), the ones still to do first, then the
 * done ones faded. Tap the date to pick another day, the clock for the reminder calendar, + to add a
 * to-do for the day shown.
 */
public class RemindFragment extends BaseFragment {

    @BindView(R.id.srl_remind)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_remind)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_data)
    TextView tv_data; //日期
    @BindView(R.id.tv_remind_num)
    TextView tv_remind_num; //提醒条数
    @BindView(R.id.tv_mes_tx)
    TextView tv_mes_tx; //待办条数
    @BindView(R.id.iv_add_sj)
    ImageView ivAddSj;
    @BindView(R.id.fl_no_data)
    FrameLayout fl_no_data;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String date;
    private final List<RemindBean> reminds = new ArrayList<>();
    private RemindAdapter adapter;
    private Disposable request;

    @Override
    public int getResID() {
        return R.layout.fragment_remind;
    }

    @Override
    public void initView() {
        date = dateFormat.format(new Date());
        tv_data.setText(date);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RemindAdapter();
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadReminds();
            }
        });
        mSmartRefreshLayout.b(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    //每次显示时刷新(从提醒详情、添加待办返回或切回本页)
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadReminds();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadReminds();
        }
    }

    @Override
    public void onDestroyView() {
        if (request != null) request.dispose();
        super.onDestroyView();
    }

    @OnClick({R.id.tv_data, R.id.iv_add_sj, R.id.iv_hostory})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_data:
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(dateFormat.parse(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, day);
                        date = dateFormat.format(picked.getTime());
                        tv_data.setText(date);
                        loadReminds();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.iv_add_sj:
                if (date.compareTo(dateFormat.format(new Date())) < 0) {
                    ToastUtils.showToast("只能添加未来的时间");
                } else {
                    cacheMap.put("currentDate", date);
                    startActivity(new Intent(getContext(), EditDateActivity.class));
                }
                break;
            case R.id.iv_hostory:
                startActivity(new Intent(getContext(), RemindActivity.class));
                break;
        }
    }

    private void loadReminds() {
        if (request != null) request.dispose();
        ApiClient.getService().getRemindPage("1", "80", date)
                .compose(RxTransformers.<BasePageResponse<RemindBean>>applySchedulers())
                .subscribe(new Observer<BasePageResponse<RemindBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(BasePageResponse<RemindBean> response) {
                        if (response.errCode != 0) {
                            ToastUtils.showToast(response.errMsg);
                        } else {
                            showReminds(response.resultData == null ? null : response.resultData.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast("网络错误，请重试");
                        if (mSmartRefreshLayout != null) mSmartRefreshLayout.g();
                    }

                    @Override
                    public void onComplete() {
                        if (mSmartRefreshLayout != null) mSmartRefreshLayout.g();
                    }
                });
    }

    private void showReminds(List<RemindBean> list) {
        reminds.clear();
        int todo = 0;
        if (list != null) {
            //未完成的在前，已完成的在后
            for (RemindBean remind : list) {
                if ("1".equals(remind.status)) {
                    reminds.add(todo++, remind);
                } else {
                    reminds.add(remind);
                }
            }
        }
        adapter.notifyDataSetChanged();
        tv_remind_num.setText("共" + reminds.size() + "条提醒");
        if (todo > 0) {
            tv_mes_tx.setVisibility(View.VISIBLE);
            tv_mes_tx.setText(todo > 99 ? "99+" : "" + todo);
        } else {
            tv_mes_tx.setVisibility(View.GONE);
        }
        fl_no_data.setVisibility(reminds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class RemindAdapter extends RecyclerView.Adapter<RemindViewHolder> {

        @Override
        public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind_acti, parent, false);
            return new RemindViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RemindViewHolder holder, int position) {
            RemindBean remind = reminds.get(position);
            holder.bindRemind(remind, !"1".equals(remind.status));
        }

        @Override
        public int getItemCount() {
            return reminds.size();
        }
    }
}
