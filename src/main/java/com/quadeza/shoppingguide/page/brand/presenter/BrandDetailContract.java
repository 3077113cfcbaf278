/*
 * Presenter entry points: one-time setup, then reloads chosen by a load-type code.
 */
package com.quadeza.shoppingguide.page.brand.presenter;

public interface BrandDetailContract{
    void init();
    void refresh(int loadType);
}
