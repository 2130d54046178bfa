package com.galvatro.mall.model

/** Reply of mall/huodong/cut/cutlog_detail; no field is read yet. */
class BargainDetailBean
