/*
 * Pairs a list of per-link ShareUrl entries with a realEnterNum total; the two are independent
 * fields, and nothing here checks that the list adds up to the total.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;
import java.util.List;

public class ActiStatDetailsBean implements Serializable {


    public List<ShareUrl> shareUrlList;
    public String realEnterNum;

    public static class ShareUrl implements Serializable {
        public String id;
        public String type;
        public String saId;
        public String banner;
        public String bannerId;
        public String url;
        public String realName;
        /**
         * These counters are int, so a missing value reads as 0 rather than null, unlike the
         * String fields above.
         */
        public int clickNum;
        public int enterNum;
        public int zrEnterNum;
        public int importNum;
        public int importEnterNum;
        public int callNum;
        public int callAverageTime;
        public int refundNum;
        public int callPhoneNum;

    }


}
