package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 券包列表 /sysCoupons/page
 */
public class FragmentKaJuanZenSongBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String name;
            public String amount;
            public List<PackerListBean> packerList;

            public static class PackerListBean implements Serializable {
                public String id;
                public String name;
                public String amount;
                public String number;
                /** 有效天数 */
                public String expires;
            }
        }
    }
}
