package com.galvatro.waimai.model;

import java.util.List;

/** The "data" of client/app/info as the tab host reads it. */
public class ModuleBean {
    private List<Module10Bean.ContentBean> module10;

    public List<Module10Bean.ContentBean> getModule10() {
        return module10;
    }
}
