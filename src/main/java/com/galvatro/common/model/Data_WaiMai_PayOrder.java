package com.galvatro.common.model;

/** Pay data of client/payment/order: go_order_detail "1" when the order is already settled. */
public class Data_WaiMai_PayOrder {
    public String go_order_detail;
}
