// Stand-in for SmartRefreshLayout 1.x (obfuscated RefreshLayout interface), a small working replacement written from its callers.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.g.e;

/** The refresh layout as its listeners and header/footer creators see it. */
public interface i {
    /** setOnRefreshListener */
    i a(d_2 listener);

    /** setOnLoadMoreListener */
    i a(com.scwang.smartrefresh.layout.g.b_2 listener);

    /** setOnRefreshLoadMoreListener */
    i a(e listener);

    /** setEnableLoadMore */
    i b(boolean enabled);

    /** setEnableRefresh */
    i c(boolean enabled);

    /** setPrimaryColorsId: background colour, then text colour (colour resource ids) */
    i c(int... colorIds);

    /** finishRefresh */
    i g();

    /** finishLoadMore */
    i h();

    /** autoRefresh */
    boolean i();

    b_2 getState();
}
