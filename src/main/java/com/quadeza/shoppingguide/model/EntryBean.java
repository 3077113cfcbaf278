/*
 * Read-only entry data with no setters; Gson fills its fields by reflection, since it is the data
 * type of ApiService.getFloatAd.
 */
package com.quadeza.shoppingguide.model;

/**
 * An entry (navigation cell, module cell, floating ad): a picture and title, and the target it
 * opens through IntentHelper.jump.
 */
public class EntryBean {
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
