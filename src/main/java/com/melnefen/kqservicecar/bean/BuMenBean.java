package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门列表 /shopdepartment/list
 */
public class BuMenBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String name;
    }
}
