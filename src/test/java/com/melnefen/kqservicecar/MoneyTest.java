package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddPaymentActivity;
import com.melnefen.kqservicecar.ui.activity.AddSetLementAmountActivity;
import com.melnefen.kqservicecar.ui.activity.AddThenActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseKaBaoActivity;
import com.melnefen.kqservicecar.ui.activity.SelectCkActivity;
import com.melnefen.kqservicecar.ui.activity.ServiceSummaryActivity;
import com.melnefen.kqservicecar.view.AmountView;
import com.melnefen.kqservicecar.ui.activity.AddPaymentThenActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.CardTypeActivity;
import com.melnefen.kqservicecar.ui.activity.JsListActivity;
import com.melnefen.kqservicecar.ui.activity.OrderAddPayDetalActivity;
import com.melnefen.kqservicecar.ui.activity.PayActvity;
import com.melnefen.kqservicecar.ui.activity.PayCodeActivity;
import com.melnefen.kqservicecar.ui.activity.PaymentDetailActivity;
import com.melnefen.kqservicecar.ui.activity.PaymentListActivity;
import com.melnefen.kqservicecar.ui.activity.PaymentSmResultActivty;
import com.melnefen.kqservicecar.ui.activity.SmResultActivty;
import com.melnefen.kqservicecar.ui.activity.V1SettlementAmountActivity;
import com.melnefen.kqservicecar.ui.activity.V1YhCardActivity;
import com.melnefen.kqservicecar.ui.activity.WebViewActivity;
import com.melnefen.kqservicecar.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import server.ReplacementServer;
import zxing.app.CaptureActivity;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    private static final String WX_CODE = "134567890123456789";

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables clicks by a posted runnable
        Screens.reset();
    }

    /** Logs in as the shop manager and drops the home screen that the login starts. */
    private static void login() throws Exception {
        Activity screen = Screens.login("13800000001", "123456");
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the login's own screens (the started-activity queues are the application's)
        }
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // same
        }
    }

    /** A click as a user makes it: butterknife takes the next click only after the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- jobs ----

    @Test
    public void settlesAnOrderWithACouponAndTheBillPhoto() throws Exception {
        login();
        JsListActivity list = Robolectric.buildActivity(JsListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> Screens.visibleTexts(rv).contains("本田 雅阁_浙A55555"));
        View row = rowWith(rv, "本田 雅阁_浙A55555");
        tap(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(V1SettlementAmountActivity.class.getName(), next.getComponent().getClassName());
        String orderId = ActivityContract.cacheMap.get("orderId");

        ActivityController<V1SettlementAmountActivity> c = Robolectric.buildActivity(V1SettlementAmountActivity.class, next).setup();
        V1SettlementAmountActivity settle = c.get();
        ((EditText) settle.findViewById(R.id.et_pay_money)).setText("380");
        ((EditText) settle.findViewById(R.id.et_settlement_gongdan)).setText("W051");

        tap(settle.findViewById(R.id.ll_select_card));
        Intent cards = shadowOf(settle).getNextStartedActivity();
        assertEquals(V1YhCardActivity.class.getName(), cards.getComponent().getClassName());
        c.pause().stop();
        V1YhCardActivity coupons = Robolectric.buildActivity(V1YhCardActivity.class, cards).setup().get();
        RecyclerView crv = coupons.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> Screens.visibleTexts(crv).contains("保养抵用券"));
        tap(rowWith(crv, "保养抵用券").findViewById(R.id.tv_check));
        tap(coupons.findViewById(R.id.tv_postion));
        assertTrue(coupons.isFinishing());
        c.restart().resume();
        assertTrue(Screens.visibleTexts(settle.findViewById(R.id.ll_yhq)).contains("¥50.00"));

        tap(settle.findViewById(R.id.bu_postion));
        assertEquals("请选择结算单", ShadowToast.getTextOfLatestToast());
        pickPhoto(settle);
        tap(settle.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> settle.isFinishing());

        JsonObject order = Screens.server().find("order", "id", orderId);
        assertEquals("10", ReplacementServer.str(order, "state"));
        assertEquals("380.00", ReplacementServer.str(order, "amount"));
        assertEquals("330.00", ReplacementServer.str(order, "payAmount"));
        assertEquals("W051", ReplacementServer.str(order, "workNo"));
        assertEquals("2", ReplacementServer.str(Screens.server().find("userRedPacker", "id", "151"), "status"));
        JsonObject upload = Screens.server().find("upload", "url", ReplacementServer.str(order, "orderPic"));
        assertNotNull(ReplacementServer.str(order, "orderPic"), upload);
        HttpURLConnection photo = (HttpURLConnection) new URL(ReplacementServer.str(order, "orderPic")).openConnection();
        try (InputStream in = photo.getInputStream()) { // the bill as the photo viewer loads it
            assertEquals(200, photo.getResponseCode());
            assertEquals(Integer.parseInt(ReplacementServer.str(upload, "size")), in.readAllBytes().length);
        }
        Intent detail = shadowOf(settle).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, ActivityContract.cacheMap.get("orderId"));
        BespokeDetailActivity shown = Robolectric.buildActivity(BespokeDetailActivity.class, detail).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(shown.getWindow().getDecorView()).contains("保养抵用券¥50.00"));
        assertEquals(View.GONE, shown.findViewById(R.id.fl_bespoke_detail_cut).getVisibility()); // no labour discount
    }

    @Test
    public void settlesWithCardPackItemsStoredGoodsAndASummary() throws Exception {
        login();
        JsonObject order = Screens.server().find("order", "id", "51").deepCopy();
        order.addProperty("state", "13");
        Screens.server().insert("order", order);
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id")); // as BespokeDetailActivity fills it
        ActivityContract.cacheMap.put("userId", "51");
        ActivityContract.cacheMap.put("type", "2");
        ActivityContract.cacheMap.put("carNumber", "浙A55555");
        ActivityController<V1SettlementAmountActivity> c = Robolectric.buildActivity(V1SettlementAmountActivity.class).setup();
        V1SettlementAmountActivity settle = c.get();
        ((EditText) settle.findViewById(R.id.et_pay_money)).setText("200");

        tap(settle.findViewById(R.id.ll_select_kabao));
        Intent pack = shadowOf(settle).getNextStartedActivityForResult().intent;
        ChooseKaBaoActivity choose = Robolectric.buildActivity(ChooseKaBaoActivity.class, pack).setup().get();
        RecyclerView counts = choose.findViewById(R.id.rv_kabao_num);
        Screens.waitUntil(() -> Screens.visibleTexts(counts).contains("洗车次卡"));
        AmountView amount = rowWith(counts, "洗车次卡").findViewById(R.id.amount_view);
        tap(amount.getChildAt(2)); // +
        tap(amount.getChildAt(2));
        tap(choose.findViewById(R.id.tv_right));
        shadowOf(settle).receiveResult(pack, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(Screens.visibleTexts(settle.findViewById(R.id.ll_kabao)).contains("*2"));

        tap(settle.findViewById(R.id.ll_select_ck));
        Intent store = shadowOf(settle).getNextStartedActivity();
        c.pause().stop();
        SelectCkActivity goods = Robolectric.buildActivity(SelectCkActivity.class, store).setup().get();
        ListView lv = goods.findViewById(R.id.lv_p);
        Screens.waitUntil(() -> lv.getChildCount() == 2);
        View oil = lv.getChildAt(0);
        assertEquals("库存:2", ((TextView) oil.findViewById(R.id.tv_num)).getText().toString());
        tap(oil.findViewById(R.id.fl_content));
        tap(oil.findViewById(R.id.btnIncrease));
        tap(goods.findViewById(R.id.tv_postion));
        c.restart().resume();
        assertEquals(2, ((LinearLayout) settle.findViewById(R.id.ll_ck)).getChildCount());

        tap(settle.findViewById(R.id.tv_choose_xiaojie));
        Intent sum = shadowOf(settle).getNextStartedActivityForResult().intent;
        ServiceSummaryActivity summary = Robolectric.buildActivity(ServiceSummaryActivity.class, sum).setup().get();
        ((EditText) summary.findViewById(R.id.et_service_summary)).setText("下次更换刹车片");
        ((TextView) summary.findViewById(R.id.tv_service_summary_time)).setText("2099-01-15"); // the date picker's answer
        tap(summary.findViewById(R.id.btn_service_summary));
        shadowOf(settle).receiveResult(sum, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        assertEquals("已填写", text(settle, R.id.tv_choose_xiaojie));

        pickPhoto(settle);
        tap(settle.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> settle.isFinishing());
        assertEquals("10", ReplacementServer.str(order, "state"));
        assertEquals("151,152", ReplacementServer.str(order, "storeIds"));
        assertEquals("2", ReplacementServer.str(Screens.server().find("userStore", "id", "152"), "status"));
        assertEquals("1", ReplacementServer.str(Screens.server().find("userStore", "id", "153"), "status"));
        assertEquals("1", ReplacementServer.str(Screens.server().find("userCard", "id", "152"), "num"));
        JsonObject remind = Screens.server().find("workRemind", "relationId", ReplacementServer.str(order, "id"));
        assertEquals("2099-01-15", ReplacementServer.str(remind, "remindTime"));
        assertEquals("下次更换刹车片", ReplacementServer.str(remind, "content"));
        BespokeDetailActivity detail = Robolectric.buildActivity(BespokeDetailActivity.class, shadowOf(settle).getNextStartedActivity()).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(detail.getWindow().getDecorView()).contains("洗车次卡*2"));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_bespoke_detail_card)).getChildCount()); // the two oils
    }

    @Test
    public void storedGoodsTypedAboveTheStockAreTakenUpToTheStock() throws Exception {
        login();
        for (String id : new String[] {"151", "152"}) { // in stock, as seeded: the settlement test takes them
            Screens.server().find("userStore", "id", id).addProperty("status", "1");
        }
        ActivityContract.cacheMap.put("userId", "51"); // as the settlement screen fills it
        SelectCkActivity goods = Robolectric.buildActivity(SelectCkActivity.class).setup().get();
        ListView lv = goods.findViewById(R.id.lv_p);
        Screens.waitUntil(() -> lv.getChildCount() == 2);
        View oil = lv.getChildAt(0);
        assertEquals("库存:2", ((TextView) oil.findViewById(R.id.tv_num)).getText().toString());
        ((EditText) oil.findViewById(R.id.etAmount)).setText("3");
        tap(oil.findViewById(R.id.fl_content));
        tap(goods.findViewById(R.id.tv_postion));
        assertTrue(goods.isFinishing());
        assertEquals("151,152", ActivityContract.cacheMap.get("ckids"));
        assertEquals("全合成机油 ×2件", ActivityContract.cacheMap.get("cknames"));
    }

    @Test
    public void addsASettlementForAWalkInClientByTheOlderPath() throws Exception {
        login();
        int orders = Screens.server().table("order").size();
        ActivityController<AddSetLementAmountActivity> c = Robolectric.buildActivity(AddSetLementAmountActivity.class).setup();
        AddSetLementAmountActivity add = c.get();
        Screens.waitUntil(() -> text(add, R.id.tv_more_js).startsWith("今天有"));
        ((EditText) add.findViewById(R.id.et_number)).setText("13900000051");
        Screens.waitUntil(() -> text(add, R.id.tv_car_info).endsWith("_浙A55555"));
        tap(add.findViewById(R.id.ll_select_server_type));
        Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_lv);
        types.performItemClick(null, 2, 0); // 维修检测
        tap(add.findViewById(R.id.bu_postion));
        assertEquals("请输入行驶里程", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_xslc)).setText("21000");
        tap(add.findViewById(R.id.bu_postion));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(AddThenActivity.class.getName(), next.getComponent().getClassName());

        AddThenActivity then = Robolectric.buildActivity(AddThenActivity.class, next).setup().get();
        ((EditText) then.findViewById(R.id.et_pay_money)).setText("150");
        pickPhoto(then);
        tap(then.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> then.isFinishing());
        assertEquals(orders + 1, Screens.server().table("order").size());
        JsonObject order = Screens.server().find("order", "id", ActivityContract.cacheMap.get("orderId"));
        assertEquals("10", ReplacementServer.str(order, "state"));
        assertEquals("51", ReplacementServer.str(order, "carId"));
        assertEquals("3", ReplacementServer.str(order, "serviceTypeId"));
        assertEquals("21000", ReplacementServer.str(order, "carMileage"));
        assertEquals("150.00", ReplacementServer.str(order, "payAmount"));
        assertTrue(ReplacementServer.str(order, "orderPic").contains("/files/"));
        Intent shown = shadowOf(then).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), shown.getComponent().getClassName());
        BespokeDetailActivity detail = Robolectric.buildActivity(BespokeDetailActivity.class, shown).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(detail.getWindow().getDecorView()).contains("+150")); // points on
        assertEquals(ReplacementServer.str(order, "createTime").substring(0, 10), text(detail, R.id.tv_bespoke_detail_date));
    }

    @Test
    public void collectsAPaymentFromTheClientsBalance() throws Exception {
        login();
        JsonObject account = Screens.server().find("userAccount", "userId", "51");
        double before = Double.parseDouble(ReplacementServer.str(account, "balance"));
        AddPaymentThenActivity then = payment("13900000051", "88.5");
        assertEquals("¥88.50", text(then, R.id.tv_payment_money_total));
        tap(then.findViewById(R.id.fl_payment_account));
        tap(then.findViewById(R.id.bu_pay));
        Screens.waitUntil(() -> then.isFinishing());

        Intent result = shadowOf(then).getNextStartedActivity();
        assertEquals(PaymentSmResultActivty.class.getName(), result.getComponent().getClassName());
        PaymentSmResultActivty done = Robolectric.buildActivity(PaymentSmResultActivty.class, result).setup().get();
        assertEquals("收款成功", text(done, R.id.tv_info));
        assertEquals(before - 88.5, Double.parseDouble(ReplacementServer.str(account, "balance")), 0.001);
        JsonObject record = newestCollection();
        assertEquals("2", ReplacementServer.str(record, "status"));
        assertEquals("3", ReplacementServer.str(record, "collectionType"));
        assertEquals("51", ReplacementServer.str(record, "userId"));
    }

    @Test
    public void cardPackPaysTheWholeAmountWithoutAPayMethod() throws Exception {
        login();
        JsonObject card = Screens.server().find("userCard", "id", "151");
        double canUse = Double.parseDouble(ReplacementServer.str(card, "canUseAmount"));
        AddPaymentThenActivity then = payment("13900000051", "20");
        assertEquals("200元储值卡", text(then, R.id.tv_payment_choosed_kabao_name));
        tap(then.findViewById(R.id.switch_view_messaage));
        assertEquals("¥0.00", text(then, R.id.tv_payment_money_actual));
        assertEquals(View.GONE, then.findViewById(R.id.ll_add_payment_pay_type).getVisibility());
        tap(then.findViewById(R.id.bu_pay));
        Screens.waitUntil(() -> then.isFinishing());

        JsonObject record = newestCollection();
        assertEquals("2", ReplacementServer.str(record, "status"));
        assertEquals("20.00", ReplacementServer.str(record, "cardAmount"));
        assertEquals(canUse - 20, Double.parseDouble(ReplacementServer.str(card, "canUseAmount")), 0.001);
    }

    @Test
    public void scansTheClientsWalletCodeAndRefusesAFalseOne() throws Exception {
        login();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddPaymentThenActivity then = payment("", "66");
        assertEquals(View.GONE, then.findViewById(R.id.fl_payment_account).getVisibility());
        tap(then.findViewById(R.id.fl_payment_wx));
        tap(then.findViewById(R.id.bu_pay));
        Screens.waitUntil(() -> shadowOf(then).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(then).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(then).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "999"));
        Intent pay = shadowOf(then).getNextStartedActivityForResult().intent;
        PaymentSmResultActivty refused = Robolectric.buildActivity(PaymentSmResultActivty.class, pay).setup().get();
        Screens.waitUntil(() -> "收款失败".equals(text(refused, R.id.tv_info)));
        assertEquals("重新扫码", text(refused, R.id.bu_buttom));
        JsonObject record = newestCollection();
        assertEquals("1", ReplacementServer.str(record, "status"));

        shadowOf(then).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", WX_CODE));
        pay = shadowOf(then).getNextStartedActivityForResult().intent;
        PaymentSmResultActivty done = Robolectric.buildActivity(PaymentSmResultActivty.class, pay).setup().get();
        Screens.waitUntil(() -> "收款成功".equals(text(done, R.id.tv_info)));
        assertEquals("¥66.0", text(done, R.id.tv_money));
        assertEquals("2", ReplacementServer.str(record, "status"));
        assertEquals("2", ReplacementServer.str(record, "collectionType"));
    }

    @Test
    public void instalmentShowsTheQrOfTheCollection() throws Exception {
        login();
        AddPaymentThenActivity then = payment("13900000051", "5000");
        assertEquals("余额不足", text(then, R.id.tv_banlce));
        tap(then.findViewById(R.id.fl_payment_account));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        tap(then.findViewById(R.id.fl_payment_fenqi));
        tap(then.findViewById(R.id.bu_pay));
        Screens.waitUntil(() -> shadowOf(then).peekNextStartedActivityForResult() != null);
        Intent qr = shadowOf(then).getNextStartedActivityForResult().intent;
        assertEquals(PayCodeActivity.class.getName(), qr.getComponent().getClassName());
        JsonObject record = newestCollection();
        assertEquals("4", ReplacementServer.str(record, "collectionType"));
        assertTrue(qr.getStringExtra("code").contains("collectionId=" + ReplacementServer.str(record, "id")));

        PayCodeActivity code = Robolectric.buildActivity(PayCodeActivity.class, qr).setup().get();
        Screens.waitUntil(() -> "快捷汽车服务中心".equals(text(code, R.id.tv_shop_name)));
        ImageView image = code.findViewById(R.id.iv_code);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        tap(then.findViewById(R.id.iv_card_ruler)); // the instalment rules
        Intent rules = shadowOf(then).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, rules).setup().get();
        assertEquals("http://m.carservice.example/help/instalment",
                shadowOf((WebView) page.findViewById(R.id.web_html)).getLastLoadedUrl());
    }

    @Test
    public void cancelsAWaitingCollectionFromTheRecords() throws Exception {
        login();
        AddPaymentThenActivity then = payment("13900000051", "77");
        tap(then.findViewById(R.id.fl_payment_fenqi));
        tap(then.findViewById(R.id.bu_pay));
        Screens.waitUntil(() -> shadowOf(then).peekNextStartedActivityForResult() != null);
        JsonObject record = newestCollection();

        PaymentListActivity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> Screens.visibleTexts(rv).contains("¥77.00"));
        tap(rowWith(rv, "¥77.00"));
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class, open).setup().get();
        assertEquals("待收款", text(detail, R.id.tv_payment_detail_state));
        tap(detail.findViewById(R.id.btn_payment_detail_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> "已取消".equals(text(detail, R.id.tv_payment_detail_state)));
        assertEquals("4", ReplacementServer.str(record, "status"));

        // the stale detail screen cannot collect the cancelled record any more
        tap(detail.findViewById(R.id.btn_payment_detail_positive));
        Screens.waitUntil(() -> "该收款已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ReplacementServer.str(record, "status"));
    }

    @Test
    public void collectsAPendingRechargeByScanning() throws Exception {
        login();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "auth", "10011");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject account = Screens.server().find("userAccount", "userId", "51");
        double before = Double.parseDouble(ReplacementServer.str(account, "balance"));

        PayActvity pay = Robolectric.buildActivity(PayActvity.class).setup().get();
        RecyclerView rv = pay.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> Screens.visibleTexts(rv).contains("本田 雅阁_浙A55555"));
        // the recharge tab's count comes from a request of its own, answered before the tab can refresh
        Screens.waitUntil(() -> text(pay, R.id.tv_cz).startsWith("充值订单("));
        tap(pay.findViewById(R.id.tv_cz));
        Screens.waitUntil(() -> Screens.visibleTexts(rv).contains("马先生"));
        tap(rowWith(rv, "马先生"));
        Intent open = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderAddPayDetalActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<OrderAddPayDetalActivity> c = Robolectric.buildActivity(OrderAddPayDetalActivity.class, open).setup();
        OrderAddPayDetalActivity recharge = c.get();
        Screens.waitUntil(() -> "¥500.00".equals(text(recharge, R.id.tv_order_pay_amount)));
        assertTrue(Screens.visibleTexts(recharge.findViewById(R.id.ll_yhq_ok)).contains("保养券50"));
        tap(recharge.findViewById(R.id.bu_sm));
        Intent scan = shadowOf(recharge).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        ActivityContract.cacheMap.put("sm_code", "284567890123456789"); // what the scanner leaves when started plainly
        c.pause().stop().restart().resume();
        Intent result = shadowOf(recharge).getNextStartedActivity();
        assertEquals(SmResultActivty.class.getName(), result.getComponent().getClassName());

        SmResultActivty done = Robolectric.buildActivity(SmResultActivty.class, result).setup().get();
        Screens.waitUntil(() -> "收款成功".equals(text(done, R.id.tv_info)));
        assertEquals("¥500.00", text(done, R.id.tv_money));
        assertEquals("2", ReplacementServer.str(Screens.server().find("rechargeRecord", "id", "51"), "status"));
        assertEquals(before + 500, Double.parseDouble(ReplacementServer.str(account, "balance")), 0.001);
    }

    @Test
    public void theScannerDecodesThePayCodeInTheCameraFrame() throws Exception {
        String code = "284567890123456780";
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage frame = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        JsonObject record = scanRecharge(frame);
        assertTrue(scannerClosed);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmResultActivty.class.getName(), result.getComponent().getClassName());
        SmResultActivty done = Robolectric.buildActivity(SmResultActivty.class, result).setup().get();
        Screens.waitUntil(() -> "收款成功".equals(text(done, R.id.tv_info)));
        assertEquals("2", ReplacementServer.str(record, "status"));
        assertTrue(Screens.server().log.stream().anyMatch(l -> l.startsWith("/tradePay/pay") && l.contains("payCode=" + code)));
    }

    @Test
    public void aFrameWithoutACodeReturnsNothing() throws Exception {
        BufferedImage blank = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        JsonObject record = scanRecharge(blank);
        assertFalse(scannerClosed);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("1", ReplacementServer.str(record, "status"));
    }

    private static boolean scannerClosed;

    /** A pending recharge scanned from OrderAddPayDetalActivity with the camera showing the image; returns the record. */
    private static JsonObject scanRecharge(BufferedImage image) throws Exception {
        login();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "auth", "10011");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject record = Screens.server().find("rechargeRecord", "id", "52").deepCopy();
        record.addProperty("status", "1");
        Screens.server().insert("rechargeRecord", record);
        File file = File.createTempFile("frame", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("kq.camera", file.getPath());
        try {
            ActivityContract.cacheMap.put("orderId", ReplacementServer.str(record, "id"));
            ActivityController<OrderAddPayDetalActivity> c = Robolectric.buildActivity(OrderAddPayDetalActivity.class).setup();
            OrderAddPayDetalActivity recharge = c.get();
            Screens.waitUntil(() -> text(recharge, R.id.tv_order_pay_amount).startsWith("¥"));
            tap(recharge.findViewById(R.id.bu_sm));
            Intent scan = shadowOf(recharge).getNextStartedActivity();
            CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
            scannerClosed = scanner.isFinishing();
            c.pause().stop().restart().resume();
        } finally {
            System.clearProperty("kq.camera");
        }
        return record;
    }

    @Test
    public void scanToCollectRefusesAFalseCodeAndAPaidOrder() throws Exception {
        login();
        JsonObject order = Screens.server().find("order", "id", "52").deepCopy();
        order.addProperty("state", "4");
        Screens.server().insert("order", order);
        String id = ReplacementServer.str(order, "id");
        SmResultActivty refused = scanResult(id, "123");
        Screens.waitUntil(() -> "收款失败".equals(text(refused, R.id.tv_info)));
        assertEquals("4", ReplacementServer.str(order, "state"));

        SmResultActivty done = scanResult(id, WX_CODE);
        Screens.waitUntil(() -> "收款成功".equals(text(done, R.id.tv_info)));
        assertEquals("5", ReplacementServer.str(order, "state"));
        ActivityContract.cacheMap.put("orderId", id);
        BespokeDetailActivity detail = Robolectric.buildActivity(BespokeDetailActivity.class).setup().get();
        Screens.waitUntil(() -> "已完成".equals(text(detail, R.id.tv_bespoke_detail_state)));
        assertEquals("微信", text(detail, R.id.tv_bespoke_detail_order_type));

        SmResultActivty again = scanResult(id, WX_CODE);
        Screens.waitUntil(() -> "收款失败".equals(text(again, R.id.tv_info)));
        assertEquals("该订单已支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksCouponTypesOfTheShop() throws Exception {
        login();
        CardTypeActivity types = Robolectric.buildActivity(CardTypeActivity.class).setup().get();
        LinearLayout content = types.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> content.getChildCount() > 0);
        assertEquals("[现金券, 洗车券]", Screens.visibleTexts(content).toString()); // not the other shop's
        tap(content.getChildAt(0).findViewById(R.id.rb_check));
        tap(content.getChildAt(1).findViewById(R.id.rb_check));
        tap(content.getChildAt(0).findViewById(R.id.rb_check)); // changed its mind
        tap(types.findViewById(R.id.tv_posstion));
        assertEquals(" 2", ActivityContract.cacheMap.get("ids"));
        assertEquals(" 洗车券", ActivityContract.cacheMap.get("names"));
    }

    // ---- rules ----

    @Test
    public void aCouponOfAnotherPlateNeedsTheAdvisersConfirmation() throws Exception {
        login();
        ActivityContract.cacheMap.put("userId", "51");
        ActivityContract.cacheMap.put("carNumber", "浙A55555");
        V1YhCardActivity coupons = Robolectric.buildActivity(V1YhCardActivity.class).setup().get();
        RecyclerView crv = coupons.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> Screens.visibleTexts(crv).contains("洗车抵用券"));
        View check = rowWith(crv, "洗车抵用券").findViewById(R.id.tv_check);
        tap(check);
        assertFalse(check.isSelected());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(ask.getWindow().getDecorView()).contains("该卡券与结算车辆车牌不相符\n是否继续选择"));
        tap(ask.getWindow().findViewById(R.id.bu_postion));
        assertTrue(check.isSelected());
        tap(coupons.findViewById(R.id.tv_postion));
        assertEquals("152", ActivityContract.cacheMap.get("ids"));
    }

    @Test
    public void settlementRefusesAUsedCouponAndKeepsTheOrder() throws Exception {
        login();
        JsonObject used = Screens.server().find("userRedPacker", "id", "153");
        used.addProperty("status", "2");
        ActivityContract.cacheMap.put("orderId", "53");
        ActivityContract.cacheMap.put("userId", "51");
        ActivityContract.cacheMap.put("type", "2");
        ActivityContract.cacheMap.put("carNumber", "浙A55555");
        ActivityContract.cacheMap.put("isCard", "true");
        ActivityContract.cacheMap.put("ids", "153");
        ActivityContract.cacheMap.put("names", "通用抵用券");
        ActivityContract.cacheMap.put("amounts", "20.00");
        V1SettlementAmountActivity settle = Robolectric.buildActivity(V1SettlementAmountActivity.class).setup().get();
        ((EditText) settle.findViewById(R.id.et_pay_money)).setText("100");
        pickPhoto(settle);
        tap(settle.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settle.isFinishing());
        JsonObject order = Screens.server().find("order", "id", "53");
        assertEquals("13", ReplacementServer.str(order, "state"));
        used.addProperty("status", "1");
    }

    @Test
    public void balanceSpentMeanwhileIsRefusedAndTheCollectionWaits() throws Exception {
        login();
        AddPaymentThenActivity then = payment("13900000051", "30");
        JsonObject account = Screens.server().find("userAccount", "userId", "51");
        String balance = ReplacementServer.str(account, "balance");
        account.addProperty("balance", "10.00"); // spent at the counter while the screen was open
        try {
            tap(then.findViewById(R.id.fl_payment_account));
            tap(then.findViewById(R.id.bu_pay));
            Screens.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(then.isFinishing());
            JsonObject record = newestCollection();
            assertEquals("1", ReplacementServer.str(record, "status"));
            assertEquals("10.00", ReplacementServer.str(account, "balance"));
        } finally {
            account.addProperty("balance", balance);
        }
    }

    // ---- helpers ----

    /** AddPaymentActivity with the client's phone and the amount, then its second screen as it starts it. */
    private static AddPaymentThenActivity payment(String phone, String amount) throws Exception {
        AddPaymentActivity add = Robolectric.buildActivity(AddPaymentActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_add_payment_phone)).setText(phone);
        if (!phone.isEmpty()) {
            Field userId = AddPaymentActivity.class.getDeclaredField("userId");
            userId.setAccessible(true);
            Screens.waitUntil(() -> {
                try {
                    return userId.get(add) != null && !"".equals(userId.get(add));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        ((EditText) add.findViewById(R.id.et_add_payment_money)).setText(amount);
        tap(add.findViewById(R.id.btn_add_payment));
        Intent next = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(AddPaymentThenActivity.class.getName(), next.getComponent().getClassName());
        AddPaymentThenActivity then = Robolectric.buildActivity(AddPaymentThenActivity.class, next).setup().get();
        if (!phone.isEmpty()) { // the client's card pack arrives
            Screens.waitUntil(() -> then.findViewById(R.id.ll_payment_kabao).getVisibility() == View.VISIBLE);
        }
        return then;
    }

    private static SmResultActivty scanResult(String orderId, String code) {
        ActivityContract.cacheMap.put("money", "260.00");
        ActivityContract.cacheMap.put("id", orderId);
        ActivityContract.cacheMap.put("payCode", code);
        ActivityContract.cacheMap.put("type", "1");
        return Robolectric.buildActivity(SmResultActivty.class).setup().get();
    }

    /** Chooses a photo of the bill as the gallery returns it (a file Uri), through the screen's own picker. */
    private static void pickPhoto(Activity screen) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File bill = new File(Environment.getExternalStorageDirectory(), "bill.jpg");
        bill.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", bill);
        tap(screen.findViewById(R.id.iv_add_pic));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(picker.getContentView().findViewById(R.id.tv_xc));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_iv).getVisibility());
    }

    private static JsonObject newestCollection() throws Exception {
        JsonObject newest = null;
        for (com.google.gson.JsonElement e : Screens.server().table("collectionRecord")) {
            JsonObject r = e.getAsJsonObject();
            if (newest == null || Integer.parseInt(ReplacementServer.str(r, "id")) > Integer.parseInt(ReplacementServer.str(newest, "id"))) {
                newest = r;
            }
        }
        return newest;
    }

    /** The list row (a direct child of the RecyclerView) that shows the text. */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.visibleTexts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Screens.visibleTexts(rv));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
