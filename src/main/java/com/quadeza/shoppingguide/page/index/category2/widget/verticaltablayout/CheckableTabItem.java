/*
 * Abstract base for tab views: a FrameLayout that also declares Checkable, so each concrete
 * subclass must implement setChecked, isChecked and toggle.
 */
package com.quadeza.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItem extends FrameLayout implements Checkable{

    public CheckableTabItem(Context context) {
        super(context);
    }
}
