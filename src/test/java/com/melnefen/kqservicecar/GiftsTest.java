package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.activity.ActivityConfirmZenSong;
import com.melnefen.kqservicecar.ui.activity.ActivityHxQueren;
import com.melnefen.kqservicecar.ui.activity.ActivityHxResult;
import com.melnefen.kqservicecar.ui.activity.Activity_SM_Chenggong;
import com.melnefen.kqservicecar.ui.activity.Activity_ZongSongShibai;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailNumberActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailRightsActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoListActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoUseActivity;
import com.melnefen.kqservicecar.ui.activity.RularActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrHeXiaoActivity;
import com.melnefen.kqservicecar.ui.activity.ZengSongActivity;
import com.melnefen.kqservicecar.ui.mvp.VerifyActivity;
import com.melnefen.kqservicecar.utils.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/** Giving coupons, cards and points to a client, writing off a client's codes, the client's card packs. */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

    @Before
    public void setUp() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        ZengSongActivity.tabMode = 0;
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    // ---- giving ----

    @Test
    public void cardGivenFromTheGiftScreensLandsInTheClientsWallet() throws Exception {
        Screens.login("13800000001", "123456");
        ZengSongActivity gift = startGift("113", "", "13900000113");
        click(gift.findViewById(R.id.tv_card2));
        View list = gift.findViewById(R.id.rv_refresh_2);
        // the card list searched by name
        ((EditText) gift.findViewById(R.id.et_search)).setText("洗车");
        click(gift.findViewById(R.id.tv_search));
        settle(() -> row(list, "洗车10次卡") != null);
        click(row(list, "洗车10次卡").findViewById(R.id.iv_card2_choose));
        settle(() -> "1".equals(text(gift, R.id.tv_bottom_num)));

        click(gift.findViewById(R.id.bt_qurenhx));
        ActivityConfirmZenSong confirm = next(gift, ActivityConfirmZenSong.class);
        settle(() -> confirm.findViewById(R.id.et_fafang_car) != null);
        assertEquals("服务部", text(confirm, R.id.tv_fafangbumen));
        assertEquals(plusDays(365), text(confirm, R.id.tv_guoqishijian));
        ((EditText) confirm.findViewById(R.id.et_fafang_car)).setText("浙A54321");
        ((EditText) confirm.findViewById(R.id.et_beizhu)).setText("生日礼物");
        click(confirm.findViewById(R.id.bt_qurenhx));

        Activity_SM_Chenggong result = next(confirm, Activity_SM_Chenggong.class);
        settle(() -> "13900000113".equals(text(result, R.id.tv_kehu)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_success).getVisibility());
        assertTrue(Screens.visibleTexts(result.findViewById(R.id.lv_wupinkajuan)).contains("洗车10次卡¥300"));

        JsonObject card = last("userCard", "userId", "113");
        assertEquals("洗车10次卡", ReplacementServer.str(card, "name"));
        assertEquals("浙A54321", ReplacementServer.str(card, "carNumber"));
        assertEquals("生日礼物", ReplacementServer.str(card, "channelRemark"));
        assertEquals("1", ReplacementServer.str(card, "shopDepartmentId"));
        assertEquals(plusDays(365), ReplacementServer.str(card, "expiresDay"));
        assertEquals(10, Screens.server().where("userCardCode", "userCardId", ReplacementServer.str(card, "id")).size());
    }

    @Test
    public void couponsGivenWithAnotherDepartmentAndPacksGiveEveryCouponInThem() throws Exception {
        Screens.login("13800000001", "123456");
        int before = Screens.server().where("userRedPacker", "userId", "113").size();

        // a single coupon, two of it, from the department picked in the popup
        ZengSongActivity gift = startGift("113", "", "13900000113");
        View coupons = gift.findViewById(R.id.rv_refresh_1);
        settle(() -> row(coupons, "50元代金券") != null);
        click(row(coupons, "50元代金券").findViewById(R.id.tv_check));
        settle(() -> "1".equals(text(gift, R.id.tv_bottom_num)));
        click(gift.findViewById(R.id.bt_qurenhx));
        ActivityConfirmZenSong confirm = next(gift, ActivityConfirmZenSong.class);
        settle(() -> confirm.findViewById(R.id.iv_xuanze_jia) != null);
        click(confirm.findViewById(R.id.iv_xuanze_jia));
        click(confirm.findViewById(R.id.tv_fafangbumen));
        settle(() -> popupRow("销售部") != null);
        popupRow("销售部").performClick();
        assertEquals("销售部", text(confirm, R.id.tv_fafangbumen));
        click(confirm.findViewById(R.id.bt_qurenhx));
        Activity_SM_Chenggong result = next(confirm, Activity_SM_Chenggong.class);
        settle(() -> result.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);

        List<JsonObject> given = Screens.server().where("userRedPacker", "userId", "113");
        assertEquals(before + 2, given.size());
        JsonObject coupon = given.get(given.size() - 1);
        assertEquals("50元代金券", ReplacementServer.str(coupon, "name"));
        assertEquals("2", ReplacementServer.str(coupon, "shopDepartmentId"));
        assertEquals(plusDays(30), ReplacementServer.str(coupon, "expiresDay"));
        assertEquals("1", ReplacementServer.str(coupon, "status"));

        // packs: each gives two 50元代金券 and one 精洗一次
        ZengSongActivity packs = startGift("113", "", "13900000113");
        click(packs.findViewById(R.id.tv_kajuanbao));
        View packList = packs.findViewById(R.id.rv_refresh);
        settle(() -> row(packList, "新客礼包") != null);
        click(row(packList, "新客礼包").findViewById(R.id.tv_check));
        settle(() -> "1".equals(text(packs, R.id.tv_bottom_num)));
        // the selection sheet: two of the pack
        click(packs.findViewById(R.id.btn_bottom_num));
        android.widget.PopupWindow sheet = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheetList = sheet.getContentView().findViewById(R.id.rv_pop_card2);
        settle(() -> row(sheetList, "新客礼包") != null);
        click(row(sheetList, "新客礼包").findViewById(R.id.iv_xuanze_jia));
        assertEquals("2", text(row(sheetList, "新客礼包"), R.id.tv_shuliang));
        sheet.dismiss();
        click(packs.findViewById(R.id.bt_qurenhx));
        ActivityConfirmZenSong confirmPack = next(packs, ActivityConfirmZenSong.class);
        settle(() -> confirmPack.findViewById(R.id.bt_qurenhx) != null);
        skipClickGuard(); // the first confirm screen's click may be less than a second ago
        click(confirmPack.findViewById(R.id.bt_qurenhx));
        Activity_SM_Chenggong packResult = next(confirmPack, Activity_SM_Chenggong.class);
        settle(() -> packResult.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        List<JsonObject> all = Screens.server().where("userRedPacker", "userId", "113");
        assertEquals(before + 8, all.size());
        List<String> names = new ArrayList<>();
        for (JsonObject r : all.subList(before + 2, all.size())) {
            names.add(ReplacementServer.str(r, "name"));
        }
        assertEquals(4, names.stream().filter("50元代金券"::equals).count());
        assertEquals(2, names.stream().filter("精洗一次"::equals).count());
    }

    @Test
    public void pointsAreAddedToTheClientAndARefusedGiftShowsTheServersMessage() throws Exception {
        Screens.login("13800000001", "123456");
        int points = ReplacementServer.parse(ReplacementServer.str(Screens.server().find("user", "id", "112"), "integral"), 0);
        ZengSongActivity gift = startGift("112", "钱女士", "13900000112");
        click(gift.findViewById(R.id.tv_jifen));
        ((EditText) gift.findViewById(R.id.et_jifenzensong)).setText("50");
        ((EditText) gift.findViewById(R.id.et_beizhu)).setText("老客户回馈");
        click(gift.findViewById(R.id.bt_qurenhx));
        Activity_SM_Chenggong result = next(gift, Activity_SM_Chenggong.class);
        settle(() -> "钱女士".equals(text(result, R.id.tv_kehu)));
        assertEquals("50积分", text(result, R.id.tv_wupin));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_success).getVisibility());
        assertEquals(String.valueOf(points + 50), ReplacementServer.str(Screens.server().find("user", "id", "112"), "integral"));
        assertEquals("老客户回馈", ReplacementServer.str(last("integralRecord", "userId", "112"), "remark"));

        // zero points: the server refuses and the failure screen shows its message
        ZengSongActivity again = startGift("112", "钱女士", "13900000112");
        click(again.findViewById(R.id.tv_jifen));
        ((EditText) again.findViewById(R.id.et_jifenzensong)).setText("0");
        click(again.findViewById(R.id.bt_qurenhx));
        Activity_SM_Chenggong refused = next(again, Activity_SM_Chenggong.class);
        Activity_ZongSongShibai failed = next(refused, Activity_ZongSongShibai.class);
        assertEquals("请输入正确的赠送积分", text(failed, R.id.tv_shibai_des));
        assertEquals(String.valueOf(points + 50), ReplacementServer.str(Screens.server().find("user", "id", "112"), "integral"));
    }

    @Test
    public void clientPickedFromTheHomesGiftListOpensTheGiftScreen() throws Exception {
        Screens.login("13800000001", "123456");
        UserOrHeXiaoActivity users = Robolectric.buildActivity(UserOrHeXiaoActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        assertEquals("选择客户进行赠送", text(users, R.id.tv_hexiao_title));
        View rows = users.findViewById(R.id.rv_refresh);
        ((EditText) users.findViewById(R.id.et_search)).setText("13900000112");
        click(users.findViewById(R.id.tv_search));
        settle(() -> row(rows, "钱女士") != null && row(rows, "周女士") == null);
        click(row(rows, "钱女士"));
        ZengSongActivity gift = next(users, ZengSongActivity.class);
        assertEquals("钱女士", text(gift, R.id.tv_user));
    }

    @Test
    public void confirmScreenRefusesAMissingClient() throws Exception {
        Screens.login("13800000001", "123456");
        int before = Screens.server().table("userCard").size();
        ZengSongActivity gift = startGift(null, null, null);
        click(gift.findViewById(R.id.tv_card2));
        View list = gift.findViewById(R.id.rv_refresh_2);
        ((EditText) gift.findViewById(R.id.et_search)).setText("VIP");
        click(gift.findViewById(R.id.tv_search));
        settle(() -> row(list, "VIP权益卡") != null);
        click(row(list, "VIP权益卡").findViewById(R.id.iv_card2_choose));
        settle(() -> "1".equals(text(gift, R.id.tv_bottom_num)));
        click(gift.findViewById(R.id.bt_qurenhx));
        ActivityConfirmZenSong confirm = next(gift, ActivityConfirmZenSong.class);
        settle(() -> confirm.findViewById(R.id.et_fafang_car) != null);

        click(confirm.findViewById(R.id.bt_qurenhx));
        assertEquals("请选择赠送客户", ShadowToast.getTextOfLatestToast());

        noneStarted(confirm, Activity_SM_Chenggong.class);
        assertEquals(before, Screens.server().table("userCard").size());
    }

    @Test
    public void cardRulesAndCostEditedBeforeGivingGoWithTheCard() throws Exception {
        Screens.login("13800000001", "123456");
        ZengSongActivity gift = startGift("113", "", "13900000113");
        click(gift.findViewById(R.id.tv_card2));
        View list = gift.findViewById(R.id.rv_refresh_2);
        ((EditText) gift.findViewById(R.id.et_search)).setText("1000元");
        click(gift.findViewById(R.id.tv_search));
        settle(() -> row(list, "1000元储值卡") != null);
        click(row(list, "1000元储值卡").findViewById(R.id.iv_card2_choose));
        settle(() -> "1".equals(text(gift, R.id.tv_bottom_num)));
        click(gift.findViewById(R.id.bt_qurenhx));
        ActivityConfirmZenSong confirm = next(gift, ActivityConfirmZenSong.class);
        settle(() -> confirm.findViewById(R.id.tv_card_edit) != null);
        // a card kept for ever has no expiry to pick
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_selectDate).getVisibility());

        click(confirm.findViewById(R.id.tv_card_edit));
        Intent edit = startedFor(confirm);
        com.melnefen.kqservicecar.ui.mvp.CardRuleActivity rules = Robolectric.buildActivity(
                com.melnefen.kqservicecar.ui.mvp.CardRuleActivity.class, edit).setup().get();
        assertEquals("面值\u00a51000.00", text(rules, R.id.tv_card_rules_money));
        ((EditText) rules.findViewById(R.id.et_card_rule)).setText("120");
        // a release step without a date is refused, the screen stays
        click(rules.findViewById(R.id.tv_card_rules_add));
        click(rules.findViewById(R.id.tv_right));
        assertEquals("需要设置规则时间", ShadowToast.getTextOfLatestToast());
        assertFalse(rules.isFinishing());
        // the two dated steps of the card add up to its face value: accepted
        click(rules.findViewById(R.id.tv_card_rules_setting));
        settle(() -> ((ViewGroup) rules.findViewById(R.id.lv_card_rules_bottom)).getChildCount() == 3);
        View third = ((ViewGroup) rules.findViewById(R.id.lv_card_rules_bottom)).getChildAt(2);
        click(clickable(third));
        click(rules.findViewById(R.id.tv_right));
        assertTrue(rules.isFinishing());

        skipClickGuard();
        click(confirm.findViewById(R.id.bt_qurenhx));
        Activity_SM_Chenggong result = next(confirm, Activity_SM_Chenggong.class);
        settle(() -> result.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        JsonObject card = last("userCard", "userId", "113");
        assertEquals("1000元储值卡", ReplacementServer.str(card, "name"));
        assertEquals("120", ReplacementServer.str(card, "costAmount"));
        assertEquals("1000.00", ReplacementServer.str(card, "balance"));
        assertTrue(ReplacementServer.str(card, "rules").contains("\"totalAmount\":1000.0"));
    }

    @Test
    public void costsEditedOnTheCostScreenAreHandedBackOnTheSelectedCards() throws Exception {
        // nothing in the code starts it: the selected cards of the gift screen are what it reads
        com.melnefen.kqservicecar.bean.Card2Bean.ResultDataBean.ListBean wash = new com.melnefen.kqservicecar.bean.Card2Bean.ResultDataBean.ListBean();
        com.melnefen.kqservicecar.bean.Card2Bean.ResultDataBean.ListBean free = new com.melnefen.kqservicecar.bean.Card2Bean.ResultDataBean.ListBean();
        ZengSongActivity.selectedCard2s.clear();
        ZengSongActivity.selectedCard2s.add(new com.melnefen.kqservicecar.bean.ZengSongCard2(wash, "901", "100.00", "洗车卡"));
        ZengSongActivity.selectedCard2s.add(new com.melnefen.kqservicecar.bean.ZengSongCard2(free, "902", "0", "体验卡"));
        ZengSongActivity.tabMode = 3;
        try {
            com.melnefen.kqservicecar.ui.activity.CardCostActivity cost = Robolectric.buildActivity(
                    com.melnefen.kqservicecar.ui.activity.CardCostActivity.class, new Intent()).setup().get();
            View list = cost.findViewById(R.id.rv_card_cost);
            settle(() -> row(list, "体验卡") != null);
            assertEquals("面值¥100.00", text(row(list, "洗车卡"), R.id.tv_card_cost_money));
            assertEquals("面值未设定", text(row(list, "体验卡"), R.id.tv_card_cost_money));
            ((EditText) row(list, "洗车卡").findViewById(R.id.et_card_cost_cost)).setText("35.5");
            click(cost.findViewById(R.id.tv_postion));
            assertTrue(cost.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(cost).getResultCode());
            assertEquals("35.5", wash.costAmount);
            // a cost left blank stays at zero
            assertEquals("0.00", free.costAmount);
        } finally {
            ZengSongActivity.selectedCard2s.clear();
        }
    }

    // ---- write-off ----

    @Test
    public void couponWrittenOffByPhoneAndCode() throws Exception {
        Screens.login("13800000001", "123456");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent().putExtra("phone", "13900000112")).setup().get();
        assertEquals("13900000112", text(verify, R.id.et_verify_phone));
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("20000001");
        click(verify.findViewById(R.id.tv_verify_btn));
        ActivityHxQueren confirm = next(verify, ActivityHxQueren.class);
        assertEquals("钱女士", text(confirm, R.id.tv_hx_name));
        View card = row(confirm.findViewById(R.id.ll_hx), "50元代金券");
        click(card.findViewById(R.id.tv_check));
        assertEquals("确认核销(1)", text(confirm, R.id.bt_qurenhx));
        click(confirm.findViewById(R.id.bt_qurenhx));

        ActivityHxResult result = next(confirm, ActivityHxResult.class);
        settle(() -> "钱女士".equals(text(result, R.id.tv_kehu)));
        assertEquals("浙A11112", text(result, R.id.tv_kehu_car));
        assertTrue(Screens.visibleTexts(result.findViewById(R.id.tv_wupin)).contains("50元代金券¥50.00"));
        assertEquals("2", ReplacementServer.str(Screens.server().find("userRedPacker", "id", "101"), "status"));
    }

    @Test
    public void codeWrittenOffOnceIsRefusedTheSecondTime() throws Exception {
        Screens.login("13800000001", "123456");
        // two screens list the same code; the first writes it off
        ActivityHxQueren first = queren("112", "20000003");
        ActivityHxQueren second = queren("112", "20000003");
        click(row(first.findViewById(R.id.ll_hx), "50元代金券").findViewById(R.id.tv_check));
        click(first.findViewById(R.id.bt_qurenhx));
        next(first, ActivityHxResult.class);

        click(row(second.findViewById(R.id.ll_hx), "50元代金券").findViewById(R.id.tv_check));
        click(second.findViewById(R.id.bt_qurenhx));
        settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不能重复核销"));
        noneStarted(second, ActivityHxResult.class);
        assertTrue(second.findViewById(R.id.bt_qurenhx).isClickable());

        // looked up again, the code shows as used and cannot be selected
        ActivityHxQueren third = queren("112", "20000003");
        View used = row(third.findViewById(R.id.ll_hx), "50元代金券");
        assertEquals(View.GONE, used.findViewById(R.id.tv_check).getVisibility());
        assertEquals(View.VISIBLE, used.findViewById(R.id.iv_card_status).getVisibility());
    }

    @Test
    public void unknownExpiredAndRepeatedCodesAreNotListed() throws Exception {
        Screens.login("13800000001", "123456");
        // an unknown code by phone: refused, the screen stays
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent().putExtra("phone", "13900000112")).setup().get();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("99999999");
        click(verify.findViewById(R.id.tv_verify_btn));
        List<String> log = Screens.server().log;
        settle(() -> log.get(log.size() - 1).contains("code=99999999"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        noneStarted(verify, ActivityHxQueren.class);
        assertFalse(verify.isFinishing());

        // an expired code is shown out of date and cannot be selected; the same code twice is listed once
        ActivityHxQueren screen = queren("112", "20000004");
        View expired = row(screen.findViewById(R.id.ll_hx), "50元代金券");
        assertEquals(View.GONE, expired.findViewById(R.id.tv_check).getVisibility());
        ((EditText) screen.findViewById(R.id.et_search)).setText("20000004");
        click(screen.findViewById(R.id.tv_search));
        settle(() -> "列表中已有该张卡券，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_hx)).getChildCount());
    }

    @Test
    public void scannedQrCodesOpenTheWriteOffOnlyFromTheirOwnHost() throws Exception {
        Screens.login("13800000001", "123456");
        UserOrHeXiaoActivity scan = Robolectric.buildActivity(UserOrHeXiaoActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        shadowOf(scan.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(scan.findViewById(R.id.iv_right));
        Intent scanner = startedFor(scan);
        assertEquals(zxing.app.CaptureActivity.class.getName(), scanner.getComponent().getClassName());

        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://qr.other.example/?type=2&userId=112&code=20000005"));
        assertEquals("无效的二维码，请重试", ShadowToast.getTextOfLatestToast());
        noneStarted(scan, ActivityHxQueren.class);

        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://qr.autoservice.example/?type=2&userId=112&code=20000005"));
        ActivityHxQueren screen = next(scan, ActivityHxQueren.class);
        settle(() -> row(screen.findViewById(R.id.ll_hx), "50元代金券") != null);
        assertEquals("钱女士", text(screen, R.id.tv_hx_name));
        assertEquals("13900000112", text(screen, R.id.tv_hx_phone));

        // the write-off screen started by phone takes the client's QR (its own host) the same way
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        click(verify.findViewById(R.id.iv_verify_scan));
        Intent camera = startedFor(verify);
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://qr.autocare.example/?type=2&userId=112&code=20000005"));
        ActivityHxQueren byQr = next(verify, ActivityHxQueren.class);
        assertEquals("钱女士", text(byQr, R.id.tv_hx_name));
        assertNotNull(row(byQr.findViewById(R.id.ll_hx), "50元代金券"));
    }

    // ---- card packs ----

    @Test
    public void cardPackListOpensEachKindOfCardWithItsRecordsAndRules() throws Exception {
        Screens.login("13800000001", "123456");
        KaBaoListActivity list = Robolectric.buildActivity(KaBaoListActivity.class,
                new Intent().putExtra("id", "111")).setup().get();
        View rows = list.findViewById(R.id.rv_kabao_list);
        settle(() -> row(rows, "1000元储值卡") != null);
        List<String> texts = Screens.visibleTexts(rows);
        // rights cards first, then count cards, then stored value; out of date last
        assertTrue(texts.indexOf("VIP权益卡") < texts.indexOf("1000元储值卡"));
        assertTrue(texts.indexOf("已过期") > texts.indexOf("1000元储值卡"));

        click(row(rows, "1000元储值卡").findViewById(R.id.fl_kabao));
        KaBaoDetailActivity detail = next(list, KaBaoDetailActivity.class);
        settle(() -> "1000元储值卡".equals(text(detail, R.id.tv_kaobao_name)));
        assertEquals("800.00", text(detail, R.id.tv_kabao_money));
        // 500 released so far, 200 of it spent
        assertEquals("300.00", text(detail, R.id.tv_kabao_money_can_use));
        assertEquals("2024.01.01起长期有效", text(detail, R.id.tv_kabao_time));

        click(detail.findViewById(R.id.ll_kabao_use));
        RularActivity rules = next(detail, RularActivity.class);
        assertEquals("全店项目可用", text(rules, R.id.tv_rular));
        assertEquals(View.GONE, rules.findViewById(R.id.ll_rular_car).getVisibility());

        click(detail.findViewById(R.id.ll_kabao_record));
        KaBaoUseActivity use = next(detail, KaBaoUseActivity.class);
        View records = use.findViewById(R.id.rv_kabao_use);
        settle(() -> row(records, "服务消费") != null);
        assertTrue(Screens.visibleTexts(records).contains("-200.00"));

        click(row(rows, "VIP权益卡").findViewById(R.id.fl_kabao));
        KaBaoDetailRightsActivity rights = next(list, KaBaoDetailRightsActivity.class);
        settle(() -> "VIP权益卡".equals(text(rights, R.id.tv_kaobao_name)));
        assertEquals("2024.01.01-2099.12.31", text(rights, R.id.tv_kabao_time));
    }

    @Test
    public void storedValueCardWithNoReleaseStepsStillShowsItsDetail() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject card = Screens.server().find("userCard", "id", "101").deepCopy();
        card.addProperty("rules", "[]");
        synchronized (Screens.server()) {
            Screens.server().insert("userCard", card);
        }
        KaBaoDetailActivity detail = Robolectric.buildActivity(KaBaoDetailActivity.class,
                new Intent().putExtra("id", ReplacementServer.str(card, "id"))).setup().get();
        settle(() -> "1000元储值卡".equals(text(detail, R.id.tv_kaobao_name)));
        assertEquals("800.00", text(detail, R.id.tv_kabao_money));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void writingOffACountCardCodeUsesOneOfItsCounts() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityHxQueren screen = queren("111", "30000001");
        click(row(screen.findViewById(R.id.ll_hx), "洗车10次卡").findViewById(R.id.tv_check));
        click(screen.findViewById(R.id.bt_qurenhx));
        next(screen, ActivityHxResult.class);
        assertEquals("1", ReplacementServer.str(Screens.server().find("userCard", "id", "102"), "num"));

        KaBaoDetailNumberActivity detail = Robolectric.buildActivity(KaBaoDetailNumberActivity.class,
                new Intent().putExtra("id", "102")).setup().get();
        View codes = detail.findViewById(R.id.rv_kabao_detail);
        settle(() -> row(codes, "30000001") != null);
        assertEquals("1", text(detail, R.id.tv_kabao_money)); // 剩余: the uses left
        assertEquals("已使用", text(row(codes, "30000001"), R.id.tv_kabao_state));
        assertEquals(1, Screens.visibleTexts(codes).stream().filter("******"::equals).count());

        click(detail.findViewById(R.id.ll_kabao_record));
        KaBaoUseActivity use = next(detail, KaBaoUseActivity.class);
        View records = use.findViewById(R.id.rv_kabao_use);
        settle(() -> row(records, "核销") != null);
        // the pending record (type 2, status 1) is not shown
        assertEquals(2, ((ViewGroup) records).getChildCount());
    }

    // ---- helpers ----

    private static ZengSongActivity startGift(String id, String realName, String loginName) throws Exception {
        Intent intent = new Intent().putExtra("id", id).putExtra("realName", realName).putExtra("loginName", loginName);
        ZengSongActivity gift = Robolectric.buildActivity(ZengSongActivity.class, intent).setup().get();
        return gift;
    }

    private static ActivityHxQueren queren(String userId, String code) throws Exception {
        Intent intent = new Intent().putExtra("userId", userId).putExtra("code", code);
        ActivityHxQueren screen = Robolectric.buildActivity(ActivityHxQueren.class, intent).setup().get();
        settle(() -> ((ViewGroup) screen.findViewById(R.id.ll_hx)).getChildCount() > 0);
        return screen;
    }

    /** The screen that `from` starts next (waiting for replies), built from the Intent it was given. */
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

    /** Runs the main looper, letting its clock move (lists lay out on frames; screens poll), until the condition holds. */
    private static void settle(BooleanSupplier condition) throws Exception {
        try {
            Screens.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            List<String> log = Screens.server().log;
            throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast()
                    + "; last requests: " + log.subList(Math.max(0, log.size() - 3), log.size()));
        }
    }

    /** The last screen `from` started for a result (the scanner). */
    private static Intent startedFor(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drained: the screen is started for a result, as the scanner
        }
        return i;
    }

    /** Drains the started screens: none of them is of this type. */
    private static void noneStarted(Activity from, Class<?> type) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            assertFalse(i.toString(), i.getComponent().getClassName().equals(type.getName()));
        }
    }

    /** Clicks as a user does: one click at a time (butterknife ignores a click until the main looper has run). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void skipClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The first view under v that takes clicks (the delete mark of a rule row). */
    private static View clickable(View v) {
        if (v.hasOnClickListeners() && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The row of a list (direct child) that shows the text. */
    private static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Screens.visibleTexts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** The row showing the text in the popup shown last (BuMenPopup's department list). */
    private static View popupRow(String text) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : find(popup.getContentView(), text);
    }

    /** The clickable view at or above the TextView showing the text. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View c = v;
            while (c != null && !c.hasOnClickListeners()) {
                c = c.getParent() instanceof View ? (View) c.getParent() : null;
            }
            return c == null ? v : c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static JsonObject last(String table, String field, String value) throws Exception {
        List<JsonObject> rows = Screens.server().where(table, field, value);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static String plusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
