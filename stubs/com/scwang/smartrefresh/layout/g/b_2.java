// Stand-in for SmartRefreshLayout 1.x (obfuscated OnLoadMoreListener), written from its callers.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface b_2 {
    /** onLoadMore */
    void a(i refreshLayout);
}
