/*
 * Same field layout as ShopBean, declared again as a separate type; nothing links the two, so a
 * change to one class's fields is not reflected in the other.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {

    public String id;
    public String city;
    public String createtime;
    public String phone;
    public String name;
    public String licensePic;
    public String brand;
    public String pic;
    public String rating;
    public String ratingCount;
    public String serviceNum;
    public String ratingPrice;
    public String ratingQuality;
    public String ratingEfficiency;
    public String ratingContentCount;
    public String ratingCondition;

    /**
     * Refers to ShopInfoBean.ClientTypeData, which cannot be assigned to or from
     * ShopBean.ClientTypeData even though their fields are identical.
     */
    public ClientTypeData clientType;
    public String address;
    public String coordinate;
    public String isInstalment;
    public String isAlipay;
    public String alipay;
    public String alipayPartnerId;
    public String alipayPublicKey;
    public String isWebchat;
    public String geohash;

    public static class ClientTypeData implements Serializable {
        public String id;
        public String clientName;
        public String appKey;
        public String packageName;
    }

}
