/*
 * Wraps one amount and id pair in voucherList.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KaBaoPayJson implements Serializable {
    public List<KaBaoPay> voucherList;

    /**
     * The list starts with exactly this one entry; both values are stored as passed, null
     * included.
     */
    public KaBaoPayJson(String amount, String id) {
        voucherList = new ArrayList<>();
        KaBaoPay kaBaoPay = new KaBaoPay();
        kaBaoPay.amount = amount;
        kaBaoPay.id = id;
        voucherList.add(kaBaoPay);
    }

    public static class KaBaoPay implements Serializable{
        public String amount;
        public String id;
    }
}
