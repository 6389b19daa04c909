package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.ui.activity.ChatActivity;
import com.melnefen.kqservicecar.ui.activity.MyMessageActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.service.StartJMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.ChatStore;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String CLIENT = "13900000001";
    private static final String ADVISER = "13800000001";

    @Before
    public void setUp() {
        ChatStore.reset();
        App.session.jMessageLoggedIn = false;
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        ChatStore.reset();
        App.session.jMessageLoggedIn = false;
    }

    /** Logs the adviser in, then signs in to chat as the app does after login. */
    private void loginWithChat() throws Exception {
        Screens.login(ADVISER, "123456");
        Robolectric.buildService(StartJMService.class).create().startCommand(0, 1);
        assertTrue(App.session.jMessageLoggedIn);
    }

    /** The client writes to the adviser from the client app (chat stand-in), then the adviser signs back in. */
    private void clientWrites(String text) {
        JMessageClient.logout();
        JMessageClient.register(CLIENT, CLIENT, ok());
        JMessageClient.login(CLIENT, CLIENT, ok());
        JMessageClient.sendMessage(Conversation.createSingleConversation(ADVISER, null).createSendTextMessage(text));
        JMessageClient.logout();
        JMessageClient.login(ADVISER, ADVISER, ok());
    }

    private static BasicCallback ok() {
        return new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
            }
        };
    }

    @Test
    public void signingInToChatRegistersTheAdviserAndUploadsTheRegistrationId() throws Exception {
        loginWithChat();
        assertNotNull(JMessageClient.getMyInfo());
        assertEquals("王店长", JMessageClient.getMyInfo().getNickname());
        String regId = JPushInterface.getRegistrationID(RuntimeEnvironment.application);
        Screens.waitUntil(() -> {
            try {
                return regId.equals(jpushIdOf(ADVISER));
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static String jpushIdOf(String loginName) throws Exception {
        return server.ReplacementServer.str(Screens.server().find("sa", "loginName", loginName), "jpushId");
    }

    @Test
    public void chatButtonOfAClientOpensTheConversationAndSendsAText() throws Exception {
        loginWithChat();
        ClientDetailActivity detail = Robolectric.buildActivity(ClientDetailActivity.class,
                new Intent().putExtra("userId", "1")).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(detail.getWindow().getDecorView()).contains("陈先生"));
        detail.findViewById(R.id.tv_user_detail_send).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertFalse(chat.isFinishing());
        assertEquals("陈先生", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.input)).setText("您好，车已修好");
        chat.findViewById(R.id.send).performClick();
        Screens.waitUntil(() -> Screens.visibleTexts(chat.getWindow().getDecorView()).contains("您好，车已修好"));
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());

        // the client receives it, unread
        JMessageClient.logout();
        JMessageClient.register(CLIENT, CLIENT, ok());
        JMessageClient.login(CLIENT, CLIENT, ok());
        Conversation atClient = JMessageClient.getSingleConversation(ADVISER, null);
        assertEquals("您好，车已修好", atClient.getLatestText());
        assertEquals(1, atClient.getUnReadMsgCnt());
    }

    @Test
    public void chatRefusesEmptyTextAndClosesWhenChatIsNotSignedIn() throws Exception {
        loginWithChat();
        com.melnefen.kqservicecar.ui.ActivityContract.cacheMap.put("loginName", CLIENT);
        com.melnefen.kqservicecar.ui.ActivityContract.cacheMap.put("realName", "陈先生");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.input)).setText("   ");
        chat.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Conversation.createSingleConversation(CLIENT, null).getAllMessage().isEmpty());

        JMessageClient.logout();
        ChatActivity closed = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("聊天服务未登录，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversationListShowsLastMessageAndUnreadCountAndOpensTheChat() throws Exception {
        loginWithChat();
        clientWrites("保养什么时候好？");
        clientWrites("下午能取车吗");
        MyMessageActivity list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        LinearLayout content = list.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> Screens.visibleTexts(content).contains("陈先生"));
        assertTrue(Screens.visibleTexts(content).contains("下午能取车吗"));
        assertTrue(Screens.visibleTexts(content).contains("2"));
        // the system-message entry: the latest system message and the count not yet read
        Screens.waitUntil(() -> !((TextView) list.findViewById(R.id.tv_xt_content)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_mes_tx).getVisibility());

        View row = content.getChildAt(0);
        tap(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertTrue(Screens.visibleTexts(chat.getWindow().getDecorView()).contains("保养什么时候好？"));
        assertEquals(0, JMessageClient.getSingleConversation(CLIENT, null).getUnReadMsgCnt());
    }

    @Test
    public void swipedDeleteRemovesTheConversation() throws Exception {
        loginWithChat();
        clientWrites("在吗");
        MyMessageActivity list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        LinearLayout content = list.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> content.getChildCount() == 1);
        // swipe the row to the left to uncover its delete button, then tap it
        View row = content.getChildAt(0);
        float[] xs = {300, 280, 200, 100, 40};
        for (int k = 0; k < xs.length; k++) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, k * 20, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[k], 30, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 40, 30, 0));
        Screens.waitUntil(() -> row.getScrollX() > 0);
        row.findViewById(R.id.linear).performClick();
        assertEquals(0, content.getChildCount());
        assertNull(JMessageClient.getSingleConversation(CLIENT, null));
        assertTrue(JMessageClient.getConversationList().isEmpty());
    }

    @Test
    public void conversationListWithoutConversationsShowsNoRecord() throws Exception {
        loginWithChat();
        MyMessageActivity list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        LinearLayout content = list.findViewById(R.id.ll_content);
        assertEquals(1, content.getChildCount());
        assertNotNull(content.findViewById(R.id.tv_no_record_new));
    }

    @Test
    public void tappingAChatNotificationOpensThatConversationAndClearsItsUnreadCount() throws Exception {
        loginWithChat();
        clientWrites("请回电");
        Conversation conv = JMessageClient.getSingleConversation(CLIENT, null);
        assertEquals(1, conv.getUnReadMsgCnt());
        JMessageClient.performNotificationClick(conv.getLatestMessage());
        Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CLIENT, next.getStringExtra("targetId"));
        assertEquals(0, conv.getUnReadMsgCnt());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertTrue(Screens.visibleTexts(chat.getWindow().getDecorView()).contains("请回电"));
    }

    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aChatAccountWithAnotherPasswordLeavesChatSignedOut() throws Exception {
        JMessageClient.register(ADVISER, "not-the-login-name", ok());
        Screens.login(ADVISER, "123456");
        Robolectric.buildService(StartJMService.class).create().startCommand(0, 1);
        assertFalse(App.session.jMessageLoggedIn);
        assertNull(JMessageClient.getMyInfo());
        com.melnefen.kqservicecar.ui.ActivityContract.cacheMap.put("loginName", CLIENT);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void anUnchangedRegistrationIdIsNotUploadedAgain() throws Exception {
        String regId = JPushInterface.getRegistrationID(RuntimeEnvironment.application);
        synchronized (Screens.server()) {
            Screens.server().find("sa", "loginName", "13800000002").addProperty("jpushId", regId);
        }
        Screens.login("13800000002", "123456");
        int served = Screens.server().log.size();
        Robolectric.buildService(StartJMService.class).create().startCommand(0, 1);
        assertTrue(App.session.jMessageLoggedIn);
        assertEquals("李顾问", JMessageClient.getMyInfo().getNickname());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (String line : Screens.server().log.subList(served, Screens.server().log.size())) {
            assertFalse(line, line.startsWith("/sa/upSaInfo"));
        }
    }
}
