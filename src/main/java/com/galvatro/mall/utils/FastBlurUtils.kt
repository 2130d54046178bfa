package com.galvatro.mall.utils

import android.graphics.Bitmap

object FastBlurUtils {
    /** Box blur of the given radius, rows then columns; a copy unless the bitmap may be reused. */
    fun doBlur(sentBitmap: Bitmap?, radius: Int, canReuseInBitmap: Boolean): Bitmap? {
        if (sentBitmap == null || radius < 1) return sentBitmap
        val bitmap = if (canReuseInBitmap && sentBitmap.isMutable) sentBitmap
        else sentBitmap.copy(sentBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val w = bitmap.width
        val h = bitmap.height
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        blur(pix, w, h, 1, w, radius)
        blur(pix, h, w, w, 1, radius)
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }

    // Averages each of `lines` lines of `len` pixels (`step` apart, lines `lineStep` apart) over 2r+1 pixels.
    private fun blur(pix: IntArray, len: Int, lines: Int, step: Int, lineStep: Int, r: Int) {
        val out = IntArray(len)
        for (l in 0 until lines) {
            val base = l * lineStep
            for (i in 0 until len) {
                val c = IntArray(4)
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (k in from..to) {
                    val p = pix[base + k * step]
                    for (s in 0..3) c[s] += p ushr (s * 8) and 255
                }
                out[i] = (0..3).fold(0) { acc, s -> acc or (c[s] / (to - from + 1) shl (s * 8)) }
            }
            for (i in 0 until len) pix[base + i * step] = out[i]
        }
    }
}
