package com.calsalia.common.productchoose;

import java.util.List;

/**
 * 商品的规格分类（由 ProductDataHandler 从 ProductData 生成）：每个分类有名称和可选的规格值
 */
public class Product {

    public List<Classify> classify;

    public static class Classify {
        public String title;     // 规格名称（一级/二级）
        public List<Des> des;    // 规格值

        public Classify(String title, List<Des> des) {
            this.title = title;
            this.des = des;
        }

        public static class Des {
            public String des;       // 规格值
            public boolean isSelect; // 是否选中
            public int total;        // 可选库存（为0时不可选）

            public Des(String des) {
                this.des = des;
            }
        }
    }
}
