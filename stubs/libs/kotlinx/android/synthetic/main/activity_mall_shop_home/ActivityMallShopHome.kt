// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_mall_shop_home
package kotlinx.android.synthetic.main.activity_mall_shop_home

import android.app.Activity
import com.galvatro.waimai.R

/**
 * Every read searches the layout again; the plugin's synthetic properties cache each view.
 */
val Activity.llHeader: android.widget.LinearLayout get() = findViewById(R.id.llHeader)
val Activity.ivShopLogo: android.widget.ImageView get() = findViewById(R.id.ivShopLogo)
val Activity.tvShopLabel: android.widget.TextView get() = findViewById(R.id.tvShopLabel)
val Activity.tvHots: android.widget.TextView get() = findViewById(R.id.tvHots)
val Activity.tvViews: android.widget.TextView get() = findViewById(R.id.tvViews)
val Activity.tabLayout: com.flyco.tablayout.SlidingTabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: android.support.v4.view.ViewPager get() = findViewById(R.id.viewPager)
