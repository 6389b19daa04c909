package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CarStyle extends BaseBean {

    public Map<String, List<CarInfo>> resultData;

    public static class CarInfo implements Serializable {
        public String id;
        public String title;
    }
}
