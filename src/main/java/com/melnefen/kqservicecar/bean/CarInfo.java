package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class CarInfo extends BaseBean {

    public List<CarInfomation> resultData;

    public static class CarInfomation implements Serializable {
        public String id;
        public String title;
    }
}
