/*
 * Reply envelope: error and message strings around the WeChat data.
 */
package com.galvatro.common.model;

public class Response_Get_WeChat {
    public String error;
    public String message;
    public Data_Get_WeChat data;
}
