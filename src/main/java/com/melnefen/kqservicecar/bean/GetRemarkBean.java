package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /workRemind/getRemark: the advisers' internal remarks on a reminder, oldest first.
 */
public class GetRemarkBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String remark;
        public String createTime;
        public String saId;
        public String saName;
        public String saAvatar;
    }
}
