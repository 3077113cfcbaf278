/*
 * Serializable bundle of what a goods detail page shows, every value a string except the int
 * fromType. GoodsListAdapter.openDetail fills it from a list row, and GoodsDetailActivity reads it
 * back from the intent extra named by its INTENT_BEAN constant and shows each value.
 */
package com.quadeza.shoppingguide.model;

import java.io.Serializable;

/**
 * What a goods detail page is opened with.
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private String image;
    private int fromType;
    private String goodsName;
    /**
     * When price, coupon_value or sell_num is null or empty, GoodsDetailActivity hides the
     * matching line.
     */
    private String price;
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
