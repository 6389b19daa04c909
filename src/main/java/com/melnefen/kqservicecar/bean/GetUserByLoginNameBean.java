package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按手机号查客户 /sa/getUserByLoginName（无此客户时 resultData 为 null）
 */
public class GetUserByLoginNameBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String loginName;
        public String realName;
        public String avatar;
        public UserAccountBean userAccount;
        public List<UserCarBean> userCar;

        public static class UserAccountBean implements Serializable {
            public String balance;
        }

        public static class UserCarBean implements Serializable {
            public String id;
            public String carBrand;
            public String carBrandPic;
            public String carModel;
            public String carNumber;
        }
    }
}
