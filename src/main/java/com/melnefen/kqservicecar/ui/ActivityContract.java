/*
 * Declares the hooks BaseActivity calls, plus a screen-size array and a string map shared
 * statically.
 */
package com.melnefen.kqservicecar.ui;

import java.util.HashMap;
import java.util.Map;

public interface ActivityContract {

    int[] screenSize=new int[2];
    Map<String,String> cacheMap=new HashMap<>();

    int getResID();

    void initView();

    void initData();

    void initListenner();

}
