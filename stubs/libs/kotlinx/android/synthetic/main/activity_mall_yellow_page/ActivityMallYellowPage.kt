// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_mall_yellow_page
package kotlinx.android.synthetic.main.activity_mall_yellow_page

import android.app.Activity
import com.galvatro.waimai.R

val Activity.appBar: android.support.design.widget.AppBarLayout get() = findViewById(R.id.appBar)
val Activity.toolBar: android.support.v7.widget.Toolbar get() = findViewById(R.id.toolBar)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.wvProductDetails: android.webkit.WebView get() = findViewById(R.id.wvProductDetails)
