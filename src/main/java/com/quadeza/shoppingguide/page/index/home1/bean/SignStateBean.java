/*
 * Read by IndexHomePresenter; any signed value other than 1, including 0, shows the not-signed
 * block.
 */
package com.quadeza.shoppingguide.page.index.home1.bean;

/**
 * The user's sign-in state of today: signed 1 when signed, and the reminder of the sign block.
 */
public class SignStateBean {
    private int signed;
    private String remind;

    public int getSigned() {
        return signed;
    }

    public String getRemind() {
        return remind;
    }
}
