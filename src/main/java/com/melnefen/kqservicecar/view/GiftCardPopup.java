/*
 * Full-screen popup that lists the items chosen in ZengSongActivity and lets the user adjust or
 * remove them. ZengSongActivity's static tabMode selects one of three adapters, each showing one
 * of that activity's static selected lists. The bao and coupon rows have plus and minus buttons
 * that change the item's num field directly; pressing minus at a count of 1 asks for confirmation
 * and removes the item. Card rows only offer removal. Removing the last item, or lifting a finger
 * above the list panel, dismisses the popup.
 */
package com.melnefen.kqservicecar.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.ZengSongBao;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.ui.activity.ZengSongActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.DensityUtils;

/**
 * 卡与赠送popup
 */

public class GiftCardPopup extends PopupWindow {
    /**
     * Found in the constructor before initRecyclerView runs, so it can be final and already holds
     * a view when the adapter is bound.
     */
    private final RecyclerView recyclerView;
    private Context context;
    private LayoutInflater inflater;
    private View contentView;

    public GiftCardPopup(Context context) {
        super(context);
        this.context = context;
        // The layout must be inflated and the list filled before setContentView, so the popup
        // opens with its rows in place.
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.popup_card2, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_pop_card2);
        initRecyclerView();
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 允许PopupWindow弹出窗体超出屏幕边界
        this.setClippingEnabled(false);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(DensityUtils.getScreenHeight(context));
        // 设置PopupWindow弹出窗体可聚集
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体的背景
        Drawable dw2 = new ColorDrawable(0x80000000);
        // A half-transparent black background. With the height set to the screen height and
        // clipping turned off, it dims the whole screen behind the panel.
        this.setBackgroundDrawable(dw2);

        // 点击PopupWindow内窗体事件处理
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int[] location = new int[2];

