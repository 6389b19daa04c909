package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户列表 /user/getUserBySa, /user/allUserList
 */
public class GetUserBySaBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String loginName;
            public String realName;
            public String avatar;
            public String gender;
            public List<UserCarBean> userCar;

            public static class UserCarBean implements Serializable {
                public String id;
                public String carModel;
                public String carBrand;
                public String carNumber;
                public String carMileage;
                public String lastServerDate;
            }
        }
    }
}
