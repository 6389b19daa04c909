/*
 * Turns a ProductData into a Product holding one or two classifications, with no duplicate option
 * values and a stock total on each option. Building runs in the constructor and again in setData.
 * The first classification comes from specA values and the second, only when specNameB is set,
 * from specB values. The adapter calls handTotalAfterChoosed to rewrite one classification's
 * totals when the other one's choice changes, and getMall to map the chosen pair to a spec row.
 */
package com.calsalia.common.productchoose;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 处理 ProductData 与 Product 的转化
 */

public class ProductDataHandler {

    /**
     * Stays null when the data is null or has no specNameA.
     */
    private Product mProduct;
    private ProductData mData;

    public ProductDataHandler(ProductData data) {
        mData = data;
        handData2Product();
    }

    public void setData(ProductData data) {
        mData = data;
        handData2Product();
    }

    public ProductData getData() {
        return mData;
    }

    public Product getProduct() {
        return mProduct;
    }

    //处理
    private void handData2Product() {
        if (mData == null)
            return;

        if (mData.specNameA == null || mData.specNameA.length() == 0) {
            return;
        }

        // The first classification must be added before the second, because the list index doubles
        // as the classification number used by the other methods.
        mProduct = new Product();

        addClassify(0);
        // Initial totals are unrestricted, summing every spec row for each option.
        handATotal();

        if (mData.specNameB == null || mData.specNameB.length() == 0) {
            return;
        }

        addClassify(1);
        handBTotal();
    }

    private void handATotal() {
        handTotalAfterChoosed(null, 0);
    }

    private void handBTotal() {
        handTotalAfterChoosed(null, 1);
    }

    /**
     * 满足条件（两个都选择了）时，从数据源里面找个唯一的mall
     *
     * @param num   分类的数量
     * @param item  第一个分类中选中的项
     * @param item1 第二个分类中选中的项，可为null
     * @return 匹配的规格，没有则为null
     */
    public ProductData.MallItemDetail getMall(int num, Product.Classify.Des item, Product.Classify.Des item1) {
        // With item Red and item1 L, this returns the first row whose specA is Red and specB is L;
        // with num 1 and item1 null, any specB matches.
        if (item == null)  //没选择的，返回null
            return null;

        if (num == 2 && item1 == null) {
            return null;
        }

        List<ProductData.MallItemDetail> list = mData.mallItemDetailList;
        for (int i = 0; i < list.size(); i++) {
            ProductData.MallItemDetail m = list.get(i);
            String name1 = m.specA;
            String name2 = m.specB;

            boolean b = (item1 == null || item1.des.equals(name2));

            if (name1.equals(item.des) && b) {
                return m;
            }
        }
        return null;
    }

    /**
     * @param sel   选中的商品那个 des
     * @param index Adapter 要刷新的index,有联动
     */
    public void handTotalAfterChoosed(String sel, int index) {
        //要刷新的index比最小size还大，不联动
        if (index > mProduct.classify.size() - 1) return;

        List<ProductData.MallItemDetail> list = mData.mallItemDetailList;
        // An index above the last classification has already returned, e.g. index 1 when there is
        // only one.
        Product.Classify classify = mProduct.classify.get(index);//本adapter

        if (classify == null) {
            return;
        }

        // Example for index 1 with sel Red and rows (Red,L,3), (Blue,L,2): option L totals 3. With
        // sel null it totals 5.
        List<Product.Classify.Des> des0 = classify.des;
        for (int j = 0; j < des0.size(); j++)//按a或者b的属性值循环
        {
            Product.Classify.Des item = des0.get(j);
            int total = 0;
            for (int i = 0; i < list.size(); i++) {//累加所有匹配规格的库存
                ProductData.MallItemDetail m = list.get(i);

                // For index 1 the roles swap, so specA here holds the row's second spec value and
                // specB its first.
                String specA = index == 0 ? m.specA : m.specB;  //本分类的规格
                String specB = index == 0 ? m.specB : m.specA;  //另一分类的规格

                boolean equal = sel == null || sel.equals(specB);  //没有选中时不限制另一分类

                if (specA.equals(item.des) && equal) {
                    total += Integer.parseInt(m.num);
                }
            }
            // Written onto the option object the adapter displays, so a notifyDataSetChanged shows
            // the new total.
            item.total = total;
        }
    }

    /**
     * 加分类到product
     *
     * @param leave 0为一级规格，1为二级规格
     */
    private void addClassify(int leave) {
        List<ProductData.MallItemDetail> list = mData.mallItemDetailList;//源数据本来就有可以选择的元素

        // Collapses repeated spec values into one option; options follow HashSet iteration order,
        // not the order of the rows.
        HashSet<String> strings = new HashSet<>();//去重

        for (int i = 0; i < list.size(); i++) {
            ProductData.MallItemDetail m = list.get(i);

            if (leave == 0) {
                strings.add(m.specA);
            } else if (leave == 1) {
                strings.add(m.specB);
            }
        }

        List<Product.Classify.Des> items = new ArrayList<>();

        for (String s : strings) {
            items.add(new Product.Classify.Des(s));
        }

        // leave 1 takes the second spec title; every other value takes the first.
        Product.Classify classify = new Product.Classify(leave == 1 ? mData.specNameB : mData.specNameA, items);

        if (mProduct.classify == null) {
            mProduct.classify = new ArrayList<>();
        }
        mProduct.classify.add(classify);
    }
}
