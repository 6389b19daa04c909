package com.melnefen.kqservicecar.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 车牌号校验
 */
public class CarNumberUtils {

    /**
     * 普通车牌（省份简称 + 字母 + 5位）或新能源车牌（省份简称 + 字母 + 6位）
     */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                    + "([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[A-HJ-NP-Z0-9]{6})$");

    public static boolean isValid(String carNumber) {
        return !TextUtils.isEmpty(carNumber) && CAR_NUMBER.matcher(carNumber).matches();
    }
}
