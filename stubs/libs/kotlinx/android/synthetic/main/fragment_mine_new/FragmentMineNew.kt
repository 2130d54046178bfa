// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_mine_new
package kotlinx.android.synthetic.main.fragment_mine_new

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvatro.waimai.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Throws when the fragment has no view yet, where the plugin's generated lookup gives null; it
 * also searches anew on each read instead of caching.
 */
val Fragment.srlMain: SmartRefreshLayout get() = view!!.findViewById(R.id.srlMain)
val Fragment.rvFunction1: RecyclerView get() = view!!.findViewById(R.id.rvFunction1)
val Fragment.rvFunction2: RecyclerView get() = view!!.findViewById(R.id.rvFunction2)
val Fragment.clLogin: ConstraintLayout get() = view!!.findViewById(R.id.clLogin)
val Fragment.ivSettings: ImageView get() = view!!.findViewById(R.id.ivSettings)
val Fragment.ivAvatar: ImageView get() = view!!.findViewById(R.id.ivAvatar)
val Fragment.tvName: TextView get() = view!!.findViewById(R.id.tvName)
val Fragment.tvPhone: TextView get() = view!!.findViewById(R.id.tvPhone)
val Fragment.llBalance: LinearLayout get() = view!!.findViewById(R.id.llBalance)
val Fragment.tvBalance: TextView get() = view!!.findViewById(R.id.tvBalance)
val Fragment.llRedPacket: LinearLayout get() = view!!.findViewById(R.id.llRedPacket)
val Fragment.tvRedPacket: TextView get() = view!!.findViewById(R.id.tvRedPacket)
val Fragment.llCoupons: LinearLayout get() = view!!.findViewById(R.id.llCoupons)
val Fragment.tvCoupons: TextView get() = view!!.findViewById(R.id.tvCoupons)
val Fragment.llIntegral: LinearLayout get() = view!!.findViewById(R.id.llIntegral)
val Fragment.tvIntegral: TextView get() = view!!.findViewById(R.id.tvIntegral)
val Fragment.llSignIn: LinearLayout get() = view!!.findViewById(R.id.llSignIn)
val Fragment.llFunctions: LinearLayout get() = view!!.findViewById(R.id.llFunctions)
