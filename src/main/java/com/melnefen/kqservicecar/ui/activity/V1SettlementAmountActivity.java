/*
 * Collects the settlement details for one order: the paid amount, selected coupons, items and
 * card-package entries, an optional service summary, a work-order number and a required photo of
 * the settlement sheet. It then submits them to the server. Selections made on other screens come
 * back two ways: through the shared cacheMap, which onStart redraws, and through onActivityResult.
 * Submitting runs in a fixed order: validate the input, upload the photo on a background thread,
 * receive the result in messageHandler on the main thread, post the order with initComponents,
 * then handle the reply in RequestData.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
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

public class V1SettlementAmountActivity extends BaseActivity implements ApiClient.RequestCallback {
    private final String TAG = "V1SettlementAmountAct";
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_select_card)
    LinearLayout llSelectCard;
    @BindView(R.id.tv_red_name)
    TextView tvRedName;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.ll_select_ck)
    LinearLayout llSelectCk;
    @BindView(R.id.tv_ck_sp)
    TextView tvCkSp;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.fiv)
    ImageView fiv;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.rl_iv)
    RelativeLayout rlIv;
    @BindView(R.id.ll_jsd)
    LinearLayout llJsd;
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.bu_postion)
    Button buPostion;
    /**
     * Comma-separated ids of the selected coupons, sent as userRedPackerId; ckIds holds the
     * selected item ids and is sent as storeIds.
     */
    String ids = "";
    String ckIds = "";
    /**
     * Overwritten in initView from cacheMap; a value of "2" makes a successful submit simply close
     * this screen instead of opening the order detail.
     */
    String type = "1";
    String orderId = "";
    String userId = "";
    String carNumber = "";
    @BindView(R.id.ll_kabao)
    LinearLayout ll_kabao;
    private ArrayList<GetUserKaBaoListBean.KaBaoBean> kaBaoBeans;
    /**
     * JSON built from the chosen card-package entries; null or empty means the cardInfo parameter
     * is left out of the request.
     */
    private String cardInfo;
    @BindView(R.id.et_pay_money)
    EditText et_pay_money;
    @BindView(R.id.et_settlement_gongdan)
    EditText et_settlement_gongdan;
    @BindView(R.id.tv_choose_xiaojie)
    TextView tv_choose_xiaojie;
    private String summary;
    /**
     * The summary is sent only when remindTime is non-empty, so both come from the same
     * ServiceSummaryActivity result.
     */
    private String remindTime;

    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    /**
     * Created on first use in initScreenSize and reused for every later show.
     */
    private PopupWindow picPopup;
    /**
     * Local path of the chosen image, which the submit check requires; orderPic holds the value
     * returned by the upload and is sent with the order.
     */
    private String picPath;
    String orderPic = "";

    @Override
    public int getResID() {
        return R.layout.v1_activity_settlement_amount;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen returns to the front, so coupon and item choices written into
        // cacheMap by the selection screens are redrawn; an isCard value other than "true" or
        // "false" leaves the current coupon rows as they are.
        String isCard = cacheMap.get("isCard");
        if ("true".equals(isCard)) {
            ids = cacheMap.get("ids");
            llYhq.removeAllViews();
            String names = cacheMap.get("names");
            String amounts = cacheMap.get("amounts");
            if (!TextUtils.isEmpty(ids)) {
                // ids, names and amounts are parallel comma lists: ids "7,9", names "A,B" and
                // amounts "10,5" give two rows, "A ¥10" and "B ¥5".
                for (int i = 0; i < ids.split(",").length; i++) {
                    View view = View.inflate(this, R.layout.item_slectcard_info_1, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_card_name);
                    TextView tv_money = (TextView) view.findViewById(R.id.tv_card_money);
                    tv_name.setText(names.split(",")[i]);
                    tv_money.setText("¥" + amounts.split(",")[i]);
                    llYhq.addView(view);
                }
            }
        } else if ("false".equals(isCard)) {
            // The coupon screen reported no selection, so both the sent ids and the drawn rows are
            // cleared.
            ids = "";
            llYhq.removeAllViews();
        }
        String selectCk = cacheMap.get("selectCK");
        if ("true".equals(selectCk)) {
            llCk.removeAllViews();
            ckIds = cacheMap.get("ckids");
            String strNames = cacheMap.get("strNames");
            // ckIds is already updated and llCk already cleared at this point, so an empty name
            // list leaves the item area blank.
            if (TextUtils.isEmpty(strNames)) {
                return;
            }
            String[] strings = strNames.split(",");
            for (int i = 0; i < strings.length; i++) {
                // Each entry is count-amount-name, so "2-30-Wash" draws two identical rows showing
                // "Wash" and "¥30".
                String[] split = strings[i].split("-");
                for (int j = 0; j < Integer.parseInt(split[0]); j++) {
                    View view = View.inflate(this, R.layout.item_slectcard_info_1, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_card_name);
                    TextView tv_money = (TextView) view.findViewById(R.id.tv_card_money);
                    tv_name.setText(split[2]);
                    tv_money.setText("¥" + split[1]);
                    llCk.addView(view);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTitle.setText("结算单");
        // Order context handed over by the previous screen through cacheMap.
        orderId = cacheMap.get("orderId");
        userId = cacheMap.get("userId");
        type = cacheMap.get("type");
        carNumber = cacheMap.get("carNumber");
    }

    @Override
    public void initData() {
        // Starts with the switch on, which initComponents sends as isIntegral "1".
        switchView.setOn(true);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Builds the order-review request from the current field values and posts it with this
     * activity as the callback. It is called only from messageHandler after a successful upload,
     * so orderPic is already filled in.
     */
    private void initComponents() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("url", "http://api.carservice.example:9090/order/tobeReviewb");
        stringStringHashMap.put("id", orderId);
        stringStringHashMap.put("payAmount", et_pay_money.getText().toString());
        // Switch on maps to "1", off to "2".
        stringStringHashMap.put("isIntegral", switchView.isOn() ? "1" : "2");
        stringStringHashMap.put("userRedPackerId", ids);
        stringStringHashMap.put("storeIds", ckIds);
        stringStringHashMap.put("shopRemark", "");
        stringStringHashMap.put("orderPic", orderPic);
        if (!TextUtils.isEmpty(remindTime)) {
            stringStringHashMap.put("summary", summary);
            stringStringHashMap.put("remindTime", remindTime);
        }
        if (!TextUtils.isEmpty(cardInfo)) {
            stringStringHashMap.put("cardInfo", cardInfo);
        }
        // The trimmed work-order number is added only when the user typed something.
        String stringJGH = et_settlement_gongdan.getText().toString().trim();
        if (!TextUtils.isEmpty(stringJGH)) {
            stringStringHashMap.put("workNo", stringJGH);
        }
        ApiClient.postRequest(stringStringHashMap, TobeReviewBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        dismissLoadingDialog();
        // The loading dialog is closed first so that it also goes away when the response is
        // rejected.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof TobeReviewBean) {
            TobeReviewBean tobeReviewBean = (TobeReviewBean) bean;
            if ("2".equals(type)) {
                finish();
            } else {
                // Hands the returned order id to BespokeDetailActivity through cacheMap before
                // this screen finishes.
                cacheMap.put("byok", "true");
                cacheMap.put("orderId", tobeReviewBean.resultData.id);
                cacheMap.put("isEdit", "false");
                startActivity(new Intent(V1SettlementAmountActivity.this, BespokeDetailActivity.class));
                finish();
            }
        }
    }

    private void initScreenSize() {
        // The first call inflates the picker layout and wires its buttons; later calls only show
        // the existing popup again.
        if (picPopup == null) {
            View view = View.inflate(V1SettlementAmountActivity.this, R.layout.dialog_select_pic, null);
            TextView tv_xc = (TextView) view.findViewById(R.id.tv_xc);
            TextView tv_cama = (TextView) view.findViewById(R.id.tv_cama);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            //相册选择照片
            tv_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("V1SettlementAmountAct", "相册");
                    Intent pictureIntent = new Intent(Intent.ACTION_PICK, null);
                    pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Request code 101 is handled by the gallery branch of onActivityResult.
                    startActivityForResult(pictureIntent, 101);
                    picPopup.dismiss();
                }
            });
            //相机拍照
            tv_cama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("V1SettlementAmountAct", "相机");
                    Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a fixed temp.jpg in the external storage root, which
                    // the request-102 branch reads back; each new photo replaces the file.
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(pictureIntent, 102);
                    picPopup.dismiss();
                }
            });
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picPopup.dismiss();
                }
            });
            // Built without focus and then made focusable and outside-touchable, so a tap outside
            // the popup closes it.
            picPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            picPopup.setOutsideTouchable(true);
            picPopup.setFocusable(true);
            picPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            picPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // Anchored to the bottom of the ll_content view.
            picPopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            picPopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick({R.id.ib_close, R.id.ll_select_card, R.id.ll_select_ck, R.id.bu_postion,R.id.iv_del, R.id.tv_choose_xiaojie, R.id.iv_add_pic, R.id.ll_select_kabao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_card:
                cacheMap.put("userId", userId);
                cacheMap.put("carNumber", carNumber);
                startActivity(new Intent(V1SettlementAmountActivity.this, V1YhCardActivity.class));
                break;
            case R.id.ll_select_ck:
                cacheMap.put("userId", userId);
                startActivity(new Intent(V1SettlementAmountActivity.this, SelectCkActivity.class));
                break;
            case R.id.bu_postion:
                String money = et_pay_money.getText().toString();
                // When c_2.a returns true for the typed amount, the submit stops with a toast.
                if (c_2.a(money)) {
                    ToastUtils.showToast("金额不能为空");
                    return;
                }
                // An amount such as ".5" is rejected here.
                if (money.startsWith(".")) {
                    ToastUtils.showToast("结算金额有误");
                    return;
                }
                // A settlement-sheet picture is required; picPath is empty after a delete, after a
                // failed upload or when no path could be resolved.
                if(TextUtils.isEmpty(picPath)){
                    ToastUtils.showToast("请选择结算单");
                    return;
                }
                showLoadingDialog();
                // The upload runs off the main thread; FileUploader reports back through
                // messageHandler, which continues the submit on the main thread.
                new Thread(new Runnable() {
                    public void run() {
                        new FileUploader().uploadFile(AppConfig.uploadUrl, picPath, messageHandler);
                    }
                }).start();
                break;
            case R.id.iv_del:
                // Clears both the local path and the uploaded value, so the next submit demands a
                // new picture.
                orderPic = "";
                picPath="";
                rlIv.setVisibility(View.GONE);
                iv_add_pic.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_add_pic:
                // The picker is shown only when both CAMERA and WRITE_EXTERNAL_STORAGE are
                // granted; if only some are granted nothing happens.
                PermissionRequest.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                if (allGranted) {
                                    initScreenSize();
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean always) {
                                // Any denial sends the user to the app's system settings page.
                                PermissionRequest.openSettings(V1SettlementAmountActivity.this);
                            }
                        });
                Log.d("V1SettlementAmount", "iv_add_pic");
                break;

            case R.id.tv_choose_xiaojie:
                // The current summary and remind time are passed in so they can be edited; the
                // result returns with request code 100.
                ServiceSummaryActivity.start(this, 100,summary,remindTime);
                break;
            case R.id.ll_select_kabao:
                ChooseKaBaoActivity.start(this, userId, carNumber, 1);
                break;
        }
    }

    //调用startActivityForResult回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the card-package choice.
        if(requestCode==1){
            // Result 0 (RESULT_CANCELED) clears the card-package rows and drops cardInfo; result
            // -1 (RESULT_OK) rebuilds both from the chosen list.
            if (resultCode == 0) {
                ll_kabao.removeAllViews();
                cardInfo = null;
            } else if (resultCode == -1) {
                ll_kabao.removeAllViews();
                // The chosen entries arrive as a serializable ArrayList under the "choosedKa"
                // extra.
                kaBaoBeans = (ArrayList<GetUserKaBaoListBean.KaBaoBean>) data.getSerializableExtra("choosedKa");
                Log.d("choosedKa-->",kaBaoBeans.size()+"");
                KaBaoJson kaBaoJson = new KaBaoJson();
                for (GetUserKaBaoListBean.KaBaoBean kaBoBean : kaBaoBeans) {
                    View view = View.inflate(this, R.layout.item_slectcard_info_1, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_card_name);

                    TextView tv_money = (TextView) view.findViewById(R.id.tv_card_money);
                    tv_name.setText(kaBoBean.name);
                    // Type "2" entries are counted, shown as "*useNum" and added with their count.
                    // Type "3" entries are shown as "*1" and added as rights. Entries of any other
                    // type get a row with no amount and are not added to the JSON.
                    if("2".equals(kaBoBean.type)){
                        tv_money.setText("*" + kaBoBean.useNum);
                        kaBaoJson.addNum(Long.valueOf(kaBoBean.id), kaBoBean.useNum);
                    }else if("3".equals(kaBoBean.type)){
                        tv_money.setText("*1");
                        kaBaoJson.addRights(Long.valueOf(kaBoBean.id));
                    }
                    ll_kabao.addView(view);
                }
                Gson gson = new Gson();
                // Serialised once after the loop, so cardInfo reflects every entry in the current
                // selection.
                cardInfo=gson.toJson(kaBaoJson);
            }
        }else{
            switch (requestCode) {
                case 100:
                    // Only a confirmed result replaces the summary and time and marks the field as
                    // filled.
                    if(resultCode==RESULT_OK){
                        summary = data.getStringExtra("content");
                        remindTime = data.getStringExtra("time");
                        tv_choose_xiaojie.setText("已填写");
                    }
                    break;
                case 101://相册
                    Log.i(TAG, "相册 [ " + data + " ]");
                    // The gallery branch does not check resultCode; it goes on whenever an Intent
                    // with a data URI came back.
                    if (null != data && data.getData() != null) {
                        handlePickedImage(data);
                    }
                    break;
                case 102://相机
                    // A cancelled capture leaves the previous picture in place.
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    Log.i(TAG, "相机");
                    // Reads back the same fixed temp.jpg path that the camera intent was told to
                    // write to.
                    File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                    Log.i(TAG, "相机-->" + picPath);
                    showPicture(file.getPath());
                    break;
            }
        }
    }

    private void showPicture(String path) {
        // Sets picPath, which enables submitting, and swaps the add button for the preview.
        picPath = path;
        Log.i(TAG, "相册-->" + picPath);
        Glide.with(this).load(picPath).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(fiv);
        rlIv.setVisibility(View.VISIBLE);
        iv_add_pic.setVisibility(View.GONE);
    }

    //处理相册
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handlePickedImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Resolves the picked URI to a file path. Document URIs are resolved by provider, plain
        // content URIs by querying their data column, and file URIs by taking their path directly.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //document类型的Uri，根据document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//media格式
                // A media document id such as "image:42" becomes id "42" and the selection
                // "_id=42".
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // A numeric download id is appended to the public downloads URI; a non-numeric
                    // one throws NumberFormatException and falls through to the "raw:" case.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryDataColumn(contentUri, null);
                } catch (NumberFormatException e) {
                    // "raw:/storage/a.jpg" yields the path "/storage/a.jpg"; any other non-numeric
                    // id leaves imagePath null.
                    if (docId.startsWith("raw:")) {
                        imagePath = docId.substring(4);
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //普通类型的uri处理
            imagePath = queryDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // An unresolved URI passes null here, so picPath stays empty and the submit check asks for
        // a picture again.
        showPicture(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor
     * or no rows.
     */
    private String queryDataColumn(Uri uri, String selection) {
        String result = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return result;
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread's looper, and the
     * upload callbacks can touch the views and start the request.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // arg1 equal to 1 marks a successful upload, and obj then carries the string stored in
            // orderPic; any other value counts as a failure.
            if (msg.arg1 == 1) {
                orderPic = (String) msg.obj;
                initComponents();
            } else {
                dismissLoadingDialog();
                try {
                    // Clearing the path forces the user to pick the picture again before the next
                    // submit.
                    picPath = "";
                } catch (Exception e) {
                }
                ToastUtils.showToast("图片上传失败");
            }
            super.handleMessage(msg);
        }
    };
}
