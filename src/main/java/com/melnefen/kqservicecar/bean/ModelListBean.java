/*
 * Extends BaseBean with a resultData list, each entry holding an id, a shopId and a model name.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class ModelListBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String shopId;
        public String id;
        public String model;
    }
}
