package com.galvatro.waimai.model;

/** Module 10 of the app info: the bottom bar. */
public class Module10Bean {
    /** One tab: type is "home", "order", "mine" or "web" (link). */
    public static class ContentBean {
        public String type;
        public String title;
        public String icon;
        public String icon_active;
        public String link;
    }
}
