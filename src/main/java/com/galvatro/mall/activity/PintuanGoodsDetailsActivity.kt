/*
 * Shows a product page that can carry a group-buy offer. It loads the product by the id in its
 * launch intent and drives the screen from GoodsDetailViewModel. Three LiveData streams are
 * observed: a view state that switches the MultipleStatusView, a tip shown as a toast, and the
 * detail bean passed to initData. initData stores the bean in goodsDetail and hands it to setters
 * that fill or hide the banner, shop, evaluation, price and action, group list and coupon or spec
 * sections. Scrolling fades in the title bar and moves the tab indicator, and tapping a tab
 * scrolls to the matching section, both using offsets measured below the title bar.
 */
package com.galvatro.mall.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.classic.common.MultipleStatusView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.galvatro.common.utils.JHRoute
import com.galvatro.common.utils.Utils
import com.galvatro.mall.adapter.EvaluationPhotoAdapter
import com.galvatro.mall.dialog.ActivityDetailDialog
import com.galvatro.mall.dialog.CouponseDialog
import com.galvatro.mall.dialog.PinTuanListDialog
import com.galvatro.mall.dialog.PintuanTipDialog
import com.galvatro.mall.dialog.SpecificationsDialog
import com.galvatro.mall.holder.NetWorkImageHolderView
import com.galvatro.mall.model.GoodsDetailsBean
import com.galvatro.mall.model.PhotoInfoBean
import com.galvatro.mall.model.PintuanInfoBean
import com.galvatro.mall.model.ShopInfoBean
import com.galvatro.mall.model.TabEntity
import com.galvatro.mall.moneyFormat
import com.galvatro.mall.toIntValue
import com.galvatro.mall.viewmodel.GoodsDetailViewModel
import com.galvatro.mall.viewmodel.ViewState
import com.galvatro.mall.widget.CircleImage
import com.galvatro.mall.widget.CountdownView
import com.galvatro.mall.widget.dp2px
import com.galvatro.waimai.R

class PintuanGoodsDetailsActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        const val INTENT_PARAM_PRODUCTID = "productId"
        const val BUTTON_ACTION_TIP = "tip"
        const val BUTTON_ACTION_BUY = "buy"
        const val BUTTON_ACTION_BUY_ALONE = "buyAlone"
        const val BUTTON_ACTION_BUY_GROUP = "buyGroup"
        /**
         * Builds the launch intent; the product id goes under INTENT_PARAM_PRODUCTID, the same key
         * the lazy productId reads back, so callers should start this screen through here.
         */
        fun buildIntent(context: Context, productId: String): Intent {
            val intent = Intent(context, PintuanGoodsDetailsActivity::class.java)
            intent.putExtra(INTENT_PARAM_PRODUCTID, productId)
            return intent
        }
    }

    val TAG = PintuanGoodsDetailsActivity::class.java.simpleName
    lateinit var viewModel: GoodsDetailViewModel
    lateinit var goodsDetail: GoodsDetailsBean
    /**
     * Read lazily on first access in onCreate; if the extra is missing this is null and no detail
     * request is made.
     */
    val productId: String? by lazy { intent.getStringExtra(INTENT_PARAM_PRODUCTID) }
    /**
     * Action buttons built in setActivityInfo carry one of the BUTTON_ACTION_* strings as their
     * tag; the tag is cast to String, so only views tagged with a string belong here.
     */
    override fun onClick(v: View?) {
        v?.tag?.let {
            Log.e(TAG, it as String)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pintuan_goods_details)
        // From Lollipop on, the status bar is translucent so the content, including the banner,
        // draws behind it while the title bar starts fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Views are wired before the ViewModel exists, and observers are registered before the
        // request is sent, so the loading state and the later result both reach a prepared screen.
        initView()
        viewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel::class.java)
        initObserver()
        productId?.let { viewModel.requestGoodsDetail(it) }
    }

    private fun initObserver() {
        // Maps each ViewState to the matching MultipleStatusView panel; any other value, including
        // null, falls through to the error panel.
        viewModel.state.observe(this, Observer {
            when (it) {
                ViewState.STATE_LOADING -> {
                    findViewById<MultipleStatusView>(R.id.msvMultiple).showLoading()
                }
                ViewState.STATE_EMPTY -> {
                    findViewById<MultipleStatusView>(R.id.msvMultiple).showEmpty()
                }
                ViewState.STATE_ERROR -> {
                    findViewById<MultipleStatusView>(R.id.msvMultiple).showError()
                }
                ViewState.STATE_CONTENT -> {
                    findViewById<MultipleStatusView>(R.id.msvMultiple).showContent()
                }
                else -> {
                    findViewById<MultipleStatusView>(R.id.msvMultiple).showError()
                }
            }
        })
        viewModel.tip.observe(this, Observer {
            Toast.makeText(this@PintuanGoodsDetailsActivity, it, Toast.LENGTH_SHORT).show()
        })
        // A null detail is ignored, so the screen keeps whatever it last showed.
        viewModel.goodsDetal.observe(this, Observer {
            it?.let { it1->initData(it1)  }
        })
    }

    private fun initView() {
        // mutate() gives this view its own drawable state, so setting alpha does not change other
        // views that share the same background resource; alpha runs from 0 (invisible) to 255
        // (opaque).
        val llTitleBg = findViewById<LinearLayout>(R.id.llTitle).background.mutate()
        llTitleBg.alpha = 0
        val ctlTab = findViewById<CommonTabLayout>(R.id.ctlTab)
        ctlTab.alpha = 0f
        // Every scroll change recomputes both the title fade and the selected tab from the current
        // scrollY.
        findViewById<NestedScrollView>(R.id.nsvList).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            calculateAlpha(v)
            calculateIndicatorPosition(v)
        })
        findViewById<CommonTabLayout>(R.id.ctlTab).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    // Tab 0 scrolls to the top; tabs 1 and 2 scroll so the evaluation block or the
                    // detail web view sits just below the title bar, which overlays the content,
                    // hence the subtraction of its height. Other positions are ignored.
                    0 -> findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX, 0)
                    1 -> findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX, findViewById<View>(R.id.clEvaluation).top - findViewById<LinearLayout>(R.id.llTitle).height)
                    2 -> findViewById<NestedScrollView>(R.id.nsvList).scrollTo(findViewById<NestedScrollView>(R.id.nsvList).scrollX, findViewById<WebView>(R.id.wvDetail).top - findViewById<LinearLayout>(R.id.llTitle).height)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            ActivityDetailDialog(this).show()
        }
        // setCompoundDrawables draws each drawable at its own bounds rather than its intrinsic
        // size, so all three icons get the same 18dp square before being placed above their
        // labels.
        val w = dp2px(18, this).toInt()
        val h = dp2px(18, this).toInt()
        val rect = Rect(0, 0, w, h)
        val customerServiceIcon = getDrawable(R.mipmap.mall_icon_customer_service)
        customerServiceIcon.bounds = rect
        val shopIcon = getDrawable(R.mipmap.mall_icon_shop)
        shopIcon.bounds = rect
        val collectionIcon = getDrawable(R.mipmap.mall_icon_collection)
        collectionIcon.bounds = rect
        findViewById<TextView>(R.id.tvCustomerService).setCompoundDrawables(null, customerServiceIcon, null, null)
        findViewById<TextView>(R.id.tvShop).setCompoundDrawables(null, shopIcon, null, null)
        findViewById<TextView>(R.id.tvCollection).setCompoundDrawables(null, collectionIcon, null, null)
        // Tab titles come from a string array; the tab positions must match the 0, 1 and 2 cases
        // handled in onTabSelect and calculateIndicatorPosition.
        val mTabEntities = resources.getStringArray(R.array.mall_goods_detail).map { TabEntity(it) }
        findViewById<CommonTabLayout>(R.id.ctlTab).setTabData(ArrayList<CustomTabEntity>(mTabEntities))


    }

    //根据滚动位置切换选中的标签
    private fun calculateIndicatorPosition(v: NestedScrollView?) {
        // Each distance is how far a section's top still sits below the title bar's bottom edge;
        // zero or less means the section has reached it. The detail view is checked first because
        // it lies lower, so once it is reached the evaluation check is skipped. Example:
        // evaluation top 1200, title height 150, scrollY 1100 gives 1200 - 150 - 1100 = -50, so
        // tab 1 is selected unless the detail view has also been reached.
        v?.let {
            val toEvaluationPosition = findViewById<View>(R.id.clEvaluation).top - findViewById<LinearLayout>(R.id.llTitle).height - v.scrollY
            val toBottom = findViewById<WebView>(R.id.wvDetail).top - findViewById<LinearLayout>(R.id.llTitle).height - v.scrollY
            when {
                toBottom <= 0 -> {
                    findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 2
                }
                toEvaluationPosition <= 0 -> {
                    findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 1
                }
                else -> {
                    findViewById<CommonTabLayout>(R.id.ctlTab).currentTab = 0
                }
            }
        }
    }

    //根据滚动距离计算标题栏的透明度
    private fun calculateAlpha(v: NestedScrollView?) {
        v?.let {
            // The fade runs over one screen width of scrolling, matching the square banner's
            // height, and is clamped to 0..1. Example: scrollY 540 on a 1080 px wide screen gives
            // 0.5, so the title background gets alpha 127 and the back and share backgrounds get
            // 127; scrollY 2160 gives 2, clamped to 1.
            var alpha = (it.scrollY * 1.0f / resources.displayMetrics.widthPixels).let { res ->
                when {
                    res > 1 -> 1f
                    res < 0 -> 0f
                    else -> res
                }
            }
            findViewById<LinearLayout>(R.id.llTitle).background.mutate().alpha = (255 * alpha).toInt()
            // The back and share button backgrounds fade in the opposite direction, vanishing as
            // the title bar becomes opaque.
            findViewById<ImageView>(R.id.ivBack).background.mutate().alpha = (255 * (1 - alpha)).toInt()
            findViewById<ImageView>(R.id.ivShare).background.mutate().alpha = (255 * (1 - alpha)).toInt()
            findViewById<CommonTabLayout>(R.id.ctlTab).alpha = alpha
        }
    }

    private fun setBanner(photos: List<PhotoInfoBean>) {
        // The banner is created in code and added to the container as a square whose side is the
        // screen width.
        val banner = ConvenientBanner<PhotoInfoBean>(this)
        banner.setPages(object : CBViewHolderCreator<NetWorkImageHolderView> {
            override fun getLayoutId(): Int {
                return R.layout.mall_item_image_layout
            }

            override fun createHolder(itemView: View?): NetWorkImageHolderView {
                return NetWorkImageHolderView(itemView, this@PintuanGoodsDetailsActivity)
            }
        }, photos)
        //设置是否允许循环滚动
        banner.setCanLoop(true)
        val width = resources.displayMetrics.widthPixels
        findViewById<FrameLayout>(R.id.flBannerContainer).addView(banner, width, width)
        // Pages turn automatically every 3000 ms, and looping lets the last page wrap to the
        // first.
        banner.startTurning(3000)
        // The indicator starts at the first page; onPageSelected receives a zero-based index, so
        // index 2 of 5 photos shows 3/5.
        findViewById<TextView>(R.id.tvBannerIndicator).text = "1/${photos.size}"
        banner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onPageSelected(index: Int) {
                findViewById<TextView>(R.id.tvBannerIndicator).text = "${index + 1}/${photos.size}"
            }
        })
    }

    private fun setCouponsAndSpec(goodsDetail: GoodsDetailsBean) {
        // A null or empty coupon or attribute group list hides its row, and no click listener is
        // attached to a hidden row.
        val isCoupons = goodsDetail.coupons?.isNotEmpty() ?: false
        findViewById<ConstraintLayout>(R.id.clCoupons).visibility = if (isCoupons) View.VISIBLE else View.GONE
        val isSpec = goodsDetail.attrgroups?.isNotEmpty() ?: false
        findViewById<ConstraintLayout>(R.id.clSpecifications).visibility = if (isSpec) View.VISIBLE else View.GONE
        if (isSpec) {
            findViewById<TextView>(R.id.tvSpecifications).setOnClickListener {
                showSpecificationsDialog()
            }
        }
        if (isCoupons) {
            findViewById<TextView>(R.id.tvGetCoupons).setOnClickListener {
                showCouponsDialog(goodsDetail)
            }
        }
        // Builds the spec hint from the prompt string plus each group title followed by a comma,
        // then drops the last character. Example: titles Color and Size give prompt +
        // "Color,Size," and show prompt + "Color,Size". Because the list is non-empty here, there
        // is always a trailing comma to remove.
        goodsDetail.attrgroups?.takeIf { it.isNotEmpty() }?.let { specs ->
            StringBuilder(getString(R.string.mall_请选择)).let {
                specs.forEach { bean ->
                    it.append(bean.title).append(",")
                }
                it.toString()
            }.run {
                findViewById<TextView>(R.id.tvSpecifications).text = substring(0, length - 1)
            }
        }
    }

    private fun showCouponsDialog(goodsDetail: GoodsDetailsBean) {
        CouponseDialog(this, goodsDetail.coupons).show()
    }

    private fun setShopInfo(shopInfo: ShopInfoBean) {
        Utils.LoadCircslPicture(this, shopInfo.logo, findViewById<CircleImage>(R.id.ivShopLogo))
        findViewById<TextView>(R.id.tvShopName).text = shopInfo.title
        findViewById<TextView>(R.id.tvScore).text = getString(R.string.mall_评分format, shopInfo.avg_score)
        findViewById<TextView>(R.id.tvAttention).text = getString(R.string.mall_关注度format, shopInfo.collects)
        findViewById<TextView>(R.id.tvGoodsCount).text = getString(R.string.mall_商品数量format, shopInfo.products)
    }

    private fun setEvaluationInfo(goodsDetail: GoodsDetailsBean) {
        val evaluationBean = goodsDetail.comment
        // With no comment in the bean the whole evaluation block is hidden and nothing else here
        // runs.
        if (evaluationBean == null) {
            findViewById<View>(R.id.clEvaluation).visibility = View.GONE
            return
        } else {
            findViewById<View>(R.id.clEvaluation).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvEvaluationCount).text = getString(R.string.mall_评价format, goodsDetail.comments)
        findViewById<TextView>(R.id.tvUserName).text = evaluationBean.nickname
        findViewById<TextView>(R.id.tvEvaluationTime).text = Utils.convertDate(evaluationBean.dateline, "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tvEvaluationContent).let {
            it.text = evaluationBean.content
            // An empty comment text hides the text view instead of leaving a blank line.
            if (it.text.isEmpty()) {
                it.visibility = View.GONE
            }
        }
        // The avatar is loaded only when a photo URL is present; otherwise the image set in
        // initData stays.
        evaluationBean.photo.takeIf { it.isNotEmpty() }?.run {
            Utils.LoadCircslPicture(this@PintuanGoodsDetailsActivity, this, findViewById<CircleImage>(R.id.ivUserIcon))
        }
        // The link to all evaluations is attached only when the bean has a comment URL; the route
        // is resolved by JHRoute.
        goodsDetail.commenturl?.let { url ->
            findViewById<TextView>(R.id.tvAllEvaluation).setOnClickListener {
                JHRoute.route(url)
            }
        }
        // Comment photos show in a four-column grid. The block ends by returning the non-null
        // list, so the elvis branch runs only when photos is null or empty and then hides the
        // grid.
        evaluationBean.photos?.takeIf { it.isNotEmpty() }?.run {
            findViewById<RecyclerView>(R.id.rvPhotos).layoutManager = GridLayoutManager(this@PintuanGoodsDetailsActivity, 4)
            val adapter = EvaluationPhotoAdapter(this@PintuanGoodsDetailsActivity, 4, 8)
            adapter.addData(
                    this
            )
            findViewById<RecyclerView>(R.id.rvPhotos).adapter = adapter
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.VISIBLE
            this

        } ?: run {
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.GONE

        }


    }

    private fun setActivityInfo(goodsDetail: GoodsDetailsBean) {
        // The rule text is written only when present; the visibility line below hides the rule
        // block for null or empty rules.
        goodsDetail.rules?.takeIf { it.isNotEmpty() }?.run {
            findViewById<TextView>(R.id.tvRule).text = this
        }
        findViewById<ConstraintLayout>(R.id.clRule).visibility = if (!goodsDetail.rules.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The action bar is cleared first, so a repeated initData does not stack a second set of
        // buttons.
        findViewById<LinearLayout>(R.id.llActionContainer).removeAllViews()
        findViewById<TextView>(R.id.tvPrice).text = moneyFormat(goodsDetail.min_price)
        findViewById<TextView>(R.id.tvGoodsDesc).text = goodsDetail.title
        // Three layouts follow: no group-buy offer gives one buy button on a white card; an offer
        // not yet started gives a start-time notice with remind and buy buttons; a started offer
        // gives a struck-through max price, the group size tip, and buy-alone and start-group
        // buttons.
        if (goodsDetail.pintuan == null) {
            findViewById<ConstraintLayout>(R.id.clActivityInfo).setBackgroundColor(Color.WHITE)
            findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.GONE
            findViewById<TextView>(R.id.tvGroupTip).visibility = View.GONE
            findViewById<TextView>(R.id.tvBeforeActivityTip).visibility = View.GONE
            findViewById<View>(R.id.v_bg3).visibility = View.GONE
            val buy = LayoutInflater.from(this).inflate(R.layout.mall_item_text_layout, findViewById<LinearLayout>(R.id.llActionContainer), false) as TextView
            buy.setBackgroundColor(ContextCompat.getColor(this, R.color.mall_color_F54343))
            buy.tag = BUTTON_ACTION_BUY
            buy.text = getString(R.string.mall_立即购买)
            buy.setOnClickListener(this)
            findViewById<LinearLayout>(R.id.llActionContainer).addView(buy)
            findViewById<TextView>(R.id.tvPrice).setTextColor(ContextCompat.getColor(this, R.color.mall_color_F54343))
        } else {
            val now = System.currentTimeMillis()
            // ltime is compared in milliseconds after multiplying by 1000, so it is read as
            // seconds; a value that parses to zero or less falls into the started branch.
            if (now < Utils.parseLong(goodsDetail.pintuan.ltime) * 1000) {
                findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.GONE
                findViewById<TextView>(R.id.tvGroupTip).visibility = View.GONE

                findViewById<TextView>(R.id.tvBeforeActivityTip).let {
                    // Formats the start time, then on a new line the start text followed by the
                    // group-buy word coloured with the highlight colour.
                    it.text = SpannableStringBuilder().append(Utils.convertDate(Utils.parseLong(goodsDetail.pintuan.ltime) * 1000, getString(R.string.mall_time_format)))
                            .append("\n")
                            .append(getString(R.string.mall_start))
                            .append(getString(R.string.mall_拼团), ForegroundColorSpan(ContextCompat.getColor(this, R.color.mall_color_F54343)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val remind = LayoutInflater.from(this).inflate(R.layout.mall_item_text_layout, findViewById<LinearLayout>(R.id.llActionContainer), false) as TextView
                remind.setBackgroundColor(ContextCompat.getColor(this, R.color.mall_color_FFC055))
                remind.text = getString(R.string.mall_活动提醒)
                remind.tag = BUTTON_ACTION_TIP
                remind.setOnClickListener(this)
                findViewById<LinearLayout>(R.id.llActionContainer).addView(remind)
                val buy = LayoutInflater.from(this).inflate(R.layout.mall_item_text_layout, findViewById<LinearLayout>(R.id.llActionContainer), false) as TextView
                buy.setBackgroundColor(ContextCompat.getColor(this, R.color.mall_color_F54343))
                buy.tag = BUTTON_ACTION_BUY
                buy.text = getString(R.string.mall_立即购买)
                buy.setOnClickListener(this)
                findViewById<LinearLayout>(R.id.llActionContainer).addView(buy)

            } else {
                findViewById<TextView>(R.id.tvOriginalPrice).let {
                    // The strikethrough spans the whole formatted max price, shown as the original
                    // price next to the lower min price.
                    val ps = SpannableString(moneyFormat(goodsDetail.max_price))
                    ps.setSpan(StrikethroughSpan(), 0, ps.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.text = ps
                }
                findViewById<TextView>(R.id.tvGroupTip).text = getString(R.string.mall_group_limit, goodsDetail.pintuan.number)
                val buyAlone = LayoutInflater.from(this).inflate(R.layout.mall_item_text_layout, findViewById<LinearLayout>(R.id.llActionContainer), false) as TextView
                buyAlone.setBackgroundColor(ContextCompat.getColor(this, R.color.mall_color_FFC055))
                // Buying alone is labelled with the max price, and starting a group with the min
                // price set in tvPrice above.
                buyAlone.text = moneyFormat(goodsDetail.max_price) + "\n" + getString(R.string.mall_单独购买)
                buyAlone.tag = BUTTON_ACTION_BUY_ALONE
                buyAlone.setOnClickListener(this)
                findViewById<LinearLayout>(R.id.llActionContainer).addView(buyAlone)

                val buy = LayoutInflater.from(this).inflate(R.layout.mall_item_text_layout, findViewById<LinearLayout>(R.id.llActionContainer), false) as TextView
                buy.setBackgroundColor(ContextCompat.getColor(this, R.color.mall_color_F54343))
                buy.tag = BUTTON_ACTION_BUY_GROUP
                buy.text = StringBuilder().append(moneyFormat(goodsDetail.min_price)).append("\n")
                        .append(getString(R.string.mall_我要开团)).toString()
                buy.setOnClickListener(this)
                findViewById<LinearLayout>(R.id.llActionContainer).addView(buy)
            }


        }

    }

    private fun setPintuanInfo(pintuanInfo: PintuanInfoBean?) {
        // A missing info object or a null or empty group list hides the whole group section.
        if (pintuanInfo == null || pintuanInfo.groups == null || pintuanInfo.groups.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.clPintuanInfo).visibility = View.GONE
            return
        }
        findViewById<TextView>(R.id.tvPintuanTip).text = getString(R.string.mall_group_count, pintuanInfo.groups.size)
        // The container is cleared before one row is added per group, so refreshing does not
        // duplicate rows.
        findViewById<LinearLayout>(R.id.llPintuanContainer).removeAllViews()
        pintuanInfo.groups.forEach {
            findViewById<LinearLayout>(R.id.llPintuanContainer).addView(getPintuanView(findViewById<LinearLayout>(R.id.llPintuanContainer), it))
        }
        // The view-more link opens the full group list; joining from that list goes through the
        // same dialog as a row's join button.
        findViewById<TextView>(R.id.tvViewMore).setOnClickListener {
            showMoreGroupDialog(pintuanInfo)
        }

    }

    private fun getPintuanView(viewGroup: ViewGroup, pintuanGroupInfo: PintuanInfoBean.PintuanGroupInfo): View {
        val view = LayoutInflater.from(this).inflate(R.layout.mall_list_item_pintuan_info_layout, viewGroup, false)
        val imgContainer = view.findViewById<ViewGroup>(R.id.llImageContainer)
        // One round avatar is added for each face URL of members already in the group.
        pintuanGroupInfo.face.forEach {
            val iv = LayoutInflater.from(this).inflate(R.layout.mall_item_pintuan_image_layout, imgContainer, false) as ImageView
            Utils.LoadCircslPicture(this, it, iv)
            imgContainer.addView(iv)
        }
        // The remaining slots are the group size minus members who joined; number 5 and count 3
        // show 2 still needed.
        val groupSize = pintuanGroupInfo.number.toIntValue()
        val joinCount = pintuanGroupInfo.count.toIntValue()
        view.findViewById<TextView>(R.id.tvTip).text = getString(R.string.mall_差人format, groupSize - joinCount)
        // end_time is read as seconds and turned into milliseconds for the countdown; a
        // non-numeric value gives a deadline of 0.
        view.findViewById<CountdownView>(R.id.cvTime).setDeadline((pintuanGroupInfo.end_time.toLongOrNull() ?: 0) * 1000)
        view.findViewById<View>(R.id.tvJoin).setOnClickListener {
            showJoinGroupDialog(pintuanGroupInfo)
        }
        return view
    }

    private fun showJoinGroupDialog(pintuanGroupInfo: PintuanInfoBean.PintuanGroupInfo) {
        PintuanTipDialog(this, pintuanGroupInfo).show()
    }

    private fun showMoreGroupDialog(pintuanInfo: PintuanInfoBean) {
        val dialog = PinTuanListDialog(this, pintuanInfo.groups)
        dialog.joinGroupListener = {
            showJoinGroupDialog(it)
        }
        dialog.show()
    }

    private fun initData(goodsDetail: GoodsDetailsBean) {
        // Stored for showSpecificationsDialog, which can only open after this runs, because its
        // click listener is attached in setCouponsAndSpec further down.
        this.goodsDetail = goodsDetail
        findViewById<TextView>(R.id.tvPrice).text = "¥16399"
        findViewById<TextView>(R.id.tvOriginalPrice).text = "¥17399"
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
        findViewById<CircleImage>(R.id.ivShopLogo).setImageResource(R.mipmap.mall_pic_goods)
        findViewById<CircleImage>(R.id.ivUserIcon).setImageResource(R.mipmap.mall_pic_goods)
        // The detail view gets default clients, so pages load inside it rather than in an external
        // browser.
        findViewById<WebView>(R.id.wvDetail).apply {
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
            loadUrl("http://www.baidu.com")
        }

        // The setters run after the fixed texts above, so they replace those texts wherever the
        // bean supplies data; the banner and shop section are filled only when photos are
        // non-empty or shop info is present.
        goodsDetail.photos?.takeIf { it.isNotEmpty() }?.run {
            setBanner(this)
        }
        goodsDetail.shopinfo?.run {
            setShopInfo(this)
        }
        setEvaluationInfo(goodsDetail)
        setActivityInfo(goodsDetail)
        setPintuanInfo(goodsDetail.pintuan)
        setCouponsAndSpec(goodsDetail)

    }

    private fun showSpecificationsDialog() {
        val dialog = SpecificationsDialog(this)
        // A length that is not a valid integer is passed as 0; stock items, attribute groups and
        // both prices come straight from the stored bean.
        dialog.setData(goodsDetail.length.toIntOrNull() ?: 0, goodsDetail.stock_items, goodsDetail.attrgroups, goodsDetail.max_price, goodsDetail.min_price)
        dialog.show()
    }
}
