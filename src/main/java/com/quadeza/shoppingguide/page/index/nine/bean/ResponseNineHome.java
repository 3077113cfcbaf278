package com.quadeza.shoppingguide.page.index.nine.bean;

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

    public static class EntryBean {
        private String title;
        private String pic;
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }

    public static class TabBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
