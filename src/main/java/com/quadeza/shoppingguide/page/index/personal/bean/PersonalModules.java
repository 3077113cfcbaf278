/*
 * The three entry lists that the personal centre turns into grids. Each list may be null or empty,
 * and in that case showGrid hides the matching section.
 */
package com.quadeza.shoppingguide.page.index.personal.bean;

import com.quadeza.shoppingguide.model.EntryBean;

import java.util.List;

/**
 * The three module grids of the personal centre (route personal/modules).
 */
public class PersonalModules {
    private List<EntryBean> tk_tools;
    private List<EntryBean> activity;
    private List<EntryBean> tools;

    public List<EntryBean> getTk_tools() {
        return tk_tools;
    }

    public List<EntryBean> getActivity() {
        return activity;
    }

    public List<EntryBean> getTools() {
        return tools;
    }
}
