package com.melnefen.kqservicecar.bean;

/**
 * Reply of /shop/get: the adviser's shop ("1" = on for the payment switches).
 */
public class GetShopInfoBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String brand;
        public String isAlipay;
        public String isWebchat;
        public String isInstalment;
        public ClientTypeData clientType;

        public static class ClientTypeData {
            public String id;
            public String appKey;
        }
    }
}
