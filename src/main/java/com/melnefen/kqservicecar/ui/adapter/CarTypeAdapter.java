/*
 * Shows a two-level list in which each group row shows a title and one text view per entry in that
 * group's data list. setData replaces the list. Binding sets the row title and rebuilds the child
 * views from the group at that position. A tap on a child sends the group and child indexes, not
 * the data, to the listener given at construction. The caller therefore resolves the tap against
 * the same list it passed in.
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
import com.melnefen.kqservicecar.bean.CarType;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {

    /**
     * Held by reference and read again at every bind. Null until setData is called.
     */
    private List<CarType.CarInfomation> infomations;

    private OnChildClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder and used by bindChildren to inflate the child
     * views.
     */
    private Context context;

    public CarTypeAdapter(OnChildClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CarType.CarInfomation> infomations) {
        // Replaces the list and redraws all rows. Passing null empties the adapter.
        this.infomations=infomations;
        notifyDataSetChanged();
    }

    @Override
    public CarTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_type_car, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onBindViewHolder(final CarTypeAdapter.ViewHolder holder, final int position) {
        holder.setTitle(infomations.get(position).title);
        // Passes the row position rather than the group, so bindChildren reads the group from the
        // current list.
        holder.bindChildren(position);
    }

    @Override
    public int getItemCount() {
        return infomations == null ? 0 : infomations.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final LinearLayout contentLayout;
        private final LinearLayout clickLayout;
        /**
         * The layout's own gravity and background, captured once so a reused holder can undo the
         * title "1" styling.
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
            // Title "1" is centred on white. Every other title is reset to the layout defaults, so
            // a recycled holder does not keep the "1" look.
            switch (title) {
                case "1":
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    break;
                default:
                    titleView.setGravity(defaultGravity);
                    titleView.setBackgroundDrawable(defaultBackground);
                    break;
            }
        }

        public void bindChildren(final int position) {
            // Clears the children of the previous bind before the current group's entries are
            // added.
            contentLayout.removeAllViews();
            CarType.CarInfomation infomation = infomations.get(position);
            // A group's data list must be non-null. An empty list leaves the row with only its
            // title.
            for (int j = 0; j < infomation.data.size(); j++) {
                View rootView = View.inflate(context, R.layout.item_item_car_type, null);
                TextView itemTitle = (TextView) rootView.findViewById(R.id.tv_number);
                itemTitle.setText(infomation.data.get(j).title);
                // Captured per iteration so each handler keeps its own child index.
                final int child = j;
                itemTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, a tap on the second entry of the first group reports (0,
                        // 1).
                        listener.onChildSelected(position, child);
                    }
                });
                contentLayout.addView(rootView);
            }
        }
    }


    public interface OnChildClickListener {
        void onChildSelected(int groupPosition, int childPosition);
    }
}
