/*
 * Holds a level-1 category's id and title; CategoryLevel1TabAdapter reads only the title, for the
 * tab text.
 */
package com.quadeza.shoppingguide.page.index.category1.bean;

/**
 * A level-1 category: a tab of the vertical tab layout.
 */
public class CategoryLevel1 {
    private String c_id;
    private String title;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
