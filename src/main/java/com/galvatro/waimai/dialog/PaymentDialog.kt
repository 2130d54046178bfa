/*
 * A bottom sheet where the user picks how to pay for one order and confirms. The constructor fixes
 * the mode. When the balance covers the amount, exactly one method is chosen; otherwise the
 * balance can be combined with one online method. The selected flags of the icon views are the
 * only selection state. Click handlers change them, changeTextStatus redraws the tips after each
 * change, and getPayCode and checkValide read them back. The confirm button is throttled, builds a
 * JSON payload, hands it to the listener and then dismisses.
 */
package com.galvatro.waimai.dialog

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galvatro.common.utils.NumberFormatUtils
import com.galvatro.waimai.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * orderAmount and balance are fixed at construction; onPaymentListener must be set before confirm,
 * or the payment is built and dropped.
 */
class PaymentDialog constructor(
    val mContext: Context,
    val orderId: String,
    private val orderAmount: Double,
    private val balance: Double,
    var onPaymentListener: OnPaymentListener? = null
) : BottomSheetDialog(mContext, R.style.Dialog), View.OnClickListener {

    private val TAG = PaymentDialog::class.java.simpleName
    /**
     * Null when the layout has no design_bottom_sheet; onStart then skips expanding.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var clickDisposable: Disposable? = null
    /**
     * Set once in init, e.g. balance 50 and amount 30 gives true, balance 20 and amount 30 gives
     * false. Every handler branches on it.
     */
    private var singleSelectMode = true
    /**
     * Assigned only on confirm; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var code :String

    init {
        singleSelectMode = balance >= orderAmount
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_payment_layout)
        // With no balance, the cover text shows and the balance row stops taking clicks;
        // intiClickEvent also skips that row's listener in this case.
        if (balance <= 0) {
            findViewById<TextView>(R.id.tv_cover).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clMoney).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_cover).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clMoney).isClickable = true
        }
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        }
        val window = window
        // window!! assumes the dialog already has a window once setContentView has run.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // This runs after setContentView because every findViewById in it needs the inflated
        // layout.
        intiClickEvent()

        findViewById<TextView>(R.id.tvTitle).apply {
            val builder = SpannableStringBuilder()
            builder.append(mContext.getString(R.string.应支付金额))
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF725C))
            // Only the formatted amount gets the colour span; the label before it keeps the
            // default colour.
            builder.append(NumberFormatUtils.getInstance().format(orderAmount),colorSpan, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = builder
        }

        // Both modes preselect the balance when there is any; mixed mode also preselects Alipay,
        // so checkValide passes as soon as the sheet opens.
        if (singleSelectMode) {
            findViewById<ImageView>(R.id.ivMoney).isSelected = balance > 0
        }else{
            findViewById<ImageView>(R.id.ivMoney).isSelected = balance > 0
            findViewById<ImageView>(R.id.ivAli).isSelected = true
        }
        findViewById<ImageView>(R.id.ivMoney).setBackgroundResource(if(singleSelectMode) R.drawable.btn_dx_selector else R.drawable.btn_fx_selector)
        changeTextStatus()
    }


    private fun intiClickEvent() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        if (balance > 0) findViewById<ConstraintLayout>(R.id.clMoney).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clAli).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clWechat).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clWechatFriend).setOnClickListener(this)
        // throttleFirst passes the first tap and drops any further taps within one second; filter
        // then silently drops taps whose selection fails checkValide.
        clickDisposable = RxView.clicks(findViewById<Button>(R.id.btConfirm))
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter { checkValide() }
            .subscribe {
                code = getPayCode()

                JSONObject().also {
                    try {
                        it.put("order_id", orderId)
                        it.put("code", code)
                        // use_money is sent only in mixed mode, as 1 or 0 from the balance icon;
                        // in single mode, balance use is carried by the code "money".
                        if (!singleSelectMode) {
                            it.put("use_money", if(findViewById<ImageView>(R.id.ivMoney).isSelected) 1 else 0 )
                        }
                        // The dismiss listener is cleared first so that any listener set by the
                        // caller is not called for this dismissal, only for a plain close.
                        setOnDismissListener(null)
                        onPaymentListener?.onPayment(it.toString(),code)
                        dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Disposes the confirm subscription when the dialog leaves the window, unless it is already
     * disposed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //防止内存泄漏
        var subscription: Disposable? = clickDisposable
        if (subscription != null) {
            if (subscription.isDisposed) {
                subscription = null
            }
            if (subscription != null) {
                subscription.dispose()
            }
        }
    }

    /**
     * Checked in order money, alipay, then wxpay as the fallback for any other selection; mixed
     * mode never returns money because balance use travels as use_money.
     */
    private fun getPayCode() :String{
        if (singleSelectMode) {
            if (findViewById<ImageView>(R.id.ivMoney).isSelected) {
                return "money"
            } else if (findViewById<ImageView>(R.id.ivAli).isSelected) {
                return "alipay"
            } else {
                return "wxpay"
            }
        } else {
            if (findViewById<ImageView>(R.id.ivAli).isSelected) {
                return "alipay"
            } else {
                return "wxpay"
            }
        }
    }

    /**
     * Uses the xor of the selection flags. In single mode the click handler leaves at most one
     * icon set, so this is true when that icon is the balance, Alipay or WeChat one.
     */
    private fun checkValide(): Boolean {
        if (singleSelectMode) {
            if (findViewById<ImageView>(R.id.ivMoney).isSelected xor findViewById<ImageView>(
                    R.id.ivAli
                ).isSelected xor findViewById<ImageView>(
                    R.id.ivWechat
                ).isSelected ) {

                return true
            }
        } else {
            if (findViewById<ImageView>(R.id.ivAli).isSelected xor findViewById<ImageView>(
                    R.id.ivWechat
                ).isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Opens fully expanded and skips the collapsed state, so the whole sheet shows at once.
     */
    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            behavior?.setSkipCollapsed(true)
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * v!! relies on the click callback always passing the clicked view.
     */
    override fun onClick(v: View?) {
        if (singleSelectMode) {
            changeSelectStatusForSingleMode(v!!)
        } else {
            changeSelectStatusForMultipleMode(v!!)
        }
    }

    /**
     * Radio-style: the clicked row's icon is selected and the other three are cleared.
     */
    private fun changeSelectStatusForSingleMode(v: View) {
        findViewById<ImageView>(R.id.ivMoney).isSelected = (v.id === R.id.clMoney)
        findViewById<ImageView>(R.id.ivAli).isSelected = (v.id === R.id.clAli)
        findViewById<ImageView>(R.id.ivWechat).isSelected = (v.id === R.id.clWechat)
        findViewById<ImageView>(R.id.ivWechatFriend).isSelected = (v.id === R.id.clWechatFriend)
        changeTextStatus()
    }

    private fun changeSelectStatusForMultipleMode(v: View) {
        // Balance toggles on its own. If it leaves neither Alipay nor WeChat selected, Alipay is
        // picked so an online method remains.
        if (v.id === R.id.clMoney) {
            if (balance > 0) {
                findViewById<ImageView>(R.id.ivMoney).isSelected = !findViewById<ImageView>(R.id.ivMoney).isSelected
                if (!findViewById<ImageView>(R.id.ivAli).isSelected && !findViewById<ImageView>(
                        R.id.ivWechat
                    ).isSelected
                ) {
                    findViewById<ImageView>(R.id.ivAli).isSelected = true
                }
                changeTextStatus()
            }
        } else {
            // Clicking an already selected online row returns early, so it cannot be deselected
            // and the tips are not redrawn.
            if (v.id === R.id.clAli) {
                if (findViewById<ImageView>(R.id.ivAli).isSelected) {
                    return
                }
            } else if (v.id === R.id.clWechat) {
                if (findViewById<ImageView>(R.id.ivWechat).isSelected) {
                    return
                }
            }else if (v.id === R.id.clWechatFriend) {
                if (findViewById<ImageView>(R.id.ivWechatFriend).isSelected) {
                   return
                }
            }
            // Online rows exclude each other; the balance keeps its state, except that choosing
            // WechatFriend clears it.
            findViewById<ImageView>(R.id.ivAli).isSelected = (v.id === R.id.clAli)
            findViewById<ImageView>(R.id.ivWechat).isSelected = (v.id === R.id.clWechat)
            findViewById<ImageView>(R.id.ivWechatFriend).isSelected = (v.id === R.id.clWechatFriend)

            if(findViewById<ImageView>(R.id.ivWechatFriend).isSelected){
                findViewById<ImageView>(R.id.ivMoney).isSelected = false
            }
            changeTextStatus()
        }
    }

    private fun changeTextStatus() {
        if (singleSelectMode) {
            // In single mode the full order amount appears only beside the selected row.
            val tip = mContext.getString(R.string.pay_tip_format,NumberFormatUtils.getInstance().format(orderAmount))
            findViewById<TextView>(R.id.tvMoneyTip).text =if(findViewById<ImageView>(R.id.ivMoney).isSelected)  tip else ""
            findViewById<TextView>(R.id.tvAliTip).text = if(findViewById<ImageView>(R.id.ivAli).isSelected)  tip else ""
            findViewById<TextView>(R.id.tvWechatTip).text = if(findViewById<ImageView>(R.id.ivWechat).isSelected)  tip else ""
        } else {
            findViewById<TextView>(R.id.tvMoneyTip).apply {
                text = getMoneyTip()
            }
            // Amount left to pay online after the balance part, if the balance is used
            val payAmount = if(findViewById<ImageView>(R.id.ivMoney).isSelected) orderAmount - balance else orderAmount
            // E.g. amount 80 and balance 30: with the balance ticked the tip shows 50, unticked it
            // shows 80.
            val moneyTip2 = mContext.getString(R.string.pay_tip_format2,NumberFormatUtils.getInstance().format(payAmount))
            findViewById<TextView>(R.id.tvAliTip).text =  if(findViewById<ImageView>(R.id.ivAli).isSelected)  moneyTip2 else ""
            findViewById<TextView>(R.id.tvWechatTip).text = if(findViewById<ImageView>(R.id.ivWechat).isSelected)  moneyTip2 else ""
        }
    }

    /**
     * Colours the text from the first occurrence of the formatted balance to the end of the tip;
     * if that text is missing or at index 0, no span is added.
     */
    private fun getMoneyTip(): SpannableString {
        return if (findViewById<ImageView>(R.id.ivMoney).isSelected) {
            val money = NumberFormatUtils.getInstance().format(balance)
            val tip = mContext.getString(R.string.pay_tip_format3,money)
            SpannableString(tip).apply {
                var indexOf = tip.indexOf(money)
                if(indexOf>0){
                    this.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF725C)), indexOf, this
                            .length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            SpannableString("")
        }
    }


    /**
     * Called from confirm with the JSON payload string and the chosen pay code.
     */
    interface OnPaymentListener{
        fun onPayment(paymentParam :String ,code :String)
    }

}
