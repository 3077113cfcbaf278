/*
 * Reports page views and events by writing one log line each through LogUtil, with nothing sent
 * anywhere else.
 */
package com.quadeza.shoppingguide.util.stat;

import android.content.Context;

import com.quadeza.shoppingguide.util.common.LogUtil;

/**
 * Stand-in for the analytics SDK the app reports to: it only logs the page and event reports.
 */
public class EventTracker {

    public static void trackPage(Context context, String page) {
        LogUtil.info("EventTracker--page-->" + page);
    }

    public static void trackEvent(Context context, String index, String category, String action, String label) {
        // The four fields are joined with "|" in the order given, e.g. "1","home","click","banner"
        // logs "EventTracker--event-->1|home|click|banner"; a null field shows as "null".
        LogUtil.info("EventTracker--event-->" + index + "|" + category + "|" + action + "|" + label);
    }
}