                //获取控件在屏幕的位置，返回数组分别为控件左顶点的 x、y 的值
                View viewById = contentView.findViewById(R.id.ll_pop_card2);
                // Positions are compared in screen coordinates: the panel's top from
                // getLocationOnScreen against the raw touch Y. Example: with the panel top at 800
                // px, a finger lifted at 500 px is above it and closes the popup. All touches are
                // consumed either way.
                viewById.getLocationOnScreen(location);
                int height = location[1];
                int size = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (size < height) {
                        dismiss();
                    }
                }

                return true;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A tabMode of 3 shows selectedCard2s, 2 shows selectedQuans and 1 shows selectedBaos. Any
        // other value sets no adapter, so the list stays empty.
        if (ZengSongActivity.tabMode==3) {
            GiftCardAdapter adapter = new GiftCardAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setNewData(ZengSongActivity.selectedCard2s);
        } else if (ZengSongActivity.tabMode==2) {
            GiftCouponAdapter adapter = new GiftCouponAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setNewData(ZengSongActivity.selectedQuans);
        } else if (ZengSongActivity.tabMode==1){
            GiftBaoAdapter adapter = new GiftBaoAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setNewData(ZengSongActivity.selectedBaos);
        }
    }


    /**
     * Rows for ZengSongBao items, using item_pop_card, with a count that can be raised, lowered,
     * or removed after confirmation.
     */
    class GiftBaoAdapter extends BaseQuickAdapter<ZengSongBao, BaseViewHolder> {
        /**
         * Holds the dialog opened last, so its own buttons can cancel it. There is one field per
         * adapter, shared by all of its rows.
         */
        private AlertDialog confirmDialog;

        public GiftBaoAdapter() {
            super(R.layout.item_pop_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZengSongBao item) {
            convertGiftBao(holder, item);

        }

        /**
         * Listeners are set again each time a row is bound, so they always act on the item
         * currently shown in that holder.
         */
        protected void convertGiftBao(final BaseViewHolder holder, final ZengSongBao baobao) {
            holder.setText(R.id.tv_danzhangname, baobao.name);
            holder.setText(R.id.tv_shuliang,baobao.num+"");
            // The plus button has no upper limit; the new count is written into the item and shown
            // at once.
            holder.getView(R.id.iv_xuanze_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    baobao.num++;
                    holder.setText(R.id.tv_shuliang,baobao.num+"");
                }
            });
            holder.getView(R.id.tv_xuanze_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Minus lowers the count only while it is above 1. Example: num 2 becomes 1,
                    // and pressing again opens the delete dialog instead of reaching 0.
                    if (baobao.num>1){
                        baobao.num--;
                        holder.setText(R.id.tv_shuliang,baobao.num+"");
                    } else {
                        // The popup's context must be an Activity, or this cast throws.
                        confirmDialog = DialogUtils.showConfirmDialog((Activity) context, "确定删除这个卡包？",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        confirmDialog.cancel();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The item is taken out of the activity's static list, so
                                        // the removal holds after the popup closes. Emptying the
                                        // list also dismisses the popup.
                                        ZengSongActivity.selectedBaos.remove(baobao);
                                        GiftBaoAdapter.this.notifyDataSetChanged();
                                        confirmDialog.cancel();
                                        if (ZengSongActivity.selectedBaos.size()==0){
                                            dismiss();
                                        }
                                    }
                                });
                    }


                }
            });

        }

    }

    /**
     * Same rules as GiftBaoAdapter for ZengSongQuan items in selectedQuans, with its own
     * confirmation text.
     */
    class GiftCouponAdapter extends BaseQuickAdapter<ZengSongQuan, BaseViewHolder> {
        private AlertDialog confirmDialog;

        public GiftCouponAdapter() {
            super(R.layout.item_pop_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZengSongQuan item) {
            convertCoupon(holder, item);

        }

        protected void convertCoupon(final BaseViewHolder holder, final ZengSongQuan zengSongQuan) {
            holder.setText(R.id.tv_danzhangname, zengSongQuan.name);
            holder.setText(R.id.tv_shuliang,zengSongQuan.num+"");
            holder.getView(R.id.iv_xuanze_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zengSongQuan.num++;
                    holder.setText(R.id.tv_shuliang,zengSongQuan.num+"");
                }
            });
            holder.getView(R.id.tv_xuanze_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (zengSongQuan.num>1){
                        zengSongQuan.num--;
                        holder.setText(R.id.tv_shuliang,zengSongQuan.num+"");
                    } else {
                        confirmDialog = DialogUtils.showConfirmDialog((Activity) context, "确定删除这个券？",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        confirmDialog.cancel();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ZengSongActivity.selectedQuans.remove(zengSongQuan);
                                        GiftCouponAdapter.this.notifyDataSetChanged();
                                        confirmDialog.cancel();
                                        if (ZengSongActivity.selectedQuans.size()==0){
                                            dismiss();
                                        }
                                    }
                                });
                    }

                }
            });

        }

    }

    /**
     * Rows for ZengSongCard2 items, using item_pop_card2. Cards have no count, only a delete
     * button.
     */
    class GiftCardAdapter extends BaseQuickAdapter<ZengSongCard2, BaseViewHolder> {
        private AlertDialog confirmDialog;

        public GiftCardAdapter() {
            super(R.layout.item_pop_card2);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZengSongCard2 item) {
            convertCard(holder, item);

        }

        protected void convertCard(BaseViewHolder holder, final ZengSongCard2 card) {
            holder.setText(R.id.tv_danzhangname, card.name);
            // BaseViewHolder.setGone(id, true) makes the view visible and false hides it, so the
            // forever label shows only when isLifeValid is "1".
            if (("1").equals(card.mBean.isLifeValid)){
                holder.setGone(R.id.tv_card2_forever,true);
            } else {
                holder.setGone(R.id.tv_card2_forever,false);
            }
            holder.getView(R.id.tv_card_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog = DialogUtils.showConfirmDialog((Activity) context, "确定删除这个卡？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.cancel();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Removing the last card from selectedCard2s also closes the
                                    // popup.
                                    ZengSongActivity.selectedCard2s.remove(card);
                                    GiftCardAdapter.this.notifyDataSetChanged();
                                    confirmDialog.cancel();
                                    if (ZengSongActivity.selectedCard2s.size()==0){
                                        dismiss();
                                    }
                                }
                            });
                }
            });
        }

    }
}
