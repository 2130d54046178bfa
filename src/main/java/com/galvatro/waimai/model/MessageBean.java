package com.galvatro.waimai.model;

/** One message row; dateline in seconds, is_read "1" once read. */
public class MessageBean {
    public String title;
    public String content;
    public String is_read;
    public String dateline;
}
