// Stand-in for SmartRefreshLayout 1.x (obfuscated DefaultRefreshHeaderCreator), written from its callers.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

/** Makes the header of every SmartRefreshLayout that has none of its own. */
public interface b_2 {
    f a(Context context, i layout);
}
