package com.quadeza.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * The payload of a push intent (extra "intentBean"): its type and its URL or keyword.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
