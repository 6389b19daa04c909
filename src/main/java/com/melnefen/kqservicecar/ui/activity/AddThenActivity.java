/*
 * Screen for entering a settlement amount for a customer's car: the user attaches a photo of the
 * settlement document and may pick coupons, stores, card-pack items and a service summary before
 * submitting an order for review. Coupon and store choices return through the shared cacheMap,
 * which onStart reads each time the screen comes back. Card-pack and summary choices return
 * through onActivityResult. Submitting is a fixed chain: validate the amount and picture, upload
 * the picture on a background thread, receive the uploaded URL in handler on the main thread, then
 * call submitOrder, whose reply reaches RequestData. imagePath is set by showPicture and cleared
 * by delete or a failed upload, and it gates submission.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.app.AppConfig;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;
import com.melnefen.kqservicecar.bean.KaBaoJson;
import com.melnefen.kqservicecar.bean.TobeReviewBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.FileUploader;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.ShSwitchView;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.a.c_2;

public class AddThenActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pay_money)
    EditText et_pay_money;
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.bu_postion)
    Button buPostion;
    @BindView(R.id.ll_select_card)
    LinearLayout llSelectCard;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_red_name)
    TextView tvRedName;
    @BindView(R.id.ll_select_ck)
    LinearLayout llSelectCk;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.tv_ck_sp)
    TextView tvCkSp;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.fiv)
    ImageView fiv;
    @BindView(R.id.rl_iv)
    RelativeLayout rlIv;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.tv_choose_xiaojie)
    TextView tv_choose_xiaojie;
    @BindView(R.id.ll_jsd)
    LinearLayout llJsd;
    @BindView(R.id.ll_kabao)
    LinearLayout ll_kabao;
    @BindView(R.id.et_settlement_gongdan)
    EditText et_settlement_gongdan;
    /**
     * Gson JSON of the card-pack items chosen on the card-pack result; submitOrder sends it only
     * when it is non-empty.
     */
    private String cardInfoJson;

    /**
     * Last list returned by the card-pack screen; each OK result replaces it.
     */
    private ArrayList<GetUserKaBaoListBean.KaBaoBean> kaBaoList;
    /**
     * Filled by the summary result (request 100); submitOrder sends summary and time together only
     * when serviceTime is non-empty.
     */
    private String serviceSummary;
    private String serviceTime;

    /**
     * Runs on every return to this screen, so the cacheMap flags are applied again each time.
     * isCard "true" rebuilds the coupon rows, "false" clears the ids and rows, and any other value
     * leaves the previous selection as it was.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String isCard = cacheMap.get("isCard");
        if ("true".equals(isCard)) {
            selectedCardIds = cacheMap.get("ids");
            llYhq.removeAllViews();
            String strNames = cacheMap.get("names");
            String strPrices = cacheMap.get("amounts");
            if (!TextUtils.isEmpty(selectedCardIds)) {
                // ids, names and amounts are parallel comma-separated lists matched by position.
                // For example, ids "7,9", names "A,B" and amounts "10,5" give two rows: A ¥10 and
                // B ¥5.
                for (int i = 0; i < selectedCardIds.split(",").length; i++) {
                    View inflate = View.inflate(this, R.layout.item_slectcard_info_1, null);
                    TextView cardName = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView cardPrice = (TextView) inflate.findViewById(R.id.tv_card_money);
                    cardName.setTextColor(ContextCompat.getColor(this,R.color.color_yellow));
                    cardPrice.setTextColor(ContextCompat.getColor(this,R.color.color_yellow));
                    cardName.setText(strNames.split(",")[i]);
                    cardPrice.setText("¥" + strPrices.split(",")[i]);
                    llYhq.addView(inflate);
                }
            }
        } else if ("false".equals(isCard)) {
            selectedCardIds = "";
            llYhq.removeAllViews();
        }
        String selectCk = cacheMap.get("selectCK");
        // Only selectCK "true" touches the store rows and ids; any other value keeps what was
        // shown before.
        if ("true".equals(selectCk)) {
            llCk.removeAllViews();
            selectedStoreIds = cacheMap.get("ckids");
            String strNames = cacheMap.get("strNames");
            if (!TextUtils.isEmpty(strNames)) {
                String[] split = strNames.split(",");
                for (int i = 0; i < split.length; i++) {
                    // Each strNames entry is count-price-name, and the row is repeated count
                    // times. For example, "2-30-Wash" adds two rows reading Wash and ¥30.
                    String[] split1 = split[i].split("-");
                    for (int j = 0; j < Integer.parseInt(split1[0]); j++) {
                        View inflate = View.inflate(this, R.layout.item_slectcard_info_1, null);
                        TextView cardName = (TextView) inflate.findViewById(R.id.tv_card_name);
                        TextView cardPrice = (TextView) inflate.findViewById(R.id.tv_card_money);
                        cardName.setText(split1[2]);
                        cardPrice.setText("¥" + split1[1]);
                        llCk.addView(inflate);
                    }
                }
            }
        }
    }

    @Override
    public void initListenner() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Defaults that apply until initView replaces userId, carId, carMileage, carNumber,
     * serviceTypeId and type with values from cacheMap.
     */
    String selectedCardIds = "";
    String selectedStoreIds = "";
    /**
     * After a successful submit, "2" just closes the screen; any other value opens the order
     * detail screen.
     */
    String type = "1";
    String userId = "";
    String carId = "";
    String carMileage = "";
    String carNumber = "";
    String serviceTypeId = "";
    /**
     * Address returned by the upload, stored by handler just before submitOrder; cleared when the
     * picture is deleted.
     */
    String orderPicUrl = "";
    private final String tag = "AddThenActivity";
    private PopupWindow popupWindow;

    @Override
    public int getResID() {
        return R.layout.v1_activity_settlement_amount;
    }

    /**
     * Takes the customer and car context the previous screen left in cacheMap; these values stay
     * fixed for the life of the screen.
     */
    @Override
    public void initView() {
        this.tvTitle.setText("结算单");
        userId = cacheMap.get("userId");
        carId = cacheMap.get("carId");
        carMileage = cacheMap.get("carMileage");
        carNumber = cacheMap.get("carNumber");
        serviceTypeId = cacheMap.get("serviceTypeId");
        type = cacheMap.get("type");
    }

    @Override
    public void initData() {
        this.switchView.setOn(true);
    }

    /**
     * Builds the form for the review-order request. It is called only from handler after a
     * successful upload, so orderPicUrl already holds the uploaded picture. The reply comes back
     * to RequestData through this activity's callback.
     */
    private void submitOrder() {
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.autoservice.example:9090/order/addToBeReviewOrder");
        p.put("userId", userId);
        p.put("carId", carId);
        p.put("carMileage", carMileage);
        p.put("serviceTypeId", serviceTypeId);
        p.put("payAmount", et_pay_money.getText().toString());
        p.put("isIntegral", switchView.isOn() ? "1" : "2");
        // When nothing was selected, coupon and store ids are sent as empty strings rather than
        // left out.
        p.put("userRedPackerId", selectedCardIds);
        p.put("storeIds", selectedStoreIds);
        p.put("shopRemark", "");
        p.put("orderPic", orderPicUrl);
        // The check is on serviceTime rather than serviceSummary, so both fields are sent together
        // or not at all.
        if (!TextUtils.isEmpty(serviceTime)) {
            p.put("summary", serviceSummary);
            p.put("remindTime", serviceTime);
        }
        if (!TextUtils.isEmpty(cardInfoJson)) {
            p.put("cardInfo", cardInfoJson);
        }
        // The work number is trimmed and left out of the form when blank.
        String settGongdanStr = et_settlement_gongdan.getText().toString().trim();
        if (!TextUtils.isEmpty(settGongdanStr)) {
            p.put("workNo",settGongdanStr);
        }
        ApiClient.postRequest(p, TobeReviewBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // The loading dialog is dismissed before the validity check, so it closes on both valid
        // and rejected replies.
        dismissLoadingDialog();
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof TobeReviewBean) {
            TobeReviewBean tobeReviewBean = (TobeReviewBean) bean;
            // Any type other than "2" passes the new order id to the detail screen through
            // cacheMap, with byok "true" and isEdit "false".
            if ("2".equals(type)) {
                finish();
            } else {
                cacheMap.put("byok", "true");
                cacheMap.put("orderId", tobeReviewBean.resultData.id);
                cacheMap.put("isEdit", "false");
                startActivity(new Intent(this, BespokeDetailActivity.class));
                finish();
            }
        }
    }

    @OnClick({R.id.ib_close, R.id.bu_postion, R.id.ll_select_card, R.id.ll_select_ck, R.id.iv_add_pic,
            R.id.iv_del, R.id.tv_choose_xiaojie, R.id.ll_select_kabao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion:
                // Submit checks run in this order: amount, leading dot, then picture. Each failure
                // shows a toast and returns before the loading dialog is shown.
                String money = et_pay_money.getText().toString();
                if (c_2.a(money)) {
                    ToastUtils.showToast("金额不能为空");
                    return;
                }
                // A value such as ".5" is rejected here, while "0.5" passes.
                if (money.startsWith(".")) {
                    ToastUtils.showToast("结算金额有误");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast("请选择结算单");
                    return;
                }
                showLoadingDialog();
                // The upload runs off the main thread; FileUploader reports through handler, which
                // continues on the main thread and either submits or shows an error.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new FileUploader().uploadFile(AppConfig.uploadUrl, imagePath, handler);
                    }
                }).start();
                break;
            case R.id.ll_select_card:
                // The selection screens need a customer, so these taps are ignored until userId is
                // known.
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                cacheMap.put("userId", userId);
                cacheMap.put("carNumber", carNumber);
                startActivity(new Intent(this, V1YhCardActivity.class));
                break;
            case R.id.ll_select_ck:
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                cacheMap.put("userId", userId);
                startActivity(new Intent(this, SelectCkActivity.class));
                break;
            case R.id.iv_add_pic:
                Log.d("V1SettlementAmount", "iv_add_pic");
                // Camera and storage are requested together. The popup opens only when all are
                // granted, and any denial sends the user to the app settings.
                PermissionRequest.with(this).permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        if (all) {
                            showPhotoPopup();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        PermissionRequest.openSettings(AddThenActivity.this);
                    }
                });
                break;
            case R.id.iv_del:
                // Both the local path and the uploaded address are cleared, so submit is blocked
                // again until a new picture is chosen.
                orderPicUrl = "";
                imagePath = "";
                rlIv.setVisibility(View.GONE);
                iv_add_pic.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_choose_xiaojie:// 选择服务小结
                // onActivityResult handles request code 100 as the summary result; the current
                // summary and time are passed along.
                ServiceSummaryActivity.start(AddThenActivity.this, 100, serviceSummary, serviceTime);
                break;

            case R.id.ll_select_kabao:
                if (TextUtils.isEmpty(this.userId)) {
                    return;
                }
                // onActivityResult treats request code 1 as the card-pack result.
                ChooseKaBaoActivity.start(this, this.userId, carNumber, 1);
                break;
        }
    }

    /**
     * The popup is built once and reused; later calls only show it again at the bottom of
     * ll_content.
     */
    private void showPhotoPopup() {
        if (popupWindow == null) {
            View inflate = View.inflate(this, R.layout.dialog_select_pic, null);
            TextView tv_xc = (TextView) inflate.findViewById(R.id.tv_xc);
            TextView tv_cama = (TextView) inflate.findViewById(R.id.tv_cama);
            TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
            tv_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(tag, "相册");
                    // The gallery pick uses request code 101; the returned Uri is resolved by
                    // handlePickedImage.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 101);
                    popupWindow.dismiss();
                }
            });
            tv_cama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(tag, "相机");
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to temp.jpg in the external storage root, the same file
                    // the request 102 branch reads back.
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(intent2, 102);
                    popupWindow.dismiss();
                }
            });
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // With outside touch and focus both on, a tap outside the popup or the back key
            // dismisses it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Receives the upload result from FileUploader. arg1 equal to 1 means success, with the
     * address in obj, and the order is then submitted while the loading dialog stays up. Any other
     * value dismisses the dialog, clears imagePath so a new picture must be chosen, and shows a
     * failure toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                orderPicUrl = (String) msg.obj;
                submitOrder();
            } else {
                dismissLoadingDialog();
                try {
                    imagePath = "";
                } catch (Exception e) {
                }
                rlIv.setVisibility(View.GONE);
                iv_add_pic.setVisibility(View.VISIBLE);
                ToastUtils.showToast("图片上传失败");
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Card-pack result: cancel clears the shown rows, and OK rebuilds both the rows and
        // cardInfoJson from the returned list.
        if (1 == requestCode) {
            if (RESULT_CANCELED == resultCode) {
                ll_kabao.removeAllViews();
                cardInfoJson = "";
                return;
            }
            if (RESULT_OK == resultCode) {
                ll_kabao.removeAllViews();
                // choose ka bao result ok
                kaBaoList = (ArrayList<GetUserKaBaoListBean.KaBaoBean>) data.getSerializableExtra("choosedKa");
                Log.d("choosedKa-->", kaBaoList.size() + "");
                KaBaoJson kaBaoJson = new KaBaoJson();
                for (GetUserKaBaoListBean.KaBaoBean kaBaoBean : kaBaoList) {
                    View inflate = View.inflate(this, R.layout.item_slectcard_info_1, null);
                    TextView cardName = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView cardNum = (TextView) inflate.findViewById(R.id.tv_card_money);
                    cardName.setText(kaBaoBean.name);
                    // Type "2" items carry a use count, shown as "*n" and added through addNum.
                    // Type "3" items count once and go through addRights. Any other type still
                    // gets a row but adds nothing to the JSON.
                    if ("2".equals(kaBaoBean.type)) {
                        cardNum.setText("*" + kaBaoBean.useNum);
                        kaBaoJson.addNum(Long.valueOf(kaBaoBean.id), kaBaoBean.useNum);
                    } else if ("3".equals(kaBaoBean.type)) {
                        cardNum.setText("*" + 1);
                        kaBaoJson.addRights(Long.valueOf(kaBaoBean.id));
                    }

                    ll_kabao.addView(inflate);
                }
                Gson gson = new Gson();
                // This JSON is what submitOrder sends as cardInfo.
                cardInfoJson = gson.toJson(kaBaoJson);
            }
        } else if (100 == requestCode) {
            if (RESULT_OK == resultCode) {
                //服务小结
                serviceSummary = data.getStringExtra("content");
                serviceTime = data.getStringExtra("time");
                tv_choose_xiaojie.setText("已填写");
            }
        } else if (requestCode == 101) {// 相册
            Log.i(tag, "相册 [ " + data + " ]");
            // The gallery can return no data when the user backs out; in that case nothing
            // changes.
            if (data == null || data.getData() == null) {
                return;
            }
            handlePickedImage(data);
        } else if (requestCode == 102) {
            Log.i(tag, "相机");
            if (resultCode != RESULT_OK) {
                return;
            }
            // Reads the same temp.jpg path that the camera intent was told to write.
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            Log.i(tag, "相机-->" + imagePath);
            showPicture(picture.getPath());
        }
    }

    /**
     * Local path of the chosen picture; it must be non-empty before submit proceeds.
     */
    private String imagePath;

    /**
     * Records the path and swaps the add-picture button for the preview with its delete control,
     * which is what iv_del later reverses.
     */
    private void showPicture(String photoPath) {
        this.imagePath = photoPath;
        Log.i(tag, "相册-->" + imagePath);
        Glide.with(this).load(imagePath).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy
                (com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(this.fiv);
        rlIv.setVisibility(View.VISIBLE);
        iv_add_pic.setVisibility(View.GONE);
    }

    @TargetApi(19)
    private void handlePickedImage(Intent data) {
        String path = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For example, a document id "image:42" yields "42", giving the selection
                // "_id=42".
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.startsWith("raw:")) {
                    path = documentId.substring(4);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId));
                    path = queryImagePath(contentUri, null);
                }
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = queryImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        }
        if (path == null) return;
        showPicture(path);
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed in both cases.
     */
    private String queryImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
