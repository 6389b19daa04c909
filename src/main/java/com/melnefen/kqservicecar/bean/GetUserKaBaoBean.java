/*
 * Extends BaseBean with one resultData record whose amounts, counts and status are Strings, plus
 * the codes attached to it as UserCard entries. Its fields match GetUserKaBaoListBean.KaBaoBean
 * except for userCardRecordList and the absence of the selection fields and the id-based equals.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserKaBaoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String userId;
        public String sysCardId;
        public String shopId;
        public String giveSaId;
        public String type;
        public String name;
        public String loginName;
        public String realName;
        public String carNumber;
        public String sum;
        public String abstractInfo;
        public String rules;
        public String amount;
        public String pic;
        public String shopDepartmentId;
        public String shopDepartmentName;
        public String groupId;
        public String createTime;
        public String status;
        public String channel;
        public String channelRemark;
        public String costAmount;
        public String remark;
        public String expiresDay;
        public String startUseDay;
        public String num;
        public String isCommonUse;
        public String isLifeValid;
        public String balance;
        /**
         * One UserCard per attached code; may be null or empty, so check it before iterating.
         */
        public List<UserCard> userCardRecordList;
        public String canUseAmount;
    }

    /**
     * Declared beside ResultDataBean rather than inside it, so it is referenced as
     * GetUserKaBaoBean.UserCard.
     */
    public static class UserCard implements Serializable {
        public String status;
        /**
         * 卡号
         */
        public String code;
    }
}
