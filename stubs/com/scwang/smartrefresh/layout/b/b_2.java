// Stand-in for SmartRefreshLayout 1.x (obfuscated RefreshState), written from its callers.
package com.scwang.smartrefresh.layout.b;

public enum b_2 {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
