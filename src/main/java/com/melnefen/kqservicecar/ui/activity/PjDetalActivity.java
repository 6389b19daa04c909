/*
 * Shows the evaluation of one order and, when present, its remarks, with ways to add a remark and
 * to confirm a reminder. initData copies the order, remark and reminder ids out of the shared
 * cacheMap, clears the map and fires the requests. Each POST passes this activity as its callback,
 * so every reply returns through RequestData, which chooses its handling by the class of the
 * response bean. Comment info is always requested. The remark list is requested only when a remark
 * id came in; otherwise the remark sections are hidden and the confirm button appears if a
 * reminder id exists. A successfully sent remark triggers a fresh fetch of the list.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetCommentInfoBean;
import com.melnefen.kqservicecar.bean.GetRemarkBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SetRemarkBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

public class PjDetalActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.ll_pj_detail_order)
    LinearLayout ll_pj_detail_order;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.iv_sj_detail_state)
    ImageView iv_sj_detail_state;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Shows the order state label chosen from resultData.state.
     */
    @BindView(R.id.tv_pj_state)
    TextView mFee;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_hd)
    EditText et_hd;
    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;
    @BindView(R.id.ll_Bz_top)
    View ll_Bz_top;
    @BindView(R.id.fl_confirm)
    FrameLayout fl_confirm;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;
    /**
     * Copied from cacheMap in initData and kept in fields, because the map is cleared right
     * afterwards.
     */
    private String orderId;
    /**
     * Set only once the comment info arrives; until then a tap on tv_sj_user does nothing.
     */
    private String userId;
    String remarkId;
    String reminderId;

    @Override
    public int getResID() {
        return R.layout.activity_pj_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("评价详情");
    }

    @Override
    public void initData() {
        // The remark id arrives under "bzId" and the reminder id under "txId"; either may be
        // absent.
        orderId = cacheMap.get("orderId");
        remarkId = cacheMap.get("bzId");
        reminderId = cacheMap.get("txId");
        loadCommentInfo(orderId);
        if (!TextUtils.isEmpty(remarkId)) {
            initComponents();
        } else {
            ll_content1.setVisibility(View.GONE);
            ll_bz.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(reminderId)) {
                fl_confirm.setVisibility(View.VISIBLE);
            }
        }
        // Cleared only after the values are in fields; later requests read the fields, not the
        // map.
        cacheMap.clear();
    }

    /**
     * The reply comes back as a GetCommentInfoBean and fills the order, rating and question
     * sections in RequestData.
     */
    public void loadCommentInfo(String orderId) {
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("url", "http://backend.example:9090/order/getCommentInfoSa");
        m.put("id", orderId);
        ApiClient.postRequest(m, GetCommentInfoBean.class, this);
    }

    /**
     * Fetches the remark list for remarkId; it runs on load and again after each successful
     * setRemark, so the list picks up the new entry.
     */
    private void initComponents() {
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("url", "http://backend.example:9090/workRemind/getRemark");
        m.put("id", remarkId);
        ApiClient.postRequest(m, GetRemarkBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Sends the typed remark for remarkId. Blank input only shows a toast and sends nothing; on
     * success RequestData empties the box and reloads the list.
     */
    private void initScreenSize() {
        if (TextUtils.isEmpty(et_hd.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("url", "http://backend.example:9090/workRemind/setRemark");
        m.put("id", remarkId);
        m.put("remark", et_hd.getText().toString());
        ApiClient.postRequest(m, SetRemarkBean.class, this);
    }

    /**
     * Does nothing when no reminder id was passed in.
     */
    private void confirmRemind() {
        if (TextUtils.isEmpty(reminderId)) {
            return;
        }
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("url", "http://backend.example:9090/workRemind/remindConfirm");
        m.put("id", reminderId);
        ApiClient.postRequest(m, RemindConfirmBean.class, this);
    }

    /**
     * tv_sj_user has no field of its own and is bound here only for clicks.
     */
    @OnClick({R.id.ib_close, R.id.ll_pj_detail_order, R.id.tv_send, R.id.tv_sj_user, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmRemind();
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_pj_detail_order:
                // Hands the order id and isEdit=false to BespokeDetailActivity through cacheMap,
                // the same way this screen received its own ids.
                cacheMap.put("orderId", orderId);
                cacheMap.put("isEdit", "false");
                startActivity(new Intent(this, BespokeDetailActivity.class));
                break;
            case R.id.tv_send:
                initScreenSize();
                break;
            case R.id.tv_sj_user:
                if (!TextUtils.isEmpty(userId)) {
                    ClientDetailActivity.start(this, userId);
                }
                break;
        }
    }

    @Override
    public void RequestData(BaseBean data) {
        // Replies that fail ApiClient.isResponseValid are dropped without any change to the UI.
        if (!ApiClient.isResponseValid(data)) {
            return;
        }
        if (data instanceof GetCommentInfoBean) {
            GetCommentInfoBean bean = (GetCommentInfoBean) data;
            if (bean != null && bean.resultData != null) {
                tv_1.setText(bean.resultData.payAmount);
                tv_2.setText(bean.resultData.serviceTypeName);
                // The car line is set only when a plate exists, as carModel + "_" + carNumber, so
                // "A" and "B" give "A_B"; otherwise tv_3 keeps its layout text.
                if(!TextUtils.isEmpty(bean.resultData.carNumber)) {
                    tv_3.setText(bean.resultData.carModel + "_" + bean.resultData.carNumber);
                }
                tv_4.setText(bean.resultData.saName);
                if (bean.resultData.questionAnswerList != null) {
                    llContent.setVisibility(View.VISIBLE);
                    TextView tv_title;
                    TextView tv_content;
                    View itemPj;
                    // Each answer with a non-null questions gets one item_pj row, and entries
                    // without it are skipped; rows are appended without clearing llContent first.
                    for (int i = 0; i < bean.resultData.questionAnswerList.size(); i++) {
                        if (bean.resultData.questionAnswerList.get(i).questions != null) {
                            itemPj = View.inflate(this, R.layout.item_pj, null);
                            // All three type branches set the same title and answer text, so the
                            // type does not change the row.
                            if ("1".equals(bean.resultData.questionAnswerList.get(i).questions.type)) {
                                tv_title = itemPj.findViewById(R.id.tv_title);
                                tv_content = itemPj.findViewById(R.id.tv_content);
                                tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                            } else if ("2".equals(bean.resultData.questionAnswerList.get(i).questions.type)) {
                                tv_title = itemPj.findViewById(R.id.tv_title);
                                tv_content = itemPj.findViewById(R.id.tv_content);
                                tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                            } else {
                                tv_title = itemPj.findViewById(R.id.tv_title);
                                tv_content = itemPj.findViewById(R.id.tv_content);
                                tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                            }
                            llContent.addView(itemPj);
                        }
                    }
                }
                tvContent.setText(bean.resultData.ratingContent);
                // Matches both integer and decimal text: "1"/"1.0" and "2"/"2.0" each get their
                // own label and face, and any other value, including "3" or null, falls to the
                // third.
                if ("1".equals(bean.resultData.ratingScore) || "1.0".equals(bean.resultData.ratingScore)) {
                    tvPj.setText("不满意");
                    iv_sj_detail_state.setImageResource(R.drawable.happy_1);
                } else if ("2".equals(bean.resultData.ratingScore) || "2.0".equals(bean.resultData.ratingScore)) {
                    tvPj.setText("满意");
                    iv_sj_detail_state.setImageResource(R.drawable.happy_2);
                } else {
                    tvPj.setText("非常满意");
                    iv_sj_detail_state.setImageResource(R.drawable.happy_3);
                }
                // Kept so the tv_sj_user click can open ClientDetailActivity for this user.
                userId = bean.resultData.userId;
                tvName.setText(bean.resultData.userName);
                // Codes 5 and 6 share one label, and 13 shares its label with every unlisted code.
                switch (bean.resultData.state) {
                    case "1":
                        mFee.setText("已预约");
                        break;
                    case "2":
                        mFee.setText("客户已到店");
                        break;
                    case "3":
                        mFee.setText("保养中");
                        break;
                    case "4":
                        mFee.setText("待支付");
                        break;
                    case "5":
                        mFee.setText("已完成");
                        break;
                    case "6":
                        mFee.setText("已完成");
                        break;
                    case "7":
                        mFee.setText("导航中");
                        break;
                    case "8":
                        mFee.setText("已取消");
                        break;
                    case "9":
                        mFee.setText("已失效");
                        break;
                    case "10":
                        mFee.setText("待审核");
                        break;
                    case "11":
                        mFee.setText("审核不通过");
                        break;
                    case "12":
                        mFee.setText("待收款");
                        break;
                    case "13":
                        mFee.setText("保养完成");
                        break;
                    default:
                        mFee.setText("保养完成");
                        break;
                }
            }
        } else if (data instanceof GetRemarkBean) {
            GetRemarkBean bean = (GetRemarkBean) data;
            // Cleared first, so a reload after sending replaces the list instead of adding to it.
            ll_content1.removeAllViews();
            if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                // The header shows only when at least one remark came back; an empty list leaves
                // ll_content1 empty.
                ll_Bz_top.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.resultData.size(); i++) {
                    View bzItem = View.inflate(this, R.layout.item_bz_item, null);
                    ImageView iv_head = bzItem.findViewById(R.id.iv_head);
                    TextView tv_user_name = bzItem.findViewById(R.id.tv_user_name);
                    TextView tv_car_info = bzItem.findViewById(R.id.tv_car_info);
                    TextView tv_sc_server_time = bzItem.findViewById(R.id.tv_sc_server_time);
                    // The avatar is loaded only for a non-empty URL.
                    if (!TextUtils.isEmpty(bean.resultData.get(i).saAvatar)) {
                        ImageLoader.loadImageDefault(this, bean.resultData.get(i).saAvatar, iv_head);
                    }
                    tv_user_name.setText(bean.resultData.get(i).saName);
                    // tv_car_info carries the remark text and tv_sc_server_time its creation time.
                    tv_car_info.setText(bean.resultData.get(i).remark);
                    tv_sc_server_time.setText(bean.resultData.get(i).createTime);
                    ll_content1.addView(bzItem);
                }
            }
        } else if (data instanceof SetRemarkBean) {
            // Empties the input and re-fetches the remarks so the new one appears.
            et_hd.setText("");
            initComponents();
        } else if (data instanceof RemindConfirmBean) {
            // Hides the confirm button once the server accepts the confirmation.
            fl_confirm.setVisibility(View.GONE);
            ToastUtils.showToast("已确认消息");
        }
    }
}
