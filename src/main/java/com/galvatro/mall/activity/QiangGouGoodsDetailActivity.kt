/*
 * Shows a flash-sale goods detail screen with fixed sample content, a square auto-turning image
 * banner, a web view and a three-tab bar. onCreate sets the layout, then initView wires the
 * listeners and the banner before initData fills in the text, images, web page and tab titles.
 * Every scroll of the NestedScrollView drives two things. calculateAlpha fades the title bar and
 * tabs in and the back/share button backgrounds out, and calculateIndicatorPosition highlights the
 * tab whose section has reached the title bar. Selecting a tab scrolls the other way using the
 * same offsets, so the scroll position and the highlighted tab stay in step.
 */
package com.galvatro.mall.activity

import android.os.Build
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.galvatro.mall.dialog.ActivityDetailDialog
import com.galvatro.mall.dialog.SpecificationsDialog
import com.galvatro.mall.holder.NetWorkImageHolderView
import com.galvatro.mall.model.PhotoInfoBean
import com.galvatro.mall.model.TabEntity
import com.galvatro.mall.widget.CircleImage
import com.galvatro.waimai.R

class QiangGouGoodsDetailActivity : AppCompatActivity() {
    val TAG = QiangGouGoodsDetailActivity::class.java.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qiang_gou_goods_detail)
        // On Lollipop and later the window content draws behind a translucent status bar, so the
        // banner can extend to the top edge under the transparent title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        initView()
        initData()
    }

    private fun initData() {
        findViewById<TextView>(R.id.tvPrice).text = "¥16399"
        findViewById<TextView>(R.id.tvOriginalPrice).text = "¥17399"
        findViewById<TextView>(R.id.tvStock).text = "库存:100"
        findViewById<TextView>(R.id.tvAttention).text = "关注度：100"
        findViewById<TextView>(R.id.tvGoodsCount).text = "商品数量：21"
        findViewById<TextView>(R.id.tvScore).text = "(4.2评分)"
        findViewById<TextView>(R.id.tvDeadline).text = "2019年12月19日"
        findViewById<TextView>(R.id.tvEvaluationContent).text = "每人最多购买1份，有效期2018年12月20日至2019年12月19日。周末节假日可用，无需预约，直接消费。每张券仅一人使用，可叠加使用，请以店内当日实际供应为准。提供免费WIFI。"
        findViewById<TextView>(R.id.tvUserName).text = "我是小甜甜"
        findViewById<TextView>(R.id.tvEvaluationTime).text = "2019年12月19日"
        findViewById<TextView>(R.id.tvEvaluationCount).text = "评价(234)"
        findViewById<TextView>(R.id.tvShopName).text = "星飞虹专卖店"
        findViewById<TextView>(R.id.tvGoodsDesc).text = "法国Givenchy/纪梵希口红禁忌之吻霓虹唇膏 持久保湿正品 N11"

        findViewById<TextView>(R.id.tvShareTip).text = "分享该商品，您的朋友购买或消费成功后您将获得60元（可消费可提现）"
        findViewById<TextView>(R.id.tvRule).text = "每人最多购买1份，有效期2018年12月20日至2019年12月19日。周末节假日可用，无需预约，直接消费。每张券仅一人使用，可叠加使用，请以店内当日实际供应为准。提供免费WIFI。"
        findViewById<TextView>(R.id.tvSpecifications).text = "选择品牌、种类、规格、颜色…"
        // Tapping the specification row opens a fresh SpecificationsDialog each time; no dialog
        // instance is kept.
        findViewById<TextView>(R.id.tvSpecifications).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showSpecificationsDialog()
            }
        })
        findViewById<ImageView>(R.id.ivShopLogo).setImageResource(R.mipmap.mall_pic_goods)
        findViewById<CircleImage>(R.id.ivUserIcon).setImageResource(R.mipmap.mall_pic_goods)
        // Setting a WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        findViewById<WebView>(R.id.wvDetail).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.wvDetail).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.wvDetail).loadUrl("http://www.baidu.com")

        // One TabEntity is built per string in the array, in order, so that order fixes the
        // positions 0, 1 and 2 used by onTabSelect and calculateIndicatorPosition.
        val mTitles = this.resources.getStringArray(R.array.mall_goods_detail)
        val mTabEntities = mTitles.map { TabEntity(it) }
        findViewById<CommonTabLayout>(R.id.ctlTab).setTabData(mTabEntities as ArrayList<CustomTabEntity>)
    }

    private fun showSpecificationsDialog() {
        val dialog = SpecificationsDialog(this)
        dialog.show()
    }

    private fun initView() {
        val llTitle = findViewById<LinearLayout>(R.id.llTitle)
        // mutate() gives this view its own drawable state, so the alpha changes here and in
        // calculateAlpha don't spill onto other views sharing the same background resource.
        val background = llTitle.background.mutate()
        background.alpha = 0

        // The tabs start invisible and only appear as calculateAlpha raises their alpha while
        // scrolling.
        findViewById<CommonTabLayout>(R.id.ctlTab).alpha = 0F

        // Both calculations read the live scrollY, so they also run for scrolls started by
        // onTabSelect.
        findViewById<NestedScrollView>(R.id.nsvList).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                calculateAlpha(v)
                calculateIndicatorPosition(v)
            }
        })

        findViewById<CommonTabLayout>(R.id.ctlTab).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each target puts the section's top just below the title bar. For example,
                // clEvaluation.top 1500 and a title height 150 scroll to 1350.
                // calculateIndicatorPosition then gets exactly 0 for that section, which counts as
                // reached, so the highlighted tab matches the one tapped.
                when (position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX, 0)
                    }

                    1 -> {
                        findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX,
                                findViewById<View>(R.id.clEvaluation).top - findViewById<LinearLayout>(R.id.llTitle).height)
                    }

                    2 -> {
                        findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX,
                                findViewById<WebView>(R.id.wvDetail).top - findViewById<LinearLayout>(R.id.llTitle).height)
                    }
                }
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {
            }
        })

        findViewById<ImageView>(R.id.ivShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var shareBottomDialog = ActivityDetailDialog(this@QiangGouGoodsDetailActivity)
                shareBottomDialog.show()
            }
        })
        val imageList = ArrayList<PhotoInfoBean>()
        // The banner holds a single page, built from an android.resource URI that points at the
        // app's own mipmap image.
        imageList.add(PhotoInfoBean("android.resource://$packageName/${R.mipmap.mall_pic_goods}"))
        val convenientBanner = ConvenientBanner<PhotoInfoBean>(this)
        convenientBanner.setPages(object : CBViewHolderCreator<NetWorkImageHolderView> {
            override fun getLayoutId(): Int {
                return R.layout.mall_item_image_layout
            }

            override fun createHolder(itemView: View?): NetWorkImageHolderView {
                return NetWorkImageHolderView(itemView, this@QiangGouGoodsDetailActivity)
            }
        }, imageList)
        convenientBanner.setCanLoop(true)
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The banner is added as a square of screen width by screen width. calculateAlpha divides
        // by the same width, so the fade completes after scrolling a distance equal to the banner
        // height.
        findViewById<FrameLayout>(R.id.flBannerContainer).addView(convenientBanner, width, width)
        // Pages turn automatically every 3000 ms.
        convenientBanner.startTurning(3000)
    }

    /**
     * Measures how far each section's top is below the bottom of the title bar at the current
     * scroll. A value of zero or less means the section has scrolled under the bar.
     */
    private fun calculateIndicatorPosition(v: NestedScrollView?) {
        v?.let {
            val scrollY = v.scrollY
            val tabEvaluation = findViewById<View>(R.id.clEvaluation).top - findViewById<LinearLayout>(R.id.llTitle).height - scrollY
            val tabDetail = findViewById<WebView>(R.id.wvDetail).top - findViewById<LinearLayout>(R.id.llTitle).height - scrollY

            // The detail section is checked first because it lies further down. Once it is
            // reached, the evaluation section is reached too, and the lower section must win.
            if (tabDetail <= 0) {
                findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 2
            } else if (tabEvaluation <= 0) {
                findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 1
            } else {
                findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 0
            }
        }
    }

    /**
     * Maps the scroll distance to a 0..1 fade factor. Title and tab opacity follow it, while the
     * back and share backgrounds get the inverse.
     */
    private fun calculateAlpha(v: NestedScrollView?) {
        v?.let {
            val scrollY = v.scrollY
            // For example, with a screen 1080 px wide, scrollY 540 gives 0.5. The title background
            // then gets alpha 127, since 127.5 is truncated. Anything past 1080 is clamped to 1.
            var alpha = scrollY * 1.0f / resources.displayMetrics.widthPixels
            if (alpha > 1)
                alpha = 1F
            else if (alpha < 0)
                alpha = 0F

            //title bar
            var background = findViewById<LinearLayout>(R.id.llTitle).background.mutate()
            background.alpha = (alpha * 255).toInt()

            //back,share button
            var backgroundBack = findViewById<ImageView>(R.id.ivBack).background.mutate()
            var backgroundShare = findViewById<ImageView>(R.id.ivShare).background.mutate()
            // The buttons' round backgrounds fade out as the title bar fades in. At alpha 1 they
            // are fully transparent.
            backgroundBack.alpha = ((1 - alpha) * 255).toInt()
            backgroundShare.alpha = ((1 - alpha) * 255).toInt()

            //tab
            findViewById<CommonTabLayout>(R.id.ctlTab).alpha = alpha
        }
    }

}
