/*
 * Reply envelope: error and message strings around the pay-order data.
 */
package com.galvatro.common.model;

public class Response_WaiMai_PayOrder {
    public String error;
    public String message;
    public Data_WaiMai_PayOrder data;
}
