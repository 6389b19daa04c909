/*
 * Sends a remark for the item whose id is stored in ActivityContract.cacheMap under the key "id".
 * The submit button checks the text field and posts the id and remark through ApiClient; a valid
 * SetRemarkBean reply closes the screen, while invalid replies leave it open for another try.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.SetRemarkBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

public class AddBzActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_yjfk)
    EditText etYjfk;
    @BindView(R.id.bu_feedback)
    Button buFeedback;
    String remarkId;

    @Override
    public int getResID() {
        return R.layout.activity_add_bz;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加备注");
        // Read once during view setup; if nothing is stored under id, the request map holds a null
        // id.
        remarkId = ActivityContract.cacheMap.get("id");
    }

    @Override
    public void initData() {

    }

    @Override
    public void RequestData(BaseBean data) {
        if (!ApiClient.isResponseValid(data)) {
            return;
        }

        if (data instanceof SetRemarkBean) {
            finish();
        }
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.bu_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_feedback:
                initComponents();
                break;
        }
    }

    private void initComponents() {
        // Only an empty field is rejected; text made only of spaces passes and is sent unchanged.
        if (TextUtils.isEmpty(etYjfk.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels inside the parameter map under the key url, alongside the form
        // fields.
        map.put("url", "http://api.backend.example:9090/workRemind/setRemark");
        map.put("id", remarkId);
        map.put("remark", etYjfk.getText().toString());
        ApiClient.postRequest(map, SetRemarkBean.class, this);
    }
}
