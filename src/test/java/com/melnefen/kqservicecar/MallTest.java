package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.activity.CompanyChooseActivity;
import com.melnefen.kqservicecar.ui.activity.OrderDetalActivity;
import com.melnefen.kqservicecar.ui.activity.OrderSendActivity;
import com.melnefen.kqservicecar.ui.activity.ShopOrdersActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;

/** Mall orders: the status tabs, one order's detail, shipping, refunding, its reminder. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    // ---- helpers ----

    /** Taps the view and runs what the tap posted (butterknife re-enables its click listeners that way). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View v) {
        return Screens.visibleTexts(v);
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void waitFor(Activity a, String text) throws Exception {
        try {
            Screens.waitUntil(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            throw new AssertionError("no \"" + text + "\" in " + texts(a) + "; toast " + ShadowToast.getTextOfLatestToast()
                    + "; requests " + log.subList(Math.max(0, log.size() - 3), log.size()));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A new order of the shop 1 mall item 1 in the given state, told apart from the others by its spec. */
    private static JsonObject order(String shopId, String userId, String status, String spec, String payType) throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            JsonObject o = new JsonObject();
            o.addProperty("shopId", shopId);
            o.addProperty("userId", userId);
            o.addProperty("itemId", "1".equals(shopId) ? "1" : "4");
            o.addProperty("itemType", "1");
            o.addProperty("buyType", "1");
            o.addProperty("num", 2);
            o.addProperty("amount", "596.00");
            o.addProperty("payAmount", "596.00");
            o.addProperty("integral", "");
            o.addProperty("payType", payType);
            o.addProperty("status", status);
            o.addProperty("createTime", "2019-11-01 10:00:00");
            o.addProperty("payTime", "2019-11-01 10:00:30");
            o.addProperty("deliveryMode", "1");
            o.addProperty("name", "收货人");
            o.addProperty("phone", "13900000999");
            o.addProperty("address", "杭州市上城区解放路 1 号");
            o.addProperty("specA", spec);
            o.addProperty("specB", "");
            o.add("sendList", new JsonArray());
            return s.insert("mallOrder", o);
        }
    }

    private static ShopOrdersActivity shopOrders() {
        return Robolectric.buildActivity(ShopOrdersActivity.class).setup().get();
    }

    /** Shows the tab and waits until its list shows the text. */
    private static RecyclerView tab(ShopOrdersActivity orders, int index, String text) throws Exception {
        ViewPager pager = orders.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        try {
            Screens.waitUntil(() -> texts(page).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("tab " + index + ": no \"" + text + "\" in " + texts(page));
        }
        return page.findViewById(R.id.rv_refresh);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static OrderDetalActivity detail(Intent intent, String state) throws Exception {
        OrderDetalActivity detail = Robolectric.buildActivity(OrderDetalActivity.class, intent).setup().get();
        waitFor(detail, state);
        return detail;
    }

    private static Intent detailIntent(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.application, OrderDetalActivity.class);
        intent.putExtra("id", orderId);
        return intent;
    }

    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.bu_postion));
    }

    private static String str(JsonObject o, String field) throws Exception {
        synchronized (Screens.server()) {
            return ReplacementServer.str(o, field);
        }
    }

    // ---- jobs ----

    @Test
    public void statusTabsListTheShopsOrdersOfTheirStatus() throws Exception {
        Screens.login("13800000001", "123456");
        ShopOrdersActivity orders = shopOrders();
        List<String> shown = texts(orders);
        for (String title : new String[] {"商城订单", "全部", "待发货", "已完成", "已存储", "已退货"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        RecyclerView all = tab(orders, 0, "全合成机油 4L");
        assertFalse(texts(all).contains("雨刮片")); // another shop's order

        RecyclerView toShip = tab(orders, 1, "柠檬;白色");
        View first = row(toShip, "5W-30");
        assertTrue(texts(first).toString(), texts(first).containsAll(java.util.Arrays.asList(
                "客户: 孙先生", "待发货", "¥298.00", "×1")));
        assertTrue(texts(row(toShip, "柠檬;白色")).contains("600积分")); // 1200 points for 2
        for (int i = 0; i < toShip.getChildCount(); i++) {
            List<String> t = texts(toShip.getChildAt(i));
            assertTrue(t.toString(), t.contains("待发货") || t.equals(java.util.Collections.singletonList("没有更多了")));
        }
        RecyclerView stored = tab(orders, 3, "洗车卡 10 次");
        assertTrue(texts(row(stored, "洗车卡 10 次")).contains("¥150.00\n1000积分"));
        assertFalse(texts(stored).contains("待发货"));
        tab(orders, 4, "已退货");
        assertTrue(Screens.server().log.stream().anyMatch(l -> l.startsWith("/mallOrder/page ") && l.contains("status=6")));
    }

    @Test
    public void shippingAnOrderMovesItFromToShipToDone() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject order = order("1", "111", "2", "发货批次", "wx");
        ShopOrdersActivity orders = shopOrders();
        RecyclerView toShip = tab(orders, 1, "发货批次");
        click(row(toShip, "发货批次"));
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetalActivity.class.getName(), open.getComponent().getClassName());

        OrderDetalActivity detail = detail(open, "待发货");
        assertEquals("发货", text(detail, R.id.bu_by_ok));
        assertEquals("退款", text(detail, R.id.btn_cancel));
        assertTrue(texts(detail).contains("杭州市上城区解放路 1 号"));
        click(detail.findViewById(R.id.bu_by_ok));
        Intent sendIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderSendActivity.class.getName(), sendIntent.getComponent().getClassName());

        OrderSendActivity send = Robolectric.buildActivity(OrderSendActivity.class, sendIntent).setup().get();
        click(send.findViewById(R.id.tv_order_send_company));
        Intent chooseIntent = shadowOf(send).getNextStartedActivity();
        assertEquals(CompanyChooseActivity.class.getName(), chooseIntent.getComponent().getClassName());
        CompanyChooseActivity choose = Robolectric.buildActivity(CompanyChooseActivity.class, chooseIntent).setup().get();
        click(choose.findViewById(R.id.tv_company_shunfeng));
        assertTrue(choose.isFinishing());
        shadowOf(send).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("顺丰", text(send, R.id.tv_order_send_company));
        ((EditText) send.findViewById(R.id.et_order_send_num)).setText("SF20191101");
        click(send.findViewById(R.id.btn_order_send));
        Screens.waitUntil(send::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", str(order, "status"));
        assertEquals("顺丰", str(order, "distribution"));
        assertEquals("SF20191101", str(order, "deliverNum"));
        assertFalse(str(order, "deliverTime").isEmpty());

        shadowOf(detail).receiveResult(sendIntent, shadowOf(send).getResultCode(), null);
        waitFor(detail, "已完成");
        assertEquals("退货", text(detail, R.id.bu_by_ok));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fh_time).getVisibility());

        ShopOrdersActivity again = shopOrders();
        RecyclerView done = tab(again, 2, "发货批次");
        assertTrue(texts(row(done, "发货批次")).contains("已完成"));
        RecyclerView stillToShip = tab(again, 1, "待发货");
        assertFalse(texts(stillToShip).contains("发货批次"));
    }

    @Test
    public void refundingAnOrderGivesTheBalanceBackAndShowsItRefunded() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject account = Screens.server().find("userAccount", "userId", "1");
        double before = Double.parseDouble(str(account, "balance"));
        JsonObject done = order("1", "1", "3", "退货批次", "balance");
        OrderDetalActivity detail = detail(detailIntent(str(done, "id")), "已完成");
        assertEquals("退货", text(detail, R.id.bu_by_ok));
        click(detail.findViewById(R.id.bu_by_ok));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认退货？"));
        confirmDialog();
        waitFor(detail, "已退货");
        assertEquals("6", str(done, "status"));
        assertFalse(str(done, "refundTime").isEmpty());
        assertEquals(before + 596, Double.parseDouble(str(account, "balance")), 0.001);

        // an order still to ship is refunded from its second button; paid by WeChat, no balance comes back
        JsonObject toShip = order("1", "1", "2", "退款批次", "wx");
        OrderDetalActivity second = detail(detailIntent(str(toShip, "id")), "待发货");
        click(second.findViewById(R.id.btn_cancel));
        confirmDialog();
        waitFor(second, "已退货");
        assertEquals("6", str(toShip, "status"));
        assertEquals(before + 596, Double.parseDouble(str(account, "balance")), 0.001);
    }

    @Test
    public void confirmingAStoredOrdersReminder() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject stored = order("1", "1", "4", "存储批次", "balance");
        JsonObject remind = new JsonObject();
        remind.addProperty("shopId", "1");
        remind.addProperty("saId", "1");
        remind.addProperty("type", "15");
        remind.addProperty("relationId", str(stored, "id"));
        remind.addProperty("status", "1");
        synchronized (Screens.server()) {
            Screens.server().insert("workRemind", remind);
        }
        // as the reminder list opens it: order, reminder and the reminder's status
        Intent intent = detailIntent(str(stored, "id"));
        intent.putExtra("tixingId", str(remind, "id"));
        intent.putExtra("status", "1");
        OrderDetalActivity detail = detail(intent, "已存储");
        assertEquals("确认信息", text(detail, R.id.bu_by_ok));
        assertEquals("退货", text(detail, R.id.btn_cancel));
        assertTrue(detail.findViewById(R.id.bu_by_ok).isEnabled());
        click(detail.findViewById(R.id.bu_by_ok));
        Screens.waitUntil(() -> !detail.findViewById(R.id.bu_by_ok).isEnabled());
        assertEquals("2", str(remind, "status"));
        assertEquals("4", str(stored, "status"));

        // a reminder already confirmed cannot be confirmed again; without a reminder the order offers a refund
        intent.putExtra("status", "2");
        OrderDetalActivity confirmed = detail(intent, "已存储");
        assertFalse(confirmed.findViewById(R.id.bu_by_ok).isEnabled());
        OrderDetalActivity plain = detail(detailIntent(str(stored, "id")), "已存储");
        assertEquals("退货", text(plain, R.id.bu_by_ok));
        assertEquals(View.GONE, plain.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void theDetailShowsTheOrderAndOpensItsClient() throws Exception {
        Screens.login("13800000001", "123456");
        OrderDetalActivity detail = detail(detailIntent("1"), "孙先生");
        List<String> shown = texts(detail);
        for (String t : new String[] {"待发货", "13900000111", "全合成机油 4L", "5W-30", "¥298.00", "×1", "账户余额",
                "杭州市西湖区文三路 90 号", "2019-10-01 10:00:00"}) {
            assertTrue(t + " in " + shown, shown.contains(t));
        }
        RecyclerView gifts = detail.findViewById(R.id.rv_so_gifts);
        assertEquals(View.VISIBLE, gifts.getVisibility());
        assertEquals(2, gifts.getAdapter().getItemCount()); // the "赠品" label and [机滤*1]
        detail = detail(detailIntent("2"), "钱女士");
        assertTrue(texts(detail).contains("13900000112"));
        assertTrue(texts(detail).contains("600积分")); // 1200 points for 2
        click(detail.findViewById(R.id.tv_order_user));
        Intent client = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("112", client.getStringExtra("userId"));
    }

    // ---- rules and error paths ----

    @Test
    public void shippingNeedsACompanyANumberAndAnOrderStillToShip() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject order = order("1", "111", "2", "漏填批次", "wx");
        Intent intent = new Intent(RuntimeEnvironment.application, OrderSendActivity.class).putExtra("id", str(order, "id"));
        OrderSendActivity send = Robolectric.buildActivity(OrderSendActivity.class, intent).setup().get();
        int served = Screens.server().log.size();
        click(send.findViewById(R.id.btn_order_send));
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.tv_order_send_company)).setText("中通");
        click(send.findViewById(R.id.btn_order_send));
        assertEquals("请填写快递编号", ShadowToast.getTextOfLatestToast());
        assertEquals(served, Screens.server().log.size());

        // shipped from another phone in the meantime: the server refuses and the screen stays
        synchronized (Screens.server()) {
            order.addProperty("status", "3");
            order.addProperty("deliverNum", "YT1");
        }
        ((EditText) send.findViewById(R.id.et_order_send_num)).setText("ZT2");
        click(send.findViewById(R.id.btn_order_send));
        Screens.waitUntil(() -> "订单不是待发货状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertEquals("YT1", str(order, "deliverNum"));
    }

    @Test
    public void closedAndAlreadyRefundedOrdersCannotBeRefunded() throws Exception {
        Screens.login("13800000001", "123456");
        OrderDetalActivity closed = detail(detailIntent("5"), "交易关闭");
        assertEquals(View.GONE, closed.findViewById(R.id.fl_buttom).getVisibility());

        JsonObject account = Screens.server().find("userAccount", "userId", "1");
        String balance = str(account, "balance");
        JsonObject done = order("1", "1", "3", "重复退货", "balance");
        OrderDetalActivity detail = detail(detailIntent(str(done, "id")), "已完成");
        synchronized (Screens.server()) {
            done.addProperty("status", "6"); // refunded elsewhere meanwhile
        }
        click(detail.findViewById(R.id.bu_by_ok));
        confirmDialog();
        Screens.waitUntil(() -> "订单无法退货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, str(account, "balance"));

        // another shop's order is not found
        JsonObject other = order("3", "31", "3", "他店订单", "wx");
        Robolectric.buildActivity(OrderDetalActivity.class, detailIntent(str(other, "id"))).setup();
        Screens.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", str(other, "status"));
    }

    @Test
    public void anEmptyTabShowsNoRecordAndALongTabLoadsMorePages() throws Exception {
        Screens.login("13800000031", "123456"); // shop 3: one order, still to ship
        for (int i = 1; i <= 9; i++) {
            order("3", "32", "4", "分页" + i, "wx");
        }
        ShopOrdersActivity orders = shopOrders();
        tab(orders, 2, "暂无记录");
        RecyclerView toShip = tab(orders, 1, "雨刮片"); // shop 3's one order to ship, shipped as its detail does
        Intent ship = new Intent(RuntimeEnvironment.application, OrderSendActivity.class).putExtra("id", "8");
        OrderSendActivity send = Robolectric.buildActivity(OrderSendActivity.class, ship).setup().get();
        ((TextView) send.findViewById(R.id.tv_order_send_company)).setText("顺丰");
        ((EditText) send.findViewById(R.id.et_order_send_num)).setText("SF8");
        click(send.findViewById(R.id.btn_order_send));
        Screens.waitUntil(send::isFinishing);
        View srl = (View) toShip.getParent(); // the list is pulled down: its first page comes back empty
        float[] ys = {50, 100, 200, 400, 700, 900};
        for (int k = 0; k < ys.length; k++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(0, k * 20, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[k], 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 100, 900, 0));
        tab(orders, 1, "暂无记录");
        assertFalse(texts(toShip).contains("雨刮片"));
        assertEquals("3", str(Screens.server().find("mallOrder", "id", "8"), "status"));

        RecyclerView stored = tab(orders, 3, "分页1");
        Screens.waitUntil(() -> stored.getAdapter().getItemCount() >= 8);
        assertEquals(8, stored.getAdapter().getItemCount()); // a full first page: no footer yet
        assertFalse(texts(stored).contains("没有更多了"));
        stored.scrollBy(0, 100000);
        Screens.waitUntil(() -> stored.getAdapter().getItemCount() >= 10);
        assertEquals(10, stored.getAdapter().getItemCount()); // 9 orders and the no-more footer
        assertTrue(Screens.server().log.stream().anyMatch(l -> l.startsWith("/mallOrder/page ") && l.contains("pageNum=2")));
    }
}
