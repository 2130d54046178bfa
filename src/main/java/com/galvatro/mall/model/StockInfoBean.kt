package com.galvatro.mall.model

/** Stock of one spec combination; stock_name joins the option ids with "_". */
class StockInfoBean {
    val stock_name = ""
    val stock = ""
    val huodong_price = ""
    val price = ""
    val stock_real_name = ""
    val photo = ""
}
