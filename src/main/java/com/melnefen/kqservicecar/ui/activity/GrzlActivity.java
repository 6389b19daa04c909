/*
 * Shows the logged-in user's profile screen. getResID supplies the layout, initView sets the
 * title, and initData fills the name, integral and phone fields and the avatar from
 * AccountHelper's current user. A comma-separated code string read from SpUtils under "auth"
 * decides whether two navigation rows stay visible. onStart closes the screen whenever no user is
 * logged in, and taps on the bound rows close it or open other activities.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.view.RoundImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GrzlActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_upload_pic)
    LinearLayout llUploadPic;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_int)
    TextView tvInt;
    @BindView(R.id.ll_select_xb)
    LinearLayout llSelectXb;
    @BindView(R.id.ll_yeji)
    LinearLayout llYeji;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_kh)
    LinearLayout ll_kh;
    @BindView(R.id.riv_iv)
    RoundImageView riv_iv;
    @BindView(R.id.et_number)
    EditText et_number;

    @Override
    public int getResID() {
        return R.layout.activity_grzl;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
    }

    @Override
    public void initData() {
        etName.setText(AccountHelper.getUser().realname);
        tvInt.setText(AccountHelper.getUser().integral);
        et_number.setText(AccountHelper.getUser().phone);
        // The avatar is loaded only when its URL is non-empty; otherwise riv_iv keeps whatever the
        // layout gives it.
        if(!TextUtils.isEmpty(AccountHelper.getUser().avatar)){
            Picasso.with(this).load(AccountHelper.getUser().avatar).into(riv_iv);
        }
        // The default is an empty string, so with nothing stored the check below is skipped and
        // both rows stay visible.
        String auth = SpUtils.getString(this, "auth", "");
        if (!TextUtils.isEmpty(auth)) {
            // For example "10009,10001" yields two codes, so llYeji stays and ll_kh is hidden;
            // codes must match exactly, so " 10010" with a space would not count.
            String[] split = auth.split(",");
            List<String> auths = new ArrayList<String>();
            Collections.addAll(auths, split);
            if(!auths.contains("10009")){
                llYeji.setVisibility(View.GONE);
            }
            if(!auths.contains("10010")){
                ll_kh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so a logout made while it was in the
        // background closes it on return.
        if(!AccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.ll_upload_pic, R.id.ll_select_xb, R.id.ll_yeji, R.id.ll_kh, R.id.ll_setting})
    public void onClick(View view) {
        // Butter Knife sends taps on the views listed above here; each case closes this screen or
        // starts another one.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_xb:
                break;
            case R.id.ll_yeji:
                startActivity(new Intent(this,AchievementActivity.class));
                break;
            case R.id.ll_kh:
                startActivity(new Intent(this,MyKhActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (!HttpManager.isSuccee(in)) {

        }
    }
}
