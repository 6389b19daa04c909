/*
 * Shows a product's spec choices as an outer list with one row per classification, each row
 * holding an inner flow list of option chips. Rows read the classification list built by
 * ProductDataHandler, and option totals that the handler rewrites appear after a refresh. Inner
 * adapters are cached by row position, so a row's selection survives rebinding. Tapping a chip
 * toggles its selection, recomputes the other classification's stock totals, and refreshes that
 * row. Then afterSelected resolves the matching spec detail and passes it to the callback.
 */
package com.calsalia.common.productchoose;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalia.common.R;
import com.calsalia.common.flow.FlowLayoutManager;
import com.calsalia.common.flow.SpaceItemDecoration;

import java.util.List;

/**
 * 外层Recycler 套 内层Recycler 流式布局
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 最外层adapter 套 内层adapter
    private Context context;

    /**
     * Kept as given; the handler below derives the classification model from it.
     */
    private ProductData data; //最原始的
    private ProductDataHandler mHandler; //加工
    /**
     * The handler's own list, not a copy, so total values it writes onto the options show here
     * once an adapter is refreshed.
     */
    private List<Product.Classify> classifies;//数据源

    /**
     * Key 0 is the first classification and key 1 the second; entries exist only for rows that
     * have been bound.
     */
    private SparseArray<FlowAdapter> mAdapters;//内层数据源

    private ProductAdapterCallBack mCallBack;

    private static final String TAG = "ProductAdapter";

    /**
     * res is null until the selections identify one spec row; b is null when there is no second
     * classification or nothing is chosen in it.
     */
    public interface ProductAdapterCallBack {
        void onChoosed(ProductData.MallItemDetail item, List<Product.Classify> list
                , Product.Classify.Des a, Product.Classify.Des b);
    }

    public ProductAdapter(Context ctx, ProductData data, ProductAdapterCallBack callBack) {
        this.context = ctx;
        this.data = data;
        this.mCallBack = callBack;

        this.mHandler = new ProductDataHandler(data);
        this.classifies = mHandler.getProduct().classify;

        mAdapters = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout attributes from XML are not applied.
        View view = View.inflate(context, R.layout.product_item, null);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        Product.Classify m = classifies.get(position);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        productHolder.title.setText(m.title);

        // The tag marks a view that already has the spacing decoration, so a recycled row does not
        // gain another one on each rebind.
        if (productHolder.itemView.getTag() == null) {
            productHolder.des.addItemDecoration(new SpaceItemDecoration(0, dp2px(4), dp2px(10), dp2px(4)));
            productHolder.itemView.setTag("item");
        }

        productHolder.des.setLayoutManager(flowLayoutManager);

        // Reusing the cached adapter keeps its selectDes when a row scrolls away and back; a new
        // adapter would lose the selection.
        FlowAdapter myAdapter = mAdapters.get(position);
        if (myAdapter == null) {
            myAdapter = new FlowAdapter(m.des);
        }

        mAdapters.put(position, myAdapter);

        Log.d(TAG, "setValueAt" + position);

        productHolder.des.setAdapter(myAdapter);
    }

    /**
     * Converts dp using the display density and truncates, e.g. 4 dp at density 2.0 gives 8 px and
     * at 1.5 gives 6 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    public String getTitle(int position) {
        return classifies.get(position).title;
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView des;

        public ProductHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.des = (RecyclerView) itemView.findViewById(R.id.des);
        }
    }

    /**
     * Adapter for one classification's options; it holds that classification's single current
     * selection.
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Product.Classify.Des> list;

        /**
         * At most one option is selected; its isSelect flag is kept in step so rebinding shows the
         * same state.
         */
        private Product.Classify.Des selectDes;

        public Product.Classify.Des getSelectDes() {
            return selectDes;
        }

        public FlowAdapter(List<Product.Classify.Des> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(context, R.layout.flow_item, null);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;

            TextView textView = myHolder.text;

            final Product.Classify.Des des = list.get(position);

            textView.setSelected(des.isSelect);
            // total is the stock left for this option given the other classification's choice; at
            // zero the chip is disabled and a disabled view delivers no clicks.
            textView.setEnabled(des.total > 0);

            textView.setText(des.des);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a different option moves the selection; tapping the selected one
                    // again clears it in the else branch.
                    if (des != selectDes) {

                        if (selectDes != null)
                            selectDes.isSelect = false;

                        des.isSelect = true;
                        selectDes = des;

                        //选中的是第一个分类中的选项
                        if (classifies.get(0).des.contains(selectDes)) {    //刷新内层adapter
                            // The tapped option belongs to the first classification, so the second
                            // row's totals are narrowed to rows paired with it, if that row
                            // exists.
                            if (mAdapters.size() > 1) {
                                mHandler.handTotalAfterChoosed(selectDes.des, 1);
                                mAdapters.get(1).notifyDataSetChanged();
                                Log.d(TAG, "刷新第2个->" + selectDes.des);
                            }
                        } else {
                            // The tapped option belongs to the second classification, so the first
                            // row's totals are narrowed to rows paired with it.
                            mHandler.handTotalAfterChoosed(selectDes.des, 0);  //刷新A数据源
                            if (mAdapters.size() > 0)
                                mAdapters.get(0).notifyDataSetChanged();
                        }
                    } else {
                        // Clearing a selection removes the restriction on the other row: its
                        // totals are recomputed over all spec rows.
                        if (classifies.get(0).des.contains(selectDes)) {    //刷新内层adapter
                            if (mAdapters.size() > 1) {
                                mHandler.handTotalAfterChoosed(null, 1);
                                mAdapters.get(1).notifyDataSetChanged();
                                Log.d(TAG, "刷新第2个->" + selectDes.des);
                            }
                        } else {
                            mHandler.handTotalAfterChoosed(null, 0);  //刷新A数据源
                            if (mAdapters.size() > 0)
                                mAdapters.get(0).notifyDataSetChanged();
                        }

                        // Cleared only after the check above, which still needs selectDes to find
                        // which classification was tapped.
                        des.isSelect = false;
                        selectDes = null;
                    }
                    // Redraws this row so the old and new chips show their changed selected state.
                    FlowAdapter.this.notifyDataSetChanged();

                    afterSelected();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                this.text = (TextView) itemView.findViewById(R.id.flow_text);
            }
        }
    }

    /**
     * Reads both rows' selections and asks the handler for the matching spec row, passing the
     * number of bound rows as the classification count. With two rows, Red chosen and nothing in
     * the second gives a null result, which is still sent to the callback.
     */
    public void afterSelected() {
        if (classifies.size() == 0 || mAdapters.size() == 0)
            return;

        Product.Classify.Des item = mAdapters.get(0).getSelectDes();
        // Products with one classification have no key 1, so the second selection is null.
        Product.Classify.Des item1 = mAdapters.get(1) == null ? null : mAdapters.get(1).getSelectDes();

        ProductData.MallItemDetail res = mHandler.getMall(mAdapters.size(), item, item1);

        if (mCallBack != null) {
            mCallBack.onChoosed(res, classifies, item, item1);
        }
    }

}
