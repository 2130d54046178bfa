package com.galvatro.mall.widget

import android.content.Context
import android.util.AttributeSet
import com.galvatro.common.widget.RoundImageView

/** An ImageView drawn inside a circle. */
class CircleImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RoundImageView(context, attrs)
