// Stand-in for SmartRefreshLayout 1.x (RefreshLayout as the un-obfuscated listener sees it), written from its callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
