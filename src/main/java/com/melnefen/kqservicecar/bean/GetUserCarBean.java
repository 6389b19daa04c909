/*
 * Extends BaseBean with a single resultData record for one car, held in the nested ResultDataBean.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class GetUserCarBean extends BaseBean {
    public ResultDataBean resultData;
    /**
     * Every field is a String, so dates, mileage and the isDefault flag reach callers unparsed and
     * may be null when absent; the record implements Serializable on its own.
     */
    public static class ResultDataBean implements Serializable {
        public String id;
        public String userId;
        public String carNumber;
        public String carBrand;
        public String carModel;
        public String carUse;
        public String frameNumber;
        public String lastServerDate;
        public String policyStartDate;
        public String insuranceCompany;
        public String warrantyDate;
        public String agianBuyDate;
        public String carMileage;
        public String yearMileage;
        public String createTime;
        public String isDefault;
        public String shopId;
        public String carBrandPic;
        public String shopBrandId;
        public String modelId;
        public String carRoadtime;
    }
}
