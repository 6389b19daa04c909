/*
 * Records a received payment. The user enters an amount, an optional payer phone number, a number,
 * a remark and an optional picture. Submitting validates the input, uploads any picked picture
 * first, and then passes every value in a Bundle to AddPaymentThenActivity. Typing an 11-character
 * phone number, or launching with a userId, posts a lookup whose response in RequestData fills
 * userId and userAccount. A picture comes from a permission request, a bottom popup and
 * onActivityResult, which turns the result into a file path and sets uploading so the next submit
 * uploads it on a worker thread that reports back through uploadHandler.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.app.AppConfig;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserByLoginNameBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.FileUploader;
import com.melnefen.kqservicecar.utils.MaxLengthFilter;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;
import com.calsalia.common.util.TitleBarUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AddPaymentActivity extends BaseActivity implements ApiClient
        .RequestCallback {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.et_add_payment_money)
    EditText et_add_payment_money;
    @BindView(R.id.et_add_payment_phone)
    EditText et_add_payment_phone;
    @BindView(R.id.iv_select_user)
    ImageView iv_select_user;
    @BindView(R.id.ll_add_payment_detail)
    LinearLayout ll_add_payment_detail;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.iv_payment_pic)
    ImageView iv_payment_pic;
    @BindView(R.id.rl_iv)
    RelativeLayout rl_iv;

    /**
     * Local file path of the picked or captured picture; the upload thread reads it.
     */
    private String picPath;
    private PopupWindow popupWindow;
    /**
     * True from the moment a picture is chosen until its upload succeeds. While it is true, submit
     * uploads picPath before moving on, and a failed upload sets it back to true so the next tap
     * retries.
     */
    private boolean uploading;
    /**
     * Server URL of the uploaded picture, taken from the upload result message. It stays null when
     * no picture was chosen and is still put into the forwarded Bundle under "pic".
     */
    private String uploadedPicUrl;
    /**
     * userId and userAccount come from the launch extras, the user picker or the login-name
     * lookup; money is re-read on each submit.
     */
    private String userId, money, paymentNum, remark, loginName, userAccount;
    @BindView(R.id.et_add_payment_num)
    EditText et_add_payment_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_add_payment_detail)
    TextView tv_add_payment_detail;

    /**
     * Created by the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper and handleMessage can touch views even though the upload runs on a
     * worker thread.
     */
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog();
            uploading = false;
            // arg1 of 1 signals success, with the picture URL in obj; any other value counts as
            // failure.
            if (msg.arg1 == 1) {
                uploadedPicUrl = (String) msg.obj;
                // Goes straight on to the next screen, so a successful upload completes the submit
                // that started it.
                initScreenSize();
            } else {
                // Marks the picture as pending again so the next submit uploads it instead of
                // skipping it.
                uploading = true;
                ToastUtils.showToast("图片上传失败");
            }
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_add_payment;
    }

    /**
     * Opens this screen preset to a known payer; initData reads these extras back under the same
     * keys.
     */
    public static void start2(Activity activity, String userId, String realName, String loginName) {
        Intent intent = new Intent(activity.getApplicationContext(), AddPaymentActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("realName", realName);
        intent.putExtra("loginName", loginName);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("收款");
        tv_right.setText("收款记录");
    }

    private void initComponents() {
        // A trailing dot is dropped, so "12." becomes "12". An empty result or any value at or
        // below 0.001 is then rejected; for example "0." becomes "0" and shows the amount toast.
        money = getTrimmedText(et_add_payment_money);

        if (money.endsWith("."))
            money = money.substring(0, money.length() - 1);

        if (TextUtils.isEmpty(money) || Float.parseFloat(money) <= 0.001) {
            ToastUtils.showToast("请输入收款金额");
            return;
        }

        loginName = getTrimmedText(et_add_payment_phone);
        // The phone number is optional, but when given it must start with 1 and have at least 11
        // characters, so "1380" or "2380000000" stops the submit.
        if (loginName.length() > 0) {
            if (!loginName.startsWith("1") || loginName.length() < 11) {
                ToastUtils.showToast("请输入正确手机号");
                return;
            }
        }

        // With no pending picture it forwards at once. Otherwise it shows a loading dialog and
        // uploads on a new thread, and uploadHandler resumes the flow on the main thread.
        if (!uploading) {
            initScreenSize();
        } else {
            showLoadingDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new FileUploader().uploadFile(AppConfig.uploadUrl, picPath, uploadHandler);
                }
            }).start();
        }
    }

    private String getTrimmedText(EditText tv) {
        return tv.getText().toString().trim();
    }

    /**
     * Gathers the remaining fields into a Bundle and opens the confirmation step. It is reached
     * from submit or after a successful upload, so money must already have been validated by
     * initComponents.
     */
    private void initScreenSize() {
        paymentNum = getTrimmedText(et_add_payment_num);
        remark = getTrimmedText(et_remark);
        loginName = getTrimmedText(et_add_payment_phone);
        // The 2 passed to AddPaymentThenActivity.start is the same value that onActivityResult
        // matches to close this screen when the next one returns RESULT_OK.
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("userId", userId);
        bundle.putString("loginName", loginName);
        bundle.putString("userAccount", userAccount);
        bundle.putString("num", paymentNum);
        bundle.putString("pic", uploadedPicUrl);
        bundle.putString("mark", remark);
        //跳到第二个界面
        AddPaymentThenActivity.start(this, 2, bundle);
    }

    @Override
    public void initData() {
        // A non-empty userId extra means the screen was opened for a known payer. The phone field
        // is prefilled, and the lookup refreshes userId and userAccount from the server.
        userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)) {
            getIntent().getStringExtra("realName");
            loginName = getIntent().getStringExtra("loginName");
            et_add_payment_phone.setText(loginName);
            loadUserByLoginName(loginName);
        }
    }

    @Override
    public void initListenner() {
        //金额输入：最多两位小数；首字符为"."或"0"时自动转为"0."
        et_add_payment_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Returning null keeps the typed text unchanged, returning "" drops it, and returning any
        // other string replaces it.
        et_add_payment_money.setFilters(new InputFilter[]{
                new InputFilter() {
                    int maxDecimals = 2;

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        String sourceText = source.toString();        //当前添加的字符
                        String destText = dest.toString();            //已存在的内容
                        // Once the field holds ten characters, every insert is refused, so the dot
                        // counts toward the ten.
                        if (destText.length() > 9) return "";         //最多10个字符
                        if (TextUtils.isEmpty(sourceText)) return ""; //删除
                        if (sourceText.equals(".") && destText.length() == 0) return "0."; //第一个字符为"."，自动补为"0."
                        if (sourceText.equals("0") && destText.length() == 0) return "0."; //第一个字符为"0"，自动补为"0."
                        //有小数点时只能输入maxDecimals位小数
                        if (destText.contains(".")) {
                            int position = destText.indexOf(".");
                            // Appending to "12.3" gives dend 4 and a dot index of 2; 4-2=2 is
                            // below 3, so the digit is kept. Appending to "12.34" gives 5-2=3,
                            // which reaches maxDecimals+1, so it is refused.
                            if (dend - position >= maxDecimals + 1) return "";
                        }
                        return null;
                    }
                }
        });
        et_add_payment_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    et_add_payment_money.setTextSize(17);
                } else {
                    et_add_payment_money.setTextSize(24);
                }
            }
        });
        et_add_payment_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops the previously resolved userId. Only a full 11-character entry
                // triggers a fresh lookup, whose response may set userId again.
                userId = "";
                if (s.toString().length() == 11) {
                    loadUserByLoginName(et_add_payment_phone.getText().toString().trim());
                }
            }
        });
        et_remark.setFilters(new InputFilter[]{new MaxLengthFilter(30)});
    }

    /**
     * Posts the login name to the lookup endpoint. The result arrives later in RequestData because
     * this activity is passed as the callback.
     */
    private void loadUserByLoginName(String loginName) {

        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.payment.example:9090/sa/getUserByLoginName");
        map.put("loginName", loginName);
        ApiClient.postRequest(map, GetUserByLoginNameBean.class, this);
    }

    /**
     * One handler serves every bound click and dispatches on the view id.
     */
    @OnClick({R.id.iv_select_user, R.id.btn_add_payment, R.id.ib_close, R.id.iv_add_pic, R.id.tv_add_payment_detail, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right://收款记录
                startActivity(new Intent(getApplicationContext(), PaymentListActivity.class));
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_add_payment_detail:
                tv_add_payment_detail.setVisibility(View.GONE);
                ll_add_payment_detail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_payment:
                initComponents();
                break;
            case R.id.iv_select_user:
                // Request code 1 is the onActivityResult branch that reads loginName and userId
                // from the picker.
                UserOrHeXiaoActivity.startForResult(this, 4, false, 1);
                break;
            case R.id.iv_add_pic://选择照片或拍照
                // The popup opens only after both camera and storage permissions are granted; a
                // denial does nothing.
                PermissionRequest.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean quick) {
                        showPicDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean quick) {
                    }
                });
                break;
        }
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Invalid responses are ignored and leave userId and userAccount as they were.
        if (!ApiClient.isResponseValid(baseBean)) return;
        if (baseBean instanceof GetUserByLoginNameBean) {
            GetUserByLoginNameBean getUserByLoginNameBean = (GetUserByLoginNameBean) baseBean;
            // No user exists for this login name, so both values are cleared and the submit
            // forwards empty strings.
            if (getUserByLoginNameBean.resultData == null) {
                userId = "";
                userAccount = "";
                return;
            }
            // A user without an account object leaves userId and userAccount untouched.
            if (getUserByLoginNameBean.resultData.userAccount != null) {
                userId = getUserByLoginNameBean.resultData.id;
                userAccount = getUserByLoginNameBean.resultData.userAccount.balance;
            }
        }
    }

    private void showPicDialog() {
        // The popup is built on first use and reused after that; both paths anchor it at the
        // bottom of ll_content.
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.dialog_select_pic, null);
            TextView tv_xc = (TextView) view.findViewById(R.id.tv_xc), tv_cama = (TextView) view.findViewById(R.id.tv_cama), tv_close = (TextView) view.findViewById(R.id.tv_close);
            tv_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // The gallery result arrives with request code 101, and handlePickedImage
                    // resolves it to a file path.
                    startActivityForResult(pickIntent, 101);
                    popupWindow.dismiss();
                }
            });
            tv_cama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to temp.jpg in the external storage root, and the code 102
                    // branch of onActivityResult reads that same path. Each capture overwrites the
                    // previous one.
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(intentFromCapture, 102);
                    popupWindow.dismiss();
                }
            });
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else
            popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 101 for the gallery, 102 for the camera, 1 for the user picker and 2
        // for the confirmation screen; any result other than RESULT_OK is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {//相册
            if (data == null || data.getData() == null) return;

            handlePickedImage(data);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {//相机
            showSelectedPic(new File(Environment.getExternalStorageDirectory() + "/temp.jpg").getPath());
        } else if (requestCode == 1 && resultCode == RESULT_OK) {//选择的人
            data.getStringExtra("realName");
            loginName = data.getStringExtra("loginName");
            // setText runs before userId is assigned because the phone watcher added in
            // initListenner clears userId on each change; swapping the order would wipe the picked
            // id.
            et_add_payment_phone.setText(loginName);
            userId = data.getStringExtra("userId");
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//调到第二页
            // Closes this screen once the confirmation screen reports success.
            finish();
        }
    }

    private void showSelectedPic(String selectPicPath) {
        // Marks a picture as pending upload, and the preview container replaces the add button.
        uploading = true;
        picPath = selectPicPath;
        Glide.with(this).load(picPath).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_payment_pic);
        rl_iv.setVisibility(View.VISIBLE);
        iv_add_pic.setVisibility(View.GONE);
    }

    @TargetApi(19)
    private void handlePickedImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();

        // Media documents with ids like "image:42" become a query on _id=42. Download documents
        // either carry "raw:" followed by a path, or a numeric id that is appended to the public
        // downloads URI. Plain content URIs are queried directly, and file URIs supply their own
        // path. Any other authority leaves the path null, and nothing is shown.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;

                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryImagePath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }

        if (imagePath == null) return;
        showSelectedPic(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; a non-null cursor is closed before returning.
     */
    private String queryImagePath(Uri uri, String selection) {
        String image = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                image = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return image;
    }
}
