// Stand-in for SmartRefreshLayout 1.x (obfuscated OnRefreshListener), written from its callers.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    /** onRefresh */
    void b(i refreshLayout);
}
