/*
 * Binds bargain order items into rows that hold a shop header, goods details and a row of action
 * buttons built at bind time. Buttons come from the item's button map. Only keys whose value is
 * "1" and that also have an entry in getButtonConfigs are shown, and they follow the
 * configuration's order rather than the item's. Each button click passes the item and the button
 * key to actionListener, so the host decides what each key does. Row views are looked up through
 * the holder on every bind.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.utils.NumberFormatUtils
import com.galvatro.common.utils.Utils
import com.galvatro.mall.model.BargainItemBean
import com.galvatro.mall.model.ButtonConfig
import com.galvatro.mall.widget.dp2px
import com.galvatro.waimai.R
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

class BargainListAdapter(context: Context) : BaseRvAdapter<BargainItemBean>(context) {
    /**
     * Optional; while it is null, button clicks do nothing.
     */
    var actionListener: ActionListener? = null

    interface ActionListener {
        fun onAction(item: BargainItemBean, buttonKey: String)
    }

        companion object {
            /**
             * Builds a new map on each call. LinkedHashMap keeps insertion order, and that order
             * becomes the left-to-right order of buttons in a row. Keys here have to match the
             * keys in the item's button map for a button to appear.
             */
            @JvmStatic
            fun getButtonConfigs(): LinkedHashMap<String, ButtonConfig> {
                val map = LinkedHashMap<String, ButtonConfig>()
                map.put("del",
                        ButtonConfig("del", R.string.mall_删除, R.color.mall_color_666666, R.drawable.mall_btn_bg_order_negative_shape))
                map.put("refund",
                        ButtonConfig("refund", R.string.mall_申请退款, R.color.mall_color_666666, R.drawable.mall_btn_bg_order_negative_shape))
                map.put("show_code",
                        ButtonConfig("show_code", R.string.mall_查看券码, R.color.mall_color_666666, R.drawable.mall_btn_bg_order_negative_shape))
                map.put("cancel",
                        ButtonConfig("cancel", R.string.mall_取消订单, R.color.mall_color_666666, R.drawable.mall_btn_bg_order_negative_shape))
                map.put("refund_rate",
                        ButtonConfig("refund_rate", R.string.mall_退款进度, R.color.mall_color_F54343, R.drawable.mall_btn_bg_order_shape))
                map.put("show_comment",
                        ButtonConfig("show_comment", R.string.mall_查看评价, R.color.mall_color_F54343, R.drawable.mall_btn_bg_order_shape))
                map.put("comment",
                        ButtonConfig("comment", R.string.mall_评价, android.R.color.white, R.drawable.mall_btn_bg_order_positive_shape))
                map.put("confirm",
                        ButtonConfig("confirm", R.string.mall_确认收货, android.R.color.white, R.drawable.mall_btn_bg_order_positive_shape))
                map.put("pay",
                        ButtonConfig("pay", R.string.mall_去支付, android.R.color.white, R.drawable.mall_btn_bg_order_positive_shape))
                map.put("share",
                        ButtonConfig("share", R.string.mall_去砍价, android.R.color.white, R.drawable.mall_btn_bg_order_positive_shape))
                return map
            }
        }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.mall_list_item_bargain_layout
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        setShopInfo(holder, item)
        setGoodsInfo(holder, item)
        setButton(holder, item)
    }

    private fun setButton(holder: BaseViewHolder, item: BargainItemBean) {
        val containerLayout = holder.getView(R.id.ll_bottom_container) as LinearLayout
        // Rows are recycled, so buttons left from a previously bound item are cleared first;
        // otherwise they would pile up.
        containerLayout.removeAllViews()
        //key为按钮的名称，value为1：按钮可用，value为0:按钮不可用
        val button = item.button
        // Keeps only enabled keys; e.g. {pay:1, cancel:0} leaves {pay}.
        val realBtn= LinkedHashMap<String,String>()
        for (entry in button) {
            if("1" == entry.value) {
                realBtn[entry.key] = entry.value
            }
        }
        if (realBtn.isEmpty()) {
            // When no button is enabled, the container stays empty.
            return
        }

        val buttonConfigs = getButtonConfigs()
        val buttonConfigReal = LinkedHashMap<String, ButtonConfig>()
        // Walking the config map instead of realBtn is what sets the button order; e.g. enabled
        // {pay, cancel} shows cancel before pay, because cancel comes earlier in the configs.
        for (configEntry in buttonConfigs) {
            if (realBtn[configEntry.key] != null) {
                buttonConfigReal.put(configEntry.key, configEntry.value)
            }
        }
        // Keys that have no config add no button.
        if (buttonConfigReal.isEmpty()) {
            return
        }
        for (buttonConfig in buttonConfigReal) {
            containerLayout.addView(buildButton(containerLayout, buttonConfig.value, item))
        }
        // buildButton gives every button an end margin, and the last one's margin is reset to 0 so
        // the row ends flush with the container. The container has at least one child here, so
        // getChildAt finds a view.
        val lastChildAt = containerLayout.getChildAt(containerLayout.childCount - 1)
        val lastLayoutParams = lastChildAt.layoutParams as LinearLayout.LayoutParams
        lastLayoutParams.marginEnd = 0
        lastChildAt.layoutParams = lastLayoutParams
    }

    private fun buildButton(parent: LinearLayout, buttonConfig: ButtonConfig, item: BargainItemBean): View {
        // Inflating with the parent but attachToRoot false gives the button
        // LinearLayout.LayoutParams, which the cast below relies on; the caller adds the view
        // itself.
        var actionButton = inflater.inflate(R.layout.mall_item_order_button, parent, false) as Button
        actionButton.setText(buttonConfig.textRes)
        actionButton.setTextColor(ContextCompat.getColor(actionButton.context, buttonConfig.colorRes))
        actionButton.setBackgroundResource(buttonConfig.backgroundRes)
        actionButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The item and key are captured at bind time, so a click reports the item this row
                // was last bound to.
                actionListener?.onAction(item, buttonConfig.buttonKey)
            }
        })
        val layoutParams = actionButton.layoutParams as LinearLayout.LayoutParams
        // Spacing between buttons; setButton clears it on the last button.
        layoutParams.marginEnd = dp2px(8,actionButton.context).toInt()
        return actionButton
    }

    private fun setGoodsInfo(holder: BaseViewHolder, item: BargainItemBean) {
        val img = holder.getView(R.id.iv_goods_pic) as ImageView
        Utils.LoadStrPicture(context, item.product_photo,img)
        val tvGoodsDescription = holder.getView(R.id.tv_goods_desc) as TextView
        tvGoodsDescription.text = item.product_name
        val tvGoodsCategory = holder.getView(R.id.tv_goods_category) as TextView
        val sb = StringBuilder()
        sb.append(item.stock_name).append("/")
        // Type "1" gets one category label, and any other value gets the other label.
        if ("1" == item.type) {
            sb.append(context.getString(R.string.mall_实物))
        } else {
            sb.append(context.getString(R.string.mall_代金券))
        }
        tvGoodsCategory.text = sb.toString()
        val tvOrderStatus= holder.getView(R.id.tv_order_status) as TextView
        tvOrderStatus.text=item.status_label
        val tvGoodsCount = holder.getView(R.id.tv_goods_count) as TextView
        // Shown as "x" followed by the quantity, e.g. x2.
        tvGoodsCount.text = "x" + item.number
        val tvGoodsPrice = holder.getView(R.id.tv_goods_price) as TextView
        tvGoodsPrice.text = getPriceStr(item.need_pay)
    }

    private fun getPriceStr(priceValue: String): SpannableStringBuilder {
        // The string is parsed with Utils.parseDouble and formatted by NumberFormatUtils. Only the
        // first character of the result is sized to 14dp, and a fixed suffix string is appended
        // after it.
        val priceStr = NumberFormatUtils.getInstance().format(Utils.parseDouble(priceValue))
        val spannableStringBuilder = SpannableStringBuilder(priceStr)
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(context.getString(R.string.mall_砍成价k))
        return spannableStringBuilder
    }

    private fun setShopInfo(holder: BaseViewHolder, item: BargainItemBean) {
        val iv_shop_logo = holder.getView(R.id.iv_shop_logo) as ImageView
        Utils.LoadCircslPicture(context, item.shop_logo, iv_shop_logo)
        val tv_shop_name = holder.getView(R.id.tv_shop_name) as TextView
        tv_shop_name.text = item.shop_title
    }
}
