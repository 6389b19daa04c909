/*
 * Holds the reply for one record looked up by code: resultData carries its amounts, status, owner,
 * shop and channel details, all as Strings.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class SaUserPckerByCodeBean extends BaseBean {

    public ResultDataBean resultData;

    /**
     * Serializable with only String fields, so the whole record can be written with Java
     * serialization as it is. Values such as amount and realAmunt are text and must be parsed
     * before any sums.
     */
    public static class ResultDataBean implements Serializable{
        public String id;
        public String userId;
        public String sysRedPackerId;
        public String typeId;
        public String type;
        public String discountUse;
        public String amount;
        public String shopDepartmentId;
        public String shopDepartmentName;
        public String remark;
        public String expiresDay;
        public String status;
        public String code;
        public String shopId;
        public String name;
        public String color;
        public String giveSaId;
        public String serviceOrderId;
        public String useTime;
        public String serviceChargeTypeId;
        public String bannerId;
        public String realAmunt;
        public String channel;
        public String channelRemark;
        public String userLoginName;
        public String userRealName;
        public String createTime;

    }
}
