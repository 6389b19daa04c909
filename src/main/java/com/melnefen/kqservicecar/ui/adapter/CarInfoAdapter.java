/*
 * Shows a flat list of car entries as single tappable text rows, using the tv_number view of the
 * item_item_car_type layout. The caller passes a click listener to the constructor and supplies
 * the list later through setData. Until then the list is null and nothing is shown. A tap reports
 * only the row index, so the caller needs the same list to find the chosen entry.
 */
package com.melnefen.kqservicecar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.CarInfo;

import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<CarInfoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. Null until setData is called.
     */
    private List<CarInfo.CarInfomation> infomations;

    private OnInfomationClickListener listener;
    private Context context;

    public CarInfoAdapter(OnInfomationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row. Passing null empties the list.
     */
    public void setData(List<CarInfo.CarInfomation> infomations) {
        this.infomations = infomations;
        notifyDataSetChanged();
    }

    @Override
    public CarInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so the adapter has a context from the parent, though binding here does not read it.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_item_car_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarInfoAdapter.ViewHolder holder, final int position) {
        CarInfo.CarInfomation infomation = infomations.get(position);
        holder.numberText.setText(infomation.title);
        // A new listener is attached on each bind, replacing the one a recycled holder carried for
        // its previous row.
        holder.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, e.g. a tap on the third row reports 2.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infomations == null ? 0 : infomations.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public ViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.tv_number);
        }
    }


    public interface OnInfomationClickListener {
        void onItemClick(int position);
    }
}
