/*
 * Read-only goods row: its fields are private with getters only, so their values come only from
 * whatever deserializes it, such as ResponseGoodsList's list.
 */
package com.quadeza.shoppingguide.page.index.home1.bean;

/**
 * A goods row of the round, tab and favourites lists.
 */
public class MGoodsData {
    /**
     * A long, so ids beyond int range keep their value.
     */
    private long id;
    private String pic;
    private int tmall;
    private String dtitle;
    /**
     * Doubles, so sums or formatted amounts carry floating-point rounding.
     */
    private double yuanjia;
    private double quanJine;
    private String fashionTag;
    private int xiaoliang;
    private int invalid;

    public long getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getTmall() {
        return tmall;
    }

    public String getDtitle() {
        return dtitle;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public String getFashionTag() {
        return fashionTag;
    }

    public int getXiaoliang() {
        return xiaoliang;
    }

    /**
     * 1 when a favourite is no longer on sale.
     */
    public int getInvalid() {
        return invalid;
    }
}
