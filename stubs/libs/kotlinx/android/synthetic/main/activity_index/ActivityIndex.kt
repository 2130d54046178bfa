// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_index
package kotlinx.android.synthetic.main.activity_index

import android.app.Activity
import com.galvatro.waimai.R

val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.rvCategory: android.support.v7.widget.RecyclerView get() = findViewById(R.id.rvCategory)
val Activity.rvProducts: android.support.v7.widget.RecyclerView get() = findViewById(R.id.rvProducts)
