package com.galvatro.common.model;

/** client/member/info as the cashier reads it: the member's balance. */
public class Response_Mine {
    public String error;
    public String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
