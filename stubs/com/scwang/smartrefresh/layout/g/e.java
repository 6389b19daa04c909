// Stand-in for SmartRefreshLayout 1.x (obfuscated OnRefreshLoadMoreListener), written from its callers.
package com.scwang.smartrefresh.layout.g;

/** a(i) = onLoadMore, b(i) = onRefresh */
public interface e extends d_2, b_2 {
}
