/*
 * Serializable product record whose values are all kept as strings. mallItemDetailList holds the
 * purchasable spec combinations: ProductDataHandler groups their specA and specB values into
 * options, sums num as stock, and matches chosen options back to one row. specNameA and specNameB
 * title the two classifications; with no specNameA the handler builds no classifications.
 */
package com.calsalia.common.productchoose;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的bean
 */
public class ProductData implements Serializable {

    /**
     * 商品表（所有商品）
     */

    public String id;                // 商品id

    public String name;              // 商品名称

    public String pic;               // 商品图片

    public String price;            // 价格

    public String categoryId;    // 小类id(如：女装，男装)

    public String categoryName;  // 小类名称(如：女装，男装)

    public String isRecommend;   // 1-推荐 0-不推荐

    public String buyType;      // 购买方式：（1、快递；2店内自取）

    public String type;            // 购物类型：1、实物，2、虚物

    public String packageCount;   // 包装数量

    public String mallVirtualItems;// itemId

    public String status;       // 商品状态：1、启用，0、禁用

    public String createTime; // 商品创建时间

    public String saleStartTime; // 上架时间

    public String saleEndTime;   // 下架时间

    public String details;  // 商品详情

    public String shopId;   // 供应商id

    public String shopDepartmentId; // 供应商部门id

    /**
     * Title of the first classification; if null or empty, no classification is built.
     */
    public String specNameA; // 一级规格

    /**
     * Title of the second classification; if null or empty, only the first is built.
     */
    public String specNameB; // 二级规格

    public String isStore;  // 0-不显示，1-显示

    public String isPresale; //0-不显示，1-显示

    public String isShow; //0-不显示，1-显示

    public String seq;//排序号

    public String integral; //积分

    public String virtualId;

    public String virtualType;//   0-VIP会员指定等级的商品；1-抵扣券

    public String marketPrice;

    public String num;  //库存

    public String sum; //商品总量


    /**
     * 商品规格表
     */
    public List<MallItemDetail> mallItemDetailList;


    /**
     * One purchasable combination of a first and second spec value, with its own price and stock.
     */
    public static class MallItemDetail implements Serializable {
        public String id;

        public String createTime;
        public String shopId;
        public String itemId;
        public String name;

        public String integral; //积分
        public String price;
        public String sendId;
        public String sendType; //0-线上；1-线下

        /**
         * Read with Integer.parseInt when totals are summed, so it must be decimal integer text.
         */
        public String num;
        /**
         * Compared with equals during matching, so it must be non-null.
         */
        public String specA;
        public String specB;

        public String packageCount;
        public String marketPrice;
        public String sum;

        public List<Send> sendList;
    }

    /**
     * A delivery option attached to a spec row.
     */
    public static class Send implements Serializable {
        public String id;

        public String amount;   //配送金额
        public String name;     //仓库名称
        public String number;
    }
}
