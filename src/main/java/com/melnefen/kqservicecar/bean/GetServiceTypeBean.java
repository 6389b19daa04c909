package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /serviceType/getServiceTypeSa: the shop's service types.
 */
public class GetServiceTypeBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String name;
    }
}
