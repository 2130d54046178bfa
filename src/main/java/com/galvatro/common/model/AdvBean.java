/*
 * Reply model: a list of items, each with title, thumb and link as strings.
 */
package com.galvatro.common.model;

import java.util.List;

/** client/adv/start: the start-up ads. */
public class AdvBean {
    public List<Item> items;

    public static class Item {
        public String title;
        public String thumb;
        public String link;
    }
}
