/*
 * Shows a calendar with the selected day's to-do items, split into open feature reminders, open
 * business reminders and finished items. Each calendar change updates the day label and asks
 * RemindPresenter for that day's items; a change with isClick false also asks for the month's
 * marker map. The presenter answers through showReminds, which refills the three shared lists, and
 * through showRemindMap, which adds marked dates to the calendar. RemindAdapter reads those lists
 * as three sections, each led by a header row that is hidden when its section is empty.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.mvp.presenter.RemindPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.RemindView;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.widget.RemindViewHolder;
import com.melnefen.kqservicecar.widget.calendar.CalendarPainter;
import com.necer.calendar.Miui9Calendar;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.util.TitleBarUtils;

import android.support.v4.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RemindActivity extends LibMvpActivity<RemindPresenter> implements RemindView {
    @BindView(R.id.miui9Calendar)
    Miui9Calendar miui9Calendar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.fl_title)
    View fl_title;

    @BindView(R.id.ll_yuyue_no)
    View ll_yuyue_no;
    @BindView(R.id.tv_yuyue_day)
    TextView tv_yuyue_day;
    @BindView(R.id.iv_yuyue_updown)
    ImageView iv_yuyue_updown;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;


    private RemindActivity.RemindAdapter adapter;
    /**
     * Marked dates build up across every month loaded and are never removed, so markers from
     * months loaded earlier stay on the calendar.
     */
    private Set<String> pointDates = new HashSet<>();
    /**
     * Sunday sits at both index 0 and index 7, so the day-of-week number maps to a label whether
     * it counts from 0 or runs from 1 to 7.
     */
    private String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * showReminds refills these three lists and RemindAdapter reads them for counts and rows, so
     * they change only together with a notifyDataSetChanged call.
     */
    List<RemindBean> featureReminds = new ArrayList<>();
    List<RemindBean> businessReminds = new ArrayList<>();
    List<RemindBean> doneReminds = new ArrayList<>();
    /**
     * The number of milliseconds added to an appointment's start time before it counts as overdue;
     * it starts at 0.
     */
    int remindOffset;

    @Override
    protected int getHelperView2() {
        return R.layout.activity_yuyue;
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("待办事项");
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        // The arrow starts selected, and the second calendar callback later sets it to the
        // month-selected state that callback reports.
        iv_yuyue_updown.setSelected(true);
        miui9Calendar.setPainter(new CalendarPainter(this));
        miui9Calendar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue));
        miui9Calendar.setOnCalendarChangedListener(new com.necer.b.a_2() {
            @Override
            public void a(com.necer.a.b_2 dateBean, boolean isClick) {
                int year = dateBean.a.getYear();
                int month = dateBean.a.getMonthOfYear();
                int day = dateBean.a.getDayOfMonth();
                // The label uses the unpadded date and the week-day name. The request below pads
                // month and day to two digits, so month 3 and day 5 become "03" and "05" in a
                // yyyy-MM-dd string.
                String s = year + "年" + month + "月" + day + "日  " + weekDays[dateBean.a.getDayOfWeek()];
                tv_yuyue_day.setText(s);
                //加载该日期数据
                loadRemindsByDate(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));

                // Month markers are requested in yyyy-MM form only when isClick is false.
                if (!isClick) {
                    //加载该月的日程标记
                    int targetMonth = dateBean.a.getMonthOfYear();
                    presenter.loadRemindMap(dateBean.a.getYear() + "-" + (targetMonth < 10 ? "0" + targetMonth : targetMonth));
                }
            }

            @Override
            public void a(boolean isMonthSelected) {
                iv_yuyue_updown.setSelected(isMonthSelected);
            }
        });

        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindActivity.RemindAdapter();
        rv_refresh.setAdapter(adapter);
    }

    private void loadRemindsByDate(String date) {
        // The first two arguments are the same for every date, and only the date changes.
        presenter.loadReminds("1", "80", date);
    }

    @Override
    protected void detachView() {
        //初始化加载当前日期和当前日期的日程
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Loads today's items on start but requests no month markers, which come only from the
        // calendar callback. The label shows plain yyyy-MM-dd text until the first callback
        // replaces it with the long form.
        String format = simpleDateFormat.format(new Date());
        tv_yuyue_day.setText(format);
        loadRemindsByDate(format);
    }


    @Override
    public void showRemindMap(Map<String, String> map) {
        // A null or empty map leaves the markers as they are. Otherwise its keys are merged into
        // pointDates and the whole set goes to the calendar.
        if (map != null && map.size() > 0) {
            Set<String> keySet = map.keySet();
            pointDates.addAll(keySet);
            miui9Calendar.setPointList(new ArrayList<>(pointDates));
        }

    }

    @Override
    public void showReminds(List<RemindBean> datas) {
        // With no data, all three lists are cleared, the empty view is shown and the title count
        // is 0.
        if (datas == null || datas.size() == 0) {
            ll_yuyue_no.setVisibility(View.VISIBLE);
            rv_refresh.setVisibility(View.GONE);
            tv_title.setText("待办事项" + "(" + 0 + ")");
            featureReminds.clear();
            businessReminds.clear();
            doneReminds.clear();
            adapter.notifyDataSetChanged();
        } else {
            ll_yuyue_no.setVisibility(View.GONE);
            rv_refresh.setVisibility(View.VISIBLE);
            featureReminds.clear();
            businessReminds.clear();
            doneReminds.clear();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    RemindBean data = datas.get(i);
                    // Status "1" marks an open item. Any other status, including null, goes
                    // straight to the finished list.
                    if ("1".equals(data.status)) {
                        //进行中事项------
                        //判断是否超过时间 --- 算在完成事项里
                        if ("2".equals(data.type) && ("1".equals(data.serviceOrder.state) || "7".equals(data.serviceOrder.state))) {
                            Date date = new Date();
                            try {
                                // The first 16 characters hold the date and an HH:mm start time.
                                // Splitting the time part on '-' drops any range end that falls
                                // inside those characters before parsing with yyyy-MM-dd HH:mm.
                                String substring = data.serviceOrder.appointmentTime.substring(0, 16);
                                Date timeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse((substring.split(" ")[0] + " " + substring.split(" ")[1].split("-")[0]));
                                // A type "2" order in state "1" or "7" whose start time plus
                                // remindOffset has passed counts as finished even though it is
                                // open. A parse failure is swallowed, and the item is then sorted
                                // by type instead.
                                if (date.getTime() > (timeDate.getTime() + remindOffset)) {
                                    Log.e("time",""+date.getTime()+timeDate.getTime()+substring);
                                    doneReminds.add(data);
                                    continue;
                                }

                            } catch (Exception e) {
                            }

                        }
                        //按类型分为业务提醒和功能提醒
                        if (Integer.parseInt(data.type) > 8 && Integer.parseInt(data.type) != 15) {
                            // Types above 8 other than 15 are business reminders, and 15 and types
                            // up to 8 are feature reminders: 9 is business, while 15 and 2 are
                            // feature. The type must be numeric text, because this parse is
                            // outside the try.
                            businessReminds.add(data);
                        } else {
                            featureReminds.add(data);
                        }
                    } else {
                        //完成事项------
                        doneReminds.add(data);
                    }

                }
                // The title counts only open items: 2 feature, 1 business and 4 finished items
                // show (3).
                tv_title.setText("待办事项" + "(" + (featureReminds.size() + businessReminds.size()) + ")");
                adapter.notifyDataSetChanged();
            } else {
                tv_title.setText("待办事项" + "(" + 0 + ")");
                featureReminds.clear();
                businessReminds.clear();
                doneReminds.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_add_todo, R.id.ib_close, R.id.tv_right})
    public void click(View v) {
        // ButterKnife wires all three actions through @OnClick, and this method tells them apart
        // by view id; the new screens start from the application context.
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_add_todo:
                startActivity(new Intent(getApplicationContext(), EditDateActivity.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(getApplicationContext(), AddBespokeActivity.class));
                break;
        }
    }
    /**
     * Row positions work as follows: 0 is the feature header, 1 to F are feature rows, F+1 is the
     * business header, F+2 to F+B+1 are business rows, F+B+2 is the finished header, and finished
     * rows follow. With F=2, B=1 and D=1 there are 7 rows, with headers at 0, 3 and 5 and the
     * finished row at 6.
     */
    class RemindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // The 3 covers the three header rows, which always take a position even when hidden.
            return featureReminds.size() + businessReminds.size() + doneReminds.size() + 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(RemindActivity.this).inflate(R.layout.item_remind_title, parent, false);
                return new RemindActivity.TitleViewHolder(view);
            } else if (viewType == 1 || viewType == 2) {
                View view = LayoutInflater.from(RemindActivity.this).inflate(R.layout.item_remind_acti, parent, false);
                return new RemindViewHolder(view);
            }
            return null;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header positions are tested before row positions. An empty section's header is set
            // to GONE but still holds its position.
            if (position == 0) {
                RemindActivity.TitleViewHolder titleHolder = (RemindActivity.TitleViewHolder) holder;
                if (featureReminds.size() == 0) {
                    titleHolder.titleView.setVisibility(View.GONE);
                } else {
                    titleHolder.titleView.setText("功能提醒");
                    titleHolder.titleView.setVisibility(View.VISIBLE);
                }
            } else if (position == featureReminds.size() + 1) {
                RemindActivity.TitleViewHolder titleHolder = (RemindActivity.TitleViewHolder) holder;
                if (businessReminds.size() == 0) {
                    titleHolder.titleView.setVisibility(View.GONE);
                } else {
                    titleHolder.titleView.setText("业务提醒");
                    titleHolder.titleView.setVisibility(View.VISIBLE);
                }
            } else if (position == featureReminds.size() + businessReminds.size() + 2) {
                RemindActivity.TitleViewHolder titleHolder = (RemindActivity.TitleViewHolder) holder;
                if (doneReminds.size() == 0) {
                    titleHolder.titleView.setVisibility(View.GONE);
                } else {
                    titleHolder.titleView.setText("完成事项");
                    titleHolder.titleView.setVisibility(View.VISIBLE);
                }
            } else {
                RemindViewHolder remindHolder = (RemindViewHolder) holder;
                if (position > 0 && position < featureReminds.size() + 1) {
                    remindHolder.bindRemind(featureReminds.get(position - 1), false);
                } else if (position > (featureReminds.size() + 1) && position < (featureReminds.size() + businessReminds.size() + 2)) {
                    remindHolder.bindRemind(businessReminds.get(position - featureReminds.size() - 2), false);
                } else {
                    // Finished rows start after all three headers, hence the -3: with F=2 and B=1,
                    // position 6 maps to index 0. The true argument marks the row as finished.
                    remindHolder.bindRemind(doneReminds.get(position - featureReminds.size() - businessReminds.size() - 3), true);
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            int type;
            // Headers get type 0. Once headers are ruled out, any position past F+B+1 is a
            // finished row (type 2) and the rest are open rows (type 1); both row types use
            // RemindViewHolder.
            if (position == 0 || position == featureReminds.size() + 1|| position == featureReminds.size() + businessReminds.size() + 2) {
                type = 0;
            } else if (position > featureReminds.size() + businessReminds.size() + 1 ) {
                type = 2;
            } else {
                type = 1;
            }
            return type;
        }

    }
    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The header text view is found once per holder, so binding only sets its text and
            // visibility.
            titleView = (TextView) itemView.findViewById(R.id.tv_remind_title);
        }
    }
}
