package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserByLoginNameBean;
import com.melnefen.kqservicecar.bean.MyMsgBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.view.SwipeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.tv_xt_time)
    TextView tvXtTime;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.tv_xt_content)
    TextView tvXtContent;
    @BindView(R.id.rl_xt)
    RelativeLayout rlXt;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    List<Conversation> conversations;

    Map<String, Long> lastMsgDates = new HashMap<>();
    Map<String, String> latestTexts = new HashMap<>();
    Map<String, Integer> unreadCounts=new HashMap<>();
    @Override
    public int getResID() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("消息列表");
    }

    @Override
    public void initData() {
        isMessageOn =  SpUtils.getBoolean(this, "isMessage", true);
        initComponents();
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.backend.example:9090/samsg/myMsg");
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        ApiClient.postRequest(params, MyMsgBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    private void initComponents() {
        conversations = JMessageClient.getConversationList();
        //移除所有会话
        ll_content.removeAllViews();
        lastMsgDates.clear();
        latestTexts.clear();
        if (conversations != null && conversations.size()>0) {
            Log.e("MyMessageActivity: ", "getData:" + conversations.size());
            //循环遍历，设置已获取会话
            for (int i = 0; i < conversations.size(); i++) {
                lastMsgDates.put( conversations.get(i).getTargetId(),conversations.get(i).getLastMsgDate());
                latestTexts.put( conversations.get(i).getTargetId(),conversations.get(i).getLatestText());
                unreadCounts.put( conversations.get(i).getTargetId(),conversations.get(i).getUnReadMsgCnt());

                Log.e("MyMessageActivity", "conversationList:" +conversations.get(i).getTargetId() +conversations.get(i).getLatestText()+conversations.get(i).getUnReadMsgCnt());

            }
            for (Map.Entry<String, Long> entry : lastMsgDates.entrySet()) {

                requestUserInfo(entry.getKey());
            }
        }else {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_no_record, ll_content, false);
            ll_content.addView(view);
        }
    }

    /**
     * 请求用户信息
     * @param splitLoginName
     */
    private void requestUserInfo(String splitLoginName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.backend.example:9090/sa/getUserByLoginName");
        params.put("loginName", splitLoginName);
        ApiClient.postRequest(params, GetUserByLoginNameBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.rl_xt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.rl_xt:
                startActivity(new Intent(this,MessageListActivity.class));
                break;

        }
    }

    MyMsgBean myMessage;

    @Override
    public void RequestData(BaseBean response) {
        if (!ApiClient.isResponseValid(response)) {
            return;
        }

        if (response instanceof GetUserByLoginNameBean) {
            final   GetUserByLoginNameBean.ResultDataBean resultData = ((GetUserByLoginNameBean) response).resultData;
            if (resultData != null) {


                final View inflate = View.inflate(this, R.layout.item_message_chat, null);
                ImageView ivHead2 = inflate.findViewById(R.id.iv_head2);
                TextView tvGwName = inflate.findViewById(R.id.tv_gw_name);
                TextView tvGwContent = inflate.findViewById(R.id.tv_gw_content);
                TextView tvGwTime = inflate.findViewById(R.id.tv_gw_time);
                SwipeLayout sil = inflate.findViewById(R.id.sil);
                final TextView tv_mes_tx1 = inflate.findViewById(R.id.tv_mes_tx);
                View linear = inflate.findViewById(R.id.linear);
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMessageClient.deleteSingleConversation(resultData.loginName,  ChatActivity.appKey);
                        ll_content.removeView(inflate);
                    }
                });
                tvGwName.setText(resultData.realName);
                if (!TextUtils.isEmpty(resultData.avatar)){
                    ImageLoader.loadImage(this, resultData.avatar, R.mipmap.bg3, ivHead2);

                }
                tvGwContent.setText(latestTexts.get(resultData.loginName));
                //处理时间格式问题
                Long aLong = lastMsgDates.get(resultData.loginName);
                Date date =null;
                if (aLong == null) {
                 date = new Date();
                } else {
                     date = new Date();
                    date.setTime(aLong);
                }

                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String result = s.format(date);

                tvGwTime.setText(DateUtils.formatTime(result));
                ll_content.addView(inflate);

                //设置未读消息数量
                if (unreadCounts.get(resultData.loginName )>0){
                    tv_mes_tx1.setVisibility(View.VISIBLE);
                    tv_mes_tx1.setText(""+String.valueOf(unreadCounts.get(resultData.loginName)));
                }else {
                    tv_mes_tx1.setVisibility(View.GONE);
                }
                sil.setOnSlide(new SwipeLayout.onSlideListener() {
                    @Override
                    public void onClick() {

                        Log.e("ttt", "onclick");

                        tv_mes_tx1.setVisibility(View.GONE);
                        ActivityContract.cacheMap.put("loginName", resultData.loginName);
                        ActivityContract.cacheMap.put("pic", resultData.avatar);
                        ActivityContract.cacheMap.put("realName", resultData.realName);
                        startActivity(new Intent(MyMessageActivity.this, ChatActivity.class));
                    }

                    @Override
                    public void onSlided(boolean open) {

                    }
                });
            }
        }else
        if (response instanceof MyMsgBean) {
            myMessage = (MyMsgBean) response;
            if (myMessage != null)
            {
                if (myMessage.resultData!=null && myMessage.resultData.list!=null && myMessage.resultData.list.size()>0)
                {
                    tvXtTime.setText(DateUtils.formatTime(myMessage.resultData.list.get(0).createTime));
                    if (myMessage.resultData.list!=null && myMessage.resultData.list.size()>0){
                        tvXtContent.setText(myMessage.resultData.list.get(0).content);
                    }
                    if (isMessageOn)
                    {
                        int newsTotal = SpUtils.getInt(this, "read_message_total", 0);
                        int xc = (int) (Integer.parseInt(myMessage.resultData.total) - newsTotal);
                        if (xc > 0) {
                            tv_mes_tx.setVisibility(View.VISIBLE);
                            if (xc <= 99) {
                                tv_mes_tx.setText("" + xc);
                            } else {
                                tv_mes_tx.setText("99+");
                            }

                        }
                    }

                }

            }
        }
    }
    boolean isMessageOn = true;
    @Override
    protected void onStart() {
        super.onStart();
        if (isMessageOn && myMessage != null)
        {
            if (myMessage.resultData!=null && myMessage.resultData.list!=null && myMessage.resultData.list.size()>0)
            {
                int newsTotal = SpUtils.getInt(this, "read_message_total", 0);
                int xc = (int) (Integer.parseInt(myMessage.resultData.total) - newsTotal);
                if (xc > 0) {
                    tv_mes_tx.setVisibility(View.VISIBLE);
                    if (xc <= 99) {
                        tv_mes_tx.setText("" + xc);
                    } else {
                        tv_mes_tx.setText("99+");
                    }

                }
            }
                }
    }
    @BindView(R.id.tv_mes_tx)
    TextView tv_mes_tx;
}
