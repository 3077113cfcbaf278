/*
 * Serializable, read-only round data that Gson fills from ApiService.getRounds.
 * DdqActivityPresenter passes each round and its round_title to a DdqListFragment.
 */
package com.quadeza.shoppingguide.model;

import java.io.Serializable;

/**
 * One snap-up or half-price round: its time (round_show) and its caption (round_title).
 */
public class RushBuyRoundBean implements Serializable {
    private String round_show;
    private String round_title;

    public String getRound_show() {
        return round_show;
    }

    public String getRound_title() {
        return round_title;
    }
}
