/*
 * Fetches one shop's details from the server and fills the shop header and a tabbed pager with
 * them. onCreate posts a JSON body naming shop_id 2 to mall/shop/detail and parses the reply into
 * BaseResponse<ShopDetailBean>. On the main thread it then sets the title and counts, loads the
 * logo and its blurred background, and builds one ShopHomeItemsFragment per category. The
 * subscription is kept in disposable so onDestroy can cancel it.
 */
package com.galvatro.mall.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.mall.adapter.ShopHomePagerAdapter
import com.galvatro.mall.fragment.ShopHomeItemsFragment
import com.galvatro.mall.model.ShopDetailBean
import com.galvatro.mall.utils.FastBlurUtils
import com.galvatro.waimai.R
import com.galvatro.waimai.utils.GsonConvertForRx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_mall_shop_home.*
import org.json.JSONObject

class MallShopHomeActivity : AppCompatActivity() {
    /**
     * Holds the request subscription from onCreate until onDestroy disposes it; it is null before
     * the request starts.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_shop_home)

        var jsonObject = JSONObject()
        jsonObject.put("shop_id", "2")
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // view updates in the success consumer require.
        disposable = HttpUtils.postWithObserver("mall/shop/detail", jsonObject.toString())
                .map(object : GsonConvertForRx<BaseResponse<ShopDetailBean>>() {
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BaseResponse<ShopDetailBean>> {
                    override fun accept(t: BaseResponse<ShopDetailBean>) {
                        // t.data.detail is read with no checks, so the reply must carry both data
                        // and detail.
                        var shopDetail = t.data.detail
                        tvShopLabel.text = shopDetail.title
                        // Each count gets a suffix appended, so collects of 120 shows as "120人气".
                        tvHots.text = "${shopDetail.collects}人气"
                        tvViews.text = "${shopDetail.views}关注"
                        // Glide loads the logo as a Bitmap into this target rather than straight
                        // into a view, so the same bitmap can fill the logo and also feed the
                        // blurred header background.
                        var target: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                ivShopLogo.setImageBitmap(resource)
                                // Blurred copy of the logo serves as the header background
                                var blurBmp = FastBlurUtils.doBlur(resource, 25, false)
                                val bd = BitmapDrawable(resources, blurBmp)
                                llHeader.background = bd
                            }
                        }
                        Glide.with(this@MallShopHomeActivity)
                                .load(shopDetail.logo)
                                .asBitmap()
                                .into(target)
                        var titles = arrayListOf<String>()
                        var fragments = arrayListOf<Fragment>()
                        // Titles and fragments are added in the same order, one pair per category,
                        // so tab i matches page i; with no categories the pager gets no pages.
                        shopDetail.cates.forEach { cate ->
                            titles.add(cate.title)
                            var shopHomeItemsFragment = ShopHomeItemsFragment()
                            var args = Bundle()
                            // Each fragment reads its category and shop ids from these argument
                            // keys.
                            args.putString("cateId", cate.cate_id)
                            args.putString("shopId", shopDetail.shop_id)
                            shopHomeItemsFragment.arguments = args
                            fragments.add(shopHomeItemsFragment)
                        }
                        viewPager.adapter = ShopHomePagerAdapter(supportFragmentManager, titles, fragments)
                        tabLayout.setViewPager(viewPager)

                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // Failures are only logged, so the screen keeps its layout defaults.
                        Log.e("error", t.message)
                    }
                })
    }

    override fun onDestroy() {
        // A reply that comes after the screen is gone has nothing to show.
        disposable?.dispose()
        super.onDestroy()
    }
}
