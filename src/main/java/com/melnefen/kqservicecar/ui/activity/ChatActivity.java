package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat with one client. The client comes from cacheMap ("loginName", "realName", "pic") when a
 * client screen opens the chat, or from the extras "targetId"/"appKey"/"title" when a tapped chat
 * notification does (NotificationClickEventReceiver).
 */
public class ChatActivity extends BaseActivity {

    /** App key of the clients' app (the shop's client type), used to address their conversations. */
    public static String appKey;

    ImageButton ibClose;
    TextView tvTitle;
    ListView listview;
    EditText input;
    TextView send;
    ImageView iv_pic;
    FrameLayout fl_select_pic;
    ImageView iv_camera;
    ImageView iv_picture;
    View v_click;
    ImageView iv_sound;
    TextView sound;
    LinearLayout ll_content;

    private Conversation conversation;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public int getResID() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        if (AccountHelper.getShopInfo() != null && AccountHelper.getShopInfo().clientType != null
                && !TextUtils.isEmpty(AccountHelper.getShopInfo().clientType.appKey)) {
            appKey = AccountHelper.getShopInfo().clientType.appKey;
        }
        String title;
        Object target = getIntent().getExtras() == null ? null : getIntent().getExtras().get("targetId");
        if (target instanceof Long) {
            conversation = JMessageClient.getGroupConversation((Long) target);
            title = getIntent().getStringExtra("title");
        } else if (target != null) {
            targetId = (String) target;
            String key = getIntent().getStringExtra("appKey");
            conversation = Conversation.createSingleConversation(targetId, key == null ? appKey : key);
            title = getIntent().getStringExtra("title");
        } else {
            targetId = cacheMap.get("loginName");
            conversation = TextUtils.isEmpty(targetId) ? null : Conversation.createSingleConversation(targetId, appKey);
            title = cacheMap.get("realName");
        }
        if (conversation == null) {
            ToastUtils.showToast("聊天服务未登录，请稍后重试");
            finish();
            return;
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? conversation.getTitle() : title);
        listview.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conversation != null) {
            if (targetId != null) {
                JMessageClient.enterSingleConversation(targetId, conversation.getTargetAppKey());
            }
            conversation.resetUnreadCount();
            refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JMessageClient.exitConversation();
    }

    private void refresh() {
        messages.clear();
        messages.addAll(conversation.getAllMessage());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            listview.setSelection(messages.size() - 1);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.send:
                sendText();
                break;
            case R.id.iv_pic:
                fl_select_pic.setVisibility(fl_select_pic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.v_click:
                fl_select_pic.setVisibility(View.GONE);
                break;
            case R.id.iv_picture:
                fl_select_pic.setVisibility(View.GONE);
                ToastUtils.showToast("暂只支持文字消息");
                break;
            case R.id.iv_sound:
                boolean toSound = sound.getVisibility() != View.VISIBLE;
                sound.setVisibility(toSound ? View.VISIBLE : View.GONE);
                input.setVisibility(toSound ? View.GONE : View.VISIBLE);
                if (toSound) {
                    ToastUtils.showToast("暂只支持文字消息");
                }
                break;
        }
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    input.setText("");
                } else {
                    ToastUtils.showToast("发送失败");
                }
                refresh();
            }
        });
        JMessageClient.sendMessage(message);
    }

    private class MessageAdapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
            }
            Message message = getItem(position);
            boolean mine = message.getDirect() == MessageDirect.send;
            TextView tvTime = convertView.findViewById(R.id.tv_chat_time);
            TextView tvContent = convertView.findViewById(R.id.tv_chat_content);
            tvTime.setText(format.format(new Date(message.getCreateTime())));
            tvContent.setText(message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : "");
            tvContent.setBackgroundResource(mine ? R.drawable.shape_chat_send : R.drawable.shape_chat_receive);
            ((LinearLayout) convertView).setGravity(mine ? Gravity.END : Gravity.START);
            return convertView;
        }
    }
}
