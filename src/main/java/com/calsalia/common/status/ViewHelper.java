/*
 * Replaces a target view with a status layout showing the no-network message and icon. When a
 * retry listener is given, it is attached to the whole layout, so tapping anywhere in it triggers
 * the retry.
 */
package com.calsalia.common.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.common.R;

/**
 * 辅助类
 */

public class ViewHelper {

    private ViewTarget target;

    /**
     * Wraps a plain view so it can be swapped in place within its parent.
     */
    public ViewHelper(View view) {
        this(new ViewWrapper(view));
    }

    public ViewHelper(ViewTarget target) {
        this.target = target;
    }

    //没有网络
    public void showNetworkError(View.OnClickListener onRetryClickListener) {
        // Inflated through the target; no parent is attached until setView.
        View layout = this.target.inflate2(R.layout.view_status);
        TextView text = (TextView) layout.findViewById(R.id.message_info);
        text.setText(target.getContext().getResources().getString(R.string.common_no_network_msg));
        ImageView imageView = (ImageView) layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_exception);

        if (onRetryClickListener != null) {
            layout.setOnClickListener(onRetryClickListener);
        }

        target.setView(layout);
    }
}
