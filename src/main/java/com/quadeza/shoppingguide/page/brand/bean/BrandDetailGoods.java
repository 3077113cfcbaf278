/*
 * Holds one goods entry of a brand detail listing as plain mutable fields, each with a matching
 * getter and setter, plus a nested GoodsLabel type for the entries of its label list. Nothing is
 * validated, derived or cross-checked, so a getter returns whatever was last set, or the Java
 * default of 0, 0.0 or null when nothing was. The accessor names repeat the snake_case field
 * names, so renaming a field also means renaming its getter and setter.
 */
package com.quadeza.shoppingguide.page.brand.bean;

import java.util.List;

public class BrandDetailGoods {
    private int ci;
    private int cn;
    private String coupon_id;
    private double coupon_value;
    private String goods_id;
    private String goods_tag_icon;
    private int huodong_type;
    private int id;
    private String image;
    /**
     * These three values are ints rather than booleans; this class gives no meaning to any
     * particular value and passes them through unchanged.
     */
    private int is_new;
    private int is_tmall;
    private int is_video;
    /**
     * Null until setLabels is called; getLabels hands back this same list reference, so a change
     * made through either side is seen by the other.
     */
    private List<GoodsLabel> labels;
    /**
     * The prices and coupon_value are independent doubles; nothing here computes price from
     * original_price or coupon_value, so any relation between them comes from whoever sets them.
     */
    private double original_price;
    private double price;
    private String price_tag;
    private int sell_num;
    /**
     * Kept as a long, so values beyond the int range are stored without truncation.
     */
    private long start_time;
    private String title;

    public int getCi() {
        return ci;
    }

    public int getCn() {
        return cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public List<GoodsLabel> getLabels() {
        return labels;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getPrice() {
        return price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public int getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setLabels(List<GoodsLabel> labels) {
        this.labels = labels;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so labels can be created without an outer goods object; its two fields are
     * package-private, so code in this package can also read and write them without the accessors.
     */
    public static class GoodsLabel {
        String type;
        String val;

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
