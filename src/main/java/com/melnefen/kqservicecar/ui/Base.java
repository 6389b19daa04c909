/*
 * Contract for screens that give a resource ID and set up views, data and listeners.
 */
package com.melnefen.kqservicecar.ui;

import java.util.HashMap;
import java.util.Map;

public interface Base {
    /**
     * Interface fields are static, so every implementer shares this one mutable two-element array.
     */
    int[] screenSize = new int[2];
    Map<String, String> arguments = ActivityContract.cacheMap;
    int getResID();
    void initView();
    void initData();
    void initListenner();
}
