/*
 * Shows a shop's coupons as list rows and claims a coupon when its row is tapped. onBindData
 * styles each row from receive_status: "0" gives orange-red text with the unclaimed background,
 * and any other value gives grey text, the taken badge and a disabled item view. onItemClicked
 * posts coupon_id to mall/coupon/get_coupon and converts the reply on the io scheduler. It handles
 * the reply on the main thread, where the server message is toasted, and on error code "0" the
 * returned coupon is written into the tapped item's slot in data.
 */
package com.galvatro.mall.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.model.ShopCouponsBean
import com.galvatro.waimai.R
import com.galvatro.waimai.utils.GsonConvertForRx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ShopCouponsAdapter : CommonRecyclerAdapter<ShopCouponsBean.ItemsBean>(R.layout.mall_rv_item_coupon) {
    override fun onBindData(holder: CommonHolder, item: ShopCouponsBean.ItemsBean) {
        // True only when receive_status is exactly "0"; both a null status and any other value
        // disable the row, and this flag picks the style branch below.
        holder.itemView.isEnabled = item.receive_status != null && item.receive_status == "0"
        if (holder.itemView.isEnabled) {
            holder.itemView.findViewById<TextView>(R.id.tvRmbTag).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<TextView>(R.id.tvAmount).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<TextView>(R.id.tvScale).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<TextView>(R.id.tvNowGrab).setTextColor(Color.parseColor("#FF725C"))
            holder.itemView.findViewById<ImageView>(R.id.ivHasGet).visibility = View.GONE
            holder.itemView.setBackgroundResource(R.mipmap.ic_unuse_coupon)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvRmbTag).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<TextView>(R.id.tvAmount).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<TextView>(R.id.tvScale).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<TextView>(R.id.tvNowGrab).setTextColor(Color.parseColor("#666666"))
            holder.itemView.findViewById<ImageView>(R.id.ivHasGet).visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(R.mipmap.mall_bg_coupons_yiling)
        }
        holder.itemView.findViewById<TextView>(R.id.tvAmount).text = item.coupon_amount
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        // The string resource holds a format placeholder that is filled with item.order_amount.
        holder.itemView.findViewById<TextView>(R.id.tvScale).text = String.format(holder.itemView.context.getString(R.string.mall_满用店铺优惠券), item.order_amount)
        // The date pattern itself comes from a string resource, so the text shown around the date
        // is controlled by that resource and formatted with Locale.CHINESE.
        val dateFormat = SimpleDateFormat(holder.itemView.context.getString(R.string.有效期至), Locale.CHINESE)
        val time = item.ltime
        // ltime is read as whole seconds and multiplied by 1000L to give the milliseconds Date
        // expects; for example 1600000000 becomes 1600000000000.
        val date = dateFormat.format(Date(time.toInt() * 1000L))
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = date

    }

    /**
     * Each tap sends one claim request for this item's coupon_id.
     */
    override fun onItemClicked(itemView: View, item: ShopCouponsBean.ItemsBean) {
        val jsonObject = JSONObject()
        jsonObject.put("coupon_id", item.coupon_id)
        HttpUtils.postWithObserver("mall/coupon/get_coupon", jsonObject.toString())
                .map(object : GsonConvertForRx<BaseResponse<ShopCouponsBean.ItemsBean>>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResponse<ShopCouponsBean.ItemsBean>> {
                    override fun onSubscribe(s: Subscription) {
                        // Reactive Streams delivers nothing until demand is requested; unbounded
                        // demand lets the reply reach onNext without further requests.
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: BaseResponse<ShopCouponsBean.ItemsBean>) {
                        // The server message is toasted whatever the error code, so failed claims
                        // are reported here too.
                        Toast.makeText(itemView.context, t.message, Toast.LENGTH_SHORT).show()
                        // A claim that went through returns the coupon with its new receive_status.
                        if (t.error == "0") data[data.indexOf(item)] = t.data
                    }

                    // Transport or conversion failures are only printed, so the user sees no
                    // message for them.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                    }

                    override fun onComplete() {
                        Log.e("getCoupons", "onSuccessful")
                    }

                })
    }
}
