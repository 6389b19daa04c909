/*
 * Holds a list of stored item records in resultData. Each record may carry its own storeList of
 * sub-records with a similar shape.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class UserStoreBean extends BaseBean{


    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable{

        public String id;
        public String code;
        public String userId;
        public String shopId;
        public String itemId;
        public String buyType;
        public String num;
        public String price;
        public String marketPrice;
        public String name;
        public String pic;
        public String specA;
        public String specB;
        public String userInfo;
        public String serviceOrderId;
        public String mallOrderId;
        /**
         * mallItem is a String here, not the nested object used in ShopOrdersBean, so the caller
         * must parse any structured content in it.
         */
        public String mallItem;

        public String createTime;
        public String integral;
        public String realAmunt;
        /**
         * Nested records that stay null when the reply omits them; check before iterating.
         */
        public List<StoreListBean> storeList;



        /**
         * Omits num, userInfo and mallItem from the outer record. It implements Serializable so
         * the outer record stays serializable through storeList.
         */
        public static class StoreListBean implements Serializable{

            public String id;
            public String code;
            public String userId;
            public String shopId;
            public String itemId;
            public String buyType;
            public String price;
            public String marketPrice;
            public String name;
            public String pic;
            public String specA;
            public String specB;
            public String mallOrderId;
            public String integral;
            public String realAmunt;
            public String serviceOrderId;

            public String createTime;
        }

    }
}
