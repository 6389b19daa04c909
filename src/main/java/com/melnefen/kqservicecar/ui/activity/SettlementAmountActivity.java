/*
 * Collects a settlement amount for an order from three fee fields and one picked image, then posts
 * it to an order review request. Inputs come through the shared ActivityContract.cacheMap.
 * initView reads the order id, user id, type, prior amounts and any earlier image path. onStart
 * rebuilds the coupon and warehouse rows each time the screen is shown, including on return from
 * CardTypeActivity or SelectCkActivity. Submitting validates the fields, then either uploads the
 * picked image on a worker thread, whose result returns through handler, or posts directly with an
 * existing picPath via tobePaidFormServer. RequestData shows a summary panel on success, and
 * onDestroy clears the whole cache map.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.app.ServerConstants;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.TobeReviewBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageUpload;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.ShSwitchView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

/**
 * 输入结算金额页面
 */

public class SettlementAmountActivity extends BaseActivity implements HttpManager.Requester {

    /**
     * Receives the upload outcome that ImageUpload.uploadFiles is given this handler for. It is
     * created on the main thread, so its callbacks run there and may touch views. arg1 == 1 is
     * taken as success, with obj cast to the uploaded path, which replaces picPath before the
     * order is posted.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                picPath = (String) msg.obj;
                tobePaidFormServer();
            } else {
                rl_loding.setVisibility(View.GONE);
                // On failure, the first picked image is dropped so the user must pick again. Any
                // exception from removing it, such as on an empty list, is caught and ignored
                // before the toast.
                try {
                    selectMedia.remove(0);
                    adapter.notifyItemRemoved(0);
                } catch (Exception e) {

                }

                ToastUtils.showToast("图片上传失败");
            }
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_card_name)
    LinearLayout ll_card_name;
    @BindView(R.id.ll_ck_item)
    LinearLayout ll_ck_item;
    @BindView(R.id.ll_jsd)
    LinearLayout llJsd;
    @BindView(R.id.tv_clf)
    TextView tv_clf;
    @BindView(R.id.et_clf)
    EditText et_clf;
    @BindView(R.id.tv_gsf)
    TextView tv_gsf;
    @BindView(R.id.et_gsf)
    EditText et_gsf;
    @BindView(R.id.tv_other_f)
    TextView tv_other_f;
    @BindView(R.id.et_other_f)
    EditText et_other_f;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.fiv)
    ImageView fiv;
    @BindView(R.id.ll_yhj_type)
    LinearLayout ll_yhj_type;
    @BindView(R.id.switch_view)
    ShSwitchView switch_view;
    @BindView(R.id.bu_postion)
    Button buPostion;
    @BindView(R.id.sv_set_ok)
    ScrollView sv_set_ok;
    @BindView(R.id.rl_loding)
    View rl_loding;
    @BindView(R.id.tv_ok_js_money)
    TextView tv_ok_js_money;
    @BindView(R.id.tv_wc_ok)
    TextView tv_wc_ok;
    @BindView(R.id.tv_ky_card_name)
    TextView tv_ky_card_name;
    @BindView(R.id.tv_is_intal)
    TextView tv_is_intal;
    @BindView(R.id.tv_ck_name)
    TextView tv_ck_name;
    @BindView(R.id.tv_set_time)
    TextView tv_set_time;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.rl_iv)
    View rl_iv;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    GridImageAdapter adapter;

    /**
     * Holds the picked images, limited to one by setSelectMax(1) and setMaxSelectNum(1).
     * resultCallback replaces this reference with the picker's list, and submit always uploads
     * element 0.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    String names;
    String orderId;
    String money;
    String ckids;
    String cknames;
    String ids;
    String type;
    String userId;
    /**
     * Settlement image URL. initView overwrites it from the cache, where it may be null, the
     * upload result replaces it, and iv_del resets it to empty. A non-empty value lets submit skip
     * the upload when type is not "1".
     */
    String picPath = "";

    @Override
    public int getResID() {
        return R.layout.activity_settlement_amount;
    }


