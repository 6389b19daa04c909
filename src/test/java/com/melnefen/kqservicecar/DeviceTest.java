package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddDeviceActivity;
import com.melnefen.kqservicecar.ui.activity.BindDeviceResultActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseCarActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseCarStyleActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseCarTypeActivity;
import com.melnefen.kqservicecar.ui.activity.DeviceActivity;
import com.melnefen.kqservicecar.ui.activity.DeviceDetailActivity;
import com.melnefen.kqservicecar.ui.activity.EnquireBaoxianActivity;
import com.melnefen.kqservicecar.ui.activity.EnquireBaoxianActivityV2;
import com.melnefen.kqservicecar.ui.activity.SelectCarInfoActivity;
import com.melnefen.kqservicecar.ui.activity.SettlementAmountActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrHeXiaoActivity;
import com.melnefen.kqservicecar.ui.activity.WebHtmlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * Telematics devices (list, detail, bind) and the insurance lookup, as the old work tab opens them; the old settlement
 * sheet (SettlementAmountActivity) with its picture picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    @Test
    public void deviceListShowsTheShopsDevicesAndUnbindsOne() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000001", "何先生");
        JsonObject car = car(owner, "浙B20001");
        device(owner, car, "KQ-2001", "0");

        int before = served("/network/deviceList");
        DeviceActivity list = open(DeviceActivity.class); // WorkFragment: DeviceActivity.start(activity)
        assertEquals("设备列表", text(list, R.id.tv_title));
        // the screen asks twice (onCreate and onStart): wait for both replies before tapping
        settle(() -> served("/network/deviceList") >= before + 2 && rowOf(list, "何先生") >= 0
                && rowOf(list, "陈先生") >= 0);
        View row = row(list, "何先生");
        assertTrue(Screens.visibleTexts(row).contains("浙B20001"));
        assertTrue(row.findViewById(R.id.dot_device).isSelected()); // not activated yet
        assertFalse(row(list, "陈先生").findViewById(R.id.dot_device).isSelected());
        assertEquals(-1, rowOf(list, "吴先生")); // another shop's device

        click(row.findViewById(R.id.btn_device));
        settle(() -> rowOf(list, "何先生") < 0);
        assertNull(Screens.server().find("device", "deviceId", "KQ-2001"));
        assertTrue(rowOf(list, "陈先生") >= 0);
    }

    @Test
    public void detailShowsTheRemoteStatusOfAnActiveDevice() throws Exception {
        Screens.login("13800000001", "123456");
        DeviceDetailActivity detail = detailFromList("陈先生");
        settle(() -> "行驶".equals(text(detail, R.id.tv_device_detail_car1)));
        assertEquals("浙A12345", text(detail, R.id.tv_device_detail_num));
        assertEquals("KQ-0001", text(detail, R.id.tv_device_detail_device));
        assertEquals("2100rpm", text(detail, R.id.tv_device_info_1));
        assertEquals("13.9V", text(detail, R.id.tv_device_info_7));
        assertEquals("56km/h", text(detail, R.id.tv_device_detail_car2));
        assertEquals("32000km", text(detail, R.id.tv_device_detail_car3));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_device_detail_bind).getVisibility());
    }

    @Test
    public void anInactiveDeviceReportsNothingUntilActivatedThenIsUnbound() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000002", "罗女士");
        JsonObject car = car(owner, "浙B20002");
        JsonObject device = device(owner, car, "KQ-2002", "0");

        DeviceDetailActivity detail = detailFromList("罗女士");
        settle(() -> "设备未激活".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail, R.id.tv_device_info_1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_device_detail_bind).getVisibility());

        click(detail.findViewById(R.id.btn_device_detail_bind));
        confirm("确定激活？");
        settle(() -> detail.findViewById(R.id.btn_device_detail_bind).getVisibility() == View.GONE);
        assertEquals("1", ReplacementServer.str(device, "isActive"));

        // activating twice is refused by the server
        click(detail.findViewById(R.id.btn_device_detail_bind));
        confirm("确定激活？");
        settle(() -> "设备已激活".equals(ShadowToast.getTextOfLatestToast()));

        click(detail.findViewById(R.id.btn_device_detail_unbind));
        confirm("确定解绑？");
        settle(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.server().find("device", "deviceId", "KQ-2002"));
    }

    @Test
    public void bindADeviceToAClientsCar() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000003", "邓先生");
        JsonObject car = car(owner, "浙B20003");

        ActivityController<DeviceActivity> screen = Robolectric.buildActivity(DeviceActivity.class,
                new Intent(RuntimeEnvironment.application, DeviceActivity.class)).setup();
        DeviceActivity list = screen.get();
        click(list.findViewById(R.id.btn_cars_list));
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, addIntent).setup().get();
        assertEquals("绑定设备", text(add, R.id.tv_title));
        fillBindForm(add, "13920000003", "邓先生", "浙B20003");
        ((EditText) add.findViewById(R.id.et_add_device_car_vin)).setText("lsvaa4180j2000003");
        ((EditText) add.findViewById(R.id.et_add_device_device)).setText("KQ-2003");
        click(add.findViewById(R.id.btn_add_device));

        BindDeviceResultActivity result = next(add, BindDeviceResultActivity.class);
        assertTrue(add.isFinishing());
        assertEquals("成功", text(result, R.id.tv_bind_result));
        assertEquals("浙B20003", text(result, R.id.tv_bind_result_car));
        assertEquals("KQ-2003", text(result, R.id.tv_bind_result_device));
        JsonObject device = Screens.server().find("device", "deviceId", "KQ-2003");
        assertNotNull(device);
        assertEquals(ReplacementServer.str(owner, "id"), ReplacementServer.str(device, "userId"));
        assertEquals(ReplacementServer.str(car, "id"), ReplacementServer.str(device, "carId"));
        assertEquals("0", ReplacementServer.str(device, "isActive"));
        assertEquals("LSVAA4180J2000003", ReplacementServer.str(car, "frameNumber"));

        // back on the list (it reloads when it shows again): the new device, not yet activated
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        screen.pause().stop().restart().start().resume();
        settle(() -> rowOf(list, "邓先生") >= 0);
        assertTrue(row(list, "邓先生").findViewById(R.id.dot_device).isSelected());
    }

    @Test
    public void bindingIsRefusedForAMissingFieldABadVinATakenDeviceOrAClientWithOne() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000004", "史女士");
        JsonObject car = car(owner, "浙B20004");
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.application, AddDeviceActivity.class)).setup().get();

        // the car list needs the client first
        while (shadowOf(add).getNextStartedActivity() != null) {
            // drained: the screens started before this one
        }
        click(add.findViewById(R.id.tv_add_device_car));
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        fillBindForm(add, "13920000004", "史女士", "浙B20004");
        EditText vin = add.findViewById(R.id.et_add_device_car_vin);
        EditText number = add.findViewById(R.id.et_add_device_device);

        int binds = served("/network/bindDevice");
        vin.setText("LSVAA4180J2000004");
        click(add.findViewById(R.id.btn_add_device));
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        assertEquals(binds, served("/network/bindDevice"));

        number.setText("KQ-2004");
        vin.setText("LSVAA4180J20");
        click(add.findViewById(R.id.btn_add_device));
        failure(add, "车架号应为17位");

        vin.setText("LSVAA4180J2000004");
        number.setText("KQ-0001"); // 陈先生's device
        click(add.findViewById(R.id.btn_add_device));
        failure(add, "设备号KQ-0001已被绑定");
        assertNull(Screens.server().find("device", "userId", ReplacementServer.str(owner, "id")));

        // meanwhile the client got a device from another adviser
        device(owner, car, "KQ-2099", "0");
        number.setText("KQ-2004");
        click(add.findViewById(R.id.btn_add_device));
        failure(add, "该客户已绑定设备");
        assertNull(Screens.server().find("device", "deviceId", "KQ-2004"));
    }

    @Test
    public void insuranceLookupOpensTheShopsInsurancePage() throws Exception {
        Screens.login("13800000001", "123456");
        // WorkFragment: new Intent(activity, EnquireBaoxianActivityV2.class)
        EnquireBaoxianActivityV2 page = open(EnquireBaoxianActivityV2.class);
        assertEquals("保险查询", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.webview);
        settle(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Screens.server().url() + "/insIndexPage/shop1", url);
        String body = get(url);
        assertTrue(body, body.startsWith("<!DOCTYPE html>") && body.contains("shopName: 快捷汽车服务中心"));
    }

    @Test
    public void insuranceLookupByPlateOpensTheCarsQuotationPageOrRefusesAnUnknownPlate() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityController<EnquireBaoxianActivity> controller =
                Robolectric.buildActivity(EnquireBaoxianActivity.class).setup();
        EnquireBaoxianActivity lookup = controller.get();
        EditText plate = lookup.findViewById(R.id.et_car_number);
        plate.setText("12345");
        int asked = served("/insurancePage");
        click(lookup.findViewById(R.id.bu_addcar_));
        assertEquals("选择归属地", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, served("/insurancePage"));

        click(lookup.findViewById(R.id.tv_car_number));
        assertEquals("com.melnefen.kqservicecar.ui.activity.SelectCarNumberActivity",
                shadowOf(lookup).getNextStartedActivity().getComponent().getClassName());
        ActivityContract.cacheMap.put("cNum", "浙A"); // what the plate picker hands back
        controller.pause().stop().restart().start().resume();
        assertEquals("浙A", text(lookup, R.id.tv_car_number));

        plate.setText("99999");
        click(lookup.findViewById(R.id.bu_addcar_));
        settle(() -> "没有这辆车".equals(ShadowToast.getTextOfLatestToast()));

        plate.setText("12345");
        click(lookup.findViewById(R.id.bu_addcar_));
        WebHtmlActivity web = next(lookup, WebHtmlActivity.class);
        String url = web.getIntent().getStringExtra("html");
        assertEquals(Screens.server().url() + "/insurancePage/car1", url);
        String body = get(url);
        assertTrue(body, body.startsWith("<!DOCTYPE html>") && body.contains("carNumber: 浙A12345"));
    }

    @Test
    public void oldSettlementSheetUploadsTheBillAndSubmitsTheFeesForReview() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000006", "唐先生");
        JsonObject order = order(owner, "3"); // in service: the state whose detail offers 去结算
        SettlementAmountActivity sheet = settlementSheet(order);
        assertEquals("结算金额", text(sheet, R.id.tv_title));
        ((EditText) sheet.findViewById(R.id.et_gsf)).setText("100");
        ((EditText) sheet.findViewById(R.id.et_clf)).setText("50.5");
        ((EditText) sheet.findViewById(R.id.et_other_f)).setText("0");
        assertEquals("150.50", text(sheet, R.id.et_input));

        // no photo of the bill yet
        int asked = served("/order/tobeReview");
        click(sheet.findViewById(R.id.bu_postion));
        assertEquals("请选择结算单", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, served("/order/tobeReview"));

        pickBillPhoto(sheet);
        click(sheet.findViewById(R.id.bu_postion));
        settle(() -> sheet.findViewById(R.id.sv_set_ok).getVisibility() == View.VISIBLE);
        assertEquals("结算信息", text(sheet, R.id.tv_title));
        assertEquals("￥150.50", text(sheet, R.id.tv_ok_js_money));
        assertEquals("￥100", text(sheet, R.id.tv_gsf));
        assertEquals("10", ReplacementServer.str(order, "state"));
        assertEquals("150.50", ReplacementServer.str(order, "amount"));
        assertEquals("50.5", ReplacementServer.str(order, "materialCost"));
        assertEquals("2", ReplacementServer.str(order, "isIntegral"));
        assertTrue(ReplacementServer.str(order, "orderPic").startsWith(Screens.server().url() + "/files/"));
    }

    @Test
    public void oldSettlementSheetIsRefusedWhenTheAmountIsNotTheFeesSumOrTheOrderIsNotAwaitingSettlement() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject owner = client("13920000007", "韩女士");
        JsonObject order = order(owner, "13");
        SettlementAmountActivity sheet = settlementSheet(order);
        ((EditText) sheet.findViewById(R.id.et_gsf)).setText("80");
        ((EditText) sheet.findViewById(R.id.et_clf)).setText("20");
        ((EditText) sheet.findViewById(R.id.et_other_f)).setText("0");
        ((EditText) sheet.findViewById(R.id.et_input)).setText("90.00"); // typed over the sum
        pickBillPhoto(sheet);
        int asked = served("/order/tobeReview");
        click(sheet.findViewById(R.id.bu_postion));
        settle(() -> served("/order/tobeReview") > asked && sheet.findViewById(R.id.rl_loding).getVisibility() == View.GONE);
        assertEquals(View.GONE, sheet.findViewById(R.id.sv_set_ok).getVisibility());
        assertEquals("13", ReplacementServer.str(order, "state"));
        assertEquals("", ReplacementServer.str(order, "amount"));

        JsonObject paid = order(owner, "6");
        SettlementAmountActivity other = settlementSheet(paid);
        ((EditText) other.findViewById(R.id.et_gsf)).setText("80");
        ((EditText) other.findViewById(R.id.et_clf)).setText("20");
        ((EditText) other.findViewById(R.id.et_other_f)).setText("0");
        pickBillPhoto(other);
        int again = served("/order/tobeReview");
        click(other.findViewById(R.id.bu_postion));
        settle(() -> served("/order/tobeReview") > again && other.findViewById(R.id.rl_loding).getVisibility() == View.GONE);
        assertEquals(View.GONE, other.findViewById(R.id.sv_set_ok).getVisibility());
        assertEquals("6", ReplacementServer.str(paid, "state"));
    }

    // ---- the bind form, filled through its pickers as a user does ----

    private static void fillBindForm(AddDeviceActivity add, String phone, String name, String plate) throws Exception {
        click(add.findViewById(R.id.tv_add_device_phone));
        Intent userPick = shadowOf(add).getNextStartedActivityForResult().intent;
        UserOrHeXiaoActivity users = Robolectric.buildActivity(UserOrHeXiaoActivity.class, userPick).setup().get();
        View rows = users.findViewById(R.id.rv_refresh);
        // the screen lists the clients as it opens: let that reply show before searching
        settle(() -> ((android.view.ViewGroup) rows).getChildCount() > 0);
        ((EditText) users.findViewById(R.id.et_search)).setText(phone);
        click(users.findViewById(R.id.tv_search));
        settle(() -> childShowing(rows, name) != null);
        click(childShowing(rows, name));
        assertTrue(users.isFinishing());
        shadowOf(add).receiveResult(userPick, Activity.RESULT_OK, shadowOf(users).getResultIntent());
        assertEquals(phone, text(add, R.id.tv_add_device_phone));

        click(add.findViewById(R.id.tv_add_device_car));
        Intent carPick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCarActivity cars = Robolectric.buildActivity(ChooseCarActivity.class, carPick).setup().get();
        ListView carList = cars.findViewById(R.id.lv);
        settle(() -> positionOf(carList, plate) >= 0);
        int at = positionOf(carList, plate);
        carList.performItemClick(null, at, 0);
        shadowOf(add).receiveResult(carPick, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        assertTrue(text(add, R.id.tv_add_device_car).endsWith(plate));

        click(add.findViewById(R.id.tv_add_device_car_brand4));
        assertEquals("请先选择车系", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_add_device_car_brand));
        Intent brandPick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectCarInfoActivity brands = Robolectric.buildActivity(SelectCarInfoActivity.class, brandPick).setup().get();
        settle(() -> Screens.visibleTexts(brands.getWindow().getDecorView()).contains("大众"));
        click(clickable(Screens.findText(brands.getWindow().getDecorView(), "大众")));
        shadowOf(add).receiveResult(brandPick, Activity.RESULT_OK, shadowOf(brands).getResultIntent());

        click(add.findViewById(R.id.tv_add_device_car_brand2));
        Intent seriesPick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCarTypeActivity series = Robolectric.buildActivity(ChooseCarTypeActivity.class, seriesPick).setup().get();
        settle(() -> Screens.visibleTexts(series.getWindow().getDecorView()).contains("帕萨特"));
        click(clickable(Screens.findText(series.getWindow().getDecorView(), "帕萨特")));
        shadowOf(add).receiveResult(seriesPick, Activity.RESULT_OK, shadowOf(series).getResultIntent());

        click(add.findViewById(R.id.tv_add_device_car_brand4));
        Intent stylePick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCarStyleActivity styles = Robolectric.buildActivity(ChooseCarStyleActivity.class, stylePick).setup().get();
        settle(() -> Screens.visibleTexts(styles.getWindow().getDecorView()).contains("330TSI 豪华版"));
        click(clickable(Screens.findText(styles.getWindow().getDecorView(), "330TSI 豪华版")));
        shadowOf(add).receiveResult(stylePick, Activity.RESULT_OK, shadowOf(styles).getResultIntent());
        assertEquals("大众", text(add, R.id.tv_add_device_car_brand));
        assertEquals("帕萨特", text(add, R.id.tv_add_device_car_brand2));
        assertEquals("330TSI 豪华版", text(add, R.id.tv_add_device_car_brand4));
    }

    /** The old settlement sheet, as VBespokeServerDetalActivity opens it for a new settlement. */
    private static SettlementAmountActivity settlementSheet(JsonObject order) {
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        ActivityContract.cacheMap.put("userId", ReplacementServer.str(order, "userId"));
        ActivityContract.cacheMap.put("type", "1");
        return open(SettlementAmountActivity.class);
    }

    /** Taps "+" in the bill's grid and picks a photo in the system picker the album opens. */
    private static void pickBillPhoto(SettlementAmountActivity sheet) throws Exception {
        RecyclerView grid = sheet.findViewById(R.id.recycler);
        settle(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        java.io.File photo = java.io.File.createTempFile("bill", ".jpg");
        java.nio.file.Files.write(photo.toPath(), "bill photo".getBytes(StandardCharsets.UTF_8));
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // the photo's cell, and no "+" any more (one photo at most)
        settle(() -> grid.getAdapter().getItemCount() == 1 && Screens.visibleTexts(grid).contains("删除"));
    }

    /** The failure page opened by the bind screen shows the server's reason and no car or device. */
    private static void failure(AddDeviceActivity add, String reason) throws Exception {
        BindDeviceResultActivity result = next(add, BindDeviceResultActivity.class);
        assertEquals("失败", text(result, R.id.tv_bind_result));
        assertEquals(reason, text(result, R.id.tv_bind_result_wrong));
        assertEquals(View.GONE, result.findViewById(R.id.rl_bind_result_car).getVisibility());
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    private static DeviceDetailActivity detailFromList(String name) throws Exception {
        int before = served("/network/deviceList");
        DeviceActivity list = open(DeviceActivity.class);
        settle(() -> served("/network/deviceList") >= before + 2 && rowOf(list, name) >= 0);
        ListView lv = list.findViewById(R.id.lv);
        int at = rowOf(list, name);
        lv.performItemClick(null, at, 0);
        ShadowActivityResult started = new ShadowActivityResult(shadowOf(list).getNextStartedActivityForResult());
        assertEquals(4, started.requestCode);
        return Robolectric.buildActivity(DeviceDetailActivity.class, started.intent).setup().get();
    }

    private static final class ShadowActivityResult {
        final Intent intent;
        final int requestCode;

        ShadowActivityResult(org.robolectric.shadows.ShadowActivity.IntentForResult r) {
            assertNotNull("nothing started for a result", r);
            intent = r.intent;
            requestCode = r.requestCode;
        }
    }

    /** Taps "确定" in the confirm dialog shown last, after checking its question. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(question, ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).getText().toString());
        click(dialog.getWindow().findViewById(R.id.bu_postion));
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.application, type)).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && !i.getComponent().getClassName().equals(type.getName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Taps as a user does and lets butterknife take the next tap (it re-enables clicks on the main looper). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting its clock move, until the condition holds (replies come on other threads). */
    private static void settle(BooleanSupplier condition) throws Exception {
        try {
            Screens.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast()
                    + "; last requests: " + log.subList(Math.max(0, log.size() - 3), log.size()));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list position (header counted) of the device row showing the text, or -1. */
    private static int rowOf(DeviceActivity list, String text) {
        ListView lv = list.findViewById(R.id.lv);
        return positionOf(lv, text);
    }

    private static int positionOf(ListView lv, String text) {
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null || lv.getVisibility() != View.VISIBLE) {
            return -1;
        }
        for (int i = lv.getHeaderViewsCount(); i < adapter.getCount() - lv.getFooterViewsCount(); i++) {
            if (Screens.visibleTexts(adapter.getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static View row(DeviceActivity list, String text) {
        ListView lv = list.findViewById(R.id.lv);
        int at = rowOf(list, text);
        assertTrue("no row " + text, at >= 0);
        return lv.getAdapter().getView(at, null, lv);
    }

    private static View childShowing(View list, String text) {
        android.view.ViewGroup g = (android.view.ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Screens.visibleTexts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** The view at or above v that takes the tap. */
    private static View clickable(View v) {
        assertNotNull(v);
        View at = v;
        while (at != null && !at.hasOnClickListeners()) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return at == null ? v : at;
    }

    private static int served(String path) {
        int n = 0;
        try {
            ReplacementServer s = Screens.server();
            synchronized (s) {
                for (String line : s.log) {
                    if (line.startsWith(path + " ")) {
                        n++;
                    }
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return n;
    }

    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // ---- records of the test's own (the server is shared by the tests of a run) ----

    private static JsonObject client(String phone, String name) throws Exception {
        JsonObject u = new JsonObject();
        u.addProperty("shopId", "1");
        u.addProperty("loginName", phone);
        u.addProperty("realName", name);
        u.addProperty("gender", "1");
        u.addProperty("saId", "1");
        u.addProperty("avatar", "");
        u.addProperty("createTime", "2020-01-01 10:00:00");
        u.addProperty("isDataPerfect", "1");
        synchronized (Screens.server()) {
            return Screens.server().insert("user", u);
        }
    }

    private static JsonObject car(JsonObject owner, String plate) throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("userId", ReplacementServer.str(owner, "id"));
        c.addProperty("shopId", "1");
        c.addProperty("carNumber", plate);
        c.addProperty("carBrand", "大众");
        c.addProperty("carModel", "帕萨特");
        c.addProperty("carMileage", "12000");
        c.addProperty("createTime", "2020-01-01 10:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("car", c);
        }
    }

    private static JsonObject order(JsonObject owner, String state) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", "1");
        o.addProperty("userId", ReplacementServer.str(owner, "id"));
        o.addProperty("userName", ReplacementServer.str(owner, "realName"));
        o.addProperty("saId", "1");
        o.addProperty("state", state);
        o.addProperty("createTime", "2020-01-03 10:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("order", o);
        }
    }

    private static JsonObject device(JsonObject owner, JsonObject car, String number, String active) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("shopId", "1");
        d.addProperty("saId", "1");
        d.addProperty("deviceId", number);
        d.addProperty("userId", ReplacementServer.str(owner, "id"));
        d.addProperty("carId", ReplacementServer.str(car, "id"));
        d.addProperty("isActive", active);
        d.addProperty("createTime", "2020-01-02 10:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("device", d);
        }
    }
}
