/*
 * Interface the personal centre screen calls. initView wires the taps, refreshUserState shows the
 * local login state without a request, and refreshPage and refreshModules load server data.
 */
package com.quadeza.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    /**
     * Sets up the taps of the login text and the sign-in line.
     */
    void initView();

    /**
     * Shows the login state: the login text when logged out, the sign line and points when in.
     */
    void refreshUserState();

    /**
     * Logged in, loads the user's name, avatar, points, estimates and sign state.
     */
    void refreshPage();

    /**
     * Loads the three module grids.
     */
    void refreshModules();
}
