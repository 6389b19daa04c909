package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class BrandlListBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String name;
        public String pic;
    }
}
