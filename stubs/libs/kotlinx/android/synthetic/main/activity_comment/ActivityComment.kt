// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_comment
package kotlinx.android.synthetic.main.activity_comment

import android.app.Activity
import com.galvatro.waimai.R

/**
 * Looked up on every read, unlike the plugin, which caches views.
 */
val Activity.comment_back: android.widget.ImageView get() = findViewById(R.id.comment_back)
val Activity.comment_good: android.widget.TextView get() = findViewById(R.id.comment_good)
val Activity.comment_common: android.widget.TextView get() = findViewById(R.id.comment_common)
val Activity.comment_bad: android.widget.TextView get() = findViewById(R.id.comment_bad)
val Activity.comment_picture: android.widget.TextView get() = findViewById(R.id.comment_picture)
