/*
 * Shows a gift list as a label cell followed by one text cell per gift. The views are built in
 * code rather than inflated. Position 0 is the outlined label, and any position p above zero shows
 * gifts.get(p - 1), so the cell count is one more than the list size. A null or empty list is
 * replaced in the constructor by a one-item list holding placeholder text. This guarantees at
 * least two cells.
 */
package com.melnefen.kqservicecar.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GiftViewHolder> {

    private List<String> gifts;

    private Context context;

    public GiftsAdapter(Context context, List<String> gifts) {
        this.context = context;
        this.gifts = gifts;
        // Null or empty input becomes an immutable one-item list, so binding can index it without
        // a null check.
        if (this.gifts == null || this.gifts.size() == 0) {
            this.gifts = Collections.singletonList("无");
        }
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public GiftViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        TextView numberText = new TextView(context);
        numberText.setTextSize(12);
        numberText.setTextColor(ContextCompat.getColor(context, R.color.font_gray));
        // This id lets GiftViewHolder find the TextView inside its FrameLayout wrapper.
        numberText.setId(R.id.tv_title_name);
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Only the horizontal margins are converted from 2 dp. The vertical 4 is passed as raw
        // pixels.
        layoutParams.setMargins(DensityUtils.dip2px(context, 2), 4,
                DensityUtils.dip2px(context, 2), 4);
        frameLayout.addView(numberText, layoutParams);
        GiftViewHolder holder = new GiftViewHolder(frameLayout);
        return holder;
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(GiftViewHolder holder, final int position) {
        TextView textView = holder.titleView;
        // The label cell gets a rounded, outlined background, the accent text colour and smaller
        // text.
        if (position == 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(2, ContextCompat.getColor(context, R.color.title_state_clolor));
            drawable.setCornerRadius(4);
            textView.setBackground(drawable);
            textView.setTextColor(ContextCompat.getColor(context, R.color.title_state_clolor));
            textView.setTextSize(11);
            textView.setPadding(4, 0, 4, 0);
            textView.setText("赠品");
        } else {
            // Clears the label background and restores the gift text size, since a holder may move
            // between positions.
            textView.setBackground(null);
            textView.setTextSize(12);
            // Shifted by one for the label cell, e.g. position 3 shows the gift at index 2.
            textView.setText(gifts.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One cell for the label plus one per gift, e.g. two gifts give 3 cells.
        return gifts != null ? 1 + gifts.size() : 1;
    }


    class GiftViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title_name);
        }
    }
}
