/*
 * Response shape of the nine/home call: ApiResponse around DataBean, which has only getters.
 * IndexNinePresenter puts the navigation list into the horizontal row and the tabs list into the
 * pager.
 */
package com.quadeza.shoppingguide.page.index.nine.bean;

import com.quadeza.shoppingguide.model.EntryBean;
import com.quadeza.shoppingguide.model.TabBean;
import com.quadeza.shoppingguide.network.ApiResponse;

import java.util.List;

/**
 * The 9.9 tab: the navigation entries over the goods tabs.
 */
public class ResponseNineHome extends ApiResponse<ResponseNineHome.DataBean> {

    public static class DataBean {
        private List<EntryBean> navigation;
        private List<TabBean> tabs;

        public List<EntryBean> getNavigation() {
            return navigation;
        }

        public List<TabBean> getTabs() {
            return tabs;
        }
    }
}
