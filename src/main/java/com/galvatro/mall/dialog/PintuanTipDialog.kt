/*
 * Shows one group's details in a dialog: a title with the commander's name in red, a row of member
 * avatars, a countdown to end_time and a line giving the remaining slot count. Everything is
 * filled in once in onCreate from the PintuanGroupInfo passed to the constructor. The join button
 * only shows a toast.
 */
package com.galvatro.mall.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.galvatro.common.utils.Utils
import com.galvatro.mall.model.PintuanInfoBean
import com.galvatro.mall.toIntValue
import com.galvatro.mall.toLongValue
import com.galvatro.mall.widget.CountdownView
import com.galvatro.mall.widget.MultiImageLayout
import com.galvatro.mall.widget.dp2px
import com.galvatro.waimai.R

import java.text.DecimalFormat

class PintuanTipDialog(context: Context, val pintuanGroupInfo: PintuanInfoBean.PintuanGroupInfo) : Dialog(context, R.style.mall_base_dialog) {
    private val numberFormat = DecimalFormat("00")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_pintuan_tip_layout)
        window.attributes.apply {
            // The width uses the same side inset as the list dialog, and the height wraps the
            // content.
            width = (context.resources.displayMetrics.widthPixels - 2 * dp2px(22, context)).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = this
        }
        val string = context.getString(R.string.mall_参与拼单format, pintuanGroupInfo.commander)
        val spannableString = SpannableString(string)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.mall_color_F54343))
        // The red span covers the first occurrence of the commander's name in the formatted title.
        // The check skips styling when indexOf returns -1.
        val indexOf = string.indexOf(pintuanGroupInfo.commander)
        if (indexOf >= 0) {
            spannableString.setSpan(colorSpan, indexOf, indexOf + pintuanGroupInfo.commander.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.tvTitle).text = spannableString

        pintuanGroupInfo.face.forEach {
            // Each face entry gets its own inflated image view. It is inflated against milImages
            // only for layout params, with attachToRoot false, and is then added explicitly after
            // the picture is loaded into it.
            val inflate = layoutInflater.inflate(R.layout.mall_item_pintuan_image_layout, findViewById<MultiImageLayout>(R.id.milImages), false)
            Utils.LoadCircslPicture(context, it, inflate as ImageView)
            findViewById<MultiImageLayout>(R.id.milImages).addView(inflate)
        }


        // end_time is converted to a Long and multiplied by 1000 before being passed as the
        // deadline. For example, 1500 becomes 1500000.
        findViewById<CountdownView>(R.id.cvCountdown).setDeadline(pintuanGroupInfo.end_time.toLongValue() * 1000)

        findViewById<TextView>(R.id.tvTip).run {
            val spannableStringBuilder = SpannableStringBuilder()
            // The qualified context refers to the dialog's context, because inside run an
            // unqualified context would resolve to the TextView's.
            spannableStringBuilder.append(this@PintuanTipDialog.context.getString(R.string.mall_仅剩))
            // The remaining count is number minus count, shown in red. For example, 5 and 3 give
            // "2", and a count above number would give a negative figure.
            spannableStringBuilder.append((pintuanGroupInfo.number.toIntValue() - pintuanGroupInfo.count.toIntValue()).toString(), ForegroundColorSpan(ContextCompat.getColor(this@PintuanTipDialog.context, R.color.mall_color_F54343)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(this@PintuanTipDialog.context.getString(R.string.mall_个名额))
            spannableStringBuilder.append(",")
            text = spannableStringBuilder

        }
        findViewById<Button>(R.id.btJoinTeam).setOnClickListener {
            // Tapping the button shows a short toast, and the dialog stays open.
            Toast.makeText(context, "参与拼单", Toast.LENGTH_SHORT).show()
        }
    }

}