    @Override
    protected void onStart() {
        super.onStart();


        // onStart runs on first display and again after returning from a picker, so both row
        // containers are emptied and rebuilt from the cache. The check is on ids but names is what
        // gets split on spaces, and the loop starts at 1 so token 0 is skipped; for example " A B"
        // splits into "", "A" and "B", giving rows A and B.
        ids = ActivityContract.cacheMap.get("ids");
        names = ActivityContract.cacheMap.get("names");
        ll_card_name.removeAllViews();
        if (!TextUtils.isEmpty(ids)) {
            String[] split = names.split(" ");
            for (int i = 1; i < split.length; i++) {
                View inflate = View.inflate(this, R.layout.item_card_name, null);

                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                tv_name.setText(split[i]);
                ll_card_name.addView(inflate);
            }
        }
        ll_ck_item.removeAllViews();
        String selectCK = ActivityContract.cacheMap.get("selectCK");
        ckids = ActivityContract.cacheMap.get("ckids");
        cknames = ActivityContract.cacheMap.get("cknames");
        // Rows appear only when selectCK is the string "true". Each comma-separated entry must be
        // "name count" separated by a space; for example "Oil 2,Filter 1" gives rows Oil/2 and
        // Filter/1.
        if ("true".equals(selectCK) && !TextUtils.isEmpty(cknames)) {
            String[] split = cknames.split(",");
            for (int i = 0; i < split.length; i++) {
                View inflate = View.inflate(this, R.layout.item_ck_item, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
                tv_name.setText(split[i].split(" ")[0]);
                tv_num.setText(split[i].split(" ")[1]);
                ll_ck_item.addView(inflate);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes every key, including the "byok" flag set in RequestData and the keys read in
        // initView and onStart, so none of them outlive this screen.
        ActivityContract.cacheMap.clear();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTitle.setText("结算金额");
        // Reads the order context from the cache. When type is "1", the existing image preview is
        // hidden and the fee fields stay as laid out. For any other type, the amounts are
        // prefilled and the integral switch is turned on only when isIntergral is "1".
        orderId = ActivityContract.cacheMap.get("orderId");
        userId = ActivityContract.cacheMap.get("userId");
        type = ActivityContract.cacheMap.get("type");
        money = ActivityContract.cacheMap.get("money");
        picPath = ActivityContract.cacheMap.get("picPath");
        String hourCost = ActivityContract.cacheMap.get("hourCost");
        String materialCost = ActivityContract.cacheMap.get("materialCost");
        String otherCost = ActivityContract.cacheMap.get("otherCost");
        String isIntergral = ActivityContract.cacheMap.get("isIntergral");

        if (!TextUtils.isEmpty(picPath)) {
            Picasso.with(this).load(picPath).fit().into(fiv);
        }

        if ("1".equals(type)) {
            rl_iv.setVisibility(View.GONE);
        } else {
            rl_iv.setVisibility(View.VISIBLE);
            etInput.setText(money);
            et_gsf.setText(hourCost);
            et_clf.setText(materialCost);
            et_other_f.setText(otherCost);
            boolean isIntegral = "1".equals(isIntergral);
            switch_view.setOn(isIntegral);
        }

        // Four-column grid picker whose adapter allows a single image and routes add and delete
        // taps to onAddPicClickListener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(1);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

        // When a fee field gains focus, a zero placeholder ("0.00", "0" or "00") is cleared for
        // typing. The other two fields are set to "0.00" if empty, so submit's emptiness checks on
        // all three fees can pass after the user fills only one. These setText calls also fire the
        // total watchers below.
        et_gsf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_gsf.getText().toString().equals("0.00") || et_gsf.getText().toString().equals("0") || et_gsf.getText().toString().equals("00")) {
                        et_gsf.setText("");
                    }

                    if (TextUtils.isEmpty(et_clf.getText().toString())) {
                        et_clf.setText("0.00");
                    }
                    if (TextUtils.isEmpty(et_other_f.getText().toString())) {
                        et_other_f.setText("0.00");
                    }
                }
            }
        });

        et_clf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_clf.getText().toString().equals("0.00") || et_clf.getText().toString().equals("0") || et_clf.getText().toString().equals("00")) {
                        et_clf.setText("");
                    }
                    if (TextUtils.isEmpty(et_gsf.getText().toString())) {
                        et_gsf.setText("0.00");
                    }
                    if (TextUtils.isEmpty(et_other_f.getText().toString())) {
                        et_other_f.setText("0.00");
                    }
                }
            }
        });

        et_other_f.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_other_f.getText().toString().equals("0.00") || et_other_f.getText().toString().equals("0") || et_other_f.getText().toString().equals("00")) {
                        et_other_f.setText("");
                    }
                    if (TextUtils.isEmpty(et_gsf.getText().toString())) {
                        et_gsf.setText("0.00");
                    }
                    if (TextUtils.isEmpty(et_clf.getText().toString())) {
                        et_clf.setText("0.00");
                    }
                }
            }
        });

        // Each of the three watchers recomputes the total as the sum of all fees, whichever field
        // changed, and writes it with two decimals into etInput; for example 120 + 35.5 + 0.00
        // shows "155.50". etInput is therefore overwritten on every fee edit, including any amount
        // typed into it directly.
        et_gsf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                double v1 = parseFee(et_gsf);
                double v2 = parseFee(et_clf);
                double v3 = parseFee(et_other_f);
                double moneyNum = v2 + v1 + v3;
                DecimalFormat df = new DecimalFormat("######0.00");
                etInput.setText(df.format(moneyNum));
            }
        });
        et_clf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                double v1 = parseFee(et_gsf);
                double v2 = parseFee(et_clf);
                double v3 = parseFee(et_other_f);
                double moneyNum = v2 + v1 + v3;
                DecimalFormat df = new DecimalFormat("######0.00");
                etInput.setText(df.format(moneyNum));
            }
        });
        et_other_f.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                double v1 = parseFee(et_gsf);
                double v2 = parseFee(et_clf);
                double v3 = parseFee(et_other_f);
                double moneyNum = v2 + v1 + v3;
                DecimalFormat df = new DecimalFormat("######0.00");
                etInput.setText(df.format(moneyNum));
            }
        });

    }

    /**
     * Empty or unparsable text counts as 0, for example "." or "1.2.3", so a half-typed value
     * never breaks the running total. Text such as "1." still parses as 1.0.
     */
    private double parseFee(EditText et) {
        try {
            return TextUtils.isEmpty(et.getText().toString()) ? 0 : Double.parseDouble(et.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds the form for HttpManager.post; the endpoint travels inside the map under the "url"
     * key. The response arrives as a TobeReviewBean in RequestData through the Requester
     * interface. The integral switch is sent as "1" when on and "2" when off.
     */
    private void tobePaidFormServer() {
        HashMap<String, String> map = new HashMap<>();
        String url = " http://api.carservice.example:9090//order/tobeReview";
        map.put("url", url);
        map.put("id", orderId);
        map.put("amount", etInput.getText().toString());
        map.put("hourCost", et_gsf.getText().toString());
        map.put("materialCost", et_clf.getText().toString());
        map.put("otherCost", et_other_f.getText().toString());
        map.put("isIntegral", switch_view.isOn() ? "1" : "2");
        // ids is space-separated and token 0 is skipped, as in onStart; the rest are joined with
        // commas, so " 7 9" becomes "7,9". A null or empty ids sends an empty string, and a null
        // ckids is likewise sent as "".
        if (!TextUtils.isEmpty(ids)) {
            String itemId = "";
            String[] split = ids.split(" ");

            for (int i = 1; i < split.length; i++) {
                if (i == 1) {
                    itemId = split[i];
                } else {
                    itemId += "," + split[i];
                }

            }
            map.put("redTypeIds", itemId);
        } else {
            map.put("redTypeIds", "");
        }
        map.put("shopRemark", "");
        map.put("orderPic", picPath);
        map.put("storeIds", ckids == null ? "" : ckids);
        HttpManager.post(map, TobeReviewBean.class, this);
    }

    /**
     * Submit, close and navigation taps share this handler. The two pickers feed back only through
     * the cache keys that onStart rereads.
     */
    @OnClick({R.id.ib_close, R.id.bu_postion, R.id.tv_wc_ok, R.id.iv_del, R.id.ll_yhj_type, R.id.ll_ck_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion:
                //提交
                String string = etInput.getText().toString();
                // Checks run in order and stop at the first failure. An amount starting with ".",
                // such as ".5", is rejected even though the fee watchers never produce one.
                if (TextUtil.isEmpty(string)) {
                    ToastUtils.showToast("金额不能为空");
                    return;
                }
                if (string.startsWith(".")) {
                    ToastUtils.showToast("结算金额有误");
                    return;
                }
                if (TextUtils.isEmpty(et_gsf.getText().toString())) {
                    ToastUtils.showToast("工时费不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_clf.getText().toString())) {
                    ToastUtils.showToast("材料费不能为空");
                    return;
                }

                if (TextUtils.isEmpty(et_other_f.getText().toString())) {
                    ToastUtils.showToast("其他费用不能为空");
                    return;
                }
                // The loading overlay is shown before branching. Each branch that starts no work
                // hides it again, and the others rely on handler's failure path or RequestData to
                // hide it.
                rl_loding.setVisibility(View.VISIBLE);
                // For type "1" a newly picked image is mandatory. For other types a newly picked
                // image is uploaded first, otherwise an earlier picPath is reused and the order is
                // posted at once.
                if ("1".equals(type)) {
                    if (selectMedia.size() > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The upload runs off the main thread and reads the first picked
                                // path there; the result comes back only through handler.
                                new ImageUpload().uploadFiles(ServerConstants.UPLOAD_FILE, selectMedia.get(0).getPath(), handler);
                            }
                        }).start();

                    } else {
                        rl_loding.setVisibility(View.GONE);
                        ToastUtils.showToast("请选择结算单");
                    }
                } else {
                    if (selectMedia.size() > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                new ImageUpload().uploadFiles(ServerConstants.UPLOAD_FILE, selectMedia.get(0).getPath(), handler);
                            }
                        }).start();
                    } else if (!TextUtils.isEmpty(picPath)) {
                        tobePaidFormServer();
                    } else {
                        rl_loding.setVisibility(View.GONE);
                        ToastUtils.showToast("请选择结算单");
                    }
                }
                break;
            case R.id.tv_wc_ok:
                finish();
                break;
            case R.id.iv_del:
                // Clears only the earlier image URL and its preview. A newly picked image in
                // selectMedia is left alone and will still be uploaded on submit.
                picPath = "";
                rl_iv.setVisibility(View.GONE);
                break;
            case R.id.ll_yhj_type:
                Intent cardTypeIntent = new Intent(this, CardTypeActivity.class);
                startActivity(cardTypeIntent);
                break;
            case R.id.ll_ck_shop://选择仓库
                // Writes userId back into the shared cache before opening the warehouse picker.
                // onStart rereads selectCK, ckids and cknames when this screen is shown again.
                ActivityContract.cacheMap.put("userId", userId);
                startActivity(new Intent(this, SelectCkActivity.class));
                break;

        }
    }

    /**
     * The overlay is hidden for every response. Only a successful TobeReviewBean switches to the
     * summary, which copies the field values as they stand when the response arrives. A null names
     * or cknames is concatenated as the text "null".
     */
    @Override
    public void RequestData(BaseBean in) {
        rl_loding.setVisibility(View.GONE);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof TobeReviewBean) {
                sv_set_ok.setVisibility(View.VISIBLE);
                tvTitle.setText("结算信息");
                tv_ok_js_money.setText("￥" + etInput.getText().toString());
                tv_gsf.setText("￥" + et_gsf.getText().toString());
                tv_clf.setText("￥" + et_clf.getText().toString());
                tv_other_f.setText("￥" + et_other_f.getText().toString());
                tv_ky_card_name.setText("可用优惠券类型：" + names);
                tv_is_intal.setText("消费积分：" + (switch_view.isOn() ? "是" : "否"));
                tv_ck_name.setText("在线仓库可用物品:" + cknames);
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = formatter.format(currentTime);
                tv_set_time.setText("提交时间：" + dateString);
                // Records in the shared cache that the submission succeeded; onDestroy's clear
                // removes it again.
                ActivityContract.cacheMap.put("byok", "true");
            }

        }
    }

    /**
     * The adapter reports type 0 for the add tile and type 1 for deleting the item at position. A
     * delete removes from selectMedia directly, keeping it in step with the adapter's grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//0：+  1:删除  position:删除选中条目的position
            switch (type) {
                case 0:
                    // 进入相册
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setCopyMode(0);
                    config.setCompress(false);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(1);
                    config.setSelectMode(1);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setPreviewVideo(false);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(0);
                    config.setCropH(0);
                    config.setCheckNumMode(true);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(2);
                    config.setCompressW(0);
                    config.setCompressH(0);
                    config.setThemeStyle(ContextCompat.getColor(SettlementAmountActivity.this, R.color.blue));
                    // 先初始化参数配置，在启动相册
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(SettlementAmountActivity.this, resultCallback);
                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };
    /**
     * Replaces selectMedia with the list returned by the picker and hands that same list to the
     * adapter, so the grid and the next upload both read from it.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
