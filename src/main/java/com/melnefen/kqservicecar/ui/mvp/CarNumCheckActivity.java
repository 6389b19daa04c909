/*
 * Runs a plate-number lookup screen with a custom plate keyboard, a list of matching car users and
 * a flow of recent search keywords. Text goes into mEditText through PlateKeyboardHelper. Tapping
 * the search view sends the trimmed keyword to the presenter and records it in SearchHistory, and
 * the presenter answers through showCarUsers or showError. Tapping a result row opens a detail
 * screen chosen by the user's type, and its phone icon starts a call dialog that needs a
 * permission first. The history adapter is bound to SearchHistory.items, and after pushRecent or
 * clearHistory the code only calls notifyDataSetChanged. The history is saved in onDestroy.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.CarUserBean;
import com.melnefen.kqservicecar.ui.mvp.presenter.CarUserPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.CarUserView;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SearchHistory;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.widget.PlateKeyboardHelper;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.flow.FlowLayoutManager;
import com.calsalia.common.flow.SpaceItemDecoration;
import com.calsalia.common.util.TitleBarUtils;

import java.util.List;

/**
 * Serves as the CarUserView callback target for CarUserPresenter, which the screen reaches through
 * the inherited presenter field.
 */
public class CarNumCheckActivity extends LibMvpActivity<CarUserPresenter> implements CarUserView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.id_keyboard)
    EditText mEditText;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboard_view;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Created in lazyLoad and used without a null check in hideKeyboard, onKeyDown and the touch
     * listener, so those paths assume lazyLoad has already run.
     */
    private PlateKeyboardHelper keyboardHelper;
    private CarUserAdapter carUserAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * The dialogs are kept in fields because their own button listeners cancel them. A listener
     * reads the field when it is clicked, which happens after the show call has returned and the
     * field has been set.
     */
    private AlertDialog dialog;
    private AlertDialog confirmDialog;

    @Override
    protected void lazyLoad() {
        tv_title.setText("车牌查询");
        StatusBarUtils.setTransparent(CarNumCheckActivity.this);
        TitleBarUtils.fitStatusBar(fl_title);
        // With FLAG_ALT_FOCUSABLE_IM set on a focusable window, the system input method does not
        // attach to the window, so the plate keyboard is left as the only way to type.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        keyboardHelper = new PlateKeyboardHelper(CarNumCheckActivity.this, mEditText);
        // Shows the plate keyboard at start so the user can type straight away.
        if (!keyboardHelper.isShowing()) keyboardHelper.show();

        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!keyboardHelper.isShowing()) {
                    keyboardHelper.show();
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });

        carUserAdapter = new CarUserAdapter(null);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(carUserAdapter);

        carUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CarUserBean carUserBean = (CarUserBean) baseQuickAdapter.getItem(i);
                // A type of "2" opens the basic-user screen. Any other value, including null,
                // opens client detail.
                if ("2".equals(carUserBean.type)) {//基盘用户
                    BasicUserActivity.start(CarNumCheckActivity.this, carUserBean.id);
                } else {
                    ClientDetailActivity.start(CarNumCheckActivity.this, carUserBean.id);
                }
            }
        });
        carUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CarUserBean carUserBean = (CarUserBean) baseQuickAdapter.getItem(i);
                // This fires only for the phone icon that bindCarUserItem registers. loginName is
                // used as the phone number.
                callUser(carUserBean.loginName);
            }
        });

        //历史搜索
        historyAdapter = new HistoryAdapter(null);
        int h = DensityUtils.dip2px(this, 8.0F);
        rv_history.addItemDecoration(new SpaceItemDecoration(0, 0, h, h));
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rv_history.setLayoutManager(flowLayoutManager);
        rv_history.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String t = (String) baseQuickAdapter.getItem(i);
                // Picking a history chip fills the input and goes through the same path as the
                // search button, so that keyword is pushed to the history again.
                mEditText.setText(t);
                tv_search.performClick();
            }
        });
    }

    private void callUser(String login_name) {
        final String phone = login_name;
        // A null or empty number stops here with a toast, before any permission request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("为获取到用户手机号码");
            return;
        }
        // ACTION_CALL dials directly and needs CALL_PHONE. If the permission is denied, onDenied
        // does nothing and no dialog appears.
        PermissionRequest.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        dialog = DialogUtils.showCallDialog(CarNumCheckActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Any failure to start the call is caught and shown as a toast.
                                // The dialog is cancelled whether the call starts or not.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ToastUtils.showToast("拨打电话失败");
                                }
                                dialog.cancel();
                            }
                        }, phone);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean neverAsk) {

                    }
                });

    }

    @Override
    protected boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Touches strictly inside the plate keyboard's bounds count as not outside the edit text,
        // so the base class leaves the keyboard open. For example, a keyboard at (0, 1200) sized
        // 1080x600 keeps a touch at (500, 1500), while a touch exactly at y=1200 falls through to
        // super.
        int[] locations = new int[]{0, 0};
        keyboard_view.getLocationInWindow(locations);
        int left = locations[0];
        int top = locations[1];
        int bottom = top + keyboard_view.getHeight();
        int right = left + keyboard_view.getWidth();
        if (ev.getX() > left
                && ev.getX() < right
                && ev.getY() > top
                && ev.getY() < bottom) {
            return false;
        } else {
            return super.isTouchOutsideEditText(v, ev);
        }
    }

    @Override
    protected void hideKeyboard() {
        // Hides the system keyboard through the base class and then the plate keyboard.
        super.hideKeyboard();
        keyboardHelper.hide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open plate keyboard and consumes the event. A later Back press gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardHelper.isShowing()) {
            keyboardHelper.hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void detachView() {
        // History is loaded from storage only once WRITE_EXTERNAL_STORAGE is granted. The list is
        // then rebound, and the panel is shown if it is non-empty.
        PermissionRequest.with(CarNumCheckActivity.this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, boolean all) {
                SearchHistory.load();
                historyAdapter.setNewData(SearchHistory.items);
                if (SearchHistory.items != null && SearchHistory.items.size() > 0) {
                    ll_history.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean neverAsk) {

            }
        });
        //读取历史搜索数据
        historyAdapter.setNewData(SearchHistory.items);
        // The panel is only ever made visible here, never hidden, so it keeps its layout state
        // when there is no history.
        if(SearchHistory.items != null && SearchHistory.items.size() >0){
            ll_history.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_car_num_delete, R.id.ib_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_car_num_delete://清除历史搜索
                confirmClearHistory();
                break;
            case R.id.tv_search:
                // Trimming means a whitespace-only entry counts as empty and gets the toast.
                String keyword = mEditText.getText().toString().trim();
                if (keyword.length() > 0) {
                    presenter.loadCarUsers(keyword);
                    //查询时加入缓存
                    SearchHistory.pushRecent(keyword);
                    historyAdapter.notifyDataSetChanged();
                    ll_history.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast("查询内容不能为空");
                }
                break;
        }
    }

    private void confirmClearHistory() {
        confirmDialog = DialogUtils.showConfirmDialog(this, "确定删除搜索记录？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog first, then clears the store, refreshes the bound list and
                // hides the now-empty panel.
                confirmDialog.dismiss();
                SearchHistory.clearHistory();
                historyAdapter.notifyDataSetChanged();
                ll_history.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the history, including any pushes or clear made on this screen.
        SearchHistory.save();
    }

    @Override
    public void showError(int errCode, String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void showCarUsers(List<CarUserBean> users) {
        // Expects a non-null list. An empty result shows a toast and brings back the history panel
        // for another try. A non-empty result hides the panel so the results take its place.
        if (users.size() == 0) {
            ToastUtils.showToast("未查询到车牌请重新输入");
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        // setNewData replaces the previous results rather than appending to them.
        carUserAdapter.setNewData(users);
    }


    /**
     * Renders one car user per row from item_car_num_list.
     */
    class CarUserAdapter extends BaseQuickAdapter<CarUserBean, BaseViewHolder> {
        CarUserAdapter(List<CarUserBean> data) {
            super(R.layout.item_car_num_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarUserBean item) {
            bindCarUserItem(helper, item);
        }


        protected void bindCarUserItem(BaseViewHolder helper, CarUserBean item) {
            // Shows realName when present, otherwise a label chosen by type, where "2" gets the
            // basic-user label.
            if (!TextUtils.isEmpty(item.realName)) {
                helper.setText(R.id.tv_car_num_name, item.realName);
            } else {
                if ("2".equals(item.type)) {//基盘用户
                    helper.setText(R.id.tv_car_num_name, "基盘用户");
                } else {
                    helper.setText(R.id.tv_car_num_name, "神秘用户");
                }

            }
            helper.setText(R.id.tv_car_num_car, item.carNumber);
            // An avatar URL loads with the male default as placeholder. Without one, gender "2"
            // gets the female default and any other value the male default.
            if (!TextUtils.isEmpty(item.avatar)) {
                ImageLoader.loadImage(mContext, item.avatar, R.drawable.default_head_man, ((ImageView) helper.getView(R.id.iv_car_num_pic)));
            } else {
                if ("2".equals(item.gender)) {
                    Glide.with(mContext).load(R.drawable.default_head_woman).into((ImageView) helper.getView(R.id.iv_car_num_pic));
                } else {
                    Glide.with(mContext).load(R.drawable.default_head_man).into((ImageView) helper.getView(R.id.iv_car_num_pic));
                }
            }
            // Registers the phone icon so its taps reach the onItemChildClick listener instead of
            // the row click.
            helper.addOnClickListener(R.id.iv_car_num_phone);
        }

    }

    /**
     * Renders each history keyword as one chip, laid out by FlowLayoutManager.
     */
    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        HistoryAdapter(List<String> data) {
            super(R.layout.item_car_history_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindHistoryItem(helper, item);
        }

        protected void bindHistoryItem(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_car_num_name, item);
        }

    }

    @Override
    protected int getHelperView2() {
        // Layout resource that the base class inflates for this screen.
        return R.layout.activity_car_num_check;
    }
}
