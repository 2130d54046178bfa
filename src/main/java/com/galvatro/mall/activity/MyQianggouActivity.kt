/*
 * Uses the activity_my_bargain layout as its content; no views, data or tabs are set up.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galvatro.waimai.R

class MyQianggouActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bargain)

    }
}
