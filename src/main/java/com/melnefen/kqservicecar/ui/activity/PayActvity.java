/*
 * Shows two paged lists, service orders and recharge orders, in one RecyclerView and lets the user
 * start a scan-to-collect flow from a row. initView wires the refresh callbacks and both adapters,
 * and initData requests the first page of each list. Every response comes back through
 * RequestData, which picks the adapter and count label to update by bean type. currentTab and
 * pageNum are shared by both lists: a tab tap resets pageNum to 1 and swaps the adapter, and the
 * refresh callbacks fetch for whichever tab is current. A tap on a row's scan icon stores the
 * order id and type in cacheMap and opens CaptureActivity; onStart later reads "sm_code" from
 * ActivityContract.cacheMap and passes it on to SmResultActivty.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.RechargePageBean;
import com.melnefen.kqservicecar.bean.RechargeRecordBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.bean.TradePayOrderListBean;
import com.melnefen.kqservicecar.bean.TradePayOrderPageBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainFragment;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.util.TitleBarUtils;

import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

public class PayActvity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.v_line_left1)
    View vLineLeft1;
    @BindView(R.id.v_line_center1)
    View vLineCenter1;
    /**
     * Used only to request camera permission when a scan is tried without it; it is bound to this
     * activity in getResID.
     */
    CameraPermissionHelper permissionHelper = new CameraPermissionHelper();

    private TradePayOrderAdapter tradeAdapter;
    private RechargeRecordAdapter rechargeAdapter;
    /**
     * Page index shared by both tabs, starting at 1. A refresh callback either increments it or
     * resets it to 1, a tab tap sets it back to 1, and a failed response for a later page steps it
     * back so the same page is requested again.
     */
    public int pageNum = 1;
    /**
     * Sent with every list request and also used as the threshold for the last page: a page with
     * fewer rows than this is treated as the final one.
     */
    public int pageSize = 8;
    /**
     * 1 selects the service-order list and request, 2 the recharge ones. It starts at 1 because
     * initView attaches the trade adapter to the RecyclerView.
     */
    int currentTab = 1;
    /**
     * One no-more footer per adapter, inflated once in initView. RequestData attaches a footer
     * only when it has no parent, so the same view is never added twice.
     */
    private View tradeFooter;
    private View rechargeFooter;
    /**
     * Amount of the row whose scan icon was last tapped. It survives the trip to the scanner and
     * is sent on as "money" to SmResultActivty.
     */
    String selectedAmount;
    /**
     * Defaults to true but is overwritten in initView; when it is false, both scan actions stop at
     * a toast.
     */
    boolean hasAuth = true;
    /**
     * True only between initData and the first recharge-page response, which then fills only the
     * recharge count label.
     */
    boolean firstLoad;

    @Override
    public int getResID() {
        // Binds the camera helper to this activity, with it as both arguments, before the layout
        // is returned.
        permissionHelper.bind(this, this);
        return R.layout.fragment_pay;
    }

    @Override
    public void initView() {
        // True only when the stored "auth" string contains the literal code. A missing value falls
        // back to the empty string and so gives false.
        hasAuth = SpUtils.getString(this, "auth", "").contains("10011");
        tvTitle.setText("结算");
        tv_right.setText("添加结算");
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        srl_refresh.b(true);
        srl_refresh.a(new e() {
            // Asks for the next page of the current tab's list; RequestData appends the result
            // because pageNum is then above 1.
            @Override
            public void a(i refreshLayout) {
                pageNum++;
                if (currentTab == 1) {
                    initScreenSize();
                } else {
                    initComponents();
                }
            }

            // Restarts the current tab at page 1, so RequestData replaces the adapter data instead
            // of appending to it.
            @Override
            public void b(i refreshLayout) {
                pageNum = 1;
                if (currentTab == 1) {
                    initScreenSize();
                } else {
                    initComponents();
                }
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        tradeAdapter = new TradePayOrderAdapter();
        rechargeAdapter = new RechargeRecordAdapter();
        // Only the trade adapter is attached here; the recharge adapter is attached when its tab
        // is tapped.
        tradeAdapter.bindToRecyclerView(rv_refresh);
        tradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!hasAuth) {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                TradePayOrderPageBean.ListBean bean = (TradePayOrderPageBean.ListBean) adapter.getData().get(position);
                selectedAmount = bean.payAmount;
                // Type "1" and the order id are written before the permission check, so they are
                // set whether or not the scanner opens; onStart reads them back.
                cacheMap.put("type", "1");
                cacheMap.put("orderId", bean.id);
                //判断原生权限
                boolean isHasPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                // When the camera is not granted, the scanner is not started. The helper requests
                // the permission and a toast asks the user to enable it.
                if (isHasPermission) {
                    //扫码
                    startActivity(new Intent(PayActvity.this, CaptureActivity.class));
                } else {
                    permissionHelper.requestPermission(PayActvity.this);
                    ToastUtils.showToast("请打开应用的相机权限");
                }
            }
        });
        tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on a service row opens its detail screen. orderId, isEdit and
                // isSk travel through cacheMap, not as intent extras.
                TradePayOrderPageBean.ListBean bean = (TradePayOrderPageBean.ListBean) adapter.getData().get(position);
                cacheMap.put("orderId", bean.id);
                cacheMap.put("isEdit", "true");
                cacheMap.put("isSk", "true");
                startActivity(new Intent(PayActvity.this, BespokeDetailActivity.class));
            }
        });
        rechargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!hasAuth) {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                // Same flow as the service-order scan, but it uses the recharge amount and type
                // "2", which onStart later forwards to SmResultActivty.
                RechargePageBean.ListBean bean = (RechargePageBean.ListBean) adapter.getData().get(position);
                selectedAmount = bean.amount;
                cacheMap.put("type", "2");
                cacheMap.put("orderId", bean.id);
                //判断原生权限
                boolean isHasPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (isHasPermission) {
                    //扫码
                    startActivity(new Intent(PayActvity.this, CaptureActivity.class));
                } else {
                    permissionHelper.requestPermission(PayActvity.this);
                    ToastUtils.showToast("请打开应用的相机权限");
                }
            }
        });
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recharge rows open OrderAddPayDetalActivity with only orderId and isSk; unlike
                // service rows, no isEdit flag is set.
                RechargePageBean.ListBean bean = (RechargePageBean.ListBean) adapter.getData().get(position);
                cacheMap.put("orderId", bean.id);
                cacheMap.put("isSk", "true");
                startActivity(new Intent(PayActvity.this, OrderAddPayDetalActivity.class));
            }
        });
        // Both footers inflate the same layout against rv_refresh with attachToRoot false, so each
        // stays detached until RequestData adds it.
        tradeFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        rechargeFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
    }

    @Override
    public void initData() {
        // Both first pages are requested at once. firstLoad is set before the recharge request, so
        // the recharge response only fills its count label while the service list fills the
        // RecyclerView.
        initScreenSize();
        firstLoad = true;
        initComponents();
    }

    /**
     * 请求网络数据
     */
    private void initComponents() {
        // Requests one recharge-order page for the current pageNum; the answer arrives in
        // RequestData as a RechargePageBean.
        HashMap<String, String> map3 = new HashMap<>();
        map3.put("url", "http://api.backend.example:9090/rechargeRecord/checkPage");
        map3.put("pageNum", pageNum + "");
        map3.put("pageSize", pageSize + "");
        ApiClient.postRequest(map3, RechargePageBean.class, PayActvity.this);
    }

    /**
     * 请求网络数据
     */
    private void initScreenSize() {
        // Requests one service-order page for the current pageNum; the answer arrives in
        // RequestData as a TradePayOrderPageBean.
        HashMap<String, String> map3 = new HashMap<>();
        map3.put("url", "http://api.backend.example:9090/order/tradePayOrderPage");
        map3.put("pageNum", pageNum + "");
        map3.put("pageSize", pageSize + "");
        ApiClient.postRequest(map3, TradePayOrderPageBean.class, PayActvity.this);
    }

    //二维码扫码结果
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, including the first start. The entries are read and
        // then the whole map is cleared, so a scan result is acted on once and a later onStart
        // finds nothing.
        String result = ActivityContract.cacheMap.get("sm_code");
        String type = ActivityContract.cacheMap.get("type");
        String orderId = ActivityContract.cacheMap.get("orderId");
        ActivityContract.cacheMap.clear();
        handleScanResult(orderId, result, type);
    }

    //解析二维码的结果
    public void handleScanResult(String orderId, String result, String type) {
        // TextUtils.isEmpty also covers null, so on a first start or with no scan result stored,
        // nothing happens.
        if (!TextUtils.isEmpty(result)) {
            goToSmResult(orderId, result, type);
        }
    }

    //跳转页面
    private void goToSmResult(String orderId, String result, String type) {
        // The order id goes out under "id", not "orderId". The amount comes from the field rather
        // than the map because onStart has already cleared the map.
        cacheMap.put("money", selectedAmount);
        cacheMap.put("id", orderId);
        cacheMap.put("payCode", result);
        cacheMap.put("type", type);
        startActivity(new Intent(PayActvity.this, SmResultActivty.class));
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // g() and h() run on every response, valid or not, before anything else.
        srl_refresh.g();
        srl_refresh.h();

        if (!ApiClient.isResponseValid(baseBean)) {
            // Example: a failed request for page 3 sets pageNum back to 2, so the next advance
            // asks for page 3 again. Page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        if (baseBean instanceof TradePayOrderListBean) {

        } else if (baseBean instanceof RechargeRecordBean) {

        } else if (baseBean instanceof TradePayBean) {
            // Reuses the amount of the last row whose scan icon was tapped.
            cacheMap.put("money", selectedAmount);
            startActivity(new Intent(PayActvity.this, SmResultActivty.class));
        } else if (baseBean instanceof RechargePageBean) {
            RechargePageBean rechargeRecordBean = (RechargePageBean) baseBean;
            // First recharge response after initData: only the count label changes and the list is
            // left untouched, because the service list owns the RecyclerView at that point.
            if (firstLoad) {
                if (rechargeRecordBean.resultData.list != null && rechargeRecordBean.resultData.list.size() > 0) {
                    // total is shown only when the page has rows; an empty or null list shows 0.
                    tvCz.setText("充值订单(" + rechargeRecordBean.resultData.total + ")");
                } else {
                    tvCz.setText("充值订单(0)");
                }
                firstLoad = false;
                return;
            }
            // An empty page calls b(false). On page 1 it also clears the list and shows the
            // empty-record view; on later pages it only adds the footer.
            if (rechargeRecordBean.resultData.list == null || rechargeRecordBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    rechargeAdapter.setNewData(null);
                    tvCz.setText("充值订单(0)");
                    rechargeAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    if (rechargeFooter.getParent() == null) {
                        rechargeAdapter.addFooterView(rechargeFooter);
                    }
                }
                return;
            }
            List<RechargePageBean.ListBean> list = rechargeRecordBean.resultData.list;
            tvCz.setText("充值订单(" + rechargeRecordBean.resultData.total + ")");
            // Page 1 replaces the adapter data and later pages append to it.
            if (pageNum == 1) {
                rechargeAdapter.setNewData(list);
            } else {
                rechargeAdapter.addData(list);
            }

            // Example with pageSize 8: a page of 5 rows attaches the footer and passes false to b,
            // while a full page of 8 passes true and removes any footer, since more rows may
            // follow.
            if (list.size() < pageSize) {
                if (rechargeFooter.getParent() == null) {
                    rechargeAdapter.addFooterView(rechargeFooter);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                rechargeAdapter.removeAllFooterView();
            }
        } else if (baseBean instanceof TradePayOrderPageBean) {
            TradePayOrderPageBean tradePayOrderPageBean = (TradePayOrderPageBean) baseBean;
            // Mirrors the recharge branch without the firstLoad step, so the first service
            // response fills the list directly.
            if (tradePayOrderPageBean.resultData.list == null || tradePayOrderPageBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    tradeAdapter.setNewData(null);
                    tvYy.setText("服务订单(0)");
                    tradeAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    if (tradeFooter.getParent() == null) {
                        tradeAdapter.addFooterView(tradeFooter);
                    }
                }
                return;
            }
            tvYy.setText("服务订单(" + tradePayOrderPageBean.resultData.total + ")");
            List<TradePayOrderPageBean.ListBean> list = tradePayOrderPageBean.resultData.list;
            if (pageNum == 1) {
                tradeAdapter.setNewData(list);
            } else {
                tradeAdapter.addData(list);
            }
            // Same short-page rule as for recharge rows, applied to the trade adapter and its own
            // footer.
            if (list.size() < pageSize) {
                if (tradeFooter.getParent() == null) {
                    tradeAdapter.addFooterView(tradeFooter);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                tradeAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Binds service-order rows. iv_sys is registered as a child click, so a tap on it reaches the
     * scan handler set in initView rather than the row click handler.
     */
    class TradePayOrderAdapter extends BaseQuickAdapter<TradePayOrderPageBean.ListBean, BaseViewHolder> {
        public TradePayOrderAdapter() {
            super(R.layout.item_pay_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradePayOrderPageBean.ListBean orderBean) {
            bindTradeOrder(helper, orderBean);
        }

        //订单收款布局绑定数据
        protected void bindTradeOrder(BaseViewHolder helper, TradePayOrderPageBean.ListBean item) {
            // Shows payAmount plus fee, added to 2 places, when fee is non-empty, and otherwise
            // payAmount alone. Both must be numeric text, because Double.valueOf throws on
            // anything else. Example: payAmount 100 and fee 0.6 are added before formatting.
            helper.setText(R.id.tv_money, "¥" + (!TextUtils.isEmpty(item.fee) ? MoneyUtils.formatDecimal(MoneyUtils.addDouble(Double.valueOf(item.payAmount), Double.valueOf(item.fee), 2), 2) : MoneyUtils.formatDecimal(Double.valueOf(item.payAmount), 2)));
            helper.setText(R.id.tv_xm, item.serviceTypeName);
            helper.setText(R.id.tv_carNumber, item.carModel + "_" + item.carNumber);
            helper.setText(R.id.tv_number, item.consultantMobile);
            helper.setText(R.id.tv_name, item.userName);
            //创建时间
            helper.setText(R.id.tv_pay_time, item.createTime.substring(11, 16));

            helper.addOnClickListener(R.id.iv_sys);
        }
    }

    /**
     * Reuses the service-order row layout. The item name is fixed and the amount comes from amount
     * instead of payAmount.
     */
    class RechargeRecordAdapter extends BaseQuickAdapter<RechargePageBean.ListBean, BaseViewHolder> {
        public RechargeRecordAdapter() {
            super(R.layout.item_pay_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargePageBean.ListBean rechargeBean) {
            bindRecharge(helper, rechargeBean);
        }

        //充值记录布局绑定数据
        protected void bindRecharge(BaseViewHolder helper, RechargePageBean.ListBean item) {
            helper.setText(R.id.tv_xm, "会员充值");
            helper.setText(R.id.tv_money, "¥" + (!TextUtils.isEmpty(item.fee) ? MoneyUtils.formatDecimal(MoneyUtils.addDouble(Double.valueOf(item.amount), Double.valueOf(item.fee), 2), 2) : MoneyUtils.formatDecimal(Double.valueOf(item.amount), 2)));
            helper.setText(R.id.tv_number, item.loginName);
            helper.setText(R.id.tv_name, item.realName);
            // Both adapters take characters 11 to 15 of createTime, which for a "yyyy-MM-dd
            // HH:mm:ss" value is the HH:mm part; a shorter string makes substring throw.
            helper.setText(R.id.tv_pay_time, item.createTime.substring(11, 16));
            // setGone with false hides the car-number row, because recharge rows have no car
            // fields to show.
            helper.setGone(R.id.ll_car_number, false);
            helper.addOnClickListener(R.id.iv_sys);
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_yy, R.id.tv_cz, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_yy:
                // The highlighted tab gets color_blue text and underline, and the other gets
                // font_black text and a transparent underline. The adapter is then swapped and i()
                // is called on the refresh layout.
                currentTab = 1;
                pageNum = 1;
                tvYy.setTextColor(getResources().getColor(R.color.color_blue));
                vLineLeft1.setBackgroundColor(getResources().getColor(R.color.color_blue));
                tvCz.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                rv_refresh.setAdapter(tradeAdapter);
                srl_refresh.i();
                break;
            case R.id.tv_cz:
                currentTab = 2;
                pageNum = 1;
                tvCz.setTextColor(getResources().getColor(R.color.color_blue));
                vLineCenter1.setBackgroundColor(getResources().getColor(R.color.color_blue));
                tvYy.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                rv_refresh.setAdapter(rechargeAdapter);
                srl_refresh.i();
                break;
            case R.id.tv_right:
                // Adding a settlement is gated by the static MainFragment.hasStatPermission flag,
                // not by hasAuth.
                if (!MainFragment.hasStatPermission) {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(PayActvity.this, AddSetLementAmountActivity.class));
                break;
        }
    }

    @Override
    public void initListenner() {
    }
}
