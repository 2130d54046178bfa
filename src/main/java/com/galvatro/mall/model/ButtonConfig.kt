/*
 * Holds a button's key together with the string, color and drawable resource IDs for its text,
 * color and background.
 */
package com.galvatro.mall.model

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

class ButtonConfig(val buttonKey: String,@StringRes val textRes: Int, @ColorRes val colorRes: Int, @DrawableRes val backgroundRes: Int)
