package com.galvatro.waimai.model;

/** The member as client/member/info returns it. */
public class MineProfileBean {
    public String face, nickname, mobile, sex, wx_openid, money, hongbao_count, coupon_count, jifen,
            allow_tixian, hongbao_url, coupon_url, jifen_url;
}
