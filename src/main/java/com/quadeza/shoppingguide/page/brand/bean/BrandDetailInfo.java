/*
 * Carries the descriptive data of one brand, such as its name, logo, description and side tags, as
 * plain string fields with a getter and setter each and no logic of its own; unset fields read as
 * null.
 */
package com.quadeza.shoppingguide.page.brand.bean;

import java.util.List;

public class BrandDetailInfo {
    private String brand_des;
    private String brand_id;
    private String brand_logo;
    private String brand_name;
    private String brand_wenan;
    /**
     * Null until setLabel runs; the getter returns this same list, not a copy, so edits to it
     * change this object's state.
     */
    private List<String> label;
    private String left_tag;
    private String right_tag;

    public String getBrand_des() {
        return brand_des;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_wenan() {
        return brand_wenan;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getLeft_tag() {
        return left_tag;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public void setBrand_des(String brand_des) {
        this.brand_des = brand_des;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_wenan(String brand_wenan) {
        this.brand_wenan = brand_wenan;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getLabel.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setLeft_tag(String left_tag) {
        this.left_tag = left_tag;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }
}
