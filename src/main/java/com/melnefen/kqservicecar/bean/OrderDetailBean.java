/*
 * Extends BaseBean with one order record. ResultDataBean holds order, payment and delivery fields,
 * the ordered item in MallItem, and shipments as ProductData.Send entries from the productchoose
 * package. Only num is an int; the other scalar fields are Strings.
 */
package com.melnefen.kqservicecar.bean;

import com.calsalia.common.productchoose.ProductData;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean {
    public ResultDataBean resultData;
    public static class ResultDataBean implements Serializable {
        public String amount;
        public String id;
        public String phone;
        public String userId;
        public String itemId;
        public String itemType;
        public String buyType;
        /**
         * A primitive int, so it reads 0 rather than null when not set; MallItem.num is a String
         * instead.
         */
        public int num;
        public String integral;
        public String payAmount;
        public String payTime;
        public String payType;
        public String refundTime;
        public String address;
        public String shopId;
        public String createTime;
        public String status;
        public String remark;
        public String realName;
        public String userPhone;
        /**
         * Null when no item data came with the order, so read its fields only after a null check.
         */
        public MallItem mallItem;
        public String specA;

        public String specB;

        public String deliveryMode;

        public String name;

        /**
         * distribution : 快递名
         * deliverTime : 发货时间
         * deliverNum : 运单号
         */
        public String distribution;

        public String deliverTime;

        public String deliverNum;

        /**
         * May be null or empty; its element type is defined outside these beans.
         */
        public List<ProductData.Send> sendList;

        public String platformNo;

        public static class MallItem implements Serializable {
            //store表 id
            public String id;

            public String name;

            public String pic;
            //说明
            public String details;
            //原价
            public String marketPrice;
            //代购价
            public String price;
            //一级分类id
            public String categoryId;

            public String shopDepartmentId;

            public String sysRedPackerId;

            public String isStore;

            public String isShow;

            public String isRecommend;

            public String integral;

            /**
             * buyType also appears on the order record; the two are separate fields, and nothing
             * here keeps them equal.
             */
            public String buyType;

            public String status;

            public String createTime;

            public String shopId;

            // 0-多规格商品、1-单规格商品
            public String type;

            public String num;

            public String sum;
        }
    }
}
