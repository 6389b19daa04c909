package com.melnefen.kqservicecar.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.ToastUtils;

/**
 * Share sheet for a campaign. Arguments: "title", "description", "pic" (image url) and "url" (the
 * adviser's share link). The link can be handed to another app through the system share chooser
 * or copied to the clipboard.
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_share_title)).setText(args.getString("title", ""));
        ((TextView) view.findViewById(R.id.tv_share_description)).setText(args.getString("description", ""));
        ((TextView) view.findViewById(R.id.tv_share_url)).setText(args.getString("url", ""));
        view.findViewById(R.id.tv_share_system).setOnClickListener(this);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString("title", "");
        String url = args.getString("url", "");
        switch (v.getId()) {
            case R.id.tv_share_system:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, title);
                send.putExtra(Intent.EXTRA_TEXT, title + "\n" + args.getString("description", "") + "\n" + url);
                startActivity(Intent.createChooser(send, "分享到"));
                break;
            case R.id.tv_share_copy:
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
                ToastUtils.showToast("链接已复制");
                dismiss();
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
        }
    }
}
