/*
 * Lists the question entries returned by one remind-list request for a single day. initView copies
 * the date and three header texts out of the shared cacheMap, and initData then posts the request.
 * RequestData either shows the no-data panel or installs an adapter whose first row is a date
 * header and whose other rows render each entry's ask through AskViewHolder. Tapping a row stores
 * its relationId in cacheMap under "id" and opens the question detail screen; tapping a
 * non-anonymous avatar opens the asker's client detail. The request sends whatever date holds at
 * the time, so initView must have set it before initData runs.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AskRemindListBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;

import java.util.HashMap;

import org.feezu.liuli.timeselector.a.c_2;

public class CarWdActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.xlv)
    ListView xlv;

    /**
     * Holds the last accepted response; the adapter reads it live on every getCount and getView
     * call instead of copying the list.
     */
    AskRemindListBean askRemindList;
    /**
     * Must have at least three "-"-separated parts, because the header row prints them as year,
     * month and day.
     */
    String date;

    /**
     * Shown in the header row's tv1, tv2 and tv3 views, which are tv1 here, then text2 and text3.
     */
    String text1;

    String text2;
    String text3;


    @Override
    public void initView() {
        date = cacheMap.get("date");

        text1 = cacheMap.get("tv1");

        text2 = cacheMap.get("tv2");

        text3 = cacheMap.get("tv3");
    }

    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {
        // The "url" entry carries the endpoint next to the form fields. pageNum 1 with pageSize
        // 9000 asks for a single page of up to 9000 entries, and this screen never requests a
        // second page.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", "http://api.carservice.example:9090/workRemind/askRemindList");
        hashMap.put("date", date);
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "9000");

        // The response comes back through RequestData, since this activity is the callback.
        ApiClient.postRequest(hashMap, AskRemindListBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_car_wd_zh;
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // An invalid response returns silently and leaves both the list and the no-data panel
        // unchanged.
        if (!ApiClient.isResponseValid(baseBean))
            return;
        if (baseBean instanceof AskRemindListBean) {
            askRemindList = (AskRemindListBean) baseBean;


            if (askRemindList.resultData == null || askRemindList.resultData.list.size() <= 0) {


                rlNoData.setVisibility(View.VISIBLE);
            } else {
                rlNoData.setVisibility(View.GONE);
                // The adapter is installed only when there is at least one entry to show.
                initScreenSize();
            }


        }


    }


    private void initScreenSize() {

        // getItem and getItemId return placeholders; rows are built straight from askRemindList by
        // position.
        xlv.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // One extra row for the date header
                return askRemindList.resultData.list.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Row 0 is the header, and row n shows list entry n−1; for example, row 3 shows
                // the entry at index 2.
                if (position == 0) {
                    // convertView is ignored, so every call inflates a fresh view, and visibility
                    // changes made in bind never carry over between rows.
                    View view = View.inflate(CarWdActivity.this, R.layout.item_dljy_hz_head, null);
                    TextView tv1 = (TextView) view.findViewById(R.id.tv1);

                    TextView tv2 = (TextView) view.findViewById(R.id.tv2);

                    TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                    tv1.setText(text1);

                    tv2.setText(text2);
                    tv3.setText(text3);
                    TextView ziyuan = (TextView) view.findViewById(R.id.tv_date);

                    // With fewer than three parts, split[2] throws ArrayIndexOutOfBoundsException.
                    String[] split = date.split("-");
                    ziyuan.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
                    return view;
                } else {
                    View view = View.inflate(CarWdActivity.this, R.layout.item_wd_hz, null);
                    AskViewHolder askViewHolder = new AskViewHolder(view, CarWdActivity.this);
                    askViewHolder.bind(askRemindList.resultData.list.get(position - 1).ask);
                    view.setTag(askViewHolder);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is final and captured, so the click opens the same entry
                            // the row rendered. The id also goes into cacheMap for screens that
                            // read it from there.
                            cacheMap.put("id", "" + askRemindList.resultData.list.get(position - 1).relationId);
                            QuestionDetailActivity.startDetail(CarWdActivity.this, "" + askRemindList.resultData.list.get(position - 1).relationId, null);
                        }
                    });

                    return view;
                }


            }
        });
        // Adds a footer below the last entry; ListView counts it as an extra row on top of
        // getCount.
        xlv.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_no_more, xlv, false));
    }

    /**
     * Caches one row's child views and fills them from an AskBean; context is used for resources
     * and image loading.
     */
    public class AskViewHolder {

        public View itemView;
        TextView content;
        TextView data;
        TextView num;
        TextView see;
        TextView state;
        ImageView head;
        TextView isReward;
        TextView answerName;
        TextView carName;
        View pic;
        private Context context;

        public AskViewHolder(View itemView, Context context) {
            this.itemView = itemView;
            this.context = context;
            bindViews();
        }

        /**
         * Each child is looked up once per row; an id missing from the layout leaves its field
         * null.
         */
        public void bindViews() {

            content = (TextView) itemView.findViewById(R.id.tv_content);
            data = (TextView) itemView.findViewById(R.id.tv_data);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            see = (TextView) itemView.findViewById(R.id.tv_see);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            head = (ImageView) itemView.findViewById(R.id.iv_big_head);
            isReward = (TextView) itemView.findViewById(R.id.tv_isreward);
            answerName = (TextView) itemView.findViewById(R.id.tv_anser_name);
            carName = (TextView) itemView.findViewById(R.id.tv_car_name);
            pic = itemView.findViewById(R.id.iv_pic);

        }


        public void bind(final AskRemindListBean.ResultDataBean.ListBean.AskBean ask) {

            content.setText(ask.content);

            data.setText(DateUtils.formatTime(ask.createTime));
            // Only the exact value "1" hides the asker: it sets a generic name and the default
            // avatar, hides the car text and removes the avatar click. Any other value, including
            // null, shows the asker's details.
            if ("1".equals(ask.isAnonymity)) {
                answerName.setText("匿名用户");
                carName.setVisibility(View.GONE);
                head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_man));
                head.setOnClickListener(null);
            } else {
                // An empty or null avatar URL falls back to the bundled default head image.
                if (!TextUtils.isEmpty(ask.askUserAvatar)) {
                    ImageLoader.loadImageDefault(context, ask.askUserAvatar, head);
                } else {
                    head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_man));
                }
                answerName.setText(ask.askUserRealName);
                // The car text shows as model_number only when a number exists; for example, model
                // "X" and number "Y" show as "X_Y".
                if (!TextUtils.isEmpty(ask.askCarNumber)) {
                    carName.setVisibility(View.VISIBLE);
                    carName.setText(ask.askCarModel + "_" + ask.askCarNumber);
                } else {
                    carName.setVisibility(View.GONE);
                }
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClientDetailActivity.start(CarWdActivity.this, ask.askUserId);
                    }
                });
            }
            // Only hides the picture view; because each row is freshly inflated, a hidden picture
            // cannot leak into another row.
            if (c_2.a(ask.pic)) {
                pic.setVisibility(View.GONE);
            }
            if (!"0".equals(ask.answerSum)) {
                num.setText(ask.answerSum + "人回答");
            } else {
                num.setText("0人回答");
            }
            see.setText(ask.browseSum + "人浏览");
            // The state label is visible only when isAnswerOk is exactly "1".
            if ("1".equals(ask.isAnswerOk)) {
                state.setVisibility(View.VISIBLE);
            } else {
                state.setVisibility(View.GONE);
            }
        }


    }
}
