package com.galvatro.waimai.model;

import java.util.List;

/** The mine tab's part of client/app/info: three groups of shortcuts and the sign-in entry. */
public class MineFunctionBean {
    public List<List<FunctionBean>> customModule;
    public String have_signin;
    public String signin_link;

    public static class FunctionBean {
        public String title;
        public String photo;
        public String link;
    }
}
