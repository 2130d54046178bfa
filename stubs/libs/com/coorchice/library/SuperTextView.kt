// Stand-in for SuperTextView (com.coorchice.library), not the library's code: a plain TextView (no extra drawing).
package com.coorchice.library

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
