/*
 * Shows the result screen for a gift attempt: the title is fixed text, the description comes from
 * the launching intent's "data" extra, and both the close button and the confirm button just
 * finish the activity. BaseActivity takes the layout from getResID and calls the init hooks, and
 * the binding class fills the view fields before they are used.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;

public class Activity_ZongSongShibai extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shibai_des)
    TextView tvDes;
    @BindView(R.id.bt_qurenhx)
    Button btQurenhx;
    CameraPermissionHelper infoHelper=new CameraPermissionHelper();
    @Override
    public int getResID() {
        return R.layout.shoukuanjieguo;
    }

    @Override
    public void initView() {
        tvTitle.setText("赠送结果");
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // A missing intent or an empty or absent "data" extra leaves the description at whatever
        // text the layout defines.
        if (intent!=null){
            String str=intent.getStringExtra("data");
            if (!TextUtils.isEmpty(str)){
                // The raw code SYSERROR is replaced by a fixed readable message; any other text is
                // shown unchanged.
                if ("SYSERROR".equals(str)){
                    tvDes.setText("系统错误");
                }else{
                    tvDes.setText(str);
                }
            }

        }
    }

    @Override
    public void RequestData(BaseBean data) {

    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick1() {
        finish();
    }

    @OnClick(R.id.bt_qurenhx)
    public void onClick() {
        finish();
    }
}
