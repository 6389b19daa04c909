/*
 * Shows one question with its answers and lets the user post an answer or confirm a reminder.
 * initView reads the question id, reminder id, status and car model from the shared
 * ActivityContract.cacheMap and then clears it, so the caller must fill those keys before starting
 * this screen. initData attaches the answer adapter and requests the question details. Every reply
 * to this activity's posts arrives in RequestData, which branches on the reply's bean type. The
 * answerList field feeds the adapter, and the pics field feeds the image strip that showPicList
 * builds once.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.AskInfoBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SaAnswerBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.FragmentAchievement;
import com.melnefen.kqservicecar.utils.TimeUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionDetailsActivity extends BaseActivity implements HttpManager.Requester{
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_tw_user)
    RoundImageView cvTwUser;
    @BindView(R.id.tv_wt_data)
    TextView tvWtData;
    @BindView(R.id.et_wt)
    EditText etWt;
    @BindView(R.id.tv_inteal)
    TextView tv_inteal;
    @BindView(R.id.iv_sx)
    ImageView iv_sx;
    @BindView(R.id.fl_inteal)
    View fl_inteal;
    @BindView(R.id.xlv)
    ListView xlv;
    @BindView(R.id.et_hd)
    EditText etHd;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_barnd)
    TextView tv_car_barnd;
    @BindView(R.id.ll_iv_list)
    LinearLayout ll_iv_list;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.cv_head)
    RoundImageView cv_head;
    @BindView(R.id.tv_gw_name)
    TextView tv_gw_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_canal)
    TextView tv_canal;
    @BindView(R.id.fl_zjda)
    View fl_zjda;

    @Override
    public int getResID() {
        return R.layout.activity_question_details;
    }
/**
 * id is the question id, sent as "id" when loading details and as "askId" when answering; qxId is
 * the reminder id sent to the confirm endpoint.
 */
