/*
 * Builds a new US-locale formatter on each call, so the decimal point is always a dot; e.g. 1234.5
 * formats as "1234.50".
 */
package com.galvatro.common.utils;

import java.text.NumberFormat;

/**
 * Money format: two decimals, no grouping.
 */
public class NumberFormatUtils {
    public static NumberFormat getInstance() {
        NumberFormat format = NumberFormat.getInstance(java.util.Locale.US);
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format;
    }
}
