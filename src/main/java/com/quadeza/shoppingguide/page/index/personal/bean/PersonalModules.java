package com.quadeza.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * The three module grids of the personal centre (route personal/modules).
 */
public class PersonalModules {
    private List<Entry> tk_tools;
    private List<Entry> activity;
    private List<Entry> tools;

    public List<Entry> getTk_tools() {
        return tk_tools;
    }

    public List<Entry> getActivity() {
        return activity;
    }

    public List<Entry> getTools() {
        return tools;
    }

    /**
     * A grid cell: picture, title and the target it opens (IntentHelper.jump).
     */
    public static class Entry {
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
}
