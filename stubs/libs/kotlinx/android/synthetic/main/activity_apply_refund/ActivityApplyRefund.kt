// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_apply_refund
package kotlinx.android.synthetic.main.activity_apply_refund

import android.app.Activity
import com.galvatro.waimai.R

/**
 * Each read calls findViewById anew; the plugin's properties cache the view.
 */
val Activity.ivReason1: android.widget.ImageView get() = findViewById(R.id.ivReason1)
val Activity.ivReason2: android.widget.ImageView get() = findViewById(R.id.ivReason2)
val Activity.ivReason3: android.widget.ImageView get() = findViewById(R.id.ivReason3)
val Activity.ivReason4: android.widget.ImageView get() = findViewById(R.id.ivReason4)
val Activity.rvPhotos: android.support.v7.widget.RecyclerView get() = findViewById(R.id.rvPhotos)
