/*
 * Read-only tab data with no setters; Gson fills its fields from ApiService.getTabs responses.
 */
package com.quadeza.shoppingguide.model;

/**
 * A tab of a pager page: the id its goods list is asked by, and its name.
 */
public class TabBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
