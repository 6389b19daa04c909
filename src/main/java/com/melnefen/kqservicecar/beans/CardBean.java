/*
 * Describes a card record as public String fields plus two primitive fields. Identity is defined
 * by id, so an instance can be matched against either a CardBean or a
 * GetUserKaBaoListBean.KaBaoBean, and hashCode uses the same id.
 */
package com.melnefen.kqservicecar.beans;

import android.text.TextUtils;

import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;

import java.io.Serializable;

public class CardBean implements Serializable {

    public String sysCardId;
    public String groupId;
    public String shopId;
    public String shopDepartmentId;
    public String shopDepartmentName;
    public String giveSaId;
    public String id;
    public String userId;
    public String loginName;
    public String realName;
    public String carNumber;
    public String name;
    public String pic;
    public String isLifeValid;
    public String amount;
    public String costAmount;//显示为支付金额
    public String balance;
    public String rules;
    public String expiresDay;
    public String startUseDay;
    public String createTime;
    public String num;
    public String type;
    public String status;
    public String canUseAmount;
    public String abstractInfo;
    public String sum;
    public String channel;
    public String channelRemark;
    public String remark;
    public String isCommonUse;

    /**
     * useNum and isUse are primitives, so they start at 0 and false rather than null.
     */
    public int useNum;
    public boolean isUse;

    // Matches itself, or a CardBean or KaBaoBean carrying the same id.
    @Override
    public boolean equals(Object o) {
        if(this == o)return true;
        // With a null or empty id, only the very same instance matches, so two distinct beans
        // without ids are never equal.
        if(TextUtils.isEmpty(this.id))return false;
        if(o instanceof CardBean){
            // Ids are compared with String.equals, so "7" matches "7" but not "07", and a null id
            // on the other bean gives false.
            return this.id.equals(((CardBean) o).id);
        }else if(o instanceof GetUserKaBaoListBean.KaBaoBean){
            return this.id.equals(((GetUserKaBaoListBean.KaBaoBean) o).id);
        }else
            return false;
    }

    /**
     * Uses only id, matching equals, so two CardBeans with id "7" land in the same hash bucket; a
     * null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

}
