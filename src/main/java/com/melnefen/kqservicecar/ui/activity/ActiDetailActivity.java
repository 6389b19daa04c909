/*
 * Shows one item's detail screen: a header with a banner image, title and counts from one request,
 * and a paged participant list from another. Both requests post through ApiClient with this
 * activity as the callback, so RequestData tells the responses apart by bean type. Tapping a
 * participant's name opens a rename dialog whose confirm posts the new name and then patches that
 * row locally. Tapping the phone text or icon leads, after confirmation and permission grants, to
 * starting PhoneListenerService and placing a call. pageNum is shared between the load triggers
 * and RequestData, which reads it when a response arrives to decide whether to replace or append
 * rows.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.melnefen.kqservicecar.bean.ActiDetailBean;
import com.melnefen.kqservicecar.bean.ActiSaDetailBean;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.LotteryRecordActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainActiFragment;
import com.melnefen.kqservicecar.ui.service.PhoneListenerService;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.view.MyListView;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.widget.ActiStateView;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;

import java.util.HashMap;
import java.util.List;

/**
 * Every request posted from here names this activity as the callback, so all responses arrive in
 * RequestData.
 */
public class ActiDetailActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * Passes the id under the "id" extra, which initView reads back into actiId.
     */
    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity.getApplicationContext(), ActiDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * pageNum is 1-based. It is reset to 1 by initData and by listener b, and incremented before
     * each request from listener a. A page shorter than pageSize (8) is treated as the last one.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_acti_detail)
    ImageView iv_acti_detail;
    @BindView(R.id.tv_acti_detail_title)
    TextView tv_acti_detail_title;
    @BindView(R.id.iv_acti_detail_share)
    ImageView iv_acti_detail_share;
    @BindView(R.id.tv_acti_detail_tab)
    TextView tv_acti_detail_tab;
    @BindView(R.id.tv_acti_detail_part)
    TextView tv_acti_detail_part;
    @BindView(R.id.tv_acti_detail_import)
    TextView tv_acti_detail_import;

    private ParticipantAdapter participantAdapter;
    private View footerView, emptyView;
    private String actiId;
    private ShareDialogFragment shareDialog;
    /**
     * Set on every child click. callPhone later reads its login name and id, after the
     * asynchronous permission request returns.
     */
    private ActiDetailBean.ListBean selectedBean;
    private AlertDialog callConfirmDialog;
    /**
     * Prefix of the shared link. RequestData appends the banner id and the query parameters.
     */
    private String shareUrlBase = "http://mm.sample.example/activity?id=";
    private String realName;
    private String recordId;
    private Dialog realNameDialog;
    /**
     * selectedPosition, recordId and realName are written when the rename dialog opens or is
     * confirmed. They are read later, when the AddCarBean response arrives.
     */
    private int selectedPosition;

    @Override
    public int getResID() {
        return R.layout.activity_acti_detail;
    }

    @Override
    public void initView() {
        // Null if the activity was started without the extra. It is still sent as "id" in every
        // request.
        actiId = getIntent().getStringExtra("id");
        tv_title.setText("详情");
        tv_right.setText("中奖记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        participantAdapter = new ParticipantAdapter(null);
        // Binding to the RecyclerView lets setEmptyView and addFooterView attach to this list
        // later.
        participantAdapter.bindToRecyclerView(recyclerView);
        mRefreshLayout.c(true);
        mRefreshLayout.b(true);
        // Listener a advances to the next page and loads only participants. Listener b goes back
        // to page 1 and reloads both the participants and the header, whose response rebuilds the
        // share dialog.
        mRefreshLayout.a(new e() {
            @Override
            public void a(i refreshLayout) {
                pageNum++;
                loadParticipants();
            }

            @Override
            public void b(i refreshLayout) {
                pageNum = 1;
                loadParticipants();
                loadShareInfo();
            }
        });
        // An empty TextView serves as the end-of-list footer. Callers check getParent so that it
        // is never added twice.
        footerView = new TextView(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, null);
        ((TextView) emptyView.findViewById(R.id.tv_no_record_new)).setText("暂无人员参与");
    }

    @Override
    public void initData() {
        // Both requests are in flight together, and their responses may reach RequestData in
        // either order.
        pageNum = 1;
        loadParticipants();
        loadShareInfo();
    }

    @Override
    public void initListenner() {
        participantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedBean = (ActiDetailBean.ListBean) adapter.getData().get(position);
                // The name child opens the rename dialog. Every other registered child (the phone
                // text and phone icon) opens the call confirmation showing the selected login
                // name.
                if (view.getId() != R.id.tv_acti_part_name) {
                    callConfirmDialog = DialogUtils.showCallDialog(ActiDetailActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callConfirmDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is cancelled before callPhone, which then asks for
                            // permissions asynchronously.
                            callConfirmDialog.cancel();
                            ActiDetailActivity.this.callPhone();
                        }
                    }, selectedBean.userLoginName);
                } else {
                    showRealNameDialog(selectedBean, position);
                }
            }
        });
    }

    private void showRealNameDialog(ActiDetailBean.ListBean bean, int position) {
        selectedPosition = position;
        recordId = bean.id;
        realNameDialog = DialogUtils.showEditNameDialog(this, bean.userRealName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realNameDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler receives the view that DialogUtils supplies and casts it to
                // EditText. If that throws, the exception is printed and no update is posted. A
                // name that is empty after trimming is still sent.
                realNameDialog.dismiss();
                try {
                    EditText editText = (EditText) view;
                    realName = editText.getText().toString().trim();
                    updateBannerRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateBannerRecord() {
        // The response is parsed as AddCarBean, and RequestData treats that type as a successful
        // rename.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.sample.example:9090/banner/updateBannerRecord");
        params.put("id", recordId);
        params.put("userRealName", realName);
        ApiClient.postRequest(params, AddCarBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.iv_acti_detail_share, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_acti_detail_share:
                // Null until the first detail response arrives, so the share button does nothing
                // before then.
                if (shareDialog != null)
                    shareDialog.show(getSupportFragmentManager(), "share");
                break;
            case R.id.tv_right:
                LotteryRecordActivity.start(this, actiId);
                break;
        }
    }

    /**
     * The response is parsed as ActiSaDetailBean and fills the header and the share dialog.
     */
    private void loadShareInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.sample.example:9090/shareUrl/info");
        params.put("id", actiId);
        ApiClient.postRequest(params, ActiSaDetailBean.class, this);
    }

    private void loadParticipants() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.sample.example:9090/shareUrl/getBannerRecordList");
        params.put("id", actiId);
        // Page values are sent as strings; for example, the third page sends pageNum "3" and
        // pageSize "8".
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postRequest(params, ActiDetailBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // These calls come before the validity check, so they run for every response, including
        // invalid ones.
        mRefreshLayout.h();
        mRefreshLayout.g();
        // An invalid response stops here and leaves the list, header and dialog as they were.
        if (!ApiClient.isResponseValid(bean)) return;
        // 分享详情
        if (bean instanceof ActiSaDetailBean) {
            ActiSaDetailBean detail = (ActiSaDetailBean) bean;

            Glide.with(this).load(detail.resultData.banner.pic).into(iv_acti_detail);
            tv_acti_detail_title.setText(detail.resultData.banner.title);
            tv_acti_detail_tab.setText(detail.resultData.clickNum);
            tv_acti_detail_part.setText(detail.resultData.enterNum);
            tv_acti_detail_import.setText(detail.resultData.importNum);
            tv_title.setText(detail.resultData.realName);

            // The record link is visible only when type is "7" or "8" and hidden for any other
            // type.
            tv_right.setVisibility(("7".equals(detail.resultData.type) || "8".equals(detail.resultData.type)) ? View.VISIBLE : View.GONE);

            Bundle bundle = new Bundle();
            bundle.putString("title", detail.resultData.banner.title);
            bundle.putString("description", detail.resultData.banner.abstractInfo);
            bundle.putString("pic", detail.resultData.banner.pic);
            // Example: banner id 42, a null clientTypeId, shopId 5 and user id 9 give the prefix
            // followed by "42&clientId=1&shopId=5&saId=9&type=0".
            bundle.putString("url", shareUrlBase + detail.resultData.banner.id +
                    "&clientId=" + (MainActiFragment.clientTypeId == null ? "1" : MainActiFragment.clientTypeId) +
                    "&shopId=" + AccountHelper.getUser().shopId +
                    "&saId=" + AccountHelper.getUser().id + "&type=0");

            // Each detail response, including one triggered by refresh, replaces the previous
            // dialog with a new one.
            shareDialog = new ShareDialogFragment();
            shareDialog.setArguments(bundle);
        }
        // 参与人员详情
        if (bean instanceof ActiDetailBean) {
            ActiDetailBean data = (ActiDetailBean) bean;
            Log.d("ActiDetailBean", "in");
            // A null or empty list ends paging. On page 1 the empty view is shown; on a later page
            // the footer is attached if it is not already there.
            if (data.resultData.list == null || data.resultData.list.size() <= 0) {
                Log.d("ActiDetailBean", "0");
                mRefreshLayout.b(false);
                if (pageNum == 1) {
                    participantAdapter.setEmptyView(emptyView);
                } else {
                    if (footerView.getParent() == null)
                        participantAdapter.addFooterView(footerView);
                }
                return;
            }
            List<ActiDetailBean.ListBean> list = data.resultData.list;
            // Page 1 replaces the adapter data and later pages append, which is why pageNum must
            // still hold the requested page here.
            if (pageNum == 1) {
                participantAdapter.setNewData(list);
            } else {
                participantAdapter.addData(list);
            }

            // Example: 5 rows is fewer than 8, so this is the last page; the footer is added and
            // b(false) is called. A full page of 8 calls b(true) and removes the footers.
            if (list.size() < pageSize) {
                if (footerView.getParent() == null)
                    participantAdapter.addFooterView(footerView);
                mRefreshLayout.b(false);
            } else {
                mRefreshLayout.b(true);
                participantAdapter.removeAllFooterView();
            }
        }
        // 修改用户姓名
        if (bean instanceof AddCarBean) {
            // The row comes from selectedPosition, which was stored when the dialog opened.
            // getItem returns null for an out-of-range position, so nothing is patched in that
            // case. The local copy is updated without reloading the list.
            ActiDetailBean.ListBean item = participantAdapter.getItem(selectedPosition);
            if (item != null) {
                item.userRealName = realName;
                participantAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Both permissions are requested together. The service and the call start only when all
        // are granted, and a denial does nothing.
        PermissionRequest.with(this).permission(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    //启动phone监听service
                    Intent serviceIntent = new Intent(ActiDetailActivity.this, PhoneListenerService.class);
                    serviceIntent.putExtra("phone", selectedBean.userLoginName);
                    serviceIntent.putExtra("bannerRecordId", selectedBean.id);
                    startService(serviceIntent);
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedBean.userLoginName));
                    // If starting the call intent throws, a toast is shown and the service keeps
                    // running.
                    try {
                        ActiDetailActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast("拨打电话失败");
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    class ParticipantAdapter extends BaseQuickAdapter<ActiDetailBean.ListBean, BaseViewHolder> {

        /**
         * A value of -1 means no row is expanded. Otherwise it holds the position and bean of the
         * one expanded row.
         */
        int expandedPosition = -1;
        ActiDetailBean.ListBean expandedBean;

        public ParticipantAdapter(List<ActiDetailBean.ListBean> data) {
            super(R.layout.item_acti_participants, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiDetailBean.ListBean item) {
            convertParticipant(helper, item);
        }

        //设置中间的分割线到手机号两边
        protected void convertParticipant(BaseViewHolder helper, ActiDetailBean.ListBean data) {

            // Dashes are inserted at index 7 first, so index 3 still points at the original digit.
            // Example: "12345678901" becomes "1234567-8901", then "123-4567-8901".
            StringBuilder builder = new StringBuilder(data.userLoginName);
            builder.insert(7, "-");
            builder.insert(3, "-");
            helper.setText(R.id.tv_acti_part_phone, builder.toString());
            TextView tv_name = helper.getView(R.id.tv_acti_part_name);
            // An empty or null name shows the placeholder with no drawable. A set name shows the
            // name with the edit icon at the end.
            if (TextUtils.isEmpty(data.userRealName)) {
                tv_name.setText("[编辑用户姓名]");
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                tv_name.setText(data.userRealName);
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.edit_name), null);
            }
            // Registering the child is what routes taps on the name to onItemChildClick.
            helper.addOnClickListener(R.id.tv_acti_part_name);
            MyListView listView_record = helper.getView(R.id.list_acti_part_record);
            // A new adapter is built on every bind from this row's follow-up records.
            listView_record.setAdapter(new PhoneRecordAdapter(data.phoneFollowRecordList));
            // The record section is visible only while data.show is true. The toggle and the row
            // root mirror the same flag through their selected state.
            helper.setGone(R.id.ll_acti_part_record, data.show);
            TextView tv_toggle_record = helper.getView(R.id.tv_acti_part_record);
            tv_toggle_record.setSelected(data.show);
            helper.getView(R.id.ll_acti_part_root).setSelected(data.show);
            tv_toggle_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one row stays expanded at a time. Example: with row 2 open, tapping row
                    // 5 sets row 2's show to false and refreshes it, then opens row 5 and records
                    // 5 as expandedPosition.
                    if (data.show) {
                        data.show = false;
                    } else {
                        if (expandedPosition != -1) {
                            expandedBean.show = false;
                            notifyItemChanged(expandedPosition);
                        }
                        data.show = true;
                        // The position is read at click time rather than bind time, so it reflects
                        // any moves since the bind.
                        expandedPosition = helper.getAdapterPosition();
                        expandedBean = data;
                    }
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });

            ActiStateView stateView = helper.getView(R.id.acti_state_view);
            // For type "2", status "1" or "4" gives state 1, "0" or "2" gives state 0, and "3"
            // gives state 2; any other status keeps the view's current state. For other types,
            // only status "3" shows the view, with state 3.
            if ("2".equals(data.type)) {
                stateView.setVisibility(View.VISIBLE);
                if ("1".equals(data.status) || "4".equals(data.status)) {
                    stateView.setState(1);
                } else if ("0".equals(data.status) || ("2".equals(data.status))) {
                    stateView.setState(0);
                } else if ("3".equals(data.status)) {
                    stateView.setState(2);
                }
            } else {
                if ("3".equals(data.status)) {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setState(3);
                } else {
                    stateView.setVisibility(View.GONE);
                }
            }

            // These phone children reach onItemChildClick and open the call confirmation.
            helper.addOnClickListener(R.id.tv_acti_part_phone);
            helper.addOnClickListener(R.id.iv_acti_part_phone);
        }
    }

    class PhoneRecordAdapter extends BaseAdapter {

        List<ActiDetailBean.RecordListBean> records;
        private boolean emptyFlag;

        public PhoneRecordAdapter(List<ActiDetailBean.RecordListBean> recordList) {
            this.records = recordList;
        }

        @Override
        public int getCount() {
            // A null or empty list still reports one row, and emptyFlag makes getView render it as
            // a "--" placeholder.
            if (records == null || records.size() == 0) {
                emptyFlag = true;
                return 1;
            }
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position, and convertView is not used.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acti_phone, parent, false);
            TextView no = (TextView) root.findViewById(R.id.tv_acti_phone_num);
            TextView tv_time = (TextView) root.findViewById(R.id.tv_acti_phone_time);
            TextView tv_date = (TextView) root.findViewById(R.id.tv_acti_phone_date);

            if (position == 0 && emptyFlag) {
                no.setText("--");
                tv_time.setText("--");
                tv_date.setText("--");
            } else {
                ActiDetailBean.RecordListBean record = records.get(position);
                // Rows are numbered from 1.
                no.setText((position + 1) + "");
                tv_time.setText(DateUtils.formatDuration(record.duration));
                // Characters 5 to 15 of startTime are joined by a dash to characters 11 to 15 of
                // endTime.
                tv_date.setText(record.startTime.substring(5, 16) + "-" + record.endTime.substring(11, 16));
            }

            return root;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A share dialog still attached when the screen resumes is dismissed.
        if (shareDialog != null) {
            boolean added = shareDialog.isAdded();
            if (added) {
                shareDialog.dismiss();
            }
        }
    }
}
