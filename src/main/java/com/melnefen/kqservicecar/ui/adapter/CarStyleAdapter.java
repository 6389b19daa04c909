/*
 * Shows cars grouped under titles. Each row has a group title and, under it, one inflated text
 * view per car in that group. setData takes a map from title to cars and copies its keys into a
 * list. That list's order, taken from the map's key-set iteration, fixes the row order. Binding a
 * row finds the group by the key at that position, restyles the title and rebuilds the car views.
 * A tap on a car sends its id and title to the listener given at construction.
 */
package com.melnefen.kqservicecar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.CarStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarStyleAdapter extends RecyclerView.Adapter<CarStyleAdapter.ViewHolder> {

    /**
     * Maps a group title to its cars. Each row reads the entry whose key sits at the same index in
     * keys.
     */
    private Map<String, List<CarStyle.CarInfo>> groups;
    /**
     * Rebuilt on every setData. Row order follows the map's iteration order, e.g. insertion order
     * for a LinkedHashMap.
     */
    private ArrayList<String> keys;

    private OnCarClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder and used by bindCars to inflate car views. It is
     * null until the first holder is created.
     */
    private Context context;

    public CarStyleAdapter(OnCarClickListener listener) {
        this.listener = listener;
    }

    public void setData(Map<String, List<CarStyle.CarInfo>> groups) {
        this.groups = groups;
        keys = new ArrayList<>();
        // The map must be non-null, since its key set is read here.
        keys.addAll(groups.keySet());
        notifyDataSetChanged();
    }

    @Override
    public CarStyleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_car, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onBindViewHolder(final CarStyleAdapter.ViewHolder holder, final int position) {
        String title = keys.get(position);
        final List<CarStyle.CarInfo> cars = groups.get(title);
        holder.setTitle(title);
        holder.bindCars(cars);
    }

    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final LinearLayout contentLayout;
        private final LinearLayout clickLayout;
        /**
         * Captured once from the layout, together with the background below, so that setTitle can
         * restore them after a recycled holder showed title "1".
         */
        private final int defaultGravity;
        private final Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            clickLayout = (LinearLayout) view.findViewById(R.id.ll_click);
            defaultGravity = titleView.getGravity();
            defaultBackground = titleView.getBackground();
        }

        @SuppressLint("RtlHardcoded")
        public void setTitle(String title) {
            titleView.setText(title);
            // Title "1" is centred on a white background. Any other title gets back the layout's
            // own gravity and background. Without this, a recycled row would keep the "1" styling.
            switch (title) {
                case "1":
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    break;
                default:
                    titleView.setGravity(defaultGravity);
                    titleView.setBackgroundDrawable(defaultBackground);
            }
        }

        public void bindCars(final List<CarStyle.CarInfo> cars) {
            // Removes the cars of a previous bind. Otherwise a recycled row would list the new
            // cars after the old ones.
            contentLayout.removeAllViews();
            for (int i = 0; i < cars.size(); i++) {
                // Inflated without a parent, so the layout_ attributes on the child layout's root
                // are not applied when the view is added below.
                View rootView = View.inflate(context, R.layout.item_item_car_type, null);
                TextView itemTitle = (TextView) rootView.findViewById(R.id.tv_number);
                itemTitle.setText(cars.get(i).title);
                // Copied into a final local so each handler reports its own car, e.g. the third
                // car's handler reads index 2 and sends that car's id and title.
                final int position = i;
                itemTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCarSelected(cars.get(position).id, cars.get(position).title);
                    }
                });
                contentLayout.addView(rootView);
            }
        }
    }

    public interface OnCarClickListener {
        void onCarSelected(String carId, String carName);
    }
}
