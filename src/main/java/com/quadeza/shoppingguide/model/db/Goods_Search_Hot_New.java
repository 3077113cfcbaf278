/*
 * Serializable hot-word record filled by Gson from ApiService.getHotWords. The name can be changed
 * afterwards, but assign is read-only.
 */
package com.quadeza.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; assign 1 marks the word the search bars recommend.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
