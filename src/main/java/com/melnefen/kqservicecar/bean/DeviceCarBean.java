package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 车辆远程状态 /network/remoteStatus：是否在行驶，各项读数（名称 -> 数值、单位）
 */
public class DeviceCarBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String isRunning;
        public HashMap<String, DeviceInfo> statusMap;
    }

    public static class DeviceInfo implements Serializable {
        public String value;
        public String company;
    }
}
