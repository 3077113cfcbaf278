/*
 * Carries the filter flag and the activity text from the answer; both are fixed once the object is
 * constructed.
 */
package com.quadeza.shoppingguide.page.search1.model;

/**
 * The "activity goods only" filter: whether it is on and the activity's text.
 */
public class SearchFilterData {
    private final boolean selected;
    private final String actText;

    public SearchFilterData(boolean selected, String actText) {
        this.selected = selected;
        this.actText = actText;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getActText() {
        return actText;
    }
}
