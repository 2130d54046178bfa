package com.galvatro.mall.model

/** A goods photo, also a banner page. */
class PhotoInfoBean(val photo: String? = null)
