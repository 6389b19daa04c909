// Stand-in for SmartRefreshLayout 1.x (obfuscated DefaultRefreshFooterCreator), written from its callers.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

/** Makes the footer of every SmartRefreshLayout that has none of its own. */
public interface a_2 {
    e a(Context context, i layout);
}
