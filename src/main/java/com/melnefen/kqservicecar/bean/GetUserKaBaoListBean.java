/*
 * Extends BaseBean with a resultData list of KaBaoBean records. Each record also carries isUse and
 * useNum for list selection, and equals another record only by id. The equals and hashCode pair
 * lets lists and hash sets find a record by id even when its selection fields differ.
 */
package com.melnefen.kqservicecar.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GetUserKaBaoListBean extends BaseBean {

    /**
     * A list rather than a single object; null or empty when nothing was supplied.
     */
    public List<KaBaoBean> resultData;

    public static class KaBaoBean implements Serializable {
        public String id;
        public String userId;
        /**
         * 套餐卡唯一ID
         */
        public String sysCardId;
        public String shopId;
        /**
         * 赠送店内员工ID
         */
        public String giveSaId;
        /**
         * 类型：0-所有、1-项目、11-商品15-洗车、2-套餐卡、9-充值卡、3~8-卡券
         * <p>
         * 1 原项目卡
         * 2 原数次卡
         * 9 原充值卡
         * 3 现金券
         * 4 打折券
         * 5 项目券
         * 6 洗车券
         * 7 邀请券
         * 8 无门槛券
         */
        public String type;
        public String name;
        /**
         * 登录名
         */
        public String loginName;
        public String realName;
        public String carNumber;
        /**
         * 全部金额
         */
        public String sum;
        public String abstractInfo;
        /**
         * 使用规则
         */
        public String rules;
        /**
         * 剩余金额
         */
        public String amount;
        public String pic;
        /**
         * 服务代表所属部门
         */
        public String shopDepartmentId;
        /**
         * 服务代表部门名称
         */
        public String shopDepartmentName;
        public String groupId;
        public String createTime;
        /**
         * 状态：0-无效、1-有效
         */
        public String status;
        public String channel;
        /**
         * 赠送理由、充值渠道
         */
        public String channelRemark;
        public String costAmount;
        /**
         * 备注
         */
        public String remark;
        /**
         * 有效期
         */
        public String expiresDay;
        /**
         * 激活天数：创建几天后生效
         */
        public String startUseDay;
        /**
         * 剩余次数
         */
        public String num;
        /**
         * 代金券专用：0-不是、1-是通用券，
         * 即卖通用券时，现金卡券可以放在一起销售
         * <p>
         * 是否通用次卡，如果为Y，其他商品或卡，以填1次（或规则所增减的次数）方式入账。
         * 否则，以填金金额方式入账
         */
        public String isCommonUse;
        /**
         * 是否长期有效：0-否、1-是
         */
        public String isLifeValid;

        /**
         * 余额
         */
        public String balance;

        /**
         * 使用余额
         */
        public String canUseAmount;

        /**
         * 列表选中使用
         */
        public boolean isUse;

        /**
         * A primitive int, so it starts at 0 rather than null, just as isUse starts at false.
         */
        public int useNum;

        @Override
        public boolean equals(Object o) {
            // The identity check comes first, so equals stays reflexive even for a record whose id
            // is null or empty.
            if (this == o) {
                return true;
            }
            // A record without an id never equals a different object, not even another record
            // without an id, so such records are told apart by identity alone.
            if (TextUtils.isEmpty(this.id)) {
                return false;
            }
            if (o instanceof KaBaoBean) {
                // Example: two records with id "42" but different isUse values are equal, so
                // list.remove finds the stored record.
                return this.id.equals(((KaBaoBean) o).id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0; equal records share the same id string, so their hash codes
            // match as equals requires.
            return id == null ? 0 : id.hashCode();
        }
    }

}
