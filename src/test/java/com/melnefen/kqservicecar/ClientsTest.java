package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddCarActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseCarStyleActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseCarTypeActivity;
import com.melnefen.kqservicecar.ui.activity.EditUserInfoActivity;
import com.melnefen.kqservicecar.ui.activity.SelectCarBrandOrTypeActivity;
import com.melnefen.kqservicecar.ui.activity.SelectCarInfoActivity;
import com.melnefen.kqservicecar.ui.activity.SelectCarNumberActivity;
import com.melnefen.kqservicecar.ui.activity.UserCarDetailActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrdersActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailActivity;
import com.melnefen.kqservicecar.ui.activity.RularActivity;
import com.melnefen.kqservicecar.ui.activity.SelectCarTypeActivity;
import com.melnefen.kqservicecar.ui.activity.UserDetailsActivity;
import com.melnefen.kqservicecar.ui.activity.UserWalletActivity;
import com.melnefen.kqservicecar.ui.activity.WebHtmlActivity;
import com.melnefen.kqservicecar.ui.activity.MyKhActivity;
import com.melnefen.kqservicecar.ui.activity.UserInfoActivity;
import com.melnefen.kqservicecar.ui.activity.VBespokeServerDetalActivity;
import com.melnefen.kqservicecar.ui.activity.V2CardDiscountActivity;
import com.melnefen.kqservicecar.ui.activity.WsUserInfoActivity;
import com.melnefen.kqservicecar.ui.adapter.ClientAdapter;
import com.melnefen.kqservicecar.ui.mvp.BasicUserActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientCarsActivity;
import com.melnefen.kqservicecar.ui.mvp.CarNumCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientFragment;
import com.melnefen.kqservicecar.utils.ClientHistory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @After
    public void tearDown() throws Exception {
        // butterknife's click listeners refuse clicks until a posted runnable re-enables them (a static flag)
        shadowOf(Looper.getMainLooper()).idle();
        Screens.reset();
    }

    /** Taps the view and runs what the tap posted (butterknife re-enables its click listeners that way). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(org.robolectric.RuntimeEnvironment.application, type);
    }

    private static List<String> texts(Activity a) {
        return Screens.visibleTexts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    private static void login(String phone) throws Exception {
        try {
            Screens.login(phone, "123456");
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            StringBuilder threads = new StringBuilder();
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                String n = t.getKey().getName();
                if (java.util.Arrays.toString(t.getValue()).matches("(?s).*(okhttp|retrofit|kqservicecar|calsalia|reactivex|volley).*")) {
                    threads.append("\n THREAD ").append(n).append(' ').append(t.getKey().getState());
                    for (int i = 0; i < Math.min(40, t.getValue().length); i++) {
                        threads.append("\n   ").append(t.getValue()[i]);
                    }
                }
            }
            throw new AssertionError("login failed; toast " + ShadowToast.getTextOfLatestToast() + "; requests "
                    + log.subList(Math.max(0, log.size() - 1), log.size()) + threads, e);
        }
    }

    /** Waits until the screen shows the text; a failure names what it shows and the last requests. */
    private static void waitFor(Activity a, String text) throws Exception {
        try {
            Screens.waitUntil(() -> shows(a, text));
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            throw new AssertionError("no \"" + text + "\" in " + texts(a) + "; toast "
                    + ShadowToast.getTextOfLatestToast() + "; requests "
                    + log.subList(Math.max(0, log.size() - 3), log.size()));
        }
    }

    /** Waits until the screen closes itself; a failure names the toast and the last request. */
    private static void waitFinished(Activity a) throws Exception {
        try {
            Screens.waitUntil(a::isFinishing);
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            throw new AssertionError("still open; toast " + ShadowToast.getTextOfLatestToast() + "; last request "
                    + log.get(log.size() - 1));
        }
    }

    /** Picks 丰田 / 凯美瑞 in the shop's brand and model picker that the screen's brand field opens. */
    private static void pickToyotaCamry(Activity screen) throws Exception {
        click(screen.findViewById(R.id.tv_car_brand));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectCarBrandOrTypeActivity picker = open(SelectCarBrandOrTypeActivity.class, pick);
        waitFor(picker, "丰田");
        click(((View) textView(picker.getWindow().getDecorView(), "丰田").getParent()));
        waitFor(picker, "凯美瑞");
        click(((View) textView(picker.getWindow().getDecorView(), "凯美瑞").getParent()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static int served(String path) {
        int n = 0;
        try {
            for (String line : Screens.server().log) {
                if (line.startsWith(path + " ")) {
                    n++;
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return n;
    }

    // ---- jobs ----

    @Test
    public void clientsTabListsTheShopsClients() throws Exception {
        login("13800000001");
        JsonObject mine = client("13910000031", "欧阳先生");
        mine.addProperty("createTime", "2099-01-02 10:00:00");
        car(mine, "浙A31313");
        JsonObject other = client("13910000032", "司马先生");
        other.addProperty("createTime", "2099-01-03 10:00:00");
        other.addProperty("shopId", "2");
        Main2Activity main = open(Main2Activity.class, intent(Main2Activity.class));
        ((BottomNavigationView) main.findViewById(R.id.bnv_main_2)).setSelectedItemId(R.id.tab_main_two);
        ClientFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientFragment) {
                tab = (ClientFragment) f;
            }
        }
        assertNotNull(tab);
        View root = tab.getView();
        Screens.waitUntil(() -> Screens.visibleTexts(root).contains("欧阳先生"));
        List<String> shown = Screens.visibleTexts(root);
        assertTrue(shown.contains("13910000031"));
        assertTrue(shown.contains("浙A31313"));
        assertTrue(shown.contains("2099/01/02"));
        assertFalse("a client of another shop", shown.contains("司马先生"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_client_no_auth).getVisibility());
    }

    @Test
    public void searchFindsClientsByNameOrPlateAndKeepsTheKeyword() throws Exception {
        login("13800000001");
        ClientCheckActivity search = open(ClientCheckActivity.class, intent(ClientCheckActivity.class));
        ((EditText) search.findViewById(R.id.id_keyboard)).setText("a6789");
        click(search.findViewById(R.id.tv_search));
        waitFor(search, "周女士");
        assertFalse(shows(search, "陈先生"));
        assertEquals("a6789", ClientHistory.items.get(0));
        assertTrue(Screens.server().log.get(Screens.server().log.size() - 1).contains("searchInfo=a6789"));
    }

    @Test
    public void plateLookupOpensTheClientOrTheBasePoolOwner() throws Exception {
        login("13800000001");
        CarNumCheckActivity lookup = open(CarNumCheckActivity.class, intent(CarNumCheckActivity.class));
        ((EditText) lookup.findViewById(R.id.id_keyboard)).setText("浙A1234");
        click(lookup.findViewById(R.id.tv_search));
        waitFor(lookup, "陈先生");
        RecyclerView list = lookup.findViewById(R.id.rv_list);
        click(list.getChildAt(0));
        Intent next = shadowOf(lookup).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("userId"));

        ((EditText) lookup.findViewById(R.id.id_keyboard)).setText("浙B5432");
        click(lookup.findViewById(R.id.tv_search));
        waitFor(lookup, "赵先生");
        click(list.getChildAt(0));
        next = shadowOf(lookup).getNextStartedActivity();
        assertEquals(BasicUserActivity.class.getName(), next.getComponent().getClassName());

        BasicUserActivity owner = open(BasicUserActivity.class, next);
        waitFor(owner, "赵先生");
        assertTrue(shows(owner, "13700000001"));
        assertTrue(shows(owner, "本田 雅阁"));
        assertTrue(shows(owner, "60000km"));
        assertTrue(shows(owner, "2015-04-01"));
    }

    @Test
    public void profileShowsTheClientAndDialsHim() throws Exception {
        login("13800000001");
        Intent start = intent(ClientDetailActivity.class).putExtra("userId", "1");
        ClientDetailActivity detail = open(ClientDetailActivity.class, start);
        waitFor(detail, "陈先生");
        List<String> shown = texts(detail);
        assertTrue(shown.contains("13900000001"));
        assertTrue(shown.contains("浙A12345"));
        assertTrue(shown.contains("大众_帕萨特"));
        assertTrue(shown.contains("06-01"));
        assertTrue(shown.contains("¥520.00"));
        assertTrue(shown.contains("预约订单"));

        click(detail.findViewById(R.id.tv_user_detail_call));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        click(call.findViewById(R.id.bu_postion));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void profileTabsShowTheClientsRecords() throws Exception {
        login("13800000001");
        ClientDetailActivity detail = open(ClientDetailActivity.class,
                intent(ClientDetailActivity.class).putExtra("userId", "1"));
        ViewPager pager = detail.findViewById(R.id.vp_client);
        String[] expect = {"常规保养", "保养抵用券", "洗车次卡", "¥268.00", "+¥1000.00"};
        for (int i = 0; i < expect.length; i++) {
            pager.setCurrentItem(i, false);
            String text = expect[i];
            waitFor(detail, text);
            if (i == 1) {
                textView(detail.getWindow().getDecorView(), "保养抵用券");
                click(detail.getWindow().getDecorView().findViewById(R.id.tv_card_hx_rule));
                List<String> rule = Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
                assertTrue(rule.toString(), rule.contains("限保养使用"));
                assertTrue(rule.toString(), rule.contains("仅限车牌为浙A12345使用"));
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    @Test
    public void addACarThroughThePlateBrandModelAndStylePickers() throws Exception {
        login("13800000001");
        JsonObject owner = client("13910000021", "钱先生");
        ClientCarsActivity cars = open(ClientCarsActivity.class,
                intent(ClientCarsActivity.class).putExtra("userId", str(owner, "id")));
        waitFor(cars, "暂无记录");
        click(cars.findViewById(R.id.tv_right));
        Intent addIntent = shadowOf(cars).getNextStartedActivityForResult().intent;
        ActivityController<AddCarActivity> controller = Robolectric.buildActivity(AddCarActivity.class, addIntent).setup();
        AddCarActivity add = controller.get();

        click(add.findViewById(R.id.tv_car_number));
        SelectCarNumberActivity provinces = open(SelectCarNumberActivity.class, shadowOf(add).getNextStartedActivity());
        RecyclerView rows = provinces.findViewById(R.id.recycler);
        click(rows.getChildAt(0).findViewById(R.id.ll_click));
        click(textView(rows.getChildAt(0), "皖A"));
        assertTrue(provinces.isFinishing());
        controller.pause().stop().restart().start().resume();
        assertEquals("皖A", ((TextView) add.findViewById(R.id.tv_car_number)).getText().toString());
        ((EditText) add.findViewById(R.id.et_car_number)).setText("c88888");

        click(add.findViewById(R.id.tv_car_brand));
        Intent brandPick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectCarInfoActivity brands = open(SelectCarInfoActivity.class, brandPick);
        waitFor(brands, "大众");
        click(textView(brands.getWindow().getDecorView(), "大众"));
        shadowOf(add).receiveResult(brandPick, Activity.RESULT_OK, shadowOf(brands).getResultIntent());

        click(add.findViewById(R.id.ll_car_type));
        Intent typePick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCarTypeActivity types = open(ChooseCarTypeActivity.class, typePick);
        waitFor(types, "上汽大众");
        click(textView(types.getWindow().getDecorView(), "帕萨特"));
        shadowOf(add).receiveResult(typePick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        Intent stylePick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCarStyleActivity styles = open(ChooseCarStyleActivity.class, stylePick);
        waitFor(styles, "2019款");
        click(textView(styles.getWindow().getDecorView(), "330TSI 豪华版"));
        shadowOf(add).receiveResult(stylePick, Activity.RESULT_OK, shadowOf(styles).getResultIntent());
        assertEquals("帕萨特 330TSI 豪华版", ((TextView) add.findViewById(R.id.tv_car_type)).getText().toString());

        ((EditText) add.findViewById(R.id.et_xs_lc)).setText("1200");
        click(add.findViewById(R.id.bu_addcar_));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_wc).getVisibility());
        ((EditText) add.findViewById(R.id.et_cjh)).setText("LSVAA4180J2000001");
        click(add.findViewById(R.id.bu_wc));
        waitFinished(add);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject car = Screens.server().find("car", "carNumber", "皖AC88888");
        assertNotNull(car);
        assertEquals(str(owner, "id"), str(car, "userId"));
        assertEquals("大众", str(car, "carBrand"));
        assertEquals("1200", str(car, "carMileage"));
        assertEquals("LSVAA4180J2000001", str(car, "frameNumber"));

        shadowOf(cars).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(cars, "皖AC88888");
        assertTrue(shows(cars, "大众_帕萨特 330TSI 豪华版"));
    }

    @Test
    public void editAClientsNameGenderAndBirthday() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000022", "孙先生");
        ClientDetailActivity detail = open(ClientDetailActivity.class,
                intent(ClientDetailActivity.class).putExtra("userId", str(who, "id")));
        waitFor(detail, "孙先生");
        click(detail.findViewById(R.id.rl_client_detail));
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, editIntent);
        EditText name = edit.findViewById(R.id.et_user_name);
        Screens.waitUntil(() -> "孙先生".equals(name.getText().toString()));
        assertEquals("1988-03-03", ((TextView) edit.findViewById(R.id.tv_sr)).getText().toString());
        name.setText("孙大圣");
        click(edit.findViewById(R.id.ll_sex));
        android.widget.PopupWindow sex = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.tv_women));
        click(edit.findViewById(R.id.tv_postion));
        waitFinished(edit);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("孙大圣", str(who, "realName"));
        assertEquals("2", str(who, "gender"));
        assertEquals("1988-03-03 00:00:00", str(who, "birthday"));

        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(detail, "孙大圣");
    }

    @Test
    public void editACarFromTheClientsCars() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000023", "李先生");
        JsonObject car = car(who, "浙F70001");
        ClientCarsActivity cars = open(ClientCarsActivity.class,
                intent(ClientCarsActivity.class).putExtra("userId", str(who, "id")));
        waitFor(cars, "浙F70001");
        click(textView(cars.getWindow().getDecorView(), "编辑"));
        ActivityController<EditUserInfoActivity> controller = Robolectric.buildActivity(EditUserInfoActivity.class,
                shadowOf(cars).getNextStartedActivityForResult().intent).setup();
        EditUserInfoActivity edit = controller.get();
        EditText plate = edit.findViewById(R.id.et_car_number);
        Screens.waitUntil(() -> "浙F70001".equals(plate.getText().toString()));
        assertEquals("8000", ((EditText) edit.findViewById(R.id.et_xslc)).getText().toString());
        click(edit.findViewById(R.id.ll_car_type));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectCarTypeActivity.class.getName(), pick.getComponent().getClassName());
        SelectCarTypeActivity picker = open(SelectCarTypeActivity.class, pick);
        waitFor(picker, "凯美瑞");
        ListView models = picker.findViewById(R.id.lv);
        View model = row(models, "凯美瑞");
        models.performItemClick(model, models.getPositionForView(model), 0);
        controller.pause().stop().restart().start().resume();
        assertEquals("凯美瑞", ((TextView) edit.findViewById(R.id.tv_car_type)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_xslc)).setText("9100");
        click(edit.findViewById(R.id.tv_postion));
        waitFinished(edit);
        assertEquals("9100", str(car, "carMileage"));
        assertEquals("凯美瑞", str(car, "carModel"));
        assertEquals("浙F70001", str(car, "carNumber"));
    }

    @Test
    public void carsWithADateOnlyPolicyStartShowNoInsuranceExpiry() throws Exception {
        login("13800000031");
        ClientCarsActivity cars = open(ClientCarsActivity.class,
                intent(ClientCarsActivity.class).putExtra("userId", "31")); // seed car 31: policyStartDate 2019-03-01
        waitFor(cars, "浙A33331");
        RecyclerView list = cars.findViewById(R.id.rv_refresh);
        View row = row(list, "浙A33331");
        assertEquals("--", ((TextView) row.findViewById(R.id.tv_user_car_insure)).getText().toString());
        assertFalse(cars.isFinishing());
    }

    @Test
    public void editACarOnTheOlderCarScreen() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000025", "钱先生");
        JsonObject car = car(who, "浙F70002");
        UserCarDetailActivity detail = open(UserCarDetailActivity.class, intent(UserCarDetailActivity.class)
                .putExtra("userId", str(who, "id")).putExtra("carId", str(car, "id")));
        EditText plate = detail.findViewById(R.id.et_car_number);
        Screens.waitUntil(() -> "70002".equals(plate.getText().toString()));
        assertEquals("浙F", ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("8000", ((EditText) detail.findViewById(R.id.et_xs_lc)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_xs_lc)).setText("9300");
        ((EditText) detail.findViewById(R.id.et_cl_yt)).setText("家用");
        click(detail.findViewById(R.id.tv_postion));
        waitFinished(detail);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9300", str(car, "carMileage"));
        assertEquals("家用", str(car, "carUse"));
        assertEquals("浙F70002", str(car, "carNumber"));
        assertEquals("迈腾", str(car, "carModel"));

        UserCarDetailActivity again = open(UserCarDetailActivity.class, intent(UserCarDetailActivity.class)
                .putExtra("userId", str(who, "id")).putExtra("carId", str(car, "id")));
        Screens.waitUntil(() -> "70002".equals(((EditText) again.findViewById(R.id.et_car_number)).getText().toString()));
        pickToyotaCamry(again);
        click(again.findViewById(R.id.tv_postion));
        waitFinished(again);
        assertEquals("丰田", str(car, "carBrand"));
        assertEquals("凯美瑞", str(car, "carModel"));
    }

    @Test
    public void olderOrdersScreenListsTheClientsOrders() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000026", "吴先生");
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(who, "id"));
        o.addProperty("shopId", "1");
        o.addProperty("serviceTypeName", "钣金喷漆");
        o.addProperty("appointmentTime", "2020-02-03 10:00:00");
        o.addProperty("state", "1");
        synchronized (Screens.server()) {
            Screens.server().insert("order", o);
        }
        UserOrdersActivity orders = open(UserOrdersActivity.class,
                intent(UserOrdersActivity.class).putExtra("userId", str(who, "id")));
        waitFor(orders, "钣金喷漆");
        assertTrue(texts(orders).toString(), shows(orders, "2020-02-03"));
    }

    @Test
    public void olderProfileShowsTheClientHisCarAndLastOrder() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000041", "冯先生");
        JsonObject car = car(who, "浙F70041");
        car.addProperty("insuranceCompany", "平安保险");
        JsonObject o = order(who, "钣金喷漆", "2020-03-04 10:00:00");
        UserDetailsActivity detail = open(UserDetailsActivity.class,
                intent(UserDetailsActivity.class).putExtra("userId", str(who, "id")));
        waitFor(detail, "冯先生");
        waitFor(detail, "钣金喷漆");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("13910000041"));
        assertTrue(shown.toString(), shown.contains("03.03"));
        assertTrue(shown.toString(), shown.contains("0.00"));
        Screens.waitUntil(() -> shows(detail, "浙F70041"));
        assertTrue(shown.toString(), shows(detail, "大众_迈腾"));
        click(detail.findViewById(R.id.ll_user_detail_order));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(o, "id"), ActivityContract.cacheMap.get("orderId"));

        click(textView(detail.getWindow().getDecorView(), "平安保险"));
        Screens.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null && WebHtmlActivity.class.getName()
                .equals(shadowOf(detail).peekNextStartedActivity().getComponent().getClassName()));
        next = shadowOf(detail).getNextStartedActivity();
        assertTrue(next.getStringExtra("html"), next.getStringExtra("html").endsWith("/insurancePage/car" + str(car, "id")));

        click(detail.findViewById(R.id.tv_user_detail_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13910000041", dial.getDataString());
    }

    @Test
    public void olderWalletListsTheClientsCardsAndOpensHisCoupons() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000042", "蒋先生");
        JsonObject card = card(who, "年度保养卡", "1");
        card(who, "已停用的卡", "2");
        coupon(who, "洗车券", "1", "限洗车");
        UserDetailsActivity detail = open(UserDetailsActivity.class,
                intent(UserDetailsActivity.class).putExtra("userId", str(who, "id")));
        waitFor(detail, "蒋先生");
        Screens.waitUntil(() -> detail.findViewById(R.id.ll_user_detail_order).getVisibility() == View.GONE);
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_user_detail_card)).getText().toString());
        click(detail.findViewById(R.id.ll_user_detail_card));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserWalletActivity.class.getName(), next.getComponent().getClassName());

        UserWalletActivity wallet = open(UserWalletActivity.class, next);
        waitFor(wallet, "年度保养卡");
        assertFalse("a card out of use", shows(wallet, "已停用的卡"));
        assertEquals("1", ((TextView) wallet.findViewById(R.id.tv_my_wallet_kabao)).getText().toString());
        assertEquals("1", ((TextView) wallet.findViewById(R.id.tv_my_wallet_card)).getText().toString());
        click(wallet.findViewById(R.id.fl_kabao));
        next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(KaBaoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(card, "id"), next.getStringExtra("id"));
        click(wallet.findViewById(R.id.ll_my_wallet_card));
        next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(V2CardDiscountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(who, "id"), next.getStringExtra("id"));
    }

    @Test
    public void olderCouponListShowsTheValidOnesThenTheUsedOnesAndTheirRules() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000043", "沈先生");
        coupon(who, "洗车券", "1", "限洗车");
        coupon(who, "打蜡券", "2", "");
        coupon(who, "过期券", "3", "");
        V2CardDiscountActivity coupons = open(V2CardDiscountActivity.class,
                intent(V2CardDiscountActivity.class).putExtra("id", str(who, "id")));
        waitFor(coupons, "洗车券");
        assertFalse(shows(coupons, "打蜡券"));
        assertFalse(shows(coupons, "过期券"));
        click((View) textView(coupons.getWindow().getDecorView(), "查看更多").getParent());
        waitFor(coupons, "打蜡券");
        assertTrue(texts(coupons).toString(), shows(coupons, "过期券"));
        click(row(coupons.findViewById(R.id.xlv), "洗车券"));
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(RularActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("限洗车", next.getStringExtra("str"));
        assertEquals("浙A00000", next.getStringExtra("carNumber"));
    }

    @Test
    public void olderModelPickerListsTheShopsModelsAndHandsThePickBack() throws Exception {
        login("13800000001");
        JsonObject model = new JsonObject();
        model.addProperty("shopId", "2");
        model.addProperty("shopBrandId", "3");
        model.addProperty("model", "雅阁");
        synchronized (Screens.server()) {
            Screens.server().insert("model", model);
        }
        SelectCarTypeActivity picker = open(SelectCarTypeActivity.class, intent(SelectCarTypeActivity.class));
        waitFor(picker, "凯美瑞");
        assertTrue(shows(picker, "帕萨特"));
        assertFalse("another shop's model", shows(picker, "雅阁"));
        ListView list = picker.findViewById(R.id.lv);
        View row = row(list, "凯美瑞");
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("凯美瑞", ActivityContract.cacheMap.get("carType"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void olderScreensWithNothingToShowOrAnotherShopsClient() throws Exception {
        login("13800000001");
        JsonObject bare = client("13910000044", "");
        UserDetailsActivity detail = open(UserDetailsActivity.class,
                intent(UserDetailsActivity.class).putExtra("userId", str(bare, "id")));
        waitFor(detail, "神秘用户");
        Screens.waitUntil(() -> detail.findViewById(R.id.ll_user_detail_order).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.banner_cars).getVisibility());

        UserWalletActivity wallet = open(UserWalletActivity.class, intent(UserWalletActivity.class)
                .putExtra("id", str(bare, "id")).putExtra("cardNum", "0"));
        Screens.waitUntil(() -> "0".equals(((TextView) wallet.findViewById(R.id.tv_my_wallet_kabao)).getText().toString()));
        assertEquals(View.GONE, wallet.findViewById(R.id.rv_my_wallet).getVisibility());

        V2CardDiscountActivity coupons = open(V2CardDiscountActivity.class,
                intent(V2CardDiscountActivity.class).putExtra("id", str(bare, "id")));
        Screens.waitUntil(() -> coupons.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        JsonObject other = client("13910000045", "韩先生");
        other.addProperty("shopId", "2");
        int toasts = ShadowToast.shownToastCount();
        UserDetailsActivity refused = open(UserDetailsActivity.class,
                intent(UserDetailsActivity.class).putExtra("userId", str(other, "id")));
        // both requests (the client, his orders) are refused
        Screens.waitUntil(() -> ShadowToast.shownToastCount() >= toasts + 2);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(refused, "韩先生"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void olderClientListShowsTheAdvisersOwnClientsAndOpensOne() throws Exception {
        login("13800000001");
        JsonObject mine = client("13910000051", "卫先生");
        mine.addProperty("createTime", "2099-01-01 12:00:00");
        car(mine, "浙F70051");
        JsonObject others = client("13910000052", "蒋女士");
        others.addProperty("saId", "2");
        others.addProperty("createTime", "2099-01-01 13:00:00");
        MyKhActivity list = open(MyKhActivity.class, intent(MyKhActivity.class));
        waitFor(list, "卫先生");
        assertFalse("another adviser's client", shows(list, "蒋女士"));
        assertTrue(texts(list).toString(), shows(list, "大众(浙F70051) 里程(8000KM)"));
        ListView rows = list.findViewById(R.id.xlv);
        ((EditText) list.findViewById(R.id.et_s)).setText("卫");
        Screens.waitUntil(() -> shows(list, "卫先生")
                && rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        View row = row(rows, "卫先生");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(mine, "id"), ActivityContract.cacheMap.get("userId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void olderClientListPicksAClientForTheCaller() throws Exception {
        login("13800000001");
        JsonObject mine = client("13910000053", "褚先生");
        mine.addProperty("createTime", "2099-01-01 11:00:00");
        JsonObject car = car(mine, "浙F70053");
        ActivityContract.cacheMap.put("type", "select");
        MyKhActivity list = open(MyKhActivity.class, intent(MyKhActivity.class));
        waitFor(list, "褚先生");
        ListView rows = list.findViewById(R.id.xlv);
        View row = row(rows, "褚先生");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        assertTrue(list.isFinishing());
        assertEquals(str(mine, "id"), ActivityContract.cacheMap.get("userId"));
        assertEquals("褚先生", ActivityContract.cacheMap.get("userName"));
        assertEquals("13910000053", ActivityContract.cacheMap.get("userPhone"));
        assertEquals(str(car, "id"), ActivityContract.cacheMap.get("carId"));
        assertEquals("迈腾", ActivityContract.cacheMap.get("carModel"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void olderClientInfoShowsTheClientAndHisOrdersOnceAfterAReturn() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000054", "杨先生");
        car(who, "浙F70054");
        JsonObject o = order(who, "四轮定位", "2020-05-06 09:00:00");
        ActivityContract.cacheMap.put("userId", str(who, "id"));
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                intent(UserInfoActivity.class)).setup();
        UserInfoActivity info = controller.get();
        waitFor(info, "四轮定位");
        waitFor(info, "杨先生");
        List<String> shown = texts(info);
        assertTrue(shown.toString(), shown.contains("13910000054"));
        assertTrue(shown.toString(), shown.contains("大众 . 浙F70054"));
        assertTrue(shown.toString(), shown.contains("已预约"));
        ListView rows = info.findViewById(R.id.xlv);
        View row = row(rows, "四轮定位");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(VBespokeServerDetalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(str(o, "id"), ActivityContract.cacheMap.get("orderId"));

        order(who, "更换机油", "2020-06-07 09:00:00");
        controller.pause().stop().restart().resume();
        waitFor(info, "更换机油");
        int n = 0;
        for (String t : texts(info)) {
            n += "四轮定位".equals(t) ? 1 : 0;
        }
        assertEquals("the orders once after coming back", 1, n);
    }

    @Test
    public void olderClientInfoOfAClientWithoutOrdersStillShowsHimAndEditsHim() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000055", "朱先生");
        ActivityContract.cacheMap.put("userId", str(who, "id"));
        UserInfoActivity info = open(UserInfoActivity.class, intent(UserInfoActivity.class));
        waitFor(info, "朱先生");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tv_bj));
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        EditText name = edit.findViewById(R.id.et_user_name);
        Screens.waitUntil(() -> "朱先生".equals(name.getText().toString()));
        name.setText("朱大哥");
        click(edit.findViewById(R.id.tv_postion));
        waitFinished(edit);
        assertEquals("朱大哥", str(who, "realName"));
    }

    @Test
    public void completeAClientsDataWithBrandAndModel() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000024", "");
        ActivityController<WsUserInfoActivity> controller = Robolectric.buildActivity(WsUserInfoActivity.class,
                intent(WsUserInfoActivity.class).putExtra("userId", str(who, "id"))).setup();
        WsUserInfoActivity ws = controller.get();
        waitFor(ws, "大众");
        ((EditText) ws.findViewById(R.id.et_user_name)).setText("郑先生");
        pickToyotaCamry(ws);
        ActivityContract.cacheMap.put("cNum", "浙C");
        controller.pause().stop().restart().start().resume();
        ((EditText) ws.findViewById(R.id.et_car_number)).setText("D12");
        click(ws.findViewById(R.id.bu_addcar_));
        assertEquals("请检查车牌号是否正确", ShadowToast.getTextOfLatestToast());
        ((EditText) ws.findViewById(R.id.et_car_number)).setText("D12345");
        click(ws.findViewById(R.id.bu_addcar_));
        waitFinished(ws);
        assertEquals("郑先生", shadowOf(ws).getResultIntent().getStringExtra("realName"));
        assertEquals("郑先生", str(who, "realName"));
        assertEquals("1", str(who, "isDataPerfect"));
        JsonObject car = Screens.server().find("car", "carNumber", "浙CD12345");
        assertEquals(str(who, "id"), str(car, "userId"));
        assertEquals("2", str(car, "shopBrandId"));
        assertEquals("凯美瑞", str(car, "carModel"));
    }

    @Test
    public void completingAClientsDataKeepsTheModelOfTheDefaultCar() throws Exception {
        login("13800000001");
        JsonObject who = client("13910000027", "");
        JsonObject car = car(who, "浙A77771");
        car.addProperty("shopBrandId", "1");
        car.addProperty("isDefault", "1");
        WsUserInfoActivity ws = open(WsUserInfoActivity.class, intent(WsUserInfoActivity.class).putExtra("userId", str(who, "id")));
        waitFor(ws, "迈腾");
        ((EditText) ws.findViewById(R.id.et_user_name)).setText("钱先生");
        click(ws.findViewById(R.id.bu_addcar_));
        waitFinished(ws);
        assertEquals("迈腾", str(car, "carModel"));
        assertEquals("1", str(who, "isDataPerfect"));
    }

    // ---- rules and error paths ----

    @Test
    public void anAdviserWithoutTheCodesIsKeptOut() throws Exception {
        login("13800000002");
        Main2Activity main = open(Main2Activity.class, intent(Main2Activity.class));
        ((BottomNavigationView) main.findViewById(R.id.bnv_main_2)).setSelectedItemId(R.id.tab_main_two);
        int before = served("/user/saUserPage");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientFragment) {
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_client_no_auth).getVisibility());
            }
        }
        assertEquals(before, served("/user/saUserPage"));

        ClientDetailActivity detail = open(ClientDetailActivity.class,
                intent(ClientDetailActivity.class).putExtra("userId", "2"));
        waitFor(detail, "周女士");
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // the login's and earlier screens' starts
        }
        click(detail.findViewById(R.id.ll_client_addyu));
        assertEquals("您的账户没有该权限，请更换账户", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theServerRefusesOtherShopsClientsAndTakenPlates() throws Exception {
        login("13800000001");
        EditUserInfoActivity edit = open(EditUserInfoActivity.class,
                intent(EditUserInfoActivity.class).putExtra("userId", "4"));
        Screens.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) edit.findViewById(R.id.et_user_name)).getText().toString());

        JsonObject owner = client("13910000025", "冯先生");
        AddCarActivity add = open(AddCarActivity.class,
                intent(AddCarActivity.class).putExtra("userId", str(owner, "id")));
        click(add.findViewById(R.id.bu_addcar_));
        assertEquals("选择归属地", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_car_type));
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_car_number)).setText("浙A");
        ((EditText) add.findViewById(R.id.et_car_number)).setText("12345");
        ((TextView) add.findViewById(R.id.tv_car_brand)).setText("大众");
        ((TextView) add.findViewById(R.id.tv_car_type)).setText("帕萨特");
        int cars = Screens.server().table("car").size();
        click(add.findViewById(R.id.tv_tg));
        Screens.waitUntil(() -> "该车牌已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(cars, Screens.server().table("car").size());

        // another shop's base-pool owner
        open(BasicUserActivity.class, intent(BasicUserActivity.class).putExtra("id", "31"));
        Screens.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lookupsWithNothingTypedOrNothingFound() throws Exception {
        login("13800000001");
        CarNumCheckActivity lookup = open(CarNumCheckActivity.class, intent(CarNumCheckActivity.class));
        int before = served("/user/getUserByCar");
        click(lookup.findViewById(R.id.tv_search));
        assertEquals("查询内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, served("/user/getUserByCar"));
        ((EditText) lookup.findViewById(R.id.id_keyboard)).setText("A3333");
        click(lookup.findViewById(R.id.tv_search));
        Screens.waitUntil(() -> "未查询到车牌请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        ClientCheckActivity search = open(ClientCheckActivity.class, intent(ClientCheckActivity.class));
        ((EditText) search.findViewById(R.id.id_keyboard)).setText("没有这个人");
        click(search.findViewById(R.id.tv_search));
        waitFor(search, "未查询到数据，请重新输入");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void searchPagesTenAtATimeAndLoadsTheRestOnScroll() throws Exception {
        login("13800000001");
        for (int i = 0; i < 12; i++) {
            client(String.format("139200001%02d", i), "翻页客户" + i);
        }
        ClientCheckActivity search = open(ClientCheckActivity.class, intent(ClientCheckActivity.class));
        ((EditText) search.findViewById(R.id.id_keyboard)).setText("翻页客户");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.rv_list);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(10, ((ClientAdapter) list.getAdapter()).getData().size());
        list.scrollBy(0, 100000);
        Screens.waitUntil(() -> ((ClientAdapter) list.getAdapter()).getData().size() == 12);
        assertTrue(Screens.server().log.get(Screens.server().log.size() - 1).contains("pageNum=2"));
    }

    @Test
    public void keywordHistoryKeepsTheNewestEightWithoutRepeats() throws Exception {
        ClientHistory.clearHistory();
        for (int i = 1; i <= 9; i++) {
            ClientHistory.pushRecent("k" + i);
        }
        ClientHistory.pushRecent("k5");
        assertEquals(java.util.Arrays.asList("k5", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), ClientHistory.items);
        ClientHistory.save();
        ClientHistory.items.clear();
        ClientHistory.load();
        assertEquals("k5", ClientHistory.items.get(0));
        assertEquals(8, ClientHistory.items.size());
    }

    // ---- records of a test's own ----

    private static JsonObject client(String phone, String name) throws Exception {
        JsonObject u = new JsonObject();
        u.addProperty("shopId", "1");
        u.addProperty("loginName", phone);
        u.addProperty("realName", name);
        u.addProperty("gender", "1");
        u.addProperty("birthday", "1988-03-03 00:00:00");
        u.addProperty("saId", "1");
        u.addProperty("avatar", "");
        u.addProperty("createTime", "2020-01-01 10:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("user", u);
        }
    }

    private static JsonObject order(JsonObject owner, String type, String time) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(owner, "id"));
        o.addProperty("shopId", "1");
        o.addProperty("serviceTypeName", type);
        o.addProperty("appointmentTime", time);
        o.addProperty("createTime", time);
        o.addProperty("state", "1");
        synchronized (Screens.server()) {
            return Screens.server().insert("order", o);
        }
    }

    private static JsonObject card(JsonObject owner, String name, String status) throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("userId", str(owner, "id"));
        c.addProperty("shopId", "1");
        c.addProperty("name", name);
        c.addProperty("type", "1");
        c.addProperty("status", status);
        c.addProperty("isCommonUse", "1");
        c.addProperty("pic", "");
        synchronized (Screens.server()) {
            return Screens.server().insert("userCard", c);
        }
    }

    private static JsonObject coupon(JsonObject owner, String name, String status, String remark) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("userId", str(owner, "id"));
        q.addProperty("shopId", "1");
        q.addProperty("name", name);
        q.addProperty("amount", "20.00");
        q.addProperty("status", status);
        q.addProperty("isLifeValid", "0");
        q.addProperty("startUseDay", "2020-01-01");
        q.addProperty("expiresDay", "2099-12-31");
        q.addProperty("isCommonUse", "0");
        q.addProperty("carNumber", "浙A00000");
        q.addProperty("remark", remark);
        synchronized (Screens.server()) {
            return Screens.server().insert("userRedPacker", q);
        }
    }

    /** The row of a list that shows the text. */
    private static View row(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Screens.visibleTexts(list));
    }

    private static JsonObject car(JsonObject owner, String plate) throws Exception {
        JsonObject c = new JsonObject();
        c.addProperty("userId", str(owner, "id"));
        c.addProperty("shopId", "1");
        c.addProperty("carNumber", plate);
        c.addProperty("carBrand", "大众");
        c.addProperty("carModel", "迈腾");
        c.addProperty("carMileage", "8000");
        c.addProperty("createTime", "2020-01-01 10:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("car", c);
        }
    }

    private static String str(JsonObject o, String field) {
        return ReplacementServer.str(o, field);
    }

    /** The TextView showing the text, visible or not (lists that a row's tap unfolds). */
    private static TextView textView(View root, String text) {
        TextView found = Screens.findText(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text + ": " + Screens.visibleTexts(root));
        }
        return found;
    }

}
