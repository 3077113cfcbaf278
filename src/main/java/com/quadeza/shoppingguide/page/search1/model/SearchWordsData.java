/*
 * Holds the related words and their layout kind as read from the answer; getShowType returns the
 * raw show_type value.
 */
package com.quadeza.shoppingguide.page.search1.model;

import java.util.List;

/**
 * Words related to a search; show_type "grid" shows them in 3 columns, "horizontal" in 1.
 */
public class SearchWordsData {
    private String show_type;
    private List<String> words;

    public String getShowType() {
        return show_type;
    }

    public List<String> getWords() {
        return words;
    }
}
