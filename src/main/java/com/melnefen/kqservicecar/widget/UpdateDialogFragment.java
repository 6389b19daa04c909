package com.melnefen.kqservicecar.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

/**
 * 类描述：升级弹窗
 * 参数：newVersion 新版本号，description 更新说明，apkUrl 下载地址，cancelable 是否可以暂不升级
 */
public class UpdateDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final String apkUrl = args.getString("apkUrl");
        final boolean cancelable = args.getBoolean("cancelable", true);
        setCancelable(cancelable);

        ((TextView) view.findViewById(R.id.tv_update_version)).setText("发现新版本 " + args.getString("newVersion", ""));
        ((TextView) view.findViewById(R.id.tv_update_description)).setText(args.getString("description", ""));

        View later = view.findViewById(R.id.tv_update_later);
        later.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户拒绝可选升级，之后自动检查时不再弹出
                SpUtils.putBoolean(getContext(), "haveDeny", true);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_update_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(apkUrl)) {
                    ToastUtils.showToast("下载地址无效");
                    return;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("无法打开下载地址");
                    return;
                }
                if (cancelable) {
                    dismiss();
                }
            }
        });
        return view;
    }
}
