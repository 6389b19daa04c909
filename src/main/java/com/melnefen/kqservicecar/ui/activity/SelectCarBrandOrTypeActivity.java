/*
 * A two-step picker that returns a vehicle brand and model to the calling activity. start launches
 * it for a result with an optional brand id. Without a brand id, the brand list is loaded first;
 * with one, the model list for that brand is loaded directly. RequestData chooses an adapter by
 * the response type and replaces whatever the single RecyclerView showed. Tapping a brand records
 * its id and name and requests its models. Tapping a model returns all four values through
 * setResult and closes the screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.BrandlListBean;
import com.melnefen.kqservicecar.bean.ModelListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCarBrandOrTypeActivity extends BaseActivity
        implements ApiClient.RequestCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_car)
    LinearLayout ll_no_car;

    /**
     * The selection carried across both steps and returned together. When the screen starts with a
     * brand id, brandName is never set and comes back null.
     */
    private String brandId;
    private String brandName;
    private String modelId;
    private String modelName;

    List<ModelListBean.ResultDataBean> models = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_select_car_brand_type;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read once here; a brand tap later overwrites it.
        brandId = getIntent().getStringExtra("shopBrandId");

        // without a given brand the brand list is shown first
        if (TextUtils.isEmpty(brandId)) {
            tvTitle.setText("车辆品牌");
            initComponents();
        } else {
            tvTitle.setText("选择车型");
            // Starting with a brand id skips the brand step entirely.
            loadModels(brandId);
        }
    }

    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        // The brand list request sends only the URL, with no filter values.
        params.put("url", "http://api.backend.example:9090/shopBrand/list");

        ApiClient.postRequest(params, BrandlListBean.class, this);
    }

    private void loadModels(String shopBrandId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.backend.example:9090/model/allModelSa");
        params.put("shopBrandId", shopBrandId);

        ApiClient.postRequest(params, ModelListBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean data) {
        // Invalid responses are ignored, so the list keeps its previous contents.
        if (!ApiClient.isResponseValid(data))
            return;
        if (data instanceof BrandlListBean) {
            BrandlListBean listBean = (BrandlListBean) data;
            // An empty or null result shows the no-car view, but the adapter is still set, so the
            // list ends up with no rows.
            if (listBean.resultData == null || listBean.resultData.size() == 0) {
                ll_no_car.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setAdapter(new BrandAdapter(listBean.resultData));
        } else if (data instanceof ModelListBean) {
            ModelListBean listBean = (ModelListBean) data;
            if (listBean.resultData == null || listBean.resultData.size() == 0) {
                ll_no_car.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setAdapter(new ModelAdapter(listBean.resultData));
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    /**
     * Brand rows share item_choose_brand_type with model rows and differ only in the image and in
     * what a tap does.
     */
    class BrandAdapter extends BaseQuickAdapter<BrandlListBean.ResultDataBean, BaseViewHolder> {

        public BrandAdapter(List<BrandlListBean.ResultDataBean> list) {
            super(R.layout.item_choose_brand_type, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandlListBean.ResultDataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, BrandlListBean.ResultDataBean item) {
            // With BaseViewHolder.setGone, true makes the head image visible; model rows pass
            // false to hide it.
            helper.setGone(R.id.iv_reference_head, true);
            helper.setText(R.id.tv_reference_name, item.name);
            // The image is loaded, circle-cropped, only when the brand has a picture URL.
            if (!TextUtils.isEmpty(item.pic)) {
                Glide.with(mContext)
                        .load(item.pic)
                        .apply(RequestOptions.circleCropTransform())
                        .into((ImageView) helper.getView(R.id.iv_reference_head));
            }
            // The listener is attached on every bind and captures that row's item, so it always
            // acts on the brand shown in that row.
            helper.getView(R.id.ll_reference).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brandId = item.id;
                    brandName = item.name;
                    loadModels(brandId);
                    // The same screen moves to the model step. RequestData swaps in a ModelAdapter
                    // when the model list arrives.
                    tvTitle.setText("选择车型");
                }
            });
        }
    }

    class ModelAdapter extends BaseQuickAdapter<ModelListBean.ResultDataBean, BaseViewHolder> {

        public ModelAdapter(List<ModelListBean.ResultDataBean> list) {
            super(R.layout.item_choose_brand_type, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModelListBean.ResultDataBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ModelListBean.ResultDataBean item) {
            helper.setText(R.id.tv_reference_name, item.model);
            helper.setGone(R.id.iv_reference_head, false);
            helper.getView(R.id.ll_reference).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen model is stored alongside the brand from the earlier step and
                    // returned under the same extra keys that start uses for the brand id.
                    modelId = item.id;
                    modelName = item.model;
                    Intent intent = new Intent();
                    intent.putExtra("shopBrandId", brandId);
                    intent.putExtra("shopBrandName", brandName);
                    intent.putExtra("modelId", modelId);
                    intent.putExtra("modelName", modelName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * The caller receives the result under requestCode. A null or empty shopBrandId starts at the
     * brand list; a non-empty one starts at the models of that brand.
     */
    public static void start(Activity activity, int requestCode, String shopBrandId) {
        Intent intent = new Intent(activity.getApplicationContext(), SelectCarBrandOrTypeActivity.class);
        intent.putExtra("shopBrandId", shopBrandId);
        activity.startActivityForResult(intent, requestCode);
    }
}
