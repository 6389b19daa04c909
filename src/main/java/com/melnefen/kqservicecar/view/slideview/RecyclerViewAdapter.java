/*
 * Shows plate groups as a list of expandable rows. Each row has a title and a hidden sub-list of
 * entries from PlateProvinces.plateGroups at the same position, which is filled fresh on every
 * bind. Tapping the row header toggles the sub-list. Tapping an entry stores its text in
 * ActivityContract.cacheMap under "cNum" and finishes the activity passed to setActivity. The
 * items list and plateGroups are both read by adapter position, so they must stay aligned.
 */
package com.melnefen.kqservicecar.view.slideview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.SelectCarNumberActivity;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final List<String> items;
    /**
     * Captured from the parent when a holder is inflated and later used to inflate sub-list
     * entries, so binding relies on a holder having been created first.
     */
    private Context context;
    /**
     * Must be set before an entry is tapped, because the click handler calls finish on it.
     */
    private SelectCarNumberActivity activity;

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = inflateViewHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 构造函数
     *
     * @param items 列表
     */
    public RecyclerViewAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * 初始化视图
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("RtlHardcoded")
    public void bindItem(ViewHolder holder, int position) {
        // The title and sub-list are both rebuilt here, since a recycled holder still carries the
        // previous row's content.
        holder.bindNumber(items.get(position));
        holder.bindCarTypes(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setActivity(SelectCarNumberActivity activity) {
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final LinearLayout contentLayout;
        private final LinearLayout clickLayout;
        private final int defaultGravity;
        private final Drawable.ConstantState defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
            defaultGravity = title.getGravity();
            Drawable background = title.getBackground();
            // The constant state is kept so each default bind can create a new drawable instead of
            // reusing one instance.
            defaultBackground = background == null ? null : background.getConstantState();
            contentLayout=(LinearLayout)itemView.findViewById(R.id.ll_content);
            clickLayout=(LinearLayout)itemView.findViewById(R.id.ll_click);
            // 点击切换内容的显示与隐藏
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentLayout.getVisibility()==View.VISIBLE) {
                        contentLayout.setVisibility(View.GONE);
                    }else {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * 绑定车牌号
         * @param number 车牌号
         */
        @SuppressLint("RtlHardcoded")
        public void bindNumber(String number) {
            title.setText(number);
            // Rows whose text is "1" are centred on white, and every other row gets back its
            // inflated gravity and background. Resetting both branches keeps a recycled header row
            // from leaking its style into a normal row.
            switch (number){
                case "1":
                    title.setGravity(Gravity.CENTER);
                    title.setBackgroundColor(0xffffffff);
                    break;
                default:
                    title.setGravity(defaultGravity);
                    title.setBackgroundDrawable(defaultBackground == null ? null : defaultBackground.newDrawable());
                    break;
            }
        }

        public void bindCarTypes(final int position) {
            // The sub-list starts collapsed and empty on each bind, so old entries and open state
            // don't carry over from recycling.
            contentLayout.setVisibility(View.GONE);
            contentLayout.removeAllViews();
            // Index 0 of each group is skipped. A group of size 4 yields three entries, for
            // indexes 1 to 3.
            for (int i=1;i<PlateProvinces.plateGroups.get(position).size();i++){
                View view = View.inflate(context, R.layout.item_item_car_type, null);
                final TextView numberView = (TextView) view.findViewById(R.id.tv_number);
                numberView.setText((PlateProvinces.plateGroups.get(position).get(i)));
                numberView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read from the view at click time and put in the shared cache
                        // before the activity closes.
                        ActivityContract.cacheMap.put("cNum",numberView.getText().toString());
                        activity.finish();
                    }
                });
                contentLayout.addView(view);
            }
        }
    }
}
