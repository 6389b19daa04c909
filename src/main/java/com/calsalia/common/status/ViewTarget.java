/*
 * A slot whose content can be replaced: inflate a layout, install it, and get the context.
 */
package com.calsalia.common.status;

import android.content.Context;
import android.view.View;

public interface ViewTarget {
    void setView(View view);

    View inflate2(int layoutId);

    Context getContext();
}
