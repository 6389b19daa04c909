// Stand-in for SmartRefreshLayout 1.x (obfuscated RefreshHeader), a small working replacement written from its callers.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.b.b_2;

/** A header view shown above the content while pulling down / refreshing. */
public interface f {
    View getView();

    /** colours as resolved values: background, then foreground (text) */
    void setPrimaryColors(int... colors);

    void onStateChanged(i layout, b_2 oldState, b_2 newState);
}
