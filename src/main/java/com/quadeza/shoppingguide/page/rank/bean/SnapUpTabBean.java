package com.quadeza.shoppingguide.page.rank.bean;

/**
 * A ranking tab: its id (the page_id of its goods list) and its title.
 */
public class SnapUpTabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
