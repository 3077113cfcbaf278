package com.quadeza.shoppingguide.page.index.home1.bean;

/**
 * A tab of the home page: the id its goods list is asked by, and its name.
 */
public class HomeTabBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
