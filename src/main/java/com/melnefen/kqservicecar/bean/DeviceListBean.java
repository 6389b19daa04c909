package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备列表 /network/deviceList：绑定了车联网设备的客户，每项带设备号、是否激活和绑定的车辆
 */
public class DeviceListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String realName;
            public String loginName;
            public String deviceId;
            public String isActive;
            public List<Car> userCar;
        }

        public static class Car implements Serializable {
            public String id;
            public String userId;
            public String carBrand;
            public String carModel;
            public String carNumber;
            public String frameNumber;
            public String carMileage;
        }
    }
}
