/*
 * Test screen with four buttons handled by one click method: three start Main2Activity,
 * ClientDetailActivity and PayCodeActivity, and the fourth expands the ActiUserSelector in the
 * layout. The lifecycle hooks do nothing, so all work happens in click.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.widget.ActiUserSelector;

public class TestActivity extends BaseActivity {

    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.aus_test)
    ActiUserSelector aus_test;

    /**
     * One handler serves all four buttons and dispatches on the view id; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.btn_test_0, R.id.btn_test_1, R.id.btn_test_2, R.id.btn_test_3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_test_0:
                startActivity(new Intent(TestActivity.this, Main2Activity.class));
                break;
            case R.id.btn_test_1:
                startActivity(new Intent(TestActivity.this, ClientDetailActivity.class));
                break;
            case R.id.btn_test_2:
                startActivity(new Intent(TestActivity.this, PayCodeActivity.class));
                break;
            case R.id.btn_test_3:
                // This button opens the selector in place rather than starting another screen.
                aus_test.setExpanded(true);
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }
}
