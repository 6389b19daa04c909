/*
 * Shows a feedback form. lazyLoad sets up the title bar and the input filter. The confirm button
 * sends the trimmed text through ApiClient's addFeedback call, and a successful response shows a
 * toast and closes the screen. The close button finishes without sending anything.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.utils.MaxLengthFilter;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.util.TitleBarUtils;

public class AdviseActivity extends LibBaseActivity {
    @BindView(R.id.fl_title) View fl_title;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.et_advise_) TextView et_advise_;

    /**
     * Both buttons share this handler and are told apart by view id; the listeners that call it
     * are attached in AdviseActivity_ViewBinding.
     */
    @OnClick({R.id.ib_close, R.id.btn_confirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_confirm:
                // Trimming first means whitespace-only input counts as empty, so it is stopped
                // here with a toast and no request is sent.
                String advise = et_advise_.getText().toString().trim();
                if (TextUtils.isEmpty(advise)) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                submitAdvise(advise);
                break;
        }
    }

    private void submitAdvise(String advise) {
        ApiClient
                .getService()
                .addFeedback(advise)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> result) {
                        handleSuccess(result);
                    }

                    protected void handleSuccess(BaseResponse<String> result) {
                        ToastUtils.showToast("您的建议已经提交，谢谢反馈");
                        AdviseActivity.this.finish();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("意见反馈");

        // setFilters replaces any filters the view already had with this single MaxLengthFilter
        // built with 200.
        et_advise_.setFilters(new InputFilter[]{new MaxLengthFilter(200)});

    }

    @Override
    protected void detachView() {
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_advise;
    }
}
