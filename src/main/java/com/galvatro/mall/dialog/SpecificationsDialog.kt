/*
 * Shows a bottom-sheet picker where the user chooses one option from each specification group of a
 * goods item, and keeps the price, description, picture and option availability in step with that
 * choice. setData fills the groups, the stock records and the price range. It must run before the
 * dialog is first shown, because onCreate hands the groups to the adapter and setEnableByStock
 * reads the prices. On each selection the adapter's listener reruns setEnableByStock. That either
 * resolves the full combination to a stock record or shows a prompt and price range, then disables
 * every option whose combination is sold out.
 */
package com.galvatro.mall.dialog

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.galvatro.common.utils.Utils
import com.galvatro.mall.adapter.SpecificationsAdapter
import com.galvatro.mall.adapter.SpecificationsProperty
import com.galvatro.mall.model.SpecificationBean
import com.galvatro.mall.model.StockInfoBean
import com.galvatro.mall.moneyFormat
import com.galvatro.waimai.R

class SpecificationsDialog(context: Context) :
    BottomSheetDialog(context, R.style.mall_bottom_dialog) {
    val specifications = ArrayList<SpecificationBean>()
    /**
     * Stock records keyed by stock_name, which the lookups treat as the selected ids in group
     * order joined by "_", e.g. "1_3".
     */
    val stockMap: HashMap<String, StockInfoBean> = HashMap()
    /**
     * One set per group position holding the ids found at that position in sold-out keys;
     * setEnableByStock requires its size to equal the number of groups.
     */
    val noStockKeyList = ArrayList<HashSet<String>>()
    lateinit var adapter: SpecificationsAdapter
    /**
     * Set only by setData; setUnselectedSpec reads both, so showing the dialog before setData
     * throws UninitializedPropertyAccessException.
     */
    lateinit var minPrice: String
    lateinit var maxPrice: String

    var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Set by setSelectedSpec whenever every group has a selection, either to the matching record
     * or to null when the key is absent from stockMap.
     */
    var selectedStockInfoBean: StockInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.mall_dialog_specifications_layout)

        // Stretches the dialog window over the whole screen.
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes

        // If this container isn't found, behavior stays null and onStart leaves the sheet as it
        // is.
        val bottomSheet = findViewById<View>(com.github.jdsjlzx.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
        }

        val ivGoodsPic = findViewById<ImageView>(R.id.ivGoodsPic)
        ivGoodsPic.setImageResource(R.mipmap.mall_pic_goods)

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context)
        adapter = SpecificationsAdapter(context)
        adapter.addData(specifications)
        // Runs before the adapter is attached, so the first bind already shows the enabled states
        // and the header.
        setEnableByStock()
        rvList.adapter = adapter

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }

        // The adapter's boolean directly sets whether confirm is enabled; every row is then
        // rebound because any option's enabled state may have changed.
        adapter.onSelectListener = {
            val btConfirm = findViewById<Button>(R.id.btConfirm)
            btConfirm.isEnabled = it

            setEnableByStock()

            adapter.notifyDataSetChanged()
        }
    }

    fun setData(
        stockLength: Int,
        stockList: List<StockInfoBean>,
        specifications: List<SpecificationBean>,
        maxPrice: String,
        minPrice: String
    ) {
        // Rebuilds all state, so a repeated call replaces the previous data instead of adding to
        // it.
        stockMap.clear()
        noStockKeyList.clear()
        // stockLength must equal the number of specification groups, or setEnableByStock throws.
        for (i in 0 until stockLength) {
            noStockKeyList.add(HashSet())
        }

        val noStockKeys = ArrayList<String>()

        this.specifications.clear()
        for (stockInfo in stockList) {
            stockMap[stockInfo.stock_name] = stockInfo
            val stockInt = stockInfo.stock.toIntOrNull()
            // Only a stock that parses as an integer of zero or less counts as sold out; an
            // unparsable stock stays available.
            if (stockInt != null && stockInt <= 0) {
                noStockKeys.add(stockInfo.stock_name)
            }
        }
        this.specifications.addAll(specifications)

        for (key in noStockKeys) {
            // A key such as "1_3" files "1" under position 0 and "3" under position 1.
            val uniqueIds = key.split("_")
            for ((index, uid) in uniqueIds.withIndex()) {
                noStockKeyList[index].add(uid)
            }
        }

        this.minPrice = minPrice
        this.maxPrice = maxPrice
    }

    private fun setEnableByStock() {
        val specs: List<SpecificationsProperty> = adapter.getData()
        // "x" marks a specification group with nothing selected
        val selectedSpecKeyList = specs.mapTo(ArrayList(specs.size)) {
            it.getSelectedSpecifications()?.getUniqueId() ?: "x"
        }

        // Fails fast when setData's stockLength disagrees with the number of groups in the
        // adapter.
        if (selectedSpecKeyList.size != noStockKeyList.size || selectedSpecKeyList.size != specs.size || noStockKeyList.size != specs.size) {
            throw IllegalStateException(context.getString(R.string.mall_程序出错))
        }
        if (!selectedSpecKeyList.contains("x")) {
            // Appends "_" after each id and then trims the last one, so ["1","3"] becomes "1_3",
            // the same form as stock_name.
            var key = selectedSpecKeyList.joinToString("") {
                it + "_"
            }
            if (key.endsWith("_")) {
                key = key.substring(0, key.length - 1)
            }
            // A combination missing from stockMap passes null, which leaves the views unchanged.
            setSelectedSpec(stockMap[key])
        } else {
            // Builds the prompt followed by each unselected group's title, with commas between
            // them; for groups Color and Size it ends in "Color,Size".
            val specInfoNameSb = StringBuilder(context.getString(R.string.mall_请选择))
            for (spec in specs) {
                if (spec.getSelectedSpecifications() == null) {
                    specInfoNameSb.append(spec.getSpecificationsTitle())
                    specInfoNameSb.append(",")
                }
            }
            var specInfoName = specInfoNameSb.toString()
            if (specInfoName.endsWith(",")) {
                specInfoName = specInfoName.substring(0, specInfoName.length - 1)
            }
            setUnselectedSpec(specInfoName)
        }

        // Each option is tested by putting it into its own group's slot of the current selection.
        // While another group is still "x", judgeSelectEnable returns true, so an option is
        // disabled only once every other group is chosen.
        for ((index, specBean) in specs.withIndex()) {
            for (spec in specBean.getSpecifications()) {
                val testList = ArrayList(selectedSpecKeyList)
                testList[index] = spec.getUniqueId()
                spec.setSpecificationsEnable(judgeSelectEnable(testList))
            }
        }
    }

    private fun setSelectedSpec(spec: StockInfoBean?) {
        // Views are updated only for a matched record: the activity price, the struck-through
        // regular price, the real name and the photo.
        if (spec != null) {
            val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
            tvGoodsPrice.text = moneyFormat(spec.huodong_price)

            val oldPriceSpan = SpannableString(moneyFormat(spec.price))
            oldPriceSpan.setSpan(StrikethroughSpan(), 0, oldPriceSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tvGoodsOldPrice = findViewById<TextView>(R.id.tvGoodsOldPrice)
            tvGoodsOldPrice.text = oldPriceSpan
            tvGoodsOldPrice.visibility = View.VISIBLE

            val tvGoodsInfo = findViewById<TextView>(R.id.tvGoodsInfo)
            tvGoodsInfo.text = spec.stock_real_name
            Utils.LoadStrPicture(context, spec.photo, findViewById<ImageView>(R.id.ivGoodsPic))
        }
        selectedStockInfoBean = spec
    }

    private fun setUnselectedSpec(specInfo: String) {
        val tvGoodsOldPrice = findViewById<TextView>(R.id.tvGoodsOldPrice)
        tvGoodsOldPrice.visibility = View.GONE

        val tvGoodsInfo = findViewById<TextView>(R.id.tvGoodsInfo)
        tvGoodsInfo.text = specInfo

        val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
        // Shows the range, e.g. minPrice "10" and maxPrice "25" give the two formatted amounts
        // joined by "-".
        tvGoodsPrice.text = StringBuilder().append(moneyFormat(minPrice)).append("-").append(moneyFormat(maxPrice))
    }

    /**
     * Returns true while any group is unselected. Otherwise it returns false only when the ids
     * joined with "_" name a sold-out stock_name. For example, with "1_3" sold out, ["1","3"]
     * gives false and ["1","4"] gives true.
     */
    private fun judgeSelectEnable(selectedList: ArrayList<String>): Boolean {
        if (selectedList.contains("x")) {
            return true
        }
        // A key that is absent from stockMap, or a stock that isn't an integer, counts as
        // available.
        val stockInt = stockMap[selectedList.joinToString("_")]?.stock?.toIntOrNull()
        return stockInt == null || stockInt > 0
    }

    override fun onStart() {
        super.onStart()

        // Opens the sheet fully expanded, and skipCollapsed makes hiding skip the collapsed state.
        behavior?.run {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
