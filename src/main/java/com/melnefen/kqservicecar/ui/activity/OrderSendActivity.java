/*
 * Screen where an order is marked as shipped: the user picks a courier company on another screen
 * and types a tracking number. The caller opens it through start with an order id and a request
 * code. initView reads the id back and makes the number field resize as text is typed. On the send
 * button, send checks that both inputs are filled and posts them with the id through ApiClient.
 * This activity is the request callback, so RequestData closes the screen with RESULT_OK once a
 * valid response comes back.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

public class OrderSendActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.tv_order_send_company)
    TextView company;

    @BindView(R.id.et_order_send_num)
    EditText num;

    @BindView(R.id.btn_order_send)
    Button btn;
    private String orderId;

    /**
     * The order id passes through the "id" extra, which initView reads back. The caller gets the
     * result in its onActivityResult under requestCode.
     */
    public static void start(BaseActivity baseActivity, String id, int requestCode) {
        Intent intent = new Intent(baseActivity.getApplicationContext(), OrderSendActivity.class);
        intent.putExtra("id", id);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * A single handler serves all three ids, which the generated binding attaches.
     */
    @OnClick({R.id.ib_close, R.id.tv_order_send_company, R.id.btn_order_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.tv_order_send_company:
                // Request code 0 here has to match the check in onActivityResult, or the chosen
                // company is never shown.
                CompanyChooseActivity.startForResult(this, 0);
                break;

            case R.id.btn_order_send:
                send();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return leaves the current company text unchanged. The company is
        // read back from the "company" extra.
        if (requestCode == 0 && resultCode == RESULT_OK && data!=null) {
            String com = data.getStringExtra("company");
            company.setText(com);
        }
    }

    /**
     * Both inputs are trimmed, so a value of only spaces counts as empty; in that case a toast is
     * shown and nothing is sent.
     */
    private void send() {
        String s = company.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast("请选择快递公司");
            return;
        }

        String n = num.getText().toString().trim();
        if (TextUtils.isEmpty(n)) {
            ToastUtils.showToast("请填写快递编号");
            return;
        }

        // The request map carries the endpoint under "url" beside the form fields. orderId is null
        // if the start intent had no "id" extra.
        HashMap<String, String> data = new HashMap<>();
        data.put("url", "http://api.mall.example:9090/mallOrder/deliver");
        data.put("distribution", s);
        data.put("deliverNum", n);
        data.put("id", orderId);
        // The response comes back through RequestData on this activity.
        ApiClient.postRequest(data, BaseBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_order_send;
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("id");

        // The entry field switches between 14sp when it is empty and 30sp once it holds text. For
        // example, typing one character grows it to 30sp, and clearing it shrinks it back to 14sp.
        num.addTextChangedListener(new TextWatcher() {
            boolean empty;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()==0){
                    empty = true;
                    num.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                }else{
                    empty = false;
                    num.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean backData) {
        // An invalid response returns with no toast, so the screen stays open for another try.
        if (!ApiClient.isResponseValid(backData)) {
            return;
        }
        ToastUtils.showToast("发货成功");
        // RESULT_OK reaches the caller's onActivityResult with the request code given to start.
        setResult(RESULT_OK);
        finish();
    }
}
