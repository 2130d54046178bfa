/*
 * Shows a bottom-sheet dialog that fills the window and opens fully expanded, with a bottom bar
 * and a card that animate in and out. onCreate inflates the layout, captures the sheet's
 * BottomSheetBehavior and wires the close button. onStart then uses that behavior to expand the
 * sheet. show() plays the entrance animation once the bar has been laid out. The close button
 * plays the reverse animation and calls dismiss only when it ends.
 */
package com.galvatro.mall.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.galvatro.waimai.R

class ActivityDetailDialog(context: Context) : BottomSheetDialog(context, R.style.mall_base_dialog) {
    /**
     * Stays null until onCreate finds the design_bottom_sheet container, and onStart does nothing
     * while it is null.
     */
    var behavior: BottomSheetBehavior<View>? = null
    val TAG = this::class.java.canonicalName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_activity_detail_layout)
        // The attributes object is edited and then assigned back, because the window only applies
        // attributes that are set on it again.
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = this
        }
        val bottomSheet = findViewById<View>(com.github.jdsjlzx.R.id.design_bottom_sheet)
        bottomSheet?.let { behavior = BottomSheetBehavior.from(it) }
        // All three image views get the same mipmap resource.
        findViewById<ImageView>(R.id.ivGoodsPic).setImageResource(R.mipmap.mall_pic_goods)
        findViewById<ImageView>(R.id.ivCustomerPic).setImageResource(R.mipmap.mall_pic_goods)
        findViewById<ImageView>(R.id.ivQrCode).setImageResource(R.mipmap.mall_pic_goods)
        findViewById<Button>(R.id.btClose).setOnClickListener {
            // The exit animation slides llBottom down by its full height and turns the card
            // edge-on (90° about X) while shrinking it to half size. No duration is set, so the
            // animator default applies.
            AnimatorSet().apply {
                playTogether(
                        ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llBottom), "translationY", *floatArrayOf(0f, findViewById<LinearLayout>(R.id.llBottom).height.toFloat())),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "rotationX", *floatArrayOf(0f, 90f)),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "scaleX", *floatArrayOf(1f, 0.5f)),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "scaleY", *floatArrayOf(1f, 0.5f))
                )
            }.apply {
                // The listener is what closes the dialog, so the dialog stays visible until the
                // exit animation has finished.
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })

            }
        }
    }


    override fun onStart() {
        super.onStart()
        // This runs on every start, after onCreate has had the chance to set behavior.
        behavior?.let {
            it.skipCollapsed = true//设置直接跳到展开状态
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun show() {
        super.show()
        // post waits until after layout, so llBottom.height is measured. For example, a 120px bar
        // starts 120px down and slides to 0. Without the post the height could be 0 and the bar
        // would not move.
        findViewById<LinearLayout>(R.id.llBottom).post {
            AnimatorSet().apply {
                playTogether(
                        ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llBottom), "translationY", *floatArrayOf(findViewById<LinearLayout>(R.id.llBottom).height.toFloat(), 0f)),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "rotationX", *floatArrayOf(100f, 0f)),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "scaleX", *floatArrayOf(0.5f, 1f)),
                        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.cvCard), "scaleY", *floatArrayOf(0.5f, 1f))
                )
            }.run {
                // The 500 ms duration is set on the set and applies to all four child animators.
                duration = 500
                start()
            }
        }


    }
}
