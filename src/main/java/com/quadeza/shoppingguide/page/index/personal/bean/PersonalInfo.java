/*
 * Personal-info payload read by PersonalCenterPresenterImpl.showInfo. Nickname and avatar fill the
 * header, point is shown as text, both estimates are already strings and are shown unchanged, and
 * signed picks the sign-in label.
 */
package com.quadeza.shoppingguide.page.index.personal.bean;

/**
 * The logged-in user's personal centre data (route personal/info).
 */
public class PersonalInfo {
    private String nickname;
    private String avatar;
    private int point;
    private String estimate_month;
    private String estimate_today;
    private int signed;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPoint() {
        return point;
    }

    public String getEstimate_month() {
        return estimate_month;
    }

    public String getEstimate_today() {
        return estimate_today;
    }

    /**
     * 1 when the user has signed in today.
     */
    public int getSigned() {
        return signed;
    }
}
