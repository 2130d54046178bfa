/*
 * Holds the member's profile fields; every field is a String, so balances and counts arrive as
 * text and must be parsed before any arithmetic.
 */
package com.galvatro.waimai.model;

/** The member as client/member/info returns it. */
public class MineProfileBean {
    public String face;
    public String nickname;
    public String mobile;
    public String sex;
    public String wx_openid;
    public String money;
    public String hongbao_count;
    public String coupon_count;
    public String jifen;
    public String allow_tixian;
    public String hongbao_url;
    public String coupon_url;
    public String jifen_url;
}
