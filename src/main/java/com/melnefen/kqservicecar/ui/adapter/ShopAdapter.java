/*
 * Shows a flat list of shops as single tappable text rows, reusing the item_item_car_type layout
 * and its tv_number view for the shop name. The caller gives the click listener to the constructor
 * and the list later through setData. A tap reports only the row index, so the caller looks the
 * shop up in the same list it passed in.
 */
package com.melnefen.kqservicecar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.ShopListBean;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * Held by reference and read at every bind. Null until setData is called, which leaves the
     * list empty.
     */
    private List<ShopListBean.ResultDataBean.ListBean> shops;

    private OnShopClickListener listener;
    private Context context;

    public ShopAdapter(OnShopClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws all rows. Passing null shows nothing.
     */
    public void setData(List<ShopListBean.ResultDataBean.ListBean> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public ShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent, though binding here does not read it.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_item_car_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopAdapter.ViewHolder holder, final int position) {
        ShopListBean.ResultDataBean.ListBean bean = shops.get(position);
        holder.numberText.setText(bean.name);
        // Rebound on every bind, so a recycled holder reports its new position rather than the old
        // one.
        holder.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, e.g. a tap on the first shop reports
                // 0.
                listener.onShopClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public ViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.tv_number);
        }
    }


    public interface OnShopClickListener {
        void onShopClick(int position);
    }
}
