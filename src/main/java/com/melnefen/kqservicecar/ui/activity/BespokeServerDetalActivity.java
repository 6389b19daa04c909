package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CancelOrderBean;
import com.melnefen.kqservicecar.bean.ConFirmedBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.UpdateSerEstimateTime;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;

public class BespokeServerDetalActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yy_user)
    TextView tvYyUser;
    @BindView(R.id.tv_server_cartype)
    TextView tv_server_cartype;
    @BindView(R.id.tv_xs_lc)
    TextView tvXsLc;
    @BindView(R.id.tv_sl_time)
    TextView tvSlTime;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_bz_detal)
    TextView tvBzDetal;
    @BindView(R.id.tv_server_state)
    TextView tvServerState;
    @BindView(R.id.iv_jsd_pic)
    ImageView ivJsdPic;
    @BindView(R.id.ll_jies_info)
    LinearLayout llJiesInfo;
    @BindView(R.id.bu_update_time)
    Button buUpdateTime;
    @BindView(R.id.bu_by_ok)
    Button buByOk;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.bu_buttom)
    Button buButtom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bu_by_buttom)
    Button bu_by_buttom;
    @BindView(R.id.rl_bz)
    View rl_bz;
    @BindView(R.id.et_lcs)
    EditText et_lcs;
    @BindView(R.id.bu_postion)
    Button bu_postion;
    @BindView(R.id.bu_close)
    Button bu_close;
    @BindView(R.id.fl_dialog)
    FrameLayout fl_dialog;
    @BindView(R.id.tv_je)
    TextView tv_je;
    @BindView(R.id.bu_xg_info)
    Button bu_xg_info;
    @BindView(R.id.tv_gsf)
    TextView tv_gsf;
    @BindView(R.id.tv_clf)
    TextView tv_clf;
    @BindView(R.id.tv_other_f)
    TextView tv_other_f;
    @BindView(R.id.ll_card_type)
    LinearLayout ll_card_type;
    @BindView(R.id.ll_card_type_temp)
    LinearLayout ll_card_type_temp;
    @BindView(R.id.tv_is_intal)
    TextView tv_is_intal;
    @BindView(R.id.ll_sh_sb)
    LinearLayout ll_sh_sb;
    @BindView(R.id.ll_gs_card_content)
    LinearLayout ll_gs_card_content;
    @BindView(R.id.ll_cl_card_content)
    LinearLayout ll_cl_card_content;
    @BindView(R.id.ll_other_card_content)
    LinearLayout ll_other_card_content;
    @BindView(R.id.ll_text_info)
    LinearLayout ll_text_info;
    @BindView(R.id.ll_pic_info)
    LinearLayout ll_pic_info;
    @BindView(R.id.tv_yh_je)
    TextView tv_yh_je;
    @BindView(R.id.tv_sf_je)
    TextView tv_sf_je;
    @BindView(R.id.ll_pay_ok_info)
    LinearLayout ll_pay_ok_info;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;

    OrderInfoBean bean;
    GetConfigBean GcBean;
    TopRightMenu mTopRightMenu;
    AlertDialog cancelDialog;
    AlertDialog phoneDialog;
    String orderId;
    String relationId;
    String isEdit;
    String status;
    String hourCost = "";
    String materialCost = "";
    String otherCost = "";
    String isIntergral = "";
    String ids = "";
    String names = "";
    String pics;
    String picPath = "";
    String userId = "";
    String money = "";
    String number = "";
    String shopSet = "1";
    String serEstimateTime;

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_server_detal;
    }

    @Override
    public void initView() {
        orderId = (String) ActivityContract.cacheMap.get("orderId");
        isEdit = (String) ActivityContract.cacheMap.get("isEdit");
        relationId = (String) ActivityContract.cacheMap.get("relationId");
        status = (String) ActivityContract.cacheMap.get("status");

        if (!TextUtils.isEmpty(relationId) && "1".equals(status)) {
            buButtom.setText("确认信息");
        }

        tvTitle.setText("预约详情");
        //清空
        ActivityContract.cacheMap.clear();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
        bu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_dialog.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getConfigFormServer();
        getOrderInfoFormServer();
    }

    private void getOrderInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/orderInfo");
        map.put("orderId", orderId);
        HttpManager.post(map, OrderInfoBean.class, this);
    }

    private void getConfigFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//shop/getConfig");
        HttpManager.post(map, GetConfigBean.class, this);
    }

    @Override
    public void RequestData(BaseBean response) {
        if (HttpManager.isSuccee(response)) {
            if (response instanceof OrderInfoBean) {
                bean = (OrderInfoBean) response;
                setMenuContent();
                tvYyUser.setText("预约人：" + bean.resultData.userName);
                tv_order_id.setText("订单号:" + bean.resultData.id);
                if (TextUtils.isEmpty(bean.resultData.carNumber)) {
                    tv_server_cartype.setText("服务车型:" + bean.resultData.carModel);
                } else {
                    tv_server_cartype.setText("服务车型:" + bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");
                }
                tvXsLc.setText("行驶里程:" + bean.resultData.carMileage + "KM");
                if (!TextUtil.isEmpty(bean.resultData.carRoadtime)) {
                    tvSlTime.setText("上路时间:" + bean.resultData.carRoadtime.split(" ")[0]);
                } else {
                    tvSlTime.setText("上路时间：未知");
                }
                tvServerType.setText("服务类型:" + bean.resultData.serviceTypeName);
                tvServiceTime.setText("服务时间:" + bean.resultData.appointmentTime);

                pics = bean.resultData.remarkImgs;
                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(bean.resultData.remark)) {
                    rl_bz.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(pics)) {
                        ll_pic_info.setVisibility(View.GONE);
                    } else {
                        showPicList();
                    }
                    if (TextUtils.isEmpty(bean.resultData.remark)) {
                        ll_text_info.setVisibility(View.GONE);
                    } else {
                        tvBzDetal.setText(bean.resultData.remark);
                    }
                }

                serEstimateTime = bean.resultData.serEstimateTime;
                userId = bean.resultData.userId;
                number = bean.resultData.userPhone;
                hourCost = bean.resultData.hourCost;
                materialCost = bean.resultData.materialCost;
                otherCost = bean.resultData.otherCost;
                isIntergral = bean.resultData.isIntegral;
                money = bean.resultData.amount + "";

                buButtom.setVisibility(View.GONE);
                bu_by_buttom.setVisibility(View.GONE);
                llButtom.setVisibility(View.GONE);
                llJiesInfo.setVisibility(View.GONE);
                ll_sh_sb.setVisibility(View.GONE);
                bu_xg_info.setVisibility(View.GONE);
                //更改状态
                switch (Integer.parseInt(bean.resultData.state)) {
                    case 1:
                    case 7:
                        if (isOverdue(bean.resultData.appointmentTime)) {
                            tvServerState.setText("已逾期");
                        } else {
                            tvServerState.setText("1".equals(bean.resultData.state) ? "已预约" : "导航中");
                            buButtom.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        tvServerState.setText("已确认");
                        bu_by_buttom.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvServerState.setText("保养中");
                        llButtom.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvServerState.setText("待支付");
                        loadPayInfo(4);
                        break;
                    case 5:
                        tvServerState.setText("待评价");
                        loadPayInfo(5);
                        break;
                    case 6:
                        tvServerState.setText("已评价");
                        loadPayInfo(6);
                        break;
                    case 8:
                        tvServerState.setText("已取消");
                        break;
                    case 9:
                        tvServerState.setText("已逾期");
                        break;
                    case 10:
                        tvServerState.setText("待审核");
                        loadPayInfo(10);
                        break;
                    case 11:
                        tvServerState.setText("审核不通过");
                        loadPayInfo(11);
                        ll_sh_sb.setVisibility(View.VISIBLE);
                        bu_xg_info.setVisibility(View.VISIBLE);
                        tv_error_info.setText(bean.resultData.shopRemark);
                        break;
                    case 12:
                        tvServerState.setText("现金支付待审核");
                        loadPayInfo(12);
                        break;
                }
                if ("false".equals(isEdit)) {
                    buButtom.setVisibility(View.GONE);
                    bu_by_buttom.setVisibility(View.GONE);
                    llButtom.setVisibility(View.GONE);
                    bu_xg_info.setVisibility(View.GONE);
                }
            } else if (response instanceof UpdateSerEstimateTime) {
                ToastUtils.showToast("编辑成功");
            } else if (response instanceof RemindConfirmBean) {
                buButtom.setText("客户到店");
            } else if (response instanceof ConFirmedBean) {
                tvServerState.setText("已确认");
                buButtom.setVisibility(View.GONE);
                bu_by_buttom.setVisibility(View.VISIBLE);
            } else if (response instanceof GetConfigBean) {
                GcBean = (GetConfigBean) response;
                shopSet = GcBean.resultData.settlement;
                if (bean != null) setMenuContent(); // the order came before the shop's settings
            } else if (response instanceof CancelOrderBean) {
                ToastUtils.showToast("取消成功");
                finish();
            }
        }
    }

    private boolean isOverdue(String appointmentTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
            return new Date().getTime() > parse.getTime();
        } catch (Exception e) {
            return false;
        }
    }

    private void setMenuContent() {
        mTopRightMenu = new TopRightMenu(this);
        final List<MenuItem> menuItems = new ArrayList<>();
        if (("1".equals(bean.resultData.state) || "7".equals(bean.resultData.state)) && GcBean != null) {
            try {
                String appointmentTime = bean.resultData.appointmentTime;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);

                //计算预约时间和当前时间的分钟差
                long mutil = (parse.getTime() - System.currentTimeMillis()) / (1000 * 60);
                if ("1".equals(GcBean.resultData.isCancelAppointment) && mutil > Long.parseLong(GcBean.resultData.cancelAppointmentTime)) {
                    menuItems.add(new MenuItem(R.mipmap.order_canal, "取消订单"));
                }
            } catch (Exception e) {

            }
        }

        if (menuItems.size() <= 0 || "false".equals(isEdit)) {
            iv_menu.setVisibility(View.GONE);
        } else {
            iv_menu.setVisibility(View.VISIBLE);
        }
        mTopRightMenu
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        if ("取消订单".equals(menuItems.get(position).getText())) {
                            cancelDialog = DialogUtils.showCancelDialog(BespokeServerDetalActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cancelDialog.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cancelOrderFormServer();
                                    cancelDialog.cancel();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载结算信息
     */
    private void loadPayInfo(int state) {
        llJiesInfo.setVisibility(View.VISIBLE);
        if (!TextUtil.isEmpty(bean.resultData.orderPic)) {
            Glide.with(this)
                    .load(bean.resultData.orderPic)
                    .thumbnail(0.2f)
                    .into(ivJsdPic);
            picPath = bean.resultData.orderPic;
        }
        tv_gsf.setText("￥" + bean.resultData.hourCost);
        tv_clf.setText("￥" + bean.resultData.materialCost);
        tv_other_f.setText("￥" + bean.resultData.otherCost);
        tv_je.setText("￥" + bean.resultData.amount);
        tv_is_intal.setText("1".equals(bean.resultData.isIntegral) ? "是" : "否");

        if (state == 5 || state == 6) {
            ll_pay_ok_info.setVisibility(View.VISIBLE);
            tv_sf_je.setText("￥" + bean.resultData.payAmount);
            tv_yh_je.setText("￥" + String.format("%.2f", Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
        } else {
            ll_pay_ok_info.setVisibility(View.GONE);
        }

        ll_gs_card_content.removeAllViews();
        ll_cl_card_content.removeAllViews();
        ll_other_card_content.removeAllViews();
        List<OrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
        if (redPackerList != null) {
            for (int i = 0; i < redPackerList.size(); i++) {
                OrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                tv_card_name.setText(redPackerListBean.name);
                tv_card_money.setText("-￥" + redPackerListBean.amount);
                if ("1".equals(redPackerListBean.serviceChargeTypeId)) {
                    ll_gs_card_content.addView(inflate);
                } else if ("2".equals(redPackerListBean.serviceChargeTypeId)) {
                    ll_cl_card_content.addView(inflate);
                } else if ("3".equals(redPackerListBean.serviceChargeTypeId)) {
                    ll_other_card_content.addView(inflate);
                }
            }
        }

        ids = "";
        names = "";
        List<OrderInfoBean.ResultDataBean.RedTypeListBean> redTypeList = bean.resultData.redTypeList;
        ll_card_type.removeAllViews();
        if (redTypeList != null && redTypeList.size() > 0) {
            ll_card_type_temp.setVisibility(View.VISIBLE);
            for (int i = 0; i < redTypeList.size(); i++) {
                ids += " " + redTypeList.get(i).id;
                names += " " + redTypeList.get(i).name;
                View inflate = View.inflate(this, R.layout.item_card_name, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(redTypeList.get(i).name);
                ll_card_type.addView(inflate);
            }
        } else {
            ll_card_type_temp.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_yy_user, R.id.iv_jsd_pic, R.id.bu_update_time, R.id.bu_by_ok, R.id.bu_buttom,
            R.id.bu_by_buttom, R.id.bu_xg_info, R.id.iv_menu, R.id.tv_xg_server_type, R.id.tv_xg_server_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_menu:
                if (mTopRightMenu != null) {
                    mTopRightMenu.showAsDropDown(iv_menu, -205, 12);
                }
                break;
            case R.id.tv_yy_user:
                if (!TextUtils.isEmpty(number)) {
                    phoneDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            try {
                                startActivity(intent);
                            } catch (Exception E) {
                                ToastUtils.showToast("拨打电话失败");
                            }
                        }
                    }, number);
                }
                break;
            case R.id.iv_jsd_pic:
                //显示结算单
                if (!TextUtils.isEmpty(picPath)) {
                    ActivityContract.cacheMap.put("pics", picPath);
                    startActivity(new Intent(this, PhotoTouchActivity.class));
                }
                break;
            case R.id.bu_update_time:
                selectTime();
                break;
            case R.id.bu_buttom:
                if ("客户到店".equals(buButtom.getText().toString())) {
                    confirmedFormServer();
                } else {
                    postoinFormServer();
                }
                break;
            case R.id.bu_by_buttom:
                ActivityContract.cacheMap.put("orderId", orderId);
                startActivity(new Intent(BespokeServerDetalActivity.this, PostionYyServerActivity.class));
                break;
            case R.id.bu_by_ok:
                ActivityContract.cacheMap.put("orderId", orderId);
                ActivityContract.cacheMap.put("userId", userId);
                ActivityContract.cacheMap.put("type", "1");
                if ("2".equals(shopSet)) {
                    startActivity(new Intent(this, V1SettlementAmountActivity.class));
                } else {
                    startActivity(new Intent(this, SettlementAmountActivity.class));
                }
                break;
            case R.id.bu_xg_info:
                if ("2".equals(shopSet)) {
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("userId", userId);
                    ActivityContract.cacheMap.put("type", "1");
                    startActivity(new Intent(this, V1SettlementAmountActivity.class));
                } else {
                    ActivityContract.cacheMap.put("hourCost", hourCost);
                    ActivityContract.cacheMap.put("materialCost", materialCost);
                    ActivityContract.cacheMap.put("otherCost", otherCost);
                    ActivityContract.cacheMap.put("isIntergral", isIntergral);
                    ActivityContract.cacheMap.put("ids", ids);
                    ActivityContract.cacheMap.put("names", names);
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("type", "2");
                    ActivityContract.cacheMap.put("money", money);
                    ActivityContract.cacheMap.put("picPath", picPath);
                    ActivityContract.cacheMap.put("userId", userId);
                    startActivity(new Intent(this, SettlementAmountActivity.class));
                }
                break;
            case R.id.tv_xg_server_type:
            case R.id.tv_xg_server_time:
                //修改服务类型、服务时间
                ActivityContract.cacheMap.put("orderId", orderId);
                startActivity(new Intent(this, UpBespokeDetalActivity.class));
                break;
            default:
                break;
        }
    }

    private void confirmedFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/confirmed");
        map.put("orderId", orderId);
        HttpManager.post(map, ConFirmedBean.class, this);
    }

    private void postoinFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//workRemind/remindConfirm");
        map.put("id", relationId);
        HttpManager.post(map, RemindConfirmBean.class, this);
    }

    private void cancelOrderFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/cancelOrder");
        map.put("orderId", orderId);
        HttpManager.post(map, CancelOrderBean.class, this);
    }

    public void selectTime() {
        String dateStr;
        if (TextUtil.isEmpty(serEstimateTime)) {
            dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        } else {
            dateStr = serEstimateTime;
        }
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                serEstimateTime = time + ":00";
                updateSerEstimateTimeFormServer(time);
            }
        }, dateStr, "2200-12-31 00:00");
        timeSelector.show();
    }

    private void updateSerEstimateTimeFormServer(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/updateSerEstimateTime");
        map.put("orderId", orderId);
        map.put("date", time + ":00");
        HttpManager.post(map, UpdateSerEstimateTime.class, this);
    }

    boolean isPicShow = false;

    private void showPicList() {
        if (isPicShow || TextUtils.isEmpty(pics)) {
            return;
        }
        String[] split = pics.split(",");
        for (int i = 0; i < split.length; i++) {
            View inflate = View.inflate(this, R.layout.item_img_small, null);
            ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
            Picasso.with(this).load(split[i]).fit().into(iv1);
            llPic.addView(inflate);
        }
        llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityContract.cacheMap.put("pics", pics);
                startActivity(new Intent(BespokeServerDetalActivity.this, PhotoTouchActivity.class));
            }
        });
        isPicShow = true;
    }

}
