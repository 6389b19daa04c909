package com.melnefen.kqservicecar.base;

import java.io.Serializable;
import java.util.List;

/**
 * Reply whose resultData is a PageHelper page.
 */
public class BasePageResponse<T> extends BaseResponse<BasePageResponse.PageData<T>> {

    public static class PageData<T> implements Serializable {
        public List<T> list;
        public int total;
        public int pageNum;
        public int pageSize;
        public int pages;
        public boolean isLastPage;
        public boolean hasNextPage;
    }
}
