/*
 * Keeps one string in a static field shared by the whole process, written through setState.
 */
package com.quadeza.shoppingguide.common.state;

/**
 * The state the home page leaves behind; "-1" once its view is gone.
 */
public class PageStateManager {
    private static String state;

    public static void setState(String value) {
        state = value;
    }
}
