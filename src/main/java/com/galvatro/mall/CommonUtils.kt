/*
 * String extensions that format numeric text as money and parse text to Long or Int, returning 0
 * whenever parsing throws.
 */
package com.galvatro.mall

import com.galvatro.common.utils.NumberFormatUtils
import com.galvatro.common.utils.Utils

/**
 * des:扩展方法
 */
inline fun String.moneyFormat():String {
    return NumberFormatUtils.getInstance().format(Utils.parseDouble(this))
}

@JvmName("moneyFormatOf") inline fun moneyFormat(s: String) = s.moneyFormat()

inline fun String.toLongValue(): Long {
    try {
        return java.lang.Long.parseLong(this)
    } catch (e: Exception) {
    }
    return 0
}

inline fun String.toIntValue(): Int {
    try {
        return Integer.parseInt(this)
    } catch (e: Exception) {
    }
    // So "abc", "" or "3000000000" (beyond Int range) all yield 0.
    return 0
}
