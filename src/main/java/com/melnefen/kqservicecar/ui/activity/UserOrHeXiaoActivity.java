/*
 * Shows a paged, searchable customer list whose behaviour depends on the integer type extra. Types
 * 0 and 1 load through initComponents and all other types through initScreenSize, and a tapped row
 * either opens another screen or is handed back to the caller as the activity result. pageNum and
 * pageSize are shared by the refresh callbacks, the search button and RequestData: callers set
 * pageNum and send a request, then RequestData replaces the rows when pageNum is 1 and appends
 * them otherwise. Type 2 also offers QR scanning, whose result returns through onActivityResult
 * under request code 1.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserBySaBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zxing.app.CaptureActivity;

// 0 -> 客户列表
// 2 -> 扫二维码核销
// 3 -> 选择客户进行赠送

public class UserOrHeXiaoActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hexiao_title)
    TextView tv_hexiao_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Mode read from the intent in initView. Value 1 loads like 0, and 4 only matters in the row
     * click handler, where it returns the row like 1.
     */
    private int type;
    private UserListAdapter adapter;
    private View footerView;

    /**
     * Page currently requested, 1-based. It is incremented before a next-page request and
     * decremented again in RequestData if that request fails, so a retry asks for the same page.
     */
    public int pageNum = 1;
    /**
     * Rows per request. RequestData treats any page with fewer rows than this as the last one,
     * e.g. 5 rows when the size is 8.
     */
    public int pageSize = 8;
    CameraPermissionHelper permissionHelper = new CameraPermissionHelper();
    boolean paused = false;

    public static void start(Context context, int type) {

        Intent i = new Intent(context, UserOrHeXiaoActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);

    }

    /**
     * The int named resultCode is used as the request code of startActivityForResult. mustWs is
     * only set through this entry point; start leaves it false.
     */
    public static void startForResult(BaseActivity activity, int type,boolean mustWs, int resultCode) {

        Intent i = new Intent(activity, UserOrHeXiaoActivity.class);
        i.putExtra("type", type);
        i.putExtra("mustWs", mustWs);
        activity.startActivityForResult(i, resultCode);
    }


    @Override
    public void initView() {

        type = getIntent().getIntExtra("type", 0);
        mustWs = getIntent().getBooleanExtra("mustWs",false);
        tv_title.setText("客户列表");
        // Only type 2 shows the scan icon. Only types 2 and 3 make the header label visible, and
        // type 3 gives it its own text.
        if (type == 0) {
            iv_right.setVisibility(View.GONE);
        } else if (type == 1) {
            iv_right.setVisibility(View.GONE);
        } else if (type == 2) {
            iv_right.setVisibility(View.VISIBLE);
            tv_hexiao_title.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            iv_right.setVisibility(View.GONE);
            tv_hexiao_title.setText("选择客户进行赠送");
            tv_hexiao_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("客户列表");
            iv_right.setVisibility(View.GONE);
        }

        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {
                // Advances to the next page and requests it with whatever search text is in the
                // box; RequestData rolls this back if the request fails.
                pageNum++;
                if (type == 0 || type == 1) {
                    initComponents();
                } else {
                    initScreenSize();
                }
            }

            @Override
            public void b(i refreshLayout) {
                // Restarts from page 1 and clears the search box before the request reads it, so
                // this reload always sends an empty loginName.
                pageNum = 1;
                et_search.setText("");
                if (type == 0 || type == 1) {
                    initComponents();
                } else {
                    initScreenSize();
                }

            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserListAdapter();
        adapter.bindToRecyclerView(rv_refresh);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetUserBySaBean.ResultDataBean.ListBean item = (GetUserBySaBean.ResultDataBean.ListBean) adapter.getItem(position);
                // Type 2 opens confirmation for the row's id. Type 3 started without a result
                // request (getCallingActivity is null) opens ZengSongActivity. Types 1, 4 and 3
                // started for a result return the row, and type 0 opens the client detail.
                if (type == 2) {

                    ActivityHxQueren.startWithUserCode(UserOrHeXiaoActivity.this, item.id, null);

                } else if (type == 3 && getCallingActivity() == null) {
                    // 首页“赠送”进入：选中客户后进入赠送（同扫码）
                    ZengSongActivity.startWithUser(UserOrHeXiaoActivity.this, item.id, item.realName, item.loginName);
                } else if (type == 1||type==4||type==3) {
                    // With mustWs the caller needs a customer whose real name and at least one car
                    // are known. selectedItem is kept because the dialog listeners and
                    // onActivityResult read it after this method returns.
                    if(mustWs){
                        selectedItem = item;
                        // 如果没有车型、姓名信息，需要填写信息返回
                        // 如果有，则直接返回
                        if(TextUtils.isEmpty(selectedItem.realName)||selectedItem.userCar==null||selectedItem.userCar.size()==0){
                            dialog = DialogUtils.showWsUserDialog(UserOrHeXiaoActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the profile form for the selected customer. A later
                                    // result under request code 2 is handled in onActivityResult
                                    // using selectedItem.
                                    WsUserInfoActivity.start(UserOrHeXiaoActivity.this,selectedItem.id,2);
                                    dialog.cancel();
                                }
                            });
                        }else{
                            // Returns loginName, userId and realName, the same three extras the
                            // non-mustWs branch produces.
                            Intent i = new Intent();
                            i.putExtra("loginName", selectedItem.loginName);
                            i.putExtra("userId",selectedItem.id);
                            i.putExtra("realName",selectedItem.realName);
                            setResult(RESULT_OK,i);
                            finish();
                        }
                    }else{
                        Intent i = new Intent();
                        i.putExtra("loginName", item.loginName);
                        i.putExtra("userId",item.id);
                        i.putExtra("realName",item.realName);
                        setResult(RESULT_OK,i);
                        finish();
                    }

                }else if(type==0){
                    ClientDetailActivity.start(UserOrHeXiaoActivity.this,item.id);
                }
            }
        });
        // Inflated once and reused. RequestData checks its parent before adding it, so it is never
        // attached twice.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more,rv_refresh,false);

    }

    private boolean mustWs;
    private GetUserBySaBean.ResultDataBean.ListBean selectedItem;
    /**
     * Held in a field so the two listeners built in the row handler can cancel the dialog they
     * belong to.
     */
    private AlertDialog dialog;


    @Override
    protected void onStart() {
        super.onStart();
        if(paused){
            paused = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void initData() {
        // The first load uses the same reset as a full refresh: page 1 and an empty search.
        pageNum = 1;
        et_search.setText("");
        if (type == 0 || type == 1) {
            initComponents();
        } else {
            initScreenSize();
        }
    }

    @Override
    public void initListenner() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a search box that becomes blank after trimming reacts here. Typed text is
                // not sent until tv_search is tapped.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    srl_refresh.i();
                }
            }
        });

    }

    @OnClick({R.id.ib_close, R.id.iv_right, R.id.tv_search})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.iv_right:
                // Scanning needs the camera. Without it, the permission is requested and no scan
                // starts in this pass. Request code 1 is the one onActivityResult expects for scan
                // results.
                boolean permission_camera = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (permission_camera) {
                    CaptureActivity.startForResult(UserOrHeXiaoActivity.this, 1);
                } else {
                    permissionHelper.requestPermission(this);
                    ToastUtils.showToast("请打开应用的相机权限");
                }
                break;

            case R.id.tv_search:
                // Unlike a full refresh, this keeps the search text, so the request filters by
                // that loginName from page 1.
                pageNum = 1;
                if (type == 0 || type == 1) {
                    initComponents();
                } else {
                    initScreenSize();
                }
                break;
        }

    }

    class UserListAdapter extends BaseQuickAdapter<GetUserBySaBean.ResultDataBean.ListBean, BaseViewHolder> {

        private SimpleDateFormat parser;
        private SimpleDateFormat formatter;

        public UserListAdapter() {
            super(R.layout.item_user_search);
            // parser reads the full server timestamp. formatter turns it into a label with a fixed
            // prefix plus month and day, dropping the year and the time.
            parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter = new SimpleDateFormat("上次服务时间MM月dd日", Locale.getDefault());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GetUserBySaBean.ResultDataBean.ListBean listBean) {

            bindItem(baseViewHolder, listBean);
        }

        protected void bindItem(BaseViewHolder vh, GetUserBySaBean.ResultDataBean.ListBean item) {

            // The avatar URL wins. Otherwise a default head is picked from gender: only "2" gets
            // the woman image, and any other value, including null, gets the man image.
            if (!TextUtils.isEmpty(item.avatar)) {
                Glide.with(mContext).load(item.avatar).into
                        ((ImageView) vh.getView(R.id.iv_user_head));
            } else {
                if ("2".equals(item.gender)) {
                    Glide.with(mContext).load(R.drawable.default_head_woman).into
                            (((ImageView) vh.getView(R.id.iv_user_head)));
                } else {
                    Glide.with(mContext).load(R.drawable.default_head_man).into
                            (((ImageView) vh.getView(R.id.iv_user_head)));
                }
            }

            // Type 2 never shows the last-service label. Other types use only the first car's
            // lastServerDate; a missing car list, an empty date or an unparseable date all set
            // empty text, so a recycled row keeps no old value.
            if (type == 2) {
                vh.setText(R.id.tv_user_service, "");
            }else{
                if (item.userCar != null && item.userCar.size() > 0) {
                    String lastServerDate = item.userCar.get(0).lastServerDate;
                    if (!TextUtils.isEmpty(lastServerDate)) {
                        try {
                            Date parse = parser.parse(lastServerDate);
                            vh.setText(R.id.tv_user_service, formatter.format(parse));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            vh.setText(R.id.tv_user_service, "");
                        }
                    } else {
                        vh.setText(R.id.tv_user_service, "");
                    }
                } else {
                    vh.setText(R.id.tv_user_service, "");
                }
            }

            vh.setText(R.id.tv_user_phone, item.loginName);
            vh.setText(R.id.tv_user_name, item.realName);
            // Without a real name the name view is hidden and the phone uses font_black. With one,
            // the name is shown and the phone uses font_center.
            if (TextUtils.isEmpty(item.realName)) {
                vh.setGone(R.id.tv_user_name, false);
                vh.setTextColor(R.id.tv_user_phone, ContextCompat.getColor(UserOrHeXiaoActivity.this, R.color.font_black));
            } else {
                vh.setGone(R.id.tv_user_name, true);
                vh.setTextColor(R.id.tv_user_phone, ContextCompat.getColor(UserOrHeXiaoActivity.this, R.color.font_center));
            }
        }
    }

    /**
     * Both request builders send the same page, size and loginName filter from the search box and
     * differ only in the endpoint. The reply comes back to RequestData, because this activity is
     * passed as the callback.
     */
    private void initComponents() {

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoservice.example:9090/user/getUserBySa");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("loginName", et_search.getText().toString());
        ApiClient.postRequest(params, GetUserBySaBean.class, this);
    }

    /**
     * Used for every type other than 0 and 1.
     */
    private void initScreenSize() {

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoservice.example:9090/user/allUserList");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("loginName", et_search.getText().toString());
        ApiClient.postRequest(params, GetUserBySaBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        srl_refresh.h();
        srl_refresh.g();
        // On an invalid response the page counter steps back. For example, a failed request for
        // page 3 leaves pageNum at 2, so the next increment asks for page 3 again. Page 1 is never
        // lowered.
        if (!ApiClient.isResponseValid(baseBean)) {
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        if (baseBean instanceof GetUserBySaBean) {

            GetUserBySaBean userBean = (GetUserBySaBean) baseBean;
            // An empty page 1 with search text only shows a toast and keeps the current rows.
            // Without search text the list is cleared and the no-record view shown. An empty later
            // page only adds the footer.
            if (userBean.resultData.list == null || userBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtils.showToast("未查询到用户请重新输入");
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                    }
                } else {
                    if (footerView.getParent() == null) {
                        adapter.addFooterView(footerView);
                    }
                }
            } else {
                List<GetUserBySaBean.ResultDataBean.ListBean> list = userBean.resultData.list;
                // Page 1 replaces the rows; later pages append.
                if (pageNum == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // A short page, e.g. 5 rows when pageSize is 8, counts as the last: the footer is
                // added once and b gets false. A full page of 8 passes true and removes every
                // footer, since another page may follow.
                if (list.size() < pageSize) {
                    if (footerView.getParent() == null) {
                        adapter.addFooterView(footerView);
                    }
                    srl_refresh.b(false);
                } else {
                    srl_refresh.b(true);
                    adapter.removeAllFooterView();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 forwards the returned intent as this activity's own result, adding the
        // loginName of the row stored in selectedItem by the row click handler.
        if(requestCode==2&&resultCode==RESULT_OK){
            data.putExtra("loginName",selectedItem.loginName);
            setResult(RESULT_OK,data);
            finish();
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The scanned text is parsed as a URI and must have the expected host. A code whose
            // type parameter is "2" opens confirmation on a type 2 screen, with userId and code.
            // Otherwise the lowercase userid parameter opens confirmation for type 2 or
            // ZengSongActivity for type 3; other types do nothing with it.
            String content = data.getStringExtra("SCAN_RESULT");

            Uri uri = Uri.parse(content);
            boolean equals = "qr.autoservice.example".equals(uri.getHost());
            if (equals) {
                if ("2".equals(uri.getQueryParameter("type")) && type == 2) {

                    ActivityHxQueren.startWithUserCode(UserOrHeXiaoActivity.this, uri.getQueryParameter("userId"), uri.getQueryParameter("code"));
                    return;
                }

                String userId = uri.getQueryParameter("userid");
                if (!TextUtils.isEmpty(userId)) {
                    if (type == 2) {
                        ActivityHxQueren.startWithUserCode(this, userId, null);
                    }else if(type==3){
                        ZengSongActivity.startWithId(this,userId);
                    }
                } else {
                    ToastUtils.showToast("无效的二维码，请重试");
                }
            } else {
                ToastUtils.showToast("无效的二维码，请重试");
            }
        }

    }

    @Override
    public int getResID() {
        return R.layout.activity_he_xiao;
    }
}
