// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_my_bargain
package kotlinx.android.synthetic.main.activity_my_bargain

import android.app.Activity
import com.galvatro.waimai.R

val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.stlTabs: com.flyco.tablayout.SlidingTabLayout get() = findViewById(R.id.stlTabs)
val Activity.vpPages: android.support.v4.view.ViewPager get() = findViewById(R.id.vpPages)
