/*
 * Shows a dialog pinned to the bottom of the screen with a full-width list of card-pack entries.
 * Each row shows the entry's name and deductible amount, and a radio button marks the row at
 * selectedPosition. Tapping a row stores its index, rebinds the list, passes the index to the
 * listener and closes the dialog. The cancel button, the back key and a touch outside only cancel
 * the dialog, and the listener is not called. The list given to the constructor is read again on
 * every bind.
 */
package com.melnefen.kqservicecar.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;
import com.melnefen.kqservicecar.utils.MoneyUtils;

import java.util.List;

public class KaBaoChooseDialog extends Dialog {
    private List<GetUserKaBaoListBean.KaBaoBean> kaBaoList;
    private OnKaBaoSelectedListener listener;
    /**
     * Index of the checked row. It starts at 0, so the first entry is checked unless a caller
     * changes it before the rows bind. Each row tap overwrites it.
     */
    public int selectedPosition = 0;

    public KaBaoChooseDialog(Context context, List<GetUserKaBaoListBean.KaBaoBean> kaBaoList, OnKaBaoSelectedListener listener) {
        super(context, R.style.style_custom_dialog);
        this.kaBaoList = kaBaoList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kabao_dialog);
        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_kabao_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2, getContext().getResources().getColor(R.color.color_bg)));
        recyclerView.setAdapter(new KaBaoAdapter());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Every call to show() applies bottom gravity, full width and wrap-content height to the
        // window. It then clears the decor view padding, so the content reaches the screen edges.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(params);
    }

    public interface OnKaBaoSelectedListener {
        void onKaBaoSelected(int selectedPosition);
    }

    class KaBaoAdapter extends RecyclerView.Adapter<KaBaoAdapter.KaBaoViewHolder> {

        @Override
        public void onBindViewHolder(KaBaoViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public KaBaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao_pay_choose, parent, false);
            return new KaBaoViewHolder(view);
        }


        /**
         * Binds the entry at position. canUseAmount is read as a numeric string and formatted by
         * MoneyUtils with 2 decimal places before it is wrapped in the deduction label.
         */
        public void bindItem(final KaBaoViewHolder holder, final int position) {
            GetUserKaBaoListBean.KaBaoBean kb = kaBaoList.get(position);
            holder.nameView.setText(kb.name);
            String money = MoneyUtils.formatDecimal(Double.valueOf(kb.canUseAmount), 2);
            holder.moneyView.setText("(抵扣:¥" + money + ")");
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is stored before notifyDataSetChanged, so the rebind checks the
                    // tapped row and unchecks the others. The listener gets the same index just
                    // before the dialog is dismissed.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onKaBaoSelected(selectedPosition);
                    dismiss();
                }
            });
            // Both branches set the button, because a recycled holder may still carry the checked
            // state of another row.
            if (position == selectedPosition) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }

        }


        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return kaBaoList == null ? 0 : kaBaoList.size();
        }

        class KaBaoViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView moneyView;
            public RadioButton radioButton;
            public LinearLayout container;

            public KaBaoViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_kabao_choose_name);
                moneyView = (TextView) itemView.findViewById(R.id.tv_kabao_choose_money);
                radioButton = (RadioButton) itemView.findViewById(R.id.rb_kabao_choose);
                container = (LinearLayout)itemView.findViewById(R.id.ll_kabao_choose);
            }
        }
    }

}
