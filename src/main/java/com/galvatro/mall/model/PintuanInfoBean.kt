package com.galvatro.mall.model

/** A group-buy: its start time ltime (seconds), group size and open groups. */
class PintuanInfoBean {
    val ltime = ""
    val number = ""
    val groups: List<PintuanGroupInfo> = ArrayList()

    /** An open group: number wanted, count joined, end_time in seconds. */
    class PintuanGroupInfo {
        val commander = ""
        val number = ""
        val count = ""
        val end_time = ""
        val face: List<String> = ArrayList()
    }
}
