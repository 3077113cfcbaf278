/*
 * Holds one adapter row: viewType picks its layout in BrandDetailRecListAdapter (0 for the brand
 * info header, any other value for a goods grid cell), and info or goods carries the data that row
 * displays.
 */
package com.quadeza.shoppingguide.page.brand.item;

import com.quadeza.shoppingguide.page.brand.bean.BrandDetailGoods;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailInfo;

/**
 * 品牌详情 - 适配器条目
 */

public class BrandDetailItem {
    private int viewType;
    private BrandDetailGoods goods;
    private BrandDetailInfo info;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setGoods(BrandDetailGoods goods) {
        this.goods = goods;
    }

    public void setInfo(BrandDetailInfo info) {
        this.info = info;
    }

    public BrandDetailInfo getInfo() {
        return info;
    }

    public BrandDetailGoods getGoods() {
        return goods;
    }
}
