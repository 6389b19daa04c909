/*
 * Rounds, adds and formats Double amounts, treating null as zero. Arithmetic goes through
 * BigDecimal values built from Double.toString, with half-up rounding to a given number of
 * decimals.
 */
package com.melnefen.kqservicecar.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额计算
 */

public class MoneyUtils {
    /**
     * 数字+舍入模式
     *
     * @param money    初始金额bean
     * @param newScale 精确的位数
     */
    public static Double roundDouble(Double money, int newScale) {
        if (null == money) {
            money = 0D;
        }
        // Double.toString gives the shortest decimal form, so 2.675 rounds to 2.68 at scale 2
        // rather than using the binary value just below 2.675.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(money));
        // 舍入模式 ROUND_HALF_UP 四舍五入
        BigDecimal setScale = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        double moneyNew = setScale.doubleValue();
        return moneyNew;
    }

    /**
     * 设置金额 newScale 位小数精度
     *
     * @param money    金额数字
     */
    public static String formatDecimal(Double money, int newScale) {
        if (money == null) {
            money = 0.00d;
        }
        // The pattern is built from newScale: 2 gives "0.00", so 3.456 formats as "3.46", and 0
        // gives "0". DecimalFormat rounds half-even by default, so 2.5 with scale 0 formats as
        // "2", whereas roundDouble would give 3.0.
        StringBuffer baseStr = new StringBuffer(newScale > 0 ? "0." : "0");
        for (int i = 0; i < newScale; i++) {
            baseStr.append("0");
        }
        final DecimalFormat formatNid = new DecimalFormat(baseStr.toString());
        return formatNid.format(money);
    }

    /**
     * 两个小数相加
     */
    public static Double addDouble(Double first, Double second, int newScale) {
        if (null == first) {
            first = 0d;
        }
        if (null == second) {
            second = 0d;
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(first));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(second));
        // The sum is exact and is rounded only once; for example, 0.1 + 0.2 gives exactly 0.3, and
        // 0.30 at scale 2 returns 0.3.
        BigDecimal setScale = bigDecimal1.add(bigDecimal2).setScale(newScale, BigDecimal.ROUND_HALF_UP);
        double moneyNew = setScale.doubleValue();
        return moneyNew;
    }
}