String  id;
    String qxId;
    String status;
    /**
     * Starts as an empty string so the car-brand label gets text even when the caller did not
     * supply a model.
     */
    String askCarModel="";

    @Override
    public void initView() {
        tvTitle.setText("提问详情");
        id = ActivityContract.cacheMap.get("id");
        qxId = ActivityContract.cacheMap.get("qxId");
        status = ActivityContract.cacheMap.get("status");
        if (!TextUtils.isEmpty(ActivityContract.cacheMap.get("askCarModel")))askCarModel = ActivityContract.cacheMap.get("askCarModel");
        // The values are read above before the map is cleared, so any other keys the caller left
        // in the map are lost here.
        ActivityContract.cacheMap.clear();
    }

    @Override
    public void initData() {
        // The adapter is attached before the request so that the later notifyDataSetChanged call
        // refreshes this list.
        xlv.setAdapter(adapter);
        askInfoFormServer();
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//shop/get");
        HttpManager.post(map, GetShopInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }
    @OnClick({R.id.ib_close, R.id.tv_send,R.id.tv_canal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_send:
                answerFormServer();
                break;
            case R.id.tv_canal:
                postoinFormServer();
                break;
        }
    }

    private void postoinFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//workRemind/remindConfirm");
        map.put("id", qxId);
        HttpManager.post(map, RemindConfirmBean.class, this);
    }

    /**
     * Blank input only shows a toast and sends nothing. After a post, the send button stays
     * disabled until RequestData handles the next reply.
     */
    private void answerFormServer() {
        String content = etHd.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//ask/saanswer");
        map.put("content", content);
        map.put("askId", id);
        HttpManager.post(map, SaAnswerBean.class, this);
        tvSend.setEnabled(false);
    }

    private void askInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//ask/askInfo");
        map.put("id", id);
        HttpManager.post(map, AskInfoBean.class, this);
    }

    AskInfoBean bean;
    List<AskInfoBean.ResultDataBean.AnswerListBean> answerList = new ArrayList<>();

    @Override
    public void RequestData(BaseBean in) {
        // The button is re-enabled before the success check, so a failed answer post also frees
        // it.
        tvSend.setEnabled(true);
        // Any unsuccessful reply, whatever its type, shows the empty-data view.
        if (!HttpManager.isSuccee(in)) {
            rlNoData.setVisibility(View.VISIBLE);
        } else if (in instanceof AskInfoBean) {
            bean = (AskInfoBean) in;
            if (bean == null || bean.resultData == null){
                rlNoData.setVisibility(View.VISIBLE);
                return;
            }
            ll_head.setVisibility(View.VISIBLE);
            if ("0".equals(bean.resultData.answerSum)){
            }
            tvWtData.setText(TimeUtils.getTimeElapse(bean.resultData.createTime));
            etWt.setText(bean.resultData.content);
            // pics must be stored before showPicList runs, because that method reads the field and
            // not an argument.
            pics = bean.resultData.pic;
            Log.e("test", String.valueOf(bean.resultData.pic));
            showPicList();
            // isAnonymity must be a numeric string, since parseInt throws on null or other text. A
            // value of 1 hides the asker's name and avatar.
            if (1==Integer.parseInt(bean.resultData.isAnonymity)) {
                tvName.setText("匿名用户");
            } else {
                if (!TextUtils.isEmpty(bean.resultData.askUserAvatar))
                    Picasso.with(this).load(bean.resultData.askUserAvatar).placeholder(R.mipmap.bg3).into(cvTwUser);
                // Builds realName(brand + model); for example, a name Li, a brand X and a model Y
                // give "Li(XY)". The brand comes from a static field of FragmentAchievement.
                tvName.setText(bean.resultData.askUserRealName + "(" + FragmentAchievement.brand + bean.resultData.askCarModel + ")");
                tv_car_barnd.setText(askCarModel);
            }
            // With the reward flag set to "1", the points label is shown. If an answer has also
            // been accepted, the label gets a grey icon and colour and iv_sx appears.
            if("1".equals(bean.resultData.isReward)){
                fl_inteal.setVisibility(View.VISIBLE);
                tv_inteal.setText("悬赏"+bean.resultData.integral+"积分");
                if ("1".equals(bean.resultData.isAnswerOk)){
                    Drawable drawable = getResources().getDrawable(R.mipmap.integral_small_diable);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first; without this the icon would have empty bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_inteal.setCompoundDrawables(drawable, null, null, null);
                    tv_inteal.setTextColor(Color.parseColor("#d7d7d7"));
                    iv_sx.setVisibility(View.VISIBLE);
                }
            }else{
                fl_inteal.setVisibility(View.GONE);
            }
            // An accepted answer fills the featured-answer block. The confirm button appears only
            // when status is "1" and a reminder id was passed in.
            if ("1".equals(bean.resultData.isAnswerOk)){
                fl_zjda.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.resultData.answerUserAvatar))
                    Picasso.with(this).load(bean.resultData.answerUserAvatar).placeholder(R.mipmap.bg3).fit().into(cv_head);
                tv_time.setText(TimeUtils.getTimeElapse(bean.resultData.answerTime));
                tv_gw_name.setText(bean.resultData.answerUserRealName);
                tv_content.setText(bean.resultData.answerOk);
                if ("1".equals(status)&&!TextUtils.isEmpty(qxId)){
                    tv_canal.setVisibility(View.VISIBLE);
                }
            }
            // A non-empty reply list replaces the held list. An empty reply keeps any answers
            // already shown and shows the empty view only when the held list is empty too.
            if (bean.resultData.answerList != null&&bean.resultData.answerList.size()>0) {
                rlNoData.setVisibility(View.GONE);
                List<AskInfoBean.ResultDataBean.AnswerListBean> data = bean.resultData.answerList ;
                if (data.size() > 0&&"1".equals(status)&&!TextUtils.isEmpty(qxId)){
                    tv_canal.setVisibility(View.VISIBLE);
                }
                if (data.size() > 0&&"1".equals(status)&&!TextUtils.isEmpty(qxId)){
                    tv_canal.setVisibility(View.VISIBLE);
                }
                // Assigning the reference is enough, because the adapter reads answerList on every
                // call.
                answerList = data;
                adapter.notifyDataSetChanged();
            } else if(answerList == null||answerList.size() == 0){
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else if (in instanceof SaAnswerBean) {
            // After a successful answer, the input is cleared and the details are reloaded so that
            // the new answer appears in the list.
            ToastUtils.showToast("回复成功");
            etHd.setText("");
            askInfoFormServer();
        } else if (in instanceof GetShopInfoBean) {
        } else if (in instanceof RemindConfirmBean) {
            // Once the reminder is confirmed, the button is hidden so the same reminder is not
            // confirmed again from this screen.
            tv_canal.setVisibility(View.GONE);
        }
    }
    String pics;
    /**
     * Reads answerList directly, so getCount follows whatever list was last assigned. getView
     * inflates a new row on every call.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return answerList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(QuestionDetailsActivity.this, R.layout.item_question_hd, null);
            RoundImageView cv_head = (RoundImageView) view.findViewById(R.id.cv_head);
            TextView tv_gw_name = (TextView) view.findViewById(R.id.tv_gw_name);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            LinearLayout ll_zj_da = (LinearLayout) view.findViewById(R.id.ll_zj_da);
            // Only the first row shows the ll_zj_da block.
            if (position == 0) {
                ll_zj_da.setVisibility(View.VISIBLE);
            } else {
                ll_zj_da.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(answerList.get(position).answerUserAvatar))
                Picasso.with(QuestionDetailsActivity.this).load(answerList.get(position).
                        answerUserAvatar).placeholder(R.mipmap.bg3).fit().into(cv_head);
            tv_time.setText(TimeUtils.getTimeElapse(answerList.get(position).answerTime));
            if ("1".equals(answerList.get(position).answerUserType)) {
            }
            tv_gw_name.setText(answerList.get(position).answerUserRealName);
            tv_content.setText(answerList.get(position).content);
            return view;
        }
    };
    /**
     * Guards showPicList so that reloading the details after an answer does not add the same
     * images to ll_iv_list a second time.
     */
    public boolean isPicShow = false;
    private void showPicList() {
        if (isPicShow) return;
        if (!TextUtils.isEmpty(pics)) {
            ll_iv_list.setVisibility(View.VISIBLE);
            // pics is a comma-separated list of image addresses. For example, "a,,b" gives three
            // rows, and the middle row stays without an image because the empty entry is skipped.
            String split[] = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                View view = View.inflate(this, R.layout.item_img, null);
                ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
                if (!TextUtils.isEmpty(split[i]))
                    Picasso.with(this).load(split[i]).fit().into(iv1);
                ll_iv_list.addView(view);
            }
            // Tapping the strip hands the whole pics string to PhotoTouchActivity through the
            // shared cacheMap.
            ll_iv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityContract.cacheMap.put("pics", pics);
                    Intent intent = new Intent(QuestionDetailsActivity.this, PhotoTouchActivity.class);
                    startActivity(intent);
                }
            });
            // The flag is set only when images were added, so a call with empty pics can still
            // build the strip on a later load.
            isPicShow = true;
        } else {
            ll_iv_list.setVisibility(View.GONE);
        }
    }
}
