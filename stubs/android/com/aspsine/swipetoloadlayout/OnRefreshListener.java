// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves; written from the app's calls, with only the members the app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
