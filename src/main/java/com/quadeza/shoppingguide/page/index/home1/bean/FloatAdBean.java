package com.quadeza.shoppingguide.page.index.home1.bean;

/**
 * The floating ad of the home page, an entry: a picture and the target it opens (jump type and value).
 */
public class FloatAdBean {
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
