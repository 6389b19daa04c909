/*
 * Binds client records into item_client rows through BaseQuickAdapter, which inflates that layout
 * and calls convert for each item. bindClient decides what appears in the name, phone, plate,
 * avatar and date views. Each view falls back to another field or a default picture when a field
 * is empty. Every branch sets its view in both cases, so a recycled row never shows the previous
 * client's values.
 */
package com.melnefen.kqservicecar.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.utils.ImageLoader;

public class ClientAdapter extends BaseQuickAdapter<ClientBean, BaseViewHolder> {

    public ClientAdapter() {
        super(R.layout.item_client);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientBean item) {
        bindClient(helper, item);
    }

    protected void bindClient(BaseViewHolder helper, ClientBean item) {
        TextView nameText = helper.getView(R.id.tv_client_name);
        TextView carText = helper.getView(R.id.tv_client_car);
        TextView timeText = helper.getView(R.id.tv_client_time);
        TextView phoneText = helper.getView(R.id.tv_client_phone);
        ImageView headImg = helper.getView(R.id.iv_client_head);

        // Without a real name, the login name is shown as the name and the phone line is blanked.
        // Otherwise the login name is shown on the phone line.
        if (TextUtils.isEmpty(item.realName)) {
            nameText.setText(item.loginName);
            phoneText.setText("");
        } else {
            nameText.setText(item.realName);
            phoneText.setText(item.loginName);
        }
        // The plate view is hidden when empty and made visible again otherwise, because rows are
        // recycled.
        if (TextUtils.isEmpty(item.carNumber)) {
            carText.setVisibility(View.GONE);
        } else {
            carText.setVisibility(View.VISIBLE);
            carText.setText(item.carNumber);
        }
        // A remote avatar is used first. Without one, gender "2" gets the woman default head, and
        // any other value, including null, gets the man default.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoader.loadImageDefault(mContext, item.avatar, headImg);
        } else if ("2".equals(item.gender)) {
            headImg.setImageResource(R.drawable.default_head_woman);
        } else {
            headImg.setImageResource(R.drawable.default_head_man);
        }
        // Keeps the first ten characters and turns dashes into slashes, e.g. yyyy-MM-dd HH:mm:ss
        // becomes yyyy/MM/dd. createTime must be non-null and at least ten characters long.
        timeText.setText(item.createTime.substring(0, 10).replaceAll("-", "/"));
    }
}
